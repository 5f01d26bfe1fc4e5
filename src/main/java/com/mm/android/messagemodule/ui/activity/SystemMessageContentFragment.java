/*
 * Displays one system message, with its title, formatted time and content, taken from a serialized
 * argument. DetailActivity puts the message under systemMessageInfoArg, first as it was listed and
 * again once the full message has loaded.
 */
package com.mm.android.messagemodule.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.utils.TimeUtils;

import app.ids.ViewIds;
import app.resources.LayoutResources;

public class SystemMessageContentFragment extends BaseFragment {
    /**
     * Argument key under which callers put the serialized UniSystemMessageInfo.
     */
    public static String systemMessageInfoArg = "systemMessageInfo";

    private UniSystemMessageInfo messageInfo;

    private TextView titleView;

    private TextView timeView;

    private TextView contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            messageInfo = (UniSystemMessageInfo) getArguments().getSerializable(systemMessageInfoArg);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutResources.message_module_activity_system_message_content, container, false);
        titleView = (TextView) rootView.findViewById(ViewIds.tv_content_title);
        timeView = (TextView) rootView.findViewById(ViewIds.tv_content_time);
        contentView = (TextView) rootView.findViewById(ViewIds.tv_content);
        // The system message page has no buy-strategy area.
        rootView.findViewById(ViewIds.buy_strategy_lv).setVisibility(View.GONE);
        rootView.findViewById(ViewIds.buy_strategy_tv).setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (messageInfo == null) {
            return;
        }
        titleView.setText(messageInfo.getTitle());
        timeView.setText(TimeUtils.long2String4Local(messageInfo.getTime(), "dd/MMM/yyyy HH:mm:ss"));
        contentView.setText(messageInfo.getContent());
    }
}
