/*
 * Gunzips the string at data.data into the panel's timeJson, the same field the K-line parser
 * writes, and returns the map without data. A failure leaves timeJson unchanged.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class IndexResponseParser implements MapTransformer
{

	IndexResponseParser(StockChartPanel stockChartPanel_)
	{
		this.chart = stockChartPanel_;
	}

	public final HashMap transform(HashMap result)
	{
		try
		{
			final String data = JsonHelper.getStringOrEmpty(
					(JSONObject) result.get("data"), "data");
			this.chart.timeJson = new JSONObject(ZipFileUtils.gunzip(data));
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}

		result.remove("data");
		return result;
	}

	final StockChartPanel chart;

}
