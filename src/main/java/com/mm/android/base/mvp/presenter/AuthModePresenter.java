/*
 * Keeps the chosen auth mode. setAuthMode stores the value in a field and also forwards it to the
 * model, while getAuthMode answers from the field alone. An incoming intent sets the field from
 * the "auth_mode" extra, defaulting to 0, without informing the model.
 */
package com.mm.android.base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.mm.android.base.mvp.model.ChangeAuthModeModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import contract.AuthModeContract;
import contract.AuthModeView;
import model.AuthModeModel;

public class AuthModePresenter<T extends AuthModeView, F extends AuthModeModel> extends BasePresenter<T> implements AuthModeContract {

    protected F model;
    private int authMode;

    public AuthModePresenter(T view) {
        super(view);
        initModel();
    }

    protected void initModel() {
        // Runs from the constructor, so mView must already hold a view that can supply context.
        // The unchecked cast holds only when F accepts ChangeAuthModeModel.
        model = (F) new ChangeAuthModeModel(mView.get().getContextInfo());
    }

    @Override
    public void setAuthMode(int type) {
        authMode = type;
        model.setAuthMode(type);
    }

    @Override
    public int getAuthMode() {
        return authMode;
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {

    }

    @Override
    public void dispatchIntentData(Intent intent) {
        authMode = intent.getIntExtra("auth_mode", 0);
    }
}
