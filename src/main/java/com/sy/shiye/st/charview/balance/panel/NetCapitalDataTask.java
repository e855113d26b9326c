/*
 * Loads the data for NetCapitalChartView in the background. loadNetCapitalData parses the JSON off
 * the main thread. It writes the bounds, source text, unit, count and period labels into the
 * owner, and returns one single-bar group per row, or null for empty or bad input. onPostExecute
 * runs on the main thread and acts only when data came back: it draws the bars through
 * NetCapitalChartView.populateChart, sends message 0 to the handler and sets the source caption.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.obbenor.datalib.DataBar;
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

/**
 * 风险检测的 <b>净资本</b> 柱状图异步加载。
 */
final class NetCapitalDataTask extends AsyncTask {

	final NetCapitalChartView owner;

	/**
	 * 父Activity.
	 */
	private final BaseActivity activity;

	/**
	 * 异步加载完成后发消息更新父View。
	 */
	private final Handler mHandler;

	NetCapitalDataTask(NetCapitalChartView owner, BaseActivity activity,
			Handler mHandler) {
		this.owner = owner;
		this.activity = activity;
		this.mHandler = mHandler;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return loadNetCapitalData((String[]) params);
	}

	/**
	 * 完成填充数据，刷新，更新父View。
	 */
	@Override
	protected final void onPostExecute(Object result) {
		List datas = (List) result;
		super.onPostExecute(datas);

		// With a null result nothing is drawn, the board stays hidden and the handler receives no
		// message.
		if (datas != null) {

			NetCapitalChartView.populateChart(owner, datas, activity);

			// 更新父View。
			mHandler.sendEmptyMessage(0);

			TextView sourceText = (TextView) owner.rootView
					.findViewById(R.id.source);
			sourceText.setText(owner.sourceText);
			if (owner.themeMode == 1)
				sourceText.setTextColor(activity.getResources().getColor(
						R.color.night_textcolor));
		}

	}

	/**
	 * 柱状图数据加载。
	 * 
	 * @param args
	 */
	private List loadNetCapitalData(String... args) {
		try {

			JSONObject root = new JSONObject(args[0]);

			// A bad maxvalue or minvalue is only logged. The earlier field values are kept and
			// loading continues with the list.
			try {
				// 获得数据来源、最大值、和最小值。
				owner.maxValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(root, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(root, "minvalue"));
				owner.sourceText = JsonHelper.getStringOrEmpty(
						root, "source");
			} catch (Exception e) {
				e.printStackTrace();
			}

			// 获得各个柱状图的数据列表。
			List rows = JsonListMapper.toMapList(new String[] {
					"netCapital", "reportTime" }, new String[] { "netCapital",
					"reportTime" }, JsonHelper.getJsonArray(root,
					"riskControlList"));

			// 若数据为空，直接返回。
			if (rows == null || rows.size() == 0) {
				return null;
			}

			// 柱状图的年份。
			owner.labels = new ArrayList();

			// 所有数据进行换算，供柱状图填充数据。
			List bars = new ArrayList();
			// count is the number of rows, including zero values; populateChart uses it to size
			// the board and the axis.
			owner.count = rows.size();

			// 从原始数据的最大值，最小值中提取单位，调整为合适的量纲。
			// diviedValue表示换算之前的单位量纲。
			String[] result = ChartUtils.splitAmountWithUnit(owner.maxValue,
					owner.minValue);
			// The result of splitAmountWithUnit is read as scaled max, scaled min, unit text and
			// divisor, in that order. The divisor is parsed from text and then applied to every
			// netCapital below, so bars and bounds share one scale.
			double diviedValue = Double.parseDouble(result[3]);
			owner.maxValue = Double.parseDouble(result[0]);
			owner.minValue = Double.parseDouble(result[1]);
			owner.unit = result[2];

			// 遍历所有数据，换算并加载到柱状图上。
			for (int i = 0; i < rows.size(); i++) {

				// Unlike the income bars, zero values are kept. Each netCapital must parse as a
				// number, otherwise no chart data is returned.
				HashMap row = (HashMap) rows.get(i);
				double value = Double
						.parseDouble((String) row.get("netCapital"))
						/ diviedValue;
				DataBar[] barGroup = new DataBar[1];
				// Bars sit at x = i + 1 in row order, so three rows give bars at 1, 2 and 3. Each
				// bar is labelled with its scaled value to one decimal.
				barGroup[0] = new DataBar(i + 1, (float) value,
						ChartUtils.getSkinColorId(activity, "_onebar"),
						DecimalRounding.toOneDecimalString(value));
				// labels gets one entry per row, in step with the bars. Each entry is built from
				// reportTime and the row index.
				owner.labels.add(ChartUtils.makeHalfYearLabel(
						(String) row.get("reportTime"), i, 1.0D));
				bars.add(barGroup);
			}

			// Every row yields one bar, so the list length equals count.
			return bars;
		} catch (JSONException e1) {
			// JSON errors and runtime errors, such as a wrong cast or a bad number, both lead to
			// the null result below.
			e1.printStackTrace();
		} catch (RuntimeException e2) {
			e2.printStackTrace();
		}

		return null;
	}

}
