/*
 * Plain holder for one bubble. x and y place it in data units, value sets its radius relative to
 * the other points, and label and color feed the drawn text and the fill. Every field has a getter
 * and a setter with no checks, so label may be null.
 */
package com.obbenor.datalib;

public class DataFroth {
	private float xValue;
	private float yValue;
	private float value;
	private String label;
	private int color;
	
	public DataFroth(float xValue,float yValue,float value,String label,int color){
		this.xValue = xValue;
		this.yValue = yValue;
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
