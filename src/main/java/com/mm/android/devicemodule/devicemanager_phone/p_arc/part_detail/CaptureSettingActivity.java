/*
 * Edits an alarm part's capture settings: the snapshot count, the alarm trigger interval, the
 * resolution with its picture count and, for one model, the transmission mode. The ArcPartInfo
 * from the launch bundle fills the rows, and each row opens a wheel picker. Confirming a picker
 * calls an apply method that updates the row text, the string mirror field and that same
 * ArcPartInfo object in place. Save hands the changed object to the presenter, and showActionDone
 * broadcasts it over EventBus before the screen closes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartCaptureSettingPresenter;
import com.mm.android.mobilecommon.dialog.ArcDoubleWheelPickerDialog;
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog;
import com.mm.android.mobilecommon.dialog.alert.AlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;
import com.mm.android.mobilecommon.utils.UIUtils;

import java.util.ArrayList;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import app.contract.SimpleActionView;

import org.greenrobot.eventbus.EventBus;

public class CaptureSettingActivity extends AbstractMultiPresenterActivity implements View.OnClickListener, SimpleActionView {

    /**
     * The only presenter call on this screen is saveCaptureSetting, made from the title's save
     * button.
     */
    @InjectPresenter
    ArcPartCaptureSettingPresenter mArcPartCaptureSettingPresenter;

    private ArcPartInfo arcPartInfo;

    /**
     * String mirrors of the current values, in the same text form as the picker items, so each
     * picker can find its entry to preselect by string equality; initData replaces these defaults
     * before any picker can open.
     */
    private String snapshotTimes = "0";
    private String triggerInterval = "10s";
    private String resolution = "1280x960";
    private String snapshotNumber = "6";

    /**
     * Stays empty unless the transmission row is shown and the part reports code 0 or 1; while it
     * is empty, the transmission picker opens on its first entry.
     */
    private String transmissionValue = "";

    private AlarmPartEntity alarmPart;
    private DeviceEntity device;

    private TextView captureTimeText;
    private TextView triggerIntervalText;
    private TextView imageQualityText;
    private TextView transmissionText;


    @Override
    protected void initBundle() {
        // All three keys are read without null checks: device and alarmPart supply the login and
        // serial for saving, and arcPartInfo is used directly in initData and initView.
        Bundle bundle = getBundle();
        device = (DeviceEntity) bundle.getSerializable("device");
        alarmPart = (AlarmPartEntity) bundle.getSerializable("device_part");
        arcPartInfo = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
    }

    @Override
    protected void initData() {
        // initTitle looks up the title views, so the content view must already be set when this
        // runs.
        initTitle();
        snapshotTimes = String.valueOf(arcPartInfo.getSnapshotTimes());
        // The interval is stored in seconds and gets an s suffix here, so 30 becomes "30s", which
        // matches the picker item with that text.
        triggerInterval = arcPartInfo.getTriggerAlarmInterval() + "s";
        resolution = arcPartInfo.getSnapshotResolutionName();
        snapshotNumber = String.valueOf(arcPartInfo.getSnapshotNumber());
    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.activity_capture_setting);
    }

    @Override
    protected void initView() {
        RelativeLayout captureTimeLayout = (RelativeLayout) findViewById(ViewIds.arc_part_ll_capture_time);
        RelativeLayout triggerIntervalLayout = (RelativeLayout) findViewById(ViewIds.arc_part_ll_trigger_interval);
        RelativeLayout imageQualityLayout = (RelativeLayout) findViewById(ViewIds.arc_part_ll_image_quality_number);
        RelativeLayout transmissionLayout = (RelativeLayout) findViewById(ViewIds.arc_part_ll_capture_transmission);

        captureTimeLayout.setOnClickListener(this);
        triggerIntervalLayout.setOnClickListener(this);
        imageQualityLayout.setOnClickListener(this);
        transmissionLayout.setOnClickListener(this);

        captureTimeText = (TextView) findViewById(ViewIds.arc_part_tv_capture_time_value);
        triggerIntervalText = (TextView) findViewById(ViewIds.arc_part_tv_trigger_interval);
        imageQualityText = (TextView) findViewById(ViewIds.arc_part_tv_image_quality_number);
        transmissionText = (TextView) findViewById(ViewIds.arc_part_tv_capture_transmission_value);
        // Rows show the values straight from arcPartInfo; the image quality row joins resolution
        // and count, so 1280x960 and 6 give "1280x960 - 6".
        captureTimeText.setText(String.valueOf(arcPartInfo.getSnapshotTimes()));
        triggerIntervalText.setText(arcPartInfo.getTriggerAlarmInterval() + "s");
        imageQualityText.setText(arcPartInfo.getSnapshotResolutionName() + " - " + arcPartInfo.getSnapshotNumber());

        // The transmission row is made visible only for this one model; for any other model the
        // row keeps its layout visibility and transmissionValue stays empty.
        if (TextUtils.equals(arcPartInfo.getModel(), "ARD2251E-W2")) {
            transmissionLayout.setVisibility(View.VISIBLE);
            // Codes 0 and 1 map to the two labels the transmission picker offers; any other code
            // leaves the text empty.
            if (arcPartInfo.getTransmission() == 0) {
                transmissionValue = getString(StringResourceIds.zone_state_unknown);
            } else if (arcPartInfo.getTransmission() == 1) {
                transmissionValue =  getString(StringResourceIds.transmission_quick);
            }
            transmissionText.setText(transmissionValue);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Save sends the ArcPartInfo that the apply methods have already changed in place, along
        // with the device login and the part serial; nothing reaches the presenter until this
        // button is pressed.
        if (id == ViewIds.title_right_text) {//save
            mArcPartCaptureSettingPresenter.saveCaptureSetting(device.getSN(), device.getUserName(), device.getRealPwd(),
                    alarmPart.getSn(), arcPartInfo);

        } else if (id == ViewIds.title_left_image) {
            finish();
        } else if (id == ViewIds.arc_part_ll_capture_time) {
            //capture times, 0-10
            ArrayList<String> list = new ArrayList<>();
            // Items run from "0" to "10", and the loop keeps the index whose text equals
            // snapshotTimes; a stored 4 preselects index 4, while a value outside the range leaves
            // index 0.
            int index = 0;
            for (int i = 0; i <= 10; i++) {
                list.add(String.valueOf(i));
                if (snapshotTimes.equals(String.valueOf(i))) {
                    index = i;
                }
            }

            final SingleWheelPickerDialog dialog = SingleWheelPickerDialog.newInstance(
                    getResources().getString(StringResourceIds.arc_part_capture_time), "", list, index);

            dialog.setConfirmButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the fast double-click check, so a second tap
                    // that is rejected still closes the dialog without applying anything.
                    dialog.dismiss();
                    if (UIUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Item i is the text of i, so the selected index is itself the snapshot count.
                    final int index = dialog.getCurrentSelectedIndex();
                    applySnapshotTimes(index);
                }
            });
            dialog.show(getSupportFragmentManager(), "SingleWheelPickerDialog");
            return;
        } else if (id == ViewIds.arc_part_ll_trigger_interval) {
            ArrayList<String> list = new ArrayList<>();
            list.add("10s");
            list.add("30s");
            list.add("60s");
            list.add("120s");
            int index = 0;
            // An interval missing from the list, such as 45 giving "45s", finds no match, and the
            // picker opens on "10s".
            for (int i = 0; i < list.size(); i++) {
                if (triggerInterval.equals(list.get(i))) {
                    index = i;
                }
            }

            final SingleWheelPickerDialog dialog = SingleWheelPickerDialog.newInstance(
                    getResources().getString(StringResourceIds.trigger_interval), "", list, index);

            dialog.setConfirmButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (UIUtils.isFastDoubleClick()) {
                        return;
                    }
                    final int index = dialog.getCurrentSelectedIndex();
                    applyTriggerInterval(list.get(index));
                }
            });
            dialog.show(getSupportFragmentManager(), "SingleWheelPickerDialog");
            return;
        } else if (id == ViewIds.arc_part_ll_image_quality_number) {

            ArrayList<String> list = new ArrayList<>();
            ArrayList<String> pictureCounts = new ArrayList<>();
            //capture image quality, four resolutions
            list.add("1600x1200");
            list.add("1280x960");
            list.add("640x480");
            list.add("320x240");

            // The right wheel's range depends on the resolution: 1600x1200 offers 0 to 10
            // pictures, and the other three resolutions offer 0 to 20.
            switch (resolution) {
                case "1600x1200":
                    for (int i = 0; i <= 10; i++) {
                        pictureCounts.add(String.valueOf(i));
                    }
                    break;
                case "1280x960":
                case "640x480":
                case "320x240":
                    for (int i = 0; i <= 20; i++) {
                        pictureCounts.add(String.valueOf(i));
                    }
                    break;
            }


            // Finds the count entry that matches snapshotNumber; for 1280x960 with "6", rightIndex
            // becomes 6.
            int rightIndex = 0;
            switch (resolution) {
                case "1600x1200":
                    for (int i = 0; i <= 10; i++) {
                        if (snapshotNumber.equals(pictureCounts.get(i))) {
                            rightIndex = i;
                        }
                    }
                    break;
                case "1280x960":
                case "640x480":
                case "320x240":
                    for (int i = 0; i <= 20; i++) {
                        if (snapshotNumber.equals(pictureCounts.get(i))) {
                            rightIndex = i;
                        }
                    }
                    break;
            }


            // Position of the current resolution in the left wheel; for example, 1280x960 gives 1.
            int leftIndex = 0;
            for (int i = 0; i < 4; i++) {
                if (resolution.equals(list.get(i))) {
                    leftIndex = i;
                }
            }

            final ArcDoubleWheelPickerDialog dialog = ArcDoubleWheelPickerDialog.getInstance(
                    getResources().getString(StringResourceIds.capture_image_quality), "", list, pictureCounts, leftIndex, rightIndex);

            dialog.setOnWheel1PickerChangeListener(new ArcDoubleWheelPickerDialog.OnWheel1PickerChangeListener() {
                @Override
                public void onWheel1PickerChange(String selectedItem, int position) {
                    // The count list is rebuilt each time the left wheel moves, so the right
                    // wheel's range follows the newly chosen resolution.
                    ArrayList<String> list = new ArrayList<>();
                    switch (selectedItem) {
                        case "1600x1200":
                            for (int i = 0; i <= 10; i++) {
                                list.add(String.valueOf(i));
                            }
                            break;
                        case "1280x960":
                        case "640x480":
                        case "320x240":
                            for (int i = 0; i <= 20; i++) {
                                list.add(String.valueOf(i));
                            }
                            break;
                    }
                    // Each count entry is the text of its own index, so the parsed value also
                    // serves as the position to restore on the new list.
                    int currentSelectValue2Index = Integer.parseInt(dialog.getCurrentSelectedValue2());

                    // the highest resolution allows at most 10 pictures
                    if (selectedItem.equals("1600x1200") && currentSelectValue2Index > 10) {
                        // Example: moving from 1280x960 with 15 pictures to 1600x1200 clamps the
                        // position to 10, the last entry of the shorter list.
                        currentSelectValue2Index = 10;
                    }

                    dialog.getVerticalWheel2().setDataList(list);
                    dialog.getVerticalWheel2().setCurrentPosition(currentSelectValue2Index, false);
                }
            });

            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (UIUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Both values are read as text from the two wheels and passed on together, so
                    // resolution and count are stored as one pair.
                    final String resolution = dialog.getCurrentSelectedValue1();
                    final String picNumber = dialog.getCurrentSelectedValue2();
                    applyResolution(resolution, picNumber);

                }
            });
            dialog.show(getSupportFragmentManager(), "DoubleWheelPickerDialog");
            return;
        } else if (id == ViewIds.arc_part_ll_capture_transmission) {
            ArrayList<String> list = new ArrayList<>();
            // Entry order matches the codes: index 0 holds the label for code 0 and index 1 the
            // label for code 1, and applyTransmission maps a label back to its code by comparing
            // text.
            list.add(getString(StringResourceIds.zone_state_unknown));
            list.add(getString(StringResourceIds.transmission_quick));
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                if (transmissionValue.equals(list.get(i))) {
                    index = i;
                }
            }

            final SingleWheelPickerDialog dialog = SingleWheelPickerDialog.newInstance(
                    getString(StringResourceIds.capture_transmission), "", list, index);

            dialog.setConfirmButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (UIUtils.isFastDoubleClick()) {
                        return;
                    }
                    final int index = dialog.getCurrentSelectedIndex();
                    applyTransmission(list.get(index));
                }
            });
            dialog.show(getSupportFragmentManager(), "SingleWheelPickerDialog");
        }
    }

    @Override
    public void showActionDone() {
        // Part of the SimpleActionView contract: the updated ArcPartInfo goes out under arc_info
        // in a device_update_arc_part event, so subscribers receive the saved settings before this
        // screen finishes.
        Bundle data = new Bundle();
        data.putSerializable("arc_info", arcPartInfo);
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_update_arc_part", data));
        finish();
    }

    private void initTitle() {
        ImageView left = (ImageView) findViewById(ViewIds.title_left_image);
        left.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        left.setOnClickListener(this);
        TextView center = (TextView) findViewById(ViewIds.title_center);
        center.setText(StringResourceIds.capture_setting);
        TextView right = (TextView) findViewById(ViewIds.title_right_text);
        right.setText(getResources().getString(StringResourceIds.common_save));
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(this);
    }

    private void applySnapshotTimes(final int index) {
        // The picker index equals the count, so one value is written to the row, the mirror string
        // and arcPartInfo.
        captureTimeText.setText(String.valueOf(index));
        snapshotTimes = String.valueOf(index);
        arcPartInfo.setSnapshotTimes(Integer.parseInt(snapshotTimes));
    }

    private void applyResolution(String resolution, String picNumber) {
        this.resolution = resolution;
        this.snapshotNumber = picNumber;
        arcPartInfo.setSnapshotResolutionName(this.resolution);
        // picNumber comes from the count wheel, whose items are digit strings, so it parses to the
        // picture count shown on that wheel.
        arcPartInfo.setSnapshotNumber(Integer.parseInt(this.snapshotNumber));
        final String value = this.resolution + " - " + this.snapshotNumber;
        imageQualityText.setText(value);
    }

    private void applyTriggerInterval(String item) {
        triggerIntervalText.setText(item);
        triggerInterval = item;
        // Converts the picker text back to seconds for arcPartInfo, so "60s" becomes 60; text
        // outside the four cases leaves 0.
        int triggerIntervalItem = 0;
        switch (item) {
            case "10s":
                triggerIntervalItem = 10;
                break;
            case "30s":
                triggerIntervalItem = 30;
                break;
            case "60s":
                triggerIntervalItem = 60;
                break;
            case "120s":
                triggerIntervalItem = 120;
                break;
        }
        arcPartInfo.setTriggerAlarmInterval(triggerIntervalItem);
    }

    private void applyTransmission(String item) {
        transmissionText.setText(item);
        transmissionValue = item;
        // The label text decides the code, not an index, so both branches compare against the same
        // string resources the picker list was built from.
        if (TextUtils.equals(item, getString(StringResourceIds.zone_state_unknown))) {
            arcPartInfo.setTransmission(0);
        } else if (TextUtils.equals(transmissionValue, getString(StringResourceIds.transmission_quick))) {
            arcPartInfo.setTransmission(1);
            // Choosing the quick option also opens a tip dialog that cannot be cancelled; it
            // closes only through its knowTv button.
            final AlertDialog dialog = new AlertDialog.Builder(this).setContentView(ResourceIds2.dialog_click_tip).setCancelable(false).create();
            TextView replaceView = (TextView) dialog.findViewById(ViewIds.dialog_msg);
            replaceView.setText(StringResourceIds.capture_transmission_quick_tip);
            dialog.setOnClickListener(ViewIds.knowTv, v -> dismissDialog(dialog, v));
            dialog.show();
        }

    }

    private static void dismissDialog(AlertDialog dialog, View view){
        dialog.dismiss();
    }
}
