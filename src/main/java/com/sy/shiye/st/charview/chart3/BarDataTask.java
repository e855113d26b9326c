/*
 * Turns a JSON string into a bar-and-line chart for BarLineChartPanel. doInBackground parses the
 * data off the UI thread and writes ranges, unit, labels, ratio points, source and row count into
 * the owner's fields. onPostExecute then runs on the UI thread: it reads those fields to style the
 * board, builds a BarChart from the returned bars and a LineChart from the owner's ratios, and
 * shows the board. The owner's fields are the shared state between the two steps. A null result
 * leaves the board hidden and sends no handler message.
 */
package com.sy.shiye.st.charview.chart3;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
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

import org.json.JSONException;
import org.json.JSONObject;

final class BarDataTask extends AsyncTask
{

	@Override
	protected final Object doInBackground(Object params[])
	{
		String args[] = (String[])params;
		return parseBarData(args);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		List list = (List)result;
		super.onPostExecute(list);
		// The result is null only after a JSONException. An empty evList still yields an empty
		// list and reaches this block.
		if(list != null)
		{
			BaseBoard baseboard = owner.board;
			// Bars and points sit at x = 1 through count, and the board gets count + 1 label
			// slots.
			int labelCount = owner.count + 1;
			String yTitle;
			// The unit comes from splitAmountWithUnit during parsing. With no unit the axis title
			// is the bare word; otherwise the unit is appended in parentheses.
			if(CommonUtils.isEmpty(owner.unit))
			{
				yTitle = "金额";
			} else
			{
				yTitle = (new StringBuilder("金额(")).append(owner.unit).append(")").toString();
			}
			List labels = owner.labels;
			int theme = owner.theme;
			ChartUtils.applyThickBoardStyle(activity, baseboard, labelCount, yTitle, "百分比", "", labels);
			owner.barChart = new BarChart();
			owner.barChart.setDatasets(list);
			owner.barChart.getLabelPaint().setTextSize(30F * AppConfig.getThirdScreenWidth());
			owner.barChart.setBarMinPadding(80.F * AppConfig.getThirdScreenWidth());
			owner.barChart.setShowLabelByIndex(0, true);
			owner.barChart.setShowZeroY(true);
			owner.barChart.getZeroYPaint().setStrokeWidth(5F * AppConfig.getThirdScreenWidth());
			owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.chart_zero_y_color));
			owner.lineChart = new LineChart();
			owner.lineChart.setPointSize((int)(7F * AppConfig.getThirdScreenWidth()));
			owner.lineChart.setLineWidth(5F * AppConfig.getThirdScreenWidth());
			owner.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_onezl_bar2"));
			owner.lineChart.getLabelPaint().setTextSize(30F * AppConfig.getThirdScreenWidth());
			owner.lineChart.setDataSets(owner.ratios);
			owner.lineChart.setPointInColor(activity.getResources().getColor(R.color.point_color));
			if(owner.theme == 1)
			{
				owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.chart_labelc_night));
				owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.chart_labelc_night));
				owner.barChart.setLabelColor(activity.getResources().getColor(R.color.chart_labelc_night));
				owner.lineChart.setLabelColor(activity.getResources().getColor(R.color.chart_labelc_night));
			} else
			{
				owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.chart_zero_y_color));
				owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.chart_zero_y_color));
			}
			// Pads both axis ranges: max times 1.2, and min times 0.8 when positive or times 1.2
			// otherwise, so min 50 gives 40 and min -50 gives -60. The first pair is the rescaled
			// amount range and the second pair is the ratio range.
			ChartUtils.setYAxisLabels(activity, owner.maxValue * 1.2D, owner.minValue > 0.0D ? (double)(owner.minValue * 0.80000000000000004D) : (double)(owner.minValue * 1.2D), owner.count, baseboard, false, true, (double)(owner.maxRatio * 1.2D), owner.minRatio > 0.0D ? (double)(owner.minRatio * 0.80000000000000004D) : (double)(owner.minRatio * 1.2D), false, true);
			baseboard.addChart(owner.barChart, 0);
			baseboard.addChart(owner.lineChart, 1);
			baseboard.setVisibility(View.VISIBLE);
			baseboard.postInvalidate();
			// Sends message 0 to the panel's handler only once the chart is on screen, so it is
			// skipped when parsing returned null.
			handler.sendEmptyMessage(0);
			TextView textview = (TextView)owner.view.findViewById(R.id.chart_source);
			textview.setText(owner.source);
			if(owner.theme == 1)
			{
				textview.setTextColor(activity.getResources().getColor(R.color.chart_labelc_night));
			}
		}
	}

	private List parseBarData(String args[])
	{
		org.json.JSONObject jsonobject = null;
		Object bars = null;

		try
		{
			jsonobject = new JSONObject(args[0]);
			try
			{
				// If any of these fields fails to parse, the remaining assignments in this block
				// are skipped. For example, a bad maxvalue leaves minValue, both ratios and source
				// unchanged, but the list is still read.
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonobject, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonobject, "minvalue"));
				owner.maxRatio = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonobject, "maxratiovalue"));
				owner.minRatio = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonobject, "minratiovalue"));
				owner.source = JsonHelper.getStringOrEmpty(jsonobject, "source");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			org.json.JSONArray jsonarray = JsonHelper.getJsonArray(jsonobject, "evList");
			List list = JsonListMapper.toMapList(new String[] {
					"ev", "rateOfRise", "reportTime"
			}, new String[] {
				"ev", "rateOfRise", "reportTime"
			}, jsonarray);
			bars = new ArrayList();
			if(list != null && list.size() != 0)
			{
				owner.labels = new ArrayList();
				owner.count = list.size();
				// Element 3 is the divisor applied to each ev below, and elements 0 to 2 replace
				// max, min and unit, so the bars and the amount range share one scale.
				String amountParts[] = ChartUtils.splitAmountWithUnit(owner.maxValue, owner.minValue);
				double divisor = Double.parseDouble(amountParts[3]);
				owner.maxValue = Double.parseDouble(amountParts[0]);
				owner.minValue = Double.parseDouble(amountParts[1]);
				owner.unit = amountParts[2];
				owner.ratios = new ArrayList();
				for(int i = 0; i < list.size(); i++)
				{
					DataBar databar[] = new DataBar[1];
					HashMap hashmap = (HashMap)list.get(i);
					// A row whose rateOfRise or ev is missing or not numeric gets no point or no
					// bar in its slot, but keeps its label.
					try
					{
						double rate = Double.parseDouble((String)hashmap.get("rateOfRise"));
						// The point is labelled with the rate rounded to one decimal plus a
						// percent sign, at x = i + 1. For example, row 0 with rate 12.3 becomes a
						// point at x 1 labelled 12.3%.
						owner.ratios.add(new DataPoint((new StringBuilder(
							String.valueOf(DecimalRounding.toOneDecimalString(rate)))).append("%").toString(), i + 1, (float)rate, 1));
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						// Dividing by the divisor keeps bar heights on the same scale as the
						// rescaled max and min. A missing ev makes the parse throw, and that row
						// gets no bar.
						double amount = Double.parseDouble((String)hashmap.get("ev")) / divisor;
						databar[0] = new DataBar(i + 1, (float)amount, ChartUtils.getSkinColorId(activity, "_onezl_bar1"), DecimalRounding.toOneDecimalString(amount));
						((List) (bars)).add(databar);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
					// A label is added for every row whatever failed above, so label i stays
					// paired with x position i + 1.
					owner.labels.add(ChartUtils.makeHalfYearLabel((String)hashmap.get("reportTime"), i, 1.0D));
				}

			}
		}
		catch(JSONException e)
		{
			e.printStackTrace();
			// Malformed JSON makes the result null, so onPostExecute draws nothing.
			bars = null;
		}
		return ((List) (bars));
	}

	private final BaseActivity activity;
	final BarLineChartPanel owner;
	private final Handler handler;

	BarDataTask(BarLineChartPanel chartPanel, BaseActivity a, Handler h)
	{
		super();
		this.owner = chartPanel;
		this.activity = a;
		this.handler = h;
	}
}
