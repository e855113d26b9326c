/*
 * On error code 444 with a non-empty cached timeJson, reloads the K-line boards from that cache
 * with a new KLineLoadTask. Other codes are ignored.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class KLineRetryCallback implements MapHandler
{
	private final BaseActivity activity;

	KLineRetryCallback(StockChartPanel stockChartPanel_, BaseActivity activity)
	{
		this.chart = stockChartPanel_;
		this.activity = activity;
	}

	public final void handle(HashMap data)
	{
		final String errCode = (String) data.get("errorcode");
		if ("444".equals(errCode)) {
            if(this.chart.timeJson != null && this.chart.timeJson.length() != 0) {
                try {
					new KLineLoadTask(this.chart, this.chart.timeJson, this.activity).execute(new Void[0]);
					// execute only starts the task, so the panel is marked ready before the
					// candles are parsed or drawn.
					this.chart.markReady();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
	}

	final StockChartPanel chart;
}
