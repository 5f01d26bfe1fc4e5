/*
 * Debug screen that writes a fake face-comparison alarm record for the first stored device, and
 * can clear that device's records. Both buttons read the device list from DeviceManager and stop
 * with a toast when it is empty. The insert path stamps the current time, fills a PushMsgHolder
 * plus a "::"-joined text form of the same fields, and hands it to AlarmKeyManager. The clear path
 * passes only the device UID to AlarmKeyManager.
 */
package com.mm.android.phone.me.checkTool;

import android.view.View;
import android.widget.Toast;

import app.res5.LayoutIds;
import app.ids.ViewIds;

import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.db.PushMsgHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import alarm.AlarmKeyManager;

/**
 * Function  模拟告警消息插入
 */
public class AnalogMsgInsertActivity extends BaseMvpActivity implements View.OnClickListener {

    /**
     * Builds the record from the device's UID and id plus fixed placeholder values for name,
     * channel and images; only the time and alarm type vary between calls.
     */
    private void insertAnalogMessage(Device device, String strDateTime, String strAlarmType) {
        PushMsgHolder vo = new PushMsgHolder();
        vo.mStrDevName = "AnalogDevice";
        vo.mStrUID = device.getUid();
        vo.mStrChnNum = String.valueOf(0);
        vo.mStrAlarmType = strAlarmType;
        vo.mStrDateTime = strDateTime;
        vo.mRealChannelNum = 0;
        vo.mDeviceId = device.getId();
        vo.objectType = "test1";
        vo.smallImage = "test2";
        vo.bigImage = "test3";

        vo.mIsBelong = true;
        vo.mMode = "1";

        // The joined string repeats the name, id, channel, type, time and image fields in fixed
        // positions, with literal values filling the rest; a field changed above must be changed
        // here as well, or the two forms stop matching.
        vo.mParseMsg = vo.mStrDevName + "::" +
                vo.mDeviceId + "::" +
                vo.mStrChnNum + "::" +
                vo.mStrAlarmType + "::" +
                vo.mStrDateTime + "::" +
                291 + "::" +
                0 + "::" +
                0 + "::" +
                0 + "::" +
                "false" + "::" +
                "null" + "::" +
                vo.smallImage + "::" +
                vo.bigImage + "::" +
                0 + "::" +
                0 + "::" +
                0 + "::" +
                0 + "::" +
                "1" + "::" +
                0 + "::" +
                0 + "::" +
                0 + "::" +
                0 + "::" +
                0 + "::" +
                0;
        vo.setmBelongType(0);
        AlarmKeyManager.getInstance().record(vo);
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.analog_msg_insert_layout);
    }

    @Override
    protected void initView() {
        findViewById(ViewIds.title_left_image).setOnClickListener(this);
        findViewById(ViewIds.analog_msg_insert).setOnClickListener(this);
        findViewById(ViewIds.analog_msg_clear).setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            finish();
        } else if (id == ViewIds.analog_msg_insert) {
            // Local time to the second, in the same pattern that ends up in both mStrDateTime and
            // the joined string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            String strDateTime = sdf.format(new Date());

            // Both branches always take index 0, so with several devices the first one the manager
            // returns is used.
            List<Device> devices = DeviceManager.instance().getAllDevice(0);
            if (devices.size() <= 0) {
                showToast("#请先添加任意CCTV设备", Toast.LENGTH_SHORT);
                return;
            }

            Device device = devices.get(0);
            insertAnalogMessage(device, strDateTime, "FaceComparision");

        } else if (id == ViewIds.analog_msg_clear) {
            List<Device> devices = DeviceManager.instance().getAllDevice(0);
            if (devices.size() <= 0) {
                showToast("#请先添加任意CCTV设备", Toast.LENGTH_SHORT);
                return;
            }

            Device device = devices.get(0);
            // Clearing is keyed by UID, the value stored in mStrUID on insert, so it targets the
            // records of the same first device.
            AlarmKeyManager.getInstance().removeByUid(device.getUid());
        }
    }
}
