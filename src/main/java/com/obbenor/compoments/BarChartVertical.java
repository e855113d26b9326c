/*
 * Draws horizontal bars, one per DataBar, each in a row picked by its y value, with an optional
 * note and value label beside it. render chooses one of four layouts by baseAxis: the bar grows
 * from the left or right edge, and rows count up from the bottom or down from the top. Only the x
 * result of mapDataToScreen is used, giving the bar's far end; the row position comes from y ×
 * unitBarHeight. unitBarHeight, noteSize and labelSize default to 0 and must be set before
 * drawing. barPaint, notePaint and labelPaint are shared across bars, with color, size and
 * alignment set again per bar.
 */
package com.obbenor.compoments;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.obbenor.datalib.DataBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BarChartVertical extends BaseChart {
	private Paint barPaint = new Paint();
	private Paint labelPaint;
	private int noteType = 0; // 标注位置：0 在基座一侧的bar上方，1 在基座外侧
	private Paint notePaint;// 标注或注释的画笔
	private float barMinPadding;
	/**
	 * Holds single DataBar objects; render iterates it directly, so it must not be null when
	 * drawing.
	 */
	private List datasets;
	private int labelColor;
	private int noteColor;
	private boolean defaultPadding;
	private boolean showZeroY;
	private Paint zeroYPaint;
	/**
	 * Text size of value labels and, in layouts 2 and 3, the height of the band left above the
	 * first row.
	 */
	private int labelSize;
	private int noteSize;
	private float unitBarHeight;// 指柱形图上映射一个单位代码（刻度）的像素值
	/**
	 * 0 left base with rows upward, 1 right base upward, 2 right base downward, 3 left base
	 * downward; other values draw nothing.
	 */
	private  int baseAxis;// 基座轴（柱状图），
	private boolean showValueLabel=true;// 显示数值标签

	public BarChartVertical() {
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Paint.Style.FILL);

		labelPaint = new Paint();
		labelPaint.setAntiAlias(true);
	
		notePaint = new Paint();
		notePaint.setAntiAlias(true);

		barMinPadding = 10f;
		datasets = new ArrayList();
		labelColor = Color.rgb(85, 92, 92);
		noteColor = Color.rgb(85, 92, 92);
		defaultPadding = true;
		showZeroY = false;
		zeroYPaint = new Paint();
		zeroYPaint.setAntiAlias(true);
		zeroYPaint.setColor(Color.GRAY);
	}

	/**
	 * 画柱状图
	 */
	@Override
	public void render(float startX, float startY, float width, float height,
			float ymax, float ymin, float xmax, float xmin, Canvas canvas) {
		float[] pointscreen;

		
		switch(baseAxis){
		case 0: // 基座在左边，自下而上排列
			for (Iterator itr = datasets.iterator(); itr.hasNext();) {
				DataBar oneData = (DataBar) itr.next();
				pointscreen = mapDataToScreen(startX, startY, width, height, ymax,
						ymin, xmax, xmin, oneData.getXvalue(), oneData.getYvalue());
				barPaint.setColor(oneData.getBarColor());
				// The bar fills the middle half of its row: with height 600, unitBarHeight 60 and
				// y = 2, the row spans 420..480 and the bar 435..465, from startX to the mapped x.
				canvas.drawRect(startX, height-(oneData.getYvalue() + 0.75f)
						* unitBarHeight, pointscreen[0],height- (oneData.getYvalue()
						+ 0.25f)* unitBarHeight, barPaint);
				if (oneData.getNote() != null) {
					notePaint.setColor(noteColor);
					notePaint.setTextSize(noteSize);
					switch (noteType) {
					case 0:
						notePaint.setTextAlign(Paint.Align.LEFT);
						Paint.FontMetricsInt fontMetrics = notePaint
								.getFontMetricsInt();
						// The baseline is the row top plus half the text height, because top −
						// bottom is negative; this places the note in the quarter of the row above
						// the bar, beside the base.
						canvas.drawText(oneData.getNote(), startX+5,
								height-(oneData.getYvalue() + 1f) * unitBarHeight
										- (fontMetrics.top - fontMetrics.bottom) / 2,
								notePaint);

						break;
					case 1:
						notePaint.setTextAlign(Paint.Align.RIGHT);
						Paint.FontMetricsInt fontMetrics1 = notePaint
								.getFontMetricsInt();
						// Outside placement: right-aligned 3px left of startX, baseline at the row
						// middle plus a quarter of the text height.
						canvas.drawText(oneData.getNote(), startX - 3,
								height-(oneData.getYvalue() + 0.5f)
										* unitBarHeight
										+ (fontMetrics1.bottom - fontMetrics1.top)
										/ 4, notePaint);

						break;
					default:
						break;
					}
				}

				if(this.showValueLabel){
				labelPaint.setColor(labelColor);
				labelPaint.setTextSize(labelSize);
				labelPaint.setTextAlign(Paint.Align.LEFT);
				Paint.FontMetricsInt fontMetrics = notePaint
				.getFontMetricsInt();
				// The value label starts 5px past the bar's end, at the row middle shifted down by
				// a quarter of the text height.
				canvas.drawText(oneData.getLabel(), pointscreen[0]+5,
						height-(oneData.getYvalue() + 0.5f) * unitBarHeight
								+ (fontMetrics.bottom - fontMetrics.top) / 4,
						labelPaint);
				} 
			}
		break;
		case 1: // 基座在右边，自下而上排列
			for (Iterator itr = datasets.iterator(); itr.hasNext();) {
				DataBar oneData = (DataBar) itr.next();
				pointscreen = mapDataToScreen(startX, startY, width, height, ymax,
						ymin, xmax, xmin, oneData.getXvalue(), oneData.getYvalue());
				barPaint.setColor(oneData.getBarColor());
				// Mirrors layout 0 against width. With startX 20, width 520, range 0..100 and x =
				// 40, the mapped x is 220, so the bar covers 300..520.
				canvas.drawRect(width-pointscreen[0], height-(oneData.getYvalue() + 0.75f)
						* unitBarHeight, width,height- (oneData.getYvalue()
						+ 0.25f)* unitBarHeight, barPaint);
				if (oneData.getNote() != null) {
					notePaint.setColor(noteColor);
					notePaint.setTextSize(noteSize);
					switch (noteType) {
					case 0:
						notePaint.setTextAlign(Paint.Align.RIGHT);
						Paint.FontMetricsInt fontMetrics = notePaint
								.getFontMetricsInt();
						canvas.drawText(oneData.getNote(), width-5,
								height-(oneData.getYvalue() + 1f) * unitBarHeight
										- (fontMetrics.top - fontMetrics.bottom) / 2,
								notePaint);

						break;
					case 1:
						if(oneData.getNote()!=null){
						notePaint.setTextAlign(Paint.Align.LEFT);
						Paint.FontMetricsInt fontMetrics1 = notePaint
								.getFontMetricsInt();
						// The note starts 3px past width, on the outer side of the right base.
						canvas.drawText(oneData.getNote(), width + 3,
								height-(oneData.getYvalue() + 0.5f)
										* unitBarHeight
										+ (fontMetrics1.bottom - fontMetrics1.top)
										/ 4, notePaint);
						}
						break;
					default:
						break;
					}
				}

				if(this.showValueLabel){
				labelPaint.setColor(labelColor);
				labelPaint.setTextSize(labelSize);
				labelPaint.setTextAlign(Paint.Align.RIGHT);
				Paint.FontMetricsInt fontMetrics = notePaint
				.getFontMetricsInt();
				// Right-aligned 5px before the bar's left end, at the same height as in layout 0.
				canvas.drawText(oneData.getLabel(), width-pointscreen[0]-5,
						height-(oneData.getYvalue() + 0.5f) * unitBarHeight
								+ (fontMetrics.bottom - fontMetrics.top) / 4,
						labelPaint);
				} 
			}
			break;
		case 2: // 基座在右边，自上而下排列
			for (Iterator itr = datasets.iterator(); itr.hasNext();) {
				DataBar oneData = (DataBar) itr.next();
				pointscreen = mapDataToScreen(startX, startY, width, height, ymax,
						ymin, xmax, xmin, oneData.getXvalue(), oneData.getYvalue());
				barPaint.setColor(oneData.getBarColor());
				// Rows count down from startY + labelSize: with labelSize 20, startY 0,
				// unitBarHeight 60 and y = 1, the row spans 80..140 and the bar 95..125.
				canvas.drawRect(width-pointscreen[0], labelSize+startY+(oneData.getYvalue() + 0.25f)
						* unitBarHeight, width,labelSize+startY+(oneData.getYvalue()
						+ 0.75f)* unitBarHeight, barPaint);
				if (oneData.getNote() != null) {
					notePaint.setColor(noteColor);
					notePaint.setTextSize(noteSize);
					switch (noteType) {
					case 0:
						notePaint.setTextAlign(Paint.Align.RIGHT);
						Paint.FontMetricsInt fontMetrics = notePaint
								.getFontMetricsInt();
						// Right-aligned 5px inside width, with the baseline a quarter of the text
						// height above the bar's top edge.
						canvas.drawText(oneData.getNote(), width-5,
								labelSize+startY+(oneData.getYvalue() + 0.25f) * unitBarHeight
										-(fontMetrics.bottom - fontMetrics.top) / 4,
								notePaint);

						break;
					case 1:
						notePaint.setTextAlign(Paint.Align.LEFT);
						Paint.FontMetricsInt fontMetrics1 = notePaint
								.getFontMetricsInt();
						// The outside note starts 2px past width, with its baseline at the row
						// middle plus a quarter of the text height.
						canvas.drawText(oneData.getNote(), width+2,
								labelSize+startY+(oneData.getYvalue() + 0.5f)
										* unitBarHeight- (fontMetrics1.top - fontMetrics1.bottom)
										/ 4, notePaint);

						break;
					default:
						break;
					}
				}

				if(this.showValueLabel){
				labelPaint.setColor(labelColor);
				labelPaint.setTextSize(labelSize);
				labelPaint.setTextAlign(Paint.Align.RIGHT);
				Paint.FontMetricsInt fontMetrics = notePaint
				.getFontMetricsInt();
				canvas.drawText(oneData.getLabel(), width-pointscreen[0]-5,
						labelSize+startY+(oneData.getYvalue() + 0.5f) * unitBarHeight
								-(fontMetrics.top - fontMetrics.bottom) / 4,
						labelPaint);
				} 
			}
			break;
		case 3: // 基座在左边，自上而下排列
			for (Iterator itr = datasets.iterator(); itr.hasNext();) {
				DataBar oneData = (DataBar) itr.next();
				pointscreen = mapDataToScreen(startX, startY, width, height, ymax,
						ymin, xmax, xmin, oneData.getXvalue(), oneData.getYvalue());
				barPaint.setColor(oneData.getBarColor());
				// Same rows as layout 2, with the bar anchored at startX and running to the mapped
				// x.
				canvas.drawRect(startX, labelSize+startY+(oneData.getYvalue() + 0.25f)
						* unitBarHeight, pointscreen[0],labelSize+startY+ (oneData.getYvalue()
						+ 0.75f)* unitBarHeight, barPaint);
				if (oneData.getNote() != null) {
					notePaint.setColor(noteColor);
					notePaint.setTextSize(noteSize);
					switch (noteType) {
					case 0:
						notePaint.setTextAlign(Paint.Align.LEFT);
						Paint.FontMetricsInt fontMetrics = notePaint
								.getFontMetricsInt();
						canvas.drawText(oneData.getNote(), startX+5,
								labelSize+startY+(oneData.getYvalue() + 0.25f) * unitBarHeight
										- (fontMetrics.bottom - fontMetrics.top) / 4,
								notePaint);

						break;
					case 1:
						notePaint.setTextAlign(Paint.Align.RIGHT);
						Paint.FontMetricsInt fontMetrics1 = notePaint
								.getFontMetricsInt();
						// This note's y uses the same labelSize offset as the bar.
						canvas.drawText(oneData.getNote(), startX-2,
								labelSize+(oneData.getYvalue() + 0.5f)
										* unitBarHeight+startY- (fontMetrics1.top - fontMetrics1.bottom)
										/ 4, notePaint);

						break;
					default:
						break;
					}
				}

				if(this.showValueLabel){
				labelPaint.setColor(labelColor);
				labelPaint.setTextSize(labelSize);
				labelPaint.setTextAlign(Paint.Align.LEFT);
				Paint.FontMetricsInt fontMetrics = notePaint
				.getFontMetricsInt();
				// The value label starts 5px past the bar's end, with its baseline a quarter of
				// the text height below the row middle.
				canvas.drawText(oneData.getLabel(), pointscreen[0]+5,
						labelSize+startY+(oneData.getYvalue() + 0.5f) * unitBarHeight
						-(fontMetrics.top - fontMetrics.bottom) / 4,
						labelPaint);
				} 
			}
			break;
		default:
			break;
	}			


	}

	private static float[] mapDataToScreen(float minMapX, float minMapY,
			float maxMapX, float maxMapY, float maxTrueY, float minTrueY,
			float maxTrueX, float minTrueX, float x, float y) {
		// Maps x linearly from [minTrueX, maxTrueX] onto [minMapX, maxMapX]; e.g. 0..100 onto
		// 20..520 sends 40 to 220. y is inverted so that maxTrueY lands on minMapY. Equal true min
		// and max divide by zero.
		return new float[] {
				(x - minTrueX) * (maxMapX - minMapX) / (maxTrueX - minTrueX)
						+ minMapX,
				(y - minTrueY) * (minMapY - maxMapY) / (maxTrueY - minTrueY)
						+ maxMapY };
	}

	public int getNoteType() {
		return noteType;
	}

	/**
	 * Values other than 0 and 1 draw no notes, even for a DataBar that has one.
	 */
	public void setNoteType(int noteType) {
		this.noteType = noteType;
	}

	public Paint getBarPaint() {
		return barPaint;
	}

	public void setBarPaint(Paint barPaint) {
		this.barPaint = barPaint;
	}

	public float getBarMinPadding() {
		return barMinPadding;
	}

	public void setBarMinPadding(float barMinPadding) {
		this.barMinPadding = barMinPadding;
		defaultPadding = false;
	}

	public Paint getLabelPaint() {
		return labelPaint;
	}

	public void setLabelPaint(Paint labelPaint) {
		this.labelPaint = labelPaint;
	}

	public List getDatasets() {
		return datasets;
	}

	public void setDatasets(List datasets) {
		this.datasets = datasets;
	}

	public int getLabelColor() {
		return labelColor;
	}

	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
		labelPaint.setColor(Color.rgb(85, 92, 92));
	}

	public boolean isDefaultPadding() {
		return defaultPadding;
	}

	public void setDefaultPadding(boolean defaultPadding) {
		this.defaultPadding = defaultPadding;
	}

	public boolean isShowZeroY() {
		return showZeroY;
	}

	public void setShowZeroY(boolean showZeroY) {
		this.showZeroY = showZeroY;
	}

	public Paint getZeroYPaint() {
		return zeroYPaint;
	}

	public void setZeroYPaint(Paint zeroYPaint) {
		this.zeroYPaint = zeroYPaint;
	}

	public float getUnitBarHeight() {
		return unitBarHeight;
	}

	public void setUnitBarHeight(float unitBarHeight) {
		// Pixel height of one row; all four layouts multiply y by it, so 0 collapses every bar
		// onto a single line.
		this.unitBarHeight = unitBarHeight;
	}

	public int getLabelSize() {
		return labelSize;
	}

	public void setLabelSize(int labelSize) {
		this.labelSize = labelSize;
	}

	public int getNoteSize() {
		return noteSize;
	}

	public void setNoteSize(int noteSize) {
		this.noteSize = noteSize;
	}

	public Paint getNotePaint() {
		return notePaint;
	}

	public void setNotePaint(Paint notePaint) {
		this.notePaint = notePaint;
	}

	public int getNoteColor() {
		return noteColor;
	}

	public void setNoteColor(int noteColor) {
		this.noteColor = noteColor;
	}

	public int getBaseAxis() {
		return baseAxis;
	}

	public void setBaseAxis(int baseAxis) {
		this.baseAxis = baseAxis;
	}

	public boolean isShowValueLabel() {
		return showValueLabel;
	}

	/**
	 * Turns the value label off in all four layouts; notes are still drawn.
	 */
	public void setShowValueLabel(boolean isShowInBar) {
		this.showValueLabel = isShowInBar;
	}
}
