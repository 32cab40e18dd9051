/* Stand-in for MPAndroidChart (com.github.mikephil.charting): a marker drawn from a layout, above the selected point. */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout implements IMarker {
    private LineChart mChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public LineChart getChartView() {
        return mChart;
    }

    public void setChartView(LineChart chart) {
        mChart = chart;
    }

    /** Subclasses fill their views from the entry here. */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        int save = canvas.save();
        // Centres the marker above the point and keeps it inside the chart; MPAndroidChart's
        // default offset puts its top-left corner at the point.
        float left = posX - getWidth() / 2f;
        if (mChart != null) left = Math.max(0, Math.min(left, mChart.getWidth() - getWidth()));
        canvas.translate(left, Math.max(0, posY - getHeight()));
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
