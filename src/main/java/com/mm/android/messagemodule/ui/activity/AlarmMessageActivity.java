/*
 * Hosts the alarm message list of one cloud channel (AlarmMessageFragment). The launching
 * intent's extras (deviceId, childId, childName, deviceType, cloudDeviceType) are the list's
 * arguments, and the time extra (milliseconds, -1 for none) becomes its alarmTime. The list is made
 * by name through the fragment factory, as AlarmMessageNewActivity makes its lists.
 */
package com.mm.android.messagemodule.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Date;

import app.ids.ViewIds;
import app.resources.LayoutResources;

import com.mm.android.mobilecommon.base.BaseFragmentActivity;

public class AlarmMessageActivity extends BaseFragmentActivity {

    private static final String MESSAGE_LIST = "com.mm.android.messagemodule.ui.activity.AlarmMessageFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.common_fragment_layout);
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            long time = args.getLong("time", -1);
            if (time > 0) {
                args.putSerializable("alarmTime", new Date(time));
            }
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), MESSAGE_LIST);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(ViewIds.content, fragment).commitAllowingStateLoss();
        }
    }
}
