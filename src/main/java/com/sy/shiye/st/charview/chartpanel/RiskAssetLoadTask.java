/*
 * Parses a JSON string off the UI thread into one bar per report of riskWeightedAsset, all scaled
 * by a shared divisor, then draws them on the panel's board on the UI thread. loadData writes the
 * scaled range, unit, source, count and labels onto RiskAssetPanel, and onPostExecute reads them
 * afterward. A null result, from a missing list or a JSON error, leaves the board hidden and sends
 * nothing to the handler. On success the board is shown and message 0 is sent.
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

final class RiskAssetLoadTask extends AsyncTask<String, Object, List> {
	private final BaseActivity activity;
	private final Handler handler;
	final  RiskAssetPanel panel;

	RiskAssetLoadTask(RiskAssetPanel panel1, BaseActivity baseactivity, Handler handler1) {
		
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
			// One more x slot than reports, since the bars sit at x positions 1 through count.
			int i = panel.count+1;
			String label = "金额";
			if(!CommonUtils.isEmpty(panel.unit)) {
				label = "金额"+"("+panel.unit+")";
			}
			
			ChartUtils.applyThickBoardStyle(activity, board1, i, label, "", "", panel.labels);
			
			panel.barChart = new BarChart();
			panel.barChart.setDatasets(list);
			panel.barChart.setShowZeroY(true);
			panel.barChart.getLabelPaint().setTextSize((float)30 * AppConfig.getThirdScreenWidth());
			panel.barChart.setBarMinPadding(( float)80 * AppConfig.getThirdScreenWidth());
			// Series 0 is the only series, so value labels are on for every bar, and no legend
			// toggles them.
			panel.barChart.setShowLabelByIndex(0, true);
			panel.barChart.getZeroYPaint().setStrokeWidth((float)5 * AppConfig.getThirdScreenWidth());
			// Whichever theme branch runs below sets these colors again.
			panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.share_xline_color));
			panel.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.share_xline_color));
			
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
			
			// The scaled max gets 20% headroom, so a scaled max of 8 puts the axis top at 9.6.
			ChartUtils.setYAxisLabels(activity, (panel.maxValue*1.2),
				  (double)panel.minValue,
				  panel.count,
				  panel.board,
				  false,  false,
				  0, 0,false,false);
			
			panel.board.addChart(panel.barChart, 0);
			
			panel.board.setVisibility(View.VISIBLE);
			panel.board.postInvalidate();
			// Sent only after the chart is on the board and the board is visible.
			handler.sendEmptyMessage(0);
			
			panel.sourceLabel.setText(panel.source);
		}
	}

	private List loadData(String as[]) {
		try {
			JSONObject data =new JSONObject(as[0]);
			
			//处理数据源
			try{
				// A bad maxvalue also skips minvalue and source; the bars still load.
				panel.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(data, "maxvalue"));
				panel.minValue= Double.parseDouble(JsonHelper.getStringOrEmpty(data, "minvalue"));;
				panel.source=JsonHelper.getStringOrEmpty(data, "source");
			}catch (Exception e) {e.printStackTrace();}
				
				List dataList =JsonListMapper.toMapList(new String[] {
					"riskWeightedAsset", "reportTime"
				}, new String[] {
					"riskWeightedAsset", "reportTime"
				}, JsonHelper.getJsonArray(data, "riskWeightedAssetList"));
				
				if (dataList != null && dataList.size() != 0) {
					panel.labels = new ArrayList();
					List datasets = new ArrayList();
					panel.count = dataList.size(); //data
					
					// Index 0 and 1 hold the scaled max and min, index 2 the unit text, and index
					// 3 the divisor applied to every amount below.
					String[] maxAndMinStrings =ChartUtils.splitAmountWithUnit(panel.maxValue, panel.minValue);
					double  unitkg = Double.parseDouble(maxAndMinStrings[3]);
					panel.maxValue = Double.parseDouble(maxAndMinStrings[0]);
					panel.minValue = Double.parseDouble(maxAndMinStrings[1]);
					panel.unit=maxAndMinStrings[2];
					
					for (int i = 0; i < dataList.size(); i++) {
						DataBar twodatabars[];						
						int datavalue1;
						float data1 = 0;
						 
						// One bar per report, at x position i+1, colored by the _onebar skin key.
						twodatabars = new DataBar[1];
						HashMap row = (HashMap) dataList.get(i);
						// With a divisor of 10000, an amount of 25000 plots as 2.5. An empty,
						// missing or unparsable amount plots as zero.
						double temp = 0;
						try {
							temp = Double.parseDouble(((String) row.get("riskWeightedAsset")))/unitkg;
						} catch (Exception e) {e.printStackTrace();}
						datavalue1=ChartUtils.getSkinColorId(activity, "_onebar");
						data1 = (float)temp;
						DataBar databar = new DataBar(i + 1, data1, datavalue1, DecimalRounding.toOneDecimalString(temp));
						twodatabars[0] = databar;
						
						// Labels here come from makeHalfYearLabel with an offset of 1.0, not from
						// the year labels used for income.
						panel.labels.add(ChartUtils.makeHalfYearLabel((String) row.get("reportTime"), i,1.0));
						
						datasets.add(twodatabars);
					}

					return datasets;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		return null;
	}
	
}
