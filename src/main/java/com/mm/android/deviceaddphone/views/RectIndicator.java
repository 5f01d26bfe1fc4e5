/*
 * A row of small rectangles under a pager, one per page; the rectangle of the current page is drawn
 * in the highlight colour. setUpViewPager makes it follow the pager's page changes.
 */
package com.mm.android.deviceaddphone.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class RectIndicator extends View {

    /**
     * One anti-aliased paint is reused for every rectangle and recoloured before each one is
     * drawn.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Rectangle width, height and gap are fixed at construction as 12, 3 and 4 dp in pixels; at a
     * density of 2 they are 24, 6 and 8 px.
     */
    private final float rectWidth;
    private final float rectHeight;
    private final float gap;
    /**
     * Count and index both start at 0, so nothing is drawn until setIndicatorCount is called.
     */
    private int indicatorCount;
    private int indicatorIndex;

    public RectIndicator(Context context) {
        this(context, null);
    }

    public RectIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        rectWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        rectHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setIndicatorCount(int count) {
        indicatorCount = count;
        // requestLayout is needed because the measured width grows with the count; invalidate
        // alone would keep the old size.
        requestLayout();
        invalidate();
    }

    public void setIndicatorIndex(int index) {
        indicatorIndex = index;
        // Only a redraw is needed, because the size does not depend on the index.
        invalidate();
    }

    public void setUpViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicatorIndex(position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is count rectangles plus one gap fewer than the count, plus padding. For example,
        // three rectangles at density 2 give 3*24 + 2*8 = 88 px, and Math.max keeps a count of 0
        // from subtracting a gap.
        int width = (int) (indicatorCount * rectWidth + Math.max(0, indicatorCount - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) rectHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = indicatorCount * rectWidth + Math.max(0, indicatorCount - 1) * gap;
        // The row is centred in the full view width and height, so any extra space the parent's
        // spec grants is split evenly on both sides.
        float left = (getWidth() - total) / 2f;
        float top = (getHeight() - rectHeight) / 2f;
        for (int i = 0; i < indicatorCount; i++) {
            // An index outside 0..count-1 leaves every rectangle in the plain colour.
            paint.setColor(i == indicatorIndex ? Color.parseColor("#1C6BFF") : Color.parseColor("#D9D9D9"));
            canvas.drawRect(left, top, left + rectWidth, top + rectHeight, paint);
            left += rectWidth + gap;
        }
    }
}
