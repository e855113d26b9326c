/*
 * Turns a gunzipped holdings response into "list_data1", one map per entry of stock_list, plus the
 * four order-book arrays from data_list under the keys BuyStockDataCallback reads. The raw "data"
 * entry is always removed, and the same map is returned.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class StockListParser implements MapTransformer {
	
	final BuyStockView view;	
	
	StockListParser(BuyStockView view) {
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see com.sy.shiye.st.util.MapTransformer#transform(java.util.HashMap)
	 */
	@Override
	public final HashMap transform(HashMap params)
	{
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) params.get("data"), "data")));
		} catch (Exception e) {
		}
		if (jsonObject != null) {
			try {
				// The nine source and target names pair by position, for example "st_code" with
				// "stockCode" and "profit_loss_rate" with "profitLossRatio". Adding a field means
				// adding it to both arrays at the same index.
				params.put("list_data1", JsonListMapper.toMapList(new String[]{"st_code", "st_name", "stock_balance", "stock_avail", "avg_cost", "latest_price", "capital", "profit_loss", "profit_loss_rate"}, 
						new String[]{"stockCode", "stockName", "holdStock", "usable", "cost", "currPrice", "marketValue", "profitLoss", "profitLossRatio"}, JsonHelper.getJsonArray(jsonObject, "stock_list")));
				// If building the list throws, the order-book keys are skipped too, because they
				// share this try block.
				JSONObject data = JsonHelper.getJsonObject(jsonObject, "data_list");
				params.put("buyPrceList", JsonHelper.getJsonArray(data, "bid_price"));//买
				params.put("buyAmountList", JsonHelper.getJsonArray(data, "bid_amount"));//买
				params.put("sellPrceList", JsonHelper.getJsonArray(data, "ask_price"));//卖
				params.put("sellAmountist", JsonHelper.getJsonArray(data, "ask_amount"));//卖
			} catch (Exception e) {
			}
		}
		params.remove("data");
		return params;
	}
}
