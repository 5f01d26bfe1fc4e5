/*
 * Shows one push alarm event in a tabbed screen by swapping a single fragment in the content area
 * between recorded-video, playback, push and live views. onCreate reads the "msg" string and any
 * linked channel numbers from the intent, clamps the channel in the message, binds the title and
 * tab views, and then handleIntent picks the first fragment from the "pushType" extra.
 * buildFragmentArgs turns the "::"-separated message into fragment arguments: a channel index
 * clamped to the device's channel list, and a playback window around the event time. Every show
 * method returns early while isStopped is true.
 */
package com.mm.android.phone.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import session.AppManager2;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.phone.storage.BaseRecordQueryFragment;

import app.ralbera.ApiRequestManager;
import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.layoutids.AnimResources;
import app.res5.LayoutIds;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import utils.AppVersionUtils;

public class PushEventsTabActivity extends BaseActivity {
    /**
     * Channel numbers from the "linkChannelNums" extra, possibly null. When non-empty, the first
     * one overrides the message's channel in buildFragmentArgs, and the whole array is passed on
     * to the push and live fragments.
     */
    private int[] linkChannelNums;

    /**
     * Event message from the "msg" extra, possibly null, split on "::": field 0 is the device
     * name, 1 the device id, 2 the channel number, 3 the event type and 4 the time as yyyy-MM-dd
     * HH:mm:ss.
     */
    private String pushMsg;

    private RelativeLayout topLayout;

    private Button backButton;

    private View videoTag;

    private View liveTag;

    private TextView videoTabText;

    private TextView liveTabText;

    private View videoDivider;

    private View liveDivider;

    /**
     * While true, every show method returns without replacing the fragment.
     */
    private boolean isStopped;

    /**
     * Read from the intent in handleIntent: 0 opens video, 1 playback, 2 push or live, and 3 or
     * any other value push. The push and live show methods overwrite any value other than 3 with
     * 2.
     */
    private int pushType;

    /**
     * Inspected by onKeyDown to decide what the back key does.
     */
    private Fragment currentFragment;

    /**
     * From the "liveOnly" extra. It hides the video tab, makes the live tab ignore clicks, and
     * makes pushType 2 open the live fragment instead of the push fragment.
     */
    private boolean liveOnly;

    /**
     * For "AlarmBoxAlarm" events, lowers field 2 to at most the device's channel count minus one
     * and rejoins the fields with "::". For example, channel 5 on a 4-channel device becomes 3.
     * Other event types and a null message are left unchanged. The message needs at least four
     * fields and a device found by the id in field 1.
     */
    private void normalizeMsg() {
        if (pushMsg == null) {
            return;
        }
        String[] msgArray = pushMsg.split("::");
        if (msgArray[3].equals("AlarmBoxAlarm")) { // clamp the channel index to the device's channel count
            int deviceId = Integer.parseInt(msgArray[1]);
            int channelNum = Integer.parseInt(msgArray[2]);
            Device device = DeviceManager.instance().getDeviceByID(deviceId);
            if (channelNum >= device.getChannelCount()) {
                msgArray[2] = (device.getChannelCount() - 1) + "";
                pushMsg = StringUtils.join(msgArray, "::");
            }
        }
    }

    /**
     * Must run before handleIntent, because handleIntent and updateTabColors use the views bound
     * here. The back button and both tabs share one listener.
     */
    private void initTitle() {
        topLayout = (RelativeLayout) findViewById(ViewIds.push_top);
        backButton = (Button) findViewById(ViewIds.title_back);
        backButton.setBackgroundResource(DrawableRes2.title_btn_back);
        backButton.setOnClickListener(tabClickListener);
        videoTag = findViewById(ViewIds.tag_video);
        liveTag = findViewById(ViewIds.tag_live);
        videoTag.setOnClickListener(tabClickListener);
        liveTag.setOnClickListener(tabClickListener);
        videoTabText = (TextView) findViewById(ViewIds.tag_video_tv);
        videoDivider = findViewById(ViewIds.devide_line_below_video);
        liveTabText = (TextView) findViewById(ViewIds.tag_live_tv);
        liveDivider = findViewById(ViewIds.devide_line_below_live);
    }

