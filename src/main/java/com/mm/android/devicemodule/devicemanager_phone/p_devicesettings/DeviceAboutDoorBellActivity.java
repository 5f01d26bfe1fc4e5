/*
 * Shows a list of strings delivered by DeviceSnListPresenter, with empty, error and retry states
 * from a status page view. initData hands the launch intent to the presenter, builds the adapter
 * and then calls release on the presenter. Results come back through showSelection, and the retry
 * button repeats that same release call.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceSnListPresenter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.DoorBellAdapter;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.widget.CustomStatusPageView;

import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import java.util.ArrayList;

import kotlin.Unit;

import app.contract.ReleasablePresenter;
import app.contract.SelectionView;

public class DeviceAboutDoorBellActivity<T extends ReleasablePresenter> extends BaseMvpActivity<T> implements SelectionView, View.OnClickListener {

    private ListView relativeBellList;

    private DoorBellAdapter adapter;

    private CustomStatusPageView statusPageView;

    /**
     * Returns null where the Kotlin retry callback expects a Unit value.
     */
    private Unit reloadData() {
        mPresenter.release();
        return null;
    }

    @Override
    public void showSelection(boolean success, ArrayList<String> dataList) {
        // A failed or null result shows the error view and an empty list shows the empty view.
        // Otherwise the adapter gets the data and is set on the list again on every result.
        if (success && dataList != null) {
            if (dataList.size() == 0) {
                statusPageView.showEmptyView();
            } else {
                statusPageView.showContentView();
                adapter.setData(dataList);
                relativeBellList.setAdapter(adapter);
            }
        } else {
            statusPageView.showErrorView();
        }

    }

    @Override
    protected void initData() {
        mPresenter.dispatchIntentData(getIntent());
        // Built before release is called so the adapter exists when showSelection fills it.
        adapter = new DoorBellAdapter(this, LayoutIds.device_module_device_function_about_doorbell_item);
        mPresenter.release();
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_module_device_function_about_doorbell);
    }

    @Override
    protected void initPresenter() {
        // Unchecked cast of the presenter to the type parameter T.
        mPresenter = (T) new DeviceSnListPresenter<>(this);
    }

    @Override
    protected void initView() {
        ImageView leftImageBtn = (ImageView) findViewById(ViewIds.title_left_image);
        leftImageBtn.setBackgroundResource(DrawableRes2.title_btn_back);
        leftImageBtn.setOnClickListener(this);

        TextView title_center = (TextView) findViewById(ViewIds.title_center);
        title_center.setText(StringResourceIds.device_function_about_vto);

        relativeBellList = (ListView) findViewById(ViewIds.relative_bell_lv);
        statusPageView=(CustomStatusPageView)findViewById(ViewIds.custom_status_page_view);
        statusPageView.bindContentView(relativeBellList).setOnRetryClick(()->{
            return reloadData();
        });

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ViewIds.title_left_image) {
            finish();
        }
    }
}
