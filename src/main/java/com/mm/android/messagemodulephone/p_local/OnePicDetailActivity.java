/*
 * The detail of a local alarm message with one picture (a parking alarm from the local message
 * list), given as the "msgHolder" push: the alarm, the device, the time and its picture, fetched
 * from the device.
 */
package com.mm.android.messagemodulephone.p_local;

import com.mm.android.messagemodule.phone.PerimeterDetailActivity;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.db.PushMsgHolder;

import alarm.AlarmKeyManager;

public class OnePicDetailActivity extends PerimeterDetailActivity {

    @Override
    protected void showAlarm() {
        PushMsgHolder holder = (PushMsgHolder) getIntent().getSerializableExtra("msgHolder");
        if (holder == null) {
            return;
        }
        show(DeviceManager.instance().getDeviceByUID(holder.getmStrUID()), holder.getmStrDevName(), holder.getmStrAlarmType(),
                holder.getmStrDateTime(), AlarmKeyManager.getInstance().getAlarmKey(holder.getmParseMsg()), holder.bigImage);
    }
}