    /**
     * Ignores fast double clicks. Back sets result 100 and finishes with a slide animation, the
     * video tab shows the video fragment, and the live tab shows the push fragment unless liveOnly
     * is set.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (AppVersionUtils.isFastDoubleClick()) {
                return;
            }
            if (backButton == v) {
                setResult(100);
                finish();
                overridePendingTransition(AnimResources.activity_right_back, AnimResources.activity_left_back);
            } else if (videoTag == v) {
                updateTabColors(0);
                showVideoFragment();
            } else if (liveTag == v) {
                if (liveOnly) // 只有实况，不能点
                {
                    return;
                }
                updateTabColors(2);
                showPushFragment();
            }
        }

    };

    /**
     * Maps the "pushTime" index stored in the "dss_config" preferences to the seconds shown after
     * the event: 0→15, 1→30, 2→60, 3→120, 4→300. A missing value (-1) or any other index gives 10.
     */
    private int getPushTimeSeconds() {
        SharedPreferences preferences = getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        int position = preferences.getInt("pushTime", -1);
        int seconds = 10;
        if (position != -1) {
            switch (position) {
                case 0: {
                    seconds = 15;
                }
                    break;
                case 1: {
                    seconds = 30;
                }
                    break;
                case 2: {
                    seconds = 60;
                }
                    break;
                case 3: {
                    seconds = 120;
                }
                    break;
                case 4: {
                    seconds = 300;
                }
                    break;
            }
        }
        return seconds;
    }

