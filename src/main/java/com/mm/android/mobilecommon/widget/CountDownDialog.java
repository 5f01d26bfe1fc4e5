/*
 * A dialog that counts down a number of seconds (show(seconds, interval, startValue)) under a
 * text, with two buttons. The countdown reports to the callback given at construction; closing
 * the dialog stops it. Buttons close the dialog after their listener.
 */
package com.mm.android.mobilecommon.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The layout is built in code in the constructor: the countdown number on top, the content text,
 * then a row of two buttons, all on a white card with rounded corners.
 */
public class CountDownDialog extends Dialog {

    private final NumberCountDown countDown;
    private final TextView contentView;
    private final TextView negativeButton;
    private final TextView positiveButton;

    public CountDownDialog(Context context, NumberCountDown.countDownCallback callback) {
        super(context);
        // This has to come before setContentView, or the window feature cannot be applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps do not close the dialog, so it closes only through a button or a
        // dismiss() call from code.
        setCancelable(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(12));
        root.setBackground(background);
        root.setPadding(dp(20), dp(20), dp(20), dp(8));
        countDown = new NumberCountDown(context);
        countDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        countDown.setTextColor(0xFF1C6CF2);
        // The wrapper forwards ticks and finish to the constructor's callback. A null callback is
        // allowed and simply drops them.
        countDown.setCallback(new NumberCountDown.countDownCallback() {
            @Override
            public void onTick(long millisUntilFinished, int leftTime) {
                if (callback != null) {
                    callback.onTick(millisUntilFinished, leftTime);
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
        root.addView(countDown);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, dp(10), 0, dp(10));
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        // Both buttons stay GONE until their setter is called, so an unset button takes no room.
        negativeButton = button(context);
        positiveButton = button(context);
        positiveButton.setTextColor(0xFF1C6CF2);
        // Zero width with weight 1 splits the row in equal halves. If one button is GONE, the
        // other takes the whole row.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window lets the card's rounded corners show. The width is 80% of the
            // screen, for example 864px on a 1080px screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Any dismissal, including a button tap, stops the countdown so it does not keep ticking
        // after the dialog closes.
        setOnDismissListener(d -> countDown.stop());
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private static TextView button(Context context) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setVisibility(TextView.GONE);
        return button;
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        bind(positiveButton, text, listener, DialogInterface.BUTTON_POSITIVE);
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        bind(negativeButton, text, listener, DialogInterface.BUTTON_NEGATIVE);
    }

    private void bind(TextView button, String text, DialogInterface.OnClickListener listener, int which) {
        button.setText(text);
        button.setVisibility(TextView.VISIBLE);
        // The dialog is passed as the DialogInterface together with BUTTON_POSITIVE or
        // BUTTON_NEGATIVE. It is dismissed after the listener, even when the listener is null.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, which);
            }
            dismiss();
        });
    }

    /**
     * Shows the dialog and counts startValue down to 0, one step per interval, over seconds.
     */
    public void show(int seconds, long interval, int startValue) {
        show();
        // Multiplying by 1000L does the sum in long, so large second counts do not overflow int.
        // For example, 60 seconds gives 60000ms.
        countDown.start(seconds * 1000L, interval, startValue);
    }
}
