/*
 * Holds a FavoriteListModel built from the view's context at construction. Incoming intents are
 * ignored, so nothing is taken from the launching screen.
 */
package com.mm.android.base.mvp.presenter;

import android.content.Intent;

import com.mm.android.base.mvp.model.FavoriteListModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import contract.FavoriteListContract;
import contract.FavoriteListView;
import model.FavoriteListDataModel;

public class FavoriteListPresenter <T extends FavoriteListView,F extends FavoriteListDataModel> extends BasePresenter<T> implements FavoriteListContract{
    protected F model;
    @Override
    public void dispatchIntentData(Intent intent) {

    }

    public FavoriteListPresenter(T t) {

        super(t);

        this.initModel();
    }


    protected void initModel()
    {
        // The cast to FavoriteListView restates mView's type; the unchecked cast to F holds only
        // when F accepts FavoriteListModel.
        this.model = (F) new FavoriteListModel(((FavoriteListView) this.mView.get()).getContextInfo());
    }
}
