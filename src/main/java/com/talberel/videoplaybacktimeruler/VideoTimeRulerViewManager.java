/*
 * Adapts RCTVideoPlayBackSeekBar for use from JavaScript. createViewInstance builds the bar and
 * tells it whether the system navigation bar is visible. The annotated setters then push incoming
 * values into the bar, turning colour strings into ints with parseJSColor. getCommandsMap
 * publishes EnumCommands so that receiveCommand can turn an id back into an entry, and the
 * exported constants declare the onRCTRecordTimeRulerView event and the touch-event names. The
 * start and end values that setRange stores for each bar are read by setZeroTime, so the order
 * in which those two values arrive decides which start date the bar ends up with.
 */
package com.talberel.videoplaybacktimeruler;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

import java.util.Map;
import java.util.WeakHashMap;

import util.DeviceInfoStore;

@com.facebook.react.module.annotations.ReactModule(name = VideoTimeRulerViewManager.REACT_NAME)
public class VideoTimeRulerViewManager extends ViewGroupManager<RCTVideoPlayBackSeekBar> {
    protected static final String REACT_NAME = "RCTRecordTimeRulerView";

    public static final int COMMOND_SHOW_LIVE = 1;
    public static final String COMMOND_SHOW_LIVE_NAME = "showLive";

    /**
     * Holds only the most recently created bar and is cleared in onDropViewInstance, so with
     * several bars on screen it refers to the last one created.
     */
    private RCTVideoPlayBackSeekBar mVideoPlaybackSeekBar;

    /**
     * Keeps the last array given to setDataWithArray; no other code in this class reads it.
     */
    public ReadableArray mRecordData = null;
    //开始时间
    public int start = 0;
    //结束时间
    public int end = 0;
    // start and end of the last range given to each bar
    private final Map<RCTVideoPlayBackSeekBar, int[]> mRanges = new WeakHashMap<>();


    /**
     * 获取导航栏的高度
     */
    private int getNavBarHeight() {
        // Looks up the platform's navigation_bar_height dimension. A resource id of 0 means the
        // lookup failed, so the height falls back to 0 instead of reading an invalid id.
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        int height;
        if (0 != resourceId) {
            height = resources.getDimensionPixelSize(resourceId);
        } else {
            height = 0;
        }
        return height;
    }

    /**
     * 获取屏幕的真实高度
     */
    private int getRealHeight(Activity activity) {
        // getRealSize gives the full display height including system bars, which isShowNavBar
        // compares against the visible frame plus both bar heights.
        WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        return point.y;
    }

    /**
     * 获取状态栏的高度
     */
    private int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 判断NavigationBar是否显示
     */
    private boolean isShowNavBar(Activity activity) {
        // The decor view fills rect with the visible frame. If the window or its decor cannot be
        // reached, the catch reports the bar as hidden.
        Rect rect = new Rect();
        try {
            //Decor View是Window 的最顶层View
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        } catch (Exception e) {
            return false;
        }
        // The bar counts as shown only on an exact match. With a real height of 2400, a status bar
        // of 80 and a navigation bar of 130, only a visible height of 2190 returns true. A hidden
        // bar that leaves 2320 visible returns false.
        return rect.height() == getRealHeight(activity) - getStatusBarHeight() - getNavBarHeight();

    }

