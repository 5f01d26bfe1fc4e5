/*
 * The detail of a personal message about a permission request or a storage or share notice,
 * opened from the personal message list: the message's title, time and content, from the
 * "detail" extra.
 */
package com.mm.android.messagemodulephone.p_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseFragmentActivity;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.utils.TimeUtils;

import app.ids.ViewIds;
import app.resources.LayoutResources;

public class ApplyPermissionDetailActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.message_module_activity_system_message_content);
        findViewById(ViewIds.buy_strategy_lv).setVisibility(View.GONE);
        findViewById(ViewIds.buy_strategy_tv).setVisibility(View.GONE);

        UniUserPushMessageInfo messageInfo = (UniUserPushMessageInfo) getIntent().getSerializableExtra("detail");
        if (messageInfo == null) {
            return;
        }
        ((TextView) findViewById(ViewIds.tv_content_title)).setText(messageInfo.getTitle());
        ((TextView) findViewById(ViewIds.tv_content_time)).setText(TimeUtils.long2String4Local(messageInfo.getTime() * 1000L, "dd/MMM/yyyy HH:mm:ss"));
        ((TextView) findViewById(ViewIds.tv_content)).setText(messageInfo.getContent());
    }
}
