/*
 * Turns a JSON string into one bar per report period, then draws those bars on the owning
 * AmountBarChartView's board. The parse runs on a worker thread and writes bounds, unit, period
 * labels, count and source onto the owner. It returns a list of single-bar arrays, or null on
 * failure. On the UI thread, onPostExecute reads those owner fields, styles the board, adds a new
 * BarChart and notifies the handler. Nothing is drawn when the result is null.
 */
package com.sy.shiye.st.charview.finance;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataBar;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AmountBarLoadTask extends AsyncTask<String, Integer, List> {
	
	final AmountBarChartView owner;
	private final BaseActivity activity;
	private final Handler handler;
	
	AmountBarLoadTask(final AmountBarChartView amountBarChartView, final BaseActivity activity, final Handler handler) {
		this.owner = amountBarChartView;
		this.activity = activity;
		this.handler = handler;
	}
	
	@Override
	protected final List doInBackground(final String... params) {
		// The owner fields written during this call are read only in onPostExecute. AsyncTask runs
		// that afterwards on the UI thread.
		return parseAmountBars(params);
	}
	
	@Override
	protected final void onPostExecute(final List result) {
		super.onPostExecute(result);
		// Null means the JSON did not parse, the list was missing or empty, or an entry had no
		// numeric amount. The board then stays invisible.
		if(result != null) {
			// 更新布局
			ChartUtils.applyThickBoardStyle(this.activity, owner.chart, owner.count + 1, 
					CommonUtils.isEmpty(owner.unit) ? "金额" : "金额(" + owner.unit + ")", "", "", owner.dates);
			
	        // A fresh BarChart is built per successful load and kept on the owner. Other code can
	        // reach the drawn chart through owner.barChart.
	        owner.barChart = new BarChart();
	        owner.barChart.setDatasets(result);
	        owner.barChart.setShowZeroY(true);
	        
	        // Text size, minimum bar padding and zero-line width share one screen factor, so they
	        // scale together on different widths.
	        owner.barChart.getLabelPaint().setTextSize(30*AppConfig.getThirdScreenWidth());
	        owner.barChart.setBarMinPadding(80*AppConfig.getThirdScreenWidth());
	        owner.barChart.setShowLabelByIndex(0, true);
	        owner.barChart.getZeroYPaint().setStrokeWidth(5*AppConfig.getThirdScreenWidth());
	        
	        if (owner.theme == 1) {
	        	owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.sky_color_night));
	        	owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.sky_color_night));
	        	owner.barChart.setLabelColor(activity.getResources().getColor(R.color.sky_color_night));
	        } else {
	        	owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.sky_color_black4));
	        	owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.sky_color_black4));
	        }

            // The axis top gets 20% headroom over the rescaled maximum, so an 8.0 maximum gives a
            // 9.6 top.
            ChartUtils.setYAxisLabels(activity, owner.maxValue * 1.2,
            		owner.minValue, owner.count, owner.chart, false, false, 0, 0, false, false);
			
			// The board turns visible only here, after the chart is attached. A failed load leaves
			// it invisible, as the constructor set it.
			owner.chart.addChart(owner.barChart, 0);
			owner.chart.setVisibility(View.VISIBLE);
			owner.chart.postInvalidate();
			
			// Message 0 is sent only after a successful draw. The handler's owner can treat it as
			// "chart ready".
			this.handler.sendEmptyMessage(0);
			
			// 添加标题
			owner.titleView.setText(owner.source);
			
		}
	}
	
	private List parseAmountBars(final String... params) {
		List returnValue = null;
		try {
			final JSONObject rootJsonObject = new JSONObject(params[0]);
			try {
				// If either bound is missing or not numeric, the exception is logged here. The
				// rest of this block is skipped: a bad maxvalue also leaves minvalue and source
				// unset. The bounds keep their earlier values, 0 on first use, and bar parsing
				// still goes on.
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(rootJsonObject, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(rootJsonObject, "minvalue"));
				owner.source = JsonHelper.getStringOrEmpty(rootJsonObject, "source");
			} catch(final Exception exception) {
				exception.printStackTrace();
			}
			
			JSONArray qualityListArray = JsonHelper.getJsonArray(rootJsonObject, "accrualIncomeList");
			// Each array element becomes a HashMap holding the amount and report time under the
			// same key names.
			List qualityList = JsonListMapper.toMapList(new String[]{"accrualIncome", "reportTime"}, new String[]{"accrualIncome", "reportTime"}, qualityListArray);
			if(qualityList != null && qualityList.size() != 0) {
				owner.dates = new ArrayList<String>();
				
				returnValue = new ArrayList();
				
                // count is the number of periods. The board is styled with count + 1 slots, and
                // bars sit at x positions 1 through count.
                owner.count = qualityList.size();
                // The result array is read as [0] new max, [1] new min, [2] unit text and [3]
                // divisor. Each raw amount is divided by the divisor, so with a divisor of 10000
                // an amount of 25000 becomes a bar of 2.5 labelled "2.5".
                String[] arrConvert = ChartUtils.splitAmountWithUnit(owner.maxValue, owner.minValue);
                final double step = Double.parseDouble(arrConvert[3]);
                
                owner.maxValue = Double.parseDouble(arrConvert[0]);
                owner.minValue = Double.parseDouble(arrConvert[1]);
                owner.unit = arrConvert[2];
                
				for (int i = 0; i < qualityList.size(); i++) {
					
					final DataBar[] dataSet = new DataBar[1];
					final HashMap data = (HashMap) qualityList.get(i);
					
					// Each entry needs a numeric accrualIncome. Otherwise the whole list is
					// dropped below.
					final double incomeTempValue = Double.parseDouble((String) data.get("accrualIncome")) / step;
					dataSet[0] = new DataBar(i + 1, (float) incomeTempValue, ChartUtils.getSkinColorId(activity, "_onebar"), DecimalRounding.toOneDecimalString(incomeTempValue));
					// Period labels are appended in the same order as bars, so dates.get(i) names
					// bar i + 1.
					owner.dates.add(ChartUtils.makeYearLabel((String) data.get("reportTime"), i, qualityList.size(), 1));
					returnValue.add(dataSet);
				}
			}
		} catch (final JSONException exception) {
			// A malformed root string fails at the JSONObject constructor, before returnValue is
			// assigned, so null is returned.
			exception.printStackTrace();
		} catch (final NumberFormatException exception) {
			// A bad amount part-way through the loop discards every bar built so far, so no
			// partial chart is drawn. owner.count, dates and the rescaled bounds may already hold
			// new values.
			exception.printStackTrace();
			returnValue = null;
		} catch (final NullPointerException exception) {
			exception.printStackTrace();
			returnValue = null;
		}
		
		return returnValue;
	}
}
