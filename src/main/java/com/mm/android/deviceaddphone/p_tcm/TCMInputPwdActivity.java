/*
 * Asks for a device safety code during device adding and returns it to the calling screen.
 * initView binds the title bar, the next button and a code field with a show/hide eye. A valid
 * entry is trimmed, stored with setSc on the shared DeviceAddModel device info, and the screen
 * finishes with RESULT_OK (-1). Back always asks for confirmation, and the result it sends depends
 * on how the device is being added.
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
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

public class TCMInputPwdActivity<T> extends BaseMvpActivity<T>
        implements NoticeView, View.OnClickListener {
    /**
     * Bound from enter_safety_code in initView. Both validatePassword and onClick read it, so
     * initView must run first.
     */
    private ClearPasswordEditText passwordEdit;

    @Override
    protected void initData() {
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.activity_tcm_input_pwd);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new IntentPresenter(this);
    }

    @Override
    protected void initView() {
        TextView tvCenter = findViewById(ViewIds.title_center);
        tvCenter.setText(StringResourceIds.device_add_title);
        ImageView mImgBack = findViewById(ViewIds.title_left_image);
        mImgBack.setBackgroundResource(DrawableRes2.title_btn_back);
        mImgBack.setOnClickListener(this);
        findViewById(ViewIds.enter_code_next).setOnClickListener(this);

        passwordEdit = (ClearPasswordEditText) findViewById(ViewIds.enter_safety_code);
        passwordEdit.setNeedEye(true);

    }

    @Override
    public void onBackPressed() {
        // Back never calls super, so the screen closes only through the dialog's confirm button.
        // Cancel dismisses the dialog and keeps the user here.
        new CommonAlertDialog.Builder(this).setMessage(StringResourceIds.device_add_soft_ap_step7_restart_tip).setCancelable(true).setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
            public void onClick(CommonAlertDialog commonAlertDialog, int button) {
                Intent intent = new Intent();
                // The "type" extra depends on the add way stored in DeviceAddModel. Add way 102
                // returns POP_ONLINE_SEARCH and every other value returns POP_SCAN. Both go back
                // with RESULT_OK (-1) and store no code.
                if (DeviceAddModel.getDeviceInfo().getAddWay() == 102) {//网络搜索
                    intent.putExtra("type", "POP_ONLINE_SEARCH");
                } else {
                    intent.putExtra("type", "POP_SCAN");
                }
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
        // Input is trimmed before the empty check, so a code of only spaces is rejected with the
        // toast, just like an empty field.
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
        } else if ((id == ViewIds.enter_code_next)) {
            // Nothing is stored and the screen stays open unless validation passes. A failed check
            // has already shown its toast.
            if (validatePassword()) {
                String password = passwordEdit.getText().toString().trim();
                // The code is re-read and trimmed the same way validatePassword did, so the stored
                // value matches the one checked.
                DeviceAddModel.getDeviceInfo().setSc(password);
                Intent mIntent = new Intent();
                TCMInputPwdActivity.this.setResult(RESULT_OK, mIntent);
                finish();
            }
        }
    }
}
