/*
 * Parses operating-fund JSON on a background thread into one single-bar group per period plus a
 * percentage line. On the main thread it then builds the bar and line charts, sets both y axes and
 * shows them on the owner's board. parseData writes the axis limits, unit, barCount, xLabels,
 * lineData and source straight into the owner, and onPostExecute reads them back, which works
 * because AsyncTask runs it after doInBackground returns. On success the handler receives message
 * 0 once the board is visible.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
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

final class OperationFundTask extends AsyncTask
{
    final OperationFundChart owner;
	private final BaseActivity activity;
    private final Handler handler;
	
	OperationFundTask(OperationFundChart owner, BaseActivity activity, Handler handler)
	{
		super();
        this.owner = owner;
		this.activity = activity;
        this.handler = handler;
	}
	
	protected final Object doInBackground(Object... params)
	{
		// The String[] passed to execute arrives here, and parseData reads only its first element,
		// the JSON text.
		return this.parseData((String[]) params);
	}
	
	protected final void onPostExecute(Object result)
	{
        List newList = (List) result;
		super.onPostExecute(newList);
		// A null result means the JSON or a row value failed to parse. The board then stays
		// invisible and the handler gets no message.
		if (newList == null)
		{
			return;
		}
        else
        {
            BaseBoard board = owner.board;
            int barCount = owner.barCount;
            // The left-axis title is the base text alone when no unit was derived; otherwise the
            // unit is appended in parentheses.
            String leftAxisTitle = CommonUtils.isEmpty(owner.unit) ? "金额" : new StringBuilder("金额(")
                    .append(owner.unit).append(")").toString();
            List xLabels = owner.xLabels;
            int nightMode = owner.nightMode;
            ChartUtils.applyThickBoardStyle(activity, board, barCount, leftAxisTitle,
                    "百分比", "", xLabels);
            owner.barChart = new BarChart();
            owner.barChart.setDatasets(newList);
            owner.barChart.setBarMinPadding(AppConfig.getThirdScreenWidth()
                    * 80f);
            owner.barChart.getLabelPaint().setTextSize(AppConfig
            .getThirdScreenWidth() * 30f);
            owner.barChart.setShowZeroY(true);
            // Bar labels start shown, matching barToggleState 2 set in the owner's constructor.
            owner.barChart.setShowLabelByIndex(0, true);

            owner.barChart.getZeroYPaint().setStrokeWidth(AppConfig
            .getThirdScreenWidth() * 5f);

            owner.barChart.getZeroYPaint().setColor(activity.getResources()
                    .getColor(2131427384));

            owner.lineChart = new LineChart();
            owner.lineChart.setPointSize((int) (AppConfig.getThirdScreenWidth()
                    * 7f));
            owner.lineChart.setLineColor(ChartUtils.getSkinColorId(
                activity, "_onezl_bar2"));
            owner.lineChart.setLineWidth(AppConfig.getThirdScreenWidth()
                    * 5f);
          owner.lineChart.getLabelPaint().setTextSize(AppConfig
                  .getThirdScreenWidth() * 30f);
          owner.lineChart.setDataSets(owner.lineData);

          // Night mode gives the zero line and labels of both charts one color, while day mode
          // colors only the bar chart's zero line and labels.
          if (owner.nightMode == 1)
          {
              owner.barChart.getZeroYPaint().setColor(activity.getResources()
                      .getColor(2131427330));
              owner.barChart.getLabelPaint().setColor(activity.getResources()
                      .getColor(2131427330));
              owner.barChart.setLabelColor(activity.getResources().getColor(
                      2131427330));
              owner.lineChart.setLabelColor(activity.getResources().getColor(
                      2131427330));
          }
          else
          {
              owner.barChart.getZeroYPaint().setColor(activity.getResources()
                      .getColor(2131427384));
              owner.barChart.getLabelPaint().setColor(activity.getResources()
                      .getColor(2131427384));
          }

          owner.lineChart.setPointInColor(activity.getResources()
                  .getColor(2131427361));
            // The top of the left axis is raised by 5% of its size whatever its sign, so 200
            // becomes 210 and -200 becomes -190. Rate limits are fractions, so they are multiplied
            // by 100 for the right axis; for example, 0.35 becomes 35.
            ChartUtils.setYAxisLabels(
            activity
            , (owner.maxFund > 0.0D ? 1.05D * owner.maxFund :
            owner.maxFund * 0.95D), owner.minFund, owner.barCount, board,
            false, true, owner.maxFundRate * 100.0D,
            owner.minFundRate * 100.0D, false, true);
            // Bars go into layer 0 and the line into layer 1.
            board.addChart(owner.barChart, 0);
            board.addChart(owner.lineChart, 1);
            board.setVisibility(View.VISIBLE);
            board.postInvalidate();
            // The handler is told only after the board is visible and invalidated, and the source
            // text is set last.
            this.handler.sendEmptyMessage(0);
            owner.sourceText.setText(owner.source);
        }
	}
	
	private List parseData(String ... params)
	{
		try
		{
			JSONObject jsonObject = new JSONObject(params[0]);
			// A bad header value is only logged. Fields parsed before it keep their new values,
			// later ones keep their previous values (0 on first run), and row parsing still goes
			// on.
			try
			{
				
				owner.maxFund = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonObject, "maxfundvalue"));
				owner.minFund = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonObject, "minfundvalue"));
				owner.maxFundRate = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonObject, "maxfundratevalue"));
				owner.minFundRate = Double.parseDouble(JsonHelper
						.getStringOrEmpty(jsonObject, "minfundratevalue"));
				owner.source = JsonHelper.getStringOrEmpty(jsonObject, "source");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			// Each element of operationFundList becomes a HashMap keyed by the three names given.
			List rows = JsonListMapper.toMapList(new String[] {"operationFund", "operationFundRate", "endDate"}
					, new String[] {"operationFund", "operationFundRate", "endDate"}
					, JsonHelper.getJsonArray(jsonObject, "operationFundList"));
			List dataSets = new ArrayList();
			// With no rows the method returns the empty list, not null, so onPostExecute still
			// builds and shows the board.
			if (rows != null && (rows.size() != 0))
			{
				owner.xLabels = new ArrayList();
				// Bars are placed at x positions 1 to n, so the board gets one slot more than the
				// row count.
				owner.barCount = rows.size() + 1;
				// The returned strings are, in order: scaled max, scaled min, unit text, and the
				// divisor used for the scaling.
				String[] scaled = (String[]) ChartUtils.splitAmountWithUnit(
						owner.maxFund, owner.minFund);
				double divisor = Double.parseDouble(scaled[3]);
				
				owner.maxFund = Double.parseDouble(scaled[0]);
				owner.minFund = Double.parseDouble(scaled[1]);
				owner.unit = scaled[2];

				this.owner.lineData = new ArrayList();
				int i = 0; 
				while (true) {
					if (i >= rows.size()) {
						return dataSets;
					}

					DataBar[] bars = new DataBar[1];
					HashMap dicA = (HashMap)rows.get(i);
					// Each fund is divided by the same divisor as the axis limits. With a divisor
					// of 10000, a fund of 25000 gives a bar height of 2.5 and the label
					// toOneDecimalString(2.5).
					double fund = Double.parseDouble((String)dicA.get("operationFund"));
					bars[0] = new DataBar(i + 1, ((float)(fund / divisor)), ChartUtils.getSkinColorId(this.activity, "_onezl_bar1"), DecimalRounding.toOneDecimalString(fund / divisor));
					owner.xLabels.add(ChartUtils.makeYearLabel(((String)dicA.get("endDate")), 
							i, rows.size(), 1));
					dataSets.add(bars);

					// Rates arrive as fractions and are shown in percent. For example, 0.123 gives
					// a point at y 12.3 labelled with toOneDecimalString(12.3) plus %, placed at x
					// i + 1 so it lines up with its bar.
					owner.lineData
					.add(new DataPoint(new StringBuilder(
							DecimalRounding
							.toOneDecimalString(Double
									.parseDouble(((String) ((HashMap) rows
											.get(i)).get("operationFundRate"))) * 100))
											.append("%")
											.toString(), i + 1, (float) (100D * Double
													.parseDouble(((String) ((HashMap) rows
															.get(i)).get("operationFundRate")))), 1));
					++i;


				}
			}
			
			return dataSets;
		}
		catch(JSONException | NumberFormatException | NullPointerException e)
		{
			e.printStackTrace();
		}
		
		return null;
	}

}
