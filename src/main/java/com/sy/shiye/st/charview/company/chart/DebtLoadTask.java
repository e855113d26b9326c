/*
 * Parses two JSON responses off the UI thread into the data for a DebtRatioView. The first gives
 * debt amounts per report period and their range; the second gives debt-to-equity rates and their
 * range. doInBackground writes the ranges, unit, labels, bar count and line points straight onto
 * the owner and returns one DataBar pair per period. onPostExecute hands that list to
 * DebtRatioView.applyChartData, sends message 0 to the handler and shows the source text. A null
 * result comes from bad JSON, a bad number or an empty debt list, and leaves the board untouched.
 */
package com.sy.shiye.st.charview.company.chart;

import android.os.AsyncTask;
import android.os.Handler;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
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

final class DebtLoadTask extends AsyncTask {
	private final Handler handler;
	private final BaseActivity activity;
	final DebtRatioView owner;

	DebtLoadTask(DebtRatioView owner, BaseActivity activity, Handler handler) {
		super();
		this.owner = owner;
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The constructors pass a String[], so the cast holds: element 0 is the debt JSON and
		// element 1 is the rate JSON.
		return parseDebtData((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List data = (List) result;
		super.onPostExecute(data);

		if (data != null) {
			// Runs on the UI thread. Only a non-null list is drawn; on null the board stays hidden
			// and the handler gets no message.
			DebtRatioView.applyChartData(owner, data, activity);

			handler.sendEmptyMessage(0);
			owner.titleView.setText(owner.source);

			if (owner.style == 1) {
				// The source text takes the chart label colour only with style 1.
				owner.titleView.setTextColor(activity.getResources().getColor(R.color.barchart_label));
			}
		}
	}

	/**
	 * 解析资产负债率数据
	 */
	private List parseDebtData(String... args) {
		/**
		 * 初始化图表数据
		 */
		List chartData = null;

		try {
			JSONObject jsonObject1 = new JSONObject(args[0]);
			JSONObject jsonObject2 = new JSONObject(args[1]);

			// This is one try block: if a range fails to parse, the load ends with a null result.
			try {
				/**
				 * 解析最大最小值
				 */
				owner.maxValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject1, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject1, "minvalue"));

				/**
				 * 解析最大最小值
				 */
				owner.maxRate = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject2, "maxvalue"));
				owner.minRate = Double.parseDouble(JsonHelper.getStringOrEmpty(jsonObject2, "minvalue"));

				owner.source = JsonHelper.getStringOrEmpty(jsonObject1, "source");
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}

			/**
			 * 获取负债信息
			 */
			String[] chartKeys = { "longDebt", "shortSum", "ownerDroit", "reportTime" };
			String[] dataKeys = { "longDebt", "shortSum", "ownerDroit", "reportTime" };
			List debtDataList = JsonListMapper.toMapList(chartKeys, dataKeys, JsonHelper.getJsonArray(jsonObject1, "debtList"));

			/**
			 * 获取资产负债率信息
			 */
			String[] lineChartKeys = { "dERate" };
			String[] lineDataKeys = { "dERate" };
			List rateDataList = JsonListMapper.toMapList(lineChartKeys, lineDataKeys, JsonHelper.getJsonArray(jsonObject2, "deList"));

			List chartRows = new ArrayList();

			if (debtDataList == null || debtDataList.size() == 0) {
				// An empty or missing debt list ends the load before labels, index or line data
				// are replaced.
				return null;
			}
			owner.labels = new ArrayList();
			// index is the bar count that applyChartData loops over when reading chartData.
			owner.index = debtDataList.size();
			/**
			 * 资产负债率不存在，折线为空
			 */
			if (rateDataList == null) {
				// A missing rate list becomes empty, so the bars still load with no line points.
				rateDataList = new ArrayList();
			}

			/**
			 * 资产负债率折线数据
			 */
			owner.lineData = new ArrayList();
			for (int i = 0; i < rateDataList.size(); i++) {
				HashMap data = (HashMap) rateDataList.get(i);

				// Rates come as fractions and are plotted in percent. A dERate of "0.4567" gives a
				// point at x i+1 and y 45.67, labelled with the one-decimal string of 45.67
				// followed by %.
				double rate = Double.parseDouble((String) data.get("dERate"));
				owner.lineData.add(new DataPoint(DecimalRounding.toOneDecimalString(rate * 100) + "%", i + 1, (float) rate * 100, 1));
			}
			/**
			 * 数值根据数量级换算
			 */
			String[] dataArray = ChartUtils.splitAmountWithUnit(owner.maxValue, owner.minValue);

			// The returned array holds the scaled max, scaled min, unit text and divisor at
			// indexes 0 to 3. Each bar value below is divided by the same divisor, so bars and
			// axis share one scale.
			double unitValue = Double.parseDouble(dataArray[3]);
			owner.maxValue = Double.parseDouble(dataArray[0]);
			owner.minValue = Double.parseDouble(dataArray[1]);
			owner.unit = dataArray[2];

			for (int i = 0; i < debtDataList.size(); i++) {
				HashMap data = (HashMap) debtDataList.get(i);

				// Each period has two bars: index 0 is long-term debt and index 1 is shortSum.
				// applyChartData splits them by that index.
				DataBar[] debtRows = new DataBar[2];

				// For example, with a divisor of 10000 a longDebt of "25000" becomes a bar of
				// height 2.5 at x i+1.
				double longDebt = Double.parseDouble((String) data.get("longDebt")) / unitValue;
				debtRows[0] = new DataBar(i + 1, (float) longDebt, ChartUtils.getSkinColorId(activity, "_twozl_bar1"),
						DecimalRounding.toOneDecimalString(longDebt));

				double shortSum = Double.parseDouble((String) data.get("shortSum")) / unitValue;
				debtRows[1] = new DataBar(i + 1, (float) shortSum, ChartUtils.getSkinColorId(activity, "_twozl_bar2"),
						DecimalRounding.toOneDecimalString(shortSum));

				owner.labels.add(ChartUtils.makeQuarterLabel((String) data.get("reportTime"), i, 1));
				chartRows.add(debtRows);
			}

			// chartData is set only after every row parses, so an exception in any row returns
			// null even though owner fields may already be changed.
			chartData = chartRows;
		} catch (JSONException | NumberFormatException | NullPointerException ex) {
			// Malformed JSON leaves chartData null; a missing or non-numeric row value does too.
			ex.printStackTrace();
		}
		return chartData;
	}
}
