/*
 * Holds one pie sector: its value, colour, label, a radius rate, and the total the value is
 * measured against. The constructors default radiusRate to 1 and maxValue to 100 unless they take
 * those values as arguments.
 */
package com.obbenor.datalib;

public class DataPie {
	/** 数据 **/
	private float value;
	/** 颜色 **/
	private int color;
	/** 数据标签 **/
	private String label;
	/** 扇区半径比率，1为满半径，0.5为半半径 **/
	private float radiusRate;
	
	/** 总值 **/
	private float maxValue;

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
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
	

	public float getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(float maxValue) {
		this.maxValue = maxValue;
	}

	/**
	 * Uses full radius and a total of 100.
	 */
	public DataPie(int color, float value, String label) {
		this.color = color;
		this.value = value;
		this.label = label;
		this.radiusRate = 1f;//默认为满半径
		this.maxValue = 100;
	}
	
	/**
	 * This is the only constructor that sets maxValue; radiusRate still defaults to 1.
	 */
	public DataPie(int color, float value, float maxValue, String label){
	    this.color = color;
        this.value = value;
        this.label = label;
        this.radiusRate = 1f;//默认为满半径
        this.maxValue = maxValue;
	}

	public float getRadiusRate() {
		return radiusRate;
	}

	public void setRadiusRate(float radiusRate) {
		this.radiusRate = radiusRate;
	}

	/**
	 * Takes a custom radiusRate but keeps maxValue at 100.
	 */
	public DataPie(int color, float value, String label, float radiusRate) {
		this.color = color;
		this.value = value;
		this.label = label;
		this.radiusRate = radiusRate;
		this.maxValue = 100;
	}

}
