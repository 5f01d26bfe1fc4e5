/*
 * Edits one phone-notification entry of an alarm device: the phone number, which event groups send
 * SMS, whether alarms also place a call, the SMS format with an optional Contact ID account and
 * periodic test, the repeat count, a filter time and a stop-call switch. The presenter built in
 * initPresenter gets this activity as its SmsSettingView, receives the launching intent in
 * initData, and fills the form through the show* callbacks. ImageView toggles keep their on/off
 * state in View.isSelected(). Text views hold picker labels that onClick reads back and converts
 * when Save is tapped. onSaveDone then returns an OK result to the caller.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.contract.SmsSettingPresenter;
import app.contract.SmsSettingView;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPhoneEditPresenter;
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceTextMapper;
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog;
import com.mm.android.mobilecommon.entity.arc.SMSMode;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.utils.WordInputFilter;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.StepView;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

import java.util.ArrayList;
import java.util.List;

public class ArcPhoneManageAddActivity<T extends SmsSettingPresenter> extends BaseMvpActivity<T> implements View.OnClickListener, SmsSettingView {
    /**
     * Phone number field; its trimmed text must be non-empty before Save sends anything.
     */
    private ClearPasswordEditText phoneNameEdit;
    private ImageView alarmCheck;
    private ImageView errorCheck;
    private ImageView operateCheck;
    /**
     * Toggle for placing a call on alarm events; at save time it fills the linkage policy list,
     * and its state also decides whether alarmPhoneLayout shows.
     */
    private ImageView phoneAlarmCheck;
    private ImageView filterCheck;
    private ImageView stopCallSwitch;
    /**
     * Holds the repeat count as text, taken from picker values 1 to 10; onClick parses it back to
     * an int at save time.
     */
    private TextView repeatCountText;
    /**
     * Filter-time stepper; its getEditTextNum() value is sent on save, and showSmsOptions only
     * ever sets it to a value from 1 to 60.
     */
    private StepView stepView;
    /**
     * Format row whose right-hand text is the localized format name; the save path and
     * updateSmsFormat compare against that displayed text, not against a device key.
     */
    private DHBasicTextView smsFormatView;
    private ClearPasswordEditText contactIdEdit;
    private ImageView periodicTestSwitch;
    private DHBasicTextView periodicPeriodView;
    /**
     * Shown only when the device caps support call linkage and phoneAlarmCheck is selected.
     */
    private View alarmPhoneLayout;
    /**
     * Visible exactly while filterCheck is selected.
     */
    private View filterTimeLayout;

    @Override
    protected void initData() {
        ((SmsSettingPresenter) this.mPresenter).dispatchIntentData(getIntent());
    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.activity_arc_phone_manage_add);
    }

    /**
     * Both constructor arguments are this activity, which implements SmsSettingView, so the
     * presenter can call back into the show* methods and onSaveDone below.
     */
    @Override
    protected void initPresenter() {
        this.mPresenter = (T) new ArcPhoneEditPresenter<>(this, this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(ViewIds.title_center)).setText(StringResourceIds.phone_manage);
        ImageView leftImageView = (ImageView) findViewById(ViewIds.title_left_image);
        leftImageView.setImageResource(DrawableRes2.title_btn_back);
        leftImageView.setOnClickListener(this);
        TextView rightTextView = (TextView) findViewById(ViewIds.title_right_text);
        rightTextView.setText(StringResourceIds.common_save);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setOnClickListener(this);

        this.alarmPhoneLayout = findViewById(ViewIds.layout_alarm_phone);
        this.filterTimeLayout = findViewById(ViewIds.layout_filter_time);

        // Phone number: digits and '+' only
        this.phoneNameEdit = findViewById(ViewIds.phone_name);
        // LengthFilter caps the number at 15 characters on top of the character filter.
        this.phoneNameEdit.setFilters(new InputFilter[]{new WordInputFilter("[^0-9\\+]"), new InputFilter.LengthFilter(15)});
        this.alarmCheck = findViewById(ViewIds.phone_manage_alarm_check);
        this.alarmCheck.setOnClickListener(this);
        this.errorCheck = findViewById(ViewIds.phone_manage_error_check);
        this.errorCheck.setOnClickListener(this);
        this.operateCheck = findViewById(ViewIds.phone_manage_operate_check);
        this.operateCheck.setOnClickListener(this);
        this.phoneAlarmCheck = findViewById(ViewIds.phone_manage_phone_alarm_check);
        this.phoneAlarmCheck.setOnClickListener(this);
        this.filterCheck = findViewById(ViewIds.iv_phone_filter);
        this.filterCheck.setOnClickListener(this);
        // Starts with filtering off, so the filter-time row stays hidden until showSmsOptions or a
        // tap turns it on.
        this.filterCheck.setSelected(false);
        updateFilterTimeLayout(this.filterCheck);
        this.stopCallSwitch = findViewById(ViewIds.iv_disaram_stop_call_switch);
        this.stopCallSwitch.setOnClickListener(this);
        this.stopCallSwitch.setSelected(false);

        this.repeatCountText = findViewById(ViewIds.tv_repeat_count);
        this.repeatCountText.setOnClickListener(this);
        // Default repeat count until showSmsOptions supplies the stored one; it matches the
        // fallback used when parsing fails at save.
        this.repeatCountText.setText("8");

        this.stepView = findViewById(ViewIds.step_view);
        // Default filter time, used until showSmsOptions overrides it.
        this.stepView.setCurrentValue(2);
        TextView filterMins = findViewById(ViewIds.tv_filter_time);
        StringBuilder filterText = new StringBuilder();
        // Appends the localized minutes unit in parentheses after whatever label text the layout
        // already holds, so the label reads as the label followed by (unit).
        filterMins.append(filterText.append("(").append(getString(StringResourceIds.common_mins)).append(")").toString());

        this.smsFormatView = findViewById(ViewIds.dh_basic_sms_send);
        this.smsFormatView.setOnClickListener(this);
        // Contact ID account: four hex-like characters
        this.contactIdEdit = findViewById(ViewIds.contact_id);
        // Caps the account at 4 characters; since onClick rejects fewer than 4 when the Contact ID
        // format is chosen, that format needs exactly 4.
        this.contactIdEdit.setFilters(new InputFilter[]{new WordInputFilter("[^0-9B-F]"), new InputFilter.LengthFilter(4)});
        this.periodicTestSwitch = findViewById(ViewIds.schedule_time_test_enable);
        this.periodicTestSwitch.setOnClickListener(this);
        this.periodicPeriodView = findViewById(ViewIds.schedule_time_test_period);
        this.periodicPeriodView.setOnClickListener(this);
    }

    @Override
    public void showSmsEnabled(boolean enabled) {
        // Sets the call-on-alarm toggle, then re-evaluates whether the linked layout may show.
        this.phoneAlarmCheck.setSelected(enabled);
        updateAlarmPhoneLayout(this.phoneAlarmCheck);
    }

    /**
     * Hides alarmPhoneLayout when the device caps have no mobile features, no call-linkage
     * features, or report Support as false; otherwise its visibility follows the given toggle's
     * selected state. Example: Support true with the toggle selected gives VISIBLE, and with it
     * cleared gives GONE.
     */
    private void updateAlarmPhoneLayout(View view) {
        DeviceCaps.SupMobileFeatures mobileFeatures = ((SmsSettingPresenter) this.mPresenter).getDeviceCaps().getSupMobileFeatures();
        int visibilityValue = View.GONE;
        if (mobileFeatures == null
                || ((SmsSettingPresenter) this.mPresenter).getDeviceCaps().getSupMobileFeatures().SupCallLinkagePolicyFeatures == null
                || !((SmsSettingPresenter) this.mPresenter).getDeviceCaps().getSupMobileFeatures().SupCallLinkagePolicyFeatures.Support) {
            this.alarmPhoneLayout.setVisibility(View.GONE);
        } else {
            View view2 = this.alarmPhoneLayout;
            if (view.isSelected()) {
                visibilityValue = View.VISIBLE;
            }
            view2.setVisibility(visibilityValue);
        }
    }

    private void updateFilterTimeLayout(View view) {
        this.filterTimeLayout.setVisibility(view.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSmsNumber(String mobileNum) {
        this.phoneNameEdit.setText(mobileNum);
    }

    @Override
    public void showAlarmSwitches(boolean isAlarm, boolean isOperate, boolean isWarning) {
        this.alarmCheck.setSelected(isAlarm);
        this.errorCheck.setSelected(isOperate);
        this.operateCheck.setSelected(isWarning);
    }

    /**
     * Handles every clickable view by id; toggles only flip their selected state, while Save
     * validates the form and then gathers every control into one saveSmsConfig call.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        String rightTvViewText;
        if (i == ViewIds.title_left_image) {
            finish();
        } else if (i == ViewIds.title_right_text) {
            // Save stops with a toast when the trimmed phone number is empty; nothing is sent to
            // the presenter.
            if (TextUtils.isEmpty(this.phoneNameEdit.getText().toString().trim())) {
                showToastInfo(StringResourceIds.mobile_common_bec_user_get_user_not_exist, 0);
                return;
            }
            String mSmsFormat = this.smsFormatView.getRightTvView().getText().toString();
            // The 4-character account check applies only when the displayed format equals the
            // localized Contact ID name; with any other format a short or empty account passes.
            if (this.contactIdEdit.getText().toString().trim().length() < 4
                    && TextUtils.equals(mSmsFormat, getResources().getString(StringResourceIds.contact_id))) {
                showToastInfo(StringResourceIds.input_contract_id_tip, 0);
            } else {
                // Each selected event toggle adds its group name to the SMS policy; an empty list
                // is sent when none is selected.
                List<String> msgPolicy = new ArrayList();
                if (this.alarmCheck.isSelected()) {
                    msgPolicy.add("AlarmEvents");
                }
                if (this.errorCheck.isSelected()) {
                    msgPolicy.add("SystemEvents");
                }
                if (this.operateCheck.isSelected()) {
                    msgPolicy.add("OperationEvents");
                }
                // Call linkage holds at most the alarm group, and only when phoneAlarmCheck is
                // selected.
                List<String> linkagePolicy = new ArrayList();
                if (this.phoneAlarmCheck.isSelected()) {
                    linkagePolicy.add("AlarmEvents");
                }
                SMSMode smsMode = new SMSMode();
                DeviceTextMapper deviceTextMapper = DeviceTextMapper.INSTANCE;
                // The format and the period are both read from their displayed labels and turned
                // back into device values through DeviceTextMapper.
                smsMode.setSMSType(deviceTextMapper.toSmsTypeKey(this, mSmsFormat));
                smsMode.setAcct(this.contactIdEdit.getText().toString().trim());
                smsMode.setPeriodicTest(this.periodicTestSwitch.isSelected());
                smsMode.setPeriodicTime(deviceTextMapper.toPeriodMinutes(this.periodicPeriodView.getRightTvView().getText().toString()));
                // Falls back to 8 when the repeat count text is not a number
                int mRepeatCount = 8;
                try {
                    mRepeatCount = Integer.parseInt(this.repeatCountText.getText().toString());
                } catch (Exception e) {
                }
                ((SmsSettingPresenter) this.mPresenter).saveSmsConfig(this.phoneNameEdit.getText().toString().trim(), msgPolicy, linkagePolicy, smsMode, mRepeatCount, this.filterCheck.isSelected(), this.stepView.getEditTextNum(), this.stopCallSwitch.isSelected());
            }
        } else if (i == ViewIds.phone_manage_alarm_check) {
            // Event toggles only flip state here; their values are read when Save is tapped.
            view.setSelected(!view.isSelected());
        } else if (i == ViewIds.phone_manage_error_check) {
            view.setSelected(!view.isSelected());
        } else if (i == ViewIds.phone_manage_operate_check) {
            view.setSelected(!view.isSelected());
        } else if (i == ViewIds.phone_manage_phone_alarm_check) {
            view.setSelected(!view.isSelected());
            // Re-checks visibility, because the toggle alone does not show the layout when the
            // caps lack call linkage.
            updateAlarmPhoneLayout(view);
        } else if (i == ViewIds.tv_repeat_count) {
            showRepeatCountPicker(this.repeatCountText.getText().toString());
        } else if (i == ViewIds.iv_phone_filter) {
            view.setSelected(!view.isSelected());
            updateFilterTimeLayout(view);
        } else if (i == ViewIds.iv_disaram_stop_call_switch) {
            view.setSelected(!view.isSelected());
        } else if (i == ViewIds.dh_basic_sms_send) {
            TextView smsFormatTextView = this.smsFormatView.getRightTvView();
            // Opens the format picker only if the row exposes its right-hand text view, passing
            // the current label so it can be preselected.
            if (smsFormatTextView != null) {
                rightTvViewText = smsFormatTextView.getText().toString();
                showSmsFormatPicker(rightTvViewText);
            }
        } else if (i == ViewIds.schedule_time_test_period) {
            TextView periodTextView = this.periodicPeriodView.getRightTvView();
            if (periodTextView != null) {
                rightTvViewText = periodTextView.getText().toString();
                showReportingCyclePicker(rightTvViewText);
            }
        } else if (i == ViewIds.schedule_time_test_enable) {
            this.periodicTestSwitch.setSelected(!this.periodicTestSwitch.isSelected());
            // The period row is shown only while periodic testing is enabled.
            updatePeriodicTestPeriod(this.periodicTestSwitch.isSelected());
        }
    }

    private void updatePeriodicTestPeriod(boolean isSelected) {
        if (isSelected) {
            this.periodicPeriodView.setVisibility(View.VISIBLE);
        } else {
            this.periodicPeriodView.setVisibility(View.GONE);
        }
    }

    /**
     * Offers repeat counts 1 to 10 as strings and preselects the one equal to content; a value
     * with no match leaves index 0, the first entry. Example: content "8" selects index 7.
     */
    private void showRepeatCountPicker(String content) {
        ArrayList<String> list = new ArrayList();
        for (int i = 1; i <= 10; i++) {
            list.add(String.valueOf(i));
        }
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            String option = list.get(i);
            if (TextUtils.equals(content, option)) {
                index = i;
            }
        }
        final SingleWheelPickerDialog dialog = SingleWheelPickerDialog.newInstance(getResources().getString(StringResourceIds.alarm_phone_repeat_count), "", list, index);
        dialog.setConfirmButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed first; the chosen value is applied only when
                // isFastDoubleClick returns false.
                if (!UIUtils.isFastDoubleClick()) {
                    int selectedIndex = dialog.getCurrentSelectedIndex();
                    String selectedValue = list.get(selectedIndex);
                    repeatCountText.setText(selectedValue);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "RepeatCountDialog");
    }

    /**
     * Lists only the formats that SupSMSFormat in the device caps contains, text first and then
     * Contact ID; if neither is present, no dialog opens.
     */
    private void showSmsFormatPicker(String content) {
        final ArrayList<String> list = new ArrayList();
        if (((SmsSettingPresenter) this.mPresenter).getDeviceCaps().getSupMobileFeatures().SupSMSFormat.contains("TXT")) {
            list.add(getResources().getString(StringResourceIds.text));
        }
        if (((SmsSettingPresenter) this.mPresenter).getDeviceCaps().getSupMobileFeatures().SupSMSFormat.contains("ContactID")) {
            list.add(getResources().getString(StringResourceIds.contact_id));
        }
        if (list.size() != 0) {
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                String option = list.get(i);
                if (TextUtils.equals(content, option)) {
                    index = i;
                }
            }
            final SingleWheelPickerDialog dialog = SingleWheelPickerDialog.newInstance(getResources().getString(StringResourceIds.sms_sending_format), "", list, index);
            dialog.setConfirmButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (!UIUtils.isFastDoubleClick()) {
                        int selectedIndex = dialog.getCurrentSelectedIndex();
                        String selectedValue = list.get(selectedIndex);
                        // Goes through updateSmsFormat so that choosing Contact ID also shows the
                        // account section.
                        updateSmsFormat(selectedValue);
                    }
                }
            });
            dialog.show(getSupportFragmentManager(), "SingleWheelPickerDialog");
        }
    }

    /**
     * Fixed reporting periods from 30 minutes to 72 hours; the chosen label is stored as displayed
     * and converted by DeviceTextMapper.toPeriodMinutes on save.
     */
    private void showReportingCyclePicker(String content) {
        ArrayList<String> list = new ArrayList();
        list.add("30min");
        list.add("1h");
        list.add("2h");
        list.add("3h");
        list.add("4h");
        list.add("6h");
        list.add("12h");
        list.add("18h");
        list.add("24h");
        list.add("36h");
        list.add("48h");
        list.add("72h");
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            String option = list.get(i);
            if (TextUtils.equals(content, option)) {
                index = i;
            }
        }
        final SingleWheelPickerDialog dialog = SingleWheelPickerDialog.newInstance(getResources().getString(StringResourceIds.regular_reporting_cycle), "", list, index);
        dialog.setConfirmButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!UIUtils.isFastDoubleClick()) {
                    int selectedIndex = dialog.getCurrentSelectedIndex();
                    String selectedValue = list.get(selectedIndex);
                    periodicPeriodView.setRightTvViewText(selectedValue);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "SingleWheelPickerDialog");
    }

    @Override
    public void showSmsMode(SMSMode smsMode) {
        // Converts the stored type key to its localized name first, because every later format
        // check compares displayed text; the period is likewise shown as text from toPeriodText.
        String smsType = DeviceTextMapper.INSTANCE.getSmsTypeName(this, smsMode.getSMSType());
        this.smsFormatView.setRightTvViewText(smsType);
        this.contactIdEdit.setText(smsMode.getAcct());
        this.periodicTestSwitch.setSelected(smsMode.getPeriodicTest());
        updatePeriodicTestPeriod(smsMode.getPeriodicTest());
        this.periodicPeriodView.setRightTvViewText(DeviceTextMapper.INSTANCE.toPeriodText(smsMode.getPeriodicTime()));
        // Applies the Contact ID section visibility for the loaded format.
        updateSmsFormat(smsType);
    }

    /**
     * Also makes the format row visible; ll_sms_layout appears only when the label equals the
     * localized Contact ID name.
     */
    private void updateSmsFormat(String smsType) {
        this.smsFormatView.setVisibility(View.VISIBLE);
        this.smsFormatView.setRightTvViewText(smsType);
        if (TextUtils.equals(smsType, getResources().getString(StringResourceIds.contact_id))) {
            findViewById(ViewIds.ll_sms_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(ViewIds.ll_sms_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void showSmsOptions(int repeatCount, boolean filter, int filterTime, boolean enableSwitch) {
        this.repeatCountText.setText(String.valueOf(repeatCount));
        this.filterCheck.setSelected(filter);
        updateFilterTimeLayout(this.filterCheck);
        // Out-of-range filter times fall back to 1 rather than being clamped: 0 and 90 both give
        // 1, while 30 is kept.
        if (filterTime < 1 || filterTime > 60) {
            this.stepView.setCurrentValue(1);
        } else {
            this.stepView.setCurrentValue(filterTime);
        }
        this.stopCallSwitch.setSelected(enableSwitch);
    }

    @Override
    public void onSaveDone() {
        Intent intent = new Intent();
        intent.putExtra("addSuccess", true);
        // The caller gets addSuccess=true with RESULT_OK just before this screen closes.
        setResult(RESULT_OK, intent);
        finish();
    }
}
