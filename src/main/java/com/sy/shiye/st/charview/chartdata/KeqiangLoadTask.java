/*
 * Parses a JSON string off the UI thread into DataPoints for an IndexChartView, then passes them
 * to IndexChartView.applyData and sets the source text. doInBackground stores the bounds, source
 * text, labels and count on the host before returning. onPostExecute runs only on a non-null
 * result, and returns null on an empty list or a JSONException.
 */
package com.sy.shiye.st.charview.chartdata;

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

final class KeqiangLoadTask extends AsyncTask
{
	private final BaseActivity activity;
	final IndexChartView host;

	KeqiangLoadTask(final IndexChartView host, final BaseActivity activity)
{
this.host = host;
this.activity = activity;
}

	protected final Object doInBackground(final Object... params)
	{
		final String[] jsonVal = (String[]) params;
		return buildDataPoints(jsonVal);
	}

	private List buildDataPoints(final String[] jsonVal)
	{
		try
		{
			final JSONObject rootObj = new JSONObject(jsonVal[0]);
			try
			{
				host.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(rootObj, "maxvalue"));
				host.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(rootObj, "minvalue"));
				host.sourceText = JsonHelper.getStringOrEmpty(rootObj, "source");
			}
			catch (final Exception e)
			{
				e.printStackTrace();
			}
			final List<HashMap<String, String>> indexList = JsonListMapper.toMapList(new String[]
			{ "total", "reportTime" }, new String[]
			{ "total", "fdTime" }, JsonHelper.getJsonArray(rootObj, "keqiangIndexList"));
			if (indexList == null || indexList.size() == 0)
				return null;
			host.labels = new ArrayList<String>();
			host.count = indexList.size();
			final List<DataPoint> dataSet = new ArrayList<DataPoint>();
			for (int i = 0; i < indexList.size(); i++)
			{
				final HashMap<String, String> innerIndexList = (HashMap<String, String>) indexList.get(i);
				// A label is added only when the row's date is non-empty, so labels can be fewer
				// than count.
				if (!CommonUtils.isEmpty(innerIndexList.get("fdTime")))
					host.labels.add(ChartUtils.makeSampledYearMonthLabel((String) innerIndexList.get("fdTime"),
							i, 0.5D, indexList.size()));
				// An empty total is plotted as 0.
				final double totalValue = CommonUtils.isEmpty(innerIndexList.get("total")) ? 0.0D
						: Double.parseDouble((String) innerIndexList.get("total"));
				// Points sit at x = i + 0.5, and only the last one is labelled with a trailing %,
				// for example "6.1%". A one-row list hits the i == 0 branch, so its only point has
				// no label.
				if (i == 0)
					dataSet.add(new DataPoint("", (float) (i + 0.5D), (float) totalValue, 0));
				else if (i == indexList.size() - 1)
					dataSet.add(new DataPoint(DecimalRounding.toOneDecimalString(totalValue) + "%", (float) (i + 0.5D),
							(float) totalValue, 0));
				else
					dataSet.add(new DataPoint("", (float) (i + 0.5D), (float) totalValue, 0));
			}
			return dataSet;
		}
		catch (final JSONException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	protected final void onPostExecute(final Object dataSet)
	{
		super.onPostExecute(dataSet);
		if (dataSet != null)
		{
			final List<DataPoint> dataSetEntity = (List<DataPoint>) dataSet;
			IndexChartView.applyData(host, dataSetEntity, activity);

			final TextView fromText = (TextView) host.view.findViewById(2131165342);
			fromText.setText(host.sourceText);
			// nightMode is a field of the host, separate from the panels' themeMode.
			if (host.nightMode == 1)
				fromText.setTextColor(activity.getResources().getColor(2131427330));
		}
	}
}
