/*
 * A row of an account or settings list: a left text (android:text in a layout, or setLeftText),
 * a right text with its own colour and background, a small picture before it (getSubRightView,
 * for an avatar), an arrow icon at the end (setShowRightIcon / setRightIconResource) and a
 * bottom line. A small loading circle before the right text shows while that text is worked out
 * (getDataLoadingView).
 */
package com.mm.android.mobilecommon.widget.itemview;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Builds the row in code inside a RelativeLayout. The left label is centred vertically at the
 * start. A horizontal strip at the end holds, in order, the picture, the loading circle, the right
 * text and the arrow. A 1px line runs along the bottom. The picture and the loading circle start
 * hidden and the arrow starts shown; callers switch them through the getters and setters.
 * onMeasure keeps a wrap_content row from stretching over all the room its parent offers.
 */
public class MultiItemView extends RelativeLayout {

    private final TextView leftText;
    private final TextView rightText;
    private final ProgressBar dataLoadingView;
    private final ImageView subRightView;
    private final ImageView rightImageView;
    private final View bottomLine;

    public MultiItemView(Context context) {
        this(context, null);
    }

    public MultiItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The minimum height of 56dp holds even when the content is shorter.
        setMinimumHeight(dp(56));
        setPadding(dp(16), 0, dp(16), 0);
        leftText = new TextView(context);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftText.setTextColor(0xFF1A1A1A);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A RelativeLayout rule rather than gravity keeps the label centred against the row's
        // final height.
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftText, leftParams);

        // The strip lays out its children from start to end in the order they are added, and its
        // gravity centres them against each other, for example the 36dp picture beside the 16dp
        // arrow.
        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        subRightView = new ImageView(context);
        subRightView.setVisibility(GONE);
        right.addView(subRightView, new LinearLayout.LayoutParams(dp(36), dp(36)));
        dataLoadingView = new ProgressBar(context);
        dataLoadingView.setVisibility(GONE);
        right.addView(dataLoadingView, new LinearLayout.LayoutParams(dp(16), dp(16)));
        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightText.setTextColor(0xFF8F8F8F);
        // The padding leaves room around the text for a background set with
        // setRightTextBackground.
        rightText.setPadding(dp(6), dp(2), dp(6), dp(2));
        right.addView(rightText);
        rightImageView = new ImageView(context);
        rightImageView.setImageResource(android.R.drawable.ic_media_play);
        right.addView(rightImageView, new LinearLayout.LayoutParams(dp(16), dp(16)));
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(CENTER_VERTICAL);
        // ALIGN_PARENT_END pins the strip to the end edge, which is the right edge in
        // left-to-right layouts.
        rightParams.addRule(ALIGN_PARENT_END);
        addView(right, rightParams);

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(0xFFEDEDED);
        // The height of 1 is in raw pixels, not dp, so the line stays one pixel thick on every
        // density.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomLine, lineParams);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = array.getText(0);
            array.recycle();
            if (!TextUtils.isEmpty(text)) {
                leftText.setText(text);
            }
        }
    }

    /**
     * A row that its layout sizes to its content takes the height of its content: measured within
     * the room its parent offers, the line held to the parent's bottom would stretch it over all
     * that room.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A match_parent or fixed height arrives as EXACTLY and is kept. Only AT_MOST is replaced,
        // with an unspecified size 0, so the content and the 56dp minimum decide the height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Converts dp to pixels using the screen density and truncates; 56dp at density 3 gives 168px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    public void setLeftTextColorResource(int colorRes) {
        // Takes a colour resource id, not a colour value. A colour state list lets the colour
        // follow pressed or disabled states.
        leftText.setTextColor(ContextCompat.getColorStateList(getContext(), colorRes));
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public String getRightText() {
        // Returns an empty string when no right text has been set.
        return rightText.getText().toString();
    }

    public void setRightTextColorResource(int colorRes) {
        rightText.setTextColor(ContextCompat.getColorStateList(getContext(), colorRes));
    }

    public void setRightTextBackground(int res) {
        rightText.setBackgroundResource(res);
    }

    public ProgressBar getDataLoadingView() {
        return dataLoadingView;
    }

    public ImageView getSubRightView() {
        return subRightView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public void setShowRightIcon(boolean show) {
        // GONE rather than INVISIBLE, so the strip shrinks and the right text moves up to the end
        // edge.
        rightImageView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightIconClickListener(OnClickListener listener) {
        // Only the arrow gets this listener; a tap elsewhere on the row goes to the row's own
        // click listener.
        rightImageView.setOnClickListener(listener);
    }

    public void setRightIconResource(int drawableRes) {
        rightImageView.setImageResource(drawableRes);
    }

    public void setShowBottomLine(boolean show) {
        bottomLine.setVisibility(show ? VISIBLE : GONE);
    }
}
