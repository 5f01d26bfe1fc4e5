/*
 * Shows one alarm message's details and the video or picture captured for it, downloading the
 * media when needed. After the view is created, the text fields are filled, and then either a file
 * already found on disk is played or storage permission is requested. Once permission is granted,
 * mRunnable runs on the main looper: it checks the snapshot upload status, takes the first URL
 * from the JSON array, and downloads it as a video or a picture with limited retries. A matching
 * upload-status event from EventBus updates the fields and starts this path again. The download
 * button copies the saved file into DCIM on a pool thread.
 */
package com.mm.android.playphone.message;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.mobilecommon.common.AppNotificationBean;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.utils.DownloadFileManager;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.PathUtil;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.ui.res.ResourceIds;
import app.ui.res.StyleRes;

/**
 * A dialog fragment that also handles clicks on its own close and download buttons; the
 * media-related fields below are shared by the runnable, the download callbacks and the lifecycle
 * methods.
 */
public class MessagePlayVideoDialog extends DialogFragment implements View.OnClickListener {

    private ImageView mCloseIv;
    private TextView mTitleTv;
    private TextView mFromTv;
    private TextView mAreaTv;
    private TextView mTime_tv;
    private VideoView mVideoView;
    private ImageView mReplayIv;
    private ImageView mMsgIv;
    private FrameLayout mPlayContentLayout;
    private LinearLayout mLoadingView;
    private TextView mLoadingText;
    private ImageView mLoadingImage;
    private AnimationDrawable mAnimationDrawable;
    private ImageView mDownloadImage;
    private String mMsgId = "";
    private String mCurrentEventId = "";
    private String mMsgType = "";
    private String mFromStr = "";
    private String mAreaStr = "";
    private long mMsgTime = -1;
    /**
     * Chooses the download and save branch; only "01" and "02" are acted on, and any other value
     * skips both.
     */
    private String mFileAddrExtensionType = "";
    private String mSrcImageArray = "";
    // "00": uploading, "01": upload succeeded, "02": upload failed
    private String mSnapUploadStatus = "00";
    /**
     * Download URL, set from the first entry of mSrcImageArray; it stays null until that array
     * parses to a non-empty list.
     */
    private String mUrl;
    /**
     * Absolute path of the local media file, set by a finished download or by restoreLocalFile;
     * playback, replay and the DCIM copy all need it to be non-empty.
     */
    private String mSavePath;
    private String mFileName;
    /**
     * Retry budget shared by every download attempt and never reset, even when an EventBus update
     * restarts the pipeline. From 3, the first failure reposts with 2 left, the second reposts
     * with 1 left, and the third shows the failure text, so there are at most three attempts.
     */
    private int mCount = 3;
    /**
     * The in-flight download call, kept so cancelDownload can abort it when the view is destroyed.
     */
    private Call mCall;

