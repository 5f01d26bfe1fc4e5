/*
 * Lists the ring devices the presenter offers and lets the user pick several through
 * RingSelectAdapter. The picks go back to the caller as a list of serial numbers under
 * selectedRings. The right title text returns the picks at once. Back, from the title arrow or the
 * hardware key, goes through confirmExit instead: it closes silently when nothing is picked and
 * otherwise asks whether to save. Both save paths end in returnSelectedRings, which sets RESULT_OK
 * and finishes.
 */
package com.mm.android.deviceaddphone.p_aboutDS;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import app.adddevice.contract.DeviceListPresenter2;
import app.adddevice.contract.ProgressTipView;

import java.util.ArrayList;

import app.deviceadd.presenter.DeviceListPresenter;

import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import adapter.RingSelectAdapter;

public class AddDSActivity<T extends DeviceListPresenter2> extends BaseMvpActivity<T> implements ProgressTipView, View.OnClickListener {
    private ListView ringListView;

    private RingSelectAdapter ringAdapter;

    @Override
    protected void initData() {
        mPresenter.dispatchIntentData(getIntent());
        // ringListView must already be found by initView before the adapter is attached here. The
        // adapter is filled once from getAvailableDevices, after the presenter has read the
        // intent.
        ringAdapter = new RingSelectAdapter(this, LayoutIds.add_device_add_ring_item);
        ringAdapter.setData(mPresenter.getAvailableDevices());
        ringListView.setAdapter(ringAdapter);
    }
    @Override
    protected void initLayout() {
        setContentView(LayoutIds.add_device_add_ring);
    }
    @Override
    protected void initPresenter() {
        mPresenter = (T) new DeviceListPresenter(this);
    }
    @Override
    protected void initView() {

        findViewById(ViewIds.title_left_image).setOnClickListener(this);
        findViewById(ViewIds.title_right_text).setOnClickListener(this);
        // 门铃列表
        ringListView = (ListView) findViewById(ViewIds.device_function_add_ring_list);

    }

    /**
     * Always finishes with RESULT_OK. Both callers return early on an empty selection, so the list
     * passed here is never empty.
     */
    public void returnSelectedRings(ArrayList<String> selectedRingSNs) {
        Intent intent = new Intent();
        intent.putExtra("selectedRings", selectedRingSNs);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    protected void confirmExit() {
        // With nothing selected there is nothing to save, so the screen closes without a dialog
        // and without setting a result.
        if (ringAdapter.getSelectedEntities().size() == 0) {
            finish();
            return;
        }
        new CommonAlertDialog.Builder(this)
                .setMessage(StringResourceIds.device_function_ring_sound_config_tips)
                .setPositiveButton(StringResourceIds.common_save,new CommonAlertDialog.OnClickListener() {/* 保存*/
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        dialog.dismiss();
                        // The selection is checked again when save is pressed; if it is empty, the
                        // screen closes without a result.
                        if (ringAdapter.getSelectedEntities().size() == 0) {
                            finish();
                            return;
                        }
                        // The wait dialog is shown just before returnSelectedRings finishes the
                        // activity.
                        showProgressDialog(StringResourceIds.common_msg_wait, false);

                        ArrayList<String> selectedSNs = new ArrayList<>();
                        // 收集所有选中的门铃SN
                        for (DeviceEntity device : ringAdapter.getSelectedEntities()) {
                            selectedSNs.add(device.getSN()); // 添加到列表
                        }
                        returnSelectedRings(selectedSNs);
                    }
                }).setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        // Cancel discards the picks and closes the screen with no result set.
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }
    @Override
    public void onClick(View v) {
        if(v.getId() == ViewIds.title_left_image) {
            confirmExit();
        } else if(v.getId() == ViewIds.title_right_text) {
            // With nothing selected, tapping the right title text does nothing and the screen
            // stays open.
            if (ringAdapter.getSelectedEntities().size() == 0) {
                return;
            }

            ArrayList<String> selectedSNs = new ArrayList<>();
            // 收集所有选中的门铃SN
            for (DeviceEntity device : ringAdapter.getSelectedEntities()) {
                selectedSNs.add(device.getSN()); // 添加到列表
            }
            returnSelectedRings(selectedSNs);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back is consumed by returning true, so it runs the same confirmExit check as
        // the title arrow instead of closing directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
