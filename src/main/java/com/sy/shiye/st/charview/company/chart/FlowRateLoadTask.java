/*
 * Parses one JSON response off the UI thread into the flow ratio and speed ratio lines of a
 * RateChartView. The background step stores the range, source, labels and count on the owner and
 * returns a two-element list, flow points first and then speed points. onPostExecute passes it to
 * RateChartView.applyRateData, sends message 0 to the handler and shows the source text. It does
 * nothing when the list is null.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class FlowRateLoadTask extends AsyncTask {
	private final Handler handler;
	private final BaseActivity activity;
	final RateChartView owner;

	FlowRateLoadTask(RateChartView owner, BaseActivity activity, Handler handler) {
		super();
		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return parseFlowRateData((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List data = (List) result;
		super.onPostExecute(data);

		if (data != null) {
			RateChartView.applyRateData(owner, data, activity);

			handler.sendEmptyMessage(0);
			owner.sourceText.setText(owner.source);
		}
	}

	/**
	 * 解析折线图数据
	 */
	private List parseFlowRateData(String... args) {
		/**
		 * 初始化图表数据
		 */
		List chartData = null;

		try {
			JSONObject jsonObject = new JSONObject(args[0]);

			/**
			 * 解析最大最小值
			 */
			try {
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject, "minvalue"));

				owner.source = JsonHelper.getStringOrEmpty(jsonObject, "source");
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			/**
			 * 获取流动比率和速动比率信息
			 */
			String[] chartKeys = { "flowRatio", "speedRatio", "reportTime" };
			String[] dataKeys = { "flowRatio", "speedRatio", "reportTime" };
			List dataList = JsonListMapper.toMapList(chartKeys, dataKeys, JsonHelper.getJsonArray(jsonObject, "flowRateList"));

			if (dataList == null || dataList.size() == 0) {
				// An empty or missing list returns null before labels or count are touched.
				return null;
			}
			owner.labels = new ArrayList();
			owner.count = dataList.size();

			List chartRows = new ArrayList();

			List flowRateList = new ArrayList();
			List speedRateList = new ArrayList();
			for (int i = 0; i < dataList.size(); i++) {
				HashMap data = (HashMap) dataList.get(i);

				// Labels and points both sit at i + 0.5, so the first period is centred at x 0.5
				// and the third at 2.5.
				owner.labels.add(ChartUtils.makeQuarterLabel((String) data.get("reportTime"), i, 0.5));

				// An empty ratio string is plotted as 0 rather than skipped, which keeps both
				// lines at the same point count as the labels.
				double flowRatio = 0;
				double speedRatio = 0;
				if (!CommonUtils.isEmpty((String) data.get("flowRatio"))) {
					flowRatio = Double.parseDouble((String) data.get("flowRatio"));
				}
				if (!CommonUtils.isEmpty((String) data.get("speedRatio"))) {
					speedRatio = Double.parseDouble((String) data.get("speedRatio"));
				}
				flowRateList.add(new DataPoint(DecimalRounding.toOneDecimalString(flowRatio), (float) (i + 0.5), (float) flowRatio, 1));
				speedRateList.add(new DataPoint(DecimalRounding.toOneDecimalString(speedRatio), (float) (i + 0.5), (float) speedRatio, 1));
			}

			// The order matters: applyRateData reads index 0 as the flow line and index 1 as the
			// speed line.
			chartRows.add(flowRateList);
			chartRows.add(speedRateList);
			chartData = chartRows;
		} catch (JSONException ex) {
			// Malformed JSON leaves chartData null, which onPostExecute treats as no data.
			ex.printStackTrace();
		}
		return chartData;
	}
}
