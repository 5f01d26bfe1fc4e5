/*
 * Lets the user name a new area and save it. Save passes the trimmed name to
 * ArcPartPresenter.addArea. When the presenter answers through showBundle, the bundle goes back to
 * the caller as an OK result under AppConstant.BUNDLE_KEY and the screen closes. The
 * AreaRoomListView list callbacks do nothing here.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcPartPresenter;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.GateWayNameInputFilter;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import java.util.List;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import app.contract.AreaRoomListView;

public class CreateAllocationAreaActivity extends BaseMvpActivity implements View.OnClickListener, AreaRoomListView {

    private ClearPasswordEditText nameEdit;
    private ArcPartPresenter presenter;

    @Override
    public void showBundle(Bundle bundle) {
        // Wraps the bundle in a result Intent so the launching activity gets it in its result
        // callback; the screen finishes right after setting the result.
        Intent intent = new Intent();
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.activity_create_allocation_area);
    }

    @Override
    protected void initPresenter() {
        presenter = new ArcPartPresenter<>(this);
        // Hands the launch bundle to the presenter; this screen uses the bundle nowhere else.
        presenter.dispatchBundleData(getBundle());
    }

    @Override
    protected void initView() {
        TextView center = (TextView) findViewById(ViewIds.title_center);
        center.setText(StringResourceIds.device_arc_area_name);
        ImageView left = (ImageView) findViewById(ViewIds.title_left_image);
        left.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        left.setOnClickListener(this);
        TextView right = (TextView) findViewById(ViewIds.title_right_text);
        right.setVisibility(View.VISIBLE);
        right.setText(StringResourceIds.common_save);
        right.setOnClickListener(this);

        nameEdit = (ClearPasswordEditText) findViewById(ViewIds.area_name_edit);
        setInputEditCharLimit(nameEdit);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            finish();
        } else if (id == ViewIds.title_right_text) {
            // The text is trimmed before the empty check, so a name of only spaces is rejected
            // with a toast; addArea receives the same trimmed text.
            if ("".equals(nameEdit.getText().toString().trim())) {
                showToastInfo(StringResourceIds.device_soft_ap_step8_device_name_null, Toast.LENGTH_SHORT);
                return;
            }
            if (nameEdit.getText() == null || nameEdit.getText().toString().trim().length() <= 0) {
                showToastInfo(StringResourceIds.device_soft_ap_step8_device_name_null, Toast.LENGTH_SHORT);
            } else {
                presenter.addArea(nameEdit.getText().toString().trim());
            }
        }
    }

    @Override
    public void clearList() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showAreaRooms(List<AreaRoomBean> list) {

    }

    private void setInputEditCharLimit(ClearPasswordEditText editText){
        // Both filters apply together: GateWayNameInputFilter and a 63-character LengthFilter,
        // which cuts typed or pasted text past 63 characters as it is entered.
        InputFilter[] inputFilters = new InputFilter[2];
        inputFilters[0] = new GateWayNameInputFilter();
        inputFilters[1] = new InputFilter.LengthFilter(63);
        editText.setFilters(inputFilters);
    }
}
