/*
 * Builds the KDJ indicator board from a JSON reply. doInBackground joins the j, k and d series to
 * the panel's date entries, fills three per-position maps on the panel and works out one shared
 * value range. onPostExecute then hands the lists and range to StockChartPanel.drawKdjBoard on the
 * UI thread. The panel's entries must already be filled, because each point's x is its position in
 * that list. Dates without a series row add no points.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.AsyncTask;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class IndexLoadTask extends AsyncTask
{
	private final JSONObject json;
	private final BaseActivity activity;

	IndexLoadTask(StockChartPanel stockChartPanel_, JSONObject json, BaseActivity activity)
	{
		this.chart = stockChartPanel_;
		this.json = json;
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params)
	{
		return this.loadIndexData();
	}

	protected final void onPostExecute(Object result)
	{
		// This runs on the UI thread, and the casts expect the keys set in loadIndexData. Any
		// exception while drawing is printed rather than thrown.
		HashMap map = (HashMap) result;
		super.onPostExecute(map);

		try
		{
			StockChartPanel.drawKdjBoard(this.chart, this.activity, (List) map.get("list_data1"),
					(List) map.get("list_data2"), (List) map.get("list_data3"),
					(ArrayList) map.get("list_data4"), (Double) map.get("max"),
					(Double) map.get("min"));
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	private HashMap loadIndexData()
	{
		
		// Rows are indexed by trade_date so each entry date can be looked up directly. A repeated
		// date keeps its last row.
		final JSONObject index = JsonHelper.getJsonObject(this.json, "index");
		final List series = JsonListMapper.toMapList(new String[] { "j" ,"k","d","trade_date" },
				new String[] { "j" ,"k","d","trade_date"}, JsonHelper.getJsonArray(index,
						"index_series"));
		// j/k/d values keyed by trade date
	    final HashMap byDate = new HashMap();
		for (HashMap row :(List<HashMap>) series) {
			HashMap mapList2 = new HashMap();
			mapList2.put("j", row.get("j"));
			mapList2.put("k", row.get("k"));
			mapList2.put("d", row.get("d"));
			byDate.put(row.get("trade_date"), mapList2);
		}
		final ArrayList indicators = new ArrayList();
		final List list5Data = new ArrayList();
		final List list2Data = new ArrayList();
		final List list3Data = new ArrayList();
		
		// Axis labels go at entry positions 1, 15, 30, 45 and 60 while the list is long enough.
		// For example, 20 entries give labels at 1 and 15 only.
		if (this.chart.entries!=null && this.chart.entries.size()>0) {
			if (this.chart.entries.size()>=2) {
				indicators.add(new DataTxtLabel((float) 1, (String)this.chart.entries.get(1)));
			}
			if (this.chart.entries.size()>=16) {
				indicators.add(new DataTxtLabel((float) 15, (String)this.chart.entries.get(15)));
			}
			if (this.chart.entries.size()>=31) {
				indicators.add(new DataTxtLabel((float) 30, (String)this.chart.entries.get(30)));
			}
			if (this.chart.entries.size()>=46) {
				indicators.add(new DataTxtLabel((float) 45, (String)this.chart.entries.get(45)));
			}
			if (this.chart.entries.size()>=61) {
				indicators.add(new DataTxtLabel((float) 60, (String)this.chart.entries.get(60)));
			}

			// The three maps are cleared and refilled only when entries is non-empty.
			// VolumeLoadTask clears the same maps without refilling them, so a volume load whose
			// background step runs after this one leaves them empty.
			this.chart.klineDataMap.clear();
			this.chart.minuteDataMap.clear();
			this.chart.weekDataMap.clear();
			// x is the entry's 0-based position i. k goes to list_data1 and klineDataMap, d to
			// list_data2 and minuteDataMap, and j to list_data3 and weekDataMap, each keyed by i
			// with the raw string. An empty value skips only that series for that date.
			for(int i=0;i<this.chart.entries.size();i++){
			HashMap mapList2 = (HashMap) byDate.get(this.chart.entries.get(i));
				 if (mapList2!=null) {
				String kvalue=(String)mapList2.get("k");
				String vvalue= (String)mapList2.get("d");
				String nvalue= (String)mapList2.get("j");
				if (!CommonUtils.isEmpty(kvalue)) {
					 list5Data.add(new DataPoint("", i,Float.parseFloat(kvalue), 2));
					 this.chart.klineDataMap.put(i, kvalue);
				}
				if (!CommonUtils.isEmpty(vvalue)) {
					 list2Data.add(new DataPoint("", i,Float.parseFloat(vvalue), 2));
					 this.chart.minuteDataMap.put(i, vvalue);
				}
				if (!CommonUtils.isEmpty(nvalue)) {
					  list3Data.add(new DataPoint("", i,Float.parseFloat(nvalue), 2));
					  this.chart.weekDataMap.put(i, nvalue);
				}
				 }
			}
		}
		final HashMap response = new HashMap();
		try
		{
								
			// Every lookup and parse shares one try. If any extreme is missing or not a number,
			// the exception is printed and the returned map is empty, so each get in onPostExecute
			// yields null.
			final JSONObject extreme = JsonHelper.getJsonObject(index,
					"index_extreme");

	
			JSONObject currentObject = JsonHelper.getJsonObject(extreme, "d");
			currentObject = JsonHelper.getJsonObject(currentObject,
					"max_value");
			String max_d = JsonHelper.getStringOrEmpty(currentObject,
					"index_value");

			currentObject = JsonHelper.getJsonObject(extreme, "d");
			currentObject = JsonHelper.getJsonObject(currentObject,
					"min_value");
			String min_d = JsonHelper.getStringOrEmpty(currentObject,
					"index_value");

			currentObject = JsonHelper.getJsonObject(extreme, "j");
			currentObject = JsonHelper.getJsonObject(currentObject,
					"max_value");
			String max_j = JsonHelper.getStringOrEmpty(currentObject,
					"index_value");

			currentObject = JsonHelper.getJsonObject(extreme, "j");
			currentObject = JsonHelper.getJsonObject(currentObject,
					"min_value");
			String min_j = JsonHelper.getStringOrEmpty(currentObject,
					"index_value");
			
			currentObject = JsonHelper.getJsonObject(extreme, "k");
			currentObject = JsonHelper.getJsonObject(currentObject,
					"max_value");
			String max_k = JsonHelper.getStringOrEmpty(currentObject,
					"index_value");

			currentObject = JsonHelper.getJsonObject(extreme, "k");
			currentObject = JsonHelper.getJsonObject(currentObject,
					"min_value");
			String min_k = JsonHelper.getStringOrEmpty(currentObject,
					"index_value");
			double maxValue;
			double minValue;
			// largest of the d/j/k maxima
			if (Double.parseDouble(max_d)>Double.parseDouble(max_j)) {
				maxValue = Double.parseDouble(max_d);
				if(maxValue < Double.parseDouble(max_k)) {
					 maxValue = Double.parseDouble(max_k);
				}
			} else {
				// For example, max_d 80, max_j 95 and max_k 70 reach this branch with 95, and 70
				// does not replace it.
				maxValue = Double.parseDouble(max_j);
				if(maxValue < Double.parseDouble(max_k)) {
					 maxValue = Double.parseDouble(max_k);
				}
			}

			// smallest of the d/j/k minima
			if (DecimalRounding.toTwoDecimalFloatFromString(min_d)>DecimalRounding.toTwoDecimalFloatFromString(min_j)) {
				// Maxima are parsed as plain doubles, but minima go through
				// DecimalRounding.toTwoDecimalFloatFromString. For example, min_d 20, min_j -5 and
				// min_k 10 take this branch and give -5, which 10 does not lower.
				minValue = DecimalRounding.toTwoDecimalFloatFromString(min_j);
				if(minValue>DecimalRounding.toTwoDecimalFloatFromString(min_k)) {
					minValue = DecimalRounding.toTwoDecimalFloatFromString(min_k);
				}
			} else {
				minValue = DecimalRounding.toTwoDecimalFloatFromString(min_d);
				if(minValue>DecimalRounding.toTwoDecimalFloatFromString(min_k)) {
					minValue = DecimalRounding.toTwoDecimalFloatFromString(min_k);
				}
			}
			
			// One max and one min cover all three series together.
			response.put("max", maxValue);
			response.put("min", minValue);
			
			response.put("list_data1", list5Data);
			response.put("list_data2", list2Data);
			response.put("list_data3", list3Data);
			response.put("list_data4", indicators);
			
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}

		return response;
	}

	final StockChartPanel chart;
}
