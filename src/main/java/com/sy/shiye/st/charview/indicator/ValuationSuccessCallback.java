/*
 * Feeds USValuetionChart_ZK from the keys parseDayKLine writes. The candle list goes to
 * drawKLineChart and the volume bars go to drawBarChart, using empty lists when "isData" is set,
 * and markDataLoaded follows.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * On errorcode "444" draws the candles and the volume bars, or empty boards when there is no data.
 */
final class ValuationSuccessCallback implements MapHandler {
	final USValuetionChart_ZK chart;

	ValuationSuccessCallback(USValuetionChart_ZK chart) {
		this.chart = chart;
	}

	@Override
	public final void handle(HashMap map) {
		// Any errorcode other than "444" returns before drawing, so markDataLoaded is not reached.
		if (!"444".equals((String) map.get("errorcode"))) {
			return;
		}
		try {
			// An empty "isData" means parseDayKLine found a day_kline and finished without
			// throwing.
			if (CommonUtils.isEmpty((String) map.get("isData"))) {
				USValuetionChart_ZK.drawKLineChart(chart, chart.mContext, (ArrayList) map.get("list_data1"), (List) map.get("list_data2"));
				USValuetionChart_ZK.drawBarChart(chart, chart.mContext, (List) map.get("barDatas"), (ArrayList) map.get("xTxtLabels2"));
			} else {
				USValuetionChart_ZK.drawKLineChart(chart, chart.mContext, new ArrayList(), new ArrayList());
				USValuetionChart_ZK.drawBarChart(chart, chart.mContext, new ArrayList(), new ArrayList());
			}
			// Not reached if either draw call throws; the exception is only printed.
			USValuetionChart_ZK.markDataLoaded(chart);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
