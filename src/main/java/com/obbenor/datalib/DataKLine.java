/*
 * Holds one candlestick bar: open, close, high, low and previous close prices, an integer x
 * position and a date string. Three nested comparators order bars for sorting. They sort ascending
 * by xValue, ascending by minPrice and descending by maxPrice.
 */
package com.obbenor.datalib;

public class DataKLine {
	/** 开盘价 **/
	private float openPrice;

	/** 收盘价 **/
	private float closePrice;

	/** 最大价格 **/
	private float maxPrice;

	/** 最小价格 **/
	private float minPrice;

	/**
	 * Integer x position; ComparatorXValue orders bars by it.
	 */
	private int xValue;

	/** 昨收 **/
	private float lastPrice;

	/**
	 * Free-form text that is only stored and printed by toString.
	 */
	private String date;

	public float getOpenPrice() {
		return openPrice;
	}

	public void setOpenPrice(float openPrice) {
		this.openPrice = openPrice;
	}

	public float getClosePrice() {
		return closePrice;
	}

	public void setClosePrice(float closePrice) {
		this.closePrice = closePrice;
	}

	public float getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(float maxPrice) {
		this.maxPrice = maxPrice;
	}

	public float getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(float minPrice) {
		this.minPrice = minPrice;
	}

	public int getxValue() {
		return xValue;
	}

	public void setxValue(int xValue) {
		this.xValue = xValue;
	}

	public float getLastPrice() {
		return lastPrice;
	}

	public void setLastPrice(float lastPrice) {
		this.lastPrice = lastPrice;
	}

	/**
	 * The arguments put xValue and date before lastPrice.
	 */
	public DataKLine(float openPrice, float closePrice, float maxPrice, float minPrice, int xValue, String date,
			float lastPrice) {
		super();
		this.openPrice = openPrice;
		this.closePrice = closePrice;
		this.maxPrice = maxPrice;
		this.minPrice = minPrice;
		this.xValue = xValue;
		this.date = date;
		this.lastPrice = lastPrice;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	@Override
	public String toString() {
		// lastPrice is not included in this text.
		return "DataKLine [openPrice=" + openPrice + ", closePrice=" + closePrice + ", maxPrice=" + maxPrice
				+ ", minPrice=" + minPrice + ", xValue=" + xValue + ", date=" + date + "]";
	}

	public static class ComparatorXValue implements java.util.Comparator {

		@Override
		public int compare(Object lvalue, Object rvalue) {
			DataKLine left = (DataKLine) lvalue;
			DataKLine right = (DataKLine) rvalue;

			float value = left.getxValue() - right.getxValue();
			// Maps the difference to -1, 0 or 1, which gives ascending x order.
			return (value == 0) ? 0 : (value < 0) ? -1 : 1;
		}

	}

	public static class ComparatorMINValue implements java.util.Comparator {

		@Override
		public int compare(Object lvalue, Object rvalue) {
			DataKLine left = (DataKLine) lvalue;
			DataKLine right = (DataKLine) rvalue;

			float value = left.getMinPrice() - right.getMinPrice();
			// Sorts ascending by low price, so 9 comes before 11.
			return (value == 0) ? 0 : (value < 0) ? -1 : 1;
		}

	}

	public static class ComparatorMAXValue implements java.util.Comparator {

		@Override
		public int compare(Object lvalue, Object rvalue) {
			DataKLine left = (DataKLine) lvalue;
			DataKLine right = (DataKLine) rvalue;

			float value = left.getMaxPrice() - right.getMaxPrice();
			// A positive difference returns -1, so the higher maxPrice sorts first. 12 against 10
			// gives 2, and 12 comes before 10.
			return (value == 0) ? 0 : (value > 0) ? -1 : 1;
		}

	}
}
