/*
 * Packs a keyword response into rows of three for the search screen. The "list" array under "data"
 * becomes maps holding "key", which are grouped into row maps stored as "list_data1". "data" is
 * always removed. A parse error is swallowed and leaves "list_data1" unset.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class NewsNoticeDataParser implements MapTransformer {
	private final NewsNoticeSearchActivity activity;

	NewsNoticeDataParser(NewsNoticeSearchActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final HashMap transform(HashMap data) {
		try {
			JSONObject ajaxJsonObj = (JSONObject) data.get("data");
			if (ajaxJsonObj != null) {
				List<HashMap<String, String>> stockHotpot = (List<HashMap<String, String>>) JsonListMapper
						.toMapList(new String[] { "key" }, new String[] { "key" },
								JsonHelper.getJsonArray(ajaxJsonObj, "list"));
				if (stockHotpot != null && stockHotpot.size() > 0) {
					// 每行三个关键字
					List<HashMap<String, String>> hotpotList = new ArrayList<HashMap<String, String>>();
					// With 7 keywords it runs 3 times (0-2, 3-5, 6). With 6 keywords it runs
					// twice.
					for (int i = 0;i<(stockHotpot.size()+2)/3;i++) {
						HashMap<String, String> hashItem = new HashMap<String, String>();
						for(int j = 0;j<3;j++){
							try{
								// Row i holds items i*3 to i*3+2 as key0 to key2, and position0 to
								// position2 hold each item's index in the full list. Reading past
								// the last item throws and ends the row, so with 7 items the third
								// row has only key0 and position0 "6".
								hashItem.put("key" + j, ((HashMap<String, String>) stockHotpot.get(i*3+j)).get("key"));
								hashItem.put("position" + j, (i*3+j)+ "");
							}catch(Exception e){
								break;
							}
						}
						if (hashItem.size() == 0)
							continue;
						hotpotList.add(hashItem);
					}
					data.put("list_data1", hotpotList);
				}
			}
		} catch (Exception e){
		}
		data.remove("data");

		return data;
	}

}
