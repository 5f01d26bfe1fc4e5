/*
 * Draws a row of image indicators followed by a text label, both built in code inside this
 * horizontal LinearLayout. The constructor reads the margin, text colour and text size from the
 * PageTips styleable attributes. It then creates maxCount image views in a centred inner
 * container, with only the first one shown, and adds a label that starts hidden. The public
 * methods change the label's look or the layout's background, or report a height worked out from
 * the label's text size.
 */
package com.mm.android.playmodule.views.pageTips;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.mobilecommon.utils.UIUtils;

import res.R;

/**
 * 页面切换指示符
 *
 */
public class PageTips extends LinearLayout {

    /**
     * Allocated once in the constructor from maxCount, which is 8 at that point.
     */
    private ImageView[] indicators;
    private TextView label;
    private int selectedImageRes;
    private int unselectedImageRes;
    private int maxCount = 8;
    private Context context;
    private LinearLayout indicatorContainer;
    private float textSize;

    public PageTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PageTips);
        // getDimension returns pixels, and when the attribute is absent the default 5 is returned
        // as-is, so the margin is then 5 px, not 5 dp.
        int margin = (int) attributes.getDimension(R.styleable.PageTips_tips_margin, 5f);
        int textColor = attributes.getColor(R.styleable.PageTips_text_color, Color.BLACK);
        // Kept as a pixel value; the label applies it with COMPLEX_UNIT_PX and getViewHeight
        // measures text with it directly.
        textSize = attributes.getDimension(R.styleable.PageTips_text_size, 10);
        attributes.recycle();

        indicators = new ImageView[maxCount];
        //小圆点容器
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer.setGravity(Gravity.CENTER);
        indicatorContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        for (int i = 0; i < indicators.length; i++) {
            ImageView imageView = new ImageView(this.context);
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setMargins(margin, 0, margin, 0);
            imageView.setLayoutParams(layout);
            indicators[i] = imageView;

            // Only index 0 starts visible; indices 1 to 7 are GONE, so the row at first shows a
            // single indicator.
            if (i == 0) {
                imageView.setImageResource(selectedImageRes);
            } else {
                imageView.setImageResource(unselectedImageRes);
                indicators[i].setVisibility(GONE);
            }
            indicatorContainer.addView(imageView);
        }

        //标签容器
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        label.setTextColor(textColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        addView(indicatorContainer);
        addView(label);
        indicatorContainer.setVisibility(VISIBLE);
        // The label starts hidden, so only the indicator row takes space until some caller changes
        // its visibility.
        label.setVisibility(GONE);
    }


    /**
     * Height in px of one line of label text plus 5 dp above and below. For example, descent minus
     * ascent of 13.2 px rounds up to 14, and at a density where 5 dp is 10 px the result is 14 +
     * 10 + 10 = 34.
     */
    public int getViewHeight() {
        int textHeight = 0;
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        return textHeight + UIUtils.dip2px(context, 5) + UIUtils.dip2px(context, 5);
    }


    /**
     * The value -1 makes the existing background fully transparent without removing it; any other
     * value is applied as a background resource id.
     */
    public void setBackGroud(int alpha) {
        if (alpha == -1) {
            getBackground().setAlpha(0);
        } else {
            setBackgroundResource(alpha);
        }
    }

    /**
     * Only updates the field; the indicators array was already allocated with the initial 8 in the
     * constructor, so its length does not change.
     */
    public void setMaxConntInDrawType(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setTextBackground(int cellectedPos) {
        if (label != null) {
            label.setBackgroundResource(cellectedPos);
        }
    }

    public void setTextColor(int id) {
        if (label != null) {
            label.setTextColor(id);
        }
    }

    /**
     * TextView.setTextSize(float) reads the value as scaled pixels, unlike the px unit the
     * constructor applies to the same label.
     */
    public void setTextSize(int id) {
        if (label != null) {
            label.setTextSize(id);
        }
    }

}
