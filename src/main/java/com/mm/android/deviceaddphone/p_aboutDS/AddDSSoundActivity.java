/*
 * Shows the ring sounds loaded by the presenter and returns the index of the checked one to the
 * caller. The presenter first reads the launching intent, then loadRingConfig runs. Loaded rings arrive
 * through setRings, which fills RingConfigAdapter and attaches it to the list; the adapter also
 * holds the presenter. Saving returns the chosen index under the key index, and onDestroy releases
 * the presenter's player.
 */
package com.mm.android.deviceaddphone.p_aboutDS;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import app.adddevice.contract.ReleasePresenter;
import app.adddevice.contract.RingsView;

import java.util.List;

import app.deviceadd.presenter.RingSoundConfigPresenter;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import adapter.RingConfigAdapter;

public class AddDSSoundActivity<T extends ReleasePresenter> extends BaseMvpActivity<T> implements RingsView, View.OnClickListener{
    private ListView ringListView;
    private RingConfigAdapter ringConfigAdapter;

    @Override
    protected void initData() {
        mPresenter.dispatchIntentData(getIntent());
        // The cast matches the presenter created in initPresenter. The adapter is built before
        // loadRingConfig, so it already exists whenever setRings is called.
        ringConfigAdapter = new RingConfigAdapter(this, LayoutIds.add_device_ring_config_item, (RingSoundConfigPresenter) mPresenter);
        mPresenter.loadRingConfig();
    }
    @Override
    protected void initLayout() {
        setContentView(LayoutIds.add_device_ring_config);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new RingSoundConfigPresenter(this);
    }

    @Override
    protected void initView() {
        ImageView leftImage = (ImageView) findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_back_btn_s);
        leftImage.setOnClickListener(this);
        ((TextView)findViewById(ViewIds.title_center)).setText(StringResourceIds.device_function_ring_sound_config);
        TextView rightText = (TextView) findViewById(ViewIds.title_right_text);
        rightText.setText(StringResourceIds.common_save);
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(this);

        ringListView = (ListView) findViewById(ViewIds.device_function_ring_config_list);
    }

    @Override
    public void setRings(List<RingsInfo> ringsInfoList) {
        ringConfigAdapter.setData(ringsInfoList);
        // The adapter is attached only once data arrives, so the list stays empty until then. Each
        // call replaces the data and reattaches the adapter.
        ringListView.setAdapter(ringConfigAdapter);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == ViewIds.title_left_image){
            finish();
        }else if (v.getId() == ViewIds.title_right_image || v.getId() == ViewIds.title_right_text) {
            // index stays -1 when no ring is checked. If several are checked, the last one in list
            // order wins: checked entries with indexes 3 then 5 return 5.
            int index = -1;
            for (RingsInfo info : ringConfigAdapter.getData()) {
                if (info.isChecked()) {
                    index = info.getIndex();
                }
            }
            Intent intent = new Intent();
            intent.putExtra("index",index);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // The presenter's player is released before the base class tears down.
        mPresenter.releasePlayer();
        super.onDestroy();
    }

}
