/*
 * Holds a labelled point with x and y values and an integer type tag; ComparatorUser sorts points
 * by x.
 */
package com.obbenor.datalib;

import java.util.Comparator;

public class DataPoint {
	private String label;
	/** data x value **/
	private float xValue;
	/** data y value **/
	private float yValue;
	
	/**
	 * The tag is read back by getType. The constructor's doc lists meanings for 0 to 3, but the
	 * range is not checked.
	 */
	private int type;

	/**
	 * 
	 * @param label
	 * @param xValue
	 * @param yValue
	 * @param type type:1为闭合曲线的起点或结束点 2为起点，3为结束点，0为必过点
	 */
	public DataPoint(String label, float xValue, float yValue, int type) {
		this.label = label;
		this.xValue = xValue;
		this.yValue = yValue;
		this.type = type;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "DataPoint [label=" + label + ", xvalue=" + xValue + ", yvalue=" + yValue + ", Type="+type+"]";
	}

	/**
	 * 按x值从小到大排序
	 */
	public static class ComparatorUser implements Comparator<Object> {
		@Override
		public int compare(Object lhs, Object rhs) {
			// Float.compare gives a total order even for NaN and negative zero, unlike subtracting
			// the two values.
			return Float.compare(((DataPoint) lhs).getXvalue(), ((DataPoint) rhs).getXvalue());
		}
	}
}
