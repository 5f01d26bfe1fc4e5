/*
 * Hosts the alarm message list of one channel. A launch with the local device's uid (a push kept
 * on the phone) shows AlarmLocalMessageNewFragment; any other launch (a cloud device's deviceId
 * and childId) shows AlarmMessageNewFragment. The launching intent's extras are the fragment's
 * arguments, as the lists' newInstance sets them. The list is made by name through the fragment
 * factory, which keeps this host (and useV2Playback, which the Flutter container reads) free of
 * the lists' own classes. useV2Playback picks the playback screen the message lists open.
 */
package com.mm.android.messagemodule.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ids.ViewIds;
import app.resources.LayoutResources;

import com.mm.android.mobilecommon.base.BaseFragmentActivity;

public class AlarmMessageNewActivity extends BaseFragmentActivity {

    private static final String CLOUD_MESSAGE_LIST = "com.mm.android.messagemodule.ui.activity.AlarmMessageNewFragment";
    private static final String LOCAL_MESSAGE_LIST = "com.mm.android.messagemodule.ui.activity.AlarmLocalMessageNewFragment";

    /** True opens "/playModule/activity/MessagePlayBackAndPreviewActivityV2" from the message lists. */
    public static boolean useV2Playback = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.common_fragment_layout);
        // The fragment manager restores the fragment after a recreation.
        if (savedInstanceState == null) {
            showMessageFragment(getIntent());
        }
    }

    private void showMessageFragment(Intent intent) {
        Bundle args = intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
        String listName = args.containsKey("uid") ? LOCAL_MESSAGE_LIST : CLOUD_MESSAGE_LIST;
        // The message list passes the pushed message's time (ms, -1 for none); the local list
        // reads its day as alarmTime.
        if (!args.containsKey("alarmTime") && args.getLong("time", -1) > 0) {
            args.putSerializable("alarmTime", new java.util.Date(args.getLong("time")));
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), listName);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(ViewIds.content, fragment).commitAllowingStateLoss();
    }
}
