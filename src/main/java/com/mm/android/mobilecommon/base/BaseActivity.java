/*
 * Base of the app's plain (non-MVP) screens. It keeps itself on AppManager's stack of open
 * screens while it exists, sets up the status bar (ImmersionBar, in the
 * colour getBarColor gives, unless initImmerse says no), subscribes the screen to the app's
 * EventBus for its lifetime (onMessageEvent is the hook), and offers what screens share: toasts,
 * one progress dialog at a time (showProgressDialog / showLoading ... hideProgressDialogFragment),
 * and starting other screens. The progress dialog is a ProgressDialogFragment added with state
 * loss allowed, so a reply arriving while the screen is in the background can still open or close
 * it.
 */
package com.mm.android.mobilecommon.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.galtedex.core.base.IUiView;
import com.gyf.immersionbar.ImmersionBar;
import com.mm.android.mobilecommon.AppManager;
import com.mm.android.mobilecommon.R;
import com.mm.android.mobilecommon.base.dialog.ProgressDialogFragment;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends DMSSBaseActivity implements IUiView {

    private static final String PROGRESS_DIALOG_TAG = "base_progress_dialog";

    protected Context mContext;

    private ProgressDialogFragment mProgressDialog;

    /** What getBundle answers, once read. */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        if (initImmerse()) {
            if (initTransparentBar()) {
                ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(fitStatusBar()).init();
            } else {
                initImmersionBar(getBarColor(), fitStatusBar());
            }
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initDataSMB();
        initViewSMB();
    }

    /** Hook for reading the screen's data (intent extras), run at the end of onCreate. */
    protected void initDataSMB() {
    }

    /** Hook for setting up the screen's views, run after initDataSMB. */
    protected void initViewSMB() {
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        hideProgressDialogFragment();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Receives every event posted on the default bus while the screen exists; subclasses override
     * it and pick the events they handle by type or code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
    }

    /**
     * Whether onCreate styles the status bar; screens that draw behind it answer false.
     */
    protected boolean initImmerse() {
        return true;
    }

    /**
     * Whether the status bar is transparent (content shows through) instead of coloured.
     */
    protected boolean initTransparentBar() {
        return false;
    }

    /**
     * Colour resource of the status bar.
     */
    protected int getBarColor() {
        return R.color.color_common_all_page_bg;
    }

    /**
     * Whether the content starts below the status bar (true) or under it (false).
     */
    protected boolean fitStatusBar() {
        return true;
    }

    protected void initImmersionBar(int barColor, boolean fitsSystemWindows) {
        ImmersionBar.with(this)
                .statusBarColor(barColor)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(fitsSystemWindows)
                .init();
    }

    /**
     * Hides the soft keyboard from the view that holds the focus, if any.
     */
    public void hindSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void goToActivity(Intent intent) {
        startActivity(intent);
    }

    public void goToActivity(Class<?> clazz) {
        goToActivity(clazz, null);
    }

    /**
     * Starts the screen of that class, with the bundle as its extras when one is given.
     */
    public void goToActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The bundle this screen was started with: the one under AppConstant.BUNDLE_KEY, else the
     * extras; kept, so what callers put in it is handed on. Null for none.
     */
    public Bundle getBundle() {
        if (bundle == null) {
            bundle = getIntent().getBundleExtra(com.mm.android.mobilecommon.utils.AppConstant.BUNDLE_KEY);
        }
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }
        return bundle;
    }

    public void goToActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the screen of that class for a result, with the bundle as its extras when one is
     * given.
     */
    public void goToActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToast(String msg) {
        showToastText(msg);
    }

    /**
     * code is the result the message belongs to (0, Toast.LENGTH_SHORT or 20000); the toast is
     * always short.
     */
    public void showToast(int resId, int code) {
        showToast(resId);
    }

    public void showToast(String msg, int code) {
        showToast(msg);
    }

    protected void toast(int resId) {
        showToast(resId);
    }

    protected void toast(String msg) {
        showToast(msg);
    }

    protected void toast(int resId, int code) {
        showToast(resId);
    }

    protected void toast(String msg, int code) {
        showToast(msg);
    }

    private void showToastText(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            runOnUiThread(() -> Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
        }
    }

    /** Lays a dialog out across the screen's width (less a margin each side), centred. */
    public void setDialogAttribute(android.app.Dialog dialog) {
        android.view.Window window = dialog.getWindow();
        if (window != null) {
            int margin = (int) (24 * getResources().getDisplayMetrics().density);
            window.setLayout(getResources().getDisplayMetrics().widthPixels - 2 * margin, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(android.view.Gravity.CENTER);
        }
    }

    public void showProgressDialog() {
        showProgressDialog(R.string.common_msg_wait, false);
    }

    /**
     * resId names either the text to show or a layout to show as the dialog's content; 0 shows
     * the default wait text.
     */
    public void showProgressDialog(int resId) {
        if (resId != 0 && "layout".equals(getResources().getResourceTypeName(resId))) {
            ProgressDialogFragment dialog = new ProgressDialogFragment();
            dialog.setContentLayout(resId);
            showProgressDialogFragment(dialog, false);
        } else {
            showProgressDialog(resId == 0 ? R.string.common_msg_wait : resId, false);
        }
    }

    public void showProgressDialog(int strId, boolean cancelable) {
        showProgressDialog(getString(strId), cancelable);
    }

    public void showProgressDialog(String msg, boolean cancelable) {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.setLottieViewShow(true, msg);
        showProgressDialogFragment(dialog, cancelable);
    }

    public void showProgressDialogFragment(Context context, String msg) {
        showProgressDialog(msg, false);
    }

    public void showProgressDialogFragment(Context context, String msg, boolean cancelable) {
        showProgressDialog(msg, cancelable);
    }

    public void showLoading() {
        showProgressDialog(R.string.common_msg_wait, false);
    }

    public void showLoadingBlue() {
        showLoading();
    }

    public void hideLoading() {
        hideProgressDialogFragment();
    }

    private void showProgressDialogFragment(ProgressDialogFragment dialog, boolean cancelable) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        hideProgressDialogFragment();
        dialog.setCancelable(cancelable);
        mProgressDialog = dialog;
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction().add(dialog, PROGRESS_DIALOG_TAG).commitAllowingStateLoss();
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

    public void hindProgressDialog() {
        hideProgressDialogFragment();
    }

    public void cancleProgressDialog() {
        hideProgressDialogFragment();
    }

    /**
     * Shows a view model's global loading and its business errors as toasts.
     */
    public void observerBaseViewModel(com.mm.android.mobilecommon.viewmodel.BaseViewModelV2 viewModel) {
        viewModel.showGlobalLoading.observe(this, show -> {
            if (show) {
                showProgressDialog();
            } else {
                hideProgressDialogFragment();
            }
        });
        viewModel.toastBusinessException.observe(this, e -> showToast(
                com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip.getErrorTipInt(e.errorCode)));
        viewModel.errorToast.observe(this, e -> showToast(
                com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip.getErrorTipInt(e.errorCode)));
    }
}