    /**
     * Parse a color specified as a String. Accepted formats are:
     * - #RRGGBBAA
     * - #RRGGBB
     */
    private int parseJSColor(String color) {
        // Only strings starting with '#' are accepted. The digits are parsed as a long, so eight
        // hex digits fit without overflowing a signed int.
        if (color.charAt(0) == '#') {
            long color_value = Long.parseLong(color.substring(1), 16);
            // Seven characters means #RRGGBB, and OR-ing in 0xff000000 makes the colour opaque:
            // #102030 becomes 0xFF102030.
            if (color.length() == 7) {
                // Set the alpha value
                color_value |= 0x00000000ff000000;
            } else if (color.length() != 9) {
                // Other lengths are rejected here. Non-hex digits have already failed in parseLong
                // with a NumberFormatException, which is itself an IllegalArgumentException.
                throw new IllegalArgumentException("Unknown color");
            } else {
                // Move the trailing alpha byte to the front (RRGGBBAA -> AARRGGBB)
                long alpha = (color_value & 0xff) << 24;
                // For #10203080 the parsed value is 0x10203080. alpha becomes 0x80000000 and rgb
                // becomes 0x102030, giving 0x80102030.
                long rgb = (color_value & ~0xffL) >> 8;

                color_value = alpha | rgb;
            }
            // The cast keeps the low 32 bits, the ARGB int that the bar's colour setters receive.
            return (int) color_value;
        }
        throw new IllegalArgumentException("Unknown color");
    }

    @Override
    @NonNull
    public String getName() {
        return REACT_NAME;
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        // Each EnumCommands entry is registered under its name with its ordinal as the id.
        // receiveCommand maps that id back with getCommandById, so reordering the enum changes
        // every command id.
        com.facebook.react.common.MapBuilder.Builder builder = com.facebook.react.common.MapBuilder.builder();
        for (EnumCommands command : EnumCommands.values()) {
            builder.put(command.getName(), command.ordinal());
        }
        return builder.build();
    }

    @Override
    @NonNull
    protected RCTVideoPlayBackSeekBar createViewInstance(@NonNull ThemedReactContext reactContext) {
        // The navigation-bar flag is computed once, at creation, from the activity current at that
        // moment.
        mVideoPlaybackSeekBar = new RCTVideoPlayBackSeekBar(reactContext);
        mVideoPlaybackSeekBar.setIsShowNavBar(isShowNavBar(reactContext.getCurrentActivity()));
        return mVideoPlaybackSeekBar;
    }

    @Override
    public void onDropViewInstance(RCTVideoPlayBackSeekBar view) {
        // Drops the stored reference before the base class releases the view, so the field does
        // not keep a discarded bar.
        mVideoPlaybackSeekBar = null;
        super.onDropViewInstance(view);
    }


    @com.facebook.react.uimanager.annotations.ReactProp(name = "showLive")
    public void setActionLive(RCTVideoPlayBackSeekBar videoPlaybackSeekBar, boolean show) {
        videoPlaybackSeekBar.setShowLive(show);
    }

    @com.facebook.react.uimanager.annotations.ReactProp(name = "curRecordId")
    public void setCurRecordId(RCTVideoPlayBackSeekBar videoPlaybackSeekBar, String recId) {
        videoPlaybackSeekBar.setCurRecordId(recId);
    }

    @com.facebook.react.uimanager.annotations.ReactProp(name = "curValue")
    public void setCurValue(RCTVideoPlayBackSeekBar videoPlaybackSeekBar, int curValue) {
        // Zero and negative values are ignored, so a value of 0 can never reset the bar's
        // progress.
        if (curValue > 0) {
            videoPlaybackSeekBar.setProgress(curValue);
        }
    }

    @com.facebook.react.uimanager.annotations.ReactProp(name = "recordData")
    public void setDataWithArray(RCTVideoPlayBackSeekBar videoPlaybackSeekBar, ReadableArray recordDatas) {
        mRecordData = recordDatas;
        videoPlaybackSeekBar.setClipVideoRecords(recordDatas);
    }

