/*
 * Parses the panel's JSON off the UI thread and turns one series into line points for
 * RateChartPanel2. loadData writes the range, source, axis labels and point count straight into
 * the owner. onPostExecute, which AsyncTask runs on the UI thread after the background work, calls
 * RateChartPanel2.drawChart and puts the source text into the title view. A null result, from a
 * JSONException or an empty list, leaves the chart undrawn and the board hidden.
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

import org.json.JSONException;
import org.json.JSONObject;

final class ChartDataLoadTask extends AsyncTask<String, Void, List<DataPoint>>
{

private final BaseActivity activity;

final RateChartPanel2 owner;

ChartDataLoadTask(RateChartPanel2 ratechartpanel2, BaseActivity baseactivity) {
	super();
	owner = ratechartpanel2;
	activity = baseactivity;
}

protected final List<DataPoint> doInBackground(String as[]) {
	return loadData(as);
}

protected final void onPostExecute(List<DataPoint> list) {
	super.onPostExecute(list);
	if (list != null) {
	    RateChartPanel2.drawChart(owner, list, activity);
	    
	    ((TextView) owner.rootView
			.findViewById(0x7f07009e)).setText(owner.source);
	    if (owner.nightMode == 1) {
		((TextView) owner.rootView
			.findViewById(0x7f07009e))
			.setTextColor(activity
				.getResources().getColor(0x7f0b0002));
	    }
	}
    }
    private List<DataPoint> loadData(String as[]) {
	JSONObject jsonobject = null;
	try {
	    jsonobject = new JSONObject(as[0]);
	    try {
		// All three reads share one catch, so if maxvalue fails to parse, minValue and source are
		// left unchanged.
		owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonobject, "maxvalue"));
		owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonobject, "minvalue"));
		owner.source = JsonHelper.getStringOrEmpty(jsonobject, "source");
	    } catch (Exception exception) {
		exception.printStackTrace();
	    }
	    List<HashMap<String, String>> list = null;
	    // type 1 reads keqiangIndexList and any other type reads creditYoYList; the resulting
	    // entries are read back by the keys total and fdTime.
	    if (owner.type == 1) {
		list = JsonListMapper.toMapList(new String[] { "total",
			"reportTime" }, new String[] { "total", "fdTime" },
			JsonHelper.getJsonArray(jsonobject,
					  "keqiangIndexList"));
	    } else {		
		list = JsonListMapper.toMapList(new String[] { "total",
			"reportTime" }, new String[] { "total", "fdTime" },
			JsonHelper.getJsonArray(jsonobject,
					  "creditYoYList"));
	    }
	    List dda;
	    if (list != null && list.size() != 0) {
		List list1 = new ArrayList();
		dda = new ArrayList<DataPoint>();
		// The axis labels go into the owner's dataPoints field, which drawChart passes on as the
		// board labels; pointCount receives the entry count.
		owner.dataPoints = list1;
		owner.pointCount = list.size();
		for (int i = 0; i < list.size(); i++) {
		    HashMap hashmap = list.get(i);

		    // Labels and x positions both use the 0.5 slot offset, so each point is centred in its
		    // slot: the first at 0.5 and the third at 2.5.
		    list1.add(ChartUtils.makeSampledYearMonthLabel(
			    (String) hashmap.get("fdTime"), i, 0.5D,
			    list.size()));
		    double d;
		    if (!CommonUtils.isEmpty((String) hashmap.get("total"))) {
			d = Double.parseDouble((String) hashmap.get("total"));
		    } else {
			// An empty total is plotted as 0.
			d = 0.0D;
		    }
		    // Only the last point carries a text label, its one-decimal value followed by %; the
		    // first and middle points get an empty label.
		    if (i == 0) {
			dda.add(new DataPoint("",
				(float) ((double) i + 0.5D), (float) d, 0));
		    } else if (i == list.size() - 1) {
			dda.add(new DataPoint((new StringBuilder(String.valueOf(DecimalRounding
				.toOneDecimalString(d)))).append("%").toString(),
				(float) ((double) i + 0.5D), (float) d, 0));
		    } else {
			dda.add(new DataPoint("",
				(float) ((double) i + 0.5D), (float) d, 0));
		    }
		}

	    } else {
		// A missing or empty array yields null, which onPostExecute treats as nothing to draw.
		dda = null;
	    }
	    return dda;
	} catch (JSONException ase) {
	    ase.printStackTrace();
	}
	return null;
    }
}
