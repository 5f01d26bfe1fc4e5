/*
 * Shows the text of one alarm message. The message is read from the MESSAGE_INFO argument in
 * onCreate and rendered in onViewCreated, once the views are bound. Only three low-power alarm
 * types produce text, and only the electricity type shows an icon.
 */
package com.mm.android.messagemodule.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageType;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources.LayoutResources;

public class GeneralMessageContentFragment extends BaseFragment {

    // UI控件
    private ImageView icon;
    private TextView contentText;

    // 数据模型
    private UniAlarmMessageInfo messageInfo;

    /**
     * Looks the views up in the inflated root; onCreateView runs this before showAlarmContent
     * needs the views.
     */
    private void bindViews(View rootView) {
        icon = (ImageView) rootView.findViewById(ViewIds.iv_content);
        contentText = (TextView) rootView.findViewById(ViewIds.tv_content);
    }

    private void initViews(View rootView) {
        bindViews(rootView);
    }

    private void initData() {
        if (getArguments() == null) {
            return;
        }
        messageInfo = (UniAlarmMessageInfo) getArguments().getSerializable("MESSAGE_INFO");
    }

    /**
     * The message type is compared case-insensitively with the enum names, and an unmatched type
     * leaves the text empty. For example, alkElec with remark "15" fills the pattern with "15%".
     * electricity fills it with "15" and appends "%" after the whole sentence.
     */
    private void showAlarmContent() {
        if (messageInfo == null) {
            return;
        }
        String content = "";
        if (UniAlarmMessageType.alkElec.name().equalsIgnoreCase(messageInfo.getAlarmMessageType())) {
            // 低电量推送
            content = String.format(getResources().getString(StringResourceIds.message_content_low_power_of_alkelec), messageInfo.getRemark() + "%");
        } else if (UniAlarmMessageType.litElec.name().equalsIgnoreCase(messageInfo.getAlarmMessageType())) {
            // 低电量推送
            content = String.format(getResources().getString(StringResourceIds.message_content_low_power_of_litelec), messageInfo.getRemark() + "%");
        } else if (UniAlarmMessageType.electricity.name().equalsIgnoreCase(messageInfo.getAlarmMessageType())) {
            // DB10低电量推送
            content = String.format(getResources().getString(StringResourceIds.message_content_db10_low_power), messageInfo.getRemark()) + "%";
            // Only the electricity type makes the icon visible; for other types it keeps the
            // layout's visibility.
            icon.setVisibility(View.VISIBLE);
            icon.setBackgroundResource(DrawableRes2.message_module_massage_alarm_lowquantity);
        }
        contentText.setText(content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before any view exists. With no arguments, messageInfo stays
        // null and nothing is shown.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutResources.message_module_activity_general_message_content, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showAlarmContent();
    }
}
