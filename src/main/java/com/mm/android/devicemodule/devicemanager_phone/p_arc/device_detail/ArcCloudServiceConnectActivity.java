/*
 * Lets the user view and save one numeric setting for a device, chosen on a seek bar limited to
 * 150–900. The device is found through the "deviceSN" intent extra, and the presenter then fetches
 * the current value by its SN. Replies come back through MessageView: showMessageText moves the
 * bar and showMessageDialog closes the screen. Saving sends the bar position back to the presenter
 * as a decimal string.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import session.AppManager2;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ArcDcloudServicePresenter;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.multiple.abs.AbstractMultiPresenterActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;
import com.mm.android.mobilecommon.widget.BubbleSeekBar;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

import app.contract.MessageView;

public class ArcCloudServiceConnectActivity extends AbstractMultiPresenterActivity implements MessageView {

    /**
     * Injected by the multi-presenter base activity through the annotation; nothing in this class
     * assigns it.
     */
    @InjectPresenter
    private ArcDcloudServicePresenter presenter;

    private DeviceEntity deviceEntity;

    private BubbleSeekBar seekBar;


    @Override
    public void showMessageDialog() {
        finish();
    }

    @Override
    public void showMessageText(String msg) {
        // The reply must be plain decimal text. For example, "450" puts the bar at 450, while
        // non-numeric text makes parseInt throw NumberFormatException.
        int promessage=Integer.parseInt(msg);
        seekBar.setProgressWithOffset(promessage);
    }

    @Override
    protected void initBundle() {

        Intent intent=getIntent();
        if(null!=intent){
            String sn=intent.getStringExtra("deviceSN");
            // The device is looked up locally by SN in the per-account DAO. deviceEntity stays
            // null when there is no intent or no device matches.
            deviceEntity = DeviceDao.getInstance(this, AppManager2.getAccountService().getUsername(3)).getDeviceBySN(sn);
        }

    }

    @Override
    protected void initData() {
        // Relies on initBundle having already set deviceEntity, whose SN is read here. Nothing
        // is fetched when no device was found.
        if(null!=deviceEntity){
            presenter.fetchDcloudServiceInfo(deviceEntity.getSN());
        }
    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.cloud_service_activity);
    }

    @Override
    protected void initView() {
        seekBar=(BubbleSeekBar)findViewById(ViewIds.enter_defence_seekbar);
        TextView title_center = (TextView) findViewById(ViewIds.title_center);
        title_center.setText(StringResourceIds.dclould_connected);

        TextView title_right = (TextView) findViewById(ViewIds.title_right_text);
        title_right.setText(StringResourceIds.common_save);
        title_right.setVisibility(View.VISIBLE);

        ImageView title_left = (ImageView) findViewById(ViewIds.title_left_image);
        title_left.setBackgroundResource(DrawableRes2.title_btn_back);
        title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is saved when no device was found. A bar at 300 is sent as the string
                // "300".
                if(null!=deviceEntity){
                    int seek=seekBar.getProgressWithOffset();//获取 值
                    presenter.saveDcloudServiceConfig(deviceEntity.getSN(),seek+"");
                }
            }
        });

        //设置范围值
        seekBar.setMinMax(150,900);

    }
}
