/*
 * Plays a bundled guide video full screen with no playback controls, picking a tablet variant when
 * the UI provider reports a pad. onCreate sets the window flags, inflates the layout, binds the
 * back, completion and replay handlers, then starts playback from zero. When the clip ends a
 * replay button appears; tapping it restarts from the beginning and hides itself. The last
 * non-zero position is kept across onPause and onResume so playback continues where it stopped.
 */
package com.mm.android.phone.guide;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.VideoView;

import session.AppManager2;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.utils.LogUtil;

import app.res5.LayoutIds;
import app.ids.ViewIds;
import com.ralrevel.add_device.OtherResIds;

public class GuideVideoActivity extends BaseActivity {

    private VideoView videoView;
    private ImageView backButton;
    private ImageView replayButton;
    /**
     * Playback position in milliseconds saved in onPause; it stays 0 until a pause sees a non-zero
     * position, so the first onResume after onCreate does not restart the clip.
     */
    private int currentPosition;

    /**
     * Seeks before starting, so a resumed clip continues at from; a from of 0 starts at the
     * beginning.
     */
    private void playFrom(int from) {
        videoView.seekTo(from);
        videoView.requestFocus();
        videoView.start();
    }

    private void playVideo(String videoPath) {
        videoView.setVideoPath(videoPath);
        // With null there is no on-screen controller, leaving only the back and replay buttons.
        videoView.setMediaController(null);
        playFrom(0);
    }

    private void bindEvent() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!GuideVideoActivity.this.isFinishing()) {
                    finish();
                }
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                replayButton.setVisibility(View.VISIBLE);
            }
        });

        replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initialize();
                replayButton.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        videoView = (VideoView) findViewById(ViewIds.videoView);
        backButton = (ImageView) findViewById(ViewIds.title_left_image);
        replayButton = (ImageView) findViewById(ViewIds.iv_guide_video_replay);
    }

    private void initialize() {
        // Builds an android.resource URI from the package name and the raw resource id, which
        // VideoView opens directly.
        String path = "android.resource://" + getPackageName() + "/" +
                OtherResIds.guidance;
        if (AppManager2.getUiProvider().isPad()) {
            path = "android.resource://" + getPackageName() + "/" +
                    OtherResIds.guidance_pad;
        }
        playVideo(path);
    }

    @Override
    protected boolean initImmerse() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature and the full-screen flag are set before content is added, since
        // window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_guide_video);
        initView();
        bindEvent();
        initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.suspend();
        }
    }

    @Override
    protected void onPause() {
        // A zero reading is ignored so it never overwrites an earlier saved position.
        int tmp = videoView.getCurrentPosition();
        if (tmp > 0)
            currentPosition = tmp;
        super.onPause();
        videoView.pause();
        LogUtil.d("onPause（）-> mCurrentPosition:" + currentPosition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d("onResume（）-> mCurrentPosition:" + currentPosition);
        // While the saved position is 0 nothing is replayed, leaving playback started by onCreate
        // or the replay button as it is.
        if (currentPosition > 0)
            playFrom(currentPosition);
    }
}
