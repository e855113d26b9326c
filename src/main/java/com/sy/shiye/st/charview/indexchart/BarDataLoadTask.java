/*
 * Parses a JSON string on a background thread into one single-bar array per point, plus a matching
 * line series and labels, then draws them through BarLinePanel on the UI thread. parseChartData
 * writes the axis bounds, unit, labels, point count and line data straight into the owning panel,
 * and onPostExecute uses them after the draw call. A null result, which comes from a JSON or
 * number parse failure, skips the draw and the handler message.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class BarDataLoadTask extends AsyncTask {
	private final BaseActivity activity;
	private final Handler handler;
	final BarLinePanel owner;

	BarDataLoadTask(BarLinePanel barPanel, BaseActivity hostActivity, Handler msgHandler) {
		super();
		owner = barPanel;
		activity = hostActivity;
		handler = msgHandler;
	}

	@Override
	protected final Object doInBackground(Object... arguments) {
		return parseChartData((String[])arguments);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List payload = (List)result;
		super.onPostExecute(payload);
		// Null only when parsing failed. An empty list, returned when the JSON has no series,
		// still reaches drawChart and still sends message 0 to the handler.
		if (payload != null) {
			BarLinePanel.drawChart(owner, payload, activity);
			handler.sendEmptyMessage(0);
			// The view found by this id gets the unit read from the JSON. In night mode 1 its text
			// colour changes as well.
			TextView titleView = (TextView)owner.rootView.findViewById(2131165342);
			titleView.setText(owner.unit);
			if (owner.nightMode == 1)
				titleView.setTextColor(activity.getResources().getColor(2131427330));
		}
	}

	private List parseChartData(String... jsonArgs) {
		List barList = null;
		try {
			Object json_content = new JSONObject(jsonArgs[0]);
			try {
				// Type 3 reads the plain bounds into maxValue and minValue and the ratio bounds
				// into the secondary pair, and other types swap the two pairs. If one read fails,
				// the catch below logs it. Fields read before the failure keep their new values,
				// and later ones keep what they held.
				if (owner.type == 3) {
					owner.maxValue = Double.parseDouble(com.sy.shiye.st.util.JsonHelper.getStringOrEmpty((JSONObject)json_content, "maxvalue"));
					owner.minValue = Double.parseDouble(com.sy.shiye.st.util.JsonHelper.getStringOrEmpty((JSONObject)json_content, "minvalue"));
					owner.secondaryMax = Double.parseDouble(com.sy.shiye.st.util.JsonHelper.getStringOrEmpty((JSONObject)json_content, "maxratiovalue"));
					owner.secondaryMin = Double.parseDouble(com.sy.shiye.st.util.JsonHelper.getStringOrEmpty((JSONObject)json_content, "minratiovalue"));
				} else {
					owner.secondaryMax = Double.parseDouble(com.sy.shiye.st.util.JsonHelper.getStringOrEmpty((JSONObject)json_content, "maxvalue"));
					owner.secondaryMin = Double.parseDouble(com.sy.shiye.st.util.JsonHelper.getStringOrEmpty((JSONObject)json_content, "minvalue"));
					owner.maxValue = Double.parseDouble(com.sy.shiye.st.util.JsonHelper.getStringOrEmpty((JSONObject)json_content, "maxratiovalue"));
					owner.minValue = Double.parseDouble(com.sy.shiye.st.util.JsonHelper.getStringOrEmpty((JSONObject)json_content, "minratiovalue"));
				}
				owner.unit = com.sy.shiye.st.util.JsonHelper.getStringOrEmpty((JSONObject)json_content, "source");
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			List series = null;
			String finalModule;
			if (owner.type == 3)
				finalModule = "generatingList";
			else
				finalModule = "railwayYoYList";
			// The two types read different arrays, and they take the rate from different JSON keys
			// ("rate" or "yoyGrowth"). The loop below reads each map by the names in the second
			// key array.
			if (owner.type == 3)
				series = com.sy.shiye.st.util.JsonListMapper.toMapList(
						new String[] {"value", "rate", "reportTime"},
						new String[] {"value", "rate", "fdTime"},
						com.sy.shiye.st.util.JsonHelper.getJsonArray((JSONObject)json_content, finalModule));
			else
				series = com.sy.shiye.st.util.JsonListMapper.toMapList(
						new String[] {"value", "yoyGrowth", "reportTime"},
						new String[] {"value", "rate", "fdTime"},
						com.sy.shiye.st.util.JsonHelper.getJsonArray((JSONObject)json_content, finalModule));
			barList = new ArrayList();
			// An empty or absent series returns an empty list, not null, so labels, pointCount and
			// lineData keep their old values.
			if (series == null || series.size() == 0) return barList;
			owner.labels = new ArrayList();
			owner.pointCount = series.size();
			// Elements 0 and 1 replace the main axis bounds and element 3 divides every bar value.
			// With element 3 equal to 1000, a value of 2500 becomes a bar of 2.5.
			String verticalBounds[] = ChartUtils.splitAmountWithUnit(owner.maxValue, owner.minValue);
			double scaleFactor = Double.parseDouble(verticalBounds[3]);
			owner.maxValue = Double.parseDouble(verticalBounds[0]);
			owner.minValue = Double.parseDouble(verticalBounds[1]);
			owner.lineData = new ArrayList();
			for (int idx = 0; idx < series.size(); idx++) {
				DataBar currentBars[] = new DataBar[1];
				HashMap current = (HashMap)series.get(idx);
				// A missing or non-numeric "rate" or "value" ends the task with no result.
				double metric_Value = Double.parseDouble((String)current.get("rate"));
				// bar values are shown in the unit returned with the axis bounds
				double bar_Value = Double.parseDouble((String)current.get("value")) / scaleFactor;
				// Only the last point carries text: its line point gets the rounded rate plus "%",
				// and its bar gets the rounded scaled value. With three points only idx 2 is
				// labelled. With one point the idx 0 branch runs, so nothing is labelled. X
				// positions run from 1 to n.
				if (idx == 0) {
					owner.lineData.add(new DataPoint("", idx + 1, (float)metric_Value, 0));
					currentBars[0] = new DataBar(idx + 1, (float)bar_Value, ChartUtils.getSkinColorId(activity, "_onezl_bar1"), "");
				} else if (idx == series.size() - 1) {
					owner.lineData.add(
							new DataPoint((new StringBuilder(String.valueOf(DecimalRounding.toOneDecimalString(metric_Value)))).append("%").toString(), idx + 1, (float)metric_Value, 0));
					currentBars[0] = new DataBar(idx + 1, (float)bar_Value, ChartUtils.getSkinColorId(activity, "_onezl_bar1"), DecimalRounding.toOneDecimalString(bar_Value));
				} else {
					owner.lineData.add(new DataPoint("", idx + 1, (float)metric_Value, 0));
					currentBars[0] = new DataBar(idx + 1, (float)bar_Value, ChartUtils.getSkinColorId(activity, "_onezl_bar1"), "");
				}
				owner.labels.add(ChartUtils.makeSampledYearMonthLabel((String)current.get("fdTime"), idx, 1.0D, series.size()));
				barList.add(currentBars);
			}

		} catch (JSONException | NumberFormatException jsonException) {
			jsonException.printStackTrace();
			return null;
		}
		return barList;
	}
}
