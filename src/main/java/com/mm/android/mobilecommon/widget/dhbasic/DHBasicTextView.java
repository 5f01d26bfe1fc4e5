/*
 * A settings row: a left label (android:text in a layout, or setLeftText), a right text and a
 * right icon whose selected state is the row's on/off value (setRightIvSelect). A tap on the icon
 * goes to the OnRightIconClickListener with the icon; while a change is being sent the icon can
 * be replaced by a spinner (playRightIconLoading / stopRightIconLoading). setLoading shows the
 * spinner alone while the value is read, setLoadFailMsg a failure text in its place.
 */
package com.mm.android.mobilecommon.widget.dhbasic;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DHBasicTextView extends LinearLayout {

    public interface OnRightIconClickListener {
        void onRightIconClick(View view);
    }

    private final TextView leftTextView;
    private final TextView rightTextView;
    private final ImageView rightIconView;
    private final ProgressBar loadingView;

    public DHBasicTextView(Context context) {
        this(context, null);
    }

    public DHBasicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(52));
        setPadding(dp(16), 0, dp(16), 0);
        leftTextView = new TextView(context);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftTextView.setTextColor(0xFF1A1A1A);
        addView(leftTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setTextColor(0xFF8F8F8F);
        addView(rightTextView);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(dp(20), dp(20)));
        rightIconView = new ImageView(context);
        rightIconView.setImageResource(android.R.drawable.checkbox_off_background);
        rightIconView.setVisibility(GONE);
        addView(rightIconView, new LayoutParams(dp(40), dp(24)));
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = array.getText(0);
            array.recycle();
            if (!TextUtils.isEmpty(text)) {
                leftTextView.setText(text);
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setLeftText(String text) {
        leftTextView.setText(text);
    }

    public void setLeftTextColor(int color) {
        leftTextView.setTextColor(color);
    }

    /** Shows or hides the right icon. */
    public void showRightIvView(boolean show) {
        rightIconView.setVisibility(show ? VISIBLE : GONE);
    }

    public TextView getRightTvView() {
        return rightTextView;
    }

    public void setRightTvViewText(String text) {
        loadingView.setVisibility(GONE);
        rightTextView.setText(text);
        rightTextView.setVisibility(VISIBLE);
    }

    /** Shows the right icon with the given drawable. */
    public void setRightIvViewIcon(int resId) {
        rightIconView.setImageResource(resId);
        rightIconView.setVisibility(VISIBLE);
    }

    public ImageView getRightIvView() {
        return rightIconView;
    }

    public void setRightIvSelect(boolean selected) {
        loadingView.setVisibility(GONE);
        rightIconView.setSelected(selected);
        rightIconView.setImageResource(selected ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        rightIconView.setVisibility(VISIBLE);
    }

    public boolean getRightIvSelect() {
        return rightIconView.isSelected();
    }

    public void setRightIconClickListener(OnRightIconClickListener listener) {
        rightIconView.setOnClickListener(listener == null ? null : listener::onRightIconClick);
    }

    /**
     * on true replaces the icon with a spinner until stopRightIconLoading.
     */
    public void playRightIconLoading(boolean on) {
        if (on) {
            rightIconView.setVisibility(GONE);
            loadingView.setVisibility(VISIBLE);
        } else {
            stopRightIconLoading();
        }
    }

    public void stopRightIconLoading() {
        loadingView.setVisibility(GONE);
        rightIconView.setVisibility(VISIBLE);
    }

    public void setLoading() {
        rightTextView.setVisibility(GONE);
        rightIconView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
    }

    public void setLoadFailMsg(String msg) {
        loadingView.setVisibility(GONE);
        rightIconView.setVisibility(GONE);
        rightTextView.setText(msg);
        rightTextView.setVisibility(VISIBLE);
    }
}
