/*
 * Runnable that BluetoothStep4ConnectFragment posts for each progress value. It writes the value
 * as a percentage label and, at certain values, moves the fragment's GuidePresenter on: 100 calls
 * startGuide, and 80 calls finishGuide only when the device info has a null or empty sc. Any other
 * value only updates the text.
 */
package com.mm.android.deviceaddphone.p_bluetooth;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.utils.StringUtils;

import app.adddevice.contract.GuidePresenter;

class ProgressUpdateTask implements Runnable {

    private final int progress;
    private BluetoothStep4ConnectFragment fragment;

    ProgressUpdateTask(BluetoothStep4ConnectFragment fragment, int progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    public void run() {
        BluetoothStep4ConnectFragment.getProgressText(this.fragment).setText(String.valueOf(this.progress).concat("%"));
        if (this.progress == 100) {
            BluetoothStep4ConnectFragment.getGuidePresenter(this.fragment).startGuide();
        } else if (this.progress == 80 && StringUtils.isNullOrEmpty(DeviceAddModel.getDeviceInfo().getSc())) {
            BluetoothStep4ConnectFragment.getGuidePresenter(this.fragment).finishGuide();
        }
    }
}
