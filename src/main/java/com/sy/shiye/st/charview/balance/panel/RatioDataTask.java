/*
 * Parses the data for RatioChartView in the background. loadRatioData reads the bounds and source
 * text, picks the list for the owner's type, turns each row into a labelled DataPoint, and writes
 * count and labels into the owner. It returns null when the bounds fail to parse, the list is
 * empty or the type is unknown. onPostExecute runs on the main thread and, only for a non-null
 * result, calls RatioChartView.populateChart and fills the source caption.
 */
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
		return loadRatioData((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		List lineDatas = (List) result;
		super.onPostExecute(lineDatas);

		// No handler is notified here. For a null result the board and the caption stay as built.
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

			JSONObject root = new JSONObject(json[0]);

			List rows;
			// A failed parse yields null, so no chart is drawn with unset bounds.
			try {

				// 解析数据来源文本和最大、最小值。
				owner.maxValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(root, "maxvalue"));
				owner.minValue = Double.parseDouble(JsonHelper
						.getStringOrEmpty(root, "minvalue"));
				owner.sourceText = JsonHelper.getStringOrEmpty(
						root, "source");
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			// Each of the three lists is mapped so that its rate is stored under the key
			// profitRate, which the loop below reads for every type.
			switch (owner.type) {
			case 1:
				// 利润率
				rows = JsonListMapper
						.toMapList(new String[] { "profitRate", "reportTime" },
								new String[] { "profitRate", "reportTime" },
								JsonHelper.getJsonArray(root,
										"profitRatioList"));
				break;
			case 2:
				// ROE
				rows = JsonListMapper.toMapList(new String[] { "roe",
						"reportTime" }, new String[] { "profitRate",
						"reportTime" }, JsonHelper.getJsonArray(
						root, "roeList"));

				// 百分比
				owner.maxValue = owner.maxValue * 100.0D;
				// For ROE and ROA the bounds are scaled by 100 here, and every value is scaled the
				// same way below. For example, 0.153 becomes 15.3 and is shown as 15.3%.
				owner.minValue = owner.minValue * 100.0D;
				break;
			case 3:
				// ROA
				rows = JsonListMapper.toMapList(new String[] { "roa",
						"reportTime" }, new String[] { "profitRate",
						"reportTime" }, JsonHelper.getJsonArray(
						root, "roaList"));

				// 百分比
				owner.maxValue = owner.maxValue * 100.0D;
				owner.minValue = owner.minValue * 100.0D;
				break;
			default:
				// For an unknown type rows is null, which returns null below, so no chart is
				// drawn.
				rows = null;
			}

			// 检查非法数据。
			if (rows == null || rows.size() == 0) {
				return null;
			}

			// 年月数据。
			owner.labels = new ArrayList();
			// count is the number of rows and is used both for the labels and for the axis in
			// populateChart.
			owner.count = rows.size();

			// 所有数据进行换算，供折线图填充数据。
			List points = new ArrayList();
			for (int i = 0; i < rows.size(); i++) {
				HashMap row = (HashMap) rows.get(i);
				// Each label is built from reportTime, the index and the total count, with the
				// same 0.5 offset that the points use for x.
				owner.labels.add(ChartUtils.makeYearLabel(
						(String) row.get("reportTime"), i,
						owner.count, 0.5D));

				double value;
				// 若数据值为空，则设置0。
				if (owner.type == 1) {

					// For type 1 the rate is used as given, and an empty value gives 0.
					if (!CommonUtils.isEmpty((String) row
							.get("profitRate")))
						value = Double.parseDouble((String) row
								.get("profitRate"));
					else {
						value = 0.0D;
					}
				} else {

					// ROE and ROA values are multiplied by 100 to match the bounds scaled above,
					// and an empty value gives 0.
					if (!CommonUtils.isEmpty((String) row
							.get("profitRate")))
						value = 100.0D * Double
								.parseDouble((String) row
										.get("profitRate"));
					else {
						value = 0.0D;
					}
				}

				// 数据传入。
				points.add(new DataPoint(DecimalRounding
						.toOneDecimalString(value) + "%",
						(float) (i + 0.5D), (float) value, 1));
			}

			// Points sit at x = i + 0.5, so rows 0 and 1 plot at 0.5 and 1.5. Each point is
			// labelled with one decimal and a percent sign.
			return points;
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		return null;
	}

}
