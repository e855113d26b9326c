/*
 * Parses a JSON string off the UI thread into three percentage series and passes them to
 * MultiLineChartView.showCharts. doInBackground hands the string array to parseData. As side
 * effects, parseData writes the panel's maxValue, minValue, source, timeLabels and dataCount.
 * onPostExecute then runs on the UI thread, draws the series and puts source into the title view.
 * A null result, from malformed JSON or an empty gdpRiseRateList, skips all drawing.
 */
package com.sy.shiye.st.charview.indexchart;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class GdpCumulativeLoadTask extends AsyncTask {
	GdpCumulativeLoadTask(MultiLineChartView multilinechartview, BaseActivity baseactivity) {
		panel = multilinechartview;
		activity = baseactivity;
	}

	/**
	 * Only args[0] is read, so the task expects to be executed with a single JSON string.
	 */
	@Override
	protected final Object doInBackground(Object aobj[]) {
		return parseData((String[]) aobj);
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Holds the list of three DataPoint lists built by parseData, or null.
		List list = (List) result;
		super.onPostExecute(list);
		if (list != null) {
			MultiLineChartView.showCharts(panel, list, activity);
			// This runs after showCharts, so source is the value parseData stored; the title view
			// is looked up in the panel's rootView.
			TextView textview = (TextView) panel.rootView.findViewById(R.id.gdpChartTitle);
			textview.setText(panel.source);
			// Night mode 1 switches the title to the night text colour; any other value keeps the
			// layout's colour.
			if (panel.nightMode == 1)
				textview.setTextColor(activity.getResources().getColor(R.color.night_maintextcolor));
		}
	}

	private List parseData(String... args) {
		int i;
		try
		{
			JSONObject jsonobject = new JSONObject(args[0]);
			try
			{
				// The bounds have their own try, so a value that does not parse is only logged and
				// the rest of the JSON is still read. The first failure skips the later lines of
				// this block, so a bad maxvalue also leaves minValue and source unchanged.
				panel.maxValue = Double.parseDouble(com.sy.shiye.st.util.JsonHelper.getStringOrEmpty(jsonobject, "maxvalue"));
				panel.minValue = Double.parseDouble(com.sy.shiye.st.util.JsonHelper.getStringOrEmpty(jsonobject, "minvalue"));
				panel.source =com.sy.shiye.st.util.JsonHelper.getStringOrEmpty(jsonobject, "source");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			// The two key arrays pair up by position, and the maps are read below by the second
			// array's keys, so reportTime comes back as fdTime.
			List list = com.sy.shiye.st.util.JsonListMapper.toMapList(new String[]{
							"valueFirst", (new StringBuilder("valueSecond")).toString(), "valueThird", (new StringBuilder("reportTime")).toString()}, new String[]{
							"valueFirst", "valueSecond", "valueThird", "fdTime"
					}, com.sy.shiye.st.util.JsonHelper.getJsonArray(jsonobject, "gdpRiseRateList"));
			// A missing or empty array returns null, so onPostExecute draws nothing.
			if (list == null || list.size() == 0)
				return null;
			// timeLabels is rebuilt on each run and gets exactly one entry per row, matching
			// dataCount and the point indexes.
			panel.timeLabels = new ArrayList();
			panel.dataCount = list.size();
			List datalist = new ArrayList();
			List data0 = new ArrayList();
			List data1 = new ArrayList();
			List data3 = new ArrayList();
			i = 0;
			while(i < list.size())
			{
				HashMap hashmap = (HashMap)list.get(i);
				panel.timeLabels.add(com.sy.shiye.st.charview.chart5.ChartUtils.makeSampledYearMonthLabel((String)hashmap.get("fdTime"), i, 0.5D, list.size()));

				// An empty value is plotted as 0 rather than skipped, so all three series stay the
				// same length as timeLabels.
				double d = 0.0D;
				if(!com.sy.shiye.st.util.CommonUtils.isEmpty((String)hashmap.get("valueFirst")))
					d = Double.parseDouble((String)hashmap.get("valueFirst"));

				double d1 = 0.0D;
				if(!com.sy.shiye.st.util.CommonUtils.isEmpty((String)hashmap.get("valueSecond")))
					d1 = Double.parseDouble((String)hashmap.get("valueSecond"));

				double d2 = 0.0D;
				if(!com.sy.shiye.st.util.CommonUtils.isEmpty((String) hashmap.get("valueThird")))
					d2 = Double.parseDouble((String)hashmap.get("valueThird"));

				// only the last point of each line carries a label
				if(i == -1 + list.size())
				{
					// x is i + 0.5, which centres each point in its slot; for 12 rows the last
					// point sits at 11.5, and its text is the one-decimal string of the value
					// followed by "%".
					data0.add(new DataPoint((new StringBuilder(String.valueOf(com.sy.shiye.st.util.DecimalRounding.toOneDecimalString(d)))).append("%").toString(), (0.5F + (float)i), (float)d,0));
					data1.add(new DataPoint((new StringBuilder(String.valueOf(com.sy.shiye.st.util.DecimalRounding.toOneDecimalString(d1)))).append("%").toString(), (0.5F + (float) i), (float) d1,0));
					data3.add(new DataPoint((new StringBuilder(String.valueOf(com.sy.shiye.st.util.DecimalRounding.toOneDecimalString(d2)))).append("%").toString(), (0.5F + (float) i), (float) d2,0));
				} else
				{
					// Points other than the last use the same x and y rules but get an empty
					// label.
					data0.add(new DataPoint("", (0.5F + (float) i), (float) d,0));
					data1.add(new DataPoint("", (0.5F + (float) i), (float) d1,0));
					data3.add(new DataPoint("", (0.5F + (float) i), (float) d2,0));
				}
				i++;
			}
			// Order matters to the caller: index 0, 1 and 2 hold the valueFirst, valueSecond and
			// valueThird series.
			datalist.add(data0);
			datalist.add(data1);
			datalist.add(data3);
			return datalist;
		}
		catch(JSONException e)
		{
			// Malformed JSON is logged and falls through to the null return.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Shared state: parseData writes its fields on the background thread and onPostExecute reads
	 * them on the UI thread.
	 */
	final MultiLineChartView panel;
	private final BaseActivity activity;
}
