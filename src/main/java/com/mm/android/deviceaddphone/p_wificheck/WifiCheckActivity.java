/*
 * The Wi-Fi check tool page (the add-device provider's home class): on each resume it asks
 * WifiCheckPresenter whether the phone is on Wi-Fi and shows the answer.
 */
package com.mm.android.deviceaddphone.p_wificheck;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adddevice.contract.VersionView;
import app.deviceadd.presenter.WifiCheckPresenter;
import app.ids.ViewIds;
import app.res.LayoutIds;
import app.resources2.DrawableRes2;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.ralrevel.add_device.StringResourceIds;

/**
 * Implements VersionView so it can be handed to WifiCheckPresenter; its showVersion is left empty.
 */
public class WifiCheckActivity extends BaseMvpActivity<WifiCheckPresenter<VersionView>>
        implements VersionView, View.OnClickListener {

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.activity_wifi_check);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WifiCheckPresenter<>(this);
    }

    @Override
    protected void initView() {
        // The left image of the title bar becomes a back button, and its clicks go to onClick.
        ImageView back = findViewById(ViewIds.title_left_image);
        back.setBackgroundResource(DrawableRes2.title_btn_back);
        back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than initData, so the text is refreshed each time the user comes
        // back, for example after changing Wi-Fi in the system settings.
        TextView status = findViewById(ViewIds.tv_status);
        // A true answer from checkPermission shows the connected text; false shows the
        // disconnected text.
        status.setText(mPresenter.checkPermission(this)
                ? StringResourceIds.mine_tools_wifi_check_good
                : StringResourceIds.mine_tools_wifi_check_disconnect);
    }

    @Override
    public void showVersion(String version) {
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled; clicks on any other view are ignored.
        if (v.getId() == ViewIds.title_left_image) {
            finish();
        }
    }
}
