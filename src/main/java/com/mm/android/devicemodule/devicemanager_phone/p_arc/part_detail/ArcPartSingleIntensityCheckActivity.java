/*
 * Intensity check of one alarm hub part, opened from the test mode's part list. The launch
 * bundle (under AppConstant.BUNDLE_KEY) carries the hub ("device"), the part ("device_part"), its
 * ArcPartInfo and the name of the checked setting ("string_param", e.g. "Sensitivity"). The page
 * shows the part's name; its button starts the check on the part and, while it runs, stops it.
 * The button changes only when the hub confirms the change.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.AppConstant;

import app.ids.ViewIds;
import app.resources2.DrawableRes2;
import app.resources3.ResourceIds2;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

/**
 * checking holds whether a check runs. Each tap asks the hub for the opposite state. The field and
 * the button text change only when the hub returns true.
 */
public class ArcPartSingleIntensityCheckActivity extends BaseActivity implements View.OnClickListener {

    private DeviceEntity device;
    private AlarmPartEntity alarmPart;
    private String setting;
    /**
     * Starts false, which matches the first label, start_check.
     */
    private boolean checking;
    private TextView checkButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds2.activity_single_intensity_check);
        Bundle bundle = getIntent().getBundleExtra(AppConstant.BUNDLE_KEY);
        // Without a bundle, all three fields stay null, and the check button then does nothing.
        if (bundle != null) {
            device = (DeviceEntity) bundle.getSerializable("device");
            alarmPart = (AlarmPartEntity) bundle.getSerializable("device_part");
            // The setting name goes unchanged to setPartConfig as the setting to switch on or off.
            setting = bundle.getString("string_param");
        }
        ImageView left = (ImageView) findViewById(ViewIds.title_left_image);
        left.setBackgroundResource(DrawableRes2.title_btn_back);
        left.setOnClickListener(this);
        // The part's name is shown only when the part was passed.
        if (alarmPart != null) {
            ((TextView) findViewById(ViewIds.title_center)).setText(alarmPart.getName());
        }
        checkButton = (TextView) findViewById(ViewIds.btn_check_ll);
        checkButton.setText(StringResourceIds.start_check);
        checkButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.title_left_image) {
            finish();
        } else if (v.getId() == ViewIds.btn_check_ll && device != null && alarmPart != null) {
            // Asks for the opposite of the current state: start when idle, stop while checking.
            setCheck(!checking);
        }
    }

    private void setCheck(final boolean start) {
        // The dialog cannot be cancelled, so no new tap comes until the reply arrives.
        showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler handler = new LCBusinessHandler(this) {
            @Override
            public void handleBusiness(Message msg) {
                dismissProgressDialog();
                // A what of 1 carries the hub's boolean answer. Any other what is shown as an
                // error whose obj is a BusinessException.
                if (msg.what != 1) {
                    showToast(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, ArcPartSingleIntensityCheckActivity.this));
                } else if ((boolean) msg.obj) {
                    checking = start;
                    checkButton.setText(checking ? StringResourceIds.stop_check : StringResourceIds.start_check);
                } else {
                    showToast(StringResourceIds.mobile_common_bec_operate_fail);
                }
            }
        };
        // The request runs on RxThread's thread, and the answer comes back through the handler.
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Sends the hub serial, the part serial, the setting name and start (true starts,
                // false stops), with 15000 as the last argument.
                boolean ret = AppManager2.getDeviceService().setPartConfig(device.getSN(), null, alarmPart.getSn(), null, setting, start, 15000);
                // A finished request always sends what 1, whether ret is true or false.
                handler.obtainMessage(1, ret).sendToTarget();
            }
        });
    }
}
