/*
 * Static information screen with no presenter and no data. It only shows the close icon in the
 * title bar, hides the title text, and pops the back stack when the close icon is tapped.
 */
package com.mm.android.deviceaddphone.p_scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.res.LayoutIds;

public class CloudLocalDifferentFragment extends BaseMvpFragment implements View.OnClickListener {



    public static Fragment newInstance() {
        return new CloudLocalDifferentFragment();
    }


    /**
     * No presenter is created, so nothing on this screen may use mPresenter.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        ImageView imageView = (ImageView) view.findViewById(ViewIds.title_left_image);
        // A close icon replaces the usual back arrow, but it is handled the same way in onClick.
        imageView.setBackgroundResource(DrawableRes2.common_title_close);
        imageView.setOnClickListener(this);
        TextView title_tv = (TextView) view.findViewById(ViewIds.title_center);
        title_tv.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.cloud_local_different_phone_layout, container, false);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == ViewIds.title_left_image) {
            getFragmentManager().popBackStack();
        }
    }


}
