/*
 * Stands in for XPopup's BasePopupView (com.lxj.xpopup.core): a full-screen view shown in its own
 * transparent dialog over the activity. On the first show it builds its content (initPopupContent,
 * then onCreate); each show fades the shadow and the content in, and dismiss fades them out, closes
 * the dialog and reports to the popup callback. Back presses and taps outside the content dismiss
 * it when the popup info allows.
 */
package com.lxj.xpopup.core;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    protected PopupStatus popupStatus = PopupStatus.Dismiss;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private boolean isCreated;
    private Runnable dismissWithRunnable;
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /** Created with the content, resumed while shown, destroyed by destroy(). */
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    private final Runnable afterShowTask = new Runnable() {
        @Override
        public void run() {
            popupStatus = PopupStatus.Show;
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            onShow();
            if (popupInfo != null && popupInfo.autoOpenSoftInput) {
                EditText editText = findFirstEditText(BasePopupView.this);
                if (editText != null) KeyboardUtils.showSoftInput(editText);
            }
            if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(BasePopupView.this);
        }
    };

    private final Runnable afterDismissTask = new Runnable() {
        @Override
        public void run() {
            popupStatus = PopupStatus.Dismiss;
            if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            if (dialog != null) {
                Dialog shown = dialog;
                dialog = null;
                if (shown.isShowing()) shown.dismiss();
            }
            onDismiss();
            if (popupInfo != null && popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onDismiss(BasePopupView.this);
                popupInfo.xPopupCallback.onAfterDismiss(BasePopupView.this);
            }
            if (dismissWithRunnable != null) {
                Runnable runnable = dismissWithRunnable;
                dismissWithRunnable = null;
                runnable.run();
            }
            if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        int innerLayoutId = getInnerLayoutId();
        if (innerLayoutId > 0) {
            LayoutInflater.from(context).inflate(innerLayoutId, this, true);
        }
    }

    /** Layout inflated into the popup itself when it is constructed; 0 for none. */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** Layout of the popup's own content, placed in the container of the popup type. */
    protected int getImplLayoutId() {
        return -1;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    /**
     * This stub always uses XPopup's fixed duration. XPopup also honours a per-popup duration set
     * on the Builder and a near-zero duration for the no-animation setting.
     */
    public int getAnimationDuration() {
        return XPopup.getAnimationDuration();
    }

    /** The view that holds the content; a tap outside it counts as a tap outside the popup. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    /** Builds the content once, before onCreate. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (popupStatus == PopupStatus.Showing || popupStatus == PopupStatus.Show) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        handler.removeCallbacks(afterDismissTask);
        popupStatus = PopupStatus.Showing;
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) lifecycleRegistry = new LifecycleRegistry(this);
        if (!isCreated) {
            isCreated = true;
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            initPopupContent();
            onCreate();
            // As in XPopup, onCreated reaches the callback after show returns.
            handler.post(() -> {
                if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
            });
        }
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onBeforeShow(this);
        attachToDialog();
        doShowAnimation();
        doAfterShow();
        return this;
    }

    private void attachToDialog() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(false);
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) return keyCode == KeyEvent.KEYCODE_BACK;
            boolean handled = popupInfo != null && popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this);
            if (!handled && popupInfo != null && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) dismiss();
            return true;
        });
        dialog.show();
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) return;
        handler.removeCallbacks(afterShowTask);
        popupStatus = PopupStatus.Dismissing;
        clearFocus();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onBeforeDismiss(this);
        beforeDismiss();
        doDismissAnimation();
        doAfterDismiss();
    }

    /** Dismisses the popup and runs the runnable once it is gone. */
    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    /** Hides the keyboard when a text field in the popup holds the focus, otherwise dismisses. */
    public void dismissOrHideSoftInput() {
        // XPopup chooses between hiding the keyboard and dismissing by whether the keyboard is
        // open. This stub chooses by whether an EditText holds the focus.
        View focused = findFocus();
        if (focused instanceof EditText) {
            KeyboardUtils.hideSoftInput(focused);
        } else {
            dismiss();
        }
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    /** Lets touches fall through to the activity below while the popup is still on screen. */
    protected void passTouchThrough(boolean isTouchThrough) {
        if (dialog != null && dialog.getWindow() != null) {
            if (isTouchThrough) {
                dialog.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } else {
                dialog.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    /**
     * Every popup type gets a plain alpha fade here. XPopup instead runs the content animator of
     * the popup type or of the chosen PopupAnimation, such as scale or translate.
     */
    protected void doShowAnimation() {
        animateShadow(true);
        View content = getPopupContentView();
        if (content != null) {
            content.setAlpha(0f);
            content.animate().alpha(1f).setDuration(getAnimationDuration()).start();
        }
    }

    protected void doDismissAnimation() {
        animateShadow(false);
        View content = getPopupContentView();
        if (content != null) {
            content.animate().alpha(0f).setDuration(getAnimationDuration()).start();
        }
    }

    /** Fades the dimmed background in or out when the popup info asks for one. */
    protected void animateShadow(final boolean show) {
        // This stub never reads hasBlurBg, so a popup that asks for blur gets only the plain
        // shadow or a transparent background. XPopup blurs the screen behind the popup.
        if (popupInfo == null || !Boolean.TRUE.equals(popupInfo.hasShadowBg)) {
            setBackgroundColor(Color.TRANSPARENT);
            return;
        }
        final int shadowColor = popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : XPopup.getShadowBgColor();
        final int from = show ? Color.TRANSPARENT : shadowColor;
        final int to = show ? shadowColor : Color.TRANSPARENT;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> setBackgroundColor((Integer) argbEvaluator.evaluate(animation.getAnimatedFraction(), from, to)));
        animator.setDuration(getAnimationDuration());
        animator.start();
    }

    protected void doAfterShow() {
        handler.removeCallbacks(afterShowTask);
        handler.postDelayed(afterShowTask, getAnimationDuration());
    }

    protected void doAfterDismiss() {
        View focused = findFocus();
        if (focused != null) KeyboardUtils.hideSoftInput(focused);
        handler.removeCallbacks(afterDismissTask);
        handler.postDelayed(afterDismissTask, getAnimationDuration());
    }

    /** Releases the dialog and pending work; the popup can be shown again afterwards. */
    public void destroy() {
        handler.removeCallbacks(afterShowTask);
        handler.removeCallbacks(afterDismissTask);
        if (dialog != null) {
            Dialog shown = dialog;
            dialog = null;
            if (shown.isShowing()) shown.dismiss();
        }
        popupStatus = PopupStatus.Dismiss;
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupStatus == PopupStatus.Show) {
            View content = getPopupContentView();
            Rect rect = new Rect();
            if (content != null) content.getGlobalVisibleRect(rect);
            boolean outside = content == null || !rect.contains((int) event.getRawX(), (int) event.getRawY());
            if (outside && popupInfo != null && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        }
        return true;
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
