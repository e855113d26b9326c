/*
 * Reshapes a raw MySpaceView response map in place before the data callback reads it. It gunzips
 * the string under data.data into a JSON object. Each entry of data_list becomes a map with
 * renamed keys, stored as list_data1, and four totals are copied from the inner data object. The
 * raw data entry is removed in every case, so downstream code sees only the derived keys.
 */
package com.sy.shiye.st.view.sns.roomman;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

@SuppressWarnings({"unchecked", "rawtypes"})
final class MySpaceResponseParser implements MapTransformer {
	MySpaceResponseParser(MySpaceView mySpaceView) {
		this.owner = mySpaceView;
	}

	final MySpaceView owner;

	@Override
	public final HashMap transform(HashMap map) {
		JSONObject dataObject = null;
		try {
			dataObject = new JSONObject(ZipFileUtils.gunzip(JsonHelper
					.getStringOrEmpty((JSONObject) map.get("data"), "data")));
		} catch (Exception ignored) {
		}
		// If unzipping or parsing fails, the exception is swallowed and the map gets none of the
		// derived keys. A failure midway keeps whatever keys were already put.
		if (dataObject != null) {
			try {
				// fromKeys and toKeys pair up by index; for example st_code becomes stockCode and
				// avg_cost becomes cost. Both arrays must keep the same length and order.
				String[] fromKeys = new String[]{"st_code",
						"st_name", "stock_balance", "stock_avail",
						"avg_cost", "latest_price", "capital",
						"profit_loss", "profit_loss_rate",
						"stockType", "orgid"};
				String[] toKeys = new String[]{"stockCode",
						"stockName", "holdStock", "usable", "cost",
						"currPrice", "marketValue", "profitLoss",
						"profitLossRatio", "stockType", "orgid"};
				List result = JsonListMapper.toMapList(fromKeys, toKeys,
						JsonHelper.getJsonArray(dataObject, "data_list"));
				map.put("list_data1", result);
				JSONObject childObj1 = JsonHelper.getJsonObject(
						dataObject, "data");
				map.put("totalAssets", JsonHelper.getStringOrEmpty(
						childObj1, "total_cash"));
				map.put("totalProfitLoss", JsonHelper.getStringOrEmpty(
						childObj1, "profit_loss"));
				map.put("totalMarketValue", JsonHelper.getStringOrEmpty(
						childObj1, "total_capital"));
				map.put("usableAmount", JsonHelper.getStringOrEmpty(
						childObj1, "cash_avail"));
			} catch (Exception ignored) {
			}
		}
		map.remove("data");
		return map;
	}
}
