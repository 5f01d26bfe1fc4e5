/*
 * Chooses the siren's ring from the device's ring list. The siren page starts it for a result
 * with the ring configuration ("config"), the channel and the device serial; a tapped ring is
 * handed back as its index ("index") with the configuration.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.alarmsound;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;

import java.util.ArrayList;
import java.util.List;

public class CustomRingConfigActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RingstoneConfig config = (RingstoneConfig) getIntent().getSerializableExtra("config");
        List<String> names = new ArrayList<>();
        if (config != null && config.getList() != null) {
            for (RingstoneConfig.RingBean ring : config.getList()) {
                names.add(ring.getName().replace(".aac", ""));
            }
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        if (config != null && config.getRingIndex() >= 0 && config.getRingIndex() < names.size()) {
            list.setItemChecked(config.getRingIndex(), true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("index", position).putExtra("config", config));
            finish();
        });
        setContentView(list);
    }
}
