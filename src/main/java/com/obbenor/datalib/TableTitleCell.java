/*
 * Holds the text and styling of a title cell with a main label and a secondary label, each with
 * its own colour and size. It also keeps a background colour, an identifier string, and a border
 * colour and width. All values are stored as given, with no checks.
 */
package com.obbenor.datalib;

public class TableTitleCell {
	
	/** 文字 **/
	private String label;
	/**
	 * Secondary label; its colour and size live in slabelColor and slabelSize, apart from those of
	 * the main label.
	 */
	private String slabel;
	/** 文字颜色 **/
	private int labelColor;
	private int slabelColor;
	/** 背景色 **/
	private int bgColor;//背景颜色
	/** 纯数字标识 **/
	private String idFlag;

	/** 表格文字大小 **/
	private int labelSize;//文字大小
	private int slabelSize;//副标题文字大小
	
	/**矩形格的边框颜色**/
	private int rectColor;//边框颜色
	/**矩形格的边框宽度**/
	private int rectWidth;//边框宽度
	
	
	public int getBgColor() {
		return bgColor;
	}
	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public int getLabelColor() {
		return labelColor;
	}
	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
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
	public String getSlabel() {
		return slabel;
	}
	public void setSlabel(String slabel) {
		this.slabel = slabel;
	}
	public int getSlabelColor() {
		return slabelColor;
	}
	public void setSlabelColor(int slabelColor) {
		this.slabelColor = slabelColor;
	}
	public int getSlabelSize() {
		return slabelSize;
	}
	public void setSlabelSize(int slabelSize) {
		this.slabelSize = slabelSize;
	}
	
	
	
}
