/*
 * Turns the WR index response into one point list, date labels and bounds inside the given map,
 * following the same index, stockList and index_series path as the KDJ parser. Results go under
 * list_data1, list_data2, max, min and source; the data entry is always removed and the same map
 * is returned for WrResultCallback.
 */
package com.sy.shiye.st.charview.company;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class WrDataParser2 implements com.sy.shiye.st.util.MapTransformer {
	final WrChartView owner;

	WrDataParser2(WrChartView owner) {
		this.owner = owner;
	}

	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject json = (JSONObject) map.get("data");
			if (json != null) {
				JSONObject jsonObject = JsonHelper
						.getJsonObject(json, "index");
				JSONObject jsonObject1 = JsonHelper.getJsonObject(
						jsonObject, "stockList");
				List dataY = JsonListMapper.toMapList(new String[] { "wr",
						"trade_date" }, new String[] { "wr", "trade_date" },
						JsonHelper.getJsonArray(jsonObject1, "index_series"));
				ArrayList xLabels = new ArrayList();
				ArrayList data = new ArrayList();
				if (dataY != null && dataY.size() != 0) {
					// Date labels go at rows 0, 14, 29, 44 and 59, each only when the series has
					// that many rows.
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

					// Rows with an empty wr are skipped, but the remaining points keep their row
					// index as x.
					for (int i = 0; i < dataY.size(); ++i) {
						HashMap priceMap = (HashMap) dataY.get(i);
						if (!CommonUtils.isEmpty((String) priceMap.get("wr"))) {
							data.add(new DataPoint("", i,
									Float.parseFloat((String) priceMap
											.get("wr")), 2));
						}
					}
				}

				try {
					JSONObject num = JsonHelper
							.getJsonObject(JsonHelper.getJsonObject(jsonObject1,
									"index_extreme"), "wr");
					// The names cross over: sellList is the max_value object and its index_value,
					// held in min, is stored under max; the object named max is min_value, whose
					// value m_max is stored under min.
					JSONObject sellList = JsonHelper
							.getJsonObject(num, "max_value");
					JSONObject max = JsonHelper
							.getJsonObject(num, "min_value");
					String min = JsonHelper.getStringOrEmpty(sellList,
							"index_value");
					String m_max = JsonHelper.getStringOrEmpty(max,
							"index_value");
					// If either bound fails to parse, neither the lists nor the bounds are
					// written, though source still is.
					map.put("list_data1", data);
					map.put("list_data2", xLabels);
					map.put("max", Double.valueOf(Double.parseDouble(min)));
					map.put("min",
							Double.valueOf(Double.parseDouble(m_max)));
				} catch (Exception e) {
					e.printStackTrace();
				}

				map.put("source",
						JsonHelper.getStringOrEmpty(jsonObject, "source"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		map.remove("data");
		return map;
	}
}
