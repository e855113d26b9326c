/*
 * Decompresses the gzip valuation response and builds the row list for IndustryValuetionView. Each
 * module found becomes one HashMap with a "type" from "1" to "7", its "moduleKey", its "iconFlag",
 * and its JSON as text in "data". Rows are added in fixed type order and missing or empty modules
 * are skipped, so later rows move up. The two follow-up callbacks use hasTrend to find their row.
 * Each module is parsed in its own try block, so one bad module does not drop the others.
 */
package com.sy.shiye.st.view.industry;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class IndustryValuationDataParser implements MapTransformer {
	final IndustryValuetionView valuationView;

	IndustryValuationDataParser(IndustryValuetionView view) {
		valuationView = view;
	}

	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject data1 = null;
			try {
				JSONObject data = (JSONObject) map.get("data");
				// The inner "data" field is a compressed string that ZipFileUtils.gunzip turns
				// back into JSON text. If reading or decompressing fails, data1 stays null and
				// neither rows nor tvalid are added.
				data1 = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(data, "data")));
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (data1 != null) {
				List valuationDataList1 = new ArrayList();
				JSONObject dataObj = data1;
				map.put("tvalid", JsonHelper.getStringOrEmpty(dataObj, "tvalid"));
				try {
					JSONObject trendListInfoObj = JsonHelper.getJsonObject(dataObj, "trendListInfo");
					if (trendListInfoObj != null && trendListInfoObj.length() != 0) {
						HashMap row = new HashMap();
						row.put("type", "1");
						row.put("moduleKey", JsonHelper.getStringOrEmpty(trendListInfoObj, "moduleKey"));
						row.put("iconFlag", JsonHelper.getStringOrEmpty(trendListInfoObj, "iconFlag"));
						row.put("data", trendListInfoObj.toString());
						valuationDataList1.add(row);
						// With trend, stock and rise/fall all present, the rows sit at index 0
						// (type 1), 1 (type 2) and 2 (type 3). Without a trend row, each of these
						// moves down by one, which is the shift hasTrend tells the follow-up
						// callbacks about.
						valuationView.hasTrend = true;
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				try {

					JSONObject stockListInfoObj = JsonHelper.getJsonObject(dataObj, "stockListInfo");
					if (stockListInfoObj != null && stockListInfoObj.length() != 0) {
						HashMap row = new HashMap();
						row.put("type", "2");
						row.put("moduleKey", JsonHelper.getStringOrEmpty(stockListInfoObj, "moduleKey"));
						row.put("iconFlag", JsonHelper.getStringOrEmpty(stockListInfoObj, "iconFlag"));
						row.put("data", stockListInfoObj.toString());
						valuationDataList1.add(row);
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				
				
				try {
					JSONArray riseArray = JsonHelper.getJsonArray(dataObj, "riseList");
					JSONArray fallArray = JsonHelper.getJsonArray(dataObj, "fallList");
					// A type 3 row is added when either list exists. moduleKey and iconFlag come
					// from the first element of riseList, or from fallList when riseList is null.
					if (riseArray != null || fallArray != null) {
						HashMap row = new HashMap();
						row.put("type", "3");
						row.put("moduleKey", JsonHelper.getStringAt(riseArray == null?fallArray:riseArray, "moduleKey", 0));//riseArray为空时取fallArray
						row.put("iconFlag", JsonHelper.getStringAt(riseArray == null?fallArray:riseArray, "iconFlag", 0));
						// The two arrays are joined with "@", with the text "null" for a missing
						// side; for example, a missing fallList gives "[...]@null".
						row.put("data", (riseArray==null?"null":riseArray.toString())+"@"+(fallArray==null?"null":fallArray.toString()));
						valuationDataList1.add(row);
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				
				try {
					JSONObject historyListInfoObj = JsonHelper.getJsonObject(dataObj, "historyListInfo");
					if (historyListInfoObj != null && historyListInfoObj.length() != 0) {
						HashMap row = new HashMap();
						row.put("type", "4");
						row.put("moduleKey", JsonHelper.getStringOrEmpty(historyListInfoObj, "moduleKey"));
						row.put("iconFlag", JsonHelper.getStringOrEmpty(historyListInfoObj, "iconFlag"));
						row.put("data", historyListInfoObj.toString());
						valuationDataList1.add(row);
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				
				try {
					JSONObject riseListInfoObj = JsonHelper.getJsonObject(dataObj, "historyRiseListInfo");
					if (riseListInfoObj != null && riseListInfoObj.length() != 0) {
						HashMap row = new HashMap();
						row.put("type", "5");
						row.put("moduleKey", JsonHelper.getStringOrEmpty(riseListInfoObj, "moduleKey"));
						row.put("iconFlag", JsonHelper.getStringOrEmpty(riseListInfoObj, "iconFlag"));
						row.put("data", riseListInfoObj.toString());
						valuationDataList1.add(row);
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				
				try {
					JSONArray topFiveRiseArray = JsonHelper.getJsonArray(dataObj, "topFiveRise");
					JSONArray topFiveFallArray = JsonHelper.getJsonArray(dataObj, "topFiveFall");
					// Unlike type 3, type 6 needs a non-empty topFiveRise; topFiveFall on its own
					// adds no row.
					if (topFiveRiseArray != null && topFiveRiseArray.length() != 0) {
						HashMap row = new HashMap();
						row.put("type", "6");
						row.put("moduleKey", JsonHelper.getStringAt(topFiveRiseArray, "moduleKey", 0));
						row.put("iconFlag", JsonHelper.getStringAt(topFiveRiseArray, "iconFlag", 0));
						row.put("data", topFiveRiseArray.toString()+"@"+(topFiveFallArray==null?"null":topFiveFallArray.toString()));
						valuationDataList1.add(row);
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				
				try {
					JSONObject totalListInfo = JsonHelper.getJsonObject(dataObj, "totalListInfo");
					JSONObject peltmListInfo = JsonHelper.getJsonObject(dataObj, "peltmListInfo");
					// Type 7 depends on peltmListInfo but takes moduleKey and iconFlag from
					// totalListInfo. Its data is the peltm JSON, then "@", then the total JSON.
					if (peltmListInfo != null && peltmListInfo.length() != 0) {
						HashMap row = new HashMap();
						row.put("type", "7");
						row.put("moduleKey", JsonHelper.getStringOrEmpty(totalListInfo, "moduleKey"));
						row.put("iconFlag", JsonHelper.getStringOrEmpty(totalListInfo, "iconFlag"));
						row.put("data", peltmListInfo.toString()+"@"+totalListInfo.toString());
						
						valuationDataList1.add(row);
					}
				}catch (Exception e) {
					e.printStackTrace();
				}

				// list_data1 is set whenever data1 was parsed, even if no module produced a row.
				map.put("list_data1", valuationDataList1);
			}
		} catch (Exception e) {
		}
		// This runs on every path, so the compressed raw response never goes further in the map.
		map.remove("data");

		return map;
	}
}
