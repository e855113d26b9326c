/*
 * Turns a JSON string of cost-to-income ratios into one bar per report period and draws them on
 * the owning PercentBarChartView's board. Parsing runs on a worker thread. It writes bounds,
 * half-year labels, count and source onto the owner, and returns single-bar arrays, or null if
 * anything fails. onPostExecute styles the board with a percent axis title, attaches a new
 * BarChart, sets the axis range, reveals the board, notifies the handler and sets the title.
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
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PercentBarLoadTask extends AsyncTask<String, Integer, List> {
	
	final PercentBarChartView owner;
	private final BaseActivity activity;
	private final Handler handler;
	
	PercentBarLoadTask(final PercentBarChartView percentBarChartView, final BaseActivity activity, final Handler handler) {
		this.owner = percentBarChartView;
		this.activity = activity;
		this.handler = handler;
	}
	
	@Override
	protected final List doInBackground(final String... params) {
		return parsePercentBars(params);
	}
	
	@Override
	protected final void onPostExecute(final List result) {
		super.onPostExecute(result);
		// Null means the JSON did not parse, an entry was not numeric, or the list was missing or
		// empty. The board then stays invisible.
		if(result != null) {
			// 更新布局
			ChartUtils.applyThickBoardStyle(this.activity, owner.chart, owner.count + 1, 
					"百分比", "", "", owner.dates);
			
	        // A new BarChart is created per successful load and stored on the owner for later
	        // access.
	        owner.barChart = new BarChart();
	        owner.barChart.setDatasets(result);
	        owner.barChart.setShowZeroY(true);
	        
	        // Label size, bar padding and zero-line width use one shared screen factor, so they
	        // keep their proportions across screen widths.
	        owner.barChart.getLabelPaint().setTextSize(30*AppConfig.getThirdScreenWidth());
	        owner.barChart.setBarMinPadding(80*AppConfig.getThirdScreenWidth());
	        owner.barChart.setShowLabelByIndex(0, true);
	        owner.barChart.getZeroYPaint().setStrokeWidth(5*AppConfig.getThirdScreenWidth());
	        
	        owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.sky_color_black4));
	        owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.sky_color_black4));
	        
	        if (owner.theme == 1) {
	        	owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.sky_color_night));
	        	owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.sky_color_night));
	        	owner.barChart.setLabelColor(activity.getResources().getColor(R.color.sky_color_night));
	        } else {
	        	owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.sky_color_black4));
	        	owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.sky_color_black4));
	        }
            
            // This gives the axis top some headroom. A positive max grows by 5% (40 becomes 42). A
            // negative max times 0.95 moves up toward zero (-20 becomes -19). A zero max stays 0.
            double max = owner.maxValue > 0 ? owner.maxValue * 1.05 : owner.maxValue * 0.95;

            // Unlike the amount chart, the bounds here are the raw ratios from the JSON, since no
            // unit rescaling is done.
            ChartUtils.setYAxisLabels(activity, max,
            		owner.minValue, owner.count, owner.chart, false, false, 0, 0, true, false);
			
			// The board becomes visible only after the chart is attached. On failure it stays
			// invisible.
			owner.chart.addChart(owner.barChart, 0);
			owner.chart.setVisibility(View.VISIBLE);
			owner.chart.postInvalidate();
			
			// Message 0 goes out only on a successful draw.
			this.handler.sendEmptyMessage(0);
			
			// 添加标题
			owner.titleView.setText(owner.source);
			
		}
	}
	
	private List parsePercentBars(final String... params) {
		List returnValue = null;
		try {
			final JSONObject rootJsonObject = new JSONObject(params[0]);
			try {
				// A missing or non-numeric bound is logged and skips the rest of this block,
				// including source. Parsing of costRatioList still goes on.
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(rootJsonObject, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(rootJsonObject, "minvalue"));
				owner.source = JsonHelper.getStringOrEmpty(rootJsonObject, "source");
			} catch(final Exception exception) {
				exception.printStackTrace();
			}
			
			JSONArray qualityListArray = JsonHelper.getJsonArray(rootJsonObject, "costRatioList");
			List qualityList = JsonListMapper.toMapList(new String[]{"costIncomeRatio", "reportTime"}, new String[]{"costIncomeRatio", "reportTime"}, qualityListArray);
			// A missing or empty ratio list leaves returnValue null, so nothing is drawn.
			if(qualityList != null && qualityList.size() != 0) {
				owner.dates = new ArrayList<String>();
				
				returnValue = new ArrayList();
				
                // count bars occupy x positions 1 through count. The board is styled with count +
                // 1 slots.
                owner.count = qualityList.size();
                
				for (int i = 0; i < qualityList.size(); i++) {
					
					final DataBar[] dataSet = new DataBar[1];
					final HashMap data = (HashMap) qualityList.get(i);
					
					// Ratios are used as given, with no divisor; the bar label adds "%". Each
					// entry needs a numeric costIncomeRatio, otherwise no bars are returned.
					final double tempValue = Double.parseDouble((String) data.get("costIncomeRatio"));
					dataSet[0] = new DataBar(i + 1, (float) tempValue, ChartUtils.getSkinColorId(activity, "_onebar"), DecimalRounding.toOneDecimalString(tempValue) + "%");
					// The half-year label gets the period index and 1. Labels are appended in bar
					// order, so dates.get(i) names bar i + 1.
					owner.dates.add(ChartUtils.makeHalfYearLabel((String) data.get("reportTime"), i, 1));
					returnValue.add(dataSet);
				}
			}
		} catch (final Exception exception) {
			// Every exception, JSON errors included, ends in null, which discards any bars already
			// built. owner.dates and count may already have changed.
			exception.printStackTrace();
			returnValue = null;
		}
		
		return returnValue;
	}
}
