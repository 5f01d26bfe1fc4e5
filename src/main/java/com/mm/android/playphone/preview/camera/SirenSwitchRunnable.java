/*
 * Carries out a confirmed siren switch by passing the listener's window index and enabled flag to
 * the fragment presenter's setSirenSwitch.
 */
package com.mm.android.playphone.preview.camera;

import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter;

class SirenSwitchRunnable implements Runnable {
  final SirenSwitchListener listener;
  
  SirenSwitchRunnable(SirenSwitchListener paramSirenSwitchListener) {
    this.listener = paramSirenSwitchListener;
  }
  
  @Override
  public void run() {
    ((PlaybackPresenter)this.listener.fragment.mPresenter).setSirenSwitch(this.listener.winIndex, this.listener.enabled);
  }
}
