/*
 * Runs on the response map before DiagnoseStockResultCallback. It gunzips and parses the string at
 * data.data, copies the fields the screen needs into flat map keys, and then drops the raw "data"
 * entry.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class DiagnoseStockDataParser implements MapTransformer{
final DiagnoseStockActivity activity;

	DiagnoseStockDataParser(DiagnoseStockActivity activity){
		this.activity=activity;
	}

	@Override
	public final HashMap transform(HashMap map)
	{
		JSONObject data =null;
		try {
			data = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")));
		}catch (Exception e) {
			e.printStackTrace();
		}
		// If unzip or parsing failed, no keys are added and only the removal of "data" happens.
		if(data!=null) {
			// Keys put before any failure in this block stay in the map.
			try {
				map.put("have_zg_chance",JsonHelper.getStringOrEmpty(data,"have_zg_chance"));
				// Price fields come from stock_conclusion, while quant_desc, quant_value and pic
				// come from its nested conclusion object.
				JSONObject json = JsonHelper.getJsonObject(data, "stock_conclusion");
				JSONObject conclusion = JsonHelper.getJsonObject(json, "conclusion");
				map.put("publish_date", JsonHelper.getStringOrEmpty(json, "publish_date")); //发布日期
				map.put("base_path", JsonHelper.getStringOrEmpty(json, "base_path"));
				map.put("price", JsonHelper.getStringOrEmpty(json, "price"));  //价格
				map.put("rise", JsonHelper.getStringOrEmpty(json, "rise"));  //涨跌幅
				map.put("zd", JsonHelper.getStringOrEmpty(json, "zd"));
				map.put("priceFlag", JsonHelper.getStringOrEmpty(json, "priceFlag"));  //价格变动标志
				map.put("riseFlag", JsonHelper.getStringOrEmpty(json, "riseFlag"));  //涨跌幅变动标志
				map.put("quant_desc",JsonHelper.getStringOrEmpty(conclusion,"quant_desc")); //描述
				map.put("quant_value",JsonHelper.getStringOrEmpty(conclusion,"quant_value"));//进度条
				map.put("pic",JsonHelper.getStringOrEmpty(conclusion,"pic"));//图片地址
				// Each dimensions entry becomes a map with the same six key names, stored as
				// list_data1 for the list adapter.
				map.put("list_data1", JsonListMapper.toMapList(new String[]{"pic", "name", "quant_desc", "quant_value", "sub_path","url"}, new String[]{"pic", "name", "quant_desc", "quant_value", "sub_path","url"}, JsonHelper.getJsonArray(json, "dimensions")));
			}catch(Exception e){
	
			}
		}
		map.remove("data");
		return map;
	}

}
