/*
 * Records a short custom ringtone while the user holds a record button, then passes the take to a
 * presenter to audition or save. A touch on the button posts messages to a Handler. The Handler
 * checks the microphone permission, starts the native AudioCapture and advances a progress ring
 * every 500 ms until the finger lifts or the progress cap posts the stop message. Captured chunks
 * build up in a list, and getRecordedBytes joins them into one array for the audition and upload
 * buttons. The presenter's applyRingtone callback then opens a rename screen on top of this one.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.alarmsound;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lechange.common.AudioCapture;
import com.lechange.common.AudioCaptureListener;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.RingtoneUploadPresenter;
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.widget.CommonTitle;

import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

import app.contract.FileUploadPresenter;
import app.contract.RingtoneSelectView;

/**
 * Generic over the presenter type, but initPresenter always builds a RingtoneUploadPresenter and
 * casts it to T. Whether the recording animation is running serves as the "take in progress" flag,
 * and start, stop and the touch listener all check it.
 */
public class CustomRingRecordFragment<T extends FileUploadPresenter> extends BaseMvpFragment<T>
        implements RingtoneSelectView, CommonTitle.OnTitleClickListener, View.OnClickListener, AudioManager.OnAudioFocusChangeListener {

    private ImageView mUploadBtn;
    private ImageView mAuditionBtn;
    private TextView mDescription;
    private TextView mDescriptionTip;
    private ImageView mRingImg;
    private AnimationDrawable mRecordingAnimation;

    private RingtoneRecordButton mRecordBtn;

    static {
        // Loads the native library once, when the class is initialised, before this fragment makes
        // any AudioCapture call.
        System.loadLibrary("AudioCapture");
    }

    /**
     * Holds the chunks of the current take. It is replaced by a new list on every start, so only
     * the latest recording is kept, and it is null until the first start.
     */
    private List<byte[]> audios;

    /**
     * Rises by 0.5 on each 500 ms tick, so it roughly tracks seconds recorded; 10 is the cap, and
     * every stop resets it to 0.
     */
    private float progress;

    /**
     * Message codes dispatched by the handler below; each only needs to differ from the others.
     */
    private final int startRecordWhat = 1298;
    private final int stopRecordWhat = 1297;
    private final int progressWhat = 10001;

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case stopRecordWhat:
                    // Reset before stopping so the next take's progress count starts from zero.
                    progress = 0;
                    stopRecording();
                    break;
                case startRecordWhat:
                    // Recording starts only if the permission is already granted. Otherwise only
                    // the permission request is made, and the user must press again after granting
                    // it.
                    if (HiPermission.checkPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
                        showReadyState();
                        startRecording();
                    } else {
                        HiPermission.create(getContext()).checkSinglePermission("android.permission.RECORD_AUDIO",
                                new PermissionCallback() {
                                    @Override
                                    public void onClose() {
                                    }

                                    @Override
                                    public void onFinish() {

                                    }

                                    @Override
                                    public void onDeny(String permission, int position) {

                                    }

                                    @Override
                                    public void onGuarantee(String permission, int position) {

                                    }
                                });
                    }
                    break;
                case progressWhat:
                    // Example: the fourth tick leaves progress at 2 and sets the ring to 0.2; the
                    // twentieth tick reaches 10, gives a fraction of 1.0 and ends the take.
                    progress += 0.5;
                    float fp = progress / (float) 10;
                    mRecordBtn.setProgress(fp);
                    if (progress >= 10f) {
                        // Clears queued ticks and stops so that exactly one stop message runs.
                        handler.removeMessages(progressWhat);
                        handler.removeMessages(stopRecordWhat);
                        handler.sendEmptyMessage(stopRecordWhat);
                    }else{
                        // Reschedules itself only while under the cap; after the first tick posted
                        // by startRecording, this is the only source of ticks.
                        sendEmptyMessageDelayed(progressWhat,500);
                    }
                    break;
            }
        }
    };

    /**
     * Upload and audition are disabled and shown at half opacity whenever there is no finished
     * take.
     */
    private void setButtonsEnabled(boolean enabled) {
        mUploadBtn.setEnabled(enabled);
        mAuditionBtn.setEnabled(enabled);
        if (enabled) {
            mUploadBtn.setAlpha(1f);
            mAuditionBtn.setAlpha(1f);
        } else {
            mUploadBtn.setAlpha(0.5f);
            mAuditionBtn.setAlpha(0.5f);
        }
    }

    private void showRecordAgain() {
        mDescription.setText(getResources().getString(StringResourceIds.device_manager_ring_record_again));
        setButtonsEnabled(true);
    }

    /**
     * Returns the screen to its not-yet-recorded look and re-arms the record touch listener. It
     * runs at the start of each take, after an empty take and before the rename screen opens.
     */
    private void showReadyState() {
        mRingImg.setTranslationX(0);
        mDescription.setText(mPresenter.getUploadProgress());
        setButtonsEnabled(false);
        mDescriptionTip.setVisibility(View.VISIBLE);
        mRecordBtn.setOnTouchListener(recordTouchListener);
        mRecordBtn.resetState();
    }

    /**
     * 初始化title
     */
    private void initTitleBar(View view) {
        TextView titleTv = view.findViewById(ViewIds.title_center);
        titleTv.setText(getTitleText());
        ImageView backIv = view.findViewById(ViewIds.title_left_image);
        backIv.setOnClickListener(this);
        backIv.setBackgroundResource(DrawableRes2.title_btn_back);
    }

    private String getTitleText() {
        String title = getString(StringResourceIds.device_manager_ring_record_custom);
        Bundle bundle = getArguments();
        // A "reply" RelateType argument, compared ignoring case, switches to the custom-response
        // title; missing arguments or a missing key keep the default title.
        if (bundle != null && bundle.containsKey("RelateType") && "reply".equalsIgnoreCase(bundle.getString("RelateType"))) {
            title = getString(StringResourceIds.device_detail_custom_response);
        }
        return title;
    }

    /**
     * Reuses this fragment's own argument Bundle and adds url and config to it, so the rename
     * screen also receives every original argument.
     */
    private void openRenameFragment(String url, RingstoneConfig config) {
        showReadyState();
        Fragment fragment = new CustomRingRenameFragment();
        Bundle args = getArguments();
        args.putString("url", url);
        args.putSerializable("config", config);
        fragment.setArguments(args);
        // Hides this fragment rather than replacing it and puts the transaction on the back stack,
        // so going back returns to this screen with its view intact.
        getFragmentManager().beginTransaction().hide(this).add(ViewIds.comment, fragment).
                addToBackStack(null).commitAllowingStateLoss();
    }


    AudioCaptureListener audioCaptureListener = new AudioCaptureListener() {
        @Override
        public void onAudioCapture(byte[] datas, int size) {
            // Stores each callback buffer as given and appends it in arrival order, which
            // getRecordedBytes relies on.
            audios.add(datas);
        }
    };

    public void startRecording() {
        // Starts the animation and the first tick only if they are not already running, so a
        // repeated start does not double the tick chain; capture itself restarts either way.
        if (mRecordingAnimation != null && !mRecordingAnimation.isRunning()) {
            mRecordingAnimation.start();
            handler.sendEmptyMessageDelayed(progressWhat, 500);
        }
        // A new list drops any previous take before capture begins.
        audios = new ArrayList<>();
        AudioCapture.create(8000, 16, 26);
        AudioCapture.setListener(audioCaptureListener);
        AudioCapture.start();
    }

    public void stopRecording() {
        // Does nothing unless a take is running. This makes harmless the second stop sent when the
        // finger lifts after the auto-stop at the cap.
        if (mRecordingAnimation != null && mRecordingAnimation.isRunning()) {
            mRecordingAnimation.stop();
            byte[] file = getRecordedBytes();
            // An empty take (null or zero bytes) goes back to the ready look instead of enabling
            // audition and upload.
            if (null != file && file.length > 0) {
                showRecordAgain();
                mRecordBtn.showRecordedState();
            }else{
                showReadyState();
            }
            AudioCapture.stop();
        }
    }

    /**
     * Returns null before any recording and an empty array if no chunks arrived. Otherwise it
     * joins all chunks in order: chunks of 320 and 160 bytes give a 480-byte array, with the
     * second copied at offset 320.
     */
    public byte[] getRecordedBytes() {
        if (null == audios) {
            return null;
        }
        // The first pass sizes the array exactly, so the copy pass never has to grow it.
        int len = 0;
        for (byte[] b : audios) {
            len += b.length;
        }
        byte[] bytes = new byte[len];
        int currPos = 0;
        for (byte[] b : audios) {
            System.arraycopy(b, 0, bytes, currPos, b.length);
            currPos += b.length;
        }
        return bytes;
    }

    @Override
    protected void initData() {
        // Feeds the presenter from the host activity's intent, not from the fragment arguments,
        // and then shows the presenter's upload-progress text.
        mPresenter.dispatchIntentData(getActivity().getIntent());
        mDescription.setText(mPresenter.getUploadProgress());
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new RingtoneUploadPresenter(this);
    }

    @Override
    protected void initView(View root) {
        initTitleBar(root);
        mUploadBtn = (ImageView) root.findViewById(ViewIds.upload_btn);
        mAuditionBtn = (ImageView) root.findViewById(ViewIds.audition_btn);
        mRecordBtn = (RingtoneRecordButton) root.findViewById(ViewIds.record_btn);
        mDescription = (TextView) root.findViewById(ViewIds.description_record_ring);
        mDescriptionTip = (TextView) root.findViewById(ViewIds.description_record_ring_tip);
        mUploadBtn.setOnClickListener(this);
        mAuditionBtn.setOnClickListener(this);
        // The animation becomes the ring image's background, and its running state is what the
        // start, stop and touch checks read.
        mRecordingAnimation = (AnimationDrawable) getResources().getDrawable(DrawableRes2.animation_alarm_recording);
        mRingImg = (ImageView) root.findViewById(ViewIds.ring_img);
        mRingImg.setBackground(mRecordingAnimation);
        // The ready state installs the record touch listener; without this call the record button
        // would not respond.
        showReadyState();

    }

    @Override
    public void showProgressDialog(int progress) {

    }

    @Override
    public void showRingtoneList() {
        // Shown after a successful save. The dialog cannot be cancelled, and its confirm button
        // closes the whole activity.
        new CommonAlertDialogWithTitle.Builder(getActivity())
                .setTile(StringResourceIds.emap_save_success)
                .setCancelable(false)
                .setMessage(StringResourceIds.device_module_save_alarm_sound_tip)
                .setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialogWithTitle.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialogWithTitle dialog, int which) {
                        getActivity().finish();
                    }
                }).show();
    }


    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only logs; focus changes neither pause nor stop recording.
        LogUtil.d("jdoe", "onAudioFocusChange is enter");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            // Pops only when more than one back-stack entry exists; otherwise it finishes the
            // activity.
            if (getFragmentManager().getBackStackEntryCount() > 1) {
                getFragmentManager().popBackStack();
            } else {
                getActivity().finish();
            }

        } else if (id == ViewIds.upload_btn) {
            byte[] data = getRecordedBytes();
            LogUtil.d("jdoe", "onClick upload_btn:" + data);
            // Upload does nothing without a non-empty take.
            if (data == null || data.length <= 0) {
                return;
            }
            mPresenter.saveFileBytes(data);


        } else if (id == ViewIds.audition_btn) {
            byte[] data = getRecordedBytes();
            if (data != null && data.length > 0) {
                LogUtil.d("jdoe", "onClick audition_btn:" + data + "--" + data.length);
                // The audition button hands the joined take to uploadFileBytes, while the upload
                // button uses saveFileBytes.
                mPresenter.uploadFileBytes(data);
            }
        }

    }

    @Override
    public void onCommonTitleClick(int index) {
        // 0 is the left title button
        if (index == 0) {
            if (getFragmentManager().getBackStackEntryCount() > 1) {
                getFragmentManager().popBackStack();
            } else {
                getActivity().finish();
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_alarm_sound_record, container, false);
    }

    @Override
    public void onDestroy() {
        // Stops native capture and drops every pending start, tick and stop message, so none of
        // them reaches views after destruction. Any pending upload is cancelled after the
        // superclass teardown.
        AudioCapture.stop();
        handler.removeCallbacksAndMessages(null);
        progress = 0;
        super.onDestroy();
        mPresenter.cancelUpload();
    }

    private View.OnTouchListener recordTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //再次录制
                if (mRecordingAnimation != null && mRecordingAnimation.isRunning()) {
                    // A press while a take is running is consumed and ignored.
                    return true;
                }

                // Removing a queued start first keeps rapid presses from starting capture twice.
                handler.removeMessages(startRecordWhat);
                handler.sendEmptyMessage(startRecordWhat);

            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                //停止录音，保存录音数据
                handler.removeMessages(progressWhat);
                // Ticks are removed first so none runs after the stop, and any queued stop is
                // removed so that only one runs.
                handler.removeMessages(stopRecordWhat);
                handler.sendEmptyMessage(stopRecordWhat);
                return true;
            }
            // Consumes every event so the button receives the whole gesture through UP or CANCEL.
            return true;
        }
    };

    @Override
    public void applyRingtone(String url, RingstoneConfig config) {
        // Presenter callback carrying a url and a config; it moves to the rename screen.
        openRenameFragment(url, config);

    }
}
