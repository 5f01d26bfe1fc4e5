/*
 * Static instruction screen shown before network confirmation. It picks an image and tip text by
 * device model, and its Next button moves to the step 7 confirm-network screen. No presenter or
 * data is loaded, so initPresenter and initData are left empty.
 */
package com.mm.android.deviceaddphone.p_softap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.deviceadd.navigation.DeviceAddNavigator;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

import devicepopup.BluetoothPopupSelector;

public class SoftAPStep6GateTipFragment extends BaseMvpFragment implements View.OnClickListener {

    public static Fragment newInstance() {
        SoftAPStep6GateTipFragment fragment = new SoftAPStep6GateTipFragment();
        return fragment;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View contentView) {
        ((TextView) contentView.findViewById(ViewIds.title_center)).setText(StringResourceIds.device_add_title);
        View leftImage = contentView.findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        leftImage.setOnClickListener(this);
        ImageView rightImage = contentView.findViewById(ViewIds.title_right_image);
        rightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);

        View nextButton = contentView.findViewById(ViewIds.deivce_soft_ap_step6_next);
        nextButton.setOnClickListener(this);

        // MODEL_ARC3000H is checked first, so a type containing both model constants gets the
        // 3000H visuals. A type matching neither keeps the layout's default image and text.
        ImageView hotspot = contentView.findViewById(ViewIds.alarmbox_step7_hotspot);
        TextView tips = contentView.findViewById(ViewIds.light_state_text_tips);
        if (DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.MODEL_ARC3000H)) {
            hotspot.setBackgroundResource(DrawableRes2.devicemanager_adddevice_detector_gateway_switch_n);
            tips.setText(StringResourceIds.before_next_close_ap_tip);
        } else if (DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.MODEL_ARC3800H)) {
            hotspot.setBackgroundResource(DrawableRes2.devicemanager_adddevice_detector_ap_3800h_switch_n);
            tips.setText(StringResourceIds.press_hold_AP_button_2s_to_STA_mode);
        }
    }

    @Override
    public void onClick(View view) {
        // Unlike the other steps, there is no fast double-click guard here.
        int id = view.getId();
        if (id == ViewIds.title_left_image) {
            // getFragmentManager returns null once the fragment is detached, so the pop is skipped
            // then.
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        } else if (id == ViewIds.title_right_image) {
            BluetoothPopupSelector.showPopup(getActivity());
        } else if (id == ViewIds.deivce_soft_ap_step6_next) {
            // Next always opens step 7 without touching device state.
            DeviceAddNavigator.showSoftApStep7ConfirmNet(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without caching; all wiring happens in initView.
        return inflater.inflate(LayoutIds.device_soft_ap_step6_gate_tip, container, false);
    }
}
