/*
 * Lets the user choose a ring volume from four fixed levels, 0, 30, 60 and 100, and saves it
 * through the presenter. The chosen level is kept only as which of four check icons is visible.
 * showCount turns a value into that visibility, and getSelectedVolume reads it back. The presenter
 * sets the current level at start, row taps move the check mark locally, and Save passes the
 * read-back value to selectItem.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ConfigPresenter;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import app.contract.ItemSelectPresenter;
import app.contract.SimpleView;

public class DeviceRingVolumeConfigActivity<T extends ItemSelectPresenter> extends BaseMvpActivity<T> implements SimpleView, View.OnClickListener {

    /**
     * These four icons are the selection state: after showCount with a known level, exactly one of
     * them is visible.
     */
    private ImageView silentIcon;
    private ImageView lowIcon;
    private ImageView middleIcon;
    private ImageView highIcon;

    /**
     * Checks the icons in order silent, low, middle, high and returns the first visible one's
     * level. For example, after showCount(60) only middleIcon is visible, so the result is 60. If
     * no icon is visible, the result is 0, the same as silent.
     */
    public int getSelectedVolume() {
        if (silentIcon.getVisibility() == View.VISIBLE) {
            return 0;
        }else if (lowIcon.getVisibility() == View.VISIBLE) {
            return 30;
        } else if (middleIcon.getVisibility() == View.VISIBLE) {
            return 60;
        } else if (highIcon.getVisibility() == View.VISIBLE){
            return 100;
        }
        return 0;
    }

    @Override
    protected void initData() {
        mPresenter.dispatchIntentData(getIntent());
        // Runs after dispatchIntentData, so the refresh uses the intent's data.
        mPresenter.refreshItems();
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_module_device_function_ring_volume_config);
    }

    @Override
    protected void initPresenter() {
        // ConfigPresenter is cast to T; the rest of the class only calls it through the
        // ItemSelectPresenter bound.
        mPresenter = (T) new ConfigPresenter(this);
    }

    @Override
    protected void initView() {
        ((TextView)findViewById(ViewIds.title_center)).setText(StringResourceIds.device_function_volume);
        ImageView leftImage = (ImageView)findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        leftImage.setOnClickListener(this);
        TextView rightView = (TextView) findViewById(ViewIds.title_right_text);
        rightView.setVisibility(View.VISIBLE);
        rightView.setText(StringResourceIds.common_save);
        rightView.setOnClickListener(this);
        
        silentIcon = (ImageView)findViewById(ViewIds.device_function_ring_volume_silent_img);
        findViewById(ViewIds.device_function_ring_volume_silent).setOnClickListener(this);
        lowIcon = (ImageView)findViewById(ViewIds.device_function_ring_volume_low_img);
        findViewById(ViewIds.device_function_ring_volume_low).setOnClickListener(this);
        middleIcon = (ImageView)findViewById(ViewIds.device_function_ring_volume_middle_img);
        findViewById(ViewIds.device_function_ring_volume_middle).setOnClickListener(this);
        highIcon = (ImageView)findViewById(ViewIds.device_function_ring_volume_high_img);
        findViewById(ViewIds.device_function_ring_volume_high).setOnClickListener(this);
    }

    @Override
    public void showCount(int count) {
        // Only the exact values 0, 30, 60 and 100 change the icons. Any other value, such as 50,
        // falls to default and leaves the previous visibility unchanged.
        switch (count) {
            case 0:
                silentIcon.setVisibility(View.VISIBLE);
                lowIcon.setVisibility(View.GONE);
                middleIcon.setVisibility(View.GONE);
                highIcon.setVisibility(View.GONE);
                break;
            case 30:
                silentIcon.setVisibility(View.GONE);
                lowIcon.setVisibility(View.VISIBLE);
                middleIcon.setVisibility(View.GONE);
                highIcon.setVisibility(View.GONE);
                break;
            case 60:
                silentIcon.setVisibility(View.GONE);
                lowIcon.setVisibility(View.GONE);
                middleIcon.setVisibility(View.VISIBLE);
                highIcon.setVisibility(View.GONE);
                break;
            case 100:
                silentIcon.setVisibility(View.GONE);
                lowIcon.setVisibility(View.GONE);
                middleIcon.setVisibility(View.GONE);
                highIcon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showEmpty() {
        // With nothing to show, the screen closes.
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == ViewIds.title_left_image) {
            // The back arrow leaves without sending the current selection.
            finish();
        }else if (id == ViewIds.title_right_image || id == ViewIds.title_right_text){
            // The level sent is read back from icon visibility, not from a stored field.
            mPresenter.selectItem(getSelectedVolume());
        } else if(id == ViewIds.device_function_ring_volume_silent) {
            // Row taps reuse showCount only to move the check mark; nothing reaches the presenter
            // until Save.
            showCount(0);
        } else if(id == ViewIds.device_function_ring_volume_low) {
            showCount(30);
        } else if(id == ViewIds.device_function_ring_volume_middle) {
            showCount(60);
        } else if(id == ViewIds.device_function_ring_volume_high) {
            showCount(100);
        }
    }
}
