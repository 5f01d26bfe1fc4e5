/*
 * Shows the text of one air-quality alarm (pm2.5Abnormal or vocAbnormal) of an AD2 detector. The
 * message is read from the MESSAGE_INFO argument in onCreate and its description is shown once the
 * view exists, as GeneralMessageContentFragment does for the low-power alarms.
 */
package com.mm.android.messagemodule.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;

import app.ids.ViewIds;
import app.resources.LayoutResources;

public class AD2MessageContentFragment extends BaseFragment {

    private TextView contentText;

    private UniAlarmMessageInfo messageInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            messageInfo = (UniAlarmMessageInfo) getArguments().getSerializable("MESSAGE_INFO");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutResources.message_module_fragment_ad2_message_content, container, false);
        contentText = (TextView) rootView.findViewById(ViewIds.tv_content);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (messageInfo == null) {
            return;
        }
        contentText.setText(messageInfo.getDesc());
    }
}
