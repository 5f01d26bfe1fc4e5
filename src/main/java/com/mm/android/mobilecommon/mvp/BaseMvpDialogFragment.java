/*
 * Base of the MVP dialog fragments: the same steps as BaseMvpFragment (after onCreateView:
 * initPresenter, initView(view), initData; unInitView on onDestroyView; the presenter released
 * on onDestroy), with toasts for the presenter's IBaseView calls and a spinner dialog for its
 * progress calls.
 */
package com.mm.android.mobilecommon.mvp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.R;
import com.mm.android.mobilecommon.base.BaseDialogFragment;
import com.mm.android.mobilecommon.base.dialog.ProgressDialogFragment;

public abstract class BaseMvpDialogFragment<T> extends BaseDialogFragment implements IBaseView {

    /**
     * Tag under which the spinner is added to the child fragment manager; hideProgressDialog finds
     * the spinner through mProgressDialog, not through this tag.
     */
    private static final String PROGRESS_DIALOG_TAG = "mvp_dialog_progress";

    /**
     * Any type is accepted; onDestroy releases it only if it implements IBasePresenter, and a null
     * presenter fails that check and is skipped.
     */
    protected T mPresenter;

    /**
     * The spinner currently shown, or null; because showProgressDialog hides the old one first, at
     * most one is tracked at a time.
     */
    private ProgressDialogFragment mProgressDialog;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created before initView so views can be wired to it; initData runs last
        // because it relies on both.
        initPresenter();
        initView(view);
        initData();
    }

    protected abstract void initPresenter();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected void unInitView() {
    }

    @Override
    public void onDestroyView() {
        // Runs before super so a subclass can still reach its views while releasing them.
        unInitView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter instanceof IBasePresenter) {
            ((IBasePresenter) mPresenter).onDestroy();
        }
        // Dismisses a spinner still open, after the presenter is released, so it does not outlive
        // this fragment.
        hideProgressDialog();
        super.onDestroy();
    }

    protected void toast(int resId) {
        // getContext is null while the fragment is not attached; the toast is then dropped.
        if (getContext() != null) {
            toast(getContext().getString(resId));
        }
    }

    protected void toast(String msg) {
        if (getContext() != null && !TextUtils.isEmpty(msg)) {
            // The application context keeps the toast independent of this fragment's lifetime;
            // empty or null text shows nothing.
            Toast.makeText(getContext().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgressDialog() {
        // Uses the default wait text and cannot be cancelled by the user.
        showProgressDialog(R.string.common_msg_wait, false);
    }

    @Override
    public void showProgressDialog(int strId, boolean cancelable) {
        if (getContext() != null) {
            showProgressDialog(getContext().getString(strId), cancelable);
        }
    }

    @Override
    public void showProgressDialog(String msg, boolean cancelable) {
        // The child fragment manager can only be used while added, so a call made while detached
        // shows nothing.
        if (!isAdded()) {
            return;
        }
        // Hiding first makes repeated calls replace the spinner rather than stack them: two calls
        // in a row leave one spinner.
        hideProgressDialog();
        mProgressDialog = new ProgressDialogFragment();
        mProgressDialog.setLottieViewShow(true, msg);
        mProgressDialog.setCancelable(cancelable);
        // commitAllowingStateLoss does not throw when state is already saved (for example, a reply
        // arriving in the background), but the spinner may then be missing after a restore.
        getChildFragmentManager().beginTransaction().add(mProgressDialog, PROGRESS_DIALOG_TAG).commitAllowingStateLoss();
    }

    @Override
    public void cancelProgressDialog() {
        hideProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismissSafely();
            // Cleared after dismissal so a second hide does nothing.
            mProgressDialog = null;
        }
    }

    @Override
    public void hideProgressDialog(boolean isAdd) {
        hideProgressDialog();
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
        // Null once the fragment is detached; callers must check.
        return getContext();
    }

    @Override
    public boolean isViewActive() {
        // True from view creation until onDestroyView while the fragment stays added.
        return isAdded() && getView() != null;
    }

    @Override
    public void showSoftKeyBoard() {
        // Only a focused view inside this fragment's view qualifies; with none focused the
        // keyboard is not shown.
        View view = getView() != null ? getView().findFocus() : null;
        if (view != null && getContext() != null) {
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void hideSoftKeyBoard() {
        if (getView() != null && getContext() != null) {
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the root view's window token, so it works whichever child holds focus.
            manager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }
}
