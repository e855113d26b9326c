/*
 * Holds one bar's position, height, colour and text for a bar chart, kept in mutable fields read
 * through getters.
 */
package com.obbenor.datalib;

import android.graphics.PathEffect;

/**
 * 柱形图数据类
 */
public class DataBar {
	/** 数据x轴 **/
	private float xValue;
	/** 数据y轴 **/
	private float yValue;
	/** 柱条颜色值 **/
	private int barColor;
	/** 数据标签 **/
	private String label;
	/** 柱条注释 **/
	private String note;
	/** 柱条边框效果，为空时填充 **/
	private PathEffect eff;

	public DataBar(float xValue, float yValue, int barColor, String label) {
		this.xValue = xValue;
		this.yValue = yValue;
		this.barColor = barColor;
		this.label = label;
	}

	/**
	 * Delegates to the four-argument constructor so the shared fields are set in one place, then
	 * adds the note.
	 */
	public DataBar(float xValue, float yValue, int barColor, String label, String note) {
		this(xValue, yValue, barColor, label);
		this.note = note;
	}

	public float getXvalue() {
		return xValue;
	}

	public void setXvalue(float xValue) {
		this.xValue = xValue;
	}

	public float getYvalue() {
		return yValue;
	}

	public void setYvalue(float yValue) {
		this.yValue = yValue;
	}

	public int getBarColor() {
		return barColor;
	}

	public void setBarColor(int barColor) {
		this.barColor = barColor;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Returns null unless the five-argument constructor was used, since no setter assigns the
	 * note.
	 */
	public String getNote() {
		return note;
	}

	public PathEffect getEff() {
		return eff;
	}

}
