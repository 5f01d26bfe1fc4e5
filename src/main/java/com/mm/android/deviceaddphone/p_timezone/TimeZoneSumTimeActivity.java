/*
 * Edits a summer-time start and end, each set with a date picker and a 24-hour time picker, and
 * returns both as formatted strings. SummerTimePresenter drives the screen. initData gives it the
 * intent and both date pickers, then calls clearDate. The presenter answers through the
 * DateTimeView callbacks: showDateTime wires the "from" pickers to fromDateText, and showStartTime
 * wires the "to" pickers to toDateText. Saving hands both label texts to saveDateRange, and
 * showTimeSyncDone returns them as "beginSumTime" and "endSumTime" with RESULT_OK. Each callback
 * touches one fixed view: showTimeZone sets the from label, showDateText the to label, showMinute
 * the from picker panel and showHourOfDay the to panel.
 */
package com.mm.android.deviceaddphone.p_timezone;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import app.adddevice.contract.DateTimeView;
import app.adddevice.contract.DatePickPresenter;
import app.deviceadd.presenter.SummerTimePresenter;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeZoneSumTimeActivity<T extends DatePickPresenter> extends BaseMvpActivity<T>
        implements DateTimeView, View.OnClickListener {
    private TextView fromDateText;
    private RelativeLayout fromDateLayout;
    private TextView toDateText;
    private RelativeLayout toDateLayout;
    private LinearLayout fromDateTimeLayout;
    private LinearLayout toDateTimeLayout;
    private DatePicker fromDatePicker;
    private TimePicker fromTimePicker;
    private DatePicker toDatePicker;
    private TimePicker toTimePicker;

    /**
     * Uses pickers bound in initView, so initView must run before initData calls this.
     */
    private void setupPickers() {
        ((DatePickPresenter) mPresenter).onDateChanged(fromDatePicker);
        ((DatePickPresenter) mPresenter).onDateChanged(toDatePicker);

        // Both time pickers show hours 0–23 with no AM/PM, matching the hour values the presenter
        // passes to showDateTime and showStartTime.
        fromTimePicker.setIs24HourView(Boolean.valueOf(true));
        toTimePicker.setIs24HourView(Boolean.valueOf(true));
    }

    @Override
    protected void initData() {
        DatePickPresenter presenter = (DatePickPresenter) mPresenter;

        presenter.dispatchIntentData(getIntent());
        setupPickers();

        presenter.clearDate();
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_settings_summer_time_phone);
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = (T) new SummerTimePresenter<>(this);
    }

    @Override
    protected void initView() {
        fromDateText = findViewById(ViewIds.summer_time_from_date);
        toDateText = (TextView) findViewById(ViewIds.summer_time_to_date);

        TextView tvCenter = findViewById(ViewIds.title_center);
        tvCenter.setText(StringResourceIds.cloud_add_device_summer_time);
        ImageView mImgBack = findViewById(ViewIds.title_left_image);
        mImgBack.setBackgroundResource(DrawableRes2.title_btn_back);
        mImgBack.setOnClickListener(this);
        ImageView mImgSave = findViewById(ViewIds.title_right_image);
        mImgSave.setBackgroundResource(DrawableRes2.title_save_btn);
        // It shows the save icon, which onClick routes to saveDateRange.
        mImgSave.setVisibility(View.VISIBLE);
        mImgSave.setOnClickListener(this);

        fromDateLayout = findViewById(ViewIds.summer_time_from_layout);
        fromDateLayout.setOnClickListener(this);
        toDateLayout = findViewById(ViewIds.summer_time_to_layout);
        toDateLayout.setOnClickListener(this);

        fromDateTimeLayout = findViewById(ViewIds.from_date_time_Layout);
        toDateTimeLayout = findViewById(ViewIds.to_date_time_Layout);
        fromDatePicker = findViewById(ViewIds.from_date_picker);
        fromTimePicker = findViewById(ViewIds.from_time_picker);
        toDatePicker = findViewById(ViewIds.to_date_picker);
        toTimePicker = findViewById(ViewIds.to_time_picker);
    }

    @Override
    public void onClick(View v) {
        // Save sends the current text of both labels, not the picker values, to saveDateRange.
        // Tapping the from row passes mode 0 to setPickerMode and tapping the to row passes mode
        // 1.
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            finish();
        } else if (id == ViewIds.title_right_image) {
            ((DatePickPresenter) mPresenter).saveDateRange(fromDateText.getText().toString(), toDateText.getText().toString());
        } else if (id == ViewIds.summer_time_from_layout) {
            ((DatePickPresenter) mPresenter).setPickerMode(0);
        } else if (id == ViewIds.summer_time_to_layout) {
            ((DatePickPresenter) mPresenter).setPickerMode(1);
        }
    }

    @Override
    public void showDateTime(final SimpleDateFormat format, final Date date, int year, int month, int dayOfMonth, int hour, int minute) {
        // The month - 1 means the presenter passes a 1-based month while DatePicker takes 0–11.
        // For example, month 3 becomes 2 in the picker.
        fromDatePicker.init(year, month - 1, dayOfMonth, new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Only month (0-based, as Date.setMonth also expects) and day are copied into the
                // shared Date, so its year stays as given. The result is reformatted and written
                // to the from label through showTimeZone.
                date.setMonth(monthOfYear);
                date.setDate(dayOfMonth);
                String datestr = format.format(date);
                showTimeZone(datestr);
            }

        });
        fromTimePicker.setCurrentHour(hour);
        fromTimePicker.setCurrentMinute(minute);
        fromTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hour, int min) {
                // Writes into the same Date object as the date listener above, so date and time
                // edits build up in one value that is reformatted after each change.
                date.setHours(hour);
                date.setMinutes(min);
                String datestr = format.format(date);
                showTimeZone(datestr);
            }

        });
    }

    @Override
    public void showStartTime(final SimpleDateFormat format, final Date date, int year, int month, int dayOfMonth, int hour, int minute) {
        // Mirrors showDateTime for the to pickers, with the same month - 1 shift. Its listeners
        // share this call's Date and write the to label through showDateText.
        toDatePicker.init(year, month - 1, dayOfMonth, new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                date.setMonth(monthOfYear);
                date.setDate(dayOfMonth);
                String datestr = format.format(date);
                showDateText(datestr);
            }

        });

        toTimePicker.setCurrentHour(hour);
        toTimePicker.setCurrentMinute(minute);
        toTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hour, int min) {
                date.setHours(hour);
                date.setMinutes(min);
                String datestr = format.format(date);
                showDateText(datestr);
            }

        });
    }

    @Override
    public void showTimeZone(String timeZone) {
        fromDateText.setText(timeZone);
    }

    @Override
    public void showDateText(String dateText) {
        toDateText.setText(dateText);
    }

    @Override
    public void showTimeSyncDone() {
        Intent intent = new Intent();
        // Returns the label texts as last written, whether by a picker listener or by the
        // presenter through showTimeZone and showDateText.
        intent.putExtra("beginSumTime", fromDateText.getText().toString());
        intent.putExtra("endSumTime", toDateText.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showHourOfDay(int visibility) {
        toDateTimeLayout.setVisibility(visibility);
    }

    @Override
    public void showMinute(int visibility) {
        fromDateTimeLayout.setVisibility(visibility);
    }
}
