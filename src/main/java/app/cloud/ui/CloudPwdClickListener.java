/*
 * Routes button clicks to a CloudPwdPresenter. The confirm, cancel and forget-password view ids
 * each map to one presenter call, and any other id is ignored.
 */
package app.cloud.ui;

import android.view.View;

import app.ralbera.AppResourceHelper;

import app.presenter.CloudPwdPresenter;

import app.ids.ViewIds;

public class CloudPwdClickListener implements View.OnClickListener {
    private CloudPwdPresenter presenter;

    public CloudPwdClickListener(CloudPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Clicks that AppResourceHelper.isFastDoubleClick reports are dropped before the id is
        // read, so a rapid repeat never reaches the presenter.
        if (AppResourceHelper.isFastDoubleClick()) {
            return;
        }

        int id = v.getId();
        if (id == ViewIds.pwd_confirm_btn) {// 确认
            presenter.onConfirm();
        } else if (id == ViewIds.pwd_cancel_btn) {// 取消
            presenter.onCancel();
        } else if (id == ViewIds.cloud_pwd_forget) {// 忘记密码
            presenter.onForgetPassword();
        }
    }
}
