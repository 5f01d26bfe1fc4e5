/*
 * Shown in place of online search when the search cannot run, with a back button and a refresh
 * button. Refresh asks NoWifiPresenterImpl whether the permission check passes. If it passes, this
 * screen is popped and the online search screen is pushed in its place; if not, a toast with the
 * no-Wi-Fi message is shown and the screen stays.
 */
package com.mm.android.deviceaddphone.p_onlinesearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

import app.adddevice.contract.ConfirmView;
import app.adddevice.contract.PermissionCheckPresenter;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.NoWifiPresenterImpl;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

/**
 * T is bounded by PermissionCheckPresenter because onClick only needs isPermissionGranted; the
 * concrete presenter is always NoWifiPresenterImpl.
 */
public class OnlineSearchNoWifiFragment<T extends PermissionCheckPresenter> extends BaseMvpFragment<T> implements
        ConfirmView, View.OnClickListener {

    public static Fragment newInstance() {
        return new OnlineSearchNoWifiFragment();
    }

    @Override
    protected void initPresenter() {
        // Unchecked cast; it works because newInstance returns a raw-typed instance.
        mPresenter = (T) new NoWifiPresenterImpl(this);
    }

    @Override
    protected void initView(View parent) {
        ImageView iv_leftImage = parent.findViewById(ViewIds.title_left_image);
        iv_leftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        iv_leftImage.setOnClickListener(this);

        TextView tv_title = parent.findViewById(ViewIds.title_center);
        tv_title.setText(StringResourceIds.son_SelectDevice);

        // The refresh button shares this fragment's click listener with the back button.
        parent.findViewById(ViewIds.online_search_refresh).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            getActivity().finish();
        } else if (id == ViewIds.online_search_refresh) {
            if (mPresenter.isPermissionGranted(getActivity())) {
                // Popping before pushing means this screen is not left beneath the search screen,
                // so going back from search skips it.
                getFragmentManager().popBackStack();
                DeviceAddNavigator.AddOnlineSearch(getFragmentManager());
            } else {
                showToastInfo(StringResourceIds.device_add_online_no_wifi, 0);
            }
        }
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; the title and buttons are wired in initView.
        return inflater.inflate(LayoutIds.device_online_no_wifi_layout_phone, container, false);
    }
}
