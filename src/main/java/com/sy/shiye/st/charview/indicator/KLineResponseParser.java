/*
 * Gunzips the string at data.data into the panel's timeJson and returns the reply map without its
 * data entry. On any failure timeJson keeps its old value, but data is still removed.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class KLineResponseParser implements MapTransformer
{

	KLineResponseParser(StockChartPanel stockChartPanel_)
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
