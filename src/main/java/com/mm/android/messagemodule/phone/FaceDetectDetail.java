/*
 * The detail of a local face alarm message (face comparison from the local message list): the
 * alarm, the device, the time and the face picture the alarm names (the "msg" record's small
 * picture), fetched from the device.
 */
package com.mm.android.messagemodule.phone;

import com.mm.android.mobilecommon.entity.db.Device;

import alarmimage.AlarmImageLoadTask;
import alarmimage.FaceImageLoadTask;
import app.resources.LayoutResources;

public class FaceDetectDetail extends PerimeterDetailActivity {

    @Override
    protected int getLayoutId() {
        return LayoutResources.message_module_face_detect_detail;
    }

    @Override
    protected String picture(String[] msgs) {
        return msgs.length > 11 ? msgs[11] : null;
    }

    @Override
    protected AlarmImageLoadTask loadTask(Device device, int key, String path, String time, AlarmImageLoadTask.Listener listener) {
        return new FaceImageLoadTask(device, key, path, time, listener);
    }
}
