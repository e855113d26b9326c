/*
 * Draws a configurable chart frame as an Android View and hosts the charts placed on it. Each
 * onDraw pass takes the width from measurement, fixes the height once, paints an optional grid,
 * then lets senceType pick one of four axis layouts: types 0 and 1 put the x axis at the bottom,
 * types 2 and 3 at the top, and types 1 and 2 lay x labels out right to left. Every layout draws
 * the y axes with their value labels, the x axis with wrapped or rotated labels and the axis
 * annotations, then calls render on each registered BaseChart with the plot rectangle and the left
 * or right y range chosen by its base flag. Setters only store values, so callers need a redraw to
 * see a change. getXYdataByTouch turns a touch x back into data units using the width from the
 * last draw.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.BaseChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.compoments.PileBarChart;
import com.obbenor.datalib.DataTxtLabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 底层画板
 */
public class BaseBoard extends View {

    //左侧刻度文字对齐方式(0 靠右对齐在轴左侧,1 靠左对齐在轴右侧)
    private int leftLableType = 0;
    //x轴文字旋转角度
    private float rotateAngle = 0;
    //底部padding
    private float bottompadding = 0;
    //画板宽度和高度
    private float boardWidth;
    /**
     * Height used for all layout. onDraw sets it from the measured height minus bottompadding only
     * while it is zero or negative, and keeps it afterwards, so a later resize or bottompadding
     * change only takes effect after setBoardHeight(0) or an explicit height.
     */
    private float boardHeight;
    //左侧和右侧y坐标轴范围
    private float leftYAxisMax = 180;
    /**
     * Left y range used to place left labels and passed to charts added with base 0. A label is
     * drawn only when min <= value < max, so a label at the maximum itself is never shown.
     */
    private float leftYAxisMin = 0;
    /**
     * Right y range, used the same way for right labels and for charts added with base 1; the
     * constructor sets it to 0 to 10.
     */
    private float rightYAxisMax;
    private float rightYAxisMin;

    /**
     * Stroke colours of the two y axis lines and of the circle drawn at the end of each.
     */
    private int leftYAxisColor = Color.rgb(59, 190, 242);
    private int rightYAxisColor = Color.rgb(59, 190, 242);
    /**
     * Text colours of the y value labels; the constructor sets both to gray.
     */
    private int leftYlabelColor;
    private int rightYlabelColor;


    /**
     * When false, the matching y axis line, its end circle, its labels and its annotation are
     * skipped in every layout; the x axis is drawn either way.
     */
    private boolean displayLeftYAxis = true;

    private boolean displayRightYAxis = true;

    /**
     * Label column widths that fix the horizontal layout: the left axis sits at 1.1 ×
     * leftLabelPadding and the right axis at boardWidth − 1.1 × rightLabelPadding, so with 25 and
     * 30 on a 400 px board the axes stand at x = 27.5 and x = 367.
     */
    private int leftLabelPadding = 25;
    private int rightLabelPadding = 30;
    /**
     * Text sizes in pixels for the y value labels.
     */
    private float leftLabelTxtSize = 15;
    private float rightLabelTxtSize;
    /**
     * Besides sizing x label text, every layout offsets the x axis from the annotation band by
     * this amount, so it also sets the height reserved for the x labels.
     */
    private float xLabelTxtSize;

    /**
     * Raw lists expected to hold DataTxtLabel items; the draw loops cast each element, so any
     * other element type fails at draw time with a ClassCastException.
     */
    private List leftYTextLabel = new ArrayList<>();
    private List rightYTextLabel;
    private List xTxtLabel;

    /**
     * Radii of the axis end circles; the x axis reuses them, the left radius at its left end and
     * the right radius at its right end.
     */
    private float leftYAxisTopCir = 5;
    private float rightYAxisTopCir = 5;


    /**
     * Axis captions; null is drawn as an empty string.
     */
    private String leftYAnnotation = "";
    private String rightYAnnotation = "";
    private String xAnnotation = "";

    private int leftYAnnotationColor;
    private int rightYAnnotationColor;


    //标注文字区域大小
    private float annotationSize = 30;
    /**
     * Stroke width of all axis lines; half of it insets the chart rectangle and the grid lines
     * stop axisWidth short of the axes so content clears the stroke.
     */
    private float axisWidth = 5;
    //x坐标轴
    private int xAxisColor;
    /**
     * x range kept as whole numbers; x labels are drawn when xMin <= value <= xMax, both ends
     * included, unlike the y axes.
     */
    private int xMax;
    private int xMin;
    private int xlabelColor;
    //画板上的图表
    private List charts;
    private int bgColor;


    //文本内容label最大长度（进行换行处理时使用这个变量）
    private int splitLenght = 20;

    /**
     * Paint shared by every grid line; replacing it through setGridPaint restyles the grid without
     * touching the axis paints.
     */
    private Paint gridPaint;

    /**
     * The grid is drawn in onDraw before the layout switch, so it shows under any senceType and
     * always spans the vertical band of type 0, from annotationSize to boardHeight −
     * annotationSize − xLabelTxtSize.
     */
    private boolean displayGrid;
    //显示的横向和竖向格子数
    private int horSplitGrid;
    /**
     * Number of grid cells across (verSplitGrid) and down (horSplitGrid); zero switches that
     * direction to a fixed 10 px spacing.
     */
    private int verSplitGrid;
    //画板类型
    private int senceType;


    /**
     * Fills every list and colour with sample values, so a new board draws four left labels (10 to
     * 40 on a 0 to 180 range), four right labels (1 to 4 on 0 to 10) and no x labels until the
     * setters replace them.
     */
    public BaseBoard(Context context, AttributeSet attrs) {
        super(context, attrs);

        //左侧坐标系统
        DataTxtLabel lll1 = new DataTxtLabel(10f, "10");
        leftYTextLabel.add(lll1);

        DataTxtLabel lll2 = new DataTxtLabel(20f, "20");
        leftYTextLabel.add(lll2);

        DataTxtLabel lll3 = new DataTxtLabel(30f, "30");
        leftYTextLabel.add(lll3);

        DataTxtLabel lll4 = new DataTxtLabel(40f, "40");
        leftYTextLabel.add(lll4);

        leftYlabelColor = Color.GRAY;
        //右侧坐标系统
        rightYAxisMax = 10;
        rightYAxisMin = 0;
        rightLabelTxtSize = 15;

        // Values 1 to 4 sit inside the right range of 0 to 10 set just above, so all four pass the
        // draw filter.
        rightYTextLabel = new ArrayList<DataTxtLabel>();

        DataTxtLabel rll1 = new DataTxtLabel(1f, "10%");
        rightYTextLabel.add(rll1);

        DataTxtLabel rll2 = new DataTxtLabel(2f, "20%");
        rightYTextLabel.add(rll2);

        DataTxtLabel rll3 = new DataTxtLabel(3f, "30%");
        rightYTextLabel.add(rll3);

        DataTxtLabel rll4 = new DataTxtLabel(4f, "40%");
        rightYTextLabel.add(rll4);

        rightYlabelColor = Color.GRAY;
        //x坐标系统
        xAxisColor = Color.rgb(59, 190, 242);
        xMin = 0;
        xMax = 10;
        xlabelColor = Color.rgb(59, 190, 242);
        xLabelTxtSize = 15;
        // Starts empty, so the x axis shows no labels until setxTxtLabel is called; unlike the y
        // label lists this one is iterated without checking for null.
        xTxtLabel = new ArrayList<DataTxtLabel>();


        leftYAnnotationColor = Color.rgb(59, 190, 242);
        rightYAnnotationColor = Color.rgb(59, 190, 242);

        // Thin 1 px gray anti-aliased paint for the grid.
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStrokeWidth(1);


        // Each element is a HashMap whose key data holds the BaseChart and whose key base holds 0
        // or 1; addChart builds these maps.
        charts = new ArrayList<>();
        bgColor = Color.WHITE;


    }

