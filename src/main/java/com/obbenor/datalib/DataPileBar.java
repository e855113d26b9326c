/*
 * Holds one stacked bar at an x position, with an array of segment values, an array of colours and
 * a label.
 */
package com.obbenor.datalib;

/**
 * 堆积柱形图数据类
 */
public class DataPileBar {
	/** 数据集合 **/
	private float[] yValue;
	/** 数据x轴**/
	private float xValue;
	/** 数据柱条颜色值数组 **/
	private int[] barColor;
	/** 数据标签 **/
	private String label;

	/**
	 * The arrays are kept by reference, and their lengths are not checked against each other.
	 */
	public DataPileBar(float xValue, float[] yValue, int[] barColor, String label) {
		this.xValue = xValue;
		this.yValue = yValue;
		this.barColor = barColor;
		this.label = label;
	}

	public float getXvalue() {
		return xValue;
	}

	public void setXvalue(float xValue) {
		this.xValue = xValue;
	}

	public int[] getBarColor() {
		return barColor;
	}

	public void setBarColor(int[] barColor) {
		this.barColor = barColor;
	}

	public float[] getYvalue() {
		return yValue;
	}

	public void setYvalue(float[] yValue) {
		this.yValue = yValue;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

}
