/*
 * Parses one JSON response off the UI thread into two bar series per report year, an interest rate
 * and a spend rate, for an InterestChartView. The background step writes the range, source, labels
 * and count onto the owner and returns one DataBar pair per year. onPostExecute passes a non-null
 * list to InterestChartView.commitData, sends message 0 to the handler and shows the source text.
 * On a null result it does none of these.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataBar;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class EbitdaLoadTask extends AsyncTask {
	private final Handler handler;
	private final BaseActivity activity;
	final InterestChartView owner;

	EbitdaLoadTask(InterestChartView owner, BaseActivity activity, Handler handler) {
		super();
		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The constructor-side execute call must pass a String[] with the JSON at index 0 for this
		// cast to hold.
		return parseEbitdaData((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List data = (List) result;
		super.onPostExecute(data);

		if (data != null) {
			InterestChartView.commitData(owner, data, activity);

			handler.sendEmptyMessage(0);
			owner.titleView.setText(owner.source);
		}
	}

	/**
	 * 解析ebitda利息覆盖率变化趋势的数据
	 */
	private List parseEbitdaData(String... args) {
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
				// A bad range here is only printed. Loading goes on with whatever maxValue and
				// minValue the owner already held.
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject, "minvalue"));

				owner.source = JsonHelper.getStringOrEmpty(jsonObject, "source");
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// Makes maxValue non-negative and uses |minValue| when that is more than twice
			// |maxValue|. For example, max 10 and min -30 give 30, while max 10 and min -15 keep
			// 10.
			if (Math.abs(2 * owner.maxValue) < Math.abs(owner.minValue)) {
				owner.maxValue = Math.abs(owner.minValue);
			} else {
				owner.maxValue = Math.abs(owner.maxValue);
			}

			/**
			 * 获取利息覆盖率和利息支出数据
			 */
			String[] chartKeys = { "interestRate", "spendRate", "reportTime" };
			String[] dataKeys = { "interestRate", "spendRate", "reportTime" };
			List dataList = JsonListMapper.toMapList(chartKeys, dataKeys, JsonHelper.getJsonArray(jsonObject, "ebitdaList"));

			if (dataList == null || dataList.size() == 0) {
				// With no rows the task returns null, so commitData never runs on an empty list.
				return null;
			}

			/**
			 * 初始化图标数据
			 */
			owner.labels = new ArrayList();
			List chartRows = new ArrayList();
			// count and labels are replaced only once rows exist, so a failed load keeps the
			// previous values.
			owner.count = dataList.size();
			/**
			 * 填充图标数据
			 */
			for (int i = 0; i < dataList.size(); i++) {
				DataBar[] rows = new DataBar[2];
				HashMap data = (HashMap) dataList.get(i);

				// A missing or non-numeric value throws here and is caught below, so the task
				// returns no data.
				double interestRate = Double.parseDouble((String) data.get("interestRate"));
				double spendRate = Double.parseDouble((String) data.get("spendRate"));

				rows[0] = new DataBar(i + 1, (float) interestRate, ChartUtils.getSkinColorId(activity, "_twobar1"),
						DecimalRounding.toOneDecimalString(interestRate));

				rows[1] = new DataBar(i + 1, (float) spendRate, ChartUtils.getSkinColorId(activity, "_twobar2"),
						DecimalRounding.toOneDecimalString(spendRate));

				// X轴标签设置
				owner.labels.add(ChartUtils.makeYearLabel((String) data.get("reportTime"), i, dataList.size(), 1.0));
				chartRows.add(rows);
			}
			chartData = chartRows;
		} catch (JSONException | NumberFormatException | NullPointerException ex) {
			// A malformed JSON string or a missing or non-numeric rate leaves chartData null,
			// which onPostExecute treats as no data.
			ex.printStackTrace();
		}
		return chartData;
	}
}
