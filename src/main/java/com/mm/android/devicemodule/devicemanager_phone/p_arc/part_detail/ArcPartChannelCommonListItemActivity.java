/*
 * Shows a single-choice list for one of four external-input settings (detector type, zone type,
 * alarm type or contact type), chosen by the "type" extra, and returns the picked label to the
 * caller. initData builds CommonSpinnerItem rows from localized strings. It pre-checks the row
 * whose title equals the current value passed in and hands the list to the adapter created in
 * bindEvent. Row taps keep exactly one item checked. The save text in the title bar returns the
 * checked title through setResult, under the same extra key the current value was read from.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.res5.LayoutIds;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.devicemodule.devicemanager_base.entity.CommonSpinnerItem;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.CommonSelectItemAdapter;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ArcPartChannelCommonListItemActivity extends BaseMvpActivity implements View.OnClickListener {

    private TextView titleCenter;
    private TextView saveButton;

    private SwipeRecyclerView recyclerView;
    private CommonSelectItemAdapter adapter;
    /**
     * Rows shown by the adapter. initData replaces this with a new list, and the click listener
     * and save handler both read the field, so they always see whichever list is current.
     */
    private List<CommonSpinnerItem> items;

    private DeviceEntity device;
    private ArcPartInfo arcPartInfo;
    /**
     * Decides which list is built and which result key is used. A value that matches no branch
     * builds no list.
     */
    private String itemType;
    private ExternalSensorBean sensorBean;

    @Override
    protected void initData() {
        Bundle bundle = getBundle();
        // This needs titleCenter from initView and adapter from bindEvent, so both must have run
        // before it. If the bundle is null or the type matches no branch, items keeps whatever it
        // held before.
        if (bundle != null) {
            device = (DeviceEntity) bundle.getSerializable("device");
            arcPartInfo = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
            itemType = bundle.getString("type");
            sensorBean = (ExternalSensorBean) bundle.getSerializable("inputDevice");
            if ("arc_part_multi_external_detector_type".equals(itemType)) {
                String externalDetectorType = bundle.getString("external_input_detector_type");
                titleCenter.setText(getResources().getString(StringResourceIds.Device_out_detector_type));
                List<String> detectorTypes = new ArrayList<>();
                detectorTypes.add(getResources().getString(StringResourceIds.zone_state_tamper));
                detectorTypes.add(getResources().getString(StringResourceIds.part_detail_detector));
                detectorTypes.add(getResources().getString(StringResourceIds.arc_keyswitch));
                items = new ArrayList<>();
                // Each row's id is its list position; for example, the three detector types get 0,
                // 1 and 2.
                for (int i = 0; i < detectorTypes.size(); i++) {
                    items.add(new CommonSpinnerItem(detectorTypes.get(i), i));
                }
                // Preselection compares the passed value with the displayed localized title. A
                // value stored in another language matches no row, so nothing starts checked.
                for (int i = 0; i < items.size(); i++) {
                    if (TextUtils.equals(externalDetectorType, items.get(i).title)) {
                        items.get(i).setChecked(true);
                    }
                }
            } else if ("arc_part_zone_type".equals(itemType)) {

                String externalZoneType = bundle.getString("external_input_zone_type");
                titleCenter.setText(getResources().getString(StringResourceIds.Device_defence_area_type));
                List<String> zoneTypes = new ArrayList<>();
                zoneTypes.add(getResources().getString(StringResourceIds.arc_immediately));
                zoneTypes.add(getResources().getString(StringResourceIds.remote_delay));
                zoneTypes.add(getResources().getString(StringResourceIds.arc_24h));
                items = new ArrayList<>();
                for (int i = 0; i < zoneTypes.size(); i++) {
                    items.add(new CommonSpinnerItem(zoneTypes.get(i), i));
                }
                for (int i = 0; i < items.size(); i++) {
                    if (TextUtils.equals(externalZoneType, items.get(i).title)) {
                        items.get(i).setChecked(true);
                    }
                }
            } else if ("arc_part_multi_alarm_type".equals(itemType)) {
                String externalAlarmType = bundle.getString("external_input_alarm_type");
                titleCenter.setText(getResources().getString(StringResourceIds.alarm_type));
                List<String> alarmTypes = new ArrayList<>();
                alarmTypes.add(getResources().getString(StringResourceIds.alarm_type_intrusion));
                alarmTypes.add(getResources().getString(StringResourceIds.alarm_type_fire));
                alarmTypes.add(getResources().getString(StringResourceIds.alarm_type_medical));
                alarmTypes.add(getResources().getString(StringResourceIds.single_emergency_button));
                alarmTypes.add(getResources().getString(StringResourceIds.alarm_type_gas));
                alarmTypes.add(getResources().getString(StringResourceIds.arc_leakage));
                items = new ArrayList<>();
                for (int i = 0; i < alarmTypes.size(); i++) {
                    items.add(new CommonSpinnerItem(alarmTypes.get(i), i));
                }
                for (int i = 0; i < items.size(); i++) {
                    if (TextUtils.equals(externalAlarmType, items.get(i).title)) {
                        items.get(i).setChecked(true);
                    }
                }
            } else if ("arc_part_contact_type".equals(itemType)) {
                String externalContactType = bundle.getString("external_input_contact_type");
                titleCenter.setText(getResources().getString(StringResourceIds.contact_type));
                List<String> contactTypes = new ArrayList<>();
                contactTypes.add(getResources().getString(StringResourceIds.common_open));
                contactTypes.add(getResources().getString(StringResourceIds.common_close));
                // A third Pulses option is added for Keyswitch inputs, and for Sensor inputs only
                // when the channel is 6 or lower. For example, a Sensor on channel 7 gets only
                // open and close. This branch reads sensorBean, so the "inputDevice" extra must be
                // present.
                if ("Keyswitch".equals(sensorBean.getExternalSensorInputType())) {
                    contactTypes.add(getResources().getString(StringResourceIds.text_pulses));
                }
                if ("Sensor".equals(sensorBean.getExternalSensorInputType()) && sensorBean.getChannel() <= 6) {
                    contactTypes.add(getResources().getString(StringResourceIds.text_pulses));
                }
                items = new ArrayList<>();
                for (int i = 0; i < contactTypes.size(); i++) {
                    items.add(new CommonSpinnerItem(contactTypes.get(i), i));
                }
                for (int i = 0; i < items.size(); i++) {
                    if (TextUtils.equals(externalContactType, items.get(i).title)) {
                        items.get(i).setChecked(true);
                    }
                }
            }
        }
        // Hands the freshly built list to the adapter that bindEvent created.
        adapter.refreshDatas(items);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created before initData fills items. It starts with whatever items holds
        // at this moment and receives the real list later through refreshDatas.
        adapter = new CommonSelectItemAdapter(items, false, this);
        recyclerView.setOnItemClickListener((view, position) -> {
            // A tap on the already checked row is ignored. Otherwise every row is unchecked before
            // the tapped one is checked, which keeps a single selection.
            if (items.get(position).isChecked()) return;
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setChecked(false);
            }
            items.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.activity_arc_part_common_list);
    }

    @Override
    protected void initView() {
        initTitle();
        recyclerView = findViewById(ViewIds.rv);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            finish();
        } else if (id == ViewIds.title_right_text) {
            String selectTitle = "";
            // If several rows were checked, the last one in list order wins.
            for (CommonSpinnerItem item : items) {
                if (item.isChecked) {
                    selectTitle = item.title;
                }
            }
            // With nothing checked, save does nothing and the screen stays open.
            if (TextUtils.isEmpty(selectTitle)) return;
            if ("arc_part_multi_external_detector_type".equals(itemType)) {
                Intent intent = new Intent();
                // The result key mirrors the extra the current value arrived under, so the caller
                // reads the choice back by the same name.
                intent.putExtra("external_input_detector_type", selectTitle);
                setResult(RESULT_OK, intent);
                finish();
            } else if ("arc_part_zone_type".equals(itemType)) {
                Intent intent = new Intent();
                intent.putExtra("external_input_zone_type", selectTitle);
                setResult(RESULT_OK, intent);
                finish();
            } else if ("arc_part_multi_alarm_type".equals(itemType)) {
                Intent intent = new Intent();
                intent.putExtra("external_input_alarm_type", selectTitle);
                setResult(RESULT_OK, intent);
                finish();
            } else if ("arc_part_contact_type".equals(itemType)) {
                Intent intent = new Intent();
                intent.putExtra("external_input_contact_type", selectTitle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    private void initTitle() {
        ImageView backbtn = findViewById(ViewIds.title_left_image);
        backbtn.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        backbtn.setOnClickListener(this);
        titleCenter = findViewById(ViewIds.title_center);
        // Placeholder title; initData replaces it with the list's own title when the type is
        // recognized.
        titleCenter.setText(StringResourceIds.device_function_edit);
        saveButton = findViewById(ViewIds.title_right_text);
        saveButton.setText(getResources().getString(StringResourceIds.common_save));
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {}
}
