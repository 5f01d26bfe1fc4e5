/*
 * The app's wait dialog: a spinner with a line of text (setLottieViewShow) or a caller's own
 * layout (setContentLayout), shown over the current screen without a frame. The base screens add
 * it with state loss allowed and close it with dismissSafely, which also works when the add has
 * not been carried out yet (the dialog then closes as soon as it starts).
 */
package com.mm.android.mobilecommon.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {

    private boolean showLottieView;
    private String text;
    private int contentLayout;
    private boolean dismissRequested;

    /**
     * show turns the animated view with text on; text may be empty (spinner only).
     */
    public void setLottieViewShow(boolean show, String text) {
        this.showLottieView = show;
        this.text = text;
    }

    public void setContentLayout(int layoutId) {
        this.contentLayout = layoutId;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (contentLayout != 0) {
            return inflater.inflate(contentLayout, container, false);
        }
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = dp(20);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xCC000000);
        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        progressBar.setVisibility(showLottieView ? View.VISIBLE : View.GONE);
        layout.addView(progressBar);
        if (!TextUtils.isEmpty(text)) {
            TextView textView = new TextView(inflater.getContext());
            textView.setText(text);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, dp(10), 0, 0);
            layout.addView(textView);
        }
        return layout;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dismissRequested) {
            dismissAllowingStateLoss();
        }
    }

    public void dismissSafely() {
        dismissRequested = true;
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
