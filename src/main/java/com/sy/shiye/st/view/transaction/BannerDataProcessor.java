/*
 * Turns a raw banner response into list data. The compressed string under data/data is unpacked
 * with gunzip and parsed, and its bannerPic array becomes a list of title/pic/url maps. Each pic
 * path is prefixed with the API base url to build the image list. Both lists go back in the same
 * map under list_data1 and list_data2, and the raw data entry is removed.
 */
package com.sy.shiye.st.view.transaction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class BannerDataProcessor implements MapTransformer {
    final TransactionByUSStockView stockView;

	BannerDataProcessor(TransactionByUSStockView view) {
		stockView = view;
	}

	@Override
	public final HashMap transform(HashMap map) {
		JSONObject json;
		try {
			json = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject)map.get("data"), "data")));
		} catch (Exception e) {
			e.printStackTrace();
			// A failed unpack or parse leaves json null, so no list keys are added.
			json = null;
		}
		try {
			// Skipped once the view has shown its banner, so later responses carry no list data.
			if (json != null && !this.stockView.dataLoaded) {
				String[] keys = new String[]{"title", "pic", "url"};
				List maps = JsonListMapper.toMapList(keys, keys, JsonHelper.getJsonArray(json, "bannerPic"));
				// A missing or empty array adds neither key, and StockListCallback reads that as
				// no banner.
				if (maps != null && maps.size() != 0) {
					ArrayList<String> urlList = new ArrayList<>();
					for (Iterator iter = maps.iterator(); iter.hasNext();) {
						HashMap itemMap = (HashMap)iter.next();
						urlList.add(UrlConstants.apiBaseUrl + (String)itemMap.get("pic"));
					}
					map.put("list_data1", maps);
					map.put("list_data2", urlList);
				}
			}
		} catch (Exception ignored) {}
		map.remove("data");
		return map;
	}
}
