/*
 * Lets the user choose how many days a device stays deposited with a company. The choices are
 * listed as "<days> <deposit day>"; the one given as "lastSelect" (its index) is checked when the
 * page opens. Picking a row returns RESULT_OK with the days in "time", the row's index in
 * "lastSelect" and "isCustomize" false; back returns RESULT_CANCELED.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.sharedeposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralrevel.add_device.StringResourceIds;

public class DepositTimeActivity extends Activity {
    private static final int[] PERIOD_DAYS = {7, 30, 90, 180, 365};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(StringResourceIds.deposit_time_hint);
        String[] labels = new String[PERIOD_DAYS.length];
        for (int i = 0; i < PERIOD_DAYS.length; i++) {
            labels[i] = PERIOD_DAYS[i] + " " + getString(StringResourceIds.deposit_day);
        }
        ListView listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, labels));
        int lastSelect = getIntent().getIntExtra("lastSelect", -1);
        if (lastSelect >= 0 && lastSelect < PERIOD_DAYS.length && getIntent().getIntExtra("time", -1) != -1) {
            listView.setItemChecked(lastSelect, true);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent result = new Intent();
            result.putExtra("time", PERIOD_DAYS[position]);
            result.putExtra("lastSelect", position);
            result.putExtra("isCustomize", false);
            setResult(RESULT_OK, result);
            finish();
        });
        setContentView(listView);
    }
}
