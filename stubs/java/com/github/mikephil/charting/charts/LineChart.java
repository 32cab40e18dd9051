/*
 * Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), which no registry here
 * serves: keeps its data, axes and limit lines and draws them plainly (straight segments, fill,
 * circles, limit lines, x labels); a tap selects the nearest point for the listener and the marker.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Never read when drawing: only the left axis sets the range and limit lines here, while
     * MPAndroidChart also draws the right axis and its limit lines.
     */
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private IMarker marker;
    private OnChartValueSelectedListener listener;
    private Highlight highlight;
    private String noDataText = "No chart data available.";
    private float[] offsets;
    private boolean touchEnabled = true;
    private boolean drawMarkers = true;
    private boolean drawGridBackground;
    private float xMin, xMax, yMin, yMax, left, top, right, bottom;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public void clear() {
        setData(null);
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsets = new float[] {left, top, right, bottom};
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Zoom and drag are not offered here: the whole range is always shown. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    private boolean hasEntries() {
        if (data == null) return false;
        for (LineDataSet set : data.getDataSets()) if (!set.getEntries().isEmpty()) return true;
        return false;
    }

    private float px(float x) {
        return xMax == xMin ? (left + right) / 2 : left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Ranges from the entries, the left axis' own minimum and maximum where set. */
    private void computeBounds() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (axisLeft.isAxisMinCustom()) yMin = axisLeft.getAxisMinimum();
        if (axisLeft.isAxisMaxCustom()) yMax = axisLeft.getAxisMaximum();
        // The y range fits the entries exactly, with no top or bottom space, unlike
        // MPAndroidChart, whose y axis adds space above and below by default; the x axis' own
        // minimum and maximum are ignored here.
        if (yMax <= yMin) yMax = yMin + 1;
        float pad = dp(10);
        float[] o = offsets != null ? offsets : new float[] {pad, pad, pad, xAxis.isEnabled() ? pad * 2 : pad};
        left = o[0];
        top = o[1];
        right = getWidth() - o[2];
        bottom = getHeight() - o[3];
    }

    /**
     * No legend, description, grid lines, axis lines or y labels are drawn here, all of which
     * MPAndroidChart draws by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        if (!hasEntries()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeBounds();
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        boolean limitsBehind = axisLeft.isDrawLimitLinesBehindDataEnabled();
        if (axisLeft.isEnabled() && limitsBehind) drawLimitLines(canvas);
        for (LineDataSet set : data.getDataSets()) drawSet(canvas, set);
        if (axisLeft.isEnabled() && !limitsBehind) drawLimitLines(canvas);
        if (xAxis.isEnabled()) drawXLabels(canvas);
        if (highlight != null) {
            LineDataSet set = data.getDataSets().get(highlight.getDataSetIndex());
            paint.setColor(set.getHighLightColor());
            paint.setStrokeWidth(dp(1));
            canvas.drawLine(px(highlight.getX()), top, px(highlight.getX()), bottom, paint);
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(left, py(highlight.getY()), right, py(highlight.getY()), paint);
            }
            if (drawMarkers && marker != null) marker.draw(canvas, px(highlight.getX()), py(highlight.getY()));
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set) {
        if (set.getEntries().isEmpty()) return;
        // Always straight segments: the set's mode and cubic intensity are ignored, unlike
        // MPAndroidChart's cubic and stepped lines.
        Path line = new Path();
        for (int i = 0; i < set.getEntries().size(); i++) {
            Entry e = set.getEntries().get(i);
            if (i == 0) line.moveTo(px(e.getX()), py(e.getY()));
            else line.lineTo(px(e.getX()), py(e.getY()));
        }
        if (set.isDrawFilledEnabled()) {
            // With no formatter this fills down to the lowest value; in MPAndroidChart a set
            // always has a fill formatter, whose default fills to zero when the range spans it.
            float fillY = set.getFillFormatter() != null ? set.getFillFormatter().getFillLinePosition(set, this) : yMin;
            Path fill = new Path(line);
            fill.lineTo(px(set.getEntries().get(set.getEntries().size() - 1).getX()), py(fillY));
            fill.lineTo(px(set.getEntries().get(0).getX()), py(fillY));
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(set.getValueTextSize()));
        for (Entry e : set.getEntries()) {
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()) / 2, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(Color.DKGRAY);
                // MPAndroidChart always falls back to a default value formatter, so values are not
                // printed raw as here.
                String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(e.getY()) : String.valueOf(e.getY());
                canvas.drawText(text, px(e.getX()), py(e.getY()) - dp(6), paint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas) {
        for (LimitLine limit : axisLeft.getLimitLines()) {
            if (!limit.isEnabled()) continue;
            float y = py(limit.getLimit());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(limit.getLineColor());
            canvas.drawLine(left, y, right, y, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(limit.getTextColor());
            paint.setTextSize(dp(limit.getTextSize()));
            boolean onRight = limit.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                    || limit.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
            boolean above = limit.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                    || limit.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP;
            paint.setTextAlign(onRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(limit.getLabel(), onRight ? right : left, above ? y - dp(3) : y + paint.getTextSize(), paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private void drawXLabels(Canvas canvas) {
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(dp(10));
        float step = Math.max(xAxis.isGranularityEnabled() ? xAxis.getGranularity() : 0f,
                (xMax - xMin) / Math.max(1, xAxis.getLabelCount() - 1));
        if (step <= 0) step = 1;
        for (float x = xMin; x <= xMax; x += step) {
            // Labels are placed by x value and always under the chart; axis position, label
            // rotation and first-last clipping are ignored.
            canvas.drawText(xAxis.getFormattedLabel(x), px(x), bottom + paint.getTextSize() + dp(2), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries()) return super.onTouchEvent(event);
        // A tap on the point already selected selects it again here; MPAndroidChart deselects it
        // and calls onNothingSelected.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            computeBounds();
            Entry nearest = null;
            int nearestSet = -1;
            for (int i = 0; i < data.getDataSets().size(); i++) {
                LineDataSet set = data.getDataSets().get(i);
                if (!set.isHighlightEnabled()) continue;
                for (Entry e : set.getEntries()) {
                    if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) {
                        nearest = e;
                        nearestSet = i;
                    }
                }
            }
            if (nearest == null) {
                highlight = null;
                if (listener != null) listener.onNothingSelected();
            } else {
                highlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
                if (marker != null) marker.refreshContent(nearest, highlight);
                if (listener != null) listener.onValueSelected(nearest, highlight);
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
