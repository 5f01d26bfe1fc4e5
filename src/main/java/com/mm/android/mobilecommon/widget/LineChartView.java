/*
 * A plain line chart: one point per value, joined in order, with its label above the point and
 * its x-axis label below the chart.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LineChartView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> xLabels = new ArrayList<>();
    private List<String> values = new ArrayList<>();
    private List<String> pointLabels = new ArrayList<>();

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFF1C6CF2);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Values are numbers as text; all three lists are in the same order.
     */
    public void setData(List<String> xLabels, List<String> values, List<String> pointLabels) {
        this.xLabels = xLabels;
        this.values = values;
        this.pointLabels = pointLabels;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (160 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = values.size();
        if (count == 0) {
            return;
        }
        float[] numbers = new float[count];
        float max = 0;
        for (int i = 0; i < count; i++) {
            try {
                numbers[i] = Float.parseFloat(values.get(i));
            } catch (NumberFormatException e) {
                numbers[i] = 0;
            }
            max = Math.max(max, numbers[i]);
        }
        float text = textPaint.getTextSize();
        float top = 2 * text;
        float bottom = getHeight() - 2 * text;
        float step = (float) getWidth() / count;
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < count; i++) {
            float x = step * i + step / 2;
            float y = max == 0 ? bottom : bottom - (bottom - top) * numbers[i] / max;
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, linePaint);
            }
            canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 2, linePaint);
            if (i < pointLabels.size()) {
                canvas.drawText(pointLabels.get(i), x, y - text / 2, textPaint);
            }
            if (i < xLabels.size()) {
                canvas.drawText(xLabels.get(i), x, getHeight() - text / 2, textPaint);
            }
            lastX = x;
            lastY = y;
        }
    }
}