    /**
     * Draw order matters: grid first, then axes and labels, then charts last so chart content
     * paints over the frame.
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        //底板宽度
        boardWidth = (float) getMeasuredWidth();
        //底板高度
        if (boardHeight <= 0) {
            // Example: measured height 520 with bottompadding 20 gives 500, which stays in use on
            // later draws until boardHeight is reset to 0 or less.
            boardHeight = (float) getMeasuredHeight() - bottompadding;
        }


        if (displayGrid) {
            // The grid spans horizontally between the two axis positions and vertically from the
            // top of the y axes down to the type 0 x axis.
            float startX = (float) this.leftLabelPadding * 1.1f;
            float endX = this.boardWidth - (float) this.rightLabelPadding * 1.1f;
            float startY = this.annotationSize;
            float endY = this.boardHeight - this.annotationSize - this.xLabelTxtSize;
            if (this.verSplitGrid != 0) {
                // With endX − startX = 339.5 and verSplitGrid = 4 the step is 84.875, giving
                // columns at 27.5, 112.375, 197.25 and 282.125; the loop stops before 367 because
                // it must stay at or below endX − axisWidth (362).
                float verSplit = (endX - startX) / (float) this.verSplitGrid;
                for (float xi = startX; xi <= endX - this.axisWidth; xi += verSplit) {
                    canvas.drawLine(xi, startY + this.axisWidth, xi, endY - this.axisWidth, gridPaint);
                }
                // The closing column at endX is drawn separately, since the axisWidth margin in
                // the loop condition keeps the loop from reaching it.
                canvas.drawLine(endX, startY + this.axisWidth, endX, endY - this.axisWidth, gridPaint);
            } else {
                // Without a cell count the columns fall every 10 px and no closing line is added.
                for (float xi = startX; xi <= endX - this.axisWidth; xi += 10f) {
                    canvas.drawLine(xi, startY + this.axisWidth, xi, endY - this.axisWidth, gridPaint);
                }
            }

            if (this.horSplitGrid != 0) {
                // Rows follow the same scheme from startY down to endY, with the last row drawn on
                // endY itself.
                float horSplit = (endY - startY) / (float) this.horSplitGrid;
                for (float yi = startY; yi <= endY - this.axisWidth; yi += horSplit) {
                    canvas.drawLine(startX + this.axisWidth, yi, endX - this.axisWidth, yi, gridPaint);
                }
                canvas.drawLine(startX + this.axisWidth, endY, endX - this.axisWidth, endY, gridPaint);
            } else {
                for (float yi = startY; yi <= endY - this.axisWidth; yi += 10f) {
                    canvas.drawLine(startX + this.axisWidth, yi, endX - this.axisWidth, yi, gridPaint);
                }
            }


        }
        // senceType selects the layout; any value other than 0 to 3 leaves only the grid on
        // screen.
        switch (senceType){
            case 0:
                //画板
                Paint circPaint = new Paint();
                // One paint draws the axis lines and end circles; only its colour changes between
                // parts, and once set to FILL for the first circle it stays FILL.
                circPaint.setAntiAlias(true);
                circPaint.setStrokeWidth(axisWidth);//设置画笔的宽度

                //左侧坐标
                if (displayLeftYAxis) {
                    circPaint.setColor(leftYAxisColor);
                    // The left axis runs from annotationSize at the top down to the x axis at
                    // boardHeight − annotationSize − xLabelTxtSize; the band above holds the
                    // annotation and the band below holds the x labels.
                    canvas.drawLine((float) leftLabelPadding * 1.1f, annotationSize, (float) leftLabelPadding * 1.1f, boardHeight - annotationSize - xLabelTxtSize, circPaint);
                    //画轴端圆点
                    circPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle((float) leftLabelPadding * 1.1f, annotationSize, leftYAxisTopCir, circPaint);
                    TextPaint testPaint = new TextPaint();
                    testPaint.setTextSize(leftLabelTxtSize);
                    testPaint.setAntiAlias(true);
                    testPaint.setColor(leftYlabelColor);


                    //左侧label显示
                    if (leftYTextLabel != null) {
                        for (DataTxtLabel ltLabel : (List<DataTxtLabel>) leftYTextLabel) {
                            // Null entries and values outside min <= value < max are skipped.
                            if (ltLabel != null && ltLabel.getValue() >= leftYAxisMin && ltLabel.getValue() < leftYAxisMax) {
                                float yal = annotationSize * 2;
                                // Maps a value to a baseline: height is the negative plot height,
                                // so larger values go up. Example with boardHeight 500,
                                // annotationSize 30, xLabelTxtSize 15 and range 0 to 180: height =
                                // 60 − 500 + 15 = −425, value 40 gives diff ≈ −94.4 and labelY ≈
                                // 360.6; the minimum lands on the x axis at 455 and the maximum at
                                // 30.
                                float height = yal - boardHeight + xLabelTxtSize;
                                float diff = (ltLabel.getValue() - leftYAxisMin) * (height) / (leftYAxisMax - leftYAxisMin);
                                float labelY = (boardHeight - annotationSize - xLabelTxtSize) + diff;
                                // leftLableType 0 right-aligns the text so it ends at
                                // leftLabelPadding, just left of the axis at 1.1 × padding; 1
                                // left-aligns it from 1.3 × padding, inside the plot; any other
                                // value draws no left labels.
                                switch (leftLableType) {
                                    case 0:
                                        testPaint.setTextAlign(Paint.Align.RIGHT);
                                        canvas.drawText(ltLabel.getLabel() == null ? "" : ltLabel.getLabel(), leftLabelPadding, labelY, testPaint);
                                        break;
                                    case 1:
                                        testPaint.setTextAlign(Paint.Align.LEFT);
                                        canvas.drawText(ltLabel.getLabel() == null ? "" : ltLabel.getLabel(), leftLabelPadding * 1.3f, labelY, testPaint);
                                        break;

                                }

                            }
                        }
                    }


                }
                //右侧y坐标系统
                if (displayRightYAxis) {
                    circPaint.setColor(rightYAxisColor);
                    circPaint.setTextSize(rightLabelTxtSize);
                    // The right axis mirrors the left one at boardWidth − 1.1 × rightLabelPadding,
                    // over the same vertical span.
                    canvas.drawLine(boardWidth - (float) rightLabelPadding * 1.1f, annotationSize, boardWidth - (float) rightLabelPadding * 1.1f, boardHeight - annotationSize - xLabelTxtSize, circPaint);//画线
                    circPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(boardWidth - (float) rightLabelPadding * 1.1f, annotationSize, rightYAxisTopCir, circPaint);
                    TextPaint paint2 = new TextPaint();
                    paint2.setTextSize(rightLabelTxtSize);
                    paint2.setAntiAlias(true);
                    paint2.setColor(rightYlabelColor);
                    paint2.setTextAlign(Paint.Align.LEFT);

                    //右侧y轴数值label
                    if (rightYTextLabel != null) {
                        for (DataTxtLabel rtLabel : (List<DataTxtLabel>) rightYTextLabel) {
                            // Same filter as the left labels, against the right range.
                            if (rtLabel != null && rtLabel.getValue() >= rightYAxisMin && rtLabel.getValue() < rightYAxisMax) {
                                float yal = annotationSize * 2;
                                float height = yal - boardHeight + xLabelTxtSize;
                                float diff = (rtLabel.getValue() - rightYAxisMin) * (height) / (rightYAxisMax - rightYAxisMin);
                                float labelY = (boardHeight - annotationSize - xLabelTxtSize) + diff;
                                // Right labels start at boardWidth − 0.9 × rightLabelPadding, 0.2
                                // × padding right of the axis: with padding 30 on a 400 px board
                                // the axis is at 367 and the text starts at 373.
                                canvas.drawText(rtLabel.getLabel() == null ? "" : rtLabel.getLabel(), boardWidth - (float) rightLabelPadding * 0.9f, labelY, paint2);
                            }
                        }
                    }
                }


                //x轴坐标
                circPaint.setColor(xAxisColor);
                circPaint.setTextSize(xLabelTxtSize);

                // The x axis joins the bottoms of the two y axis positions and is drawn even when
                // both y axes are hidden.
                canvas.drawLine((float) leftLabelPadding * 1.1f, boardHeight - annotationSize - xLabelTxtSize, boardWidth - (float) rightLabelPadding * 1.1f, boardHeight - annotationSize - xLabelTxtSize, circPaint);//画线

                //x轴两端圆点
                canvas.drawCircle(boardWidth - (float) rightLabelPadding * 1.1f, boardHeight - annotationSize - xLabelTxtSize, rightYAxisTopCir, circPaint);
                // The x axis ends get circles of the y axis radii, right one first.
                canvas.drawCircle((float) leftLabelPadding * 1.1f, boardHeight - annotationSize - xLabelTxtSize, leftYAxisTopCir, circPaint);

                //x轴刻度文本
                TextPaint paint3 = new TextPaint();
                paint3.setAntiAlias(true);
                paint3.setTextSize(xLabelTxtSize);
                paint3.setColor(xlabelColor);
                paint3.setTextAlign(Paint.Align.CENTER);
                // bottom − top of these metrics is the line height used for every vertical text
                // offset below; halving it is integer division, so an odd height rounds down.
                Paint.FontMetricsInt fontMetricsInt = paint3.getFontMetricsInt();
                for (DataTxtLabel xll : (List<DataTxtLabel>) xTxtLabel) {
                    if (xll != null && xll.getValue() >= xMin && xll.getValue() <= xMax) {
                        // Spreads xMin..xMax across the distance between the axes. Example: board
                        // 400 px, paddings 25 and 30, range 0 to 10: span 367 − 27.5 = 339.5, so
                        // value 5 gives diff 169.75 and labelX 197.25.
                        float diff = (xll.getValue() - xMin) * (boardWidth - (float) rightLabelPadding * 1.1f - (float) leftLabelPadding * 1.1f) / (xMax - xMin);
                        float labelX = (float) leftLabelPadding * 1.1f + diff;
                        // Rotated labels are right-aligned so the text ends at the anchor;
                        // unrotated labels are centred on their tick.
                        if (rotateAngle != 0) {
                            paint3.setTextAlign(Paint.Align.RIGHT);
                        } else {
                            paint3.setTextAlign(Paint.Align.CENTER);
                        }
                        // Rotation pivots on the first-line baseline, one line height below the x
                        // axis, and is undone after drawing with the opposite angle around the
                        // same point so later labels are not affected.
                        canvas.rotate(rotateAngle, labelX, boardHeight - xLabelTxtSize - annotationSize + (fontMetricsInt.bottom - fontMetricsInt.top));
                        // Labels wider than splitLenght units are broken into several lines by
                        // splitStrToArray.
                        String[] splittedStrArray = splitStrToArray(xll.getLabel() == null ? "" : xll.getLabel(), splitLenght);
                        for (int i = 0; i < splittedStrArray.length; i++) {
                            // Line i is drawn i line heights lower, so wrapped labels grow
                            // downward toward the annotation band.
                            canvas.drawText(splittedStrArray[i], labelX, boardHeight - xLabelTxtSize - annotationSize + (fontMetricsInt.bottom - fontMetricsInt.top) + (fontMetricsInt.bottom - fontMetricsInt.top) * i, paint3);
                        }
                        canvas.rotate(-rotateAngle, labelX, boardHeight - xLabelTxtSize - annotationSize + (fontMetricsInt.bottom - fontMetricsInt.top));
                    }
                }

                //左右侧和下侧轴文字标注
                if (displayLeftYAxis) {
                    paint3.setColor(leftYAnnotationColor);
                    paint3.setTextAlign(Paint.Align.CENTER);
                    // Y annotations are centred above each axis top, half a line height above
                    // annotationSize.
                    canvas.drawText(leftYAnnotation == null ? "" : leftYAnnotation, (float) leftLabelPadding * 1.1f, annotationSize - (fontMetricsInt.bottom - fontMetricsInt.top) / 2, paint3);
                }

                if (displayRightYAxis) {
                    paint3.setColor(rightYAnnotationColor);
                    paint3.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(rightYAnnotation == null ? "" : rightYAnnotation, boardWidth - (float) rightLabelPadding * 1.1f, annotationSize - (fontMetricsInt.bottom - fontMetricsInt.top) / 2, paint3);
                }
                paint3.setColor(xlabelColor);
                paint3.setTextAlign(Paint.Align.RIGHT);
                // The x annotation is right-aligned to the board's right edge with its baseline 5
                // px above the board bottom.
                canvas.drawText(xAnnotation == null ? "" : xAnnotation, boardWidth, boardHeight - 5, paint3);


                //画入图表(base 0 使用左侧y轴范围,1 使用右侧y轴范围)

                for (HashMap<String, Object> chart : (List<HashMap<String, Object>>) charts) {
                    canvas.save();
                    // base 0 renders against the left y range and base 1 against the right; any
                    // other base value leaves the chart undrawn. The rectangle is inset by half
                    // the axis stroke: with the numbers above and axisWidth 5 it is (30, 32.5,
                    // 364.5, 452.5), passed with max before min for both y and x.
                    if (((Integer) chart.get("base")) == 0) {
                        ((BaseChart) chart.get("data")).render((float) leftLabelPadding * 1.1f + axisWidth / 2, annotationSize + axisWidth / 2, boardWidth - ((float) rightLabelPadding * 1.1f) - axisWidth / 2, boardHeight - annotationSize - xLabelTxtSize - axisWidth / 2, leftYAxisMax, leftYAxisMin, xMax, xMin, canvas);
                    } else if (((Integer) chart.get("base")) == 1) {
                        ((BaseChart) chart.get("data")).render((float) leftLabelPadding * 1.1f + axisWidth / 2, annotationSize + axisWidth / 2, boardWidth - ((float) rightLabelPadding * 1.1f) - axisWidth / 2, boardHeight - annotationSize - xLabelTxtSize - axisWidth / 2, rightYAxisMax, rightYAxisMin, xMax, xMin, canvas);
                    }

                }
                break;
            case 1:
                // Types 1 to 3 keep the grid drawn above but draw their own frame, labels and
                // charts.
                drawAxesStyle1(canvas);
                break;
            case 2:
                drawAxesStyle2(canvas);
                break;
            case 3:
                drawAxesStyle3(canvas);
                break;
        }
    }


    //删除画板上所有元素
    public void clear() {
        // Removes only the charts; labels, ranges and colours stay, and the view still needs a
        // redraw to drop the charts from screen.
        charts.clear();
    }

    public float getBoardWidth() {
        return boardWidth;
    }

    /**
     * Overwritten from the measured width at the start of every onDraw, so a value set here lasts
     * only until the next draw.
     */
    public void setBoardWidth(float a) {
        this.boardWidth = a;
    }

