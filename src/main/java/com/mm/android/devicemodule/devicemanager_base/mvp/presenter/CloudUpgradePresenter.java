/*
 * Runs a device cloud upgrade screen. dispatchIntentData loads the device and the upgrade check
 * result, shows the versions, and resumes progress display when the intent carries an in-progress
 * state. clearName starts UpgradeTask. A successful onUpgradeResult starts a one-second Timer that
 * launches an UpgradeProgressTask on each tick. onUpgradeProgress maps each reported state onto
 * the view and stops polling on final states. The Timer thread and the callbacks share the
 * upgrading flag, timer and upgradeState. stopPolling clears the flag before cancelling, so ticks
 * and late callbacks already under way do nothing.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.contract.DeviceConfigView;
import app.contract.DeviceNamePresenter2;
import com.ralrevel.add_device.StringResourceIds;

import com.company.NetSDK.NET_OUT_CHECK_CLOUD_UPGRADER;
import com.company.NetSDK.NET_OUT_GET_CLOUD_UPGRADER_STATE;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.StringUtility;

import java.util.Timer;
import java.util.TimerTask;

import task.UpgradeProgressTask;
import task.UpgradeTask;

public class CloudUpgradePresenter<T extends DeviceConfigView>
    extends BasePresenter<T>
    implements DeviceNamePresenter2, UpgradeTask.UpgradeTaskListener,
    UpgradeProgressTask.UpgradeProgressListener {

  /**
   * Looked up by id in dispatchIntentData. Both tasks receive it, and its id goes into the
   * completion event, so it must be set before polling reaches the final state.
   */
  private Device device;
  /**
   * Check result taken from the intent. It supplies the versions shown, getNameText's value and
   * UpgradeTask's input.
   */
  private NET_OUT_CHECK_CLOUD_UPGRADER upgradeInfo;
  private Timer timer;
  /**
   * Set by clearName and cleared by stopPolling. Timer ticks and progress callbacks return early
   * while it is false.
   */
  private volatile boolean upgrading = true;
  /**
   * Ticks since the last startProgressPolling. At the 1000 ms period, 600 ticks is about ten
   * minutes before failure is shown.
   */
  private int progressPollCount = 0;
  /**
   * Only dvrType is read, in the stall check. While this is null, that check never fires.
   */
  private LoginHandle loginHandle;
  private Context context;
  /**
   * Last state from onUpgradeProgress, read on the Timer thread by the stall check. It is stored
   * even when the query failed, so it can be null.
   */
  private NET_OUT_GET_CLOUD_UPGRADER_STATE upgradeState;

  public CloudUpgradePresenter(T view, Context context) {
    super(view);
    this.context = context;
  }

  /**
   * Nulls the field after cancelling so the next startProgressPolling creates a fresh Timer.
   * Exceptions are printed, not thrown.
   */
  private void stopTimer() {
    try {
      if (timer != null) {
        timer.cancel();
        timer = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Resets the tick count and schedules a tick every 1000 ms, starting at once.
   */
  private void startProgressPolling() {
    progressPollCount = 0;
    timer = new Timer();
    timer.scheduleAtFixedRate(new TimerTask() {
      @Override public void run() {
        // stopPolling may already have run while this tick was queued.
        if (!upgrading) {
          return;
        }
        // The count is incremented inside the log expression, so the checks below see the new
        // value. The first tick logs 0 and leaves the count at 1.
        LogHelper.d("blue", "getUpgradeProgress loop" + progressPollCount++, null);
        Handler handler;
        // TimerTask runs on the Timer's own thread, so view updates are posted to the main looper.
        if (progressPollCount >= 600) {
          stopPolling();
          handler = new Handler(Looper.getMainLooper());
          handler.post(() -> {
            showFailure();
          });
        } else if ((progressPollCount >= 15 && upgradeState != null && upgradeState.emState == 3
            && upgradeState.nProgress == 0 && loginHandle != null
            && loginHandle.dvrType == 20)) {
          // download still at 0% after 15 polls for this device type
          stopPolling();
          // Unlike the 600-tick case, this only stops polling and sets step 4, with no failure
          // toast or retry button.
          handler = new Handler(Looper.getMainLooper());
          handler.post(() -> {
            resetCount();
          });
        } else {
          // reqID is always 0. The result comes back through onUpgradeProgress.
          UpgradeProgressTask task = new UpgradeProgressTask(device, 0, CloudUpgradePresenter.this);
          task.execute(new String[0]);
        }
      }

      // Failure view: toast, step 4, and a retry button.
      private void showFailure(){
        mView.get().showToastInfo(StringResourceIds.upgrade_fail);
        mView.get().showConfigCount(4);
        mView.get()
            .showConfigValue(context.getString(StringResourceIds.smartconfig_retry), 0);
      }

      private void resetCount(){
        mView.get().showConfigCount(4);
      }
    }, 0, 1000);
  }

  /**
   * Sets upgrading before the task so the polling that onUpgradeResult starts is not suppressed.
   * The blocking dialog stays until onUpgradeResult hides it.
   */
  @Override public void clearName() {
    LogHelper.d("blue", "executeUpgrade", null);
    upgrading = true;
    mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
    UpgradeTask task = new UpgradeTask(device, upgradeInfo, this);
    task.execute(new String[0]);
  }

  /**
   * Clearing the flag first makes ticks and task callbacks already in flight return early.
   * Repeated calls only reset the flag, because stopTimer checks for null.
   */
  public void stopPolling() {
    upgrading = false;
    stopTimer();
  }

  @Override
  public void onUpgradeProgress(int error, int reqID, NET_OUT_GET_CLOUD_UPGRADER_STATE stateInfo) {
    if (!upgrading) {
      return;
    }
    // Stored before the error check so the Timer thread's stall check always sees the latest
    // result.
    upgradeState = stateInfo;
    if (error != 0 || stateInfo == null) {
      LogHelper.d("blue", "CloudUpdateQueryProgress failed", null);
      return;
    }
    LogHelper.d("blue", "getUpgradeProgress loop state = " + stateInfo.emState + ", progress = "
        + stateInfo.nProgress, null);
    // States 3 and 5 show a percentage with the download or upgrading label and keep polling.
    // State 2 shows Preparing and keeps polling. State 8 completes. States 4, 7, 6, 1 and 0 show a
    // label with a retry button and stop polling.
    switch (stateInfo.emState) {
      case 3:
        mView.get().showConfigIndex(stateInfo.nProgress);
        mView
            .get()
            .showConfigName(
                context.getString(StringResourceIds.device_settings_cloud_upgrade_download)
                    + " "
                    + stateInfo.nProgress
                    + "%");
        break;

      case 5:
        // A progress of 100 still shows "… 100%" and keeps polling. A progress of 101 stops
        // polling without updating the view.
        if (stateInfo.nProgress <= 100) {
          mView.get().showConfigIndex(stateInfo.nProgress);
          mView
              .get()
              .showConfigName(
                  context.getString(StringResourceIds.device_settings_cloud_upgrade_upgrading)
                      + " "
                      + stateInfo.nProgress
                      + "%");
        }
        if (stateInfo.nProgress > 100) {
          stopPolling();
        }
        break;

      // Fills the bar, sets step 3, and broadcasts DEVICE_CLOUD_UPGRAD with the device id so
      // listeners outside this screen learn of it.
      case 8:
        mView.get().showConfigIndex(100);
        mView.get().showConfigName(context.getString(StringResourceIds.common_button_done));
        stopPolling();
        mView.get().showConfigCount(3);
        Bundle bundle = new Bundle();
        bundle.putInt("deviceId", device.getId());
        CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.DEVICE_CLOUD_UPGRAD, bundle);
        break;
      case 4:
        mView.get().showConfigIndex(stateInfo.nProgress);
        mView.get().showConfigName("DownloadFailed");
        mView
            .get()
            .showConfigValue(context.getString(StringResourceIds.smartconfig_retry), 0);
        stopPolling();
        break;
      case 7:
        mView.get().showConfigIndex(stateInfo.nProgress);
        mView.get().showConfigName("Failed");
        mView
            .get()
            .showConfigValue(context.getString(StringResourceIds.smartconfig_retry), 0);
        stopPolling();
        break;
      case 6:
        mView.get().showConfigIndex(stateInfo.nProgress);
        mView.get().showConfigName("Invalid");
        mView
            .get()
            .showConfigValue(context.getString(StringResourceIds.smartconfig_retry), 0);
        stopPolling();
        break;
      case 1:
        mView.get().showConfigIndex(0);
        mView.get().showConfigName("Noupgrade");
        mView
            .get()
            .showConfigValue(context.getString(StringResourceIds.smartconfig_retry), 0);
        stopPolling();
        break;
      case 0:
        mView.get().showConfigIndex(0);
        mView.get().showConfigName("Unknown");
        mView
            .get()
            .showConfigValue(context.getString(StringResourceIds.smartconfig_retry), 0);
        stopPolling();
        break;
      case 2:
        mView.get().showConfigIndex(0);
        mView.get().showConfigName("Preparing");
        break;
      default:
        break;
    }
  }

  @Override public void dispatchIntentData(Intent data) {
    super.dispatchIntentData(data);
    // Stays false when the intent or upgradeInfo is missing, which also skips the resume block.
    boolean isUpgradeData = false;
    if (data != null) {
      int id = data.getIntExtra("deviceId", -1);
      upgradeInfo = (NET_OUT_CHECK_CLOUD_UPGRADER) data.getSerializableExtra("upgradeInfo");
      if (id != -1) {
        device = DeviceManager.instance().getDeviceByID(id);
      }
      if (upgradeInfo != null) {
        // Check states 0 and 1 show only the old version, with step 1000. Any other state also
        // shows the new version and attention text, with step 0.
        switch (upgradeInfo.emState) {
          case 0:
          case 1:
            isUpgradeData = false;
            break;
          default:
            isUpgradeData = true;
            break;
        }
        String oldVersion = StringUtility.byteArray2String(upgradeInfo.szOldVersion);
        mView.get().showConfigMessage( oldVersion);
        if(!isUpgradeData){
          mView.get().showConfigCount(1000);
        }else{
          String newVersion = StringUtility.byteArray2String(upgradeInfo.szNewVersion);
          String upgradeMessage = StringUtility.byteArray2String(upgradeInfo.szAttention);
          mView.get().showConfigTitle(newVersion);
          mView.get().showConfigError(upgradeMessage);
          mView.get().showConfigCount(0);
        }
      }

      // Resumes only when stout_state is true and stout is present. For example, stout state 3 at
      // 40% shows "… 40%", sets step 2 and starts polling without clearName. Other states leave
      // the screen at step 0.
      if(isUpgradeData){
        boolean stout_state = data.getBooleanExtra("stout_state", false);
        NET_OUT_GET_CLOUD_UPGRADER_STATE stout = (NET_OUT_GET_CLOUD_UPGRADER_STATE)data.getSerializableExtra("stout");
        if (stout_state && stout != null) {
          switch (stout.emState) {
            case 2:
              mView.get().showConfigIndex(0);
              mView.get().showConfigName("Preparing");
              mView.get().showConfigCount(2);
              startProgressPolling();
              break;
            case 3:
              mView.get().showConfigIndex(stout.nProgress);
              mView
                  .get()
                  .showConfigName(
                      context.getString(StringResourceIds.device_settings_cloud_upgrade_download)
                          + " "
                          + stout.nProgress
                          + "%");
              mView.get().showConfigCount(2);
              startProgressPolling();
              break;
            case 5:
              mView.get().showConfigIndex(stout.nProgress);
              mView
                  .get()
                  .showConfigName(
                      context.getString(StringResourceIds.device_settings_cloud_upgrade_upgrading)
                          + " "
                          + stout.nProgress
                          + "%");
              mView.get().showConfigCount(2);
              startProgressPolling();
              break;
            default:
              break;
          }
        }
      }
    }
  }

  @Override public void checkName() {
    // Cancels the timer and makes pending ticks and callbacks no-ops.
    stopPolling();
  }

  @Override public void setLoginHandle(LoginHandle loginHandle) {
    this.loginHandle = loginHandle;
  }

  /**
   * Reads upgradeInfo directly, so dispatchIntentData must have set it first.
   */
  @Override public String getNameText() {
    return StringUtility.byteArray2String(upgradeInfo.szNewVersion);
  }

  /**
   * A result of 0 sets step 1 and starts polling. Any other result shows a toast and returns to
   * step 0, the step dispatchIntentData sets when an upgrade is offered.
   */
  @Override public void onUpgradeResult(int result) {
    mView.get().hideProgressDialog();
    LogHelper.d("blue", "executeUpgrade result = " + result, null);
    if (result == 0) {
      mView.get().showConfigCount(1);
      startProgressPolling();
    } else {
      mView.get().showToastInfo(StringResourceIds.upgrade_fail);
      mView.get().showConfigCount(0);
    }
  }
}
