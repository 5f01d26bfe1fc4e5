/*
 * The detail of a personal message a device sent with a web link, opened from the personal
 * message list with the message in the "detail" extra: its title, content and time.
 */
package com.mm.android.messagemodulephone.p_detail;

import android.os.Bundle;
import android.view.View;

import com.mm.android.messagemodule.databinding.MessageModuleActivityDeviceWebJumpBinding;
import com.mm.android.mobilecommon.base.BaseFragmentActivity;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.utils.TimeUtils;

public class DeviceWebJumpActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageModuleActivityDeviceWebJumpBinding binding = MessageModuleActivityDeviceWebJumpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayoutBinding.leftImage.setOnClickListener(v -> finish());

        UniUserPushMessageInfo messageInfo = (UniUserPushMessageInfo) getIntent().getSerializableExtra("detail");
        if (messageInfo == null) {
            return;
        }
        binding.titleLayoutBinding.centerTitle.setText(messageInfo.getTitle());
        binding.msgContentTv.setText(messageInfo.getContent());
        binding.msgTimeTv.setText(TimeUtils.long2String4Local(messageInfo.getTime() * 1000L, "dd/MMM/yyyy HH:mm:ss"));
        binding.rlChannelName.setVisibility(View.GONE);
    }
}
