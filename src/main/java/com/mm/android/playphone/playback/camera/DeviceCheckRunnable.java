/*
 * Checks, when run, whether the current window's cell key still matches the device and channel of
 * the current window. If it does not, it asks PlaybackFragment to update that window's state. A
 * null presenter, null window info or null cell key makes the run do nothing.
 */
package com.mm.android.playphone.playback.camera;

import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter2;

class DeviceCheckRunnable implements Runnable{
    final PlaybackFragment fragment;

    DeviceCheckRunnable(final PlaybackFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mPresenter != null) {

            // The expected key is device serial + "_" + channel. For example, serial "ABC" with
            // channel 2 gives "ABC_2", and a stored key of "ABC_1" triggers the update.
            if (((PlaybackPresenter2) fragment.mPresenter).getWindowInfo(((PlaybackPresenter2) fragment.mPresenter).getCurrentWindow()) != null &&
                    PlaybackFragment.getCurrentWinCellKey(fragment) != null &&
                    !PlaybackFragment.getCurrentWinCellKey(fragment).equals(((PlaybackPresenter2) fragment.mPresenter).getWindowInfo(((PlaybackPresenter2) fragment.mPresenter).getCurrentWindow()).getDeviceSn() + "_" + ((PlaybackPresenter2) fragment.mPresenter).getWindowInfo(((PlaybackPresenter2) fragment.mPresenter).getCurrentWindow()).getChannelNum())) {

                PlaybackFragment.updateWindowState(fragment, PlaybackFragment.getWindowState(fragment), fragment.getDeviceUidOrSn(), fragment.getChannelNumString());
            }
        }
    }
}