    /**
     * Set in onDestroyView so that late failure callbacks stop retrying against a dead view.
     */
    private boolean isDestroyed = false;
    /**
     * Bound to the main looper so that retries, picture display and toasts posted from callbacks
     * or pool threads run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Drives one download attempt; it is reposted on each retry, so it re-reads the status and URL
     * every time.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            LogHelper.d("blue", "snapUploadStatus = " + mSnapUploadStatus + " , eventId = " + mCurrentEventId, null);
            // An empty status is treated the same as "00" (still uploading): only a tip is shown,
            // and the pipeline waits for a later status event.
            if (TextUtils.isEmpty(mSnapUploadStatus) || mSnapUploadStatus.equalsIgnoreCase("00")) {
                mLoadingText.setText(StringResourceIds.message_pircam_upload_ing_tip);
                mLoadingImage.setVisibility(View.GONE);
                return;
            } else {
                if (mSnapUploadStatus.equalsIgnoreCase("02")) {
                    mLoadingText.setText(StringResourceIds.message_pircam_upload_failed_tip);
                    mLoadingImage.setVisibility(View.GONE);
                    return;
                } else if (mSnapUploadStatus.equalsIgnoreCase("01")) {
                    mLoadingText.setText("");
                    mLoadingImage.setVisibility(View.GONE);
                }
            }

            // If the array is empty, mUrl keeps whatever value it had before; a parse error is
            // only logged and likewise leaves mUrl unchanged.
            if (false == TextUtils.isEmpty(mSrcImageArray)) {
                try {
                    JSONArray fileAddrArray = new JSONArray(mSrcImageArray);
                    if (0 == fileAddrArray.length()) {
                        return;
                    }
                    String imageUrl = fileAddrArray.getString(0);
                    mUrl = imageUrl;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            LogHelper.d("blue", "downloadUrl = " + mUrl, null);
            // Only URLs starting with "http" (so http and https) are downloaded; anything else
            // does nothing, and the loading view stays as it is.
            if (false == TextUtils.isEmpty(mUrl) && mUrl.startsWith("http")) {
                mFileName = extractFileNameFromUrl(mUrl);
                LogHelper.d("blue", "fileName = " + mFileName + " , fileAddrExtensionType = " + mFileAddrExtensionType, null);
                // "01": video, "02": picture
                if (mFileAddrExtensionType.equalsIgnoreCase("01")) {
                    // The video container is shown before the download so that showVideo can play
                    // into it.
                    mPlayContentLayout.setVisibility(View.VISIBLE);
                    mCall = DownloadFileManager.getInstance().downloadPRIVideoAsync(mUrl, mFileName,
                            new DownloadFileManager.OnDownloadListener() {
                                @Override
                                public void onSuccess(final String saveFilePath) {
                                    LogHelper.i("blue", "saveFilePath = " + saveFilePath, null);
                                    mSavePath = saveFilePath;
                                    showVideo(saveFilePath);
                                    // After the video is shown, its first frame is saved on a pool
                                    // thread, which then notifies listeners to refresh the image
                                    // status.
                                    saveFrameAsync(mSavePath, mFileName);
                                }

                                @Override
                                public void onFailure() {
                                    LogHelper.i("blue", "video download fail", null);
                                    if (isDestroyed) return;
                                    LogHelper.i("blue", "mCount == " + mCount, null);
                                    if (mCount <= 1) {
                                        mLoadingText.setText(StringResourceIds.receive_msg_url_fail);
                                        mLoadingImage.setVisibility(View.GONE);
                                    } else {
                                        // Reposts this same runnable after 500 ms; the decrement
                                        // happens after the post, and since both run on this
                                        // thread, the order does not change the count seen by the
                                        // next attempt.
                                        mHandler.postDelayed(mRunnable, 500);
                                        mCount--;
                                    }
                                }

                                @Override
                                public void onProgress(int progress) {
                                    // Progress replaces the loading text with a percentage, for
                                    // example "42%".
                                    mLoadingText.setText(progress + "%");
                                }

                                @Override
                                public void onStart() {
                                    mLoadingImage.setVisibility(View.VISIBLE);
                                    mLoadingView.setVisibility(View.VISIBLE);
                                    mAnimationDrawable.start();
                                }
                            });
                } else if (mFileAddrExtensionType.equalsIgnoreCase("02")) {
                    mCall = DownloadFileManager.getInstance().downloadPRIPictureAsync(mUrl, mFileName,
                            new DownloadFileManager.OnDownloadListener() {
                                @Override
                                public void onSuccess(final String saveFilePath) {
                                    LogHelper.i("blue", "saveFilePath = " + saveFilePath, null);
                                    final String mPicUrl = "file://" + saveFilePath;
                                    mSavePath = saveFilePath;
                                    // The picture UI changes are posted through the main-looper
                                    // handler with no delay instead of being applied directly in
                                    // the callback.
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mAnimationDrawable.stop();
                                            mLoadingView.setVisibility(View.INVISIBLE);
                                            mMsgIv.setVisibility(View.VISIBLE);
                                            mPlayContentLayout.setVisibility(View.INVISIBLE);
                                            mDownloadImage.setVisibility(View.VISIBLE);
                                            Picasso.with(getActivity()).load(mPicUrl).placeholder(DrawableRes2.shape_solid_222530_bg)
                                                    .error(DrawableRes2.shape_solid_222530_bg).fit()
                                                    .config(Bitmap.Config.RGB_565)
                                                    .into(mMsgIv);
                                        }
                                    }, 0);
                                    // Tells other listeners that a picture is now saved locally.
                                    new MessageCenterEvent("message_pircam_refresh_image_status").notifyEvent();
                                }

                                @Override
                                public void onFailure() {
                                    LogHelper.i("blue", "picture download fail", null);
                                    if (isDestroyed) return;
                                    LogHelper.i("blue", "mCount == " + mCount, null);
                                    if (mCount <= 1) {
                                        mLoadingText.setText(StringResourceIds.receive_msg_url_fail);
                                        mLoadingImage.setVisibility(View.GONE);
                                    } else {
                                        mHandler.postDelayed(mRunnable, 500);
                                        mCount--;
                                    }
                                }

                                @Override
                                public void onProgress(int progress) {
                                    mLoadingText.setText(progress + "%");
                                }

                                @Override
                                public void onStart() {
                                    mLoadingImage.setVisibility(View.VISIBLE);
                                    mLoadingView.setVisibility(View.VISIBLE);
                                    mAnimationDrawable.start();
                                }
                            });
                }
            }
        }
    };

    /**
     * Used by the fragment manager when it re-creates the dialog; onCreate then restores the
     * message values from the saved state.
     */
    public MessagePlayVideoDialog() {
    }

