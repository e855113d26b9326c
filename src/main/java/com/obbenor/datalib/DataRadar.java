/*
 * Holds one radar axis: a label, its maximum score, its score, and a rate derived from the two.
 */
package com.obbenor.datalib;

public class DataRadar {
	/** 每个维度的标题文字 **/
	private String itemLabel;
	/** 每个维度上的最大分数 **/
	private float itemMaxValue;
	/** 每个维度上的分值 **/
	private float itemValue;
	/** 每个维度的比率 **/
	private float rate;

	public DataRadar(String itemLabel, float itemMaxValue, float itemValue) {
		this.itemLabel = itemLabel;
		this.itemMaxValue = itemMaxValue;
		this.itemValue = itemValue;
	}

	public String getItemLable() {
		return itemLabel;
	}

	public void setItemLable(String label) {
		this.itemLabel = label;
	}

	public float getItemMaxValue() {
		return itemMaxValue;
	}

	public void setItemMaxValue(float maxValue) {
		this.itemMaxValue = maxValue;
	}

	public float getItemValue() {
		return itemValue;
	}

	public void setItemValue(float itemValue) {
		this.itemValue = itemValue;
	}

	/**
	 * The rate is recomputed on every call, which overrides setRate. 80 of 100 gives 0.8, and a
	 * zero maximum gives infinity or NaN.
	 */
	public float getRate() {
		// 自动计算
		this.rate = this.itemValue / this.itemMaxValue;
		return rate;
	}

	/**
	 * The stored rate lasts only until getRate recalculates it.
	 */
	public void setRate(float rate) {
		this.rate = rate;
	}

}
