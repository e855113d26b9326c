/*
 * Turns a JSON string into paired income and profit bars off the UI thread, then draws them on the
 * panel's board on the UI thread. loadData writes the scaled range, unit, source, period count and
 * labels onto the IncomeProfitPanel, and AsyncTask runs onPostExecute after that so it can read
 * them. A null result, from empty data or a parse error, leaves the board hidden and sends nothing
 * to the handler. On success it builds a BarChart, sets the y-axis range, shows the board and
 * sends message 0.
 */
package com.sy.shiye.st.charview.chartpanel;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.obbenor.chart.BaseBoard;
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

import org.json.JSONException;
import org.json.JSONObject;

final class IncomeProfitLoadTask extends AsyncTask<String, Object, List> {
	private final BaseActivity activity;
	private final Handler handler;
	final  IncomeProfitPanel panel;

	IncomeProfitLoadTask(IncomeProfitPanel panel1, BaseActivity baseactivity, Handler handler1) {
		
		super();
		panel = panel1;
		activity = baseactivity;
		handler = handler1;
	}

	protected final List doInBackground(String as[]) {
		return loadData(as);
	}

	protected final void onPostExecute(List list) {
		super.onPostExecute(list);
		if (list != null) {
			BaseBoard board1 = ((BaseBoard) (panel.board));
			// One more x slot than report periods, since the bars sit at x positions 1 through
			// count.
			int i = panel.count+1;
			String label = "金额";
			// The axis title gains the unit from splitAmountWithUnit only when that unit is
			// non-empty.
			if(!CommonUtils.isEmpty(panel.unit)) {
				label = "金额"+"("+panel.unit+")";
			}
			
			ChartUtils.applyThickBoardStyle(activity, board1, i, label, "", "", panel.labels);
			
			panel.barChart = new BarChart();
			panel.barChart.setDatasets(list);
			panel.barChart.setShowZeroY(true);
			panel.barChart.getLabelPaint().setTextSize((float)30 * AppConfig.getThirdScreenWidth());
			panel.barChart.setBarMinPadding(( float)50 * AppConfig.getThirdScreenWidth());
			// Value labels start shown for series 0, income, which matches incomeShown starting at
			// 2 and the income legend button's btn_shang icon; profit labels start hidden.
			panel.barChart.setShowLabelByIndex(0, true);
			panel.barChart.getZeroYPaint().setStrokeWidth((float)5 * AppConfig.getThirdScreenWidth());
			
			if(panel.theme==1)
			{
				panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.share_datasouce_textcolor_night));
				panel.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.share_datasouce_textcolor_night));
				panel.barChart.setLabelColor(activity.getResources().getColor(R.color.share_datasouce_textcolor_night));
			}
			else
			{
				panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.share_xline_color));
				panel.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.share_xline_color));
			}
			
			// The scaled maximum gets 20% headroom, so a scaled max of 50 puts the axis top at 60;
			// the minimum is used unchanged.
			ChartUtils.setYAxisLabels(activity, (panel.maxValue*1.2),
				  (double)panel.minValue,
				  panel.count,
				  panel.board,
				  false,  false,
				  0, 0,false,false);
			
			panel.board.addChart(panel.barChart, 0);
			panel.board.setVisibility(View.VISIBLE);
			panel.board.postInvalidate();
			// Message 0 goes out only after the chart is on the board and the board is visible.
			handler.sendEmptyMessage(0);
			
			panel.sourceLabel.setText(panel.source);
			if(panel.theme==1)
			{
				panel.sourceLabel.setTextColor(activity.getResources().getColor(R.color.share_datasouce_textcolor_night));
			}
		}
	}

	private List loadData(String as[]) {
		try {
			JSONObject data =new JSONObject(as[0]);
			
			//处理数据源
			try{
				// A bad maxvalue also skips minvalue and source, since they share this try; the
				// fields keep their earlier values and the bar list still loads.
				panel.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(data, "maxvalue"));
				panel.minValue= Double.parseDouble(JsonHelper.getStringOrEmpty(data, "minvalue"));;
				panel.source=JsonHelper.getStringOrEmpty(data, "source");
			}catch (Exception e) {e.printStackTrace();}
			
				List dataList =JsonListMapper.toMapList(new String[] {
					"income","profit", "reportTime"
				}, new String[] {
					"income","profit", "reportTime"
				}, JsonHelper.getJsonArray(data, "assetsList"));
				
				if (dataList != null && dataList.size() != 0) {
					panel.labels = new ArrayList();
					List datasets = new ArrayList();

					panel.count = dataList.size(); //data
					
					// Index 0 and 1 hold the scaled max and min, index 2 the unit text, and index
					// 3 the divisor applied to every amount below.
					String[] maxAndMinStrings =ChartUtils.splitAmountWithUnit(panel.maxValue, panel.minValue);
					double  unitkg = Double.parseDouble(maxAndMinStrings[3]);
					panel .maxValue = Double.parseDouble(maxAndMinStrings[0]);
					panel .minValue = Double.parseDouble(maxAndMinStrings[1]);
					panel.unit=maxAndMinStrings[2];

					// Each report becomes a two-element DataBar array at x position i+1, with
					// income at index 0 and profit at index 1, the indices the two toggle
					// listeners flip.
					for (int i = 0; i < dataList.size(); i++) {
						DataBar twodatabars[];						
						float data1;
						int datavalue1;
						int datavalue2 ;
						 
						twodatabars = new DataBar[2];
						HashMap row = (HashMap) dataList.get(i);
					
						// Income and profit share one divisor, so their bars stay comparable. An
						// unparsable value ends the load with no result.
						double temp1 = Double.parseDouble(((String) row.get("income")))/unitkg;
						// The skin keys _twobar1 and _twobar2 are the same ones the legend builds
						// for its color samples, so bars and legend agree.
						datavalue1=ChartUtils.getSkinColorId(activity, "_twobar1");
						data1 = (float)temp1;
						DataBar databar1 = new DataBar(i + 1, data1, datavalue1, DecimalRounding.toOneDecimalString(temp1));
						twodatabars[0] = databar1;
						
						double temp2 = Double.parseDouble(((String) row.get("profit")))/unitkg;
						datavalue2=ChartUtils.getSkinColorId(activity, "_twobar2");
						DataBar databar2 = new DataBar(i + 1, (float)temp2, datavalue2, DecimalRounding.toOneDecimalString(temp2));
						twodatabars[1] = databar2;
						
						panel.labels.add(ChartUtils.makeYearLabel((String) row.get("reportTime"), i, dataList.size(),1.0));
						datasets.add(twodatabars);
					}

					return datasets;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		return null;
	}
	  
}
