/*
 * Paints a grid of TableRowCell rows on a canvas and scrolls it sideways by translating the canvas
 * with the inherited translateCount. onDraw calls render. render first clamps that offset to how
 * far the first row overflows the visible width. It then draws each row band and the row's
 * optional split strip. For each cell it draws an inset fill, a border, a centred label and an
 * optional icon.
 */
package com.obbenor.compoments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.obbenor.datalib.TableRowCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TableChartCanScroll extends BaseScrollChart {

	/** 单个单元格宽度 **/
	private float cellWidth;
	/** 单个单元格高度 **/
	private float cellHeight;

	/** 基本表体数据 **/
	private List tableRows;

	/** 画笔 **/
	private Paint paint;

	private int splitHeight;// 分割线高度

	private int textLinePadding;// 文字上下边距

	/**
	 * Maps a row index to a colour; only rows with a key here get a split strip.
	 */
	private HashMap splitColor;// 分割线颜色

	@Override
	public void render(float left, float top, float right, float bottom, Canvas canvas) {
		// The first row must be non-empty because its size sets the scroll range.
		if (tableRows == null || tableRows.size() == 0 || ((List) tableRows.get(0)).size() == 0) {
			return;
		}

		// 判断偏移量
		if (getScreenTranslate(right - left - leftPadding) > 0) {
			if (translateCount >= 0) {
				translateCount = 0;
			}
			// For example, 10 columns of 100 against 600 visible give an overflow of 400, so the
			// offset stays between -400 and 0.
			if (Math.abs(translateCount) >= getScreenTranslate(right - left - leftPadding)) {
				translateCount = -getScreenTranslate(right - left - leftPadding);
			}
		} else {
			translateCount = 0;
		}
		// 平移坐标系
		canvas.translate(translateCount, 0);

		// A new Paint is made on every render, which replaces any Paint given to setPaint.
		paint = new Paint();
		paint.setAntiAlias(true);

		for (int rows = 0; rows < tableRows.size(); rows++) {
			List row = (List) tableRows.get(rows);
			// Skipped rows still keep their vertical slot. The first cell's background colour
			// fills the whole row band.
			if (row != null && row.size() > 0) {
				paint.setColor(((TableRowCell) row.get(0)).getBgColor());
				paint.setStyle(Paint.Style.FILL);
				canvas.drawRect(leftPadding, rows * cellHeight, leftPadding + cellWidth * row.size(),
						(rows + 1) * cellHeight, paint);

				// 绘制分割线
				if (splitColor.containsKey(rows)) {
					// The strip covers the bottom splitHeight of the row; with cellHeight 50 and
					// splitHeight 2, row 0 fills y from 48 to 50.
					paint.setColor((Integer) splitColor.get(rows));
					paint.setStyle(Paint.Style.FILL);
					canvas.drawRect(leftPadding, ((rows + 1) * cellHeight - splitHeight), leftPadding + cellWidth
							* row.size(), (rows + 1) * cellHeight, paint);
				}

				for (int cols = 0; cols < row.size(); cols++) {
					TableRowCell cell = (TableRowCell) row.get(cols);

					paint.setColor(cell.getForeColor());
					paint.setStyle(Paint.Style.FILL);
					// The fill is inset by foreMargin on each side; column 1 with width 100 and
					// margin 5 spans 105 to 195 past leftPadding.
					canvas.drawRect(leftPadding + cellWidth * cols + cell.getForeMargin(), rows * cellHeight
							+ cell.getForeMargin(), leftPadding + cellWidth * (cols + 1) - cell.getForeMargin(), (rows + 1)
							* cellHeight - cell.getForeMargin(), paint);

					paint.setStrokeWidth(cell.getRectWidth());
					paint.setColor(cell.getRectColor());
					paint.setStyle(Paint.Style.STROKE);
					canvas.drawRect(leftPadding + cols * cellWidth, rows * cellHeight, leftPadding + (cols + 1) * cellWidth,
							(rows + 1) * cellHeight, paint);
					// 矩形边框恢复默认
					paint.setStrokeWidth(0);

					paint.setColor(cell.getLabelColor());
					paint.setTextSize(cell.getLabelSize());
					paint.setTextAlign(Paint.Align.CENTER);

					Paint.FontMetricsInt fm = paint.getFontMetricsInt();
					// This is half the font height: ascent -30 and descent 8 give 19, and adding
					// half of that puts the single-line baseline 9.5 below the row centre.
					float textHeight = (float) Math.ceil(fm.descent - fm.ascent) / 2;
					int txtPdg = 6;
					float pdg = cellHeight / txtPdg;

					String[] labels = cell.getLabel().split("\n");
					if (labels.length == 1) {
						canvas.drawText(cell.getLabel(), leftPadding + (cols + 0.5f) * cellWidth, (rows + 0.5f)
								* cellHeight + textHeight / 2, paint);
					} else {
						// 多行文字在单元格内纵向均分
						for (int k = 0; k < labels.length; k++) {
							// Lines share the height left after a sixth of the cell is kept as
							// padding at top and bottom. cellHeight 60, two lines and textHeight
							// 19 give baselines 27.5 and 47.5 below the row top.
							canvas.drawText(labels[k], leftPadding + (cols + 0.5f) * cellWidth, pdg + rows * cellHeight
									+ textHeight / 2 + ((k + 0.4f) * ((cellHeight - 2 * pdg) / labels.length)), paint);
						}
					}

					// 绘制图片
					if (cell.getBitmap() != null) {
						Bitmap bitmap = cell.getBitmap();
						int bw = cell.getBitmap().getWidth();
						int bh = cell.getBitmap().getHeight();

						Rect src = new Rect(0, 0, bw, bh);

						// The icon is scaled to a fifth of the cell width with its aspect ratio
						// kept, then right-aligned and vertically centred. A width of 100 and a
						// 40x20 bitmap give a 20x10 box.
						RectF dst = new RectF(leftPadding + (cols + 1) * cellWidth - cellWidth / 5, ((rows + 0.5f) * cellHeight - 0.5f
								* (cellWidth / 5 * cell.getBitmap().getHeight() / cell.getBitmap().getWidth())), leftPadding + (cols + 1)
								* cellWidth, (rows + 0.5f) * cellHeight + 0.5f
								* (cellWidth / 5 * cell.getBitmap().getHeight() / cell.getBitmap().getWidth()));

						canvas.drawBitmap(bitmap, src, dst, paint);
					}
				}
			}
		}
	}

	private float getScreenTranslate(float screenWidth) {
		// A result of zero or below means the content fits and no scrolling is allowed.
		return ((List) tableRows.get(0)).size() * cellWidth - screenWidth;
	}

	public TableChartCanScroll(Context context, float left, float top, float right, float bottom, float x_labels_height) {
		super(context, left, top, right, bottom, x_labels_height);
		initDefaultParams();
	}

	public TableChartCanScroll(Context context) {
		super(context);
		initDefaultParams();
	}

	/**
	 * splitHeight stays 0 here, so split strips have no height until setSplitHeight is called.
	 */
	private void initDefaultParams() {
		cellWidth = 100f;
		cellHeight = 50;
		tableRows = new ArrayList();

		splitColor = new HashMap();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		getHeight();
		getTop();
		render(getLeft(), getTop(), getRight(), getBottom() - getTop(), canvas);
	}

	public float getCellWidth() {
		return cellWidth;
	}

	public void setCellWidth(float cellWidth) {
		this.cellWidth = cellWidth;
	}

	public float getCellHeight() {
		return cellHeight;
	}

	public void setCellHeight(float cellHeight) {
		this.cellHeight = cellHeight;
	}

	public List getTableRows() {
		return tableRows;
	}

	/**
	 * Each element must be a List of TableRowCell, because render casts at both levels.
	 */
	public void setTableRows(List tableRows) {
		this.tableRows = tableRows;
	}

	public Paint getPaint() {
		return paint;
	}

	public void setPaint(Paint paint) {
		this.paint = paint;
	}

	public int getSplitHeight() {
		return splitHeight;
	}

	public void setSplitHeight(int splitHeight) {
		this.splitHeight = splitHeight;
	}

	/**
	 * A second call for the same row replaces that row's colour.
	 */
	public void setSplitColor(Integer row, Integer shColor) {
		this.splitColor.put(row, shColor);
	}

}
