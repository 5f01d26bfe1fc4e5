/*
 * One row of a settings list: a title (android:text in a layout, or showTitle) with an optional
 * subtitle, and on the right one of: a text (showRightContent), a switch (showSwitch), a loading
 * spinner (showLoading) or a retry mark after a failed read (showErrorView), plus an optional
 * select mark, arrow and red point, and a divider under the row. A tap on the switch reports
 * onSwitchClick with the state shown before the tap (the caller sends the change and then shows
 * the new state); a tap on the retry mark reports onErrorClick. showViewEnable(false) dims the
 * row and ignores taps.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

/**
 * Every child is built in code by init. The title column is held to the start edge, the right-hand
 * cluster to the end edge, and the divider to the bottom. The show methods then switch individual
 * children between VISIBLE and GONE.
 */
public class CommonItemView extends RelativeLayout {

    public interface OnCommonItemClickListener {
        /**
         * isOpen is the state the switch showed when it was tapped.
         */
        default void onSwitchClick(boolean isOpen) {
        }

        default void onErrorClick() {
        }

        default void onTitleRightIconClick() {
        }
    }

    private TextView titleView;
    private TextView subTitleView;
    private TextView rightContentView;
    private ToggleView switchView;
    private ProgressBar loadingView;
    private TextView errorView;
    private ImageView selectView;
    private TextView arrowView;
    private View redPointView;
    private View dividerView;
    /**
     * The state the switch shows. showSwitch sets it together with the switch's selected flag. A
     * tap reports it without changing it, so the switch only moves when the caller calls
     * showSwitch again with the new state.
     */
    private boolean switchOpen;
    /**
     * Both click lambdas check this flag. errorView is never disabled, so this flag is what stops
     * its taps when the row is dimmed.
     */
    private boolean viewEnable = true;
    private OnCommonItemClickListener listener;

    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init runs first so that titleView exists before android:text is applied to it.
        init(context);
        if (attrs != null) {
            // The one-entry attribute array puts android:text at index 0. The TypedArray is
            // recycled right after reading, and missing or empty text leaves the title blank.
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = array.getText(0);
            array.recycle();
            if (!TextUtils.isEmpty(text)) {
                titleView.setText(text);
            }
        }
    }

    /**
     * The on/off switch drawn as a rounded track with a knob; selected means on.
     */
    private static class ToggleView extends View {

        private final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        private final android.graphics.RectF rect = new android.graphics.RectF();

        ToggleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(android.graphics.Canvas canvas) {
            // The track radius of h/2 gives fully round ends. At 26dp and density 3 (h=78, w=132),
            // the knob radius is 39-7.8=31.2, centred at x=39 when off or x=93 when on.
            float h = getHeight();
            float w = getWidth();
            rect.set(0, 0, w, h);
            paint.setColor(isSelected() ? 0xFF1C6CF2 : 0xFFD9D9D9);
            canvas.drawRoundRect(rect, h / 2, h / 2, paint);
            paint.setColor(Color.WHITE);
            float radius = h / 2 - h / 10;
            canvas.drawCircle(isSelected() ? w - h / 2 : h / 2, h / 2, radius, paint);
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            // onDraw reads isSelected() directly rather than a drawable state list, so a redraw
            // has to be requested whenever the flag changes.
            invalidate();
        }
    }

    /**
     * A row that its layout sizes to its content takes the height of its content: measured within
     * the room its parent offers, the line held to the parent's bottom would stretch it over all
     * that room.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            // Heights given as EXACTLY or UNSPECIFIED pass through unchanged. Only the AT_MOST
            // case is replaced, so that the RelativeLayout sizes itself to its children.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The value is truncated toward zero, so 0.5dp at density 1.5 gives 0px rather than 1.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        setMinimumHeight(dp(56));
        // Only horizontal padding is set, so the row's height comes from its content or the 56dp
        // minimum.
        setPadding(dp(16), 0, dp(16), 0);

        // The subtitle stays GONE until showSubTitle gets non-empty text, so a plain row centres
        // the title line by itself.
        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(0xFF1A1A1A);
        titles.addView(titleView);
        subTitleView = new TextView(context);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subTitleView.setTextColor(0xFF8F8F8F);
        subTitleView.setVisibility(GONE);
        titles.addView(subTitleView);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_VERTICAL);
        titleParams.addRule(ALIGN_PARENT_START);
        addView(titles, titleParams);

        // The right-hand cluster runs, in order: text, switch, spinner, retry mark, select mark,
        // red point, arrow. All of them start GONE.
        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        rightContentView = new TextView(context);
        rightContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightContentView.setTextColor(0xFF8F8F8F);
        rightContentView.setVisibility(GONE);
        right.addView(rightContentView);
        switchView = new ToggleView(context);
        switchView.setVisibility(GONE);
        // The switch is not flipped here. The listener gets the state shown before the tap and is
        // expected to call showSwitch with the outcome.
        switchView.setOnClickListener(v -> {
            if (listener != null && viewEnable) {
                listener.onSwitchClick(switchOpen);
            }
        });
        right.addView(switchView, new LinearLayout.LayoutParams(dp(44), dp(26)));
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        right.addView(loadingView, new LinearLayout.LayoutParams(dp(20), dp(20)));
        errorView = new TextView(context);
        errorView.setText("\u21BB");
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        errorView.setTextColor(0xFFFF3B30);
        errorView.setVisibility(GONE);
        errorView.setOnClickListener(v -> {
            if (listener != null && viewEnable) {
                listener.onErrorClick();
            }
        });
        right.addView(errorView);
        selectView = new ImageView(context);
        selectView.setImageResource(android.R.drawable.checkbox_on_background);
        selectView.setVisibility(GONE);
        right.addView(selectView, new LinearLayout.LayoutParams(dp(20), dp(20)));
        redPointView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF3B30);
        redPointView.setBackground(dot);
        redPointView.setVisibility(GONE);
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(8), dp(8));
        dotParams.setMarginStart(dp(6));
        right.addView(redPointView, dotParams);
        arrowView = new TextView(context);
        arrowView.setText("\u203A");
        arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        arrowView.setTextColor(0xFFB3B3B3);
        arrowView.setPadding(dp(6), 0, 0, 0);
        arrowView.setVisibility(GONE);
        right.addView(arrowView);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(right, rightParams);

        dividerView = new View(context);
        dividerView.setBackgroundColor(0xFFEDEDED);
        // The divider is 1 pixel tall, not 1dp, whatever the density. It spans the full width and
        // sits over the row's bottom edge.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(dividerView, lineParams);
    }

    public void setOnCommonItemClickListener(OnCommonItemClickListener listener) {
        this.listener = listener;
    }

    public void showTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void showSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
        // Null or empty text hides the subtitle line, so the title centres alone again.
        subTitleView.setVisibility(TextUtils.isEmpty(subTitle) ? GONE : VISIBLE);
    }

    public void showRightContent(String content) {
        // Loading and retry are hidden here, but the switch's visibility is left as it is.
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        rightContentView.setText(content);
        rightContentView.setVisibility(VISIBLE);
    }

    /**
     * show false hides the right-hand text; true shows content as showRightContent(String) does.
     */
    public void showRightContent(boolean show, String content) {
        if (show) {
            showRightContent(content);
        } else {
            // The text is stored even while hidden, so getRightContent still returns it.
            rightContentView.setText(content);
            rightContentView.setVisibility(GONE);
        }
    }

    public void setRightContent(String content) {
        showRightContent(content);
    }

    public void setValueText(String value) {
        showRightContent(value);
    }

    public String getRightContent() {
        return rightContentView.getText().toString();
    }

    public TextView getRightContentTV() {
        return rightContentView;
    }

    public View getDividerView() {
        return dividerView;
    }

    /**
     * show false hides the switch; open sets the state it shows.
     */
    public void showSwitch(boolean show, boolean open) {
        // The state is recorded even when show is false, so a hidden switch comes back showing the
        // last state it was given.
        switchOpen = open;
        switchView.setSelected(open);
        // Showing the switch replaces the spinner and retry mark. Hiding it leaves them as they
        // are.
        if (show) {
            loadingView.setVisibility(GONE);
            errorView.setVisibility(GONE);
        }
        switchView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Shows or hides the switch, keeping the state it shows.
     */
    public void showSwitch(boolean show) {
        showSwitch(show, switchOpen);
    }

    public boolean getSwitchOpen() {
        return switchOpen;
    }

    public void showLoading(boolean loading) {
        // Stopping the spinner does not bring the switch back; the caller has to call showSwitch
        // or showRightContent.
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        if (loading) {
            errorView.setVisibility(GONE);
            switchView.setVisibility(GONE);
        }
    }

    public void showErrorView(boolean error) {
        // Hiding the retry mark does not restore the switch either. Showing it hides the spinner
        // and switch but not the right-hand text.
        errorView.setVisibility(error ? VISIBLE : GONE);
        if (error) {
            loadingView.setVisibility(GONE);
            switchView.setVisibility(GONE);
        }
    }

    public void showSelect(boolean selected) {
        selectView.setVisibility(selected ? VISIBLE : GONE);
    }

    public void showRightArrow(boolean show) {
        arrowView.setVisibility(show ? VISIBLE : GONE);
    }

    public boolean isShowRightArrow() {
        // This only reflects the arrow's visibility as last set through showRightArrow.
        return arrowView.getVisibility() == VISIBLE;
    }

    public void showRightRedPoint(boolean show) {
        redPointView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showDivider(boolean show) {
        dividerView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * enable false dims the row and ignores its taps.
     */
    public void showViewEnable(boolean enable) {
        // The title colour is overwritten with opaque or half-alpha 0x1A1A1A, which replaces any
        // colour set through setTitleColor. setEnabled on this row does not reach its children,
        // which is why the switch is disabled and dimmed separately.
        viewEnable = enable;
        setEnabled(enable);
        titleView.setTextColor(enable ? 0xFF1A1A1A : Color.argb(0x80, 0x1A, 0x1A, 0x1A));
        switchView.setEnabled(enable);
        switchView.setAlpha(enable ? 1f : 0.5f);
    }
}
