/*
 * Draws the frame of a two-axis chart at a fixed size given at construction. It has optional left
 * and right vertical axes, a horizontal axis joining them at the bottom, tick labels placed by
 * linear mapping of their values, and a title for each axis. The plot spans vertically from
 * annotationSize down to boardHeight − annotationSize − xLabelTxtSize, and horizontally between
 * the two axis lines, each at 1.1 times its side's padding. One Paint is reused through onDraw, so
 * each section resets the colour, alignment and text size it needs. onDraw begins by calling
 * clear, which empties the chart list filled by addChart.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.obbenor.compoments.BaseScrollChart;
import com.obbenor.datalib.DataTxtLabel;

import java.util.ArrayList;
import java.util.List;

public class ScrollAxisBoard extends View {

    /**
     * Charts added with addChart. clear empties this list at the start of each onDraw, and this
     * class does not draw them.
     */
    private List charts;

    private String xAnnotation;

    private String leftYAnnotation;

    private String rightYAnnotation;

    /**
     * Size used for all layout. It comes from the four-argument constructor or the setters, not
     * from measurement.
     */
    private float boardHeight;

    private float boardWidth;

    /**
     * Left axis value range mapped onto the plot height; a label is drawn only when min ≤ value <
     * max.
     */
    private float leftYAxisMax;

    private float leftYAxisMin;

    /**
     * Right axis value range, mapped the same way as the left one with the same half-open bounds.
     */
    private float rightYAxisMax;

    private float rightYAxisMin;

    private int leftYAxisColor;

    private int rightYAxisColor;

    private int xAxisColor;

    /**
     * DataTxtLabel items for the right axis; onDraw skips a null list and null entries.
     */
    private List rightYTextLabel;

    private List leftYTextLabel;

    private float leftLabelTxtSize;

    private float rightLabelTxtSize;

    private float xLabelTxtSize;

    private int xlabelColor;

    private int leftYlabelColor;

    private int rightYlabelColor;

    /**
     * Integer X range. X labels are kept when xMin ≤ value ≤ xMax, with both ends included.
     */
    private int xMin;

    private int xMax;

    private List xTxtLabel;

    /**
     * Left label column edge: left labels end here, and the left axis line sits at 1.1 times this
     * value.
     */
    private float leftLabelPadding;

    /**
     * Height reserved above the plot for the axis titles, and below it beneath the X labels.
     */
    private float annotationSize;

    /**
     * Right margin. The right axis sits at boardWidth − 1.1 × this value, and its labels start at
     * boardWidth − 0.9 × this value.
     */
    private int rightLabelPadding;

    /**
     * Stroke width of the axis lines.
     */
    private float axisWidth;

    private boolean displayRightYAxis;

    private boolean displayLeftYAxis;

    /**
     * Radius of the dot at the top of the left axis and at the left end of the X axis.
     */
    private float leftYAxisTopCir;

    /**
     * Radius of the dot at the top of the right axis and at the right end of the X axis.
     */
    private float rightYAxisTopCir;

    private int bgColor;

    /**
     * Sets only the titles. Every number stays zero, both Y axes are off, and the label and chart
     * lists are null, so drawing depends on the setters or the four-argument constructor.
     */
    public ScrollAxisBoard(Context context, AttributeSet attrs) {

        super(context, attrs);

        xAnnotation = "";

        leftYAnnotation = "";

        rightYAnnotation = "";

    }

    /**
     * Fixes the size in pixels and fills in all the style defaults. With a 500-pixel height and
     * the defaults, the plot spans y = 30 to y = 450.
     */
    public ScrollAxisBoard(Context context, AttributeSet attrs, float width, float height) {

        this(context, attrs);

        boardWidth = width;

        boardHeight = height;

        axisWidth = 5;

        displayLeftYAxis = true;

        leftYAxisColor = Color.rgb(59, 190, 242);

        leftLabelPadding = 25;

        annotationSize = 30;

        leftYAxisTopCir = 5;

        displayRightYAxis = true;

        rightYAxisColor = Color.rgb(59, 190, 242);

        rightLabelPadding = 30;

        rightYAxisTopCir = 5;

        leftYAxisMax = 180;

        leftYAxisMin = 0;

        leftLabelTxtSize = 15;

        leftYTextLabel = new ArrayList();

        bgColor = Color.WHITE;

        leftYlabelColor = Color.GRAY;

        rightYAxisMax = 10;

        rightYAxisMin = 0;

        rightLabelTxtSize = 15;

        rightYTextLabel = new ArrayList();

        rightYlabelColor = Color.GRAY;

        xAxisColor = Color.rgb(59, 190, 242);

        xMin = 0;

        xMax = 10;

        xlabelColor = Color.rgb(59, 190, 242);

        xLabelTxtSize = 20;

        xTxtLabel = new ArrayList();

        bgColor = Color.WHITE;

        charts = new ArrayList();

    }

    public float getBoardWidth() {

        return boardWidth;

    }

    public void setBoardWidth(float boardWidth) {

        this.boardWidth = boardWidth;

    }

    public float getBoardHeight() {

        return boardHeight;

    }

    public void setBoardHeight(float boardHeight) {

        this.boardHeight = boardHeight;

    }

    public float getLeftYAxisMax() {

        return leftYAxisMax;

    }

    public void setLeftYAxisMax(float leftYAxisMax) {

        this.leftYAxisMax = leftYAxisMax;

    }

    public float getLeftYAxisMin() {

        return leftYAxisMin;

    }

    public void setLeftYAxisMin(float leftYAxisMin) {

        this.leftYAxisMin = leftYAxisMin;

    }

    public float getRightYAxisMax() {

        return rightYAxisMax;

    }

    public void setRightYAxisMax(float rightYAxisMax) {

        this.rightYAxisMax = rightYAxisMax;

    }

    public float getRightYAxisMin() {

        return rightYAxisMin;

    }

    public void setRightYAxisMin(float rightYAxisMin) {

        this.rightYAxisMin = rightYAxisMin;

    }

    public int getLeftYAxisColor() {

        return leftYAxisColor;

    }

    public void setLeftYAxisColor(int leftYAxisColor) {

        this.leftYAxisColor = leftYAxisColor;

    }

    public int getRightYAxisColor() {

        return rightYAxisColor;

    }

    public void setRightYAxisColor(int rightYAxisColor) {

        this.rightYAxisColor = rightYAxisColor;

    }

    public int getLeftYlabelColor() {

        return leftYlabelColor;

    }

    public void setLeftYlabelColor(int leftYlabelColor) {

        this.leftYlabelColor = leftYlabelColor;

    }

    public int getRightYlabelColor() {

        return rightYlabelColor;

    }

    public void setRightYlabelColor(int rightYlabelColor) {

        this.rightYlabelColor = rightYlabelColor;

    }

    public boolean isDisplayLeftYAxis() {

        return displayLeftYAxis;

    }

    public void setDisplayLeftYAxis(boolean displayLeftYAxis) {

        this.displayLeftYAxis = displayLeftYAxis;

    }

    public boolean isDisplayRightYAxis() {

        return displayRightYAxis;

    }

    public void setDisplayRightYAxis(boolean displayRightYAxis) {

        this.displayRightYAxis = displayRightYAxis;

    }

    public float getLeftLabelPadding() {

        return leftLabelPadding;

    }

    public void setLeftLabelPadding(float leftLabelPadding) {

        this.leftLabelPadding = leftLabelPadding;

    }

    public int getRightLabelPadding() {

        return rightLabelPadding;

    }

    public void setRightLabelPadding(int rightLabelPadding) {

        this.rightLabelPadding = rightLabelPadding;

    }

    public float getLeftLabelTxtSize() {

        return leftLabelTxtSize;

    }

    public void setLeftLabelTxtSize(float leftLabelTxtSize) {

        this.leftLabelTxtSize = leftLabelTxtSize;

    }

    public float getRightLabelTxtSize() {

        return rightLabelTxtSize;

    }

    public void setRightLabelTxtSize(float rightLabelTxtSize) {

        this.rightLabelTxtSize = rightLabelTxtSize;

    }

    public float getxLabelTxtSize() {

        return xLabelTxtSize;

    }

    public void setxLabelTxtSize(float xLabelTxtSize) {

        this.xLabelTxtSize = xLabelTxtSize;

    }

    public float getLeftYAxisTopCir() {

        return leftYAxisTopCir;

    }

    public void setLeftYAxisTopCir(float leftYAxisTopCir) {

        this.leftYAxisTopCir = leftYAxisTopCir;

    }

    public float getRightYAxisTopCir() {

        return rightYAxisTopCir;

    }

    public void setRightYAxisTopCir(float rightYAxisTopCir) {

        this.rightYAxisTopCir = rightYAxisTopCir;

    }

    public float getAnnotationSize() {

        return annotationSize;

    }

    public void setAnnotationSize(float annotation) {

        this.annotationSize = annotation;

    }

    public float getAxisWidth() {

        return axisWidth;

    }

    public void setAxisWidth(float axisWidth) {

        this.axisWidth = axisWidth;

    }

    public int getxAxisColor() {

        return xAxisColor;

    }

    public void setxAxisColor(int xAxisColor) {

        this.xAxisColor = xAxisColor;

    }

    public int getXlabelColor() {

        return xlabelColor;

    }

    public void setXlabelColor(int xlabelColor) {

        this.xlabelColor = xlabelColor;

    }

    public int getxMin() {

        return xMin;

    }

    public void setxMin(int xMin) {

        this.xMin = xMin;

    }

    public int getxMax() {

        return xMax;

    }

    public void setxMax(int xMax) {

        this.xMax = xMax;

    }

    public List getLeftYTextLabel() {

        return leftYTextLabel;

    }

    public void setLeftYTextLabel(List leftYTextLabel) {

        // The list reference is stored as given, and its entries are read as DataTxtLabel during
        // onDraw.
        this.leftYTextLabel = leftYTextLabel;

    }

    public List getRightYTextLabel() {

        return rightYTextLabel;

    }

    public void setRightYTextLabel(List rightYTextLabel) {

        this.rightYTextLabel = rightYTextLabel;

    }

    public List getxTxtLabel() {

        return xTxtLabel;

    }

    public void setxTxtLabel(List xTxtLabel) {

        this.xTxtLabel = xTxtLabel;

    }

    public String getLeftYAnnotation() {

        return leftYAnnotation;

    }

    public void setLeftYAnnotation(String leftYAnnotation) {

        this.leftYAnnotation = leftYAnnotation;

    }

    public String getRightYAnnotation() {

        return rightYAnnotation;

    }

    public void setRightYAnnotation(String rightYAnnotation) {

        this.rightYAnnotation = rightYAnnotation;

    }

    public String getxAnnotation() {

        return xAnnotation;

    }

    public void setxAnnotation(String xAnnotation) {

        this.xAnnotation = xAnnotation;

    }

    @Override

    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        clear(canvas);

        Paint p = new Paint();

        p.setAntiAlias(true);

        p.setStrokeWidth(axisWidth);

        if (displayLeftYAxis) {

            p.setColor(leftYAxisColor);

            p.setTextSize(leftLabelTxtSize);

            // Left axis, from the plot top down to the X axis baseline.
            canvas.drawLine(leftLabelPadding * 1.1f, annotationSize, leftLabelPadding * 1.1f, boardHeight - annotationSize - xLabelTxtSize, p);

            p.setStyle(Paint.Style.FILL);

            // Dot capping the top of the axis.
            canvas.drawCircle(leftLabelPadding * 1.1f, annotationSize, leftYAxisTopCir, p);

            p.setColor(leftYlabelColor);

            p.setTextAlign(Paint.Align.RIGHT);

            if (leftYTextLabel != null) {

                for (DataTxtLabel wTxt : (List<DataTxtLabel>) leftYTextLabel) {

                    // Values equal to leftYAxisMax are excluded, so a label for the top value
                    // itself is never drawn.
                    if (wTxt != null && wTxt.getValue() >= leftYAxisMin && wTxt.getValue() < leftYAxisMax) {

                        // map the value linearly from the axis bottom to its top
                        float posY = (wTxt.getValue() - leftYAxisMin) * (annotationSize * 2 - boardHeight + xLabelTxtSize) / (leftYAxisMax - leftYAxisMin) + (boardHeight - annotationSize - xLabelTxtSize);

                        // With height 500, annotationSize 30, xLabelTxtSize 20 and range 0..180,
                        // the axis runs from y 450 up to y 30. Value 90 therefore lands at 90 ×
                        // (−420) / 180 + 450 = 240, mid-height. The text is right-aligned at
                        // leftLabelPadding, just left of the axis line.
                        canvas.drawText(wTxt.getLabel() == null ? "" : wTxt.getLabel(), leftLabelPadding, posY, p);

                    }

                }

            }

        }

        if (displayRightYAxis) {

            p.setColor(rightYAxisColor);

            p.setTextSize(rightLabelTxtSize);

            // The right axis mirrors the left one, placed at boardWidth − 1.1 × rightLabelPadding.
            canvas.drawLine(boardWidth - rightLabelPadding * 1.1f, annotationSize, boardWidth - rightLabelPadding * 1.1f, boardHeight - annotationSize - xLabelTxtSize, p);

            p.setStyle(Paint.Style.FILL);

            canvas.drawCircle(boardWidth - rightLabelPadding * 1.1f, annotationSize, rightYAxisTopCir, p);

            p.setColor(rightYlabelColor);

            p.setTextAlign(Paint.Align.LEFT);

            if (rightYTextLabel != null) {

                for (DataTxtLabel wTxt : (List<DataTxtLabel>) rightYTextLabel) {

                    if (wTxt != null && wTxt.getValue() >= rightYAxisMin && wTxt.getValue() < rightYAxisMax) {

                        // Same linear mapping as the left axis, using the right axis range.
                        float posY = (wTxt.getValue() - rightYAxisMin) * (annotationSize * 2 - boardHeight + xLabelTxtSize) / (rightYAxisMax - rightYAxisMin) + (boardHeight - annotationSize - xLabelTxtSize);

                        // Left-aligned text that starts just right of the axis line, because 0.9 ×
                        // padding is a smaller offset from the edge than 1.1 × padding.
                        canvas.drawText(wTxt.getLabel() == null ? "" : wTxt.getLabel(), boardWidth - rightLabelPadding * 0.9f, posY, p);

                    }

                }

            }

        }

        // The X axis is always drawn, and it spans between the two Y axis positions whether or not
        // those axes are shown.
        p.setColor(xAxisColor);

        p.setTextSize(xLabelTxtSize);

        canvas.drawLine(leftLabelPadding * 1.1f, boardHeight - annotationSize - xLabelTxtSize, boardWidth - rightLabelPadding * 1.1f, boardHeight - annotationSize - xLabelTxtSize, p);

        // The end dots reuse the Y axes' top-dot radii.
        canvas.drawCircle(boardWidth - rightLabelPadding * 1.1f, boardHeight - annotationSize - xLabelTxtSize, rightYAxisTopCir, p);

        canvas.drawCircle(leftLabelPadding * 1.1f, boardHeight - annotationSize - xLabelTxtSize, leftYAxisTopCir, p);

        p.setTextAlign(Paint.Align.CENTER);

        p.setColor(xlabelColor);

        // Metrics for the X label size. bottom − top is the full line height, used to drop the
        // labels one line below the axis.
        Paint.FontMetricsInt fme = p.getFontMetricsInt();

        if (xTxtLabel != null && xTxtLabel.size() > 0) {

            for (DataTxtLabel wTxt : (List<DataTxtLabel>) xTxtLabel) {

                if (wTxt != null && wTxt.getValue() >= xMin && wTxt.getValue() <= xMax) {

                    // Maps the value across the width between the axes. With width 800 and the
                    // defaults the span is 767 − 27.5 = 739.5, so value 5 in 0..10 lands at 369.75
                    // + 27.5 = 397.25.
                    float posX = (wTxt.getValue() - xMin) * (boardWidth - rightLabelPadding * 1.1f - leftLabelPadding * 1.1f) / (xMax - xMin) + leftLabelPadding * 1.1f;

                    // Centred on posX, with its baseline one line height below the axis.
                    canvas.drawText(wTxt.getLabel() == null ? "" : wTxt.getLabel(), posX, boardHeight - xLabelTxtSize - annotationSize + (fme.bottom - fme.top), p);

                }

            }

        }

        if (displayLeftYAxis) {

            p.setColor(leftYlabelColor);

            p.setTextAlign(Paint.Align.CENTER);

            p.setTextSize(leftLabelTxtSize);

            // Metrics are fetched again because the text size changed to the left label size.
            fme = p.getFontMetricsInt();

            // Left title centred over the top of the axis and raised half a line height above it;
            // the half uses integer division.
            canvas.drawText(leftYAnnotation, leftLabelPadding * 1.1f, annotationSize - (fme.bottom - fme.top) / 2, p);

        }

        if (displayRightYAxis) {

            // The right title uses the right axis colour, not the right label colour.
            p.setColor(rightYAxisColor);

            p.setTextAlign(Paint.Align.CENTER);

            p.setTextSize(rightLabelTxtSize);

            fme = p.getFontMetricsInt();

            canvas.drawText(rightYAnnotation, boardWidth - rightLabelPadding * 1.1f, annotationSize - (fme.bottom - fme.top) / 2, p);

        }

        p.setColor(xlabelColor);

        p.setTextAlign(Paint.Align.RIGHT);

        // X title right-aligned at the view's right edge, 5 pixels above the bottom. Its text size
        // is whatever was set last: the right label size if the right axis shows, otherwise the
        // left label size if that axis shows, otherwise the X label size.
        canvas.drawText(xAnnotation, boardWidth, boardHeight - 5, p);

    }

    /**
     * Adds to the list that clear empties on the next onDraw.
     */
    public void addChart(BaseScrollChart chart) {

        charts.add(chart);

    }

    /**
     * Ignores the canvas and only empties the chart list; onDraw calls it before drawing anything.
     */
    public void clear(Canvas canvas) {

        if (charts != null) {

            charts.clear();

        }

    }

    public int getBgColor() {

        return bgColor;

    }

    public void setBgColor(int bgColor) {

        this.bgColor = bgColor;

    }

}
