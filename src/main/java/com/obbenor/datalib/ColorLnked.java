/*
 * Holds a coloured vertical span from startY to endY with a text label and the label's colour and
 * size. The constructor and setters store values as given, with no checks.
 */
package com.obbenor.datalib;

public class ColorLnked {

	private float startY;// 起始y轴坐标
	private float endY;// 结束y轴坐标
	private int color;// 颜色值
	private String label;// 文字
	private int labelColor;// 文字颜色

	private int labelSize;// 文字大小

	/**
	 * The arguments take labelColor and labelSize before label, unlike the field order.
	 */
	public ColorLnked(float startY, float endY, int color, int labelColor, int labelSize, String label) {
		super();
		this.startY = startY;
		this.endY = endY;
		this.color = color;
		this.labelColor = labelColor;

		this.labelSize = labelSize;
		this.label = label;
	}

	public float getStartY() {
		return startY;
	}

	public void setStartY(float startY) {
		this.startY = startY;
	}

	public float getEndY() {
		return endY;
	}

	public void setEndY(float endY) {
		this.endY = endY;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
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

	public int getLabelSize() {
		return labelSize;
	}

	public void setLabelSize(int labelSize) {
		this.labelSize = labelSize;
	}
}
