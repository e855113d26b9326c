/*
 * Builds the three Bollinger lines (up, mid, down), their x-axis date labels and a shared y-range
 * off the UI thread, then hands them to StockChartPanel2.drawBollChart on the UI thread. buildData
 * indexes the response's index_series rows by trade_date and walks owner.quoteList in order, so
 * each list position becomes an x coordinate and dates missing from the series leave gaps. Along
 * the way it refills the owner's dataCache1–3 with the raw strings per position. The y-range comes
 * from the index_extreme block rather than from the plotted points.
 */
package com.sy.shiye.st.charview.company;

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

final class BollDataTask2 extends AsyncTask {
	/**
	 * Panel whose quoteList is read and whose dataCache1–3 are rewritten from the background
	 * thread during buildData.
	 */
	final StockChartPanel2 owner;
	/**
	 * Response object; its index member carries both index_series and index_extreme.
	 */
	private final JSONObject response;
	private final BaseActivity activity;

	BollDataTask2(StockChartPanel2 ownerPanel, JSONObject json, BaseActivity act) {
		this.owner = ownerPanel;
		this.response = json;
		this.activity = act;
	}

	protected final Object doInBackground(Object... params) {
		return buildData();
	}

	/**
	 * Runs on the UI thread with the map from buildData. If the extreme block failed, none of the
	 * keys exist, so drawBollChart receives null lists and bounds; anything it throws is printed
	 * and dropped.
	 */
	protected final void onPostExecute(Object result) {
		HashMap resultMap = (HashMap) result;
		super.onPostExecute(resultMap);
		try {
			StockChartPanel2.drawBollChart(this.owner, activity, (List) ((HashMap) resultMap).get("list_data1"),
					(List) ((HashMap) resultMap).get("list_data2"), (List) ((HashMap) resultMap)
							.get("list_data3"), (ArrayList) ((HashMap) resultMap).get("list_data4"),
					(Double) ((HashMap) resultMap).get("max"), (Double) ((HashMap) resultMap).get("min"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	private HashMap buildData() {
		JSONObject jsonIndex = JsonHelper.getJsonObject(response, "index");
		List list_data = JsonListMapper.toMapList(new String[] { "mid", "trade_date", "down", "up" },
				new String[] { "mid", "trade_date", "down", "up" }, JsonHelper.getJsonArray(jsonIndex,
						"index_series"));
		// Maps each trade_date to its up/mid/down strings so the loop below can look them up by
		// the dates in quoteList; a repeated date keeps only its last row.
		HashMap bollPool = new HashMap();
		for (HashMap m : (List<HashMap>) list_data) {
			HashMap bollGroup = new HashMap();
			bollGroup.put("down", (String) m.get("down"));
			bollGroup.put("up", (String) m.get("up"));
			bollGroup.put("mid", (String) m.get("mid"));
			bollPool.put((String) m.get("trade_date"), bollGroup);
		}
		// fisrt holds the up line, second the mid line and third the down line, matching
		// list_data1–3 below.
		ArrayList<DataTxtLabel> txtMapping = new ArrayList<DataTxtLabel>();
		List<DataPoint> second = new ArrayList<DataPoint>();
		List<DataPoint> third = new ArrayList<DataPoint>();
		List<DataPoint> fisrt = new ArrayList<DataPoint>();
		// The caches are cleared only when there are dates to plot; with a null or empty quoteList
		// they keep their previous contents and all lists stay empty.
		if (this.owner.quoteList != null && this.owner.quoteList.size() > 0) {
			this.owner.dataCache1.clear();
			this.owner.dataCache2.clear();
			this.owner.dataCache3.clear();
			// Axis labels sit at positions 1, 15, 30, 45 and 60 when the list reaches that far;
			// for example 40 dates yield labels at 1, 15 and 30 only.
			if (this.owner.quoteList.size() >= 2) {
				txtMapping.add(new DataTxtLabel(1.0F, (String) this.owner.quoteList.get(1)));
			}
			if (this.owner.quoteList.size() >= 16) {
				txtMapping.add(new DataTxtLabel(15.0F, (String) this.owner.quoteList.get(15)));
			}
			if (this.owner.quoteList.size() >= 31) {
				txtMapping.add(new DataTxtLabel(30.0F, (String) this.owner.quoteList.get(30)));
			}
			if (this.owner.quoteList.size() >= 46) {
				txtMapping.add(new DataTxtLabel(45.0F, (String) this.owner.quoteList.get(45)));
			}
			if (this.owner.quoteList.size() >= 61) {
				txtMapping.add(new DataTxtLabel(60.0F, (String) this.owner.quoteList.get(60)));
			}
			int i = 0;
			// Position i is the x value. With quoteList [d0, d1, d2] and series rows for d0 and d2
			// only, points are added at x = 0 and x = 2 and nothing at x = 1; an empty string for
			// one line skips only that line's point and cache entry.
			while (i < this.owner.quoteList.size()) {
				HashMap dayValues = (HashMap) bollPool.get(this.owner.quoteList.get(i));
				if (dayValues != null) {
					String down = (String) dayValues.get("down");
					String up = (String) dayValues.get("up");
					String mid = (String) dayValues.get("mid");
					if (!CommonUtils.isEmpty(up)) {
						fisrt.add(new DataPoint("", i, Float.parseFloat(up), 2));
						this.owner.dataCache1.put(i, up);
					}
					if (!CommonUtils.isEmpty(mid)) {
						second.add(new DataPoint("", i, Float.parseFloat(mid), 2));
						this.owner.dataCache2.put(i, mid);
					}
					if (!CommonUtils.isEmpty(down)) {
						third.add(new DataPoint("", i, Float.parseFloat(down), 2));
						this.owner.dataCache3.put(i, down);
					}
				}
				++i;
			}
		}
		HashMap result = new HashMap();
		try {
			// Each index_extreme entry gives max_value and min_value objects whose index_value
			// string is parsed; if any of them does not parse, the catch below leaves the result
			// map empty.
			JSONObject extremeJson = JsonHelper.getJsonObject(jsonIndex, "index_extreme");
			JSONObject midJson = JsonHelper.getJsonObject(extremeJson, "mid");
			JSONObject midMax = JsonHelper.getJsonObject(midJson, "max_value");
			JSONObject midMin = JsonHelper.getJsonObject(midJson, "min_value");
			String midMaxValue = JsonHelper.getStringOrEmpty(midMax, "index_value");
			String midMinValue = JsonHelper.getStringOrEmpty(midMin, "index_value");
			JSONObject downJson = JsonHelper.getJsonObject(extremeJson, "down");
			JSONObject downMax = JsonHelper.getJsonObject(downJson, "max_value");
			JSONObject downMin = JsonHelper.getJsonObject(downJson, "min_value");
			String downMaxValue = JsonHelper.getStringOrEmpty(downMax, "index_value");
			String downMinValue = JsonHelper.getStringOrEmpty(downMin, "index_value");
			JSONObject upJson = JsonHelper.getJsonObject(extremeJson, "up");
			JSONObject upMax = JsonHelper.getJsonObject(upJson, "max_value");
			JSONObject upMin = JsonHelper.getJsonObject(upJson, "min_value");
			String upMaxValue = JsonHelper.getStringOrEmpty(upMax, "index_value");
			String upMinValue = JsonHelper.getStringOrEmpty(upMin, "index_value");
			// Largest of the three maxima, parsed as doubles: with mid 12.5, down 10.1 and up
			// 14.2, mid wins the first test and up then replaces it, giving 14.2.
			double maxValue;
			if (Double.parseDouble(midMaxValue) > Double.parseDouble(downMaxValue)) {
				maxValue = Double.parseDouble(midMaxValue);
				if (maxValue < Double.parseDouble(upMaxValue)) {
					maxValue = Double.parseDouble(upMaxValue);
				}
			} else {
				maxValue = Double.parseDouble(downMaxValue);
				if (maxValue < Double.parseDouble(upMaxValue)) {
					maxValue = Double.parseDouble(upMaxValue);
				}
			}
			// Smallest of the three minima, each passed through
			// DecimalRounding.toTwoDecimalFloatFromString while the maxima are not: with mid 9.0,
			// down 8.5 and up 10.0, down is taken and up does not undercut it, giving 8.5.
			double minValue;
			if (DecimalRounding.toTwoDecimalFloatFromString(midMinValue) > DecimalRounding
					.toTwoDecimalFloatFromString(downMinValue)) {
				minValue = DecimalRounding.toTwoDecimalFloatFromString(downMinValue);
				if (minValue > DecimalRounding.toTwoDecimalFloatFromString(upMinValue)) {
					minValue = DecimalRounding.toTwoDecimalFloatFromString(upMinValue);
				}
			} else {
				minValue = DecimalRounding.toTwoDecimalFloatFromString(midMinValue);
				if (minValue > DecimalRounding.toTwoDecimalFloatFromString(upMinValue)) {
					minValue = DecimalRounding.toTwoDecimalFloatFromString(upMinValue);
				}
			}
			// Keys are written only after both bounds are computed, so the map is either complete
			// or empty.
			result.put("max", Double.valueOf(maxValue));
			result.put("min", Double.valueOf(minValue));
			result.put("list_data1", fisrt);
			result.put("list_data2", second);
			result.put("list_data3", third);
			result.put("list_data4", txtMapping);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
