/*
 * The detail of a local alarm message that carries a picture (a line-crossing or region alarm from
 * the local message list): the alarm type, the device, the time, and the alarm's picture, which is
 * fetched from the device (a reload mark offers another try when it is not fetched). The message
 * comes as the "msg" record: device name::device id::channel::alarm type::time::...::small
 * picture (11)::big picture (12).
 */
package com.mm.android.messagemodule.phone;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseFragmentActivity;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.LoadImageView;

import java.io.File;
import java.util.concurrent.Executors;

import alarm.AlarmKeyManager;
import alarmimage.AlarmImageLoadTask;
import alarmimage.BigImageLoadTask;
import app.ids.ViewIds;
import app.resources.LayoutResources;
import app.resources2.DrawableRes2;

public class PerimeterDetailActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        CommonTitle title = findViewById(ViewIds.title);
        title.initView(DrawableRes2.mobile_common_title_back, 0, 0);
        title.setOnTitleClickListener(btnType -> {
            if (btnType == 0) {
                finish();
            }
        });
        showAlarm();
    }

    protected int getLayoutId() {
        return LayoutResources.message_module_perimeter_detail_layout;
    }

    /** Shows the alarm of the "msg" record with its big picture. */
    protected void showAlarm() {
        String msg = getIntent().getStringExtra("msg");
        if (msg == null) {
            return;
        }
        String[] msgs = msg.split("::");
        Device device = null;
        try {
            device = DeviceManager.instance().getDeviceByID(Integer.parseInt(msgs[1]));
        } catch (RuntimeException e) {
            // no device id in the record: the picture can't be fetched
        }
        show(device, msgs[0], msgs[3], msgs[4], AlarmKeyManager.getInstance().getAlarmKey(msg), picture(msgs));
    }

    protected String picture(String[] msgs) {
        return msgs.length > 12 ? msgs[12] : null;
    }

    protected AlarmImageLoadTask loadTask(Device device, int key, String path, String time, AlarmImageLoadTask.Listener listener) {
        return new BigImageLoadTask(device, key, path, time, listener);
    }

    protected void show(Device device, String deviceName, String alarmType, String time, int key, String picturePath) {
        String alarmName = StringUtility.getAlarmStringByType(this, alarmType);
        ((CommonTitle) findViewById(ViewIds.title)).setTitleTextCenter(alarmName);
        ((TextView) findViewById(ViewIds.tv_content_title)).setText(alarmName);
        ((TextView) findViewById(ViewIds.tv_content_time)).setText(time);
        ((TextView) findViewById(ViewIds.tv_content)).setText(deviceName);
        LoadImageView picture = findViewById(ViewIds.iv_original_pic2);
        picture.setReloadClick(() -> loadPicture(picture, device, key, picturePath, time));
        loadPicture(picture, device, key, picturePath, time);
    }

    private void loadPicture(LoadImageView picture, Device device, int key, String path, String time) {
        if (device == null) {
            picture.setReload();
            return;
        }
        picture.setLoading();
        loadTask(device, key, path, time, (result, localPath) -> {
            if (isFinishing()) {
                return;
            }
            if (result == 0 && localPath != null) {
                picture.setShowImg();
                picture.setImageURI(Uri.fromFile(new File(localPath)));
            } else {
                picture.setReload();
            }
        }).executeOnExecutor(Executors.newCachedThreadPool());
    }
}
