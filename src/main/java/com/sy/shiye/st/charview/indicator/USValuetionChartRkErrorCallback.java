/*
 * Turns a gzipped K-line response into chart data and copies its bounds onto a
 * USValuetionChart_RK. transform calls the static parseDayKLine, which
 * USValuetionChartYkErrorCallback and ValuationFailureCallback also call. It then copies the price
 * bounds (followed by initPointCount) and the scaled volume bounds with their unit from the map
 * into the fragment's fields.
 */
package com.sy.shiye.st.charview.indicator;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataTxtLabel;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Unzips the day_kline response into candles, volume bars and their x labels, and stores the
 * price and volume bounds on the fragment.
 */
final class USValuetionChartRkErrorCallback implements MapTransformer {
	final USValuetionChart_RK chart;

	USValuetionChartRkErrorCallback(USValuetionChart_RK chart) {
		this.chart = chart;
	}

	@Override
	public final HashMap transform(HashMap map) {
		parseDayKLine(map, chart.mContext);
		// minPrice is absent when day_kline was missing or min_price failed to parse, so the
		// fragment keeps its old price bounds.
		if (map.get("minPrice") != null) {
			chart.minPrice = ((Double) map.get("minPrice")).doubleValue();
			chart.maxPrice = ((Double) map.get("maxPrice")).doubleValue();
			USValuetionChart_RK.initPointCount(chart);
		}
		// volumeUnit is present only when splitAmountWithUnit succeeded.
		if (map.get("volumeUnit") != null) {
			chart.maxVolume = ((Double) map.get("maxVolume")).doubleValue();
			chart.minVolume = ((Double) map.get("minVolume")).doubleValue();
			chart.volumeUnit = (String) map.get("volumeUnit");
		}
		return map;
	}

	/**
	 * Shared by the day, week and month K-line fragments: puts candles, volume bars, their x labels
	 * and the price and volume bounds into map, or "isData" when there is nothing to draw.
	 */
	static HashMap parseDayKLine(HashMap map, BaseActivity activity) {
		try {
			// The payload sits gzipped as a string under data.data. A failure to read or unzip it
			// falls through to the catch below, which sets isData.
			JSONObject json = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")));
			JSONObject dayKline = JsonHelper.getJsonObject(json, "day_kline");
			if (dayKline == null) {
				map.put("isData", "isData");
				map.remove("data");
				return map;
			}
			// An empty or non-numeric price makes Double.valueOf throw, which also ends in the
			// catch below.
			map.put("minPrice", Double.valueOf(JsonHelper.getStringOrEmpty(dayKline, "min_price")));
			map.put("maxPrice", Double.valueOf(JsonHelper.getStringOrEmpty(dayKline, "max_price")));
			// Stays 1 when scaling fails, so bar heights are then raw volumes and no volumeUnit is
			// stored.
			double divisor = 1.0D;
			try {
				// Index 0 is read as the scaled max, 1 as the scaled min, 2 as the unit text and 3
				// as the divisor applied to every row's volume below.
				String[] scaled = ChartUtils.splitAmountWithUnit(Double.parseDouble(JsonHelper.getStringOrEmpty(dayKline, "max_volume")),
						Double.parseDouble(JsonHelper.getStringOrEmpty(dayKline, "min_volume")));
				map.put("maxVolume", Double.valueOf(scaled[0]));
				map.put("minVolume", Double.valueOf(scaled[1]));
				map.put("volumeUnit", scaled[2]);
				divisor = Double.parseDouble(scaled[3]);
			} catch (Exception e) {
			}
			String[] keys = { "last_price", "open_price", "high_price", "low_price", "volume", "trade_date", "pre_close_price" };
			// Each content row becomes a HashMap keyed by the same field names.
			List rows = JsonListMapper.toMapList(keys, keys, JsonHelper.getJsonArray(dayKline, "content"));
			ArrayList xLabels = new ArrayList();
			ArrayList volumeLabels = new ArrayList();
			List kLines = new ArrayList();
			List bars = new ArrayList();
			for (int i = 0; i < rows.size(); i++) {
				HashMap row = (HashMap) rows.get(i);
				// Keeps the first ten characters of trade_date. A shorter value throws and sends
				// the whole parse to the catch.
				String tradeDate = ((String) row.get("trade_date")).substring(0, 10);
				// Only the first and last rows get x labels. For 3 rows, labels sit at x 1 and 3:
				// blank on the candle board and showing the date on the volume board.
				if (i == 0 || i == rows.size() - 1) {
					xLabels.add(new DataTxtLabel(i + 1, ""));
					volumeLabels.add(new DataTxtLabel(i + 1, tradeDate));
				}
				float open = Float.parseFloat((String) row.get("open_price"));
				float close = Float.parseFloat((String) row.get("last_price"));
				String preClose = (String) row.get("pre_close_price");
				kLines.add(new DataKLine(open, close, Float.parseFloat((String) row.get("high_price")),
						Float.parseFloat((String) row.get("low_price")), i + 1, tradeDate,
						CommonUtils.isEmpty(preClose) ? open : Float.parseFloat(preClose)));
				// An empty volume becomes 0. Otherwise it is divided by the scaling divisor; for
				// example, a volume of 250000 with a divisor of 10000 gives a bar of 25.0.
				double volume = CommonUtils.isEmpty((String) row.get("volume")) ? 0.0D
						: Double.parseDouble((String) row.get("volume")) / divisor;
				// Each bar is a one-element array at the same 1-based x as its candle. The first
				// colour is used for rising days (open below close), and the second for flat or
				// falling days.
				bars.add(new DataBar[] { new DataBar(i + 1, (float) volume,
						activity.getResources().getColor(open < close ? 2131427816 : 2131427817),
						DecimalRounding.toOneDecimalString(volume)) });
			}
			map.put("list_data1", xLabels);
			map.put("list_data2", kLines);
			map.put("barDatas", bars);
			map.put("xTxtLabels2", volumeLabels);
		} catch (Exception e) {
			e.printStackTrace();
			map.put("isData", "isData");
		}
		// Removed on every path, so handlers never see the raw payload.
		map.remove("data");
		return map;
	}
}
