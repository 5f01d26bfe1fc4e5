/*
 * Shows a static tip page in the SoftAP add flow with only a working title bar: back pops this
 * fragment off the back stack, and the more button opens the Bluetooth popup. It has no presenter
 * and loads no data, so initPresenter and initData are left empty.
 */
package com.mm.android.deviceaddphone.p_softap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.deviceaddbase.view.SoftAPBaseFragment;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import devicepopup.BluetoothPopupSelector;

public class SoftApStep6EditSSIDTipFragment extends SoftAPBaseFragment implements View.OnClickListener {

    @Override
    protected void initView(View view) {
        // The title views are looked up directly from the root view, with no nested title
        // container.
        ImageView leftImage = view.findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        leftImage.setOnClickListener(this);

        TextView centerTv = view.findViewById(ViewIds.title_center);
        centerTv.setText(StringResourceIds.device_add_title);

        ImageView rightImage = view.findViewById(ViewIds.title_right_image);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);
        rightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.softap_step6_edit_ssid_tip_phone, container, false);
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // getFragmentManager() is used without a null check, so the click needs the fragment to be
        // attached; unlike the step 7 pages, there is no fast double-click guard.
        if (id == ViewIds.title_left_image) {
            getFragmentManager().popBackStack();
        } else if (id == ViewIds.title_right_image) {
            BluetoothPopupSelector.showPopup(getActivity());
        }
    }

    public static Fragment newInstance() {
        return new SoftApStep6EditSSIDTipFragment();
    }
}
