/*
 * Turns a raw response map into chart data for a bias line. It reads the JSON under "data" and
 * builds points and date labels from the index series. It adds the scaled maximum and minimum,
 * then writes everything back under list_data1, list_data2, maxvalue1, minvalue1 and source. The
 * same map instance is changed and returned, and "data" is removed even when parsing fails.
 */
package com.sy.shiye.st.charview.company;

import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class BiasDataParser implements MapTransformer {
	final BiasChartPanel owner;

	BiasDataParser(BiasChartPanel owner) {
		this.owner = owner;
	}

	/**
	 * The outer catch swallows every parse failure, so callers may get a map that lacks some
	 * output keys, but parsing never throws out of here.
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public final HashMap transform(HashMap map) {

		try {

			JSONObject data = (JSONObject) map.get("data");
			if (data != null) {

				JSONObject index = JsonHelper.getJsonObject(data,
						"index");
				JSONObject stockList = JsonHelper.getJsonObject(index,
						"stockList");

				// Each series entry becomes a HashMap holding its "bias" and "trade_date" strings.
				// The entry's list index is used later as its x position.
				List series = JsonListMapper.toMapList(new String[] {
						"bias", "trade_date" }, new String[] { "bias",
						"trade_date" }, JsonHelper.getJsonArray(stockList,
						"index_series"));

				ArrayList dateLabels = new ArrayList();
				ArrayList points = new ArrayList();

				if ((series != null)
						&&(series.size() != 0)) {
					DataPoint point;
					// Date labels at the 1st, 15th, 30th, 45th and 60th entries
					DataTxtLabel label = new DataTxtLabel(0.0F,
							(String) ((HashMap<?, ?>) series.get(0))
									.get("trade_date"));
					dateLabels.add(label);
					// Positions are zero-based, so a series of 40 entries gets labels at 0, 14 and
					// 29 only.
					int position = 14;
					if (series.size() >= 15) {
						label = new DataTxtLabel(position,
								(String) ((HashMap<?, ?>) series
										.get(14)).get("trade_date"));
						dateLabels.add(label);
					}
					if (series.size() >= 30) {
						position = 29;
						label = new DataTxtLabel(position,
								(String) ((HashMap<?, ?>) series
										.get(29)).get("trade_date"));
						dateLabels.add(label);
					}
					if (series.size() >= 45) {
						position = 44;
						label = new DataTxtLabel(position,
								(String) ((HashMap<?, ?>) series
										.get(44)).get("trade_date"));
						dateLabels.add(label);
					}
					if (series.size() >= 60) {
						position = 59;
						label = new DataTxtLabel(position,
								(String) ((HashMap<?, ?>) series
										.get(59)).get("trade_date"));
						dateLabels.add(label);
					}

					int size = series.size();
					// A row with an empty bias is skipped but still uses up its index. The points
					// therefore stay aligned with the date labels, leaving a gap rather than a
					// shift. Bias is scaled to percent, so "0.0235" becomes 2.35.
					for (position = 0; position < size; position++) {
						HashMap row = (HashMap) series
								.get(position);
						String bias = (String) row.get("bias");
						if (!(CommonUtils.isEmpty(bias))) {
							point = new DataPoint(
									"",
									position,
									Float.parseFloat((String) row
											.get("bias")) * 100.0F, 2);
							points.add(point);
						}
					}
				}

				try {

					JSONObject biasExtreme = JsonHelper.getJsonObject(
							JsonHelper.getJsonObject(stockList,
									"index_extreme"), "bias");

					JSONObject maxObject = JsonHelper.getJsonObject(biasExtreme, "max_value");
					JSONObject minObject = JsonHelper.getJsonObject(
							biasExtreme, "min_value");

					String maxValue = JsonHelper.getStringOrEmpty(maxObject, "index_value");
					String minValue = JsonHelper.getStringOrEmpty(
							minObject, "index_value");

					// Both lists are stored before the extremes are parsed, so an unparsable max
					// or min string still leaves the points and labels in the map. The extremes
					// use the same scaling by 100.
					map.put("list_data1", points);
					map.put("list_data2", dateLabels);
					map.put("maxvalue1", Double.parseDouble(maxValue) * 100.0D);
					map.put("minvalue1",
							Double.parseDouble(minValue) * 100.0D);

				} catch (Exception e) {
					e.printStackTrace();
				}

				// This read sits outside the inner try, so source is stored even when the extremes
				// fail.
				String source = JsonHelper.getStringOrEmpty(index, "source");
				map.put("source", source);
			}
		} catch (Exception e) {
		}
		map.remove("data");
		return map;
	}
}
