/*
 * Holds one bubble's x and y position, size value, label and colour, all stored as given with no
 * checks.
 */
package com.obbenor.datalib;

public class DataBobble {
	private float xValue;// 数据x轴坐标
	private float yValue;// 数据y轴坐标

	private float value;// 气泡大小
	private String label;// 文字
	private int color;// 颜色

	/**
	 * The parameters x and y fill xValue and yValue; value is kept apart from the position.
	 */
	public DataBobble(float x, float y, float value, String label, int color) {
		super();
		this.xValue = x;
		this.yValue = y;
		this.value = value;
		this.label = label;
		this.color = color;
	}

	public float getxValue() {
		return xValue;
	}

	public void setxValue(float xValue) {
		this.xValue = xValue;
	}

	public float getyValue() {
		return yValue;
	}

	public void setyValue(float yValue) {
		this.yValue = yValue;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

}
