/*
 * Converts the raw intraday response into chart points for IntradayDataCallback. It reads
 * data.time_price_map.time_price and maps each content row's last_price and trade_time to rise and
 * reportTime. Each report time becomes a minute offset from 9:30, and one DataPoint is built per
 * kept row. It also stores the previous close, high and low on the owner. The "data" key is always
 * removed before returning, and any failure before the final put leaves list_data1 absent.
 */
package com.sy.shiye.st.charview.indicator;

import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class IntradayDataParser implements MapTransformer {
	final IntradayChartView owner;

	IntradayDataParser(IntradayChartView owner) {
		this.owner = owner;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final HashMap transform(HashMap rawData) {
		try {
			// 解析服务器返回数据
			JSONObject kLineData = (JSONObject) rawData.get("data");
			JSONObject _time_price;

			if (kLineData != null) {
				try {
					_time_price = JsonHelper.getJsonObject((JSONObject) JsonHelper.getJsonObject(
							kLineData, "time_price_map"), "time_price");
					if (_time_price != null && _time_price.length() != 0) {

						List datalistAll = JsonListMapper.toMapList(new String[] { "last_price",
								"trade_time" }, new String[] { "rise", "reportTime" },
								JsonHelper.getJsonArray(_time_price, "content"));
						// 完整数据提取
						if (datalistAll != null && datalistAll.size() != 0) {
							List list_data1 = new ArrayList();
							for (int i = 0; i < datalistAll.size(); i++) {
								HashMap row = (HashMap) datalistAll.get(i);
								String time = (String) row.get("reportTime");
								// minutes since 9:30
								int hours = Integer.parseInt(time.substring(11, 13)) * 60;
								int min = Integer.parseInt(time.substring(14, 16));
								// Characters 11–12 are read as hours and 14–15 as minutes, and 570
								// is 9:30 in minutes. Example: 10:15 gives 600 + 15 − 570 = 45.
								int mins = hours + min - (570);
								// Rows later than 16:00 (offset above 390) are dropped.
								if (mins <= 390) {
									DataPoint dp;
									// The last row is built with 0 as the final DataPoint
									// argument, and every other row with 2.
									if (i == datalistAll.size() - 1) {
										dp = new DataPoint(DecimalRounding
												.toTwoDecimalStringOrZero(((String) row.get("rise"))),
												mins, Float.parseFloat(((String) row.get("rise"))),
												0);
									} else {
										dp = new DataPoint(DecimalRounding
												.toTwoDecimalStringOrZero(((String) row.get("rise"))),
												mins, Float.parseFloat(((String) row.get("rise"))),
												2);
									}
									// A row is skipped when its minute equals the index of the
									// last stored point. For example, after points for minutes 0
									// to 4 (size 5), another row for minute 4 is not added.
									if ((list_data1.size() - 1) != mins) {
										list_data1.add(dp);
									}
								}
							}
							try {
								// If one price fails to parse, the prices after it keep their old
								// values, but the points are still stored.
								owner.preClose = Double.parseDouble(JsonHelper.getStringOrEmpty(
										_time_price, "pre_close_price"));
								owner.highPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(
										_time_price, "high_price"));
								
								owner.lowPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(
										_time_price, "low_price"));
							} catch (Exception e) {
							}
							rawData.put("list_data1", list_data1);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
		}
		// The raw JSON is dropped so that the callback receives only the remaining fields plus
		// list_data1.
		rawData.remove("data");
		return rawData;
	}
}
