/*
 * Pairs a float value with a text label; both are set in the constructor and can be changed
 * through setters.
 */
package com.obbenor.datalib;

public class DataDivision {
	/** 数值 **/
	private float value;
	/** 数据标签 **/
	private String label;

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

	public DataDivision(float value, String label) {
		this.value = value;
		this.label = label;
	}
}