    public float getBoardHeight() {
        return boardHeight;
    }

    /**
     * Setting 0 or less makes the next onDraw recompute the height from the measured height and
     * bottompadding.
     */
    public void setBoardHeight(float b) {
        this.boardHeight = b;
    }


    public float getLeftYAxisMax() {
        return leftYAxisMax;
    }

    /**
     * The y ranges are stored as given; min and max must differ, since label placement divides by
     * max − min.
     */
    public void setLeftYAxisMax(float c) {
        this.leftYAxisMax = c;
    }

    public float getLeftYAxisMin() {
        return leftYAxisMin;
    }

    public void setLeftYAxisMin(float d) {
        this.leftYAxisMin = d;
    }

    public float getRightYAxisMax() {
        return rightYAxisMax;
    }

    public void setRightYAxisMax(float e) {
        this.rightYAxisMax = e;
    }

    public float getRightYAxisMin() {
        return rightYAxisMin;
    }

    public void setRightYAxisMin(float f) {
        this.rightYAxisMin = f;
    }

    public int getLeftYAxisColor() {
        return leftYAxisColor;
    }

    public void setLeftYAxisColor(int g) {
        this.leftYAxisColor = g;
    }

    public int getRightYAxisColor() {
        return rightYAxisColor;
    }

    public void setRightYAxisColor(int h) {
        this.rightYAxisColor = h;
    }

