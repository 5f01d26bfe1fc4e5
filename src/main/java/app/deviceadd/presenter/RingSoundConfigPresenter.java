/*
 * Lets a user fetch a device's ring settings and preview bundled ringtones. dispatchIntentData
 * must run first, because loadRingConfig reads the serial number from the DeviceEntity it stores.
 * The model answers through a Handler, which hides the progress dialog and then shows either the
 * ring list or a failure toast. One MediaPlayer is reused for every preview and is freed by
 * releasePlayer.
 */
package app.deviceadd.presenter;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.adddevice.contract.ReleasePresenter;
import app.adddevice.contract.RingsView;
import com.ralrevel.add_device.OtherResIds;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.deviceaddbase.model.DeviceAddCallback;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class RingSoundConfigPresenter<T extends RingsView, F extends DeviceAddCallback> extends BasePresenter<T> implements ReleasePresenter {
    private DeviceEntity deviceEntity;
    private ArrayList<String> ringList;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private F model;

    public RingSoundConfigPresenter(T t){
        super(t);
        model = (F) new DeviceAddModel();
    }

    @Override
    public void dispatchIntentData(Intent intent){
        super.dispatchIntentData(intent);
        if(intent != null){
            deviceEntity = (DeviceEntity) intent.getSerializableExtra("deviceEntity");
            ringList = intent.getStringArrayListExtra("aboutedRingList");
        }
    }

    @Override
    public void loadRingConfig() {
        // The no-argument Handler binds to the calling thread's Looper, so loadRingConfig must be
        // called on a thread that has one, normally the UI thread.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                mView.get().hideProgressDialog();
                // Only a what of 20000 counts as success, with msg.obj cast to the List of rings;
                // every other value shows the failure toast.
                if(msg.what == 20000){
                    List deviceRings = (List) msg.obj;
                    mView.get().setRings(deviceRings);
                }else{
                    mView.get().showToastInfo(StringResourceIds.common_msg_get_cfg_failed, 0);
                }
            }
        };

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        model.getRingsInfo(deviceEntity.getSN(), handler);
    }

    public void playRingtone(int position) {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            LogHelper.d("AudioPlayer", "DeviceRingSoundConfigAdapter, path:" + position, null);
            // reset returns the shared player to its idle state, which setDataSource needs when an
            // earlier ringtone was already loaded.
            mediaPlayer.reset();
            int rings;
            // Positions 0 to 2 map to three raw resources; any other position leaves rings at 0.
            if (0 == position) {
                rings = OtherResIds.call_phone_ring_1;
            } else if (1 == position) {
                rings = OtherResIds.call_smartphone_ringtone_2;
            } else if (2 == position) {
                rings = OtherResIds.call_dingdong_3;
            } else {
                rings = 0;
            }

            Uri afd = Uri.parse("android.resource://" + mView.get().getContextInfo().getPackageName() + "/raw/" + rings);
            mediaPlayer.setDataSource(mView.get().getContextInfo(), afd);
            // prepare is synchronous, so the data is ready before start runs below.
            mediaPlayer.prepare();
        } catch (Exception e) {
            LogHelper.d("AudioPlayer", "DeviceRingSoundConfigAdapter, exception...", null);
            e.printStackTrace();
            return;
        }

        mediaPlayer.start();
    }

    @Override
    public void releasePlayer() {
        // A released player cannot be used again, so no preview may follow releasePlayer.
        if(mediaPlayer != null){
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
    }
}
