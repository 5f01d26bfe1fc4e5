/*
 * Base of the screens that use several presenters. onCreate runs initLayout, then creates every
 * field marked @InjectPresenter (its own class and those of its superclasses) and attaches the
 * screen to it as its view, then runs initBundle (read the launch extras, getBundle), initView
 * and initData. onDestroy detaches the presenters, which ends their pending requests. The
 * presenters' IBaseView calls map onto BaseActivity's toasts and progress dialog.
 */
package com.mm.android.mobilecommon.multiple.abs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.multiple.annotation.InjectPresenter;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter calls into IBaseView are shown through BaseActivity: both progress-hiding calls close
 * the progress dialog fragment, and the toast calls ignore the error code.
 */
public abstract class AbstractMultiPresenterActivity extends BaseActivity implements IBaseView {

    /**
     * Holds each injected presenter so onDestroy can detach it.
     */
    private final List<AbstractPresenter<?, ?>> mPresenters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenters are created after the layout is set and before initBundle, initView and
        // initData, so those three can already use them.
        initLayout();
        injectPresenters();
        initBundle();
        initView();
        initData();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void injectPresenters() {
        // Walks up from the concrete screen class and stops before this class, so fields declared
        // here or in BaseActivity are never scanned.
        for (Class<?> type = getClass(); type != null && type != AbstractMultiPresenterActivity.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getAnnotation(InjectPresenter.class) == null
                        || !AbstractPresenter.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                try {
                    // The field's declared type must be a concrete presenter class with a
                    // no-argument constructor that can be reached; otherwise the failure is
                    // rethrown as IllegalStateException and onCreate fails.
                    AbstractPresenter presenter = (AbstractPresenter) field.getType().getDeclaredConstructor().newInstance();
                    // Each presenter is attached to the screen before it is stored in its field.
                    presenter.attach(this);
                    field.setAccessible(true);
                    field.set(this, presenter);
                    mPresenters.add(presenter);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create presenter " + field.getType().getName(), e);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        for (AbstractPresenter<?, ?> presenter : mPresenters) {
            // Presenters are detached before BaseActivity's own teardown runs.
            presenter.detach();
        }
        // Clearing the list drops the references to the detached presenters.
        mPresenters.clear();
        super.onDestroy();
    }

    protected abstract void initLayout();

    protected abstract void initBundle();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * The launch extras, never null.
     */
    public Bundle getBundle() {
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        // Without extras the caller gets a new empty Bundle on each call, so values put into it
        // are not kept.
        return extras != null ? extras : new Bundle();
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
        // Lets a presenter check that the screen is still alive before it calls back into it.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void showSoftKeyBoard() {
        View focus = getCurrentFocus();
        // Nothing happens when no view has focus, because the keyboard needs a focused view to
        // attach to.
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void hideSoftKeyBoard() {
        View focus = getCurrentFocus();
        // Hiding the keyboard also needs the focused view, here for its window token.
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
