package com.sy.shiye.st.charview.company;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Parses the KDJ series into K, D and J points by index, date labels, and one value range shared
 * by all three lines.
 */
final class KdjDataParser2 implements com.sy.shiye.st.util.MapTransformer {
	final KdjPanel obj;

	KdjDataParser2(KdjPanel obj) {
		this.obj = obj;
	}

	@Override
	public final HashMap transform(HashMap data) {
		try {
			JSONObject json = (JSONObject) data.get("data");
			if (json != null) {
				JSONObject jsonObject = JsonHelper
						.getJsonObject(json, "index");
				JSONObject jsonObject1 = JsonHelper.getJsonObject(
						jsonObject, "stockList");
				List dataY = JsonListMapper.toMapList(new String[] { "j", "k", "d",
						"trade_date" }, new String[] { "j", "k", "d",
						"trade_date" }, JsonHelper.getJsonArray(jsonObject1,
						"index_series"));
				ArrayList xLabels = new ArrayList();
				List dataList1 = new ArrayList();
				List dataList2 = new ArrayList();
				List dataList3 = new ArrayList();
				if (dataY != null && dataY.size() != 0) {
					xLabels.add(new DataTxtLabel(0.0F, (String) ((HashMap) dataY
							.get(0)).get("trade_date")));
					// X labels sit at indices 0, 14, 29, 44 and 59, each added only when the
					// series reaches that length.
					if (dataY.size() >= 15) {
						xLabels.add(new DataTxtLabel(14.0F,
								(String) ((HashMap) dataY.get(14))
										.get("trade_date")));
					}

					if (dataY.size() >= 30) {
						xLabels.add(new DataTxtLabel(29.0F,
								(String) ((HashMap) dataY.get(29))
										.get("trade_date")));
					}

					if (dataY.size() >= 45) {
						xLabels.add(new DataTxtLabel(44.0F,
								(String) ((HashMap) dataY.get(44))
										.get("trade_date")));
					}

					if (dataY.size() >= 60) {
						xLabels.add(new DataTxtLabel(59.0F,
								(String) ((HashMap) dataY.get(59))
										.get("trade_date")));
					}

					// Each line skips its own empty values independently. The three lists may
					// differ in length, while x always stays the series index.
					for (int bakList = 0; bakList < dataY.size(); ++bakList) {
						HashMap min = (HashMap) dataY.get(bakList);
						if (!CommonUtils.isEmpty((String) min.get("k"))) {
							dataList1.add(new DataPoint("", bakList,
									Float.parseFloat((String) min.get("k")), 2));
						}

						if (!CommonUtils.isEmpty((String) min.get("d"))) {
							dataList2.add(new DataPoint("", bakList,
									Float.parseFloat((String) min.get("d")), 2));
						}

						if (!CommonUtils.isEmpty((String) min.get("j"))) {
							dataList3.add(new DataPoint("", bakList,
									Float.parseFloat((String) min.get("j")), 2));
						}
					}
				}

				try {
					JSONObject dMaxobj = JsonHelper.getJsonObject(jsonObject1,
							"index_extreme");
					JSONObject jObj = JsonHelper.getJsonObject(dMaxobj, "d");
					JSONObject kObj = JsonHelper.getJsonObject(jObj, "max_value");
					JSONObject min_obj = JsonHelper.getJsonObject(jObj, "min_value");
					String d_max = JsonHelper.getStringOrEmpty(kObj, "index_value");
					String d_min = JsonHelper.getStringOrEmpty(min_obj, "index_value");
					JSONObject j_obj = JsonHelper.getJsonObject(dMaxobj, "j");
					JSONObject max_obj = JsonHelper.getJsonObject(j_obj, "max_value");
					JSONObject min_obj2 = JsonHelper.getJsonObject(j_obj, "min_value");
					String j_max = JsonHelper.getStringOrEmpty(max_obj, "index_value");
					String j_min = JsonHelper.getStringOrEmpty(min_obj2, "index_value");
					JSONObject kJSONObject = JsonHelper.getJsonObject(dMaxobj, "k");
					JSONObject k_max_obj = JsonHelper.getJsonObject(kJSONObject, "max_value");
					JSONObject k_min_obj = JsonHelper.getJsonObject(kJSONObject, "min_value");
					String k_max = JsonHelper.getStringOrEmpty(k_max_obj, "index_value");
					String k_min = JsonHelper.getStringOrEmpty(k_min_obj, "index_value");
					// max is the largest of the d, j and k maxima so that all three lines fit. For
					// example, d 80, j 105 and k 90 give 105. A missing or non-numeric maximum
					// makes parseDouble throw.
					double max;
					if (Double.parseDouble(d_max) > Double.parseDouble(j_max)) {
						max = Double.parseDouble(d_max);
						if (max < Double.parseDouble(k_max)) {
							max = Double.parseDouble(k_max);
						}
					} else {
						max = Double.parseDouble(j_max);
						if (max < Double.parseDouble(k_max)) {
							max = Double.parseDouble(k_max);
						}
					}

					double m_min;
					if (DecimalRounding.toTwoDecimalFloatFromString(d_min)
							> DecimalRounding.toTwoDecimalFloatFromString(j_min)) {
						m_min = DecimalRounding.toTwoDecimalFloatFromString(j_min);
						if (m_min > DecimalRounding.toTwoDecimalFloatFromString(k_min)) {
							m_min = DecimalRounding.toTwoDecimalFloatFromString(k_min);
						}
					} else {
						m_min = DecimalRounding.toTwoDecimalFloatFromString(d_min);
						if (m_min > DecimalRounding.toTwoDecimalFloatFromString(k_min)) {
							m_min = DecimalRounding.toTwoDecimalFloatFromString(k_min);
						}
					}

					// The lists and range are put only if every extreme was read. Otherwise the
					// callback fails unboxing max and falls back to an empty chart.
					data.put("list_data1", dataList1);
					data.put("list_data2", dataList2);
					data.put("list_data3", dataList3);
					data.put("list_data4", xLabels);
					data.put("max", Double.valueOf(max));
					data.put("min", Double.valueOf(m_min));
				} catch (Exception e) {
					e.printStackTrace();
				}

				// source is put even when the extremes fail.
				data.put("source",
						JsonHelper.getStringOrEmpty(jsonObject, "source"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The raw JSON is removed on every path, including when parsing fails.
		data.remove("data");
		return data;
	}
}
