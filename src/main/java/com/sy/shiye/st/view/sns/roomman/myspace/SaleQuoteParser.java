/*
 * Turns a raw quote response into flat map entries. The string under data.data is gunzipped and
 * parsed as JSON. The latest price, previous close, both limits and the four order-book arrays are
 * read from its data_list object, and amount from the top level. The raw "data" entry is always
 * removed, and the same map is returned.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class SaleQuoteParser implements MapTransformer {
	
	final SaleStockView view;	
	
	SaleQuoteParser(SaleStockView view) {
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
		// A failed gunzip or parse leaves jsonObject null, so no quote keys are added. An
		// exception partway through the puts keeps the keys already written.
		if (jsonObject != null) {
			try {
				JSONObject data = JsonHelper.getJsonObject(jsonObject, "data_list");
				params.put("currPrice", JsonHelper.getStringOrEmpty(data, "latest_price"));
				params.put("lastPrice", JsonHelper.getStringOrEmpty(data, "pre_close_price"));
				params.put("limit_up", JsonHelper.getStringOrEmpty(data, "limit_up"));
				params.put("limit_down", JsonHelper.getStringOrEmpty(data, "limit_down"));
				params.put("amount", JsonHelper.getStringOrEmpty(jsonObject, "amount"));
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
