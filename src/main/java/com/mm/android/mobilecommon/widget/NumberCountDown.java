/*
 * A number that counts down once per interval from a start value to zero, reporting each step
 * (onTick with the time left and the shown value) and the end (onFinish).
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class NumberCountDown extends AppCompatTextView {

    public interface countDownCallback {
        void onTick(long millisUntilFinished, int leftTime);

        void onFinish();
    }

    private CountDownTimer timer;
    private countDownCallback callback;

    public NumberCountDown(Context context) {
        this(context, null);
    }

    public NumberCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setCallback(countDownCallback callback) {
        this.callback = callback;
    }

    /**
     * Counts from startValue down to 0, one step per interval, over millisInFuture.
     */
    public void start(long millisInFuture, long interval, final int startValue) {
        stop();
        setText(String.valueOf(startValue));
        timer = new CountDownTimer(millisInFuture, interval) {
            private int value = startValue;

            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.valueOf(value));
                if (callback != null) {
                    callback.onTick(millisUntilFinished, value);
                }
                value--;
            }

            @Override
            public void onFinish() {
                setText("0");
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
