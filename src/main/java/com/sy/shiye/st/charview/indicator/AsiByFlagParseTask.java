/*
 * Runs BollByFlagParseTask.parseSeries with the single key "wr" off the UI thread, then draws the
 * WR board on the UI thread from the resulting point list and x labels.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Builds the WR line against the dates in chart.entries and draws the WR board.
 */
final class AsiByFlagParseTask extends AsyncTask
{
	final StockChartPanel chart;
	private final JSONObject json;
	private final BaseActivity activity;

	AsiByFlagParseTask(StockChartPanel stockChartPanel_, JSONObject json, BaseActivity activity)
	{
		this.chart = stockChartPanel_;
		this.json = json;
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params)
	{
		// With only the keys wr and trade_date, list_data2 stays empty, and a scale of 1 keeps the
		// values as sent.
		return BollByFlagParseTask.parseSeries(this.chart, this.json, new String[] { "wr", "trade_date" }, 1.0F);
	}

	protected final void onPostExecute(Object result)
	{
		HashMap map = (HashMap) result;
		super.onPostExecute(map);
		// Any drawing failure, including a null result map, is only logged.
		try
		{
			StockChartPanel.drawWrBoard(this.chart, this.activity, (List) map.get("list_data1"), (ArrayList) map.get("list_data3"));
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
}
