package com.sy.shiye.st.charview.indicator;

import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataKLine;
import com.obbenor.datalib.DataTxtLabel;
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
final class USValuetionChartYkErrorCallback implements MapTransformer {
	final USValuetionChart_YK chart;

	USValuetionChartYkErrorCallback(USValuetionChart_YK chart) {
		this.chart = chart;
	}

	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject json = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")));
			JSONObject dayKline = JsonHelper.getJsonObject(json, "day_kline");
			if (dayKline == null) {
				map.put("isData", "isData");
				map.remove("data");
				return map;
			}
			chart.minPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(dayKline, "min_price"));
			chart.maxPrice = Double.parseDouble(JsonHelper.getStringOrEmpty(dayKline, "max_price"));
			double divisor = 1.0D;
			try {
				String[] scaled = ChartUtils.splitAmountWithUnit(Double.parseDouble(JsonHelper.getStringOrEmpty(dayKline, "max_volume")),
						Double.parseDouble(JsonHelper.getStringOrEmpty(dayKline, "min_volume")));
				chart.maxVolume = Double.parseDouble(scaled[0]);
				chart.minVolume = Double.parseDouble(scaled[1]);
				chart.volumeUnit = scaled[2];
				divisor = Double.parseDouble(scaled[3]);
			} catch (Exception e) {
			}
			String[] keys = { "last_price", "open_price", "high_price", "low_price", "volume", "trade_date", "pre_close_price" };
			List rows = JsonListMapper.toMapList(keys, keys, JsonHelper.getJsonArray(dayKline, "content"));
			USValuetionChart_YK.initPointCount(chart);
			ArrayList xLabels = new ArrayList();
			ArrayList volumeLabels = new ArrayList();
			List kLines = new ArrayList();
			List bars = new ArrayList();
			for (int i = 0; i < rows.size(); i++) {
				HashMap row = (HashMap) rows.get(i);
				String tradeDate = ((String) row.get("trade_date")).substring(0, 10);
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
				double volume = CommonUtils.isEmpty((String) row.get("volume")) ? 0.0D
						: Double.parseDouble((String) row.get("volume")) / divisor;
				bars.add(new DataBar[] { new DataBar(i + 1, (float) volume,
						chart.mContext.getResources().getColor(open < close ? 2131427816 : 2131427817),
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
		map.remove("data");
		return map;
	}
}
