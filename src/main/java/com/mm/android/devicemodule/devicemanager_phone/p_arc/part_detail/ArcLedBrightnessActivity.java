/*
 * Lets the user pick an LED brightness level for an alarm part and send it to the device. Each of
 * the three rows has a check icon, and the visible icon is the only record of the choice: initData
 * shows the icon for the stored level, row taps move it, and the confirm button reads it back into
 * a level number. The injected presenter gets the hub's serial and login, the part serial and that
 * level. The CountView callback showCountCurrent then posts the value on the EventBus and shows a
 * one-button dialog that closes the screen.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.contract.CountView;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartEmergencyPresenter;
import com.mm.android.mobilecommon.dialog.alert.AlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;

import org.greenrobot.eventbus.EventBus;

public class ArcLedBrightnessActivity extends AbstractMultiPresenterActivity implements View.OnClickListener, CountView {


    /**
     * The row views are the tap targets and the matching icons mark the chosen level. After any
     * row tap at most one icon is visible.
     */
    private View arcRlDisable;
    private ImageView disableIcon;
    private View arcRlLow;
    private ImageView lowIcon;
    private View arcRlHigh;
    private ImageView highIcon;

    /**
     * All three are read from the launching bundle in initBundle. arcPartInfo supplies the current
     * level; device and alarmPart supply the serials and credentials sent on confirm.
     */
    private ArcPartInfo arcPartInfo;
    private AlarmPartEntity alarmPart;
    private DeviceEntity device;
    @InjectPresenter
    private ArcPartEmergencyPresenter mArcPartEmergencyPresenter;

    /**
     * Clears every check mark so a row tap can then show exactly one.
     */
    private void hideAllBrightnessIcons() {
        disableIcon.setVisibility(View.GONE);
        lowIcon.setVisibility(View.GONE);
        highIcon.setVisibility(View.GONE);
    }

    /**
     * The dialog is not cancelable, so the known button is the only way out, and it both dismisses
     * the dialog and finishes the activity.
     */
    private void showSaveResultDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(ResourceIds2.dialog_single_button)
                .setCancelable(false)
                .create();
        dialog.setOnClickListener(ViewIds.knownBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ArcLedBrightnessActivity.this.finish();
            }
        });
        dialog.show();
    }

    private void initTitle() {
        final ImageView mLeftImageView = findViewById(ViewIds.title_left_image);
        mLeftImageView.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        mLeftImageView.setOnClickListener(this);
        TextView mTCenter = findViewById(ViewIds.title_center);
        mTCenter.setText(StringResourceIds.led_brightness);
        TextView mTRight = findViewById(ViewIds.title_right_text);
        mTRight.setText(getResources().getString(StringResourceIds.mobile_common_confirm));
        mTRight.setVisibility(View.VISIBLE);
        mTRight.setOnClickListener(this);
    }

    @Override
    public void showCountMax(int count) {

    }

    @Override
    protected void initBundle() {
        Bundle bundle = getBundle();
        this.device = (DeviceEntity) bundle.getSerializable("device");
        this.alarmPart = (AlarmPartEntity) bundle.getSerializable("device_part");
        this.arcPartInfo = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
    }

    @Override
    protected void initData() {
        // This reads the icons, so initView must have run first. A missing ArcPartInfo, or a level
        // other than 0, 1 or 3, leaves every icon hidden.
        if (this.arcPartInfo != null) {
            int brightLevel = this.arcPartInfo.getLedBrightnessLevel();
            if (brightLevel == 0) { // 关闭
                disableIcon.setVisibility(View.VISIBLE);
            } else if (brightLevel == 1) { // 弱
                lowIcon.setVisibility(View.VISIBLE);
            } else if (brightLevel == 3) { // 强
                highIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.activity_led_brightness);
    }

    @Override
    protected void initView() {
        initTitle();
        arcRlDisable = findViewById(ViewIds.arc_rl_disable);
        disableIcon = findViewById(ViewIds.arc_rl_disable_iv);

        arcRlLow = findViewById(ViewIds.arc_rl_low);
        lowIcon = findViewById(ViewIds.arc_rl_low_iv);

        arcRlHigh = findViewById(ViewIds.arc_rl_high);
        highIcon = findViewById(ViewIds.arc_rl_high_iv);

        arcRlDisable.setOnClickListener(this);
        arcRlLow.setOnClickListener(this);
        arcRlHigh.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.title_left_image) {
            this.finish();
        } else if (view.getId() == ViewIds.title_right_text) {

            // The level starts at 0 and stays 0 when the disable icon shows. Otherwise low gives
            // 1, high gives 3, and no visible icon gives -1; with only the high icon showing, the
            // presenter is sent 3.
            int brightLevel = 0;
            if (disableIcon.getVisibility() != View.VISIBLE) {
                if (lowIcon.getVisibility() == View.VISIBLE) {
                    brightLevel = 1;
                } else if (highIcon.getVisibility() == View.VISIBLE) {
                    brightLevel = 3;
                } else {
                    brightLevel = -1;
                }
            }
            // The request pairs the hub's serial, user name and password with the part's own
            // serial.
            mArcPartEmergencyPresenter.disableEmergency(this.device.getSN(), this.device.getUserName()
                    , this.device.getPassWord(), alarmPart.getSn(), brightLevel);

        } else if (view.getId() == ViewIds.arc_rl_disable) {
            // Tapping the row that is already marked does nothing; any other row tap moves the
            // single mark to that row.
            if (disableIcon.getVisibility() == View.VISIBLE) {
                return;
            }
            hideAllBrightnessIcons();
            disableIcon.setVisibility(View.VISIBLE);
        } else if (view.getId() == ViewIds.arc_rl_low) {
            if (lowIcon.getVisibility() == View.VISIBLE) {
                return;
            }
            hideAllBrightnessIcons();
            lowIcon.setVisibility(View.VISIBLE);
        } else if (view.getId() == ViewIds.arc_rl_high) {
            if (highIcon.getVisibility() == View.VISIBLE) {
                return;
            }
            hideAllBrightnessIcons();
            highIcon.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The count is published together with the part serial under the modify-LED-brightness event
     * name, and only then is the result dialog shown.
     */
    @Override
    public void showCountCurrent(int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("integer_param", count);
        bundle.putString("alarmPartSN", alarmPart.getSn());
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_modify_led_bright", bundle));
        showSaveResultDialog();
    }
}
