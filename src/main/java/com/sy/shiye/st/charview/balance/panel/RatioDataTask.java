package com.sy.shiye.st.charview.balance.panel;

import android.os.AsyncTask;
import android.widget.TextView;

import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.R;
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

/**
 * 盈利能力-- 利润率、ROE、ROA 折线图的异步加载。
 */
final class RatioDataTask extends AsyncTask {

	final RatioChartView owner;

	/**
	 * 父Activity.
	 */
	private final BaseActivity activity;

	RatioDataTask(RatioChartView owner, BaseActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// The cast relies on execute receiving a String[], as RatioChartView passes it. Only the
		// first element is read.
		return loadRatioData((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List lineDatas = (List) result;
		super.onPostExecute(lineDatas);

		// A null result comes from bad JSON, an unknown type or no rows. In that case the board
		// stays invisible.
		if (lineDatas != null) {

			RatioChartView.populateChart(owner, lineDatas, activity);

			TextView sourceText = (TextView) owner.rootView.findViewById(R.id.source);
			sourceText.setText(owner.sourceText);
			if (owner.themeMode == 1)
				sourceText.setTextColor(activity.getResources().getColor(
						R.color.night_textcolor));
		}
	}

	/**
	 * 解析业务数据。
	 * 
	 * @param json业务数据。
	 */
	private List loadRatioData(String... json) {
		try {

			JSONObject localJSONObject1 = new JSONObject(json[0]);

			List localList;
			// A failed parse yields null, so no chart is drawn with unset bounds.
			try {

				// 解析数据来源文本和最大、最小值。
				owner.maxValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(localJSONObject1, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(localJSONObject1, "minvalue"));
				owner.sourceText = JsonHelper.getStringOrEmpty(
						localJSONObject1, "source");
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			// Every case maps its rows to entries keyed "profitRate" and "reportTime", which are
			// the keys the loop reads. Types 2 and 3 scale both the bounds here and each value in
			// the loop by 100. This keeps points and axis on one scale: roe 0.153 is drawn as 15.3
			// and labelled "15.3%". Type 1 is used unscaled.
			switch (owner.type) {
			case 1:
				// 利润率
				localList = JsonListMapper
						.toMapList(new String[] { "profitRate", "reportTime" },
								new String[] { "profitRate", "reportTime" },
								JsonHelper.getJsonArray(localJSONObject1,
										"profitRatioList"));
				break;
			case 2:
				// ROE
				localList = JsonListMapper.toMapList(new String[] { "roe",
						"reportTime" }, new String[] { "profitRate",
						"reportTime" }, JsonHelper.getJsonArray(
						localJSONObject1, "roeList"));

				// 百分比
				owner.maxValue = owner.maxValue * 100.0D;
				owner.minValue = owner.minValue * 100.0D;
				break;
			case 3:
				// ROA
				localList = JsonListMapper.toMapList(new String[] { "roa",
						"reportTime" }, new String[] { "profitRate",
						"reportTime" }, JsonHelper.getJsonArray(
						localJSONObject1, "roaList"));

				// 百分比
				owner.maxValue = owner.maxValue * 100.0D;
				owner.minValue = owner.minValue * 100.0D;
				break;
			// Any other type yields null, so no chart is drawn.
			default:
				localList = null;
			}

			// 检查非法数据。
			if (localList == null || localList.size() == 0) {
				return null;
			}

			// 年月数据。
			owner.labels = new ArrayList();
			// count is set before the loop because each year label is placed using it.
			owner.count = localList.size();

			// 所有数据进行换算，供折线图填充数据。
			List localObject = new ArrayList();
			// Point x is i + 0.5, the same offset passed to makeYearLabel. Four rows put points at
			// 0.5, 1.5, 2.5 and 3.5.
			for (int i = 0; i < localList.size(); i++) {
				HashMap localHashMap = (HashMap) localList.get(i);
				owner.labels.add(ChartUtils.makeYearLabel(
						(String) localHashMap.get("reportTime"), i,
						owner.count, 0.5D));

				double localDouble;
				// 若数据值为空，则设置0。
				if (owner.type == 1) {

					// A non-empty value must parse as a number, because only JSONException is
					// caught.
					if (!CommonUtils.isEmpty((String) localHashMap
							.get("profitRate")))
						localDouble = Double.parseDouble((String) localHashMap
								.get("profitRate"));
					else {
						localDouble = 0.0D;
					}
				} else {

					if (!CommonUtils.isEmpty((String) localHashMap
							.get("profitRate")))
						localDouble = 100.0D * Double
								.parseDouble((String) localHashMap
										.get("profitRate"));
					else {
						localDouble = 0.0D;
					}
				}

				// 数据传入。
				localObject.add(new DataPoint(DecimalRounding
						.toOneDecimalString(localDouble) + "%",
						(float) (i + 0.5D), (float) localDouble, 1));
			}

			return localObject;
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		return null;
	}

}
