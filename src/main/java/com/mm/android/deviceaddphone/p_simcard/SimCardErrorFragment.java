/*
 * Builds the SIM-card error page, choosing which tips and which try-add label appear from the
 * device info's config network type. Type 2 shows three tips and offers the try-add button only
 * when the device supports SIM-card config; type 5 shows all five tips and labels the button for
 * wired adding. Try again pops this page and then posts a retry event, try-add opens the wired
 * step or the SIM-card flow, and both back and exit go through showRestartDialog. Two tip views
 * open the reminder and error dialogs from their right-hand drawable.
 */
package com.mm.android.deviceaddphone.p_simcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddbase.view.DrawableTextView;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.utils.UIUtils;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import app.devicedialog.SimCardErrorDialogKt;
import app.devicedialog.SimCardReminderDialog;

import org.greenrobot.eventbus.EventBus;

import app.deviceadd.navigation.DeviceAddNavigator;
import event.DeviceAddEvent;

/**
 * 类说明：设备sim错误页面
 */

public class SimCardErrorFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Title-bar menu image; it is hidden here even though a click listener is set on it.
     */
    private ImageView rightImage;
    private DrawableTextView tipView1;
    private TextView tipView2;
    private TextView tipView3;
    private TextView tipView4;
    private DrawableTextView tipView5;
    /**
     * Kept as a field because its label and visibility depend on the network type.
     */
    private TextView tryAddButton;

    public static Fragment newInstance() {
        return new SimCardErrorFragment();
    }


    private void onTipOneRightClick(View view) {
        // Ignores rapid repeat taps, and also taps made while the fragment is not attached to an
        // activity.
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        SimCardReminderDialog.showSimCardReminderDialog(getActivity());
    }

    private void onTipFiveRightClick(View view) {
        // Same guards as the first tip, but it opens the error dialog instead of the reminder.
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        SimCardErrorDialogKt.showSimCardErrorDialog(getActivity());
    }

    private void initView(View view) {
        TextView textView = (TextView) view.findViewById(ViewIds.title_center);
        textView.setText(StringResourceIds.device_add_title);
        ImageView leftImage = (ImageView) view.findViewById(ViewIds.title_left_image);
        leftImage.setOnClickListener(this);
        leftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        rightImage = (ImageView) view.findViewById(ViewIds.title_right_image);
        rightImage.setVisibility(View.GONE);
        rightImage.setOnClickListener(this);
        rightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);
        TextView tryAgainButton = view.findViewById(ViewIds.tv_try_again);
        tryAgainButton.setOnClickListener(this);
        TextView exitButton = view.findViewById(ViewIds.tv_exit);
        exitButton.setOnClickListener(this);
        tryAddButton = (TextView) view.findViewById(ViewIds.tv_try_add);
        tryAddButton.setOnClickListener(this);

        tipView1 = view.findViewById(ViewIds.tv_error_tip1);
        tipView2 = view.findViewById(ViewIds.tv_error_tip2);
        tipView3 = view.findViewById(ViewIds.tv_error_tip3);
        tipView4 = view.findViewById(ViewIds.tv_error_tip4);
        tipView5 = view.findViewById(ViewIds.tv_error_tip5);
        // Only the first and fifth tips react to taps on their right-hand drawable.
        tipView1.setDrawableRightClickListener(this::onTipOneRightClick);
        tipView5.setDrawableRightClickListener(this::onTipFiveRightClick);

        // Any type other than 2 or 5 leaves every tip and the try-add button as the layout defines
        // them.
        if (DeviceAddModel.getDeviceInfo().getConfigNetworkType() == 2) {
            tryAddButton.setText(StringResourceIds.device_add_try_sim_card_add);
            // Type 2 hides tips four and five, so the fifth tip's dialog cannot be reached here.
            UIUtils.setVisibility(View.VISIBLE, tipView1, tipView2, tipView3);
            UIUtils.setVisibility(View.GONE, tipView4, tipView5);
            tipView1.setText(StringResourceIds.device_add_sim_card_wired_error_tip1);
            tipView2.setText(StringResourceIds.device_add_sim_card_wired_error_tip2);
            tipView3.setText(StringResourceIds.device_add_sim_card_wired_error_tip3);
            if (DeviceAddModel.getDeviceInfo().supportSIMCardConfigMode()) {
                tryAddButton.setVisibility(View.VISIBLE);
            } else {
                tryAddButton.setVisibility(View.GONE);
            }
        } else if (DeviceAddModel.getDeviceInfo().getConfigNetworkType() == 5) {
            tryAddButton.setText(StringResourceIds.device_add_try_wired_add);
            // The fifth tip is made visible but given no text, so it keeps the layout's text.
            UIUtils.setVisibility(View.VISIBLE, tipView1, tipView2, tipView3, tipView4, tipView5);
            tipView1.setText(StringResourceIds.device_add_sim_card_4g_error_tip1);
            tipView2.setText(StringResourceIds.device_add_sim_card_4g_error_tip2);
            tipView3.setText(StringResourceIds.device_add_sim_card_4g_error_tip3);
            tipView4.setText(StringResourceIds.device_add_sim_card_4g_error_tip4);
        }
    }

    private void onRestartConfirmed(CommonAlertDialog dialog, int which) {
        // A missing fragment manager means the fragment is detached, so confirming does nothing.
        if (getFragmentManager() == null) {
            return;
        }
        DeviceAddNavigator.returnToEdit(getFragmentManager());
    }

    /**
     * Static because it needs only the dialog; cancelling just closes it and stays on this page.
     */
    private static void onRestartCancelled(CommonAlertDialog dialog, int which) {
        dialog.dismiss();
    }

    public void showRestartDialog() {
        // Add way 104 skips the dialog and posts an exit event through the default EventBus at
        // once.
        if (DeviceAddModel.getDeviceInfo().getAddWay() == 104) {
            EventBus.getDefault().post(new DeviceAddEvent(DeviceAddEvent.EXIT_ADD_ACTION));
        } else {
            new CommonAlertDialog.Builder(getActivity())
                    .setMessage(StringResourceIds.device_add_soft_ap_step7_restart_tip)
                    .setCancelable(true)
                    .setPositiveButton(StringResourceIds.mobile_common_confirm,
                            (dialog, which) -> onRestartConfirmed(dialog, which))
                    .setNegativeButton(StringResourceIds.common_cancel,
                            (dialog, which) -> onRestartCancelled(dialog, which))
                    .show();
        }
    }

    @Override
    public void onClick(View peripheryViews) {
        // One fast-double-click guard covers every button handled below.
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        int i = peripheryViews.getId();
        if (i == ViewIds.title_left_image) {
            showRestartDialog();
        } else if (i == ViewIds.tv_try_add) {
            if (getFragmentManager() == null) {
                return;
            }
            // Type 5 goes to the wired first step; every other type, type 2 included, goes to the
            // SIM-card flow.
            if (DeviceAddModel.getDeviceInfo().getConfigNetworkType() == 5) {
                DeviceAddNavigator.showOrReturnWiredStep1(getFragmentManager());
                return;
            }
            DeviceAddNavigator.showOrReturnSimCard(getFragmentManager());
        } else if (i == ViewIds.tv_try_again) {
            if (getFragmentManager() == null) {
                return;
            }
            // Pops this page first, then posts the retry event.
            getFragmentManager().popBackStack();
            new DeviceAddEvent(DeviceAddEvent.RETRY_CONFIG_ACTION).notifyEvent();
        } else if (i == ViewIds.tv_exit) {
            showRestartDialog();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_device_sim_card_error, group, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound after the superclass call, once the layout inflated in onCreateView
        // exists.
        initView(view);
    }

}
