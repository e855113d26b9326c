/*
 * Draws a ring chart. Each DataPie becomes a wedge whose sweep is its share of the summed values.
 * The wedges start at startAngle and run clockwise, and a disc painted last in cirInColor hollows
 * out the centre. Every radius is a multiple of a fifth of the measured width, and the chart is
 * centred on the view. Labels are opt-in per slice through showLabelFlags, which setDataSets sizes
 * to the list and clears; a label can sit on the ring or at the end of a leader line outside it.
 * disPlayAnimation starts a background thread that steps animFrame and requests redraws, and
 * onDraw turns that frame into a growing sector clip.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obbenor.datalib.DataPie;
import com.obbenor.utils.MathHelper;

import java.util.ArrayList;
import java.util.List;

public class RingBoard extends View {

    /**
     * Degrees where the first slice starts. -90 is the top, because Android angles grow clockwise
     * from the positive x axis. onDraw advances this field by each slice's sweep.
     */
    private float startAngle;

    /**
     * Outer radius of the slices in fifths of the view width, so the default 3 means 3 × (width /
     * 5).
     */
    private float pieSize;

    /**
     * Radius of the inner disc, in the same fifths-of-width units as pieSize.
     */
    private float cirInSize;

    private float cirOutSize;

    /**
     * Radius in pixels of the dot at the inner end of each outside label's leader line.
     */
    private float annPointSize;

    private float topAdjustment;

    /**
     * Degrees per unit of value. onDraw recomputes it on every pass as 360 divided by the value
     * total, so a value given to the setter is replaced on the next draw.
     */
    private float unitAngle;

    /**
     * Degrees cut from the start of every slice, which leaves a gap of that size before each
     * wedge.
     */
    private float piePadding;

    /**
     * Angle step per frame of the reveal, derived from animFrameCount inside onDraw.
     */
    private float animStep;

    private int bgColor;

    private int labelLineColor;

    private int labelColor;

    private int middleLineColor;

    /**
     * Stroke width in pixels of the middle circle.
     */
    private int middleLineWidth;

    private int cirOutColor;

    private int cirInColor;

    private boolean showOutLabel;

    private boolean showInLabel;

    private boolean showOutCir;

    private boolean showMiddleLine;

    /**
     * One flag per slice, indexed like dataSets. setDataSets creates it all false, so no label
     * shows until setShowLabelByIndex turns one on.
     */
    private boolean[] showLabelFlags;

    private boolean showAnimation;

    /**
     * Current animation frame, written by the animation thread and read by onDraw.
     */
    int animFrame;

    /**
     * Frames in one reveal; at this frame the clip reaches almost a full circle.
     */
    int animFrameCount = 80;

    /**
     * Raw list that onDraw casts to a list of DataPie, so it must hold only DataPie items.
     */
    private List dataSets;

    private Paint labelPaint;

    /**
     * Overwritten with the measured width on every draw, and every radius derives from it.
     */
    private int boardWidth;

    /**
     * Overwritten with the measured height on every draw. It only places the centre, because the
     * radii use the width.
     */
    private int boardHeight;

    public RingBoard(Context context, AttributeSet attrs) {

        super(context, attrs);

        startAngle = -90f;

        pieSize = 3f;

        labelLineColor = Color.GRAY;

        labelColor = Color.GRAY;

        dataSets = new ArrayList();

        labelPaint = new Paint();

        labelPaint.setAntiAlias(true);

        labelPaint.setColor(Color.WHITE);

        annPointSize = 5f;

        bgColor = Color.WHITE;

        cirInSize = 1.5f;

        cirInColor = Color.WHITE;

        cirInSize = 1.7f;

        cirInColor = Color.WHITE;

        middleLineColor = Color.WHITE;

    }

    public int getBoardWidth() {
        return boardWidth;
    }

    /**
     * onDraw overwrites this with the measured width, so a value set here holds only until the
     * next draw.
     */
    public void setBoardWidth(int boardWidth) {
        this.boardWidth = boardWidth;
    }

    public int getBoardHeight() {
        return boardHeight;
    }

    public void setBoardHeight(int boardHeight) {
        this.boardHeight = boardHeight;
    }

    @Override

    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Integer width, so the boardWidth / 5 below is integer division: a 1003-pixel view gives
        // 200-pixel radius units.
        boardWidth = this.getMeasuredWidth();

        boardHeight = this.getMeasuredHeight();

        clear(canvas);

        // Sum of all slice values. Each slice's sweep is its value times 360 / total.
        float totalVal = 0f;

        for (DataPie pie : (List<DataPie>) dataSets) {

            totalVal += pie.getValue();

        }

        // With values 1, 1 and 2 the total is 4 and unitAngle is 90, giving sweeps of 90, 90 and
        // 180 degrees. An empty list or a zero total makes this a float division by zero, so
        // unitAngle becomes infinite.
        unitAngle = 360 / totalVal;

        if (showAnimation) {

            // reveal the ring through a growing, decelerating sector clip
            animStep = 359.999f / animFrameCount * 2;

            Path clipPath = new Path();

            // Decelerating sweep a·f − a·f²/(2n), with a = animStep and n = animFrameCount; its
            // slope reaches zero at f = n. With n = 80, a is about 9.0, so frame 40 gives about
            // 270 degrees and frame 80 gives 359.999, just short of a full turn.
            float angle = animStep * animFrame - 0.5f * (animStep / animFrameCount) * animFrame * animFrame;

            // The clip sector uses twice the slice radius and starts at the top (-90). Any part
            // of the chart beyond that radius stays hidden while animating.
            RectF animArcF = new RectF(boardWidth / 2 - boardWidth / 5 * pieSize * 2, boardHeight / 2 - boardWidth / 5 * pieSize * 2, boardWidth / 2 + boardWidth / 5 * pieSize * 2, boardHeight / 2 + boardWidth / 5 * pieSize * 2);

            // Starting the path at the centre makes arcTo join the centre to the arc's start, so
            // the clip is a filled sector rather than a thin arc.
            clipPath.moveTo(boardWidth / 2, boardHeight / 2);

            clipPath.arcTo(animArcF, -90f, angle);

            // The clip stays in force for everything drawn after this in the same onDraw,
            // including the slices, the labels and the inner disc.
            canvas.clipPath(clipPath);

            Paint p2 = new Paint();

            p2.setAntiAlias(true);

            p2.setColor(Color.TRANSPARENT);

            canvas.drawRect(new RectF(0, 0, boardWidth, boardHeight), p2);

            // clipRect intersects with the current clip, so the sector still bounds all later
            // drawing.
            canvas.clipRect(0, 0, boardWidth, boardHeight);

        }

        if (showOutCir) {

            Paint p = new Paint();

            p.setAntiAlias(true);

            p.setColor(cirOutColor);

            // Backdrop circle drawn before the slices so they paint over it; cirOutSize is in
            // fifths of the width.
            canvas.drawCircle(boardWidth / 2, boardHeight / 2, boardWidth / 5 * cirOutSize, p);

        }

        if (showMiddleLine) {

            Paint p = new Paint();

            p.setAntiAlias(true);

            p.setStyle(Paint.Style.STROKE);

            p.setStrokeWidth(middleLineWidth);

            p.setColor(middleLineColor);

            // Radius halfway between the inner disc and the slice edge. With the defaults this is
            // 1.7 + (3 − 1.7) / 2 = 2.35 fifths of the width, and the labels use the same radius.
            canvas.drawCircle(boardWidth / 2, boardHeight / 2, boardWidth / 5 * (cirInSize + (pieSize - cirInSize) / 2), p);

        }

        // Square bounds of the slice circle. The half-size uses the width on both axes, which
        // keeps the ring round.
        RectF arcF = new RectF(boardWidth / 2 - boardWidth / 5 * pieSize, boardHeight / 2 - boardWidth / 5 * pieSize, boardWidth / 2 + boardWidth / 5 * pieSize, boardHeight / 2 + boardWidth / 5 * pieSize);

        for (DataPie pie : (List<DataPie>) dataSets) {

            Paint p = new Paint();

            p.setColor(pie.getColor());

            p.setAntiAlias(true);

            // Slice start. After the next lines it holds the slice end, and the label code
            // recovers the mid-angle as end minus half the sweep.
            float angle = startAngle;

            // useCenter true draws a wedge that reaches the centre. With piePadding 2, a 90-degree
            // slice starting at -90 is drawn from -88 with a sweep of 88.
            canvas.drawArc(arcF, angle + piePadding, unitAngle * pie.getValue() - piePadding, true, p);

            angle += unitAngle * pie.getValue();

            // Advancing startAngle here makes the next slice begin where this one ended.
            startAngle += unitAngle * pie.getValue();

            // Looks up the flag at the first list position whose element equals this slice.
            if (showLabelFlags[dataSets.indexOf(pie)]) {

                // A slice with a null or empty label draws nothing further.
                if (pie.getLabel() != null && !pie.getLabel().equalsIgnoreCase("")) {

                    if (showOutLabel) {

                        // Anchor of the leader line: the slice's mid-angle on the middle-line
                        // radius. The helper's point is read through getPosX and getPosY right
                        // after each calculation.
                        MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardHeight / 2, boardWidth / 5 * (cirInSize + (pieSize - cirInSize) / 2), angle - unitAngle * pie.getValue() / 2);

                        float posX = MathHelper.getInstance().getPosX();

                        float posY = MathHelper.getInstance().getPosY();

                        // The leader ends 10 percent beyond the slice edge, on the same mid-angle.
                        MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardHeight / 2, boardWidth / 5 * pieSize * 1.1f, angle - unitAngle * pie.getValue() / 2);

                        float lineEndPosX = MathHelper.getInstance().getPosX();

                        float lineEndPosY = MathHelper.getInstance().getPosY();

                        // labelPaint is shared and mutated, so its colour and alignment are set
                        // again before every dot, line and text.
                        labelPaint.setColor(labelLineColor);

                        canvas.drawCircle(posX, posY, annPointSize, labelPaint);

                        canvas.drawLine(posX, posY, lineEndPosX, lineEndPosY, labelPaint);

                        // Chooses a side from the mid-angle: a value below 90 or above 270 after
                        // abs and modulo means the right half. A mid-angle of -45 gives 45 and
                        // goes right, while 135 or -135 gives 135 and goes left. Taking abs works
                        // because left or right depends only on the cosine, which is the same for
                        // x and -x.
                        if (Math.abs(angle - unitAngle * pie.getValue() / 2) % 360 < 90 || Math.abs(angle - unitAngle * pie.getValue() / 2) % 360 > 270) {

                            // Horizontal tick of width / 40 pixels to the right. The text starts 1
                            // pixel past the tick's end and is left-aligned, so it grows away from
                            // the ring.
                            canvas.drawLine(lineEndPosX, lineEndPosY, lineEndPosX + boardWidth / 40, lineEndPosY, labelPaint);

                            labelPaint.setColor(labelColor);

                            labelPaint.setTextAlign(Paint.Align.LEFT);

                            canvas.drawText(pie.getLabel(), lineEndPosX + boardWidth / 40 + 1, lineEndPosY, labelPaint);

                        } else {

                            // Mirror of the right-side case: the tick goes left, and the text is
                            // right-aligned so it ends just before the tick.
                            canvas.drawLine(lineEndPosX, lineEndPosY, lineEndPosX - boardWidth / 40, lineEndPosY, labelPaint);

                            labelPaint.setColor(labelColor);

                            labelPaint.setTextAlign(Paint.Align.RIGHT);

                            canvas.drawText(pie.getLabel(), lineEndPosX - boardWidth / 40 - 1, lineEndPosY, labelPaint);

                        }

                    }

                    if (showInLabel) {

                        // Inside labels are centred on the middle-line radius at the slice's
                        // mid-angle. With both label flags on, a slice gets both labels.
                        MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2, boardHeight / 2, boardWidth / 5 * (cirInSize + (pieSize - cirInSize) / 2), angle - unitAngle * pie.getValue() / 2);

                        float posX = MathHelper.getInstance().getPosX();

                        float posY = MathHelper.getInstance().getPosY();

                        labelPaint.setColor(labelColor);

                        labelPaint.setTextAlign(Paint.Align.CENTER);

                        canvas.drawText(pie.getLabel(), posX, posY, labelPaint);

                    }


                }

            }

        }

        Paint p = new Paint();

        p.setAntiAlias(true);

        p.setColor(cirInColor);

        // The inner disc is drawn last and covers the inner part of every wedge, which turns the
        // pie into a ring.
        canvas.drawCircle(boardWidth / 2, boardHeight / 2, boardWidth / 5 * cirInSize, p);

    }

    public void clear(Canvas canvas) {

    }

    public float getPieSize() {

        return pieSize;

    }

    public void setPieSize(float pieSize) {

        this.pieSize = pieSize;

    }

    public List getDataSets() {

        return dataSets;

    }

    public void setDataSets(List dataSets) {

        this.dataSets = dataSets;

        // Resizes the flags to the new list and resets them all to false, so labels must be turned
        // on again after each new data set.
        showLabelFlags = new boolean[dataSets.size()];

    }

    public Paint getLabelPaint() {

        return labelPaint;

    }

    public void setLabelPaint(Paint labelPaint) {

        this.labelPaint = labelPaint;

    }

    public void setUnitAngle(float unitAngle) {

        this.unitAngle = unitAngle;

    }

    public float getAnnPointSize() {

        return annPointSize;

    }

    public void setAnnPointSize(float annPointSize) {

        this.annPointSize = annPointSize;

    }

    public float getTopAdjustment() {

        return topAdjustment;

    }

    public void setTopAdjustment(float topAdjustment) {

        this.topAdjustment = topAdjustment;

    }

    public float getCirInSize() {

        return cirInSize;

    }

    public void setCirInSize(float cirInSize) {

        this.cirInSize = cirInSize;

    }

    public int getCirInColor() {

        return cirInColor;

    }

    public void setCirInColor(int cirInColor) {

        this.cirInColor = cirInColor;

    }

    public void setShowOutLabel(boolean showOutLabel) {

        this.showOutLabel = showOutLabel;

    }

    public void setShowInLabel(boolean showInLabel) {

        this.showInLabel = showInLabel;

    }

    public int getBgColor() {

        return bgColor;

    }

    public void setBgColor(int bgColor) {

        this.bgColor = bgColor;

    }

    public float getPiePadding() {

        return piePadding;

    }

    public void setPiePadding(float piePadding) {

        this.piePadding = piePadding;

    }

    public float getCirOutSize() {

        return cirOutSize;

    }

    public void setCirOutSize(float cirOutSize) {

        this.cirOutSize = cirOutSize;

    }

    public int getCirOutColor() {

        return cirOutColor;

    }

    public void setCirOutColor(int cirOutColor) {

        this.cirOutColor = cirOutColor;

    }

    public boolean isShowOutCir() {

        return showOutCir;

    }

    public void setShowOutCir(boolean showOutCir) {

        this.showOutCir = showOutCir;

    }

    public boolean isShowMiddleLine() {

        return showMiddleLine;

    }

    public void setShowMiddleLine(boolean showMiddleLine) {

        this.showMiddleLine = showMiddleLine;

    }

    public int getMiddleLineColor() {

        return middleLineColor;

    }

    public void setMiddleLineColor(int middleLineColor) {

        this.middleLineColor = middleLineColor;

    }

    public int getMiddleLineWidth() {

        return middleLineWidth;

    }

    public void setMiddleLineWidth(int middleLineWidth) {

        this.middleLineWidth = middleLineWidth;

    }

    // showLabelFlag，索引值，需显示为true，不显示为false,-1表示全部显示或不现实

    public void setShowLabelByIndex(int showLabelAtIndex, boolean isShowLabel) {

        // Indices outside 0..length-1, other than -1, change nothing.
        if (showLabelAtIndex >= 0 && showLabelAtIndex < showLabelFlags.length) {

            showLabelFlags[showLabelAtIndex] = isShowLabel;

        } else if (showLabelAtIndex == -1) {

            for (int i = 0; i < showLabelFlags.length; i++) {

                showLabelFlags[i] = isShowLabel;

            }

        }

    }

    /**
     * frames is the sleep in milliseconds between steps. The loop posts frames 0 through
     * animFrameCount inclusive, so the reveal takes about 81 × frames ms.
     */
    public void disPlayAnimation(final View view, final int frames) {

        this.showAnimation = true;

        // advances the animation frame and redraws the given view
        new Thread(new Runnable() {

            @Override
            public void run() {

                // After the last frame, animFrame stays 80 and showAnimation stays true, so later
                // draws keep the 359.999-degree clip.
                for (int frame = 0; frame <= animFrameCount; frame++) {

                    // Written from the worker thread; onDraw uses whatever frame is current when
                    // it runs.
                    animFrame = frame;

                    // postInvalidate may be called off the UI thread and schedules a redraw on it.
                    view.postInvalidate();

                    try {

                        Thread.sleep(frames);

                    } catch (InterruptedException ex) {

                        // An interrupt stops the reveal at its current frame, and showAnimation
                        // stays true.
                        return;

                    }

                }

            }

        }).start();

    }

    public boolean isShowAnimation() {

        return showAnimation;

    }

    /**
     * Turning this on without disPlayAnimation clips with whatever animFrame holds. At frame 0 the
     * sector is empty, so none of the chart shows.
     */
    public void setShowAnimation(boolean showAnimation) {

        this.showAnimation = showAnimation;

    }

    public int getLabelLineColor() {
        return labelLineColor;
    }

    public void setLabelLineColor(int labelLineColor) {
        this.labelLineColor = labelLineColor;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }

    public float getStartAngle() {
        return startAngle;
    }

    /**
     * onDraw itself advances this field, so a value set here only changes where the next draw
     * begins.
     */
    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }
}
