/*
 * Lets the user set a start and end time of day and the repeat weekdays for one schedule entry,
 * then hands the result back through EventBus instead of an activity result. onCreate finds the
 * views and wires the weekday row before it reads the launching bundle, because initData writes
 * into the time labels and the weekday row. Start and end are held in four int fields that the two
 * time labels mirror. Both the picker callbacks and the save action require the end to be strictly
 * later than the start on the same day. Weekdays come back from WeekdayChooseActivity under
 * request code 101 and are kept in usefulDays until save.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talberel.huadesign.picker.internal.OnPickerCancelListener;
import com.talberel.huadesign.picker.internal.OnTimeSelectedListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mm.android.devicemodule.devicemanager_phone.bean.DetectWeekTimeBean;
import com.mm.android.devicemodule.devicemanager_phone.utils.RepeatDayFormatter;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.CommonTitle;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import events.AddDeviceMenuItem;
import events.ResponseConverter;

public class ScheduleTimeSettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView endTimeView;
    private TextView startTimeView;
    private CommonTitle titleBar;
    private CommonItemView weekItem;
    /**
     * Weekday values returned by WeekdayChooseActivity; stays null until that screen returns a
     * result, and is passed on as-is when saving.
     */
    private ArrayList<Integer> usefulDays;
    private int endHour;
    private int endMinute;
    private int startHour;
    private int startMinute;
    /**
     * Weekday index given by the launcher under "week_position"; defaults to 0 when absent, and is
     * forwarded both to the weekday chooser and to the add event.
     */
    private int weekPosition;
    private HashMap<String, ArrayList<DetectWeekTimeBean>> allDetectTimeMap;
    /**
     * Chooses which event saveResult posts: AddDeviceMenuItem when true, ResponseConverter when
     * false, which is the default when "add_new_item" is absent.
     */
    private boolean addNew;
    //编辑条目送入的位置
    private int position;


    /**
     * Left-pads to two digits so the labels keep the "HH:mm" shape, e.g. 7 gives "07" and 12 gives
     * "12".
     */
    private String padTwoDigits(int value) {
        if (value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

    /**
     * Start and end get the same minute, so the range is not yet valid, and saving before either
     * end is changed shows the restriction toast.
     */
    private void setCurrentTime() {
        //这里就是简单的设定一个当前的时间
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String time = format.format(new Date());
        applyTimeRange(time + " - " + time);
    }

    /**
     * Expects "HH:mm - HH:mm" and shows each half in its label unchanged; e.g. "08:30 - 17:05"
     * gives start 8:30 and end 17:05. Input without " - " or ":" throws
     * ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
     */
    private void applyTimeRange(String selectedTime) {
        String[] parts = selectedTime.split(" - ");
        String[] startParts = parts[0].split(":");
        String[] endParts = parts[1].split(":");

        startHour = Integer.valueOf(startParts[0]);
        startMinute = Integer.valueOf(startParts[1]);
        endHour = Integer.valueOf(endParts[0]);
        endMinute = Integer.valueOf(endParts[1]);

        startTimeView.setText(parts[0]);
        endTimeView.setText(parts[1]);
    }

    /**
     * Re-checks the whole range because it can still be equal after setCurrentTime or an incoming
     * "time" value; on failure the screen stays open after the toast.
     */
    private void saveResult() {
        if (!isTimeRangeValid()) {
            showToast(StringResourceIds.pb_time_restrict, 0);
            return;
        }
        // Locale.US keeps the digits ASCII whatever the device locale; e.g. 8, 5, 17, 0 becomes
        // "08:05 - 17:00", the same shape that applyTimeRange parses.
        String time = String.format(
                Locale.US,
                "%02d:%02d - %02d:%02d",
                (Object) startHour,
                (Object) startMinute,
                (Object) endHour,
                (Object) endMinute
        );
        if (addNew) {
            //新增的场景
            EventBus.getDefault().post(new AddDeviceMenuItem(weekPosition, time, usefulDays));
        } else {
            //编辑的场景
            EventBus.getDefault().post(new ResponseConverter(position, time, usefulDays));
        }

        // The result travels only through the posted event, so the activity finishes without
        // calling setResult.
        finish();
    }


    private void bindEvent() {
        //选择星期按钮
        weekItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The chooser receives the full schedule map and a max_num of 6 so that it can
                // check the choice against the other entries.
                Intent intent = new Intent();
                intent.setClass(
                        ScheduleTimeSettingActivity.this,
                        WeekdayChooseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("all_detect_time_map", allDetectTimeMap);
                bundle.putBoolean("judge_less_than_max_num", true);
                bundle.putBoolean("more_type_keep_week", true);
                bundle.putInt("max_num", 6);
                // Weekdays that were already picked are sent with type 2 so the chooser starts
                // from them; otherwise only weekPosition is sent, under "index", with type 3.
                if (usefulDays != null && usefulDays.size() > 0) {
                    bundle.putIntegerArrayList("usefulDays", usefulDays);
                    bundle.putInt("currentWeek", weekPosition);
                    bundle.putInt("type", 2);
                } else {
                    bundle.putInt("index", weekPosition);
                    bundle.putInt("type", 3);
                }

                intent.putExtras(bundle);

                // Request code 101 is the one onActivityResult handles.
                goToActivityForResult(intent, 101);
            }
        });
    }

    /**
     * Shows a bottom-sheet hour and minute picker for one end of the range; starttime selects
     * which end is edited.
     */
    private void showTimePicker(boolean starttime) {
        //底部弹出的时分选择框
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setDismissWithAnimation(true);
        // The picker opens at the stored hour and minute for that end, on today's date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        if (starttime) {
            calendar.set(Calendar.HOUR_OF_DAY, startHour);
            calendar.set(Calendar.MINUTE, startMinute);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, endHour);
            calendar.set(Calendar.MINUTE, endMinute);
        }
        String title = "";
        if (starttime) {
            title = getString(StringResourceIds.pb_start_time);
        } else {
            title = getString(StringResourceIds.pb_end_time);
        }

        View picketWrapView = timepicker.TimePickerView.Companion.builder(ScheduleTimeSettingActivity.this)
                .setMode(2) // 模式
                .setDefaultTime(calendar.getTimeInMillis()) // 默认时间
                .setOnTimeSelectedListener(new OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(String s) {
                        dialog.dismiss();
                        LogUtil.d("blue", "select time = " + s);
                        // The selected string is split on ":" into hour and minute.
                        String[] tims = s.split(":");
                        int hour = Integer.parseInt(tims[0]);
                        int sg = Integer.parseInt(tims[1]);
                        // A new value is kept only if the end stays strictly after the start; e.g.
                        // with the end at 10:00, picking a start of 10:00 or 10:15 shows the toast
                        // and the old start stays.
                        if (starttime) {
                            if (isEndAfterStart(hour, sg, endHour, endMinute)) {
                                startHour = hour;
                                startMinute = sg;
                                startTimeView.setText(padTwoDigits(hour) + ":" + padTwoDigits(sg));
                            } else {
                                showToast(StringResourceIds.pb_time_restrict, 0);
                            }
                        } else {
                            if (isEndAfterStart(startHour, startMinute, hour, sg)) {
                                endHour = hour;
                                endMinute = sg;
                                endTimeView.setText(padTwoDigits(hour) + ":" + padTwoDigits(sg));
                            } else {
                                showToast(StringResourceIds.pb_time_restrict, 0);
                            }
                        }
                    }
                }).setOnCancelListener(new OnPickerCancelListener() { // 取消监听
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                }).setTitle(title) // 标题
                .setConfirmText(getString(StringResourceIds.mobile_common_confirm)) // 确认文案
                .setCancelText(getString(StringResourceIds.common_cancel)) // 取消文案
                .build(); // 开始构建

        dialog.setContentView(picketWrapView);
        dialog.show();
    }

    /**
     * Applies the same rule as isEndAfterStart to the stored fields; e.g. 09:50 to 10:10 gives
     * hourDiff 1 and passes, 10:30 to 10:10 gives minuteDiff -20 and fails, and equal times fail.
     */
    private boolean isTimeRangeValid() {
        int hourDiff = endHour - startHour;
        int minuteDiff = endMinute - startMinute;
        return hourDiff > 0 || (hourDiff == 0 && minuteDiff > 0);
    }

    /**
     * The parameters shadow the fields, so only the passed values are compared, which lets the
     * picker test a candidate before it is stored.
     */
    private boolean isEndAfterStart(int startHour, int startMinute, int endHour, int endMinute) {
        int hourDiff = endHour - startHour;
        return hourDiff > 0 || (hourDiff == 0 && (endMinute - startMinute) > 0);
    }


    @SuppressWarnings("unchecked")
    private void initData() {
        // A missing bundle, a missing "time" key or an empty "time" value all fall back to the
        // current time; every other key is optional and leaves its field at its default.
        Bundle bundle = getBundle();
        if (bundle != null && bundle.containsKey("time")) {
            String oldTime = bundle.getString("time");
            if (StringUtils.notNullNorEmpty(oldTime)) {
                applyTimeRange(oldTime);
            } else {
                setCurrentTime();  //设定当前时间
            }
        } else {
            setCurrentTime();  //设定当前时间
        }

        if (bundle != null && bundle.containsKey("all_detect_time_map")) {
            allDetectTimeMap = (HashMap<String, ArrayList<DetectWeekTimeBean>>) bundle.getSerializable("all_detect_time_map");
        }

        if (bundle != null && bundle.containsKey("add_new_item")) {
            addNew = bundle.getBoolean("add_new_item");
        }
        if (bundle != null && bundle.containsKey("Position")) {
            position = bundle.getInt("Position");
        }

        // The weekday row text is set only when "week_position" is given; otherwise the row keeps
        // its layout content.
        if (bundle != null && bundle.containsKey("week_position")) {
            weekPosition = bundle.getInt("week_position");
            weekItem.showRightContent(RepeatDayFormatter.getDayName(ScheduleTimeSettingActivity.this, weekPosition));
        }

    }

    private void initTitle() {
        titleBar.setTitleLeft(DrawableRes2.mobile_common_title_back);
        titleBar.setTitleTextCenter(StringResourceIds.device_setting_privacy_time_section);
        titleBar.setTitleRight(StringResourceIds.common_save);
        titleBar.setTextColorRight(ColorRes.mobile_common_title_right_btn_color_selector);
        titleBar.setOnTitleClickListener(new CommonTitle.OnTitleClickListener() {
            @Override
            public void onCommonTitleClick(int index) {
                //0:左侧返回 2:右侧保存
                switch (index) {
                    case 0:
                        finish();
                        break;
                    case 2:
                        saveResult();
                        break;
                }
            }
        });
    }


    private void initView() {

        titleBar = findViewById(ViewIds.title);
        initTitle();
        //将布局和xml文件绑定
        weekItem = findViewById(ViewIds.rl_reset);
        startTimeView = findViewById(ViewIds.tv_start_time);
        startTimeView.setOnClickListener(this);
        endTimeView = findViewById(ViewIds.tv_end_time);
        endTimeView.setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled result or null data leaves usefulDays and the row text untouched.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                //重置星期解果返回
                case 101:
                    // usefulDays is replaced even when the returned list is null or empty, but the
                    // row text is then left as it was, so it still shows the previous choice.
                    usefulDays = data.getIntegerArrayListExtra("usefulDays");
                    if (usefulDays != null && usefulDays.size() > 0) {
                        StringBuilder daysTheWeek = new StringBuilder();
                        // Joins the day names with single spaces and no trailing space, e.g. two
                        // returned values give "nameA nameB".
                        for (int i = 0; i < usefulDays.size(); i++) {
                            String dayOfWeek = RepeatDayFormatter.getDayName(ScheduleTimeSettingActivity.this, usefulDays.get(i));
                            if (i == usefulDays.size() - 1) {
                                daysTheWeek.append(dayOfWeek);
                            } else {
                                daysTheWeek.append(dayOfWeek + " ");
                            }
                        }

                        String daysOfList = daysTheWeek.toString();
                        weekItem.showRightContent(daysOfList);
                    }
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.tv_start_time) {
            //展示时间选择的弹窗
            showTimePicker(true);
        } else if (v.getId() == ViewIds.tv_end_time) {
            //展示时间选择的弹窗
            showTimePicker(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_schedule_detect_time_setting);
        // Order matters: initData writes into views that initView looks up, and bindEvent needs
        // weekItem to be set.
        initView();
        bindEvent();
        initData();

    }
}
