/*
 * Presenter contract over IBasePresenter made of no-argument actions and single-boolean setters,
 * plus a hook that takes an LCBusinessHandler.
 */
package app.contract;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceSettingsPresenter extends IBasePresenter {

  void retryLoad();

  void setHumanDetect(boolean enabled);

  void queryCapability();

  void loadSettings();

  void setNightMode(boolean enabled);

  void setAudioEnabled(boolean enabled);

  /**
   * Nothing in the contract ties startTimer to stopTimer or fixes the order of any calls; any such
   * rule lives in the implementation.
   */
  void startTimer();

  void setMotionAlarm(boolean enabled);

  void setLedEnabled(boolean enabled);

  void syncTime();

  void saveSettings();

  void unbindService();

  void checkDeviceStatus();

  void refreshStatus();

  void resetSettings();

  void setSirenEnabled(boolean enabled);

  void setChannelEnabled(boolean enabled);

  void setTamperEnabled(boolean enabled);

  void stopTimer();

  void setBusinessHandler(LCBusinessHandler handler);
}
