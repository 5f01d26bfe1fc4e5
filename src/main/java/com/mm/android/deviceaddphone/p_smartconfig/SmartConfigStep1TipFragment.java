/*
 * Shows a static help page for the first smart-config step, opened from that step's help link. It
 * has no presenter and no data to load, so initPresenter and initData are empty. Its only
 * behaviour is in the title bar: back pops this page off the fragment back stack, returning to the
 * step it was opened from, and the right icon opens the shared popup selector.
 */
package com.mm.android.deviceaddphone.p_smartconfig;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;
import devicepopup.ArcPopupSelector;

import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

public class SmartConfigStep1TipFragment extends BaseMvpFragment implements View.OnClickListener {

    public static Fragment newInstance() {
        return new SmartConfigStep1TipFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(View rootView) {
        ImageView img = (ImageView) rootView.findViewById(ViewIds.title_left_image);
        img.setBackgroundResource(DrawableRes2.title_btn_back);
        img.setOnClickListener(this);
        TextView title = (TextView) rootView.findViewById(ViewIds.title_center);
        title.setText(StringResourceIds.device_add_title);
        ImageView imgright = (ImageView) rootView.findViewById(ViewIds.title_right_image);
        imgright.setVisibility(View.VISIBLE);
        imgright.setOnClickListener(this);
        imgright.setBackgroundResource(DrawableRes2.common_nav_more_selector);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.title_left_image) {
            getFragmentManager().popBackStack();
        } else if (v.getId() == ViewIds.title_right_image) {
            ArcPopupSelector.showPopup(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false so the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(LayoutIds.smartconfig_step1_tip_phone, container, false);
    }
}
