/*
 * Presenter for country selection. loadCountries and loadSelectedCountry fetch from the model and
 * push the result straight to the view, while setCountry and getCountryName pass through to the
 * model. The model is built in the constructor from the view's context, so the view must be
 * attached before construction.
 */
package com.mm.android.base.mvp.presenter;

import android.content.Intent;

import com.mm.android.base.mvp.model.CountrySelectModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import contract.CountrySelectContract;
import contract.CountrySelectView;
import model.CountryListModel;

public class CountrySelectPresenter<T extends CountrySelectView,F extends CountryListModel> extends BasePresenter<T> implements CountrySelectContract {
    protected F model;
    private String type;

    public CountrySelectPresenter(T view) {
        super(view);
        initModel();
    }

    protected void initModel() {
        model=(F)new CountrySelectModel(mView.get().getContextInfo());
    }

    @Override
    public void dispatchIntentData(final Intent intent) {
        super.dispatchIntentData(intent);
        // The "type" extra is read from the intent directly, so the intent must be non-null here.
        type = intent.getStringExtra("type");
    }

    @Override
    public void loadCountries() {
        // Runs synchronously on the caller's thread; the view receives whatever list the model
        // returns.
        mView.get().showCountryList(model.getCountryList());
    }

    @Override
    public void loadSelectedCountry(){
        mView.get().showSelectedCountry(model.getSelectedCountry());
    }

    @Override
    public void setCountry(String locale) {
        model.setCountry(locale);
    }

    @Override
    public String getCountryName(String shortName){
        return model.getCountryName(shortName);
    }


}