    /**
     * Private; the app makes instances only through newInstance, which passes every message value
     * straight into the fields.
     */
    private MessagePlayVideoDialog(final String msgId, final String currentEventId, final String msgType, String fromStr, String areaStr, long msgTime, final String fileAddrExtensionType, final String srcImageArray, final String snapUploadStatus) {
        mMsgId = msgId;
        mCurrentEventId = currentEventId;
        mMsgType = msgType;
        mFromStr = fromStr;
        mAreaStr = areaStr;
        mMsgTime = msgTime;
        mFileAddrExtensionType = fileAddrExtensionType;
        mSrcImageArray = srcImageArray;
        mSnapUploadStatus = snapUploadStatus;
    }

    public static MessagePlayVideoDialog newInstance(final String msgId, final String currentEventId, final String msgType, String fromStr, String areaStr, long msgTime,
                                                     final String fileAddrExtensionType, final String srcImageArray, final String snapUploadStatus) {
        return new MessagePlayVideoDialog(msgId, currentEventId, msgType, fromStr, areaStr, msgTime, fileAddrExtensionType, srcImageArray, snapUploadStatus);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mMsgId = savedInstanceState.getString("msgId");
            mCurrentEventId = savedInstanceState.getString("currentEventId");
            mMsgType = savedInstanceState.getString("msgType");
            mFromStr = savedInstanceState.getString("fromStr");
            mAreaStr = savedInstanceState.getString("areaStr");
            mMsgTime = savedInstanceState.getLong("msgTime");
            mFileAddrExtensionType = savedInstanceState.getString("fileAddrExtensionType");
            mSrcImageArray = savedInstanceState.getString("srcImageArray");
            mSnapUploadStatus = savedInstanceState.getString("snapUploadStatus");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("msgId", mMsgId);
        outState.putString("currentEventId", mCurrentEventId);
        outState.putString("msgType", mMsgType);
        outState.putString("fromStr", mFromStr);
        outState.putString("areaStr", mAreaStr);
        outState.putLong("msgTime", mMsgTime);
        outState.putString("fileAddrExtensionType", mFileAddrExtensionType);
        outState.putString("srcImageArray", mSrcImageArray);
        outState.putString("snapUploadStatus", mSnapUploadStatus);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window animation is set on the dialog before the layout is inflated.
        getDialog().getWindow().setWindowAnimations(StyleRes.animate_dialog);
        View view = inflater.inflate(ResourceIds.dialog_play_video, container, false);
        return view;
    }

