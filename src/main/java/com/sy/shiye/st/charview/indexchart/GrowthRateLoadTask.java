/*
 * Parses a JSON string in the background into two percentage series for a RateChartPanel and shows
 * them when done. The panel's chartType picks the source array: 3 reads gdpAndIncomeRateList and
 * any other value reads gdpAndFixedRateList. parseData also writes maxValue, minValue, source,
 * dates and dataCount on the panel. onPostExecute draws through RateChartPanel.showChart and sets
 * the title from source. A null result, from malformed JSON or an empty array, skips the drawing.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class GrowthRateLoadTask extends AsyncTask {

	GrowthRateLoadTask(RateChartPanel ratechartpanel, BaseActivity baseactivity) {
		panel = ratechartpanel;
		activity = baseactivity;
	}

	/**
	 * Only args[0], the JSON text, is used.
	 */
	@Override
	protected final Object doInBackground(Object aobj[]) {
		return parseData((String[]) aobj);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List list = (List) result;
		super.onPostExecute(list);
		if (list != null) {
			// showChart reads list.get(0) as the first series and list.get(1) as the second.
			RateChartPanel.showChart(panel, list, activity);

			TextView textview = (TextView) panel.rootView
					.findViewById(R.id.gdpChartTitle);
			textview.setText(panel.source);
			// Night mode 1 recolours the title; other values keep the layout default.
			if (panel.nightMode == 1)
				textview.setTextColor(activity.getResources().getColor(
						R.color.night_maintextcolor));
		}
	}

	private List parseData(String... args) {

		try {
			JSONObject jsonobject = new JSONObject(args[0]);
			try {

				// Parse failures here are only logged. The first failing line skips the rest of
				// this block, so a bad maxvalue also leaves minValue and source unset.
				panel.maxValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonobject, "maxvalue"));
				panel.minValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonobject, "minvalue"));
				panel.source = JsonHelper.getStringOrEmpty(jsonobject,
						"source");
			} catch (Exception e) {
				e.printStackTrace();
			}

			List list;
			// chartType must already be set, which the RateChartPanel constructor does before
			// starting this task. Both branches map yoyGrowth, rate and reportTime by position,
			// with reportTime read back as fdTime.
			if (panel.chartType == 3) {
				list = JsonListMapper.toMapList(new String[] { "yoyGrowth",
						"rate", "reportTime" }, new String[] { "yoyGrowth",
						"rate", "fdTime" }, JsonHelper.getJsonArray(jsonobject,
						"gdpAndIncomeRateList"));
			} else {
				list = JsonListMapper.toMapList(new String[] { "yoyGrowth",
						"rate", "reportTime" }, new String[] { "yoyGrowth",
						"rate", "fdTime" }, JsonHelper.getJsonArray(jsonobject,
						"gdpAndFixedRateList"));
			}

			// A missing or empty array returns null and nothing is drawn.
			if (list == null || list.size() == 0)
				return null;
			panel.dates = new ArrayList();
			panel.dataCount = list.size();
			List xdata = new ArrayList();
			List data0 = new ArrayList();
			List secondData = new ArrayList();
			for (int i = 0; i < list.size(); i++) {
				HashMap hashmap = (HashMap) list.get(i);
				// One quarter label is added per row, which keeps dates aligned with the point
				// indexes; the 0.5 matches the x offset of the points.
				panel.dates.add(ChartUtils.makeOddQuarterLabel(
						(String) hashmap.get("fdTime"), i, 0.5D));
				// An empty yoyGrowth or rate value plots as 0, so both series keep one point per
				// row.
				double d1 = 0.0D;
				if (!CommonUtils.isEmpty((String) hashmap.get("yoyGrowth")))
					d1 = Double.parseDouble((String) hashmap.get("yoyGrowth"));

				double d2 = 0.0D;
				if (!CommonUtils.isEmpty((String) hashmap.get("rate")))
					d2 = Double.parseDouble((String) hashmap.get("rate"));

				// Both branches label each point with its one-decimal value plus "%". For 8 rows
				// the x positions run 0.5, 1.5 and so on up to 7.5.
				if (i == 0 || i == -1 + list.size()) {
					data0.add(new DataPoint((new StringBuilder(String
							.valueOf(DecimalRounding.toOneDecimalString(d1))))
							.append("%").toString(), 0.5F + (float) i,
							(float) d1, 0));
					secondData.add(new DataPoint(
									(new StringBuilder(String
											.valueOf(DecimalRounding
													.toOneDecimalString(d2))))
											.append("%").toString(),
							0.5F + (float) i, (float) d2,0));
				} else {
					data0.add(new DataPoint(
									(new StringBuilder(String
											.valueOf(DecimalRounding
													.toOneDecimalString(d1))))
											.append("%").toString(),
							0.5F + (float) i, (float) d1, 0));
					secondData.add(new DataPoint(
									(new StringBuilder(String
											.valueOf(DecimalRounding
													.toOneDecimalString(d2))))
											.append("%").toString(),
							0.5F + (float) i, (float) d2,0));
				}
				// Index 0 of xdata is the yoyGrowth series and index 1 is the rate series, which
				// is the order showChart reads.
				xdata.add(data0);
				xdata.add(secondData);
			}
			return xdata;
		} catch (JSONException jsonexception) {
			// Malformed JSON is logged and null is returned.
			jsonexception.printStackTrace();
		}
		return null;


	}


	private final BaseActivity activity;
	/**
	 * Shared state: parseData writes its fields from the background thread and onPostExecute reads
	 * them on the UI thread.
	 */
	final RateChartPanel panel;

}
