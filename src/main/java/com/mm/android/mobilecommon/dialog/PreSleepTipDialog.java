/*
 * Warns that the device is about to sleep and counts the given seconds down. "Cancel sleep"
 * reports clickCancelSleep, the close button clickClose with the seconds left, and reaching zero
 * countDownFinish(0); each closes the dialog.
 */
package com.mm.android.mobilecommon.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.BaseDialogFragment;

import app.resources4.StringIds;

public class PreSleepTipDialog extends BaseDialogFragment {

    public interface ClickFunctionListener {
        void clickCancelSleep();

        void countDownFinish(int value);

        void clickClose(int value);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int remaining;
    private ClickFunctionListener listener;
    private TextView tipView;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining <= 0) {
                remaining = 0;
                if (listener != null) {
                    listener.countDownFinish(0);
                }
                dismissAllowingStateLoss();
            } else {
                updateTip();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public PreSleepTipDialog setPreSleepValue(int seconds) {
        this.remaining = seconds;
        return this;
    }

    public PreSleepTipDialog setClickFunctionListener(ClickFunctionListener listener) {
        this.listener = listener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int padding = CommonAlertDialog.dp(inflater.getContext(), 20);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding / 2);
        tipView = new TextView(inflater.getContext());
        tipView.setGravity(Gravity.CENTER);
        root.addView(tipView);
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        TextView close = new TextView(inflater.getContext());
        close.setText(StringIds.common_close);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickClose(remaining);
            }
            dismissAllowingStateLoss();
        });
        buttons.addView(close, new LinearLayout.LayoutParams(0, CommonAlertDialog.dp(inflater.getContext(), 48), 1));
        TextView cancelSleep = new TextView(inflater.getContext());
        cancelSleep.setText(StringIds.text_cancel_prepare_sleep);
        cancelSleep.setTextColor(0xFF1C6CF2);
        cancelSleep.setGravity(Gravity.CENTER);
        cancelSleep.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickCancelSleep();
            }
            dismissAllowingStateLoss();
        });
        buttons.addView(cancelSleep, new LinearLayout.LayoutParams(0, CommonAlertDialog.dp(inflater.getContext(), 48), 1));
        root.addView(buttons);
        updateTip();
        return root;
    }

    private void updateTip() {
        if (tipView != null) {
            tipView.setText(getString(StringIds.text_auto_sleep_countdown_tip, remaining));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(tick);
        super.onDestroyView();
    }
}
