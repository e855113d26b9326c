package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * On error code "444", draws the first day K-line that KLineResponseParser2 built: the k-line,
 * trend and volume boards, or empty boards when the response had no day K-line. Marks the chart
 * ready; other codes are ignored.
 */
final class ChartRefreshCallback implements MapHandler
{
	private final BaseActivity activity;

	ChartRefreshCallback(StockChartPanel stockChartPanel_, BaseActivity activity)
	{
		this.chart = stockChartPanel_;
		this.activity = activity;
	}

	public final void handle(HashMap data)
	{
		if ("444".equals((String) data.get("errorcode")))
		{
			try
			{
				if (CommonUtils.isEmpty((String) data.get("isData")))
				{
					ArrayList xLabels = (ArrayList) data.get("list_data4");
					List candles = (List) data.get("list_data5");
					StockChartPanel.drawKLineBoard(this.chart, this.activity, xLabels, candles);
					StockChartPanel.drawTrendBoard(this.chart, this.activity, (List) data.get("list_data1"), xLabels, candles);
					StockChartPanel.drawVolumeBoard(this.chart, this.activity, (List) data.get("barDatas"),
							(ArrayList) data.get("xTxtLabels2"));
				} else
				{
					StockChartPanel.drawKLineBoard(this.chart, this.activity, new ArrayList(), new ArrayList());
					StockChartPanel.drawTrendBoard(this.chart, this.activity, new ArrayList(), new ArrayList(),
							new ArrayList());
					StockChartPanel.drawVolumeBoard(this.chart, this.activity, new ArrayList(), new ArrayList());
				}
				this.chart.markReady();
			} catch (Exception exception)
			{
				exception.printStackTrace();
			}
		}
	}

	final StockChartPanel chart;
}
