/*
 * Dialog fragment shown while the user waits. It inflates a layout with an animated signal icon,
 * an optional tip text and a seconds countdown, and closes itself when the countdown runs out. The
 * countdown is a CountdownTask re-posted every second on a main-looper Handler, which reads and
 * decrements the shared secondsLeft field. finishWaiting and onDestroyView both remove every
 * pending callback, so no update runs after the dialog is gone. Without a context the view is null
 * and nothing starts.
 */
package com.mm.android.devicemodule.devicemanager_phone.dialog;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.BaseDialogFragment;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources3.ResourceIds2;

/**
 * 等待弹窗
 *
 */
public class WaitDialog extends BaseDialogFragment {

    /**
     * Starting value of the countdown: 18 is shown at once, then 17 down to 00 in one-second
     * steps, and the dialog closes one second after 00, about 19 seconds in total.
     */
    private int secondsLeft = 18;
    private boolean showDuration = true;
    private String tipMessage;
    private Context context;
    private ImageView signalIcon;
    private TextView durationText;
    private TextView tipText;
    /**
     * Bound to the main looper so the posted task runs on the thread that may touch the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountdownTask countdownTask;

    /**
     * Fragments recreated by the system need a public no-argument constructor; such an instance
     * has no context, so it gets no view and starts no countdown.
     */
    public WaitDialog() {
    }

    public WaitDialog(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null != getDialog()) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // With a null context, for example after finishWaiting, the fragment gets no view and no
        // countdown is posted.
        View view = null;
        if (context != null) {
            view = LayoutInflater.from(context).inflate(ResourceIds2.dialog_phone_test,null,false);
            initView(view);
            initData();
            bindEvent();
        }
        return view;
    }


    private void initView(View view) {
        signalIcon = view.findViewById(ViewIds.iv);
        signalIcon.setBackground(getResources().getDrawable(DrawableRes2.detection_signal_timing_checking));
        Drawable drawable = signalIcon.getBackground();
        // The background animation is started only when the drawable is Animatable; otherwise it
        // stays static.
        if (drawable instanceof Animatable) {
            ((Animatable)drawable).start();
        }
        durationText = view.findViewById(ViewIds.durationTv);
        tipText = view.findViewById(ViewIds.tipTv);
        if (!TextUtils.isEmpty(tipMessage)) {
            tipText.setText(tipMessage);
        }
        // When showDuration is false, the duration text keeps its space but is hidden, and no
        // countdown runs.
        if (showDuration) {
            // %02d pads to two digits, so 7 seconds shows as "07 s", wrapped in enlarged colored
            // HTML inside the localized string.
            durationText.setText(Html.fromHtml(String.format(getString(StringResourceIds.single_check_tv_time_second), "<font color='#2590ff'><big><big>" + String.format("%02d s", secondsLeft) + "</big></big></font>")));
            startCountdown();
        } else {
            durationText.setVisibility(View.INVISIBLE);
        }
    }

    private void startCountdown() {
        countdownTask = new CountdownTask();
        handler.postDelayed(countdownTask, 1000);
        // Decremented after posting because initView has already displayed the current value.
        secondsLeft--;
    }

    private void initData() {

    }

    private void bindEvent() {

    }

    public void finishWaiting() {
        // Passing null removes every pending callback and message on this handler, which stops the
        // countdown.
        handler.removeCallbacksAndMessages(null);
        countdownTask = null;
        context = null;
        dismiss();
    }

    class CountdownTask implements Runnable{

        @Override
        public void run() {
            // At -1 the task stops re-posting itself and closes the dialog instead.
            if (secondsLeft >= 0) {
                durationText.setText(Html.fromHtml(String.format(getString(StringResourceIds.single_check_tv_time_second), "<font color='#2590ff'><big><big>" + String.format("%02d s", secondsLeft) + "</big></big></font>")));
                handler.postDelayed(this, 1000);
                secondsLeft--;
            } else {
                finishWaiting();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }
}
