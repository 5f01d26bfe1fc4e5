/*
 * Here the model is built from a Context passed to the constructor rather than from the view. Each
 * dispatched intent triggers a reload: the model's tree data is pushed into the view's list,
 * whatever the intent contains.
 */
package com.mm.android.base.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.mm.android.base.mvp.model.FavoriteTreeModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import contract.FavoriteTreeContract;
import contract.FavoriteTreeView;
import model.FavoriteTreeDataModel;

public class FavoriteTreeIntentPresenter<T extends FavoriteTreeView, F extends FavoriteTreeDataModel> extends BasePresenter<T> implements FavoriteTreeContract {
    protected F model;

    public FavoriteTreeIntentPresenter(T t,Context context) {
        super(t);
        this.initModel(context);
    }


    protected void initModel(Context context)
    {
        this.model = (F) new FavoriteTreeModel(context);
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        // The intent's contents are not read; dispatch alone refreshes the list.
        mView.get().updateList(model.getTreeData());
    }
}
