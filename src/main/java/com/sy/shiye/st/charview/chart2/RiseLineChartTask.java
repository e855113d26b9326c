/*
 * Parses a JSON array of series on a background thread and draws each one as a line on the UI
 * thread. parseRiseData turns every series into points indexed from 0 and builds date labels from
 * the first series. It also stores the overall minimum and maximum, count and source in the owning
 * RiseLineChartLoader. onPostExecute adds one line per series, a zero line when any value is
 * negative, and a percent Y scale. An empty top-level array or bad JSON returns null, and nothing
 * is drawn.
 */
package com.sy.shiye.st.charview.chart2;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 单个图表异步解析数据并绘图 折线图
 */
final class RiseLineChartTask extends AsyncTask<String, Void, List> {

	final RiseLineChartLoader owner;
	private final Handler handler;
	private final BaseActivity activity;

	RiseLineChartTask(RiseLineChartLoader owner, BaseActivity activity, Handler handler) {
		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final List doInBackground(String... jsonStr) {

		return parseRiseData(jsonStr);
	}

	// 解析数据完成后绘图
	@Override
	protected final void onPostExecute(List riseDatasets) {
		super.onPostExecute(riseDatasets);
		if (riseDatasets != null) {

			// count is the last point index, not the number of points, since x runs from 0.
			ChartUtils.applyDefaultBoardStyle(activity, owner.chart, owner.count, "百分比", "", "", owner.xLabels);

			// 颜色
			int[] colorpaints = { 
				activity.getResources().getColor(R.color.goodrzl_greycolor), 
				activity.getResources().getColor(R.color.goodrzl_red),
				activity.getResources().getColor(R.color.goodrzl_yellowcolor),
				activity.getResources().getColor(R.color.color0), 
				activity.getResources().getColor(R.color.color1), 
				activity.getResources().getColor(R.color.color2),
				activity.getResources().getColor(R.color.color3),
				activity.getResources().getColor(R.color.color4), 
				activity.getResources().getColor(R.color.color5), 
				activity.getResources().getColor(R.color.color6),
				activity.getResources().getColor(R.color.color7),
				activity.getResources().getColor(R.color.color8), 
				activity.getResources().getColor(R.color.color9) };

			// colorpaints has 13 entries, so at most 13 series can be drawn; only the first series
			// turns on the grid.
			for (int i = 0; i < riseDatasets.size(); i++) {
				LineChart chart = new LineChart();
				chart.getDataSets().clear();
				chart.setDataSets((List<DataPoint>) riseDatasets.get(i));
				chart.setLineWidth(3);
				chart.setLineColor(colorpaints[i]);
				if (i == 0) {
					chart.setDisPlayGrid(true);
					chart.getGridPaint().setColor(activity.getResources().getColor(R.color.mainRedColor));
					chart.getGridPaint().setStrokeWidth(2);
				}
				chart.setPointSize((int)(7 * AppConfig.getThirdScreenWidth()));
				chart.setLineWidth(5 * AppConfig.getThirdScreenWidth());
				chart.setPointInColor(activity.getResources().getColor(R.color.mainBlackColor));
				owner.chart.addChart(chart, 0);
			}
			
			// 有负值时加入零线
			if (owner.minValue < 0) {
				owner.chart.addChart(ChartUtils.createWideLine(owner.count, activity), 0);
			}

			// 获取Y轴刻度文本
			List Yscale = DivisionGetter.getDivision(owner.maxValue * 100, owner.minValue * 100, "%");
			// 设置Y轴的最大最小值
			if (Yscale == null || Yscale.size() == 0) {
			} else {
				owner.chart.setLeftYAxisMax(((DataTxtLabel) Yscale.get(Yscale.size() - 1)).getValue());
				owner.chart.setLeftYAxisMin(((DataTxtLabel) Yscale.get(0)).getValue());
			}
			owner.chart.setLeftYTextLabel(Yscale);

			owner.chart.setVisibility(View.VISIBLE);
			owner.chart.postInvalidate();
			// 绘图完成后发送消息
			handler.sendEmptyMessage(0);

			TextView sourceTV = (TextView) owner.rootView.findViewById(R.id.sourceTextViewID);
			sourceTV.setText(owner.source);
		}
	}

	private List parseRiseData(String... jsonStr) {

		try {
			JSONArray jsonArray = new JSONArray(jsonStr[0]);
			List<HashMap<String, Object>> list;
			// 若获取到的数据的大小为0,直接退出
			if (jsonArray.length() == 0) {
				return null;
			}

			owner.source = JsonHelper.getStringAt(jsonArray, "source", 0);
			owner.xLabels = new ArrayList<DataTxtLabel>();
			List<List<DataPoint>> charts = new ArrayList<List<DataPoint>>();
			List<Double> valueList = new ArrayList<Double>();
			int gap = 0;// X轴下标换算值
			int m2;
			for (int i = 0; i < jsonArray.length(); i++) {
				// Each element is itself an array of points; rise and reportTime are read as
				// strings.
				list = JsonListMapper.toMapList(new String[] { "rise", "reportTime" }, new String[] { "rise", "reportTime" }, JsonHelper.getJsonArrayAt(jsonArray, i));
				List<DataPoint> oneList = new ArrayList<DataPoint>();

				if (i == 0) {
					// The label step comes from the first series: 23 points give a step of 4, so
					// labels fall at 0, 4, 8, 12, 16 and 20.
					gap = Math.max(1, list.size() / 5);// X轴5个单位
				}

				for (int j = 0; j < list.size(); j++) {
					HashMap<String, Object> oneMap = list.get(j);
					// This is rewritten for every point of every series, so the last non-empty
					// series decides count.
					owner.count = list.size() - 1;

					if (i == 0 && j % gap == 0) {
						// reportTime needs at least eight characters; characters 2–3, 4–5 and 6–7
						// are joined with dashes.
						DataTxtLabel xLabel = new DataTxtLabel(j, ((String) oneMap.get("reportTime")).substring(2, 4) + "-" + ((String) oneMap.get("reportTime")).substring(4, 6) + "-"
								+ ((String) oneMap.get("reportTime")).substring(6, 8));
						owner.xLabels.add(xLabel);
					}

					if (j == list.size() - 1 || j == 0) {
						m2 = 1;
					} else {
						m2 = 2;
					}

					// Points are drawn in percent while valueList keeps the raw fraction. A
					// non-numeric rise throws, and only JSONException is caught here.
					DataPoint point = new DataPoint("", j, (float) Double.parseDouble((String) oneMap.get("rise")) * 100, m2);
					oneList.add(point);

					valueList.add(Double.parseDouble((String) oneMap.get("rise")));
				}
				charts.add(oneList);
			}

			// The range covers every point of every series; with no points at all, Collections.max
			// throws NoSuchElementException.
			owner.maxValue = (Double) Collections.max(valueList);
			owner.minValue = (Double) Collections.min(valueList);
			return charts;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}
}
