/*
 * Presenter for password settings. The enabled flag, mode, password and its length are all read
 * and written through a model built from the view's context. encryptPassword turns a plain
 * password into an encrypted string using Aes256Utiles with its aesSeed. The presenter keeps no
 * state besides the model.
 */
package com.mm.android.base.mvp.presenter;

import com.mm.android.base.mvp.model.PasswordSettingModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.Aes256Utiles;

import contract.PasswordSettingContract;
import contract.PasswordSettingView;
import model.PasswordSettingModelContract;

public class PasswordSettingPresenter<T extends PasswordSettingView, F extends PasswordSettingModelContract> extends BasePresenter<T> implements PasswordSettingContract {


    protected F model;

    public PasswordSettingPresenter(T view) {
        super(view);
        initModel();
    }

    protected void initModel() {
        model = (F) new PasswordSettingModel(mView.get().getContextInfo());
    }

    @Override
    public void setPasswordEnabled(boolean enabled) {
        model.setPasswordEnabled(enabled);
    }

    @Override
    public void setPasswordMode(int mode) {
        model.setPasswordMode(mode);
    }

    @Override
    public void setPassword(String password) {
        model.setPassword(password);
    }

    @Override
    public int getPasswordLength() {return model.getPasswordLength(); }

    @Override
    public boolean isPasswordEnabled() {
        return model.isPasswordEnabled();
    }

    @Override
    public int getPasswordMode() {
        return model.getPasswordMode();
    }

    @Override
    public String getPassword() {
        return model.getPassword();
    }

    @Override
    public String encryptPassword(String password) {
        // Stays null when encryption throws, so callers get null instead of an exception and must
        // check for it.
        String encryptPwdStr = null;
        try {
            encryptPwdStr = Aes256Utiles.encrypt(Aes256Utiles.aesSeed, password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptPwdStr;
    }
}
