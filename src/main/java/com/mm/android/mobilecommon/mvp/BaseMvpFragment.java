/*
 * Base of the MVP fragments. Subclasses inflate their view in onCreateView; onViewCreated then
 * runs initPresenter (create mPresenter), initView(view) and initData (hand the arguments to the
 * presenter and start loading). Fragments that cache their root view run those steps themselves
 * and override onViewCreated. onDestroyView calls unInitView, where subclasses drop view
 * references; onDestroy releases the presenter. The IBaseView calls the presenter makes map onto
 * BaseFragment's toasts and progress dialog.
 */
package com.mm.android.mobilecommon.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.BaseFragment;

public abstract class BaseMvpFragment<T> extends BaseFragment implements IBaseView {

    protected T mPresenter;

    /** True from onDestroyView until a subclass builds its view again and resets it. */
    protected boolean isDestoryView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        initView(view);
        bindEvent();
        initData();
    }

    protected abstract void initPresenter();

    protected abstract void initView(View view);

    protected abstract void initData();

    /** Hook for setting the view's listeners, after initView and before initData. */
    protected void bindEvent() {
    }

    /**
     * Called from onDestroyView; subclasses release listeners and view references here.
     */
    protected void unInitView() {
    }

    @Override
    public void onDestroyView() {
        isDestoryView = true;
        unInitView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter instanceof IBasePresenter) {
            ((IBasePresenter) mPresenter).onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void cancelProgressDialog() {
        hideProgressDialogFragment();
    }

    @Override
    public void hideProgressDialog() {
        hideProgressDialogFragment();
    }

    @Override
    public void hideProgressDialog(boolean isAdd) {
        hideProgressDialogFragment();
    }

    @Override
    public void showToastInfo(int msgId) {
        toast(msgId);
    }

    @Override
    public void showToastInfo(int msgId, int errorCode) {
        toast(msgId);
    }

    @Override
    public void showToastInfo(String msg) {
        toast(msg);
    }

    @Override
    public void showToastInfo(String msg, int errorCode) {
        toast(msg);
    }

    @Override
    public Context getContextInfo() {
        return mContext != null ? mContext : getContext();
    }

    @Override
    public boolean isViewActive() {
        return isAdded() && !isDetached() && getView() != null;
    }
}
