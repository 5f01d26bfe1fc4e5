/*
 * The detail of a traffic junction alarm from the alarm message lists: the alarm name, its time
 * and its description, from the "messageInfo" extra.
 */
package com.mm.android.messagemodulephone.p_local;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseFragmentActivity;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;

import app.ids.ViewIds;
import app.resources.LayoutResources;

public class TrafficJunctionActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.message_module_activity_system_message_content);
        findViewById(ViewIds.buy_strategy_lv).setVisibility(View.GONE);
        findViewById(ViewIds.buy_strategy_tv).setVisibility(View.GONE);

        UniAlarmMessageInfo messageInfo = (UniAlarmMessageInfo) getIntent().getSerializableExtra("messageInfo");
        if (messageInfo == null) {
            return;
        }
        ((TextView) findViewById(ViewIds.tv_content_title)).setText(messageInfo.getName());
        ((TextView) findViewById(ViewIds.tv_content_time)).setText(messageInfo.getTimeStr());
        ((TextView) findViewById(ViewIds.tv_content)).setText(messageInfo.getDesc());
    }
}
