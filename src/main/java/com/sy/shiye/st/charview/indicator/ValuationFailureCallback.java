/*
 * Prepares a USValuetionChart_ZK from the K-line response. The shared parseDayKLine fills the map,
 * then the price bounds (followed by applyDefaultPointCount) and the scaled volume bounds are
 * copied into maxBarValue, minBarValue and unitLabel when present.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

/**
 * Parses the K-line response as USValuetionChartRkErrorCallback does and stores the bounds on the
 * fragment.
 */
final class ValuationFailureCallback implements MapTransformer {
	final USValuetionChart_ZK chart;

	ValuationFailureCallback(USValuetionChart_ZK chart) {
		this.chart = chart;
	}

	@Override
	public final HashMap transform(HashMap map) {
		USValuetionChartRkErrorCallback.parseDayKLine(map, chart.mContext);
		if (map.get("minPrice") != null) {
			chart.minPrice = ((Double) map.get("minPrice")).doubleValue();
			chart.maxPrice = ((Double) map.get("maxPrice")).doubleValue();
			USValuetionChart_ZK.applyDefaultPointCount(chart);
		}
		// The volume bounds are copied only when splitAmountWithUnit succeeded during parsing.
		if (map.get("volumeUnit") != null) {
			chart.maxBarValue = ((Double) map.get("maxVolume")).doubleValue();
			chart.minBarValue = ((Double) map.get("minVolume")).doubleValue();
			chart.unitLabel = (String) map.get("volumeUnit");
		}
		return map;
	}
}
