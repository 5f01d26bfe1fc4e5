/*
 * Counts seconds down on a TextView ("30s", "29s" ...) once per second. When the count reaches
 * zero the status becomes "try_again" and the listener is told (it usually restores the
 * button's text); reStart counts again from a new number.
 */
package com.mm.android.mobilecommon.widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class SimpleHandlerCountdownHelper {

    public static final String STATUS_COUNTING = "counting";
    public static final String STATUS_TRY_AGAIN = "try_again";

    public interface HelperListener {
        void onCountdownFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView textView;
    private int seconds;
    private int left;
    private String status = STATUS_TRY_AGAIN;
    private HelperListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left <= 0) {
                status = STATUS_TRY_AGAIN;
                textView.setEnabled(true);
                if (listener != null) {
                    listener.onCountdownFinish();
                }
                return;
            }
            textView.setText(left + "s");
            left--;
            handler.postDelayed(this, 1000);
        }
    };

    public SimpleHandlerCountdownHelper(int seconds, TextView textView) {
        this.seconds = seconds;
        this.textView = textView;
    }

    public void setHelperListener(HelperListener listener) {
        this.listener = listener;
    }

    public String getStatus() {
        return status;
    }

    public void start() {
        handler.removeCallbacks(tick);
        left = seconds;
        status = STATUS_COUNTING;
        textView.setEnabled(false);
        handler.post(tick);
    }

    public void reStart(int seconds) {
        this.seconds = seconds;
        start();
    }

    public void stop() {
        handler.removeCallbacks(tick);
        status = STATUS_TRY_AGAIN;
        textView.setEnabled(true);
    }
}
