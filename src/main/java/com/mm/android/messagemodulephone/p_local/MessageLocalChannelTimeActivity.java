/*
 * Hosts the day's alarm messages of one local device channel (MessageLocalChannelTimeFragment).
 * The launching intent's extras (uid, channelNum, channelName) are the list's arguments, and the
 * time extra (milliseconds, -1 for none) picks its alarmDay, today when absent. The list is made by
 * name through the fragment factory, as AlarmMessageNewActivity makes its lists.
 */
package com.mm.android.messagemodulephone.p_local;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Date;

import app.ids.ViewIds;
import app.resources.LayoutResources;

import com.mm.android.mobilecommon.base.BaseFragmentActivity;

public class MessageLocalChannelTimeActivity extends BaseFragmentActivity {

    private static final String MESSAGE_LIST = "com.mm.android.messagemodulephone.p_local.MessageLocalChannelTimeFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.common_fragment_layout);
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            long time = args.getLong("time", -1);
            args.putSerializable("alarmDay", time > 0 ? new Date(time) : new Date());
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), MESSAGE_LIST);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(ViewIds.content, fragment).commitAllowingStateLoss();
        }
    }
}
