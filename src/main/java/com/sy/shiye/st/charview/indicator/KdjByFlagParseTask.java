/*
 * Parses the BIAS series off the main thread and draws it on the main thread. doInBackground hands
 * the JSON to BollByFlagParseTask.parseSeries with the "bias" and "trade_date" keys and a scale of
 * 100. onPostExecute unpacks the resulting HashMap into two lists and the max and min bounds for
 * StockChartPanel.drawBiasBoard.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Builds the BIAS line, in percent, against the dates in chart.entries and draws the BIAS board.
 */
final class KdjByFlagParseTask extends AsyncTask
{
	final StockChartPanel chart;
	private final JSONObject json;
	private final BaseActivity activity;

	KdjByFlagParseTask(StockChartPanel stockChartPanel_, JSONObject json, BaseActivity activity)
	{
		this.chart = stockChartPanel_;
		this.json = json;
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params)
	{
		return BollByFlagParseTask.parseSeries(this.chart, this.json, new String[] { "bias", "trade_date" }, 100.0F);
	}

	protected final void onPostExecute(Object result)
	{
		HashMap map = (HashMap) result;
		super.onPostExecute(map);
		// A null result, a missing key or a null max or min throws inside this try. The exception
		// is only printed, and the board is then not drawn.
		try
		{
			StockChartPanel.drawBiasBoard(this.chart, this.activity, (List) map.get("list_data1"), (ArrayList) map.get("list_data3"),
					((Double) map.get("max")).doubleValue(), ((Double) map.get("min")).doubleValue());
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
}
