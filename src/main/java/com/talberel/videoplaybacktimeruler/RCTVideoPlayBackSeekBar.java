/*
 * Wraps a TimeRulerView in a React Native view: JS props arrive through the setters and are passed
 * on to the ruler, while the ruler's drag, zoom and go-live callbacks become events posted to JS
 * through RulerEventSender. Times cross the bridge as Unix seconds; the view keeps a base date
 * curDate and an offset timeOffset in seconds from it, so the reported time is curDate plus the
 * offset. setStartDate must run before setClipVideoRecords, since clip filtering uses the day it
 * records. isDragging, set by the ruler's touch callbacks, stops incoming progress from moving the
 * ruler while the user drags.
 */
package com.talberel.videoplaybacktimeruler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.talberel.videoplaybacktimeruler.view.TimeRulerView;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.ralrevel.common.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import logging.AppLogger;
import records.ClipRecordBean;

public class RCTVideoPlayBackSeekBar extends RelativeLayout {
    private TimeRulerView timeRulerView;
    private TextView timeTextView;
    private boolean isRangeMode;
    private Date endDate = null;
    private Date curDate;
    //缩放倍率
    private float scale = 1;
    //滑动时间偏移量相对于当前currentDate
    private float timeOffset = 0;
    /**
     * True from the ruler's touch start until release, cancel or go-live, or until the posted
     * end-of-pan or end-of-zoom task runs; while true, setProgress keeps its value but doesn't
     * move the ruler.
     */
    private boolean isDragging = false;
    private boolean isPendingSeek = false;
    private RulerEventSender eventDispatcher;
    /**
     * Day of month of the last setStartDate, and 0 until then; setClipVideoRecords keeps
     * single-day clips only when their start falls on this day.
     */
    private int currentDay = 0;
    /**
     * Last playback position received from JS, in Unix seconds.
     */
    private int progress = 0;
    private String curRecordId = "";
    private boolean isPlayBackByTime = false;
    /**
     * Raw array from JS, kept so setProgress can look up which record contains the current
     * position.
     */
    private ReadableArray clipRecords = null;

    public RCTVideoPlayBackSeekBar(Context context) {
        super(context);
        initView(context);

    }

    public RCTVideoPlayBackSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RCTVideoPlayBackSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view itself, hooks up the ruler listener, and seeds curDate
     * with the end of today so getCurTime and setProgress have a base before JS sets a start date.
     */
    private void initView(Context context) {
        eventDispatcher = RulerEventSender.getInstance();
        View view = LayoutInflater.from(context).inflate(R.layout.video_playback_seekbar_layout, this);
        timeTextView = (TextView) view.findViewById(R.id.play_back_ver_control_time);
        timeRulerView = (TimeRulerView) view.findViewById(R.id.play_back_time_date_ver_seekbar);
        timeRulerView.setOnSeekBarChangeListener(rulerListener);
        setStartDateToToday();
    }

