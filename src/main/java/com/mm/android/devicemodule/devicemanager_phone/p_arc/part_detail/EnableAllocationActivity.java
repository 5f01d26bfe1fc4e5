/*
 * Lets the user pick one of three enable states for an alarm part and save it. The choice exists
 * only as which of three check icons is visible. A row click hides all icons and shows one, and
 * save reads the visible icon to send status "2", "1" or "0" to the presenter. When the presenter
 * answers through showNameError with the status, the screen stores it on the part, updates
 * AlarmPartManager, posts an EventBus event and closes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartEnableConfigPresenter;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;
import com.mm.android.mobilecommon.utils.AppConstant;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import app.contract.NameView;

import org.greenrobot.eventbus.EventBus;

import alarm.AlarmPartManager;

public class EnableAllocationActivity extends AbstractMultiPresenterActivity implements View.OnClickListener, NameView {

    @InjectPresenter
    private ArcPartEnableConfigPresenter mEnableConfigPresenter;

    /**
     * After any row click exactly one of these icons is visible, and that visibility is the
     * screen's only record of the selection.
     */
    private ImageView openIcon;
    private ImageView excludeDismantleIcon;
    private ImageView closeIcon;
    private View openRow;
    private View excludeDismantleRow;
    private View closeRow;

    private DeviceEntity device;
    private AlarmPartEntity alarmPart;
    /**
     * Part type from the bundle; it is used only to decide whether the exclude-dismantle row is
     * offered.
     */
    private String partType;

    private ArcPartInfo arcPartInfo;



    private void initTitle() {
        ImageView left = (ImageView) findViewById(ViewIds.title_left_image);
        left.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        left.setOnClickListener(this);
        TextView center = (TextView) findViewById(ViewIds.title_center);
        center.setText(StringResourceIds.permanent_deactivation);
        TextView right = (TextView) findViewById(ViewIds.title_right_text);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(this);
        right.setText(StringResourceIds.common_save);
    }

    /**
     * Runs before a single icon is shown, so a row click never leaves two selections visible.
     */
    public void hideAllIcons() {
        openIcon.setVisibility(View.GONE);
        excludeDismantleIcon.setVisibility(View.GONE);
        closeIcon.setVisibility(View.GONE);
    }

    @Override
    public void showNameError(String smartDevStatus) {
        // Receives the saved status and completes the save: the local ArcPartInfo, the
        // AlarmPartManager record for the part serial and subscribers to
        // device_arc_part_modify_enable_config all get the new value.
        arcPartInfo.setSmartDevStatus(smartDevStatus);
        AlarmPartManager.getInstance().updateSmartDevStatus(this, alarmPart.getSn(), smartDevStatus);
        Bundle data = new Bundle();
        data.putString("string_param", smartDevStatus);
        data.putString("alarmPartSN", alarmPart.getSn());
        data.putSerializable(AppConstant.DEVICE, device.toDevice());
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_enable_config", data));
        finish();
    }

    @Override
    protected void initBundle() {

        Bundle bundle = getBundle();
        device = (DeviceEntity) bundle.getSerializable("device");
        alarmPart = (AlarmPartEntity) bundle.getSerializable("device_part");
        arcPartInfo = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
        // alarmPartType may be absent from the bundle; the checks in initView put the literal
        // first, so a null partType just fails to match.
        partType = bundle.getString("alarmPartType");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.activity_allocation_enable);
    }

    @Override
    protected void initView() {
        initTitle();

        openIcon = (ImageView) findViewById(ViewIds.arc_rl_enable_open_iv);
        excludeDismantleIcon = (ImageView) findViewById(ViewIds.arc_rl_enable_exclude_dismantle_iv);
        closeIcon = (ImageView) findViewById(ViewIds.arc_rl_enable_close_iv);
        openRow = findViewById(ViewIds.arc_rl_enable_open);
        excludeDismantleRow = findViewById(ViewIds.arc_rl_enable_exclude_dismantle);

        //hide the exclude-dismantle option for remote controls, urgency buttons and the listed models
        if ("RemoteControl".equals(partType) || "UrgencyButton".equals(partType)
                || "ARM7011-W2".equals(arcPartInfo.getModel()) || "ARM7012-W2".equals(arcPartInfo.getModel())
                || "ARD912-W2".equals(arcPartInfo.getModel()) || "ARM320-W2".equals(arcPartInfo.getModel())
                || "DHI-ICS1-W2".equals(arcPartInfo.getModel()) || "DHI-ICS2-W2".equals(arcPartInfo.getModel())) {
            // A hidden row cannot be tapped, so for these parts the user can only choose between
            // the open and close states.
            excludeDismantleRow.setVisibility(View.GONE);
        }

        closeRow = findViewById(ViewIds.arc_rl_enable_close);
        openRow.setOnClickListener(this);
        excludeDismantleRow.setOnClickListener(this);
        closeRow.setOnClickListener(this);

        // Status codes map to icons: "2" is open, "1" is exclude dismantle and "0" is close; an
        // empty or null status preselects open, and any other text shows no icon.
        String smartDevStatus = arcPartInfo.getSmartDevStatus();

        if (!TextUtils.isEmpty(smartDevStatus)) {
            if ("2".equals(smartDevStatus)) {
                openIcon.setVisibility(View.VISIBLE);
            } else if ("1".equals(smartDevStatus)) {
                excludeDismantleIcon.setVisibility(View.VISIBLE);
            } else if ("0".equals(smartDevStatus)) {
                closeIcon.setVisibility(View.VISIBLE);
            }
        } else {
            openIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            finish();
        } else if (id == ViewIds.title_right_text) {
            // Icons are checked in the order open, exclude dismantle, close; if none is visible,
            // as after an unrecognised status, pressing save sends nothing.
            if (openIcon.getVisibility() == View.VISIBLE) {
                mEnableConfigPresenter.saveEnableConfig(device.getSN(), device.getUserName(), device.getPassWord(),
                        alarmPart.getSn(), "2");
            } else if (excludeDismantleIcon.getVisibility() == View.VISIBLE) {
                mEnableConfigPresenter.saveEnableConfig(device.getSN(), device.getUserName(), device.getPassWord(),
                        alarmPart.getSn(), "1");
            } else if (closeIcon.getVisibility() == View.VISIBLE) {
                mEnableConfigPresenter.saveEnableConfig(device.getSN(), device.getUserName(), device.getPassWord(),
                        alarmPart.getSn(), "0");
            }
        } else if (id == ViewIds.arc_rl_enable_open) {
            hideAllIcons();
            openIcon.setVisibility(View.VISIBLE);
        } else if (id == ViewIds.arc_rl_enable_exclude_dismantle) {
            hideAllIcons();
            excludeDismantleIcon.setVisibility(View.VISIBLE);
        } else if (id == ViewIds.arc_rl_enable_close) {
            hideAllIcons();
            closeIcon.setVisibility(View.VISIBLE);
        }
    }
}