    @com.facebook.react.uimanager.annotations.ReactProp(name = "deviceInfo")
    public void setDeviceInfo(RCTVideoPlayBackSeekBar videoPlaybackSeekBar, ReadableMap deviceInfo) {
        // These values go to the static DeviceInfoStore, not to the bar, so they are shared across
        // bars. Each key is copied only when present and non-null, and keys that are missing or
        // null leave earlier values in place.
        if (deviceInfo == null) {
            return;
        }
        if (deviceInfo.hasKey("deviceId") && !deviceInfo.isNull("deviceId")) {
            DeviceInfoStore.setDeviceId(deviceInfo.getString("deviceId"));
        }
        if (deviceInfo.hasKey("ability") && !deviceInfo.isNull("ability")) {
            DeviceInfoStore.setAbility(deviceInfo.getString("ability"));
        }
        if (deviceInfo.hasKey("devLoginPassword") && !deviceInfo.isNull("devLoginPassword")) {
            DeviceInfoStore.setDevLoginPassword(deviceInfo.getString("devLoginPassword"));
        }
    }

    @com.facebook.react.uimanager.annotations.ReactProp(name = "isCloud")
    public void setIsCloudSource(RCTVideoPlayBackSeekBar videoPlaybackSeekBar, boolean isCloudSource) {
        videoPlaybackSeekBar.setIsCloud(isCloudSource);
    }

    @com.facebook.react.uimanager.annotations.ReactProp(name = "isPlayBackByTime")
    public void setIsPlayBackByTime(RCTVideoPlayBackSeekBar videoPlaybackSeekBar, boolean isPlayBackByTime) {
        videoPlaybackSeekBar.setIsPlayBackByTime(isPlayBackByTime);
    }

    @com.facebook.react.uimanager.annotations.ReactProp(name = "playStatus")
    public void setPlayStatus(RCTVideoPlayBackSeekBar videoPlaybackSeekBar, int playStatus) {
        videoPlaybackSeekBar.setPlayStatus(playStatus);
    }

    @com.facebook.react.uimanager.annotations.ReactProp(name = "range")
    public void setRange(RCTVideoPlayBackSeekBar videoPlaybackSeekBar, ReadableArray date) {
        // Both ends are stored in the fields even when they are not applied. The bar only enters
        // range mode when end > start. For [100, 50] nothing reaches the bar, and setZeroTime then
        // sees end <= start and may set the start date itself.
        if (date != null) {
            start = date.getInt(0);
            end = date.getInt(1);
            mRanges.put(videoPlaybackSeekBar, new int[]{start, end});
            if (end > start) {
                videoPlaybackSeekBar.setRange(true);
                videoPlaybackSeekBar.setStartDate(start);
                videoPlaybackSeekBar.setEndDate(end);
            }
        }
    }

    @com.facebook.react.uimanager.annotations.ReactProp(name = "timeShaftStyle")
    public void setShaftStyle(RCTVideoPlayBackSeekBar videoPlaybackSeekBar, ReadableMap style) {
        if (style == null) {
            return;
        }
        // Each group (date, time and scale) is applied only when its map is present and non-null.
        // Inside a group, keys are checked only with hasKey.
        if (style.hasKey("date") && !style.isNull("date")) {
            ReadableMap date = style.getMap("date");
            if (date.hasKey("dateColor")) {
                videoPlaybackSeekBar.setDateTextColor(parseJSColor(date.getString("dateColor")));
            }
            if (date.hasKey("dateFont")) {
                // dateFont sets both the date and the time text size. The time block runs
                // afterwards, so a timeFont value overrides it for time text.
                float dateFontSize = date.getInt("dateFont");
                videoPlaybackSeekBar.setDateTextSize(dateFontSize);
                videoPlaybackSeekBar.setTimeTextSize(dateFontSize);
            }
        }
        if (style.hasKey("time") && !style.isNull("time")) {
            ReadableMap time = style.getMap("time");
            if (time.hasKey("timeColor")) {
                videoPlaybackSeekBar.setTimeTextColor(parseJSColor(time.getString("timeColor")));
            }
            if (time.hasKey("timeFont")) {
                videoPlaybackSeekBar.setTimeTextSize(time.getInt("timeFont"));
            }
        }
        if (style.hasKey("scale") && !style.isNull("scale")) {
            ReadableMap scale = style.getMap("scale");
            if (scale.hasKey("scaleColor")) {
                videoPlaybackSeekBar.setScaleTextColor(parseJSColor(scale.getString("scaleColor")));
            }
            if (scale.hasKey("scaleFont")) {
                videoPlaybackSeekBar.setScaleTextSize(scale.getInt("scaleFont"));
            }
        }
        // One background string feeds four setters. setFillBgColor receives the raw string and the
        // other three receive the parsed int.
        if (style.hasKey("background") && !style.isNull("background")) {
            String backgroundColor = style.getString("background");
            videoPlaybackSeekBar.setFillBgColor(backgroundColor);
            videoPlaybackSeekBar.setBackGroundColor(parseJSColor(backgroundColor));
            videoPlaybackSeekBar.setBackGroundMarginColor(parseJSColor(backgroundColor));
            videoPlaybackSeekBar.setFillGroundMarginColor(parseJSColor(backgroundColor));
        }
        if (style.hasKey("defaultSegColor")) {
            videoPlaybackSeekBar.setFillColor(parseJSColor(style.getString("defaultSegColor")));
        }
        if (style.hasKey("isPortrait")) {
            videoPlaybackSeekBar.setOrientation(style.getBoolean("isPortrait"));
        }
    }


