/*
 * Turns one JSON string into a bar series and a line series, then draws them together on the
 * ChartPanel's board. doInBackground parses the root object off the UI thread and writes the axis
 * bounds, source text, point count, date labels and line points into the owner's package-private
 * fields. It returns the bar list, and onPostExecute reads those same fields on the UI thread to
 * style the board, add both charts and show it. Because the fields are shared, they are only safe
 * to read after the background pass has returned.
 */
package com.sy.shiye.st.charview.chartdata;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AmountListLoadTask extends AsyncTask
{
	private final BaseActivity activity;
	private final Handler handler;
	final ChartPanel owner;

	AmountListLoadTask(final ChartPanel owner, final BaseActivity activity, final Handler handler)
	{
		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	protected final Object doInBackground(final Object... objectArray)
	{
		// The cast works because ChartPanel passes a String[] as the whole varargs array, so the
		// task receives that array itself.
		final String[] jsonStrs = (String[]) objectArray;
		return buildAmountPoints(jsonStrs);
	}

	/**
	 * Only the first array element is parsed. Any JSONException yields null, which makes
	 * onPostExecute skip drawing, so the board stays hidden.
	 */
	private List buildAmountPoints(final String[] jsonstr)
	{
		JSONObject rootJsonObj = null;
		try
		{
			rootJsonObj = new JSONObject(jsonstr[0]);
			try
			{
				// All five reads share one try block, so a failed parse skips every assignment
				// after it. Those fields keep their earlier values, which are 0 for the doubles
				// and null for the text on a first run.
				owner.maxRatio = Double.parseDouble(JsonHelper.getStringOrEmpty(rootJsonObj, "maxvalue"));
				owner.minRatio = Double.parseDouble(JsonHelper.getStringOrEmpty(rootJsonObj, "minvalue"));
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(rootJsonObj, "maxratiovalue"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(rootJsonObj, "minratiovalue"));
				owner.sourceText = JsonHelper.getStringOrEmpty(rootJsonObj, "source");
			}
			catch (final Exception e)
			{
				e.printStackTrace();
			}

			final JSONArray jsons = JsonHelper.getJsonArray(rootJsonObj, "amountList");

			// Rows are read back by the second array's keys (incomeYOY, payYoY, fdTime), so that
			// array must match the lookups in the loop below.
			final List<HashMap<String, String>> amountList = JsonListMapper.toMapList(new String[]
			{ "incomeYOY", "payYoY", "reportTime" }, new String[]
			{ "incomeYOY", "payYoY", "fdTime" }, jsons);

			final List<DataBar[]> dataSet = new ArrayList<DataBar[]>();
			// These fields are reset before the empty check, so a reload never keeps points or
			// labels from an earlier run.
			owner.dateLabels = new ArrayList();
			owner.pointCount = 0;
			owner.barPoints = new ArrayList();
			// An empty list, not null, is returned, so onPostExecute still builds the board.
			// pointCount, dateLabels and barPoints are then empty.
			if (amountList == null || amountList.size() == 0)
				return dataSet;

			owner.pointCount = amountList.size();
			for (int i = 0; i < amountList.size(); i++)
			{
				// Each bar entry is a one-element array, so the bar chart holds a single series.
				final DataBar[] bars = new DataBar[1];
				final HashMap singleMap = (HashMap) amountList.get(i);
				// missing or non-numeric values stay 0
				double ratio = 0.0D;
				try
				{
					ratio = Double.parseDouble((String) singleMap.get("incomeYOY"));
				}
				catch (final Exception e)
				{
				}
				double amount = 0.0D;
				try
				{
					amount = Double.parseDouble((String) singleMap.get("payYoY"));
				}
				catch (final Exception e)
				{
				}
				// Only the last row gets visible value text. With 3 rows, x runs 1, 2, 3 and only
				// x=3 is labelled, for example "4.2" from toOneDecimalString.
				if (i == amountList.size() - 1)
				{
					owner.barPoints.add(new DataPoint(DecimalRounding.toOneDecimalString(ratio), i + 1, (float) ratio, 0));
					bars[0] = new DataBar(i + 1, (float) amount,
							ChartUtils.getSkinColorId(activity, "_onezl_bar1"), DecimalRounding.toOneDecimalString(amount));
				}
				else
				{
					owner.barPoints.add(new DataPoint("", i + 1, (float) ratio, 0));
					bars[0] = new DataBar(i + 1, (float) amount,
							ChartUtils.getSkinColorId(activity, "_onezl_bar1"), "");

				}
				// The 1.0 offset matches the i + 1 x positions used for the points and bars above.
				owner.dateLabels.add(ChartUtils.makeSampledYearMonthLabel((String) singleMap.get("fdTime"), i, 1.0D,
						amountList.size()));
				dataSet.add(bars);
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
			final List<DataBar[]> dataSetEntity = (List) dataSet;
			// The board gets pointCount + 1 slots because x starts at 1. For example, 12 rows fill
			// x = 1..12 out of 13 slots.
			ChartUtils.applyThickBoardStyle(activity, owner.board, owner.pointCount + 1, "千亿股", "万亿元", "",
					owner.dateLabels);
			owner.barChart = new BarChart();
			owner.barChart.setDatasets(dataSetEntity);
			owner.barChart.getLabelPaint().setTextSize(30f * AppConfig.getThirdScreenWidth());
			owner.barChart.setBarMinPadding(20f * AppConfig.getThirdScreenWidth());
			// Bar labels start visible, which matches the initial barToggleState of 2 and the
			// checked icon set in ChartPanel.
			owner.barChart.setShowLabelByIndex(0, true);
			owner.barChart.setShowZeroY(true);
			owner.barChart.getZeroYPaint().setStrokeWidth(5f * AppConfig.getThirdScreenWidth());
			owner.lineChart = new LineChart();
			owner.lineChart.setPointSize((int) (7f * AppConfig.getThirdScreenWidth()));
			owner.lineChart.setLineWidth(5f * AppConfig.getThirdScreenWidth());
			owner.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_onezl_bar2"));
			owner.lineChart.getLabelPaint().setTextSize(30f * AppConfig.getThirdScreenWidth());
			if (owner.themeMode == 1)
			{
				owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427330));
				owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427330));
				owner.barChart.setLabelColor(activity.getResources().getColor(2131427330));
				owner.lineChart.setLabelColor(activity.getResources().getColor(2131427330));
			}
			else
			{
				owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
				owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427384));
			}
			owner.lineChart.setDataSets(owner.barPoints);
			owner.lineChart.setPointInColor(activity.getResources().getColor(2131427361));
			// Both bound pairs are widened. A max of 100 becomes 105. A positive min of 10 becomes
			// 8, and a negative min of -10 becomes -10.5, so the range always opens outward.
			final double maxToStrech = 1.05D;
			final double minToStrech = 0.8D;
			ChartUtils.setYAxisLabels(activity, maxToStrech * owner.maxValue,
					owner.minValue > 0.0D ? minToStrech * owner.minValue : maxToStrech * owner.minValue,
					owner.pointCount, owner.board, false, true, maxToStrech * owner.maxRatio,
					owner.minRatio > 0.0D ? minToStrech * owner.minRatio : maxToStrech * owner.minRatio, false, false);
			// The bars go in at index 0 and the line at index 1 on the same board.
			owner.board.addChart(owner.barChart, 0);
			owner.board.addChart(owner.lineChart, 1);
			owner.board.setVisibility(View.VISIBLE);
			owner.board.postInvalidate();
			// The handler is notified only after the board has been made visible and invalidated.
			handler.sendEmptyMessage(0);

			// The source text is shown only when parsing succeeded, because this whole block is
			// skipped on null.
			final TextView fromText = (TextView) owner.view.findViewById(2131165342);
			fromText.setText(owner.sourceText);
			if (owner.themeMode == 1)
				fromText.setTextColor(activity.getResources().getColor(2131427330));
		}
	}
}
