/*
 * Base of the app's plain (non-MVP) fragments. It keeps the host in mActivity / mContext from
 * onAttach, subscribes the fragment to the app's EventBus while it exists (onMessageEvent),
 * calls lazyLoad once, the first time the fragment is resumed and shown, and offers toasts, one
 * progress dialog at a time, the soft keyboard and starting screens. onBackPressed lets a host
 * activity ask the fragment to handle Back first (true = handled).
 */
package com.mm.android.mobilecommon.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mm.android.mobilecommon.R;
import com.mm.android.mobilecommon.base.dialog.ProgressDialogFragment;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends Fragment {

    private static final String PROGRESS_DIALOG_TAG = "base_progress_dialog";

    protected Context mContext;
    protected Activity mActivity;

    private ProgressDialogFragment mProgressDialog;
    private boolean lazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded && !isHidden()) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !lazyLoaded && isResumed()) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        hideProgressDialogFragment();
        super.onDestroy();
    }

    /**
     * Runs once, when the fragment is first resumed while shown; paged lists load their first
     * page here.
     */
    protected void lazyLoad() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
    }

    /**
     * Asked by the host activity before it handles Back; true means the fragment handled it.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void goToActivity(Intent intent) {
        startActivity(intent);
    }

    public void goToActivity(Class<?> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void goToActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void goToActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    protected void toast(int resId) {
        if (getContext() != null) {
            showToastText(getContext().getString(resId));
        }
    }

    protected void toast(String msg) {
        showToastText(msg);
    }

    /**
     * code is the result the message belongs to (0, Toast.LENGTH_SHORT or 20000); the toast is
     * always short.
     */
    protected void toast(int resId, int code) {
        toast(resId);
    }

    protected void toast(String msg, int code) {
        toast(msg);
    }

    void showToastText(final String msg) {
        final Context context = mContext != null ? mContext.getApplicationContext() : null;
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public void showProgressDialog() {
        showProgressDialog(R.string.common_msg_wait, false);
    }

    /** A strId of 0 names no text: the default wait text is shown, as for a progress layout's id. */
    public void showProgressDialog(int strId) {
        if (strId == 0 || getContext() != null && "layout".equals(getResources().getResourceTypeName(strId))) {
            showProgressDialog();
        } else {
            showProgressDialog(strId, false);
        }
    }

    public void showProgressDialog(int strId, boolean cancelable) {
        if (getContext() != null) {
            showProgressDialog(getContext().getString(strId), cancelable);
        }
    }

    public void showProgressDialog(String msg, boolean cancelable) {
        if (!isAdded() || isRemoving()) {
            return;
        }
        hideProgressDialogFragment();
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.setLottieViewShow(true, msg);
        dialog.setCancelable(cancelable);
        mProgressDialog = dialog;
        FragmentManager manager = getChildFragmentManager();
        manager.beginTransaction().add(dialog, PROGRESS_DIALOG_TAG).commitAllowingStateLoss();
    }

    public void showProgressDialogFragment(Context context, String msg) {
        showProgressDialog(msg, false);
    }

    public void showProgressDialogFragment(Context context, String msg, boolean cancelable) {
        showProgressDialog(msg, cancelable);
    }

    public void hideProgressDialogFragment() {
        if (mProgressDialog != null) {
            mProgressDialog.dismissSafely();
            mProgressDialog = null;
        }
    }

    public void dismissProgressDialog() {
        hideProgressDialogFragment();
    }

    public void cancleProgressDialog() {
        hideProgressDialogFragment();
    }

    public void showSoftKeyBoard() {
        Activity activity = getActivity();
        View focus = activity != null ? activity.getCurrentFocus() : null;
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSoftKeyBoard() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = getView();
        }
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
