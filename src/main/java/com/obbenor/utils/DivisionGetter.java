/*
 * Builds evenly spaced axis ticks. getDivision checks and orders the bounds. getStep rounds a
 * quarter of the range to a 1, 2 or 5 times power-of-ten step. Tick values accumulate as
 * BigDecimal so repeated additions do not drift.
 */
package com.obbenor.utils;

import com.obbenor.datalib.DataTxtLabel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 根据最大最小值获取坐标轴刻度
 */
public class DivisionGetter {
	/** 期望的刻度间隔数 **/
	private static final int DIVISION_COUNT = 4;

	/**
	 * 取两个边界值(顺序不限)，返回从小到大、间隔为1、2或5乘10的整数次方的刻度，首个刻度不大于较小值，
	 * 末个刻度不小于较大值；标签为刻度值加上unit。两值相等或不是有限数时返回null。
	 */
	public static List<DataTxtLabel> getDivision(double value1, double value2, String unit) {
		double max = Math.max(value1, value2);
		double min = Math.min(value1, value2);
		if (Double.isNaN(max) || Double.isInfinite(max) || Double.isNaN(min) || Double.isInfinite(min) || max == min) {
			return null;
		}
		// Example: min 0 and max 37 give a raw step of 9.25, rounded to 10. Start is
		// floor(0/10)*10 = 0 and end is ceil(3.7)*10 = 40, so the ticks are 0, 10, 20, 30 and 40.
		BigDecimal step = getStep((max - min) / DIVISION_COUNT);
		BigDecimal start = BigDecimal.valueOf(Math.floor(min / step.doubleValue())).multiply(step);
		BigDecimal end = BigDecimal.valueOf(Math.ceil(max / step.doubleValue())).multiply(step);
		List<DataTxtLabel> divisions = new ArrayList<DataTxtLabel>();
		for (BigDecimal value = start; value.compareTo(end) <= 0; value = value.add(step)) {
			// Zero is special-cased so it prints as plain "0" whatever its scale.
			String text = value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
			divisions.add(new DataTxtLabel(value.floatValue(), text + (unit == null ? "" : unit)));
		}
		return divisions;
	}

	private static BigDecimal getStep(double rawStep) {
		// The floored log10 picks the decade: 9.25 gives exponent 0, and 0.03 gives -2.
		// scaleByPowerOfTen keeps the base exact for negative exponents.
		int exponent = (int) Math.floor(Math.log10(rawStep));
		BigDecimal base = BigDecimal.ONE.scaleByPowerOfTen(exponent);
		double fraction = rawStep / base.doubleValue();
		if (fraction <= 1) {
			return base;
		} else if (fraction <= 2) {
			return base.multiply(BigDecimal.valueOf(2));
		} else if (fraction <= 5) {
			return base.multiply(BigDecimal.valueOf(5));
		}
		return base.multiply(BigDecimal.TEN);
	}
}