    public int getLeftYlabelColor() {
        return leftYlabelColor;
    }

    public void setLeftYlabelColor(int i) {
        this.leftYlabelColor = i;
    }

    public int getRightYlabelColor() {
        return rightYlabelColor;
    }

    public void setRightYlabelColor(int j) {
        this.rightYlabelColor = j;
    }

    public boolean isDisplayLeftYAxis() {
        return displayLeftYAxis;
    }

    public void setDisplayLeftYAxis(boolean k) {
        this.displayLeftYAxis = k;
    }

    public boolean isDisplayRightYAxis() {
        return displayRightYAxis;
    }

    public void setDisplayRightYAxis(boolean l) {
        this.displayRightYAxis = l;
    }

    public int getLeftLabelPadding() {
        return leftLabelPadding;
    }

    public void setLeftLabelPadding(int m) {
        this.leftLabelPadding = m;
    }

    public int getRightLabelPadding() {
        return rightLabelPadding;
    }

    public void setRightLabelPadding(int n) {
        this.rightLabelPadding = n;
    }

    public float getLeftLabelTxtSize() {
        return leftLabelTxtSize;
    }

    public void setLeftLabelTxtSize(float o) {
        this.leftLabelTxtSize = o;
    }

    public float getRightLabelTxtSize() {
        return rightLabelTxtSize;
    }

    public void setRightLabelTxtSize(float p) {
        this.rightLabelTxtSize = p;
    }

    public float getxLabelTxtSize() {
        return xLabelTxtSize;
    }

    public void setxLabelTxtSize(float q) {
        this.xLabelTxtSize = q;
    }


    public float getLeftYAxisTopCir() {
        return this.leftYAxisTopCir;
    }

    public void setLeftYAxisTopCir(float r) {
        this.leftYAxisTopCir = r;
    }

    public float getRightYAxisTopCir() {
        return this.rightYAxisTopCir;
    }

    public void setRightYAxisTopCir(float s) {
        this.rightYAxisTopCir = s;
    }

    public float getAnnotationSize() {
        return annotationSize;
    }

    public void setAnnotationSize(float t) {
        this.annotationSize = t;
    }

    public float getAxisWidth() {
        return axisWidth;
    }

    public void setAxisWidth(float u) {
        this.axisWidth = u;
    }

    public int getxAxisColor() {
        return xAxisColor;
    }

    public void setxAxisColor(int v) {
        this.xAxisColor = v;
    }

    public int getXlabelColor() {
        return xlabelColor;
    }

    public void setXlabelColor(int w) {
        this.xlabelColor = w;
    }

    public int getxMin() {
        return xMin;
    }

    public void setxMin(int x) {
        this.xMin = x;
    }

    public int getxMax() {
        return xMax;
    }

    public void setxMax(int y) {
        this.xMax = y;
    }

    public List getLeftYTextLabel() {
        return leftYTextLabel;
    }

    /**
     * Stores the list object itself, so later changes to the caller's list show on the next draw;
     * null hides the left labels.
     */
    public void setLeftYTextLabel(List z) {
        this.leftYTextLabel = z;
    }

    public List getRightYTextLabel() {
        return rightYTextLabel;
    }

    /**
     * Same as the left list: the object is kept and null hides the right labels.
     */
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

    /**
     * Returns the live list the draw loops read, so edits through it affect the next draw.
     */
    public List getCharts() {
        return charts;
    }

    /**
     * The replacement list must hold the same map shape addChart builds, with data and base keys,
     * or the draw loops fail on the casts.
     */
    public void setCharts(List charts) {
        this.charts = charts;
    }

