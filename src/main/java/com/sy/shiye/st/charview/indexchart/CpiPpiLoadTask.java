/*
 * Parses a JSON string on a background thread into two point series for a DualIndexView, storing
 * axis bounds, source text, x labels and point count on that owner as it goes. onPostExecute then
 * runs on the UI thread, passes the series to DualIndexView.populateCharts and shows the source
 * text, so the owner's fields are already set when the charts are built.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CpiPpiLoadTask extends AsyncTask {
	private final BaseActivity activity;
	final DualIndexView owner;

	CpiPpiLoadTask(DualIndexView dualIndexView, BaseActivity ctx) {
		this.owner = dualIndexView;
		activity = ctx;
	}

	@Override
	protected final Object doInBackground(Object... args) {
		// Only the first string passed to execute is parsed.
		return parseTradeData((String[]) args);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List list = (List) result;
		super.onPostExecute(list);
		// A null result, from an empty list or a JSON error, leaves the charts and the source text
		// untouched.
		if (list != null) {
			DualIndexView.populateCharts(owner, list, activity);
			TextView textView = (TextView) owner.rootView.findViewById(2131165342);
			textView.setText(owner.source);
			if (owner.style == 1) {
				textView.setTextColor(activity.getResources().getColor(2131427330));
			}
		}
	}

	private List parseTradeData(String... jsonArray) {
		try {
			JSONObject root = new JSONObject(jsonArray[0]);
			JSONArray jsonObject = null;
			try {
				// One try covers all three values, so if maxvalue fails to parse, minValue and
				// source are skipped too and keep their earlier values; the lists are still read.
				owner.maxValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(root, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(root, "minvalue"));
				owner.source = JsonHelper
						.getStringOrEmpty(root, "source");
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			List list = null;
			// indexType 1 reads cpi and ppi from priceAndTradeList, and any other type reads index
			// and value from importAndExportTradeList; both are then read by the names cpi, ppi
			// and fdTime in the loop below.
			if (owner.indexType == 1) {
				jsonObject = JsonHelper.getJsonArray(root,
						"priceAndTradeList");
				list = JsonListMapper.toMapList(
						new String[] { "cpi", "ppi", "reportTime" },
						new String[] { "cpi", "ppi", "fdTime" },
						jsonObject);
			} else {
				jsonObject = JsonHelper.getJsonArray(root,
						"importAndExportTradeList");
				list = JsonListMapper.toMapList(new String[] {"index", "value", "reportTime" }, 
												new String[] {"cpi",   "ppi",   "fdTime"     }, 
												jsonObject);
			}
			if ((list == null) || (list.size() == 0)){
				return null;
			}
			owner.dataPoints = new ArrayList();
			owner.pointCount = list.size();
			List result = new ArrayList();
			List pointList1 = new ArrayList();
			List pointList2 = new ArrayList();

			for (int i = 0; i < list.size(); i++) {
				HashMap map = (HashMap) list.get(i);
				String time = (String) map.get("fdTime");
				owner.dataPoints.add(ChartUtils.makeSampledYearMonthLabel(
						time, i, 0.5, list.size()));
				// An empty value is plotted as 0.
				double v1 = CommonUtils.isEmpty((String) map.get("cpi")) ? 0.0D
						: Double.parseDouble((String) map.get("cpi"));
				double v2 = CommonUtils.isEmpty((String) map.get("ppi")) ? 0.0D
						: Double.parseDouble((String) map.get("ppi"));
				// Only the last point carries a label: its value from
				// DecimalRounding.toOneDecimalString plus a percent sign. With a single point,
				// type 1 labels it, while the other types take the i == 0 branch first and leave
				// it blank.
				if (owner.indexType == 1) {
					if (i == list.size() - 1) {
						// Points sit at category centres i + 0.5, so the third point is at x 2.5.
						pointList1.add(new DataPoint(DecimalRounding
								.toOneDecimalString(v1) + "%", (float) (i + 0.5),
								(float) v1, 0));
						pointList2.add(new DataPoint(DecimalRounding
								.toOneDecimalString(v2) + "%", (float) (i + 0.5),
								(float) v2, 0));
					} else {
						pointList1.add(new DataPoint("", (float) (i + 0.5),
								(float) v1, 0));
						pointList2.add(new DataPoint("", (float) (i + 0.5),
								(float) v2, 0));
					}
				} else {
					if (i == 0) {
						pointList1.add(new DataPoint("", (float) (i + 0.5),
								(float) v1, 0));
						pointList2.add(new DataPoint("", (float) (i + 0.5),
								(float) v2, 0));
					} else if (i == list.size() - 1) {
						pointList1.add(new DataPoint(DecimalRounding
								.toOneDecimalString(v1) + "%", (float) (i + 0.5),
								(float) v1, 0));
						pointList2.add(new DataPoint(DecimalRounding
								.toOneDecimalString(v2) + "%", (float) (i + 0.5),
								(float) v2, 0));
					} else {
						pointList1.add(new DataPoint("", (float) (i + 0.5),
								(float) v1, 0));
						pointList2.add(new DataPoint("", (float) (i + 0.5),
								(float) v2, 0));
					}
				}
				result.add(pointList1);
				result.add(pointList2);
			}
			return result;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
