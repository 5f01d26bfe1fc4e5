/*
 * Asks for the password of a chosen secured network and reports the outcome to the list screen.
 * The presenter reads the launch intent, and the Join button calls refreshWifiStatus. The
 * presenter then answers either through showWifiPasswordInfo, which returns result 302 and closes,
 * or through showWifiNameError, which opens the wait screen under request 99. A 308 from the wait
 * screen becomes a linked CurWifiInfo built from the presenter's Wi-Fi info and is returned the
 * same way.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.WifiChangePresenter;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import app.ids.ViewIds;
import app.ids.LayoutIds;

import app.contract.WifiStatusPresenter;
import app.contract.WifiPasswordView;

public class DeviceWifiPwdActivity<T extends WifiStatusPresenter> extends BaseMvpActivity<T> implements WifiPasswordView, View.OnClickListener, TextWatcher {
    private TextView curWifiText;
    private ClearPasswordEditText pwdEditText;
    private TextView joinButton;

    protected void initData() {
        mPresenter.dispatchIntentData(getIntent());
    }

    protected void initLayout() {
        setContentView(LayoutIds.device_module_device_function_wifi_pwd);
    }

    protected void initPresenter() {
        mPresenter = (T) new WifiChangePresenter<>(this, this);
    }

    protected void initView() {
        findViewById(ViewIds.title_left_image).setOnClickListener(this);

        // Join starts disabled at half opacity, and onTextChanged keeps it in step with whether
        // the field has any text.
        joinButton = (TextView) findViewById(ViewIds.title_right_join);
        joinButton.setOnClickListener(this);
        joinButton.setEnabled(false);
        joinButton.setAlpha(0.5f);

        curWifiText = (TextView) findViewById(ViewIds.set_wifi_cur_wifi);
        pwdEditText = (ClearPasswordEditText) findViewById(ViewIds.set_wifi_pwd);
        // Focus is requested at once, so the password field is active when the screen opens.
        pwdEditText.setNeedEye(true);
        pwdEditText.addTextChangedListener(this);
        pwdEditText.setFocusable(true);
        pwdEditText.setFocusableInTouchMode(true);
        pwdEditText.requestFocus();
    }

    public void showWifiPasswordHint(String hint) {
        curWifiText.setText(hint);
    }

    public String getPwd() {
        // Whitespace is trimmed at both ends, so "  ab " gives "ab".
        return pwdEditText.getText().toString().trim();
    }

    /**
     * Result 302 with a curWifiInfo extra, which the list screen handles under its request 303.
     */
    public void showWifiPasswordInfo(CurWifiInfo info) {
        Intent data = new Intent();
        data.putExtra("curWifiInfo", info);
        setResult(302, data);
        finish();
    }

    public void showWifiNameError(String targetSSID, String deviceSN) {
        Intent intent = new Intent();
        intent.putExtra("targetSSID", targetSSID);
        intent.putExtra("deviceSN", deviceSN);
        intent.setClass(this, DeviceWifiPwdWaitActivity.class);
        goToActivityForResult(intent, 99);
    }

    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The wait screen returns 308 with no data, so the SSID and intensity come from the
        // presenter's Wi-Fi info.
        if (requestCode == 99 && resultCode == 308) {
            CurWifiInfo info = new CurWifiInfo();
            info.setLinkEnable(true);
            info.setSSID(mPresenter.getWifiInfo().getSSID());
            info.setIntensity(mPresenter.getWifiInfo().getIntensity());
            showWifiPasswordInfo(info);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.title_left_image) {
            finish();
        } else if (id == ViewIds.title_right_join) {
            mPresenter.refreshWifiStatus();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Tests the untrimmed text, so any character, a space included, enables Join.
        if (!s.toString().isEmpty()) {
            joinButton.setEnabled(true);
            joinButton.setAlpha(1.0f);
        } else {
            joinButton.setEnabled(false);
            joinButton.setAlpha(0.5f);
        }
    }

    public void afterTextChanged(Editable s) {

    }
}