    /**
     * Compares the current pixel width with the height. It also stores the display density into
     * ApiRequestManager.screenDensity on every call, whatever the orientation.
     */
    private boolean isLandscape() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int scree_width = metrics.widthPixels;
        int screen_height = metrics.heightPixels;
        ApiRequestManager.screenDensity = metrics.density;
        if (scree_width > screen_height) {
            return true;
        }
        return false;
    }

    /**
     * Builds arguments for the video and playback fragments from a message. It loads the device's
     * channel list, chooses a channel index (message field, linked override, then clamping), and
     * adds the channel id and name, the device name, and a start/end time window. The message
     * needs at least five fields and a numeric device id.
     */
    private Bundle buildFragmentArgs(String msg) {
        Bundle args = new Bundle();
        String[] msgArray = msg.split("::");
        String deviceName = msgArray[0];
        String deviceId = msgArray[1];
        String channelNum = msgArray[2];
        String timeStr = msgArray[4];
        int id = Integer.parseInt(deviceId);
        List<Channel> chns = new ArrayList<Channel>();
        if (id >= 1000000) { // ids from 1000000 up are read from the cloud device tables
            // The cloud row id is the push id minus 1000000, so 1000042 reads row 42. Its channels
            // are then fetched by the device serial number and converted to Channel objects.
            DeviceEntity entity = DeviceDao.getInstance(this, AppManager2.getUserProvider().getUsername(3)).getDeviceById(id - 1000000);
            List<ChannelEntity> list = ChannelDao.getInstance(this, AppManager2.getUserProvider().getUsername(3)).getChannelListBySN(entity.getSN());
            for (ChannelEntity channelEntity : list) {
                chns.add(channelEntity.toChannel());
            }
        } else {
            // Ids below 1000000 take their channels from the local ChannelManager.
            chns = ChannelManager.instance().getNormalChannelsByDid(id);
        }

        // a local alarm may name a channel beyond the available ones
        if ((msgArray[3].equals("AlarmLocal") && msgArray.length <= 10) && (chns.size() - 1 < Integer.valueOf(channelNum))) {
            channelNum = (chns.size() - 1) + "";
        }
        int channelId;
        // Linked channels take precedence. Each linked number is lowered to the last index before
        // being mapped to a channel id. For example, links {1,7} with 4 channels give the ids of
        // channels 1 and 3.
        if (linkChannelNums != null && linkChannelNums.length > 0) {
            channelNum = linkChannelNums[0] + "";
            int[] channelIds = new int[linkChannelNums.length];

            for (int i = 0; i < linkChannelNums.length; i++) {
                int num = linkChannelNums[i];
                if (num > chns.size() - 1) {
                    num = chns.size() - 1;
                }
                channelIds[i] = chns.get(num).getId();
            }
            args.putIntArray("link_Channel_Ids", channelIds);
        }
        // A final clamp covers the case where the message channel was used unchanged; a message
        // channel of 6 with 4 channels becomes 3.
        if (Integer.parseInt(channelNum) > chns.size() - 1) {
            channelNum = (chns.size() - 1) + "";
        }
        Channel ch = chns.get(Integer.parseInt(channelNum));

        // If the list holds a null entry, the name stays null and the id becomes -1.
        String channelName = null;
        if (ch != null) {
            channelId = ch.getId();
            channelName = ch.getName();
        } else {
            channelId = -1;
        }

        args.putInt("channelId", channelId);
        try {
            args.putInt("channelNum", Integer.parseInt(channelNum));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        args.putString("channelName", channelName);
        args.putString("deviceName", deviceName);
        args.putBoolean("isPushEvent", true);
        // set push time ==============
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // If timeStr does not parse, pushTime stays null and no time keys are added, so the
        // fragment gets only channel and device details.
        Date pushTime = null;
        try {
            pushTime = sdf.parse(timeStr);
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        int secs = getPushTimeSeconds();
        if (pushTime != null) {
            // The window starts 10 seconds before the event and ends getPushTimeSeconds after it.
            // For example, an event at 12:00:05 with index 1 gives 11:59:55 to 12:00:35. Year,
            // month and day come from the start time only.
            Date startTime = TimeUtils.addDate(pushTime, Calendar.SECOND, -10);
            Date endTime = TimeUtils.addDate(pushTime, Calendar.SECOND, secs);

            Calendar startCal = TimeUtils.Date2Calendar(startTime);
            Calendar endCal = TimeUtils.Date2Calendar(endTime);
            args.putInt("year", startCal.get(Calendar.YEAR));
            // Calendar.MONTH is zero-based, so adding 1 stores 1–12.
            args.putInt("month", startCal.get(Calendar.MONTH) + 1);
            args.putInt("day", startCal.get(Calendar.DATE));
            args.putInt("startHour", startCal.get(Calendar.HOUR_OF_DAY));
            args.putInt("startMinute", startCal.get(Calendar.MINUTE));
            args.putInt("startSecond", startCal.get(Calendar.SECOND));
            args.putInt("endHour", endCal.get(Calendar.HOUR_OF_DAY));
            args.putInt("endMinute", endCal.get(Calendar.MINUTE));
            args.putInt("endSecond", endCal.get(Calendar.SECOND));
            args.putInt("playbackType", -1);
        }

        return args;
    }

    /**
     * Stores the fragment that onKeyDown checks on the back key. Null makes the back key finish
     * the activity.
     */
    public void setCurrentFragment(Fragment fragment) {
        currentFragment = fragment;
    }

    /**
     * GONE rather than INVISIBLE, so the fragment content takes over the title bar's space.
     */
    public void setTopVisible(boolean visible) {
        if (visible) {
            topLayout.setVisibility(View.VISIBLE);
        } else {
            topLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the video and playback paths, this passes the raw message rather than parsed fields,
     * and passes linked channels under the key "linkChannelNums" instead of channel ids.
     */
    private void showPushFragment() {
        if (isStopped) {
            return;
        }
        updateTabColors(2);
        Bundle args = new Bundle();
        args.putBoolean("isPushEvent", true);
        args.putString("msg", pushMsg);
        // Changes the field itself, so after this call pushType is either 3 or 2 for the rest of
        // the activity.
        if (pushType != 3) {
            pushType = 2;
        }
        args.putInt("pushType", pushType);
        if (linkChannelNums != null && linkChannelNums.length > 0) {
            args.putIntArray("linkChannelNums", linkChannelNums);
        }
        Fragment liveFragment = AppManager2.getFragmentFactory().createPushFragment(args);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replacing removes whichever fragment currently occupies the content container.
        fragmentTransaction.replace(ViewIds.fragment_content, liveFragment);
        fragmentTransaction.commit();
    }

    /**
     * Re-enables sensor rotation before the isStopped check. With any argument, for example
     * showVideoFragment(1), the parsed arguments are discarded and only flag=true and channelId -1
     * are sent. buildFragmentArgs still runs first, so the message must parse even then.
     */
    public void showVideoFragment(int... values) {
        if (!AppManager2.getAppSettings().isOrientationLocked()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        if (isStopped) {
            return;
        }
        setTopVisible(true);
        updateTabColors(0);
        Bundle args = buildFragmentArgs(pushMsg);

        if (values.length != 0) {
            args.clear();
            args.putBoolean("flag", true);
            args.putInt("channelId", -1);
        }

        Fragment videoFragment = AppManager2.getFragmentFactory().createVideoFragment(args);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.fragment_content, videoFragment);
        fragmentTransaction.commit();
    }

    /**
     * Passes tab index 1, which matches neither branch of updateTabColors, so the tab colors keep
     * their previous state.
     */
    private void showPlaybackFragment() {
        if (isStopped) {
            return;
        }
        updateTabColors(1);
        Bundle args = buildFragmentArgs(pushMsg);
        Fragment videoFragment = AppManager2.getFragmentFactory().createPlaybackFragment(args);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.fragment_content, videoFragment);
        fragmentTransaction.commit();
    }

    /**
     * Index 0 highlights the video tab and index 2 the live tab, hiding the other tab's divider.
     * Any other value changes nothing.
     */
    private void updateTabColors(int selectedTHPosition) {
        if (selectedTHPosition == 0) {
            videoTabText.setTextColor(getResources().getColor(ColorRes.color_common_default_main_bg));
            videoDivider.setBackgroundColor(getResources().getColor(ColorRes.color_common_default_main_bg));
            videoDivider.setVisibility(View.VISIBLE);
            liveDivider.setVisibility(View.GONE);
            liveTabText.setTextColor(getResources().getColor(ColorRes.color_common_all_tabbar_text_n));
        } else if (selectedTHPosition == 2) {
            liveTabText.setTextColor(getResources().getColor(ColorRes.color_common_default_main_bg));
            liveDivider.setBackgroundColor(getResources().getColor(ColorRes.color_common_default_main_bg));
            liveDivider.setVisibility(View.VISIBLE);
            videoDivider.setVisibility(View.GONE);
            videoTabText.setTextColor(getResources().getColor(ColorRes.color_common_all_tabbar_text_n));
        }
    }

    /**
     * In landscape with the orientation unlocked, the window goes fullscreen and the title bar is
     * hidden. It then opens the first fragment according to pushType and liveOnly.
     */
    private void handleIntent() {
        boolean isLandscape = isLandscape();
        if (isLandscape && !AppManager2.getAppSettings().isOrientationLocked()) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            topLayout.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        LogHelper.i("info", "pushMsg-" + pushMsg, null);
        // Without a message, pushType stays 0 and only the push fragment is shown, which then
        // rewrites pushType to 2.
        if (pushMsg != null) {
            pushType = intent.getIntExtra("pushType", 0);
            LogHelper.d("blue", "pushType = " + pushType, null);
            liveOnly = intent.getBooleanExtra("liveOnly", false);
            videoTag.setVisibility(liveOnly ? View.GONE : View.VISIBLE);
            switch (pushType) {
                case 1: {
                    showPlaybackFragment();
                }
                    break;
                case 2: {
                    if (liveOnly) // 只有实况
                    {
                        showLiveFragment();
                    } else {
                        showPushFragment();
                    }
                }
                    break;
                case 0: {
                    showVideoFragment();
                }
                    break;
                case 3:
                default:

                {
                    showPushFragment();

                }

                    break;
            }
        } else {
            showPushFragment();
        }
    }

    /**
     * Identical to showPushFragment, including the pushType rewrite, except that the factory
     * creates the live fragment.
     */
    private void showLiveFragment() {
        if (isStopped) {
            return;
        }
        updateTabColors(2);
        Bundle args = new Bundle();
        args.putBoolean("isPushEvent", true);
        args.putString("msg", pushMsg);
        if (pushType != 3) {
            pushType = 2;
        }
        args.putInt("pushType", pushType);
        if (linkChannelNums != null && linkChannelNums.length > 0) {
            args.putIntArray("linkChannelNums", linkChannelNums);
        }
        Fragment liveFragment = AppManager2.getFragmentFactory().createLiveFragment(args);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.fragment_content, liveFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            topLayout.setVisibility(View.GONE);
        } else {
            topLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        setContentView(LayoutIds.events_watch);
        if (!AppManager2.getAppSettings().isOrientationLocked()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        Intent intent = getIntent();
        // Both extras must be read before handleIntent, since buildFragmentArgs and the show
        // methods read these fields.
        linkChannelNums = intent.getIntArrayExtra("linkChannelNums");
        pushMsg = intent.getStringExtra("msg");
        normalizeMsg();

        initTitle();
        handleIntent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogHelper.d("fragement", "pushTabActivity onKeyDown", null);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentFragment == null) {
                setResult(100);
                finish();
                return true;
            } else if (currentFragment instanceof BaseRecordQueryFragment) {
                currentFragment = null;
                showVideoFragment();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Intent intent = new Intent();
            intent.putExtra("start", true);
            intent.setClass(this, CCTVMainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