    private void initData() {

        // The two PIR/manual-test message types get the PIR alarm title; every other type gets the
        // generic video alarm title.
        if (mMsgType.equalsIgnoreCase("gwMsg_AlarmLocal_PIRCam_Start") || mMsgType.equalsIgnoreCase("gwMsg_ManualTest")) {
            mTitleTv.setText(StringResourceIds.push_message_alarm_pir);
        } else {
            mTitleTv.setText(StringResourceIds.msg_video_alalrm);
        }
        mFromTv.setText(mFromStr);

        mAreaTv.setText(mAreaStr);

        // Formats the message time with three pattern strings, which TimeUtils chooses between.
        mTime_tv.setText(TimeUtils.displayTime(requireContext(), mMsgTime, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss dd/MM/yyyy", "HH:mm:ss dd/MM/yyyy"));

        // A path already set by restoreLocalFile (called after newInstance and before the view
        // exists) plays at once, with no permission request or download.
        if (StringUtils.notNullNorEmpty(mSavePath)) {
            LogUtil.i("V1.99.000", "mSavePath: " + mSavePath);
            showVideo(mSavePath);
        } else {
            requestStoragePermission();
        }

    }

    /**
     * Does nothing once the fragment is detached from its activity; the tip text fills the app
     * name into the permission string.
     */
    private void requestStoragePermission() {
        if (getActivity() == null)
            return;
        String tip = String.format(getString(StringResourceIds.permission_storage_tips), UIUtils.getAppName(getActivity()));
        PermissionExtKt.requestStoragePermission(getActivity(), tip, granted -> onPermissionResult(granted));
    }

    /**
     * Called with the permission result; a grant starts mRunnable on the main looper, and a
     * refusal only shows a toast. It returns null to satisfy the Kotlin callback's Unit type.
     */
    private Unit onPermissionResult(Boolean granted) {
        if (granted) {
            mHandler.postDelayed(mRunnable, 0);
        } else {
            Toast.makeText(getActivity(), StringResourceIds.permission_refused_tips, Toast.LENGTH_LONG).show();
        }
        return null;
    }

    private void initView(View view) {
        mTitleTv = view.findViewById(ViewIds.msg_title_tv);
        mReplayIv = view.findViewById(ViewIds.iv_guide_video_replay);
        mVideoView = view.findViewById(ViewIds.play_video_content);
        // When playback finishes, the replay button is shown; its click handler restarts from the
        // start and hides the button again.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                               @Override
                                               public void onCompletion(MediaPlayer mp) {
                                                   mReplayIv.setVisibility(View.VISIBLE);
                                               }
                                           }
        );
        mReplayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.notNullNorEmpty(mSavePath)) {
                    showVideo(mSavePath);
                    mReplayIv.setVisibility(View.GONE);
                }
            }
        });
        // Returning true marks the error as handled after playback is stopped, so the VideoView
        // takes no further action of its own.
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                          @Override
                                          public boolean onError(MediaPlayer mp, int what, int extra) {
                                              LogUtil.i("V1.99.000", "onError: vv play error");
                                              mVideoView.stopPlayback();
                                              return true;
                                          }
                                      }
        );
        mFromTv = view.findViewById(ViewIds.gate_msg_from_str);
        mAreaTv = view.findViewById(ViewIds.gate_msg_area_str);
        mTime_tv = view.findViewById(ViewIds.gate_msg_time_str);
        mMsgIv = view.findViewById(ViewIds.msg_iv);
        mCloseIv = view.findViewById(ViewIds.close_iv);
        mPlayContentLayout = view.findViewById(ViewIds.play_content_fl);
        mLoadingView = view.findViewById(ViewIds.loading_view);
        mLoadingText = view.findViewById(ViewIds.loading_txt);
        mLoadingImage = view.findViewById(ViewIds.loading_img);
        mDownloadImage = view.findViewById(ViewIds.img_download);
        // The loading image's drawable must be an AnimationDrawable, or this cast fails while the
        // view is being set up.
        mAnimationDrawable = (AnimationDrawable) mLoadingImage.getDrawable();

        mCloseIv.setOnClickListener(this);
        mDownloadImage.setOnClickListener(this);
    }

    /**
     * Shared by download success, replay and initData: it starts playback, then hides the picture
     * and loading views and shows the download button.
     */
    private void showVideo(String path) {
        setVideoSource(path);
        mAnimationDrawable.stop();
        mPlayContentLayout.setVisibility(View.VISIBLE);
        mMsgIv.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.INVISIBLE);
        mDownloadImage.setVisibility(View.VISIBLE);
    }

    private void setVideoSource(String path) {
        mVideoView.setVideoPath(path);
        // Passing a null controller means no on-screen playback controls are attached.
        mVideoView.setMediaController(null);
        seekAndPlay(0);
    }

    /**
     * Focus is requested before start so the VideoView can take input while it plays.
     */
    private void seekAndPlay(int time) {
        mVideoView.seekTo(time);
        mVideoView.requestFocus();
        mVideoView.start();
    }

    /**
     * Returns null when the source cannot be opened or no frame is found; the retriever is
     * released on every path, and release errors are only logged.
     */
    public static Bitmap getVideoFrame(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            media.setDataSource(videoPath);
            bitmap = media.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                media.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Runs on ThreadPool, off the UI thread; the frame is written under the video-first-frame
     * folder using the same file name as the video.
     */
    private void saveFrameAsync(final String videoPath, final String fileName) {
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                Bitmap videoFrame = getVideoFrame(videoPath);
                FileUtils.saveImageToLocalFile(videoFrame, fileName, SDCardUtil.getVideoFirstPath());
                new MessageCenterEvent("message_pircam_refresh_image_status").notifyEvent();
            }
        });
    }

    /**
     * Safe to call before any download has started, because mCall is checked for null.
     */
    private void cancelDownload() {
        if (null != mCall) {
            LogHelper.i("blue", "cancelDownloadTask", null);
            mCall.cancel();
        }
    }

    private String extractFileNameFromUrl(String url) {
        int question = url.indexOf("?");
        if (question != -1) {
            url = url.substring(0, question);
        }
        int slash = url.lastIndexOf('/');
        return url.substring(slash + 1);
    }

    /**
     * Only video messages are checked: if the first URL's file name already exists in the video
     * folder, mSavePath is set, and initData will then play it without downloading. Empty input or
     * an empty array leaves mSavePath untouched.
     */
    public void restoreLocalFile(String snapFileUrl) {
        if (TextUtils.isEmpty(snapFileUrl)) {
            return;
        }
        if (mFileAddrExtensionType.equalsIgnoreCase("01")) {
            try {
                JSONArray fileAddrArray = new JSONArray(snapFileUrl);
                if (0 == fileAddrArray.length()) {
                    return;
                }
                String imageUrl = fileAddrArray.getString(0);
                String fileName = extractFileNameFromUrl(imageUrl);
                String path = SDCardUtil.getVideoPath();
                File file = DownloadFileManager.getInstance().fileExists(path, fileName);
                if (null != file) {
                    mSavePath = file.getAbsolutePath();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A transparent background, centred, at full width and content height; these window
        // settings are applied once the activity exists.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initData, which writes to them and may start playback.
        initView(view);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run more than once, so the dialog registers with EventBus only if it is not
        // registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Back presses and outside taps do nothing, so only the close button dismisses the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Subscribe
    public void onMessageEvent(BaseEvent event) {
        // Only snapshot-upload-status events are handled; others posted to BaseEvent subscribers
        // are ignored.
        if (event instanceof MessageCenterEvent && "message_pircam_snap_upload_status".equalsIgnoreCase(event.getCode())) {
            MessageCenterEvent msgEvent = (MessageCenterEvent) event;
            Bundle b = msgEvent.getBundle();
            AppNotificationBean appNotificationBean = (AppNotificationBean) b.getSerializable("appNotificationBean");
            if (null != appNotificationBean) {
                LogHelper.i("blue", "MessagePlayVideoDialog eventId = " + appNotificationBean.getEventId() + " , currentEventId = " + mCurrentEventId, null);
                // Event IDs are compared ignoring case; on a match, the three media fields are
                // replaced, and the permission-then-download path runs again with them.
                if (appNotificationBean.getEventId().equalsIgnoreCase(mCurrentEventId)) {
                    mFileAddrExtensionType = appNotificationBean.getFileAddrExtensionType();
                    mSrcImageArray = appNotificationBean.getSrcImageArray();
                    mSnapUploadStatus = appNotificationBean.getSnapUploadStatus();

                    requestStoragePermission();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flag is set before the download is cancelled, so a failure callback fired by the
        // cancel returns early instead of retrying.
        isDestroyed = true;
        EventBus.getDefault().unregister(this);
        cancelDownload();
        // A null token removes every pending runnable on this handler, including queued retries.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mVideoView) {
            // Suspends the video view when the fragment is destroyed; the null check covers a
            // fragment whose view was never created.
            mVideoView.suspend();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close button dismisses the dialog, which is the only way out because it is not
        // cancelable.
        if (id == ViewIds.close_iv) {
            dismiss();

        } else if (id == ViewIds.img_download) {
            LogHelper.d("blue", "mUrl = " + mUrl + ", mFileName = " + mFileName, null);
            if (getActivity() == null) {
                return;
            }
            // Nothing is copied until a local file exists, either downloaded or restored.
            if (TextUtils.isEmpty(mSavePath)) {
                return;
            }
            final File file = new File(mSavePath);
            if (!file.exists()) {
                return;
            }
            // Copies the file off the UI thread into DCIM under a name built from the current
            // millis, with ".mp4" for type "01" or ".png" for "02". For other types nothing is
            // copied, but the success toast still appears.
            ThreadPool.submit(new Runnable() {
                @Override
                public void run() {
                    if (mFileAddrExtensionType.equalsIgnoreCase("01")) {
                        String suffix = ".mp4";
                        String time = String.valueOf(System.currentTimeMillis());
                        String path = PathUtil.getSDcardDCIMFile(suffix, time);
                        PathUtil.copyFile(file.getAbsolutePath(), path);
                    } else if (mFileAddrExtensionType.equalsIgnoreCase("02")) {
                        String suffix = ".png";
                        String time = String.valueOf(System.currentTimeMillis());
                        String path = PathUtil.getSDcardDCIMFile(suffix, time);
                        PathUtil.copyFile(file.getAbsolutePath(), path);
                    }
                    // The toast goes through the main-looper handler because this code runs on a
                    // pool thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), StringResourceIds.emap_save_success, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            });
        }
    }
}
