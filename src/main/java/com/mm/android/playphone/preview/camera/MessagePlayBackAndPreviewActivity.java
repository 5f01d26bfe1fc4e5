/*
 * Hosts the playback of an alarm message (MessagePlayBackAndPreviewFragmentV2), which the message
 * lists open through the routes "/playModule/activity/MessagePlayBackAndPreviewActivity" and
 * "...V2". The launching intent's extras (msg, pushType, linkChannelNums, alarmDay, uid,
 * channelNum, deviceType, belongDeviceUid, belongChannelNum ...) are the fragment's arguments.
 */
package com.mm.android.playphone.preview.camera;

import android.os.Bundle;

import app.ids.ViewIds;
import app.resources.LayoutResources;

import com.mm.android.mobilecommon.base.BaseFragmentActivity;

public class MessagePlayBackAndPreviewActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.common_fragment_layout);
        // The fragment manager restores the fragment after a recreation.
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.content, MessagePlayBackAndPreviewFragmentV2.newInstance(args)).commitAllowingStateLoss();
        }
    }
}
