/*
 * Shows the SIA protocol settings of one receiving center of an alarm hub. The hub's serial number
 * comes in the "deviceSN" extra and the center in "centerIndex" (1 or 2 from the center selection
 * page; absent when the hub has a single center). The hub's SIA protocols are read off the main
 * thread; the row of the chosen center (any when no center was chosen) fills the page: protocol,
 * account, server address and port, and whether reporting is on.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.alarmbox.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.List;

import android.os.Bundle;

import app.ids.ViewIds;
import app.resources2.DrawableRes2;
import app.resources3.ResourceIds2;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

public class ArcSIAProtocolActivity extends BaseActivity implements View.OnClickListener {

    private int centerIndex;
    private TextView protocolText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds2.activity_arc_sia_protocol);
        ((TextView) findViewById(ViewIds.title_center)).setText(StringResourceIds.sia_protocol_arc_title);
        ImageView left = (ImageView) findViewById(ViewIds.title_left_image);
        left.setBackgroundResource(DrawableRes2.title_btn_back);
        left.setOnClickListener(this);
        protocolText = (TextView) findViewById(ViewIds.tv_content);

        centerIndex = getIntent().getIntExtra("centerIndex", 0);
        DeviceEntity device = DeviceDao.getInstance(this, AppManager2.getAccountProvider().getUsername(3)).getDeviceBySN(getIntent().getStringExtra("deviceSN"));
        if (device != null) {
            loadProtocols(device);
        }
    }

    private void loadProtocols(final DeviceEntity device) {
        showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler handler = new LCBusinessHandler(this) {
            @Override
            public void handleBusiness(Message msg) {
                dismissProgressDialog();
                if (msg.what == 1) {
                    showProtocols((List<ArcSIAProtocolBean>) msg.obj);
                } else {
                    showToast(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, ArcSIAProtocolActivity.this));
                }
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                List<ArcSIAProtocolBean> protocols = AppManager2.getDeviceCloudApi().listSiaProtocols(device.getSN(), device.getUserName(), device.getRealPwd(), 15000);
                handler.obtainMessage(1, protocols).sendToTarget();
            }
        });
    }

    private void showProtocols(List<ArcSIAProtocolBean> protocols) {
        if (protocols == null) {
            return;
        }
        for (ArcSIAProtocolBean bean : protocols) {
            if (centerIndex == 0 || bean.getCenterIndex() == centerIndex) {
                protocolText.setText(bean.getProtocolType() + "\n" + bean.getAccount() + "\n"
                        + bean.getIp() + ":" + bean.getPort() + "\n" + bean.getEnable());
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.title_left_image) {
            finish();
        }
    }
}
