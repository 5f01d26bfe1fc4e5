/*
 * Tells that the device's SD card has an error and offers to check it. "Fix" reports fixSDcard;
 * either button then reports whether "don't remind today" is ticked and closes the dialog.
 */
package com.mm.android.mobilecommon.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.BaseDialogFragment;

import app.resources4.StringIds;

public class SDCardDialog extends BaseDialogFragment {

    public interface ClickFunctionListener {
        void fixSDcard();

        void notRemindToday(boolean notRemind);
    }

    private ClickFunctionListener listener;

    public SDCardDialog setClickFunctionListener(ClickFunctionListener listener) {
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
        TextView message = new TextView(inflater.getContext());
        message.setText(StringIds.sd_card_error);
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        final CheckBox notRemind = new CheckBox(inflater.getContext());
        notRemind.setText(StringIds.device_setting_no_reminder_tip);
        root.addView(notRemind);
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        TextView close = new TextView(inflater.getContext());
        close.setText(StringIds.common_close);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> finish(false, notRemind.isChecked()));
        buttons.addView(close, new LinearLayout.LayoutParams(0, CommonAlertDialog.dp(inflater.getContext(), 48), 1));
        TextView fix = new TextView(inflater.getContext());
        fix.setText(StringIds.common_button_know);
        fix.setTextColor(0xFF1C6CF2);
        fix.setGravity(Gravity.CENTER);
        fix.setOnClickListener(v -> finish(true, notRemind.isChecked()));
        buttons.addView(fix, new LinearLayout.LayoutParams(0, CommonAlertDialog.dp(inflater.getContext(), 48), 1));
        root.addView(buttons);
        return root;
    }

    private void finish(boolean fix, boolean notRemind) {
        if (listener != null) {
            if (fix) {
                listener.fixSDcard();
            }
            listener.notRemindToday(notRemind);
        }
        dismissAllowingStateLoss();
    }
}