    /**
     * Turns Unix seconds into a Date by appending three zeros to get milliseconds, so 1700000000
     * becomes 1700000000000; formatting and parsing back in the local time zone drops any
     * sub-second part. Returns null if parsing fails.
     */
    private Date timestampToDate(int timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = sdf.format(Long.valueOf(timestamp + "000"));
        Date date = null;
        try {
            date = sdf.parse(formattedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public int getCurTime() {
        // Example: curDate at 1000 s with timeOffset 30.7 gives 1030, and a negative offset such
        // as -20 (a position before curDate) gives 980.
        int curTime = (int) (curDate.getTime() / 1000) + (int) timeOffset;
        return curTime;
    }

    public void setStartDateToToday() {
        Date today = new Date(System.currentTimeMillis());
        // The ruler starts at 23:59:59 of the current local day; currentDay is not changed here.
        today.setHours(23);
        today.setMinutes(59);
        today.setSeconds(59);

        timeRulerView.setStartDate(today);
        curDate = (Date) today.clone();
    }

    public void setBackGroundColor(@ColorInt int backGroundColor) {
        timeRulerView.setBackGroundColor(backGroundColor);
    }

    public void setBackGroundMarginColor(@ColorInt int backGroundMarginColor) {
        timeRulerView.setBackGroundMarginColor(backGroundMarginColor);
    }

    public void setBarEndDate(int timesTamp) {
        Date bEndDate = new Date(timesTamp * 1000L);
        // Hour 24 rolls over in Date's lenient setters, so any timestamp on day D yields 00:00:00
        // of day D+1.
        bEndDate.setHours(24);
        bEndDate.setMinutes(0);
        bEndDate.setSeconds(0);
        timeRulerView.setEndDate(bEndDate);
    }

    public void setClipVideoRecords(ReadableArray data) {
        clipRecords = data;
        AppLogger.Logger.log("RCTVideoPlayBackSeekBar", "setClipVideoRecords: ");

        // The array is stored before this check, so setProgress still uses it; an empty array
        // leaves the ruler's records as they were.
        if (data == null || data.size() == 0) {
            AppLogger.Logger.log("RCTVideoPlayBackSeekBar", "setClipVideoRecords data is empty");
            return;
        }
        ArrayList<ClipRecordBean> recordBeans = new ArrayList<>();
        // Walks from last to first, so the ruler gets the records in reverse of the JS order.
        // Missing or null fields fall back to -1, "normal" or an empty string.
        for (int i = data.size() - 1; i >= 0; i--) {
            ReadableMap item = data.getMap(i);
            int startTime = item.hasKey("startTime") && !item.isNull("startTime") ? item.getInt("startTime") : -1;
            int endTime = item.hasKey("endTime") && !item.isNull("endTime") ? item.getInt("endTime") : -1;
            String type = item.hasKey("type") && !item.isNull("type") ? item.getString("type") : "normal";
            String recordId = item.hasKey("recordId") && !item.isNull("recordId") ? item.getString("recordId") : "";
            String recordRegionId = item.hasKey("recordRegionId") && !item.isNull("recordRegionId") ? item.getString("recordRegionId") : "";
            if (item.hasKey("thumbUrl") && !item.isNull("thumbUrl")) {
                String thumbUrl = item.getString("thumbUrl");
                // Records without both times, or whose start is not before their end, are dropped.
                if (startTime != -1 && endTime != -1 && startTime < endTime) {
                    try {
                        Date startDate = timestampToDate(startTime);
                        Date endDate = timestampToDate(endTime);
                        // getDate compares only the day of month, so a record counts as cross-day
                        // when its start and end fall on different day numbers.
                        if (startDate != null && endDate != null && startDate.getDate() != endDate.getDate()) {
                            if (startDate.getDate() != currentDay) {
                                //开始时间与当前天不一致,则将开始时间固定为结束时间当天的0点整
                                startDate.setYear(endDate.getYear());
                                startDate.setMonth(endDate.getMonth());
                                startDate.setDate(endDate.getDate());
                                startDate.setHours(0);
                                startDate.setMinutes(0);
                                startDate.setSeconds(0);
                            } else {
                                //结束时间与当前天不一致,则将结束时间固定为开始时间当天的23:59:59
                                endDate.setYear(startDate.getYear());
                                endDate.setMonth(startDate.getMonth());
                                endDate.setDate(startDate.getDate());
                                endDate.setHours(23);
                                endDate.setMinutes(59);
                                endDate.setSeconds(59);
                            }
                            // The duration passed is still endTime minus startTime from the input,
                            // not the clamped span; the flag is true for any type other than
                            // "normal".
                            recordBeans.add(new ClipRecordBean(startDate, endDate, endTime - startTime, !"normal".equals(type), null, thumbUrl, false, recordId, recordRegionId, null, null));
                        } else if (startDate != null && endDate != null && startDate.getDate() == currentDay) {
                            recordBeans.add(new ClipRecordBean(startDate, endDate, endTime - startTime, !"normal".equals(type), null, thumbUrl, false, recordId, recordRegionId, null, null));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Same handling as the thumbnail branch above, except the thumbnail argument is
                // null for cross-day records and an empty string for same-day ones.
                if (startTime != -1 && endTime != -1 && startTime < endTime) {
                    Date startDate = timestampToDate(startTime);
                    Date endDate = timestampToDate(endTime);
                    if (startDate != null && endDate != null && startDate.getDate() != endDate.getDate()) {
                        if (startDate.getDate() != currentDay) {
                            //开始时间与当前天不一致,则将开始时间固定为结束时间当天的0点整
                            startDate.setYear(endDate.getYear());
                            startDate.setMonth(endDate.getMonth());
                            startDate.setDate(endDate.getDate());
                            startDate.setHours(0);
                            startDate.setMinutes(0);
                            startDate.setSeconds(0);
                        } else {
                            //结束时间与当前天不一致,则将结束时间固定为开始时间当天的23:59:59
                            endDate.setYear(startDate.getYear());
                            endDate.setMonth(startDate.getMonth());
                            endDate.setDate(startDate.getDate());
                            endDate.setHours(23);
                            endDate.setMinutes(59);
                            endDate.setSeconds(59);
                        }
                        recordBeans.add(new ClipRecordBean(startDate, endDate, endTime - startTime, !"normal".equals(type), null, null, false, recordId, recordRegionId, null, null));
                    } else if (startDate != null && endDate != null && startDate.getDate() == currentDay) {
                        recordBeans.add(new ClipRecordBean(startDate, endDate, endTime - startTime, !"normal".equals(type), null, "", false, recordId, recordRegionId, null, null));
                    }
                }
            }
        }
        AppLogger.Logger.log("RCTVideoPlayBackSeekBar", "addRecordBeans size: " + recordBeans.size());
        // If nothing survived filtering the ruler is not called, so it keeps whatever records it
        // had before.
        if (recordBeans.size() > 0) {
            timeRulerView.setClipVideoRecords(recordBeans);
        }
    }

    public void setCurRecordId(String recordId) {
        curRecordId = recordId;
        timeRulerView.setCurRecordId(curRecordId);
    }

    public void setDateTextColor(@ColorInt int dateTextColor) {
        timeRulerView.setDateTextColor(dateTextColor);
    }

    public void setDateTextSize(float dateTextSize) {
        timeRulerView.setDateTextSize((int) dateTextSize);
    }


    public void setEndDate(int endTimeStamp) {
        Date endDate = new Date(endTimeStamp * 1000L);
        // The field keeps a clone while the ruler receives the original Date.
        this.endDate = (Date) endDate.clone();
        timeRulerView.setEndDate(endDate);
    }

    public void setFillBgColor(String fillBgColor) {
        timeRulerView.setFillBgColor(fillBgColor);
    }

    public void setFillColor(@ColorInt int fillColor) {
        timeRulerView.setFillColor(fillColor);
    }

    public void setFillGroundMarginColor(@ColorInt int fillGroundMarginColor) {
        timeRulerView.setFillGroundMarginColor(fillGroundMarginColor);
    }

    public void setIsCloud(boolean isCloud) {
        timeRulerView.setIsCloud(isCloud);
    }

    public void setIsPlayBackByTime(boolean isPlayBackByTime) {
        this.isPlayBackByTime = isPlayBackByTime;
    }

    public void setIsShowNavBar(boolean isShowNavBar) {
        timeRulerView.setIsShowNavBar(isShowNavBar);
    }

    /**
     * Horizontal mode hides the separate time label and lays the ruler out horizontally; vertical
     * mode shows the label again.
     */
    public void setOrientation(boolean isHor) {
        if (isHor) {
            timeTextView.setVisibility(View.GONE);
            timeRulerView.setHorizontalMode(true);
            timeRulerView.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            timeTextView.setVisibility(View.VISIBLE);
            timeRulerView.setHorizontalMode(false);
            timeRulerView.setOrientation(LinearLayout.VERTICAL);
        }
    }

    public void setPlayStatus(int status) {
        timeRulerView.setPlayStatus(status);
    }

    public void setProgress(int progress) {
        //SeekBar的进度值当前时间戳
        this.progress = progress;
        if (!isDragging) {//没有拖动
            // progress is in Unix seconds, so this is its distance from curDate: with curDate at T
            // (23:59:59), a progress of T-3600 gives -3600, one hour before curDate.
            timeOffset = (int) (progress - curDate.getTime() / 1000);//计算相对于当前时间的偏移量
            timeRulerView.setProgress(timeOffset);
        }

        // The record lookup below runs only in play-by-time mode and only after records have been
        // set; unlike the ruler update, it also runs while dragging.
        if (!isPlayBackByTime) return;
        if (clipRecords == null) return;

        //判断progress是否在clipRecords中的某个区间内
        for (int i = 0; i < clipRecords.size(); i++) {
            ReadableMap item = clipRecords.getMap(i);
            int startTime = item.hasKey("startTime") && !item.isNull("startTime") ? item.getInt("startTime") : -1;
            int endTime = item.hasKey("endTime") && !item.isNull("endTime") ? item.getInt("endTime") : -1;
            String recordId = item.hasKey("recordId") && !item.isNull("recordId") ? item.getString("recordId") : "";
            // A progress of 0 never matches; the first record whose inclusive range contains the
            // position wins, and the loop stops there.
            if (this.progress != 0 && startTime != -1 && endTime != -1 && this.progress >= startTime && this.progress <= endTime) {
                if (recordId != curRecordId) {
                    curRecordId = recordId;
                    timeRulerView.setCurRecordId(curRecordId);
                }
                break;
            }
        }
    }

    public void setRange(boolean isRange) {
        isRangeMode = isRange;
    }

    public void setScale(float scale) {
        timeRulerView.setScale(scale);
    }

    public void setScaleTextColor(@ColorInt int scaleTextColor) {
        timeRulerView.setScaleTextColrt(scaleTextColor);
    }

    public void setScaleTextSize(float scaleTextSize) {
        timeRulerView.setScaleTextSize((int) scaleTextSize);
    }

    public void setShowLive(boolean isHideLive) {
        timeRulerView.setShowLive(isHideLive);
    }

    /**
     * Sets the ruler origin, the base for timeOffset, and currentDay; call it before
     * setClipVideoRecords so clip filtering uses the right day.
     */
    public void setStartDate(int startTimeStamp) {
        Date startDate = new Date(startTimeStamp * 1000L);
        timeRulerView.setStartDate(startDate);
        curDate = (Date) startDate.clone();
        currentDay = startDate.getDate();
        AppLogger.Logger.log("RCTVideoPlayBackSeekBar", "setStartDate mCurrentDay: " + currentDay);
    }

    public void setTimeTextColor(@ColorInt int timeTextColor) {
        timeTextView.setTextColor(timeTextColor);
        // Also sets the ruler's date text color, and the next method its size, so whichever of
        // these and setDateTextColor/setDateTextSize runs last decides how the ruler's date text
        // looks.
        timeRulerView.setDateTextColor(timeTextColor);
    }

    public void setTimeTextSize(float timeTextSize) {
        timeTextView.setTextSize(timeTextSize);
        timeRulerView.setDateTextSize((int) timeTextSize);
    }

    /**
     * Maps ruler gestures onto isDragging and onto events posted to JS, each carrying a time in
     * Unix seconds.
     */
    TimeRulerView.OnSeekBarChangeListener rulerListener = new TimeRulerView.OnSeekBarChangeListener() {
        @Override
        public void onTrackingCancelled() {
            isDragging = false;
        }

        @Override
        public void onTrackingReleased() {
            isDragging = false;
        }

        @Override
        public void onGotoLive() {
            AppLogger.Logger.log("RCTVideoPlayBackSeekBar", "onGotoLive: ");
            isDragging = false;
            // getCurTime is read when the posted task runs, not when it is posted.
            UiThreadUtil.runOnUiThread(() -> {
                //发送事件到RN
                eventDispatcher.postCommand(RCTVideoPlayBackSeekBar.this, "gotoLive", getCurTime());
            });
            // isDragging was cleared just above, so the ruler position is reset here.
            resetRulerIfIdle();
        }

        @Override
        public void onProgressChanged(TimeRulerView timeRulerView, float curTime, float endTime, int scale) {
        }

        @Override
        public void onStartTracking(TimeRulerView timeRulerView, float startX, float startY, int downY) {
            isDragging = true;
        }

        @Override
        public void onStopTracking(TimeRulerView timeRulerView, long time, int scale) {
            // Stored as the new timeOffset, and sent unchanged as the panDidEnd value rather than
            // through getCurTime.
            timeOffset = time;
            AppLogger.Logger.log("30847onStopTracking:", time + "");
            UiThreadUtil.runOnUiThread(() -> {
                //发送事件到RN
                eventDispatcher.postCommand(RCTVideoPlayBackSeekBar.this, "panDidEnd", (int) time);
                // isDragging is cleared only when this posted task runs, so setProgress cannot
                // move the ruler until the event has been sent.
                isDragging = false;
            });
        }

        @Override
        public void onChangeTime(TimeRulerView timeRulerView, String dateStr, float msgTimestamp, int scale) {
            AppLogger.Logger.log("30847onChangeTime:", msgTimestamp + "");
            // Sends getCurTime, which uses the timeOffset last set by setProgress or
            // onStopTracking.
            UiThreadUtil.runOnUiThread(() -> {
                //发送事件到RN
                eventDispatcher.postCommand(RCTVideoPlayBackSeekBar.this, "actioning", getCurTime());
            });
        }

        @Override
        public void onStopZoom(TimeRulerView timeRulerView, float scale, int radius) {
            AppLogger.Logger.log("30847onStopZoom:", scale + "");
            // Kept in the view's own scale field; the value sent to JS is still the time from
            // getCurTime, not the scale.
            RCTVideoPlayBackSeekBar.this.scale = scale;
            UiThreadUtil.runOnUiThread(() -> {
                //发送事件到RN
                eventDispatcher.postCommand(RCTVideoPlayBackSeekBar.this, "pinchDidEnd", getCurTime());
                isDragging = false;
            });
        }
    };

    /**
     * Leaves the ruler where it is while a drag is in progress.
     */
    private void resetRulerIfIdle() {
        if (!isDragging) {
            timeRulerView.resetPosition();
        }
    }

}
