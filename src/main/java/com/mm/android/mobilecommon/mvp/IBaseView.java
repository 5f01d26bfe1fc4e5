/*
 * What every MVP screen offers its presenter: progress dialogs, toasts, the soft keyboard, a
 * Context and whether the screen is still alive. Presenters reach the screen through
 * BasePresenter.mView (a WeakReference) and call these from their handlers, so an implementation
 * must be safe to call after the user has left (isViewActive tells them apart).
 */
package com.mm.android.mobilecommon.mvp;

import android.content.Context;

public interface IBaseView {

    void showProgressDialog();

    void showProgressDialog(int strId, boolean cancelable);

    void showProgressDialog(String msg, boolean cancelable);

    void cancelProgressDialog();

    void hideProgressDialog();

    void hideProgressDialog(boolean isAdd);

    void showToastInfo(int msgId);

    /**
     * errorCode is the result code the message belongs to (0, or 20000 for success); the text
     * alone is shown.
     */
    void showToastInfo(int msgId, int errorCode);

    void showToastInfo(String msg);

    void showToastInfo(String msg, int errorCode);

    Context getContextInfo();

    boolean isViewActive();

    void showSoftKeyBoard();

    void hideSoftKeyBoard();
}
