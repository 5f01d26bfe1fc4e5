/*
 * Shows short text messages in a toast centered on screen, built from the toast_tip_layout view.
 * showCustomToast builds a separate toast on each call. showToast, showToastRes and
 * showToastWithDuration share one static currentToast and cancel the previous one before building
 * a replacement, so only the latest message from that path stays visible. Showing happens on the
 * main thread: a call from another thread is posted to a main-looper Handler.
 */
package com.galtedex.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.ralrevel.common.R;

/**
 * 描述   : Toast工具类
 */
public class ToastUtils {

    /**
     * Last toast built by showToastWithDuration. It is null until the first call and is replaced,
     * not reused, on each later call.
     */
    private static Toast currentToast;

    /**
     * Null or empty content returns without showing anything. This toast is never stored in
     * currentToast, so later calls do not cancel it.
     */
    public static void showCustomToast(Context context, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Toast result = new Toast(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.toast_tip_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.toast_text);
        result.setView(view);
        result.setGravity(Gravity.CENTER, 0, 0);
        result.setDuration(Toast.LENGTH_SHORT);
        textView.setText(content);
        result.show();
    }

    public static void showToastRes(Context context, @StringRes int resId) {
        showToastWithDuration(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg) {
        showToastWithDuration(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(Context context, String msg, int duration) {

        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // Off the main thread, the whole call is posted to the main looper, where the toast is
        // built and shown.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper())
                    .post(() -> showToastWithDuration(context, msg, duration));
            return;
        }

        TextView textView;
        View layout;

        // Both branches build a fresh toast and view. The else branch first cancels the old toast
        // so it is dismissed before the new one appears.
        if (currentToast == null) {
            currentToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.toast_tip_layout, null);
            textView = (TextView) layout.findViewById(R.id.toast_text);
            currentToast.setView(layout);
        } else {
            currentToast.cancel();
            currentToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.toast_tip_layout, null);
            textView = (TextView) layout.findViewById(R.id.toast_text);
            currentToast.setView(layout);
        }

        currentToast.setGravity(Gravity.CENTER, 0, 0);
        // duration is passed straight to setDuration, normally Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        currentToast.setDuration(duration);

        textView.setText(msg);

        ToastUtils.currentToast.show();
    }
}
