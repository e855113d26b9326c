/*
 * On error code 444 with a non-empty cached timeJson, rebuilds the indicator view from that cache
 * and marks the panel ready. Other codes are ignored.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class IndexRetryCallback implements MapHandler
{
	private final BaseActivity activity;

	IndexRetryCallback(StockChartPanel stockChartPanel_, BaseActivity activity)
	{
		this.chart = stockChartPanel_;
		this.activity = activity;
	}

	public final void handle(HashMap data)
	{
		final String errCode = (String) data.get("errorcode");

		if ("444".equals(errCode) && this.chart.timeJson != null && this.chart.timeJson.length() != 0)
		{
			try
			{
				StockChartPanel.parseIndexDataResult(this.chart, this.activity,
						this.chart.timeJson);
				// This is skipped when parsing throws, so the panel is marked ready only after a
				// successful parse.
				this.chart.markReady();
			} catch (Exception exception)
			{
				exception.printStackTrace();
			}

		}
	}

	final StockChartPanel chart;
}
