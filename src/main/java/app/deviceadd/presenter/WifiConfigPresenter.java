/*
 * Runs smart Wi-Fi configuration for a device and watches the network for that device to appear.
 * dispatchBundleData supplies the SSID and password, and reads the device serial from
 * DeviceAddModel. startConfig starts LCSmartConfig with the current network's security
 * capabilities and an audio pairing file, plays that file, and posts searchTask, which restarts
 * the SDK device search every five ticks. When the search callback sees the expected serial,
 * resultHandler stops everything and moves the view to the next step. stopConfig undoes each part
 * and releases the search handle.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.company.NetSDK.CB_fSearchDevicesCB;
import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.company.NetSDK.INetSDK;
import com.velvara.mobile.utility.network.DHWifiUtil;
import com.lechange.common.configwifi.LCSmartConfig;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.StringUtility;

import java.io.File;

import app.adddevice.contract.PlayerControlPresenter;
import app.adddevice.contract.PreviewView2;
import session.AppManager2;
import app.media.AudioPlayer;
import com.mm.android.deviceaddbase.model.DeviceAddModel;

public class WifiConfigPresenter<T extends PreviewView2> extends BasePresenter<T>
        implements PlayerControlPresenter, CB_fSearchDevicesCB {
    
    /**
     * Cache folder on external storage where the Audiopair.wav pairing sound is written and read.
     */
    private static final String cacheDir = SDCardUtil.getSDCardPath()
            + File.separator + "SampleApp/" + File.separator + "cache/";
    
    private Context context;
    
    private String ssid;
    
    private String ssidPassword;
    
    private String deviceSn;
    
    /**
     * 0 means no SDK search is running; any other value is the handle to stop before a new search
     * starts.
     */
    private long searchHandle = 0;

    private AudioPlayer audioPlayer;

    /**
     * Codes 1 (target device found) and 2 both call stopConfig first, so the search, audio and
     * timer are cleared before the view changes.
     */
    private Handler resultHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    stopConfig();
                    mView.get().goToNextStep();
                    break;

                case 2:
                    stopConfig();
                    mView.get().showConfigFailed();
                    break;

                default:
                    break;
            }
        };
    };

    Runnable searchTask = new Runnable() {

        public void run() {
            int count = 0;
            // The tick count lives in the loading image's tag, so it carries over between runs,
            // and stopConfig resets it by setting the tag to 0.
            if (mView.get().getLoadingImage().getTag() != null) {
                count = (Integer) mView.get().getLoadingImage().getTag();
            }
            // 每5s一次
            if (count % 5 == 0) {
                // Stops the previous search before starting another, so only one handle is held.
                if (searchHandle != 0) {
                    INetSDK.StopSearchDevices(searchHandle);
                    searchHandle = 0;
                }
                searchHandle = INetSDK.StartSearchDevices(WifiConfigPresenter.this);
            }
            // At 120 ticks, about two minutes at one per second, the task stops rescheduling
            // itself. Because 120 is a multiple of 5, a fresh search has just started, and that
            // handle stays open until stopConfig. Example: ticks 0, 5, …, 115 and 120 each restart
            // the search.
            if (count == 120) {
                return;
            }
            count++;
            mView.get().getLoadingImage().setTag(count);
            resultHandler.postDelayed(this, 1000);
        }
    };

    public WifiConfigPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    private void initAudioPlayer() {
        // The player is built once; later calls keep the existing one.
        if (this.audioPlayer != null) {
            return;
        }

        File file = new File(cacheDir);

        if (!file.exists()) {
            if (!file.mkdirs()) {
                return;
            }
        }
        file = new File(file, "Audiopair.wav");

        // No player is created if the pairing file does not exist, so enableAudio, stopAudio and
        // pauseAudio do nothing in that case.
        if (file.exists()) {
            String path = file.getAbsolutePath();
            if (!TextUtils.isEmpty(path)) {
                this.audioPlayer = new AudioPlayer(AppManager2.getAppProvider().getAppContext(), false, path);
            }
        }
    }

    @Override
    public void enableAudio(boolean isEnable) {
        if (this.audioPlayer != null) {
            this.audioPlayer.setEnabled(isEnable);
        }
    }

    public void stopAudio() {
        if (this.audioPlayer != null) {
            this.audioPlayer.pause();
        }
    }

    @Override
    public void dispatchBundleData(Bundle data) {
        super.dispatchBundleData(data);
        if (data != null) {
            ssid = data.getString("ssid");
            ssidPassword = data.getString("ssidPassword");
            deviceSn = DeviceAddModel.getDeviceInfo().getSn();
        }
    }

    @Override
    public void startConfig() {
        // The search loop starts before the file checks, so it keeps running even if creating the
        // cache folder fails and configuration returns early.
        resultHandler.post(searchTask);

        // ssid要秘钥方式
        ScanResult result = new DHWifiUtil(AppManager2.getAppProvider().getAppContext()).getCurrentScanResult();
        // Stays empty when no scan result or capabilities are available for the current network.
        String capability = "";
        if (result != null && result.capabilities != null) {
            capability = result.capabilities;
        }

        File file = new File(cacheDir);

        if (!file.exists()) {
            if (!file.mkdirs()) {
                return;
            }
        }
        file = new File(file, "Audiopair.wav");

        // The old pairing file is removed before its path goes to LCSmartConfig.startConfig; the
        // player is created afterwards only if the file exists at that point.
        if (file.exists()) {
            file.delete();
        }
        LCSmartConfig.startConfig(deviceSn, ssid, ssidPassword, capability,
                LCSmartConfig.ConfigType.LCConfigWifi_Type_ALL, file.getAbsolutePath(), true, 11000, 1);

        // 开始播放
        initAudioPlayer();
        enableAudio(true);
    }

    @Override
    public void invoke(DEVICE_NET_INFO_EX info) {
        // Called by the SDK search; a match is handed to resultHandler as message 1 rather than
        // touching the view here.
        String sn = StringUtility.byteArray2String(info.szSerialNo);
        if (sn != null) {
            LogHelper.d("blue", "sn: " + sn, null);
        }
        // deviceSn must have been set by dispatchBundleData; a null sn simply fails the match.
        if (deviceSn.equals(sn)) {
            resultHandler.obtainMessage(1).sendToTarget();
        }
    }

    @Override
    public void stopConfig() {
        // Resetting the tag makes the next searchTask run count from zero again.
        mView.get().getLoadingImage().setTag(0);
        mView.get().stopCountDown();
        stopAudio();
        LCSmartConfig.stopConfig();
        resultHandler.removeCallbacks(searchTask);
        if (searchHandle != 0) {
            INetSDK.StopSearchDevices(searchHandle);
            searchHandle = 0;
        }
    }

    @Override
    public void releasePlayer() {
        if (this.audioPlayer != null) {
            this.audioPlayer.release();
        }
    }

    @Override
    public void pauseAudio() {
        if (this.audioPlayer != null) {
            this.audioPlayer.pause();
        }
    }
}
