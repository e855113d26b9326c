/*
 * Holds the content and styling of one table cell, as read by TableChartCanScroll.render. It
 * covers the label text with its colour and size, the background, the inset fill colour and
 * margin, the border colour and width, and an optional bitmap. idFlag is stored alongside, but
 * render does not read it.
 */
package com.obbenor.datalib;

import android.graphics.Bitmap;

public class TableRowCell {

	/** 文字 **/
	private String label;
	/** 文字颜色 **/
	private int labelColor;
	/** 背景色 **/
	private int bgColor;// 背景颜色
	/** 纯数字标识 **/
	private String idFlag;

	/** 表格文字大小 **/
	private int labelSize;// 文字大小

	/** 矩形格的边框颜色 **/
	private int rectColor;// 边框颜色
	/** 矩形格的边框宽度 **/
	private int rectWidth;// 边框宽度

	/** 单元格背景矩形颜色 **/
	private int foreColor;// 单元格背景矩形颜色
	/** 单元格背景矩形外边距 **/
	private int foreMargin;// 单元格背景矩形外边距

	private Bitmap bitmap;// 图片

	public String getLabel() {
		return label;
	}

	/**
	 * render splits the label on newlines, so a null label fails there.
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	public int getLabelColor() {
		return labelColor;
	}

	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
	}

	public int getBgColor() {
		return bgColor;
	}

	/**
	 * render uses only the first cell's background colour, and it fills the whole row band with
	 * it.
	 */
	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public String getIdFlag() {
		return idFlag;
	}

	public void setIdFlag(String idFlag) {
		this.idFlag = idFlag;
	}

	public int getLabelSize() {
		return labelSize;
	}

	public void setLabelSize(int labelSize) {
		this.labelSize = labelSize;
	}

	public int getRectColor() {
		return rectColor;
	}

	public void setRectColor(int rectColor) {
		this.rectColor = rectColor;
	}

	public int getRectWidth() {
		return rectWidth;
	}

	public void setRectWidth(int rectWidth) {
		this.rectWidth = rectWidth;
	}

	public int getForeColor() {
		return foreColor;
	}

	public void setForeColor(int foreColor) {
		this.foreColor = foreColor;
	}

	public int getForeMargin() {
		return foreMargin;
	}

	/**
	 * Shrinks the fill rectangle by this amount on every side.
	 */
	public void setForeMargin(int foreMargin) {
		this.foreMargin = foreMargin;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * When set, the bitmap is drawn in the right fifth of the cell, scaled with its aspect ratio
	 * kept.
	 */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

}
