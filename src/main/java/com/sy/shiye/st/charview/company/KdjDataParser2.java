/*
 * Turns the KDJ index response into chart-ready data inside the map handed to transform. The JSON
 * under data is walked through index and stockList: index_series becomes three point lists (k, d,
 * j) plus date labels, and index_extreme supplies the overall maximum and minimum across the three
 * lines. Results are written back under list_data1 to list_data4, max, min and source, the raw
 * data entry is removed, and the same map is returned for KdjResultCallback to read.
 */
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

final class KdjDataParser2 implements com.sy.shiye.st.util.MapTransformer {
	final KdjPanel panel;

	KdjDataParser2(KdjPanel panel) {
		this.panel = panel;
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
				// Each series row becomes a HashMap holding the j, k, d and trade_date strings.
				List dataY = JsonListMapper.toMapList(new String[] { "j", "k", "d",
						"trade_date" }, new String[] { "j", "k", "d",
						"trade_date" }, JsonHelper.getJsonArray(jsonObject1,
						"index_series"));
				ArrayList xLabels = new ArrayList();
				List kPoints = new ArrayList();
				List dPoints = new ArrayList();
				List jPoints = new ArrayList();
				if (dataY != null && dataY.size() != 0) {
					// Date labels go at rows 0, 14, 29, 44 and 59 when the series is that long; a
					// 20-row series gets labels at 0 and 14 only.
					xLabels.add(new DataTxtLabel(0.0F, (String) ((HashMap) dataY
							.get(0)).get("trade_date")));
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

					// A point keeps its row index i as x even when other rows are skipped for an
					// empty value, so the three lines stay aligned with the dates.
					for (int i = 0; i < dataY.size(); ++i) {
						HashMap row = (HashMap) dataY.get(i);
						if (!CommonUtils.isEmpty((String) row.get("k"))) {
							kPoints.add(new DataPoint("", i,
									Float.parseFloat((String) row.get("k")), 2));
						}

						if (!CommonUtils.isEmpty((String) row.get("d"))) {
							dPoints.add(new DataPoint("", i,
									Float.parseFloat((String) row.get("d")), 2));
						}

						if (!CommonUtils.isEmpty((String) row.get("j"))) {
							jPoints.add(new DataPoint("", i,
									Float.parseFloat((String) row.get("j")), 2));
						}
					}
				}

				try {
					JSONObject extremes = JsonHelper.getJsonObject(jsonObject1,
							"index_extreme");
					JSONObject dExtremes = JsonHelper.getJsonObject(extremes, "d");
					JSONObject dMax = JsonHelper.getJsonObject(dExtremes, "max_value");
					JSONObject dMin = JsonHelper.getJsonObject(dExtremes, "min_value");
					String d_max = JsonHelper.getStringOrEmpty(dMax, "index_value");
					String d_min = JsonHelper.getStringOrEmpty(dMin, "index_value");
					JSONObject jExtremes = JsonHelper.getJsonObject(extremes, "j");
					JSONObject jMax = JsonHelper.getJsonObject(jExtremes, "max_value");
					JSONObject jMin = JsonHelper.getJsonObject(jExtremes, "min_value");
					String j_max = JsonHelper.getStringOrEmpty(jMax, "index_value");
					String j_min = JsonHelper.getStringOrEmpty(jMin, "index_value");
					JSONObject kExtremes = JsonHelper.getJsonObject(extremes, "k");
					JSONObject kMax = JsonHelper.getJsonObject(kExtremes, "max_value");
					JSONObject kMin = JsonHelper.getJsonObject(kExtremes, "min_value");
					String k_max = JsonHelper.getStringOrEmpty(kMax, "index_value");
					String k_min = JsonHelper.getStringOrEmpty(kMin, "index_value");
					double max;
					// max is the largest of the three max_value figures: with d 80, j 95 and k 85
					// the else branch takes j's 95, and k's 85 does not replace it. A tie between
					// d and j also takes the else branch, with the same value.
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
					// m_min is the smallest of the three min_value figures after each goes through
					// toTwoDecimalFloatFromString: with d 20, j -5 and k 15, d is larger so j's -5
					// is taken, and k's 15 does not go below it.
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

					// These keys are written only if every extreme parsed; otherwise no lists or
					// bounds reach the map, and the callback's unboxing of a null max throws into
					// its empty-chart fallback.
					data.put("list_data1", kPoints);
					data.put("list_data2", dPoints);
					data.put("list_data3", jPoints);
					data.put("list_data4", xLabels);
					data.put("max", Double.valueOf(max));
					data.put("min", Double.valueOf(m_min));
				} catch (Exception e) {
					e.printStackTrace();
				}

				// source is stored even when the extremes step threw.
				data.put("source",
						JsonHelper.getStringOrEmpty(jsonObject, "source"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// data is removed on every path, including when parsing threw.
		data.remove("data");
		return data;
	}
}
