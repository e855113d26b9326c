/*
 * Loads a single bar chart of income items in the background for SingleBarChartPanel. loadIncomes
 * parses the JSON on the worker thread. It writes the bounds, caption, unit, x labels and a bar
 * count into the owner, then returns one DataBar array for each non-zero item, or null for empty
 * or bad input. onPostExecute runs on the main thread: it passes the bars to
 * SingleBarChartPanel.populateChart, sends message 0 to the handler and fills the source text. The
 * owner fields written in the background are read when the panel is populated.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataTxtLabel;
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
 * 营收柱状图的异步加载。
 */
final class IncomeChartTask extends AsyncTask {

	/**
	 * The panel whose fields this task fills and which populateChart later draws.
	 */
	final SingleBarChartPanel owner;

	/**
	 * 父Activity
	 */
	private final BaseActivity activity;

	/**
	 * 异步加载完成后发消息更新父View。
	 */
	private final Handler mHandler;

	IncomeChartTask(SingleBarChartPanel owner, BaseActivity activity,
			Handler mHandler) {
		this.owner = owner;
		this.activity = activity;
		this.mHandler = mHandler;
	}

	@Override
	protected final Object doInBackground(Object... paramVarArgs) {
		return loadIncomes((String[]) paramVarArgs);
	}

	/**
	 * 完成填充数据，刷新，更新父View。
	 */
	@Override
	protected final void onPostExecute(Object paramObject) {
		List datas = (List) paramObject;
		super.onPostExecute(datas);

		// A null result comes from empty data or a parse failure. In that case the panel stays as
		// built: no chart, no handler message and no caption.
		if (datas != null) {
			SingleBarChartPanel.populateChart(owner, datas, activity);

			// 更新父View。
			mHandler.sendEmptyMessage(0);
			TextView localTextView = (TextView) owner.rootView.findViewById(R.id.source);
			localTextView.setText(owner.caption);
			if (owner.type == 1)
				localTextView.setTextColor(activity.getResources().getColor(
						R.color.night_textcolor));
		}
	}

	/**
	 * 柱状图数据加载。
	 * 
	 * @param paramVarArgs
	 */
	private List loadIncomes(String... paramVarArgs) {
		try {

			JSONObject localJSONObject1 = new JSONObject(paramVarArgs[0]);

			// Bounds and caption have their own try block. A missing or non-numeric maxvalue or
			// minvalue is only logged, that field and the ones after it keep their earlier values,
			// and the item list is still read.
			try {

				// 获得数据来源、最大值、和最小值。
				owner.maxValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(localJSONObject1, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(localJSONObject1, "minvalue"));
				owner.caption = JsonHelper.getStringOrEmpty(localJSONObject1,
						"source");
			} catch (Exception e) {
				e.printStackTrace();
			}

			// 获得各个柱状图的数据列表。
			List localList = JsonListMapper
					.toMapList(new String[] { "name", "value" }, new String[] {
							"name", "value" }, JsonHelper.getJsonArray(
							localJSONObject1, "incomeList"));

			// 若数据为空，直接返回。
			if (localList == null || localList.size() == 0) {
				return null;
			}

			// 柱状图的名称和坐标值。
			owner.xLabels = new ArrayList();

			owner.series = new ArrayList();
			List localObject = new ArrayList();

			// 计算单位和重新调整柱状图的最大值，最小值。
			double diviedValue = 1.0D;
			// Bounds are adjusted before the unit is chosen, so the unit follows the adjusted
			// maximum. When there is a single item and the maximum is positive, the minimum is set
			// to 0.
			if (owner.maxValue < 0) {

				// 最大值为负数时，按最小值的3分之2重新设定最大值。
				if (Math.abs(owner.maxValue) * 2 < Math.abs(owner.minValue)) {
					owner.maxValue = Math.abs(owner.minValue)
							- Math.abs(owner.maxValue);
				}

				// For example, maxValue -100 and minValue -600 give 600 / 3 × 2 = 400. A wholly
				// negative series therefore ends with a positive top bound equal to two thirds of
				// the size of its minimum.
				owner.maxValue = Math.abs(owner.minValue) / 3.0 * 2.0;

			} else if (owner.maxValue > 0.0 && localList.size() == 1) {
				// 只有一项数据时，最小值取0。
				owner.minValue = 0.0;
			}
			// The unit is chosen from |maxValue|. For example, 2,500,000 gives 百万, divisor 1e6 and
			// barMax 2.5. At or below 10,000 no branch runs. Values then stay undivided, and unit,
			// barMax and barMin are not set here.
			if ((Math.abs(owner.maxValue) > 10000.0)
					&& (Math.abs(owner.maxValue) < 1000000)) {

				// 万为单位。
				owner.unit = "万";
				diviedValue = 10000.0;
				owner.barMax = owner.maxValue / 10000.0;
				owner.barMin = owner.minValue / 10000.0;
			}

			else if ((Math.abs(owner.maxValue) < 500000000)
					&& (Math.abs(owner.maxValue) >= 1000000)) {

				// 百万为单位。
				owner.unit = "百万";
				diviedValue = 1000000.0;
				owner.barMax = owner.maxValue / 1000000.0;
				owner.barMin = owner.minValue / 1000000.0;
			}

			else if (Math.abs(owner.maxValue) >= 500000000) {

				// 亿作为单位。
				owner.unit = "亿";
				diviedValue = 100000000.0;
				owner.barMax = owner.maxValue / 100000000.0;
				owner.barMin = owner.minValue / 100000000.0;
			}

			// 遍历所有数据项目。
			for (int i = 0; i < localList.size(); i++) {
				DataBar[] arrayOfDataBar = new DataBar[1];
				// A value that does not parse as a number ends the load with no result.
				HashMap localHashMap = (HashMap) localList.get(i);

				// 数据按照单位调整。
				double localDouble = Double.parseDouble((String) localHashMap
						.get("value")) / diviedValue;

				// 添加可用的数据。
				if (localDouble != 0.0D) {
					// index counts only the bars that are actually added. A zero value is skipped
					// but keeps its slot, because x stays i + 1.4. For example, values 5, 0, 7
					// give bars at x 1.4 and 3.4, with a gap at 2.4, and index rises by 2.
					owner.index += 1;
					arrayOfDataBar[0] = new DataBar(
							(float) (i + 1.4D),
							(float) localDouble,
							ChartUtils.getSkinColorId(activity, "_pz_tc1"),
							DecimalRounding.toOneDecimalString(localDouble));
					// Each kept bar gets an x-axis label at the same x, so xLabels and the
					// returned bars stay paired one to one.
					DataTxtLabel localDataTxtLabel = new DataTxtLabel(
							(float) (i + 1.4D), (String) localHashMap
									.get("name"));
					owner.xLabels.add(localDataTxtLabel);
					localObject.add(arrayOfDataBar);
				}
			}

			// Each list element is a one-element DataBar array, which forms a bar group of one.
			return localObject;
		} catch (JSONException e1) {
			// JSON errors and runtime errors, such as a non-numeric value or a wrong cast, all end
			// in the null result below.
			e1.printStackTrace();
		} catch (RuntimeException e2) {
			e2.printStackTrace();
		}

		return null;
	}
}
