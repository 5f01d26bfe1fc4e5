/*
 * Talks back through a PIR camera's alarm: opened by PirOpenTalkHandler with a TalkBackInfo in the
 * bundle under AppConstant.BUNDLE_KEY / "talkBackInfo". It starts a talk on the info's channel of
 * the device, ends it when the time limit (seconds, when above 0) runs out or the user hangs up,
 * and stops the talk when the page closes.
 */
package com.mm.android.phone.flutter.talk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.StringResourceIds;

import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.phone.flutter.TalkBackInfo;

import session.AppManager2;

import talk.TalkCallback;

/**
 * The page is built in code from a state label and a hang-up button, and the talking flag links
 * the talk provider's callbacks to the cleanup in onDestroy.
 */
public class PirTalkActivity extends Activity {

    private static final String TAG = "PirTalkActivity";

    /**
     * The handler runs on the main looper, so the time-limit finish runs on the UI thread;
     * onDestroy clears whatever is still queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView stateView;
    /**
     * The flag is true from startTalk until a callback reports a stop, failure, busy line or no
     * talk ability; onDestroy calls stopTalk only while it is still true.
     */
    private boolean talking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are built before the bundle is read, so stateView exists before any talk
        // callback writes to it.
        setContentView(buildContent());

        Bundle bundle = getIntent().getBundleExtra(AppConstant.BUNDLE_KEY);
        TalkBackInfo info = bundle == null ? null : (TalkBackInfo) bundle.getSerializable("talkBackInfo");
        DeviceEntity device = null;
        if (info != null && info.getDeviceId() != null) {
            device = DeviceDao.getInstance(getApplicationContext(), AppManager2.getUserProvider().getUsername(3)).getDeviceBySN(info.getDeviceId());
        }
        // A missing bundle, info or device id, or no stored device for that serial number, all end
        // here: the page closes without starting a talk, and talking stays false, so onDestroy
        // does not call stopTalk.
        if (device == null) {
            LogUtil.d(TAG, "no device for talk back info");
            finish();
            return;
        }
        startTalk(device, info);
    }

    private LinearLayout buildContent() {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        stateView = new TextView(this);
        content.addView(stateView);
        Button hangUp = new Button(this);
        hangUp.setText(StringResourceIds.common_cancel);
        // Hanging up only finishes the page, and the talk itself is stopped in onDestroy.
        hangUp.setOnClickListener(v -> finish());
        content.addView(hangUp);
        return content;
    }

    private void startTalk(DeviceEntity device, TalkBackInfo info) {
        // The flag is set before the request goes out, so a page destroyed while the talk is still
        // pending still calls stopTalk.
        talking = true;
        AppManager2.getTalkProvider().startTalk(this, device.toDevice(), info.getChannel(), new TalkCallback() {
            @Override
            public void onTalkSuccess() {
                LogUtil.d(TAG, "onTalkSuccess");
            }

            @Override
            public void onTalkFail() {
                LogUtil.d(TAG, "onTalkFail");
                // The flag is cleared before finish, so onDestroy does not call stopTalk on a talk
                // that failed.
                talking = false;
                finish();
            }

            @Override
            public void onNoTalkAbility() {
                LogUtil.d(TAG, "onNoTalkAbility");
                talking = false;
                finish();
            }

            @Override
            public void onTalkStop() {
                LogUtil.d(TAG, "onTalkStop");
                // A stop only clears the flag, and the page stays open until the user hangs up or
                // the time limit runs out.
                talking = false;
            }

            @Override
            public void onTalkBusyLine() {
                LogUtil.d(TAG, "onTalkBusyLine");
                talking = false;
                finish();
            }

            @Override
            public void onTalkResult(String code, int extraCode) {
                LogUtil.d(TAG, "onTalkResult " + code + " " + extraCode);
                // The label shows the result code as it arrives, with no translation.
                stateView.setText(code);
            }
        });
        // A limit of 0 or less means no limit; a limit of 30 posts finish after 30 * 1000L = 30000
        // ms, and the long multiplication keeps large limits from overflowing int.
        if (info.getTimeLimit() > 0) {
            handler.postDelayed(this::finish, info.getTimeLimit() * 1000L);
        }
    }

    @Override
    protected void onDestroy() {
        // The null token removes every pending callback, including the time-limit finish, so it
        // cannot run on a destroyed page.
        handler.removeCallbacksAndMessages(null);
        if (talking) {
            AppManager2.getTalkProvider().stopTalk();
            talking = false;
        }
        super.onDestroy();
    }
}
