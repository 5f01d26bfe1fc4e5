/*
 * Shows a static exception page in the SoftAP add-device flow. onCreateView inflates the layout.
 * initView fills the shared title bar with the exception heading and a back image, and a tap on
 * that image pops the fragment back stack. The page does no presenter or data work, so
 * initPresenter and initData are left empty.
 */
package com.mm.android.deviceaddphone.p_softap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

public class SoftAPStep1ExceptionFragment extends BaseMvpFragment implements View.OnClickListener {
    public static Fragment newInstance() {
        return new SoftAPStep1ExceptionFragment();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View v) {
        // The title bar is looked up first, and its center text and left image are then searched
        // inside it. Ids that other title bars share therefore resolve to this bar.
        View title = v.findViewById(ViewIds.deivce_soft_ap_step_prepare_title);
        TextView tv = (TextView) title.findViewById(ViewIds.title_center);
        tv.setText(StringResourceIds.add_exception);
        ImageView back = (ImageView) title.findViewById(ViewIds.title_left_image);
        back.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.title_left_image) {
            // getFragmentManager can return null once the fragment is detached. In that case the
            // pop is skipped instead of throwing.
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.device_soft_ap_step1_exception, container, false);
    }
}
