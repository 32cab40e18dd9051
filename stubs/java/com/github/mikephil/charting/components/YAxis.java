/* Stand-in for MPAndroidChart (com.github.mikephil.charting): a y axis; it sets the value range and holds the limit lines. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setLabelPosition(YAxisLabelPosition position) {
        mPosition = position;
    }
}
