/*
 * Displays one user push message, with its title, formatted time and content, taken from a
 * serialized argument. The message is read in onCreate so that it is available when onCreateView
 * builds the views and hides the buy-strategy area. onViewCreated then fills the text views.
 * Tapping the buy-strategy text would pass a path and bundle, stored as view tags, to RouteNavigator.
 */
package com.mm.android.messagemodule.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.utils.TimeUtils;

import app.ids.ViewIds;
import app.resources.LayoutResources;

import router.RouteNavigator;

import android.text.TextUtils;

public class PersonalMessageContentFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Argument key under which callers must put the serialized UniUserPushMessageInfo.
     */
    public static String userPushMessageInfoArg = "userPushMessageInfo";

    private UniUserPushMessageInfo messageInfo;

    private TextView titleView;

    private TextView timeView;

    private TextView contentView;

    /**
     * View tag keys under which the clicked view is expected to carry the path string and the
     * params bundle.
     */
    private final int routePathTagKey = ViewIds.message_module_hyperlink_route_path;

    private final int routeParamsTagKey = ViewIds.message_module_hyperlink_route_params;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reading the argument here, before the view exists, lets hideBuyStrategy and bindData use
        // it.
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(LayoutResources.message_module_activity_system_message_content, container, false);

        setupViews(contentView);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindData();
    }

    private void initViews(View contentView) {
        titleView = (TextView) contentView.findViewById(ViewIds.tv_content_title);
        timeView = (TextView) contentView.findViewById(ViewIds.tv_content_time);
        this.contentView = (TextView) contentView.findViewById(ViewIds.tv_content);
    }

    private void hideBuyStrategy(View nativeLayout) {
        // With no message the buy-strategy layout keeps its inflated visibility; with any message
        // it is hidden.
        if (messageInfo == null) {
            return;
        }

        messageInfo.getType();
        View buyStrategyLayout = nativeLayout.findViewById(ViewIds.buy_strategy_lv);
        TextView buyStrategyText = (TextView) nativeLayout.findViewById(ViewIds.buy_strategy_tv);
        buyStrategyLayout.setVisibility(View.GONE);
    }

    private void setupViews(View rootView) {
        initViews(rootView);
        hideBuyStrategy(rootView);
    }

    private void bindData() {
        // Without a message the text views keep their layout defaults.
        if (messageInfo == null) {
            return;
        }

        titleView.setText(messageInfo.getTitle());
        // Local time in day/abbreviated-month/year with 24-hour time and seconds.
        timeView.setText(TimeUtils.long2String4Local(
                messageInfo.getTime(),
                "dd/MMM/yyyy HH:mm:ss"));
        contentView.setText(messageInfo.getContent());
    }

    private void readArguments() {
        if (getArguments() == null) {
            return;
        }

        // Left null when the key is missing, which turns both the hiding and the binding into
        // no-ops.
        messageInfo = (UniUserPushMessageInfo) getArguments().getSerializable(userPushMessageInfoArg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.buy_strategy_tv) {
            String path = (String) v.getTag(routePathTagKey);
            Bundle bundle = (Bundle) v.getTag(routeParamsTagKey);
            // Proceeds only when TextUtils.isEmpty(path) is false and a params bundle was stored on the view.
            if (!TextUtils.isEmpty(path) && bundle != null) {
                RouteNavigator.getInstance()
                        .build(path)
                        .with(bundle)
                        .navigation();
            }
        }
    }

}
