/*
 * Shows the test-mode entries for one area's parts and opens a single-part sensitivity check when
 * a row asks for it. The adapter is built with the presenter and gets this activity as its item
 * listener; then the presenter receives the launching intent and selectDevice is called. Results
 * come back through showTestModes and showTestMessage. openPartDetail looks the part up by serial
 * in the local alarm-part store for the current user. It then starts
 * ArcPartSingleIntensityCheckActivity with the device, the part and a derived ArcPartInfo packed
 * into one bundle.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.contract.ArcTestModeView;
import app.contract.DeviceSelectPresenter;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.resources3.ResourceIds2;

import adapter.ArcTestModePartsAdapter;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcTestModePresenter;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartSingleIntensityCheckActivity;
import com.mm.android.mobilecommon.cloud.db.dao.AlarmPartDao;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcTestModeBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.util.List;

import session.AppManager2;

public class ArcTestModeAreaActivity<T extends DeviceSelectPresenter> extends BaseMvpActivity<T> implements View.OnClickListener, ArcTestModeView, ArcTestModePartsAdapter.ArcTestModePartsItemListener {
    private TextView titleView;
    private ListView partsListView;
    /**
     * Shares the presenter so rows can act on parts; this activity receives row callbacks through
     * setItemListener.
     */
    private ArcTestModePartsAdapter partsAdapter;

    @Override
    public void showTestModes(List<ArcTestModeBean> testModeList) {
        // New data replaces the old, and the adapter is re-attached so the list redraws.
        this.partsAdapter.setData(testModeList);
        this.partsListView.setAdapter(this.partsAdapter);
    }

    @Override
    protected void initData() {
        // The cast holds because initPresenter assigns an ArcTestModePresenter; the adapter is set
        // up before selectDevice so it already exists when results arrive.
        this.partsAdapter = new ArcTestModePartsAdapter(this, ResourceIds2.test_mode_area_parts_item, (ArcTestModePresenter) this.mPresenter);
        this.partsAdapter.setItemListener(this);
        ((DeviceSelectPresenter) this.mPresenter).dispatchIntentData(getIntent());
        ((DeviceSelectPresenter) this.mPresenter).selectDevice();
    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.activity_arc_test_mode_area);
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = (T) new ArcTestModePresenter<>(this, this);
    }

    @Override
    protected void initView() {
        this.titleView = (TextView) findViewById(ViewIds.title_center);
        ImageView leftImageView = (ImageView) findViewById(ViewIds.title_left_image);
        leftImageView.setBackgroundResource(DrawableRes2.title_btn_back);
        leftImageView.setOnClickListener(this);
        this.partsListView = findViewById(ViewIds.test_mode_area_parts_list);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.title_left_image) {
            finish();
        }
    }

    @Override
    public void showTestMessage(String message) {
        // The presenter's message replaces the title bar text, which initView leaves unset.
        this.titleView.setText(message);
    }

    @Override
    public void openPartDetail(ArcTestModeBean item) {
        // A part missing from the local store for this user is ignored: no screen opens and no
        // message appears.
        AlarmPartEntity partEntity = AlarmPartDao.getInstance(this, AppManager2.getInstance().getUsername(3)).getAlarmPartBySn(item.getPartSN());
        if (partEntity != null) {
            Intent intent = new Intent(this, ArcPartSingleIntensityCheckActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("device", ((DeviceSelectPresenter) this.mPresenter).getDevice());
            bundle.putSerializable("device_part", partEntity);
            // ArcPartInfo carries only the model and camera status copied from the stored part.
            ArcPartInfo arcPartInfo = new ArcPartInfo();
            arcPartInfo.setModel(partEntity.getModel());
            arcPartInfo.getCameraInfo().setStatus(partEntity.getCameraStatus());
            bundle.putSerializable("ArcPartInfo", arcPartInfo);
            // Passes the fixed value Sensitivity under string_param; all four entries travel in
            // one bundle stored under AppConstant.BUNDLE_KEY.
            bundle.putString("string_param", "Sensitivity");
            intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
            goToActivity(intent);
        }
    }
}
