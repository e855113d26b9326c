/*
 * Draws a single-line index chart on an IndexChartPanel's board, with coloured threshold bands
 * behind the line. doInBackground parses the JSON and stores the bounds, source text, threshold
 * array, point count and date labels on the owner. It then returns DataPoints, or null on an empty
 * list or a JSON error. onPostExecute builds the bands and left-axis labels from the stored
 * thresholds, sets a fixed 50–152 axis and makes the board visible.
 */
package com.sy.shiye.st.charview.chartdata;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.ColorLnked;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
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

final class EconomicIndexLoadTask extends AsyncTask
{
	private final BaseActivity activity;
	final IndexChartPanel owner;

	EconomicIndexLoadTask(final IndexChartPanel owner, final BaseActivity activity)
	{
		this.owner = owner;
		this.activity = activity;
	}

	protected final Object doInBackground(final Object... params)
	{
		final String[] jsonstrs = (String[]) params;
		return buildEconomicPoints(jsonstrs);
	}

	private List buildEconomicPoints(final String[] jsonstr)
	{
		JSONObject jsonObj = null;
		try
		{
			jsonObj = new JSONObject(jsonstr[0]);
			try
			{
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObj, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObj, "minvalue"));
				owner.sourceText = JsonHelper.getStringOrEmpty(jsonObj, "source");
			}
			catch (final Exception e2)
			{
				e2.printStackTrace();
			}
			// A missing threshold array is caught separately, so the index series still loads
			// without bands.
			try
			{
				owner.pointList = JsonHelper.getJsonArray(jsonObj, "pointList");
			}
			catch (final Exception e)
			{
				e.printStackTrace();
			}
			final JSONArray jsons = JsonHelper.getJsonArray(jsonObj, "economicIndexList");
			final List<HashMap<String, String>> indexList = JsonListMapper.toMapList(new String[]
			{ "index", "reportTime" }, new String[]
			{ "index", "fdTime" }, jsons);

			final List<DataPoint> dataSet = new ArrayList<DataPoint>();
			// Unlike the amount task, an empty list returns null, so nothing is drawn and the
			// board stays hidden.
			if (indexList == null || indexList.size() == 0)
				return null;
			owner.dateLabels = new ArrayList();
			owner.pointCount = indexList.size();
			for (int i = 0; i < indexList.size(); i++)
			{
				final HashMap<String, String> singleMap = (HashMap<String, String>) indexList.get(i);
				// The 0.0 offset matches the x positions i used for the points below.
				owner.dateLabels.add(ChartUtils.makeSampledYearMonthLabel((String) singleMap.get("fdTime"), i, 0.0D,
						indexList.size()));
				// An empty index value is plotted as 0. A non-numeric value throws
				// NumberFormatException, which this method does not catch.
				double warning = CommonUtils.isEmpty(singleMap.get("index")) ? 0.0D : Double.parseDouble((String) singleMap
						.get("index"));
				// Only the last point carries a text label, for example "97.3".
				if (i == indexList.size() - 1)
					dataSet.add(new DataPoint(DecimalRounding.toOneDecimalString(warning), i, (float) warning, 1));
				else
					dataSet.add(new DataPoint("", i, (float) warning, 1));
			}
			return dataSet;
		}
		catch (final JSONException e1)
		{
			e1.printStackTrace();
		}
		return null;
	}

	protected final void onPostExecute(final Object dataSet)
	{
		super.onPostExecute(dataSet);
		if (dataSet != null)
		{
			final List<DataPoint> dataSetEntity = (List<DataPoint>) dataSet;
			// The board gets pointCount - 1 slots because x runs from 0 to pointCount - 1.
			ChartUtils.applyThickBoardStyle(activity, owner.board, owner.pointCount - 1, "度数", "", "", owner.dateLabels);
			final List lables = new ArrayList();
			owner.lineChart = new LineChart();
			final String[] strs =
			{ "热", "偏热", "稳定", "偏冷", "冷" };
			final int[] states = new int[5];
			for (int i = 0; i < states.length; i++)
				states[i] = ChartUtils.getSkinColorId(activity, "_reli_c" + (i + 1));
			// The bands stack from the bottom up. With thresholds ["130","110","90","70"], j=3
			// gives 50–70 labelled "偏冷", j=2 gives 70–90 "稳定", j=1 gives 90–110 "偏热" and j=0 gives
			// 110–130 "热". The index j picks both the colour and the text, so there are 5 of each.
			if (owner.pointList != null && owner.pointList.length() > 0)
			{
				try
				{
					// colored bands between consecutive thresholds, the top one starting at 50
					final List collcted = new ArrayList();
					for (int j = owner.pointList.length() - 1; j >= 0; j--)
					{
						final float height = Float.parseFloat(owner.pointList.getString(j));
						ColorLnked leftRect = null;
						if (j == owner.pointList.length() - 1)
							leftRect = new ColorLnked(50f, height, states[j], -1,
									(int) (30f * AppConfig.getThirdScreenWidth()), strs[j]);
						else
							leftRect = new ColorLnked(Float.parseFloat(owner.pointList.getString(j + 1)), height,
									states[j], -1, (int) (30f * AppConfig.getThirdScreenWidth()), strs[j]);

						lables.add(new DataTxtLabel(Float.parseFloat(owner.pointList.getString(j)),
								owner.pointList.getString(j)));
						collcted.add(leftRect);
					}
					owner.lineChart.setColorLnkedDatas(collcted);
					owner.lineChart.setShowColorLnked(true);
				}
				catch (final JSONException e)
				{
					e.printStackTrace();
				}
			}
			// The label for 50 goes first, at the axis floor. It is added even when there are no
			// thresholds.
			lables.add(0, new DataTxtLabel(50f, "50"));
			owner.board.setLeftYTextLabel(lables);
			owner.lineChart.setLineColor(activity.getResources().getColor(2131427330));
			owner.lineChart.setPointSize((int) (10f * AppConfig.getThirdScreenWidth()));
			owner.lineChart.setLineWidth(8f * AppConfig.getThirdScreenWidth());
			owner.lineChart.getLabelPaint().setTextSize(30f * AppConfig.getThirdScreenWidth());
			owner.lineChart.setDataSets(dataSetEntity);
			owner.lineChart.getGridPaint().setStrokeWidth(2f * AppConfig.getThirdScreenWidth());
			owner.lineChart.setPointInColor(activity.getResources().getColor(2131427361));
			if (owner.themeMode == 1)
			{
				owner.lineChart.setLabelColor(activity.getResources().getColor(2131427330));
				owner.lineChart.getGridPaint().setAlpha(30);
			}
			owner.lineChart.setShowLabel(true);
			owner.board.addChart(owner.lineChart, 0);
			// The axis range is fixed and does not use the parsed maxValue or minValue.
			owner.board.setLeftYAxisMax(152.0F);
			owner.board.setLeftYAxisMin(50f);
			owner.board.setVisibility(View.VISIBLE);
			owner.board.postInvalidate();

			final TextView fromText = (TextView) owner.view.findViewById(2131165342);
			fromText.setText(owner.sourceText);
			if (owner.themeMode == 1)
				fromText.setTextColor(activity.getResources().getColor(2131427330));
		}
	}
}
