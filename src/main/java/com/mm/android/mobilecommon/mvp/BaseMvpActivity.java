/*
 * Base of the MVP screens. onCreate runs the steps in the order subclasses rely on: initLayout
 * (set the content view), initPresenter (create mPresenter), initView (find and set up views),
 * bindEvent (listeners and adapters), initObserver (LiveData observers) and last initData (hand
 * the Intent to the presenter and start loading). onDestroy releases the presenter (onDestroy),
 * which ends the background work it still has running. The IBaseView calls the presenter makes
 * map onto BaseActivity's toasts and progress dialog.
 */
package com.mm.android.mobilecommon.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.mm.android.mobilecommon.base.BaseActivity;

public abstract class BaseMvpActivity<T> extends BaseActivity implements IBaseView {

    protected T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        initPresenter();
        initView();
        bindEvent();
        initObserver();
        initData();
        initData(savedInstanceState);
    }

    protected abstract void initLayout();

    protected abstract void initPresenter();

    protected abstract void initView();

    protected abstract void initData();

    protected void initData(Bundle savedInstanceState) {
    }

    protected void bindEvent() {
    }

    protected void initObserver() {
    }

    @Override
    protected void onDestroy() {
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
        showToast(msgId);
    }

    @Override
    public void showToastInfo(int msgId, int errorCode) {
        showToast(msgId);
    }

    @Override
    public void showToastInfo(String msg) {
        showToast(msg);
    }

    @Override
    public void showToastInfo(String msg, int errorCode) {
        showToast(msg);
    }

    @Override
    public Context getContextInfo() {
        return this;
    }

    @Override
    public boolean isViewActive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void showSoftKeyBoard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void hideSoftKeyBoard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the field and opens the keyboard for it.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