    @com.facebook.react.uimanager.annotations.ReactProp(name = "zeroTime")
    public void setZeroTime(RCTVideoPlayBackSeekBar videoPlaybackSeekBar, int time) {
        // The zero time always becomes the bar's end date. It becomes the start date only when it
        // is positive and no valid range is stored for this bar. If zeroTime arrives before range,
        // no range is stored yet, so the start date is set here and later replaced when setRange
        // applies a valid range.
        videoPlaybackSeekBar.setBarEndDate(time);
        int[] range = mRanges.get(videoPlaybackSeekBar);
        if (time > 0 && (range == null || range[1] <= range[0])) {
            videoPlaybackSeekBar.setStartDate(time);
        }
    }

    @ReactMethod
    public void setShowLive(RCTVideoPlayBackSeekBar videoPlaybackSeekBar, boolean show) {
        videoPlaybackSeekBar.setShowLive(show);
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        com.facebook.react.common.MapBuilder.Builder builder = com.facebook.react.common.MapBuilder.builder();
        // The event name registered here must match the one RulerEventSender uses when it
        // dispatches, or the events will not reach a handler.
        builder.put("onRCTRecordTimeRulerView", com.facebook.react.common.MapBuilder.of("registrationName", "onRCTRecordTimeRulerView"));
        return builder.build();
    }


    @Override
    public Map<String, Object> getExportedViewConstants() {
        com.facebook.react.common.MapBuilder.Builder builder = com.facebook.react.common.MapBuilder.builder();
        com.facebook.react.common.MapBuilder.Builder touchBuilder = com.facebook.react.common.MapBuilder.builder();
        // Each EnumTouchEvent's string form is used as both key and value inside the Cmds map, so
        // the names are available as constants.
        CmdEventConstants.EnumTouchEvent[] touchEvents = CmdEventConstants.EnumTouchEvent.values();
        for (CmdEventConstants.EnumTouchEvent touchEvent : touchEvents) {
            touchBuilder.put(touchEvent.toString(), touchEvent.toString());
        }
        builder.put("Cmds", touchBuilder.build());
        return builder.build();
    }


    @Override
    public void receiveCommand(RCTVideoPlayBackSeekBar root,
                               int commandId,
                               ReadableArray args) {
        // The base implementation runs first. The command id is the ordinal published by
        // getCommandsMap.
        super.receiveCommand(root, commandId, args);
        EnumCommands commands = EnumCommands.getCommandById(commandId);
        switch (commands) {
            case CMD_SET_SHOW_LIVE:
                if (args != null) {
                    // The first argument is the show flag. A null args array leaves the bar
                    // unchanged.
                    boolean showLive = args.getBoolean(0);
                    root.setShowLive(showLive);
                }
                break;
            default:
                break;
        }
    }
}
