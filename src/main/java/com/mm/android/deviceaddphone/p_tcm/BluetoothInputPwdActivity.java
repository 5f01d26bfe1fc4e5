/*
 * Collects a password for a Bluetooth device-add step and hands it back to the screen that opened
 * it. initView binds the title bar, the next button and a password field with a show/hide eye.
 * onClick sends the next button through validatePassword, stores the trimmed text with setSc on
 * the shared DeviceAddModel device info, and finishes with RESULT_OK (-1). Leaving by the back key
 * or the back icon always goes through a confirm dialog.
 */
package com.mm.android.deviceaddphone.p_tcm;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.adddevice.contract.NoticeView;
import app.deviceadd.presenter.IntentPresenter;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.widget.ClearPasswordEditTextNew;

public class BluetoothInputPwdActivity<T> extends BaseMvpActivity<T>
        implements NoticeView, View.OnClickListener {
    /**
     * Bound in initView and read by both validatePassword and onClick, so initView must have run
     * before any click arrives.
     */
    private ClearPasswordEditTextNew passwordEdit;

    @Override
    protected void initData() {
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.bluetooth_step4_pwd_tip);
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = (T) new IntentPresenter(this);
    }

    @Override
    protected void initView() {
        TextView tvCenter = findViewById(ViewIds.title_center);
        tvCenter.setText(StringResourceIds.device_add_title);
        ImageView mImgBack = findViewById(ViewIds.title_left_image);
        mImgBack.setBackgroundResource(DrawableRes2.title_btn_back);
        mImgBack.setOnClickListener(this);
        findViewById(ViewIds.bluetooth_step4_next).setOnClickListener(this);
        passwordEdit = (ClearPasswordEditTextNew) findViewById(ViewIds.pwd_et);
        passwordEdit.setNeedEye(true);
    }

    /**
     * super.onBackPressed is never called, so back alone never closes the screen: only the
     * dialog's confirm button finishes it, and cancel just dismisses the dialog and stays here.
     */
    @Override
    public void onBackPressed() {
        new CommonAlertDialog.Builder(this).setMessage(StringResourceIds.device_add_soft_ap_step7_restart_tip).setCancelable(true).setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
            public void onClick(CommonAlertDialog commonAlertDialog, int button) {
                Intent intent = new Intent();
                intent.putExtra("type", "POP_SCAN");
                // This result carries only the "type" extra set to POP_SCAN, and no password is
                // stored on this path.
                setResult(RESULT_OK, intent);
                finish();
            }
        }).setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
            public void onClick(CommonAlertDialog dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    private boolean validatePassword() {
        // Trimming first makes whitespace-only input count as empty: "   " becomes "", shows the
        // empty-password toast and returns false.
        String password = passwordEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(password)) {
            return true;
        }
        showToastInfo(StringResourceIds.cloud_disk_password_null, Toast.LENGTH_SHORT);
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            onBackPressed();
        } else if (id == ViewIds.bluetooth_step4_next&&validatePassword()) {
            // The text is read again after validation, so the stored value is the same trimmed
            // text that passed the check.
            String password = passwordEdit.getText().toString().trim();
            DeviceAddModel.getDeviceInfo().setSc(password);
            Intent mIntent = new Intent();
            BluetoothInputPwdActivity.this.setResult(RESULT_OK, mIntent);
            finish();
        }
    }
}
