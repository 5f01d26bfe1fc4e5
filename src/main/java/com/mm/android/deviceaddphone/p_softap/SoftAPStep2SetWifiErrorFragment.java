/*
 * Shows the page for a failed Wi-Fi setup in the SoftAP flow and picks a tip that fits the device.
 * initData starts a DeviceTypePresenter2, which reports a status string through showStatus, and
 * showStatus selects the tip text by matching model markers in that string. Try-again pops this
 * page and posts a try-again DeviceAddEvent on the default EventBus for any subscriber. Restart
 * returns to step 1 of the SoftAP flow.
 */
package com.mm.android.deviceaddphone.p_softap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.adddevice.contract.SimpleStartPresenter;
import app.adddevice.contract.StatusView2;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.DeviceTypePresenter2;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddbase.view.SoftAPBaseFragment;
import com.mm.android.mobilecommon.utils.UIUtils;

import devicepopup.BluetoothPopupSelector;

import event.DeviceAddEvent;

import org.greenrobot.eventbus.EventBus;

public class SoftAPStep2SetWifiErrorFragment<T extends SimpleStartPresenter> extends SoftAPBaseFragment<T> implements StatusView2, View.OnClickListener {
    private TextView tipsText;

    @Override
    protected void initPresenter() {
        mPresenter = (T) new DeviceTypePresenter2<>(this);
    }

    @Override
    protected void initData() {
        mPresenter.startService();
    }

    @Override
    protected void initView(View v) {
        View title = v.findViewById(ViewIds.deivce_soft_ap_step2_setwifi_title);
        TextView tv = (TextView) title.findViewById(ViewIds.title_center);
        tv.setText(StringResourceIds.device_add_title);
        ImageView back = (ImageView) title.findViewById(ViewIds.title_left_image);
        back.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        back.setOnClickListener(this);

        ImageView more = (ImageView) v.findViewById(ViewIds.title_right_image);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(this);
        more.setBackgroundResource(DrawableRes2.common_nav_more_selector);

        v.findViewById(ViewIds.deivce_soft_ap_step2_setwifi_error_try_again).setOnClickListener(this);
        v.findViewById(ViewIds.deivce_soft_ap_step2_setwifi_error_restart).setOnClickListener(this);

        // The tip view is kept in a field because showStatus rewrites its text after the presenter
        // reports.
        tipsText = (TextView) v.findViewById(ViewIds.softap_step2_error_tips);
    }

    @Override
    public void onClick(View view) {
        // Fast repeat taps are ignored, so one double tap cannot pop twice or post two try-again
        // events.
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == ViewIds.title_left_image) {
            getFragmentManager().popBackStack();
        } else if (view.getId() == ViewIds.title_right_image) {
            BluetoothPopupSelector.showPopup(getActivity());
        } else if (view.getId() == ViewIds.deivce_soft_ap_step2_setwifi_error_try_again) {
            // This page is popped first and the try-again event is posted right after.
            // popBackStack is queued rather than immediate, so the pop may still be pending when
            // the event is sent.
            getFragmentManager().popBackStack();
            EventBus.getDefault().post(new DeviceAddEvent(DeviceAddEvent.TYPE_TRY_AGAIN));
        } else if (view.getId() == ViewIds.deivce_soft_ap_step2_setwifi_error_restart) {
            // Restart skips the retry and goes back to step 1 of the SoftAP flow through the
            // navigator.
            DeviceAddNavigator.returnToSoftApStep1(getFragmentManager());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.device_soft_ap_step2_setwifi_error_phone, container, false);
    }

    @Override
    public void showStatus(String status) {
        // The checks run in order and the first match wins. Exactly "DB", or a status containing
        // the DB6I model, gets the DB tips. A status containing "L26" or the WL46 model gets the
        // 26 tips, and so does one containing "C26". For example, "IPC-C26E" gets the 26 tips
        // unless it also matches one of the model constants checked earlier. A status that matches
        // nothing leaves the tip text unchanged. status must not be null, because equals is called
        // on it directly.
        if (status.equals("DB") || status.contains(DeviceAddModel.MODEL_DB6I)) {
            tipsText.setText(StringResourceIds.device_add_softap_step2_db_error_tips);
        } else if (status.contains("L26") || status.contains(DeviceAddModel.MODEL_IPC_WL46)) {
            tipsText.setText(StringResourceIds.device_add_softap_step2_26_error_tips);
        } else if (status.contains("C26")) {
            tipsText.setText(StringResourceIds.device_add_softap_step2_26_error_tips);
        }
    }
}
