/*
 * The page of one alarm-hub part (the router's getArcPartActivityClass; the hub's sensor list and
 * the Flutter partition-setting request open it). It reads the part from the "device_part" extra
 * (or, from Flutter, its "name", "model" and "sn" entries) and shows the part's name as the title
 * with its model and serial number below.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;

public class ArcPartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        String name = extras.getString("name");
        String model = extras.getString("model");
        String sn = extras.getString("sn");
        if (extras.getSerializable("device_part") instanceof AlarmPartEntity) {
            AlarmPartEntity part = (AlarmPartEntity) extras.getSerializable("device_part");
            name = part.getName();
            model = part.getModel();
            sn = part.getSn();
        }
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(line(name));
        content.addView(line(model));
        content.addView(line(sn));
        setContentView(content);
        setTitle(name);
    }

    private TextView line(String text) {
        TextView view = new TextView(this);
        view.setText(text == null ? "" : text);
        return view;
    }
}
