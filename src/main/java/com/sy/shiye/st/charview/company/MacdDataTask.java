/*
 * Turns a MACD response into DIF and DEA line points, one bar per date for the MACD histogram,
 * date labels and a y-range, computing them in doInBackground and drawing them through
 * StockChartPanel.drawMacd in onPostExecute. buildData keys index_series rows by trade_date and
 * walks owner.dataList, so the list position of each date is its x coordinate. It also rewrites
 * the owner's klineCache and volumeCache with the raw DIF and DEA strings per position, while the
 * bounds come from the index_extreme block.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class MacdDataTask extends AsyncTask {
	/**
	 * Panel that supplies dataList and whose klineCache, volumeCache and maCache are cleared here
	 * from the background thread.
	 */
	final StockChartPanel owner;
	private final BaseActivity activity;
	private final JSONObject response;

	MacdDataTask(StockChartPanel ownerPanel, JSONObject json, BaseActivity act) {
		this.owner = ownerPanel;
		this.response = json;
		this.activity = act;
	}

	protected final Object doInBackground(Object... params) {
		return buildData();
	}

	/**
	 * Runs on the UI thread. If the extreme block in buildData failed, every key is missing and
	 * drawMacd receives nulls. Any exception from drawing is printed and swallowed.
	 */
	protected final void onPostExecute(Object result) {
		HashMap resultMap = (HashMap) result;
		super.onPostExecute(resultMap);
		try {
			StockChartPanel.drawMacd(this.owner, activity, (List) ((HashMap) resultMap)
					.get("list_data1"), (List) ((HashMap) resultMap)
					.get("list_data2"), (List) ((HashMap) resultMap)
					.get("list_data3"), (ArrayList) ((HashMap) resultMap)
					.get("list_data4"), (Double) ((HashMap) resultMap)
					.get("max"), (Double) ((HashMap) resultMap).get("min"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private HashMap buildData() {
		JSONObject indexJson = JsonHelper.getJsonObject(this.response, "index");
		List seriesList = JsonListMapper.toMapList(new String[] { "dea",
				"trade_date", "diff", "macd" }, new String[] { "dea",
				"trade_date", "diff", "macd" }, JsonHelper
				.getJsonArray(indexJson, "index_series"));
		// Date-to-values index used by the loop below; a repeated trade_date keeps its last row.
		HashMap valuesByDate = new HashMap();
		Iterator iterator = ((List) seriesList).iterator();
		while (iterator.hasNext()) {
			HashMap item = (HashMap) iterator.next();
			HashMap values = new HashMap();
			values.put("dea", (String) item.get("dea"));
			values.put("diff", (String) item.get("diff"));
			values.put("macd", (String) item.get("macd"));
			valuesByDate.put((String) item.get("trade_date"),
					values);
		}
		ArrayList labels = new ArrayList();
		List diffPoints = new ArrayList();
		List deaPoints = new ArrayList();
		List macdBars = new ArrayList();
		// Unlike the Bollinger task, these caches are cleared even when dataList is null or empty;
		// maCache is cleared but not refilled here.
		this.owner.klineCache.clear();
		this.owner.volumeCache.clear();
		this.owner.maCache.clear();
		if ((this.owner.dataList != null)
				&& (this.owner.dataList.size() > 0)) {
			// Labels at positions 1, 15, 30, 45 and 60 as far as dataList reaches; 20 dates give
			// labels at 1 and 15 only.
			if (this.owner.dataList.size() >= 2) {
				labels.add(new DataTxtLabel(1.0F, (String) this.owner.dataList
						.get(1)));
			}
			if (this.owner.dataList.size() >= 16) {
				labels.add(new DataTxtLabel(15.0F,
						(String) this.owner.dataList.get(15)));
			}
			if (this.owner.dataList.size() >= 31) {
				labels.add(new DataTxtLabel(30.0F,
						(String) this.owner.dataList.get(30)));
			}
			if (this.owner.dataList.size() >= 46) {
				labels.add(new DataTxtLabel(45.0F,
						(String) this.owner.dataList.get(45)));
			}
			if (this.owner.dataList.size() >= 61) {
				labels.add(new DataTxtLabel(60.0F,
						(String) this.owner.dataList.get(60)));
			}
			int i = 0;
			// Dates missing from the series get no points and no bar; a present date with an empty
			// dea or diff skips only that line.
			while (i < this.owner.dataList.size()) {
				HashMap dayValues = (HashMap) valuesByDate
						.get(this.owner.dataList.get(i));
				if (dayValues != null) {
					String dea = (String) dayValues.get("dea");
					String diff = (String) dayValues.get("diff");
					String macd = (String) dayValues.get("macd");
					// DEA strings are cached in volumeCache and DIF strings in klineCache, keyed
					// by position.
					if (!CommonUtils.isEmpty(dea)) {
						deaPoints.add(new DataPoint("", i, Float.parseFloat(dea),
								2));
						this.owner.volumeCache.put(i, dea);
					}
					if (!CommonUtils.isEmpty(diff)) {
						diffPoints.add(new DataPoint("", i, Float.parseFloat(diff),
								2));
						this.owner.klineCache.put(i, diff);
					}
					// Each histogram entry is a one-element DataBar array. A bar is added for
					// every matched date, and an empty macd becomes 0.0 and is drawn with the
					// non-negative colour.
					DataBar[] bars = new DataBar[1];
					double macdValue;
					if (!CommonUtils.isEmpty(macd)) {
						macdValue = Double.parseDouble(macd);
					} else {
						macdValue = 0.0D;
					}
					// non-negative and negative MACD bars use different colours
					if (macdValue >= 0.0D) {
						bars[0] = new DataBar(i, (float) macdValue, this.activity
								.getResources().getColor(2131427816),
								DecimalRounding.toOneDecimalString(macdValue));
					} else {
						bars[0] = new DataBar(i, (float) macdValue, this.activity
								.getResources().getColor(2131427817),
								DecimalRounding.toOneDecimalString(macdValue));
					}
					macdBars.add(bars);
				}
				++i;
			}
		}
		HashMap result = new HashMap();
		try {
			// Every index_value is parsed before any key is put, so one value that does not parse
			// leaves no partial result.
			JSONObject extremeJson = JsonHelper.getJsonObject(
					indexJson, "index_extreme");
			JSONObject deaJson = JsonHelper.getJsonObject(
					extremeJson, "dea");
			JSONObject deaMax = JsonHelper.getJsonObject(
					deaJson, "max_value");
			JSONObject deaMin = JsonHelper.getJsonObject(
					deaJson, "min_value");
			String deaMaxValue = JsonHelper.getStringOrEmpty(
					deaMax, "index_value");
			String deaMinValue = JsonHelper.getStringOrEmpty(
					deaMin, "index_value");
			JSONObject diffJson = JsonHelper.getJsonObject(
					extremeJson, "diff");
			JSONObject diffMax = JsonHelper.getJsonObject(
					diffJson, "max_value");
			JSONObject diffMin = JsonHelper.getJsonObject(
					diffJson, "min_value");
			String diffMaxValue = JsonHelper.getStringOrEmpty(
					diffMax, "index_value");
			String diffMinValue = JsonHelper.getStringOrEmpty(
					diffMin, "index_value");
			JSONObject macdJson = JsonHelper.getJsonObject(
					extremeJson, "macd");
			JSONObject macdMax = JsonHelper.getJsonObject(
					macdJson, "max_value");
			JSONObject macdMin = JsonHelper.getJsonObject(
					macdJson, "min_value");
			String macdMaxValue = JsonHelper.getStringOrEmpty(
					macdMax, "index_value");
			String macdMinValue = JsonHelper.getStringOrEmpty(
					macdMin, "index_value");
			// Largest of the three maxima: with dea 1.2, diff 0.8 and macd 1.5, dea is taken first
			// and macd then replaces it, giving 1.5.
			double maxValue;
			if (Double.parseDouble(deaMaxValue) > Double.parseDouble(diffMaxValue)) {
				maxValue = Double.parseDouble(deaMaxValue);
				if (maxValue < Double.parseDouble(macdMaxValue)) {
					maxValue = Double.parseDouble(macdMaxValue);
				}
			} else {
				maxValue = Double.parseDouble(diffMaxValue);
				if (maxValue < Double.parseDouble(macdMaxValue)) {
					maxValue = Double.parseDouble(macdMaxValue);
				}
			}
			// Smallest of the three minima, each passed through
			// DecimalRounding.toTwoDecimalFloatFromString first: with dea -0.5, diff -0.9 and macd
			// -1.3, diff is taken and macd then undercuts it, giving -1.3.
			double minValue;
			if (DecimalRounding.toTwoDecimalFloatFromString(deaMinValue) > DecimalRounding
					.toTwoDecimalFloatFromString(diffMinValue)) {
				minValue = DecimalRounding.toTwoDecimalFloatFromString(diffMinValue);
				if (minValue > DecimalRounding.toTwoDecimalFloatFromString(macdMinValue)) {
					minValue = DecimalRounding.toTwoDecimalFloatFromString(macdMinValue);
				}
			} else {
				minValue = DecimalRounding.toTwoDecimalFloatFromString(deaMinValue);
				if (minValue > DecimalRounding.toTwoDecimalFloatFromString(macdMinValue)) {
					minValue = DecimalRounding.toTwoDecimalFloatFromString(macdMinValue);
				}
			}
			result.put("max", Double.valueOf(maxValue));
			result.put("min", Double.valueOf(minValue));
			// The key order matches drawMacd's arguments: list_data1 is DIF, list_data2 is
			// DEA, list_data3 is the bars and list_data4 is the labels.
			result.put("list_data1", diffPoints);
			result.put("list_data2", deaPoints);
			result.put("list_data3", macdBars);
			result.put("list_data4", labels);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
