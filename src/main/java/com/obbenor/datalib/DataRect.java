/*
 * Holds a value, label and colour for one rectangle; ComparatorRect sorts rectangles by value.
 */
package com.obbenor.datalib;

public class DataRect {
	/** 数值 **/
	private float value;
	/** 标签 **/
	private String label;
	/** 颜色 **/
	private int color;

	public DataRect(float value, String label, int color) {
		super();
		this.value = value;
		this.label = label;
		this.color = color;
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

	/** 按数值从大到小排序 **/
	public static class ComparatorRect implements java.util.Comparator {

		@Override
		public int compare(Object lvalue, Object rvalue) {
			DataRect left = (DataRect) lvalue;
			DataRect right = (DataRect) rvalue;

			// Subtracting left from right puts larger values first. Left 5 and right 3 give -2, so
			// compare returns -1 and 5 sorts ahead of 3.
			float value = right.getValue() - left.getValue();
			return (value == 0) ? 0 : (value < 0) ? -1 : 1;
		}

	}
}
