/*
 * Lists the device's areas and lets the user pick one whose parts to test. initData hands the
 * intent to the presenter, builds the row adapter and calls sendCode; the presenter answers
 * through showAreaRoomItems. A tapped area that has zones opens ArcTestModeAreaActivity with that
 * area and the presenter's device code.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.contract.AreaRoomListView2;
import app.contract.DeviceCodePresenter;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import adapter.ArcTestModeAreaAdapter;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceAreaPresenter;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import java.util.List;

public class ArcTestModeActivity<T extends DeviceCodePresenter> extends BaseMvpActivity<T> implements View.OnClickListener, AreaRoomListView2, AdapterView.OnItemClickListener {
    private ListView areaListView;
    /**
     * Created in initData and attached to the list again each time new data arrives.
     */
    private ArcTestModeAreaAdapter areaAdapter;

    @Override
    public void showAreaRoomItems(List<AreaRoomBean> areaRoomList) {
        // Replaces the adapter's data and re-attaches it so the list redraws with the new rows.
        this.areaAdapter.setData(areaRoomList);
        this.areaListView.setAdapter(this.areaAdapter);
    }

    @Override
    protected void initData() {
        ((DeviceCodePresenter) this.mPresenter).dispatchIntentData(getIntent());
        this.areaAdapter = new ArcTestModeAreaAdapter(this, ResourceIds2.test_mode_area_item);
        ((DeviceCodePresenter) this.mPresenter).sendCode();
    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.activity_arc_test_mode);
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = (T) new DeviceAreaPresenter<>(this, this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(ViewIds.title_center)).setText(StringResourceIds.allocation_area);
        ImageView leftImageView = (ImageView) findViewById(ViewIds.title_left_image);
        leftImageView.setBackgroundResource(DrawableRes2.title_btn_back);
        leftImageView.setOnClickListener(this);
        this.areaListView = findViewById(ViewIds.test_mode_area_list);
        this.areaListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.title_left_image) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AreaRoomBean areaRoomBean = this.areaAdapter.getItem(position);
        // An area with a null or empty zone list has no parts to test, so a toast is shown and
        // nothing opens.
        if (areaRoomBean.getZone() == null || areaRoomBean.getZone().size() <= 0) {
            showToastInfo(StringResourceIds.area_not_has_part, 0);
            return;
        }
        Intent intent = new Intent();
        // The next screen receives the whole area bean, plus the code returned by the presenter's
        // getCode, under these two keys.
        intent.putExtra("areaRoomBean", areaRoomBean);
        intent.putExtra("deviceSN", ((DeviceCodePresenter) this.mPresenter).getCode());
        intent.setClass(this, ArcTestModeAreaActivity.class);
        startActivity(intent);
    }
}