    /**
     * Appends, so this chart is drawn after, and therefore over, the charts already added; base
     * picks the y range as described in onDraw.
     */
    public void addChart(BaseChart chart, int base) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("data", chart);
        //base:0 默认左侧,1默认右侧
        map.put("base", base);
        charts.add(map);
    }

    /**
     * Inserts at index and shifts later charts back, changing their draw order; the index must lie
     * within 0..size as java.util.List requires.
     */
    public void addChart(BaseChart chart, int base, int index) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("data", chart);
        //base:0 默认左侧,1默认右侧
        map.put("base", base);
        charts.add(index, map);
    }

    public int getLeftYAnnotationColor() {
        return leftYAnnotationColor;
    }

    public void setLeftYAnnotationColor(int leftYAnnotationColor) {
        this.leftYAnnotationColor = leftYAnnotationColor;
    }

    public int getRightYAnnotationColor() {
        return rightYAnnotationColor;
    }

    public void setRightYAnnotationColor(int rightYAnnotationColor) {
        this.rightYAnnotationColor = rightYAnnotationColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    /**
     * Degrees passed to Canvas.rotate for each x label; any non-zero value also switches label
     * alignment to right.
     */
    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public float getBottompadding() {
        return bottompadding;
    }

    /**
     * Only read while boardHeight is zero or negative, when onDraw computes the height.
     */
    public void setBottompadding(float bottompadding) {
        this.bottompadding = bottompadding;
    }

    public int getSenceType() {
        return senceType;
    }

    /**
     * 0 to 3 choose the layout drawn in onDraw; other values leave only the grid.
     */
    public void setSenceType(int senceType) {
        this.senceType = senceType;
    }

    //将字符串按照指定的长度进行拆分成字符串数组
    public static String[] splitStrToArray(String str, int maxLength) {
        // Counts width 2 for each char above 255 and 1 otherwise, inserts a separator before the
        // char that would push the count past maxLength, then splits on ^. Example: abcde with
        // maxLength 3 gives abc and de, each keeping a space beside the break; an empty string
        // yields one empty piece.
        StringBuffer resultStr = new StringBuffer("");
        char[] b = str.toCharArray();
        int count = 0;
        for (int i = 0; i < b.length; i++) {
            char c = b[i];
            boolean b1 = false;
            // With the default limit 20, ten chars above 255 fill a line exactly; the eleventh
            // raises count to 22 and starts a new line.
            if ((int) c > 255) {
                count += 2;
                b1 = false;
            } else {
                count += 1;
                b1 = true;
            }
            // The break comes before the current char is appended, so that char opens the next
            // line and count restarts at its own width.
            if (count >= maxLength + 1) {
                resultStr.append(" ^ ");
                if (b1) {
                    count = 1;
                } else {
                    count = 2;
                }
            }
            resultStr.append(c);
        }
        // Splitting on ^ also cuts at any ^ already present in the text.
        return resultStr.toString().split("\\^");
    }

    public int getSplitLenght() {
        return splitLenght;
    }

    /**
     * Read by every layout except the rotated branch of types 2 and 3, which draws labels unsplit.
     */
    public void setSplitLenght(int splitLenght) {
        this.splitLenght = splitLenght;
    }

    //按序号设置图表是否显示数值标签
    public void showValueLabelByOrder(boolean b, int... params) {
        // params[0] is the chart index; BarChart also needs params[1] and PileBarChart needs
        // params[1] and params[2], while LineChart uses none of the rest. Charts of any other type
        // are left unchanged.
        int order = params[0];
        if (((HashMap) charts.get(order)).get("data") instanceof LineChart) {
            ((LineChart) ((HashMap) charts.get(order)).get("data")).setShowLabel(b);
        } else if (((HashMap) charts.get(order)).get("data") instanceof BarChart) {
            ((BarChart) ((HashMap) charts.get(order)).get("data")).setShowLabelByIndex(params[1], b);
        } else if (((HashMap) charts.get(order)).get("data") instanceof PileBarChart) {
            ((PileBarChart) ((HashMap) charts.get(order)).get("data")).setShowValues(params[1], params[2], b);
        }
    }

    public boolean getShowTypeByOrder(int... params) {
        // An index at or past the end returns false instead of reading the list, and a chart of
        // another type also gives false.
        if (params[0] < charts.size()) {
            int order = params[0];
            if (((HashMap) charts.get(order)).get("data") instanceof LineChart) {
                return ((LineChart) ((HashMap) charts.get(order)).get("data")).isShowLabel();
            } else if (((HashMap) charts.get(order)).get("data") instanceof BarChart) {
                return ((BarChart) ((HashMap) charts.get(order)).get("data")).getShowLabelTypeIndex(params[1]);
            } else if (((HashMap) charts.get(order)).get("data") instanceof PileBarChart) {
                return ((PileBarChart) ((HashMap) charts.get(order)).get("data")).getShowValues(params[1], params[2]);
            }
        }
        return false;

    }


    //设置坐标轴端点圆尺寸
    public void setSECirSize(float size) {
        // Sets both end-circle radii at once, which also sizes the x axis end circles.
        this.leftYAxisTopCir = size;
        this.rightYAxisTopCir = size;
    }

    public float getXYdataByTouch(float touchX) {
        // Inverts the chart rectangle's x mapping: xE is its left edge and the divisor its width.
        // Example: board 400, paddings 25 and 30, axisWidth 5, range 0 to 10: xE = 30, width
        // 334.5, so touch 197.25 gives 5.0. Touches outside the rectangle yield values outside
        // xMin..xMax, and boardWidth is whatever the last onDraw measured.
        float xE = (float) leftLabelPadding * 1.1f + axisWidth / 2;
        float databoardX = (touchX - xE) * (xMax - xMin) / (boardWidth - ((float) rightLabelPadding * 1.1f) - axisWidth / 2 - xE);
        databoardX = xMin + databoardX;
        return databoardX;
    }


    public int getLeftLableType() {
        return leftLableType;
    }

    /**
     * 0 or 1 as described in onDraw; only type 0 reads it, the other layouts always right-align
     * left labels.
     */
    public void setLeftLableType(int leftLableType) {
        this.leftLableType = leftLableType;
    }

    public int getHorSplitGrid() {
        return horSplitGrid;
    }

    /**
     * A positive count divides the span evenly; 0 falls back to 10 px spacing.
     */
    public void setHorSplitGrid(int horSplitGrid) {
        this.horSplitGrid = horSplitGrid;
    }

    public int getVerSplitGrid() {
        return verSplitGrid;
    }

    public void setVerSplitGrid(int verSplitGrid) {
        this.verSplitGrid = verSplitGrid;
    }

    public boolean isDisPlayGrid() {
        return displayGrid;
    }

    /**
     * Only stores the flag; the grid appears from the next draw.
     */
    public void setDisPlayGrid(boolean disPlayGrid) {
        this.displayGrid = disPlayGrid;
    }

    public Paint getGridPaint() {
        return gridPaint;
    }

    public void setGridPaint(Paint gridPaint) {
        this.gridPaint = gridPaint;
    }

    // 根据宽度和高度画出坐标系统
    private void drawAxesStyle1(Canvas canvas) {

        // Type 1 repeats the type 0 frame with three differences: left labels are always
        // right-aligned, x labels run right to left, and the x annotation sits at the bottom-left.
        Paint circPaint1 = new Paint();
        circPaint1.setAntiAlias(true);
        circPaint1.setStrokeWidth(axisWidth);//设置画笔的宽度

        //左侧坐标
        if (displayLeftYAxis) {
            circPaint1.setColor(leftYAxisColor);
            canvas.drawLine((float) leftLabelPadding * 1.1f, annotationSize, (float) leftLabelPadding * 1.1f, boardHeight - annotationSize - xLabelTxtSize, circPaint1);
            //画轴端圆点
            circPaint1.setStyle(Paint.Style.FILL);
            canvas.drawCircle((float) leftLabelPadding * 1.1f, annotationSize, leftYAxisTopCir, circPaint1);
            TextPaint testPaint = new TextPaint();
            testPaint.setTextSize(leftLabelTxtSize);
            testPaint.setAntiAlias(true);
            testPaint.setColor(leftYlabelColor);


            //左侧label显示
            if (leftYTextLabel != null) {
                for (DataTxtLabel ltLabel : (List<DataTxtLabel>) leftYTextLabel) {
                    if (ltLabel != null && ltLabel.getValue() >= leftYAxisMin && ltLabel.getValue() < leftYAxisMax) {
                        float yal = annotationSize * 2;
                        float height = yal - boardHeight + xLabelTxtSize;
                        float diff = (ltLabel.getValue() - leftYAxisMin) * (height) / (leftYAxisMax - leftYAxisMin);
                        float labelY = (boardHeight - annotationSize - xLabelTxtSize) + diff;
                        testPaint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(ltLabel.getLabel() == null ? "" : ltLabel.getLabel(), leftLabelPadding, labelY, testPaint);
                    }
                }
            }


        }
        //右侧y坐标系统
        if (displayRightYAxis) {
            circPaint1.setColor(rightYAxisColor);
            circPaint1.setTextSize(rightLabelTxtSize);
            canvas.drawLine(boardWidth - (float) rightLabelPadding * 1.1f, annotationSize, boardWidth - (float) rightLabelPadding * 1.1f, boardHeight - annotationSize - xLabelTxtSize, circPaint1);//画线
            circPaint1.setStyle(Paint.Style.FILL);
            canvas.drawCircle(boardWidth - (float) rightLabelPadding * 1.1f, annotationSize, rightYAxisTopCir, circPaint1);
            TextPaint paint2 = new TextPaint();
            paint2.setTextSize(rightLabelTxtSize);
            paint2.setAntiAlias(true);
            paint2.setColor(rightYlabelColor);
            paint2.setTextAlign(Paint.Align.LEFT);

            //右侧y轴数值label
            if (rightYTextLabel != null) {
                for (DataTxtLabel rtLabel : (List<DataTxtLabel>) rightYTextLabel) {
                    if (rtLabel != null && rtLabel.getValue() >= rightYAxisMin && rtLabel.getValue() < rightYAxisMax) {
                        float yal = annotationSize * 2;
                        float height = yal - boardHeight + xLabelTxtSize;
                        float diff = (rtLabel.getValue() - rightYAxisMin) * (height) / (rightYAxisMax - rightYAxisMin);
                        float labelY = (boardHeight - annotationSize - xLabelTxtSize) + diff;
                        canvas.drawText(rtLabel.getLabel() == null ? "" : rtLabel.getLabel(), boardWidth - (float) rightLabelPadding * 0.9f, labelY, paint2);
                    }
                }
            }
        }


        //x轴坐标
        circPaint1.setColor(xAxisColor);
        circPaint1.setTextSize(xLabelTxtSize);

        canvas.drawLine((float) leftLabelPadding * 1.1f, boardHeight - annotationSize - xLabelTxtSize, boardWidth - (float) rightLabelPadding * 1.1f, boardHeight - annotationSize - xLabelTxtSize, circPaint1);//画线

        //x轴两端圆点
        canvas.drawCircle(boardWidth - (float) rightLabelPadding * 1.1f, boardHeight - annotationSize - xLabelTxtSize, rightYAxisTopCir, circPaint1);
        canvas.drawCircle((float) leftLabelPadding * 1.1f, boardHeight - annotationSize - xLabelTxtSize, leftYAxisTopCir, circPaint1);

        //x轴刻度文本(从右向左排列)
        TextPaint paint3 = new TextPaint();
        paint3.setAntiAlias(true);
        paint3.setTextSize(xLabelTxtSize);
        paint3.setColor(xlabelColor);
        paint3.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetricsInt = paint3.getFontMetricsInt();
        for (DataTxtLabel xll : (List<DataTxtLabel>) xTxtLabel) {
            if (xll != null && xll.getValue() >= xMin && xll.getValue() <= xMax) {
                float diff = (xll.getValue() - xMin) * (boardWidth - (float) rightLabelPadding * 1.1f - (float) leftLabelPadding * 1.1f) / (xMax - xMin);
                float labelX = (float) leftLabelPadding * 1.1f + diff;
                // lxr mirrors labelX across the board width, so with the earlier numbers xMin
                // lands at 372.5 and xMax at 33.
                float lxr = boardWidth - labelX;
                if (rotateAngle != 0) {
                    paint3.setTextAlign(Paint.Align.RIGHT);
                } else {
                    paint3.setTextAlign(Paint.Align.CENTER);
                }
                // Rotation pivots on the mirrored position, where the text is then drawn.
                canvas.rotate(rotateAngle, lxr, boardHeight - xLabelTxtSize - annotationSize + (fontMetricsInt.bottom - fontMetricsInt.top));
                String[] splittedStrArray = splitStrToArray(xll.getLabel() == null ? "" : xll.getLabel(), splitLenght);
                for (int i = 0; i < splittedStrArray.length; i++) {
                    canvas.drawText(splittedStrArray[i], lxr, boardHeight - xLabelTxtSize - annotationSize + (fontMetricsInt.bottom - fontMetricsInt.top) + (fontMetricsInt.bottom - fontMetricsInt.top) * i, paint3);
                }
                canvas.rotate(-rotateAngle, lxr, boardHeight - xLabelTxtSize - annotationSize + (fontMetricsInt.bottom - fontMetricsInt.top));
            }
        }

        //左右侧和下侧轴文字标注
        if (displayLeftYAxis) {
            paint3.setColor(leftYAnnotationColor);
            paint3.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(leftYAnnotation == null ? "" : leftYAnnotation, (float) leftLabelPadding * 1.1f, annotationSize - (fontMetricsInt.bottom - fontMetricsInt.top) / 2, paint3);
        }

        if (displayRightYAxis) {
            paint3.setColor(rightYAnnotationColor);
            paint3.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(rightYAnnotation == null ? "" : rightYAnnotation, boardWidth - (float) rightLabelPadding * 1.1f, annotationSize - (fontMetricsInt.bottom - fontMetricsInt.top) / 2, paint3);
        }
        paint3.setColor(xlabelColor);
        paint3.setTextAlign(Paint.Align.LEFT);
        // The x annotation is left-aligned at x = 0, baseline 5 px above the bottom.
        canvas.drawText(xAnnotation == null ? "" : xAnnotation, 0, boardHeight - 5, paint3);


        //画入图表(base 0 使用左侧y轴范围,1 使用右侧y轴范围)

        for (HashMap<String, Object> chart : (List<HashMap<String, Object>>) charts) {
            // Charts get the same rectangle and ranges as in type 0.
            if (((Integer) chart.get("base")) == 0) {
                ((BaseChart) chart.get("data")).render((float) leftLabelPadding * 1.1f + axisWidth / 2, annotationSize + axisWidth / 2, boardWidth - ((float) rightLabelPadding * 1.1f) - axisWidth / 2, boardHeight - annotationSize - xLabelTxtSize - axisWidth / 2, leftYAxisMax, leftYAxisMin, xMax, xMin, canvas);
            } else if (((Integer) chart.get("base")) == 1) {
                ((BaseChart) chart.get("data")).render((float) leftLabelPadding * 1.1f + axisWidth / 2, annotationSize + axisWidth / 2, boardWidth - ((float) rightLabelPadding * 1.1f) - axisWidth / 2, boardHeight - annotationSize - xLabelTxtSize - axisWidth / 2, rightYAxisMax, rightYAxisMin, xMax, xMin, canvas);
            }

        }
    }

    // 根据宽度和高度画出坐标系统
    private void drawAxesStyle2(Canvas canvas) {

        // Type 2 moves the x axis to the top at annotationSize + xLabelTxtSize, runs the y axes
        // down to boardHeight − annotationSize with their circles at that bottom end, flips the y
        // labels, and lays x labels right to left above the axis.
        Paint circPaint2 = new Paint();
        circPaint2.setAntiAlias(true);
        circPaint2.setStrokeWidth(axisWidth);//设置画笔的宽度

        //左侧坐标
        if (displayLeftYAxis) {
            circPaint2.setColor(leftYAxisColor);
            // The left axis hangs from the top x axis line down to boardHeight − annotationSize.
            canvas.drawLine((float) leftLabelPadding * 1.1f, annotationSize + xLabelTxtSize, (float) leftLabelPadding * 1.1f, boardHeight - annotationSize, circPaint2);
            //画轴端圆点
            circPaint2.setStyle(Paint.Style.FILL);
            canvas.drawCircle((float) leftLabelPadding * 1.1f, boardHeight - annotationSize, leftYAxisTopCir, circPaint2);
            TextPaint testPaint = new TextPaint();
            testPaint.setTextSize(leftLabelTxtSize);
            testPaint.setAntiAlias(true);
            testPaint.setColor(leftYlabelColor);


            //左侧label显示
            if (leftYTextLabel != null) {
                for (DataTxtLabel ltLabel : (List<DataTxtLabel>) leftYTextLabel) {
                    if (ltLabel != null && ltLabel.getValue() >= leftYAxisMin && ltLabel.getValue() < leftYAxisMax) {
                        float yal = annotationSize * 2;
                        float height = yal - boardHeight + xLabelTxtSize;
                        float diff = (ltLabel.getValue() - leftYAxisMin) * (height) / (leftYAxisMax - leftYAxisMin);
                        float labelY = (boardHeight - annotationSize - xLabelTxtSize) + diff;
                        // Subtracting from boardHeight flips the type 0 position: with height 500,
                        // annotationSize 30 and xLabelTxtSize 15, the minimum moves from 455 to 45
                        // on the x axis and the maximum from 30 to 470 at the circle, so values
                        // grow downward.
                        labelY = boardHeight - labelY;
                        testPaint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(ltLabel.getLabel() == null ? "" : ltLabel.getLabel(), leftLabelPadding, labelY, testPaint);

                    }
                }
            }


        }
        //右侧y坐标系统
        if (displayRightYAxis) {
            circPaint2.setColor(rightYAxisColor);
            circPaint2.setTextSize(rightLabelTxtSize);
            canvas.drawLine(boardWidth - (float) rightLabelPadding * 1.1f, annotationSize + xLabelTxtSize, boardWidth - (float) rightLabelPadding * 1.1f, boardHeight - annotationSize, circPaint2);//画线
            circPaint2.setStyle(Paint.Style.FILL);
            canvas.drawCircle(boardWidth - (float) rightLabelPadding * 1.1f, boardHeight - annotationSize, rightYAxisTopCir, circPaint2);
            TextPaint paint2 = new TextPaint();
            paint2.setAntiAlias(true);
            paint2.setTextSize(rightLabelTxtSize);
            paint2.setColor(rightYlabelColor);
            paint2.setTextAlign(Paint.Align.LEFT);

            //右侧y轴数值label
            if (rightYTextLabel != null) {
                for (DataTxtLabel rtLabel : (List<DataTxtLabel>) rightYTextLabel) {
                    if (rtLabel != null && rtLabel.getValue() >= rightYAxisMin && rtLabel.getValue() < rightYAxisMax) {
                        float yal = annotationSize * 2;
                        float height = yal - boardHeight + xLabelTxtSize;
                        float diff = (rtLabel.getValue() - rightYAxisMin) * (height) / (rightYAxisMax - rightYAxisMin);
                        float labelY = (boardHeight - annotationSize - xLabelTxtSize) + diff;
                        // Right labels are flipped the same way as the left ones.
                        labelY = boardHeight - labelY;
                        canvas.drawText(rtLabel.getLabel() == null ? "" : rtLabel.getLabel(), boardWidth - (float) rightLabelPadding * 0.9f, labelY, paint2);
                    }
                }
            }
        }


        //x轴坐标
        circPaint2.setColor(xAxisColor);
        circPaint2.setTextSize(xLabelTxtSize);

        // The x axis at the top joins the upper ends of the y axes.
        canvas.drawLine((float) leftLabelPadding * 1.1f, annotationSize + xLabelTxtSize, boardWidth - (float) rightLabelPadding * 1.1f, annotationSize + xLabelTxtSize, circPaint2);//画线

        //x轴两端圆点
        canvas.drawCircle(boardWidth - (float) rightLabelPadding * 1.1f, annotationSize + xLabelTxtSize, rightYAxisTopCir, circPaint2);
        canvas.drawCircle((float) leftLabelPadding * 1.1f, annotationSize + xLabelTxtSize, leftYAxisTopCir, circPaint2);

        //x轴刻度文本(从右向左排列)
        TextPaint paint3 = new TextPaint();
        paint3.setAntiAlias(true);
        paint3.setTextSize(xLabelTxtSize);
        paint3.setColor(xlabelColor);
        paint3.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetricsInt = paint3.getFontMetricsInt();
        for (DataTxtLabel xll : (List<DataTxtLabel>) xTxtLabel) {
            if (xll != null && xll.getValue() >= xMin && xll.getValue() <= xMax) {
                float diff = (xll.getValue() - xMin) * (boardWidth - (float) rightLabelPadding * 1.1f - (float) leftLabelPadding * 1.1f) / (xMax - xMin);
                float labelX = (float) leftLabelPadding * 1.1f + diff;
                // rlx mirrors each x label across the board width, as in type 1.
                float rlx = boardWidth - labelX;
                if (rotateAngle != 0) {
                    paint3.setTextAlign(Paint.Align.RIGHT);
                } else {
                    paint3.setTextAlign(Paint.Align.CENTER);
                }
                // The anchor sits half a line height above the x axis line, and the rotation
                // pivots there.
                canvas.rotate(rotateAngle, rlx, xLabelTxtSize + annotationSize - (fontMetricsInt.bottom - fontMetricsInt.top) / 2);
                if (rotateAngle != 0) {

                    // Rotated labels are drawn as a single line, without splitLenght wrapping.
                    canvas.drawText(xll.getLabel() == null ? "" : xll.getLabel(), rlx, xLabelTxtSize + annotationSize - (fontMetricsInt.bottom - fontMetricsInt.top) / 2, paint3);
                } else {
                    String[] splittedStrArray = splitStrToArray(xll.getLabel() == null ? "" : xll.getLabel(), splitLenght);
                    for (int i = 0; i < splittedStrArray.length; i++) {
                        // Unrotated wrapped labels stack upward: the last piece sits on the anchor
                        // and piece i is raised by (count − 1 − i) line heights, so with three
                        // pieces the first is two lines above.
                        canvas.drawText(splittedStrArray[i], rlx, xLabelTxtSize + annotationSize - (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - (fontMetricsInt.bottom - fontMetricsInt.top) * (splittedStrArray.length - 1 - i), paint3);
                    }
                }
                canvas.rotate(-rotateAngle, rlx, xLabelTxtSize + annotationSize - (fontMetricsInt.bottom - fontMetricsInt.top) / 2);

            }
        }

        //左右侧和下侧轴文字标注
        if (displayLeftYAxis) {
            paint3.setColor(leftYAnnotationColor);
            paint3.setTextAlign(Paint.Align.CENTER);
            // Y annotations sit below the axis bottoms, one line height under boardHeight −
            // annotationSize.
            canvas.drawText(leftYAnnotation == null ? "" : leftYAnnotation, (float) leftLabelPadding * 1.1f, boardHeight - annotationSize + (fontMetricsInt.bottom - fontMetricsInt.top), paint3);

        }

        if (displayRightYAxis) {
            paint3.setColor(rightYAnnotationColor);
            paint3.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(rightYAnnotation == null ? "" : rightYAnnotation, boardWidth - (float) rightLabelPadding * 1.1f, boardHeight - annotationSize + (fontMetricsInt.bottom - fontMetricsInt.top), paint3);
        }
        paint3.setColor(xlabelColor);
        paint3.setTextAlign(Paint.Align.LEFT);
        // The x annotation goes to the top-left, baseline half a line height plus 5 px from the
        // top.
        canvas.drawText(xAnnotation == null ? "" : xAnnotation, 0, (fontMetricsInt.bottom - fontMetricsInt.top) / 2 + 5, paint3);


        //画入图表(base 0 使用左侧y轴范围,1 使用右侧y轴范围)

        for (HashMap<String, Object> chart : (List<HashMap<String, Object>>) charts) {
            // The chart rectangle runs from the x axis line (annotationSize + xLabelTxtSize) down
            // to boardHeight − annotationSize; only its left and right edges are inset by half the
            // axis stroke.
            if (((Integer) chart.get("base")) == 0) {
                ((BaseChart) chart.get("data")).render((float) leftLabelPadding * 1.1f + axisWidth / 2, annotationSize + xLabelTxtSize, boardWidth - ((float) rightLabelPadding * 1.1f) - axisWidth / 2, boardHeight - annotationSize, leftYAxisMax, leftYAxisMin, xMax, xMin, canvas);
            } else if (((Integer) chart.get("base")) == 1) {
                ((BaseChart) chart.get("data")).render((float) leftLabelPadding * 1.1f + axisWidth / 2, annotationSize + xLabelTxtSize, boardWidth - ((float) rightLabelPadding * 1.1f) - axisWidth / 2, boardHeight - annotationSize, rightYAxisMax, rightYAxisMin, xMax, xMin, canvas);
            }
        }


    }


    // 根据宽度和高度画出坐标系统
    private void drawAxesStyle3(Canvas canvas) {

        // Type 3 uses the type 2 frame and flipped y labels but keeps x labels left to right and
        // draws the x annotation at the top-right in a larger size.
        Paint circPaint3 = new Paint();
        circPaint3.setAntiAlias(true);
        circPaint3.setStrokeWidth(axisWidth);//设置画笔的宽度

        //左侧坐标
        if (displayLeftYAxis) {
            circPaint3.setColor(leftYAxisColor);
            canvas.drawLine((float) leftLabelPadding * 1.1f, annotationSize + xLabelTxtSize, (float) leftLabelPadding * 1.1f, boardHeight - annotationSize, circPaint3);
            //画轴端圆点
            circPaint3.setStyle(Paint.Style.FILL);
            canvas.drawCircle((float) leftLabelPadding * 1.1f, boardHeight - annotationSize, leftYAxisTopCir, circPaint3);
            TextPaint testPaint = new TextPaint();
            testPaint.setTextSize(leftLabelTxtSize);
            testPaint.setAntiAlias(true);
            testPaint.setColor(leftYlabelColor);


            //左侧label显示
            if (leftYTextLabel != null) {
                for (DataTxtLabel ltLabel : (List<DataTxtLabel>) leftYTextLabel) {
                    if (ltLabel != null && ltLabel.getValue() >= leftYAxisMin && ltLabel.getValue() < leftYAxisMax) {
                        float yal = annotationSize * 2;
                        float height = yal - boardHeight + xLabelTxtSize;
                        float diff = (ltLabel.getValue() - leftYAxisMin) * (height) / (leftYAxisMax - leftYAxisMin);
                        float labelY = (boardHeight - annotationSize - xLabelTxtSize) + diff;
                        // Same flip as type 2: the minimum sits at the top x axis and the maximum
                        // at the bottom circle.
                        labelY = boardHeight - labelY;
                        testPaint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(ltLabel.getLabel() == null ? "" : ltLabel.getLabel(), leftLabelPadding, labelY, testPaint);

                    }
                }
            }


        }
        //右侧y坐标系统
        if (displayRightYAxis) {
            circPaint3.setColor(rightYAxisColor);
            circPaint3.setTextSize(rightLabelTxtSize);
            canvas.drawLine(boardWidth - (float) rightLabelPadding * 1.1f, annotationSize + xLabelTxtSize, boardWidth - (float) rightLabelPadding * 1.1f, boardHeight - annotationSize, circPaint3);//画线
            circPaint3.setStyle(Paint.Style.FILL);
            canvas.drawCircle(boardWidth - (float) rightLabelPadding * 1.1f, boardHeight - annotationSize, rightYAxisTopCir, circPaint3);
            TextPaint paint2 = new TextPaint();
            paint2.setAntiAlias(true);
            paint2.setTextSize(rightLabelTxtSize);
            paint2.setColor(rightYlabelColor);
            paint2.setTextAlign(Paint.Align.LEFT);

            //右侧y轴数值label
            if (rightYTextLabel != null) {
                for (DataTxtLabel rtLabel : (List<DataTxtLabel>) rightYTextLabel) {
                    if (rtLabel != null && rtLabel.getValue() >= rightYAxisMin && rtLabel.getValue() < rightYAxisMax) {
                        float yal = annotationSize * 2;
                        float height = yal - boardHeight + xLabelTxtSize;
                        float diff = (rtLabel.getValue() - rightYAxisMin) * (height) / (rightYAxisMax - rightYAxisMin);
                        float labelY = (boardHeight - annotationSize - xLabelTxtSize) + diff;
                        labelY = boardHeight - labelY;
                        canvas.drawText(rtLabel.getLabel() == null ? "" : rtLabel.getLabel(), boardWidth - (float) rightLabelPadding * 0.9f, labelY, paint2);
                    }
                }
            }
        }


        //x轴坐标
        circPaint3.setColor(xAxisColor);
        circPaint3.setTextSize(xLabelTxtSize);

        canvas.drawLine((float) leftLabelPadding * 1.1f, annotationSize + xLabelTxtSize, boardWidth - (float) rightLabelPadding * 1.1f, annotationSize + xLabelTxtSize, circPaint3);//画线

        //x轴两端圆点
        canvas.drawCircle(boardWidth - (float) rightLabelPadding * 1.1f, annotationSize + xLabelTxtSize, rightYAxisTopCir, circPaint3);
        canvas.drawCircle((float) leftLabelPadding * 1.1f, annotationSize + xLabelTxtSize, leftYAxisTopCir, circPaint3);

        //x轴刻度文本
        TextPaint paint3 = new TextPaint();
        paint3.setAntiAlias(true);
        paint3.setTextSize(xLabelTxtSize);
        paint3.setColor(xlabelColor);
        paint3.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetricsInt = paint3.getFontMetricsInt();
        for (DataTxtLabel xll : (List<DataTxtLabel>) xTxtLabel) {
            if (xll != null && xll.getValue() >= xMin && xll.getValue() <= xMax) {
                float diff = (xll.getValue() - xMin) * (boardWidth - (float) rightLabelPadding * 1.1f - (float) leftLabelPadding * 1.1f) / (xMax - xMin);
                // labelX is used without mirroring, so xMin sits by the left axis.
                float labelX = (float) leftLabelPadding * 1.1f + diff;

                if (rotateAngle != 0) {
                    paint3.setTextAlign(Paint.Align.RIGHT);
                } else {
                    paint3.setTextAlign(Paint.Align.CENTER);
                }
                canvas.rotate(rotateAngle, labelX, xLabelTxtSize + annotationSize - (fontMetricsInt.bottom - fontMetricsInt.top) / 2);
                if (rotateAngle != 0) {

                    // As in type 2, rotated labels skip wrapping.
                    canvas.drawText(xll.getLabel() == null ? "" : xll.getLabel(), labelX, xLabelTxtSize + annotationSize - (fontMetricsInt.bottom - fontMetricsInt.top) / 2, paint3);
                } else {
                    String[] splittedStrArray = splitStrToArray(xll.getLabel() == null ? "" : xll.getLabel(), splitLenght);
                    for (int i = 0; i < splittedStrArray.length; i++) {
                        // Wrapped pieces stack upward from the anchor, with the last piece lowest.
                        canvas.drawText(splittedStrArray[i], labelX, xLabelTxtSize + annotationSize - (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - (fontMetricsInt.bottom - fontMetricsInt.top) * (splittedStrArray.length - 1 - i), paint3);
                    }
                }
                canvas.rotate(-rotateAngle, labelX, xLabelTxtSize + annotationSize - (fontMetricsInt.bottom - fontMetricsInt.top) / 2);

            }
        }

        //左右侧和下侧轴文字标注
        if (displayLeftYAxis) {
            paint3.setColor(leftYAnnotationColor);
            paint3.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(leftYAnnotation == null ? "" : leftYAnnotation, (float) leftLabelPadding * 1.1f, boardHeight - annotationSize + (fontMetricsInt.bottom - fontMetricsInt.top), paint3);

        }

        if (displayRightYAxis) {
            paint3.setColor(rightYAnnotationColor);
            paint3.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(rightYAnnotation == null ? "" : rightYAnnotation, boardWidth - (float) rightLabelPadding * 1.1f, boardHeight - annotationSize + (fontMetricsInt.bottom - fontMetricsInt.top), paint3);
        }
        paint3.setColor(xlabelColor);
        // Text size switches to annotationSize only here, after every other use of paint3, so x
        // labels and y annotations keep xLabelTxtSize.
        paint3.setTextSize(annotationSize);
        paint3.setTextAlign(Paint.Align.RIGHT);
        // Metrics are read again so the half-line offset below matches the new size.
        fontMetricsInt = paint3.getFontMetricsInt();
        // Right-aligned to the board's right edge, with the baseline half a line height above the
        // x axis.
        canvas.drawText(xAnnotation == null ? "" : xAnnotation, boardWidth, annotationSize + xLabelTxtSize - (fontMetricsInt.bottom - fontMetricsInt.top) / 2, paint3);


        //画入图表(base 0 使用左侧y轴范围,1 使用右侧y轴范围)

        for (HashMap<String, Object> chart : (List<HashMap<String, Object>>) charts) {
            // Charts get the same rectangle and ranges as in type 2.
            if (((Integer) chart.get("base")) == 0) {
                ((BaseChart) chart.get("data")).render((float) leftLabelPadding * 1.1f + axisWidth / 2, annotationSize + xLabelTxtSize, boardWidth - ((float) rightLabelPadding * 1.1f) - axisWidth / 2, boardHeight - annotationSize, leftYAxisMax, leftYAxisMin, xMax, xMin, canvas);
            } else if (((Integer) chart.get("base")) == 1) {
                ((BaseChart) chart.get("data")).render((float) leftLabelPadding * 1.1f + axisWidth / 2, annotationSize + xLabelTxtSize, boardWidth - ((float) rightLabelPadding * 1.1f) - axisWidth / 2, boardHeight - annotationSize, rightYAxisMax, rightYAxisMin, xMax, xMin, canvas);
            }
        }


    }

}
