/*
 * The detail of a door (gate) alarm message, opened from a row's detail or more button: the
 * alarm name, its time and its description, from the "cloudMessage" extra. The other alarm
 * detail pages show the same, each from its own extra.
 */
package com.mm.android.messagemodulephone.p_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseFragmentActivity;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;

import app.ids.ViewIds;
import app.resources.LayoutResources;

public class GateMessageDetailActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.message_module_activity_system_message_content);
        findViewById(ViewIds.buy_strategy_lv).setVisibility(View.GONE);
        findViewById(ViewIds.buy_strategy_tv).setVisibility(View.GONE);

        UniAlarmMessageInfo messageInfo = (UniAlarmMessageInfo) getIntent().getSerializableExtra(messageExtra());
        if (messageInfo == null) {
            return;
        }
        ((TextView) findViewById(ViewIds.tv_content_title)).setText(messageInfo.getName());
        ((TextView) findViewById(ViewIds.tv_content_time)).setText(messageInfo.getTimeStr());
        ((TextView) findViewById(ViewIds.tv_content)).setText(messageInfo.getDesc());
    }

    protected String messageExtra() {
        return "cloudMessage";
    }
}
