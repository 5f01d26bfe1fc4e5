/*
 * Common part of the month and week cell views: the paints a subclass draws with, the cell size
 * and text baseline, and the selection and range checks, both answered by the CalendarView that
 * shows the view. onPreviewHook runs after the cell size is known, before drawing.
 */
package com.galtedex.core.ui.calendar.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public abstract class BaseView extends View {
    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    CalendarView calendarView;

    public BaseView(Context context) {
        super(context);
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSelectTextPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textSize);
        }
        mCurMonthTextPaint.setColor(Color.BLACK);
        mOtherMonthTextPaint.setColor(Color.LTGRAY);
        mSelectTextPaint.setColor(Color.WHITE);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(Color.parseColor("#2590ff"));
    }

    public static int dipToPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    protected boolean isSelected(Calendar calendar) {
        return calendarView != null && calendar != null && calendar.equals(calendarView.getSelectedCalendar());
    }

    protected boolean isInRange(Calendar calendar) {
        return calendarView != null && calendarView.isInRange(calendar);
    }

    protected void onPreviewHook() {
    }

    /** Sets the cell size for a view this wide whose rows are itemHeight tall. */
    void updateItemSize(int width, int itemHeight) {
        mItemWidth = width / 7;
        mItemHeight = itemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        onPreviewHook();
    }
}
