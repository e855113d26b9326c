/*
 * Parses a JSON string off the UI thread into line points for the oanDepositRatio series,
 * converted to percentages with half-year labels, then draws them on the panel's board on the UI
 * thread. loadData writes the raw range, source, count and labels onto RatioLinePanel, and
 * onPostExecute reads them afterward to build the chart and the y-axis. A null result, from a
 * missing list or a JSON error, leaves the board hidden. No unit scaling is done and there is no
 * handler to notify.
 */
package com.sy.shiye.st.charview.chartpanel;

import android.os.AsyncTask;
import android.view.View;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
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

final class RatioLoadTask extends AsyncTask<String, Object, List> {
	private final BaseActivity activity;
	final  RatioLinePanel panel;

	RatioLoadTask(RatioLinePanel panel1, BaseActivity baseactivity) {
		
		super();
		panel = panel1;
		activity = baseactivity;
	}

	protected final List doInBackground(String as[]) {
		return loadData(as);
	}

	protected final void onPostExecute(List list) {
		super.onPostExecute(list);
		if (list != null) {
			BaseBoard board1 = ((BaseBoard) (panel.board));
			// No extra slot here, since the points sit at x positions i+0.5, running from 0.5 to
			// count-0.5.
			int i = panel.count;
			String label = "百分比";
			
			
			ChartUtils.applyThickBoardStyle(activity, board1, i, label, "", "", panel.labels);
			
			panel.lineChart = new LineChart();
			panel.lineChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
			panel.lineChart.setPointSize((int) (7 * AppConfig.getThirdScreenWidth()));
			panel.lineChart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
			panel.lineChart.getLabelPaint().setTextSize((float)30 * AppConfig.getThirdScreenWidth());
			panel.lineChart.setDisPlayGrid(true);
			panel.lineChart.setDisplayUnderLineShadow(true);
			panel.lineChart.setAlphaValue(100);
			panel.lineChart.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
			panel.lineChart.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));
			panel.lineChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
			
			panel.lineChart.setDataSets(list);
			panel.lineChart.getGridPaint().setStrokeWidth(2 * AppConfig.getThirdScreenWidth());
			
			// The night theme changes the label color and dims the grid to alpha 30.
			if(panel.theme==1)
			{
				panel.lineChart.setLabelColor(activity.getResources().getColor(R.color.share_datasouce_textcolor_night));
				panel.lineChart.getGridPaint().setAlpha(30);
			}
			panel.lineChart.setPointInColor(activity.getResources().getColor(R.color.extend_main_bg_color));
			
			panel.lineChart.setShowLabel(true);
			panel.board.addChart(panel.lineChart, 0);
			
			double max;
			double min;
			// The range arrives as fractions and is multiplied by 100. A positive max gains 5%, so
			// 0.8 gives 84; a non-positive max of -0.2 gives -19, still above -20. The minimum
			// gets no margin, so 0.3 gives 30.
			if(panel.maxValue>0)
			{
				max = panel.maxValue*105D;
			}
			else
			{
				max = panel.maxValue*95D;
			}
			
			min = panel.minValue*100;
			
			ChartUtils.setYAxisLabels(activity, max,
					min,
					panel.count,
					panel.board,
					true,  false,
					0, 0,true,false);
			
			
			panel.board.setVisibility(View.VISIBLE);
			
			panel.board.postInvalidate();
			
			panel.sourceLabel.setText(panel.source);
		}
	}

	private List loadData(String as[]) {
		try {
			JSONObject data =new JSONObject(as[0]);
			
			//处理数据源
			try{
				// A bad maxvalue also skips minvalue and source; the points still load.
				panel.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(data, "maxvalue"));
				panel.minValue= Double.parseDouble(JsonHelper.getStringOrEmpty(data, "minvalue"));;
				panel.source=JsonHelper.getStringOrEmpty(data, "source");
			}catch (Exception e) {e.printStackTrace();}
				
			List dataList =JsonListMapper.toMapList(new String[] {
					"oanDepositRatio", "reportTime"
				}, new String[] {
					"oanDepositRatio", "reportTime"
				}, JsonHelper.getJsonArray(data, "oanDepositRatioList"));
				
				if (dataList != null && dataList.size() != 0) {
					panel.labels = new ArrayList();
					panel.count = dataList.size(); //data
					List points = new ArrayList();
					
					for (int i = 0; i < dataList.size(); i++) {
						 
						HashMap row = (HashMap) dataList.get(i);
						
						panel.labels.add(ChartUtils.makeHalfYearLabel((String) row.get("reportTime"), i,0.5));
						
						//处理正确性数据，强制性转换
						double data1 = 0;
						// An empty ratio plots as 0; a value of 0.756 plots as 75.6 at x i+0.5,
						// with a text label ending in %.
						if(!CommonUtils.isEmpty(((String) row.get("oanDepositRatio"))))
							data1 =Double.parseDouble(((String) row.get("oanDepositRatio")))*100;
						DataPoint datapoint =new DataPoint(DecimalRounding.toOneDecimalString(data1)+"%", (float)(i+0.5), (float)data1, 1);
						points.add(datapoint);
					}

					return points;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		
		return null;
	}
	
}
