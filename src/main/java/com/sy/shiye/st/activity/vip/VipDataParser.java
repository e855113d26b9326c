/*
 * Prepares a loaded response before VipInfoCallback sees it. It unzips the gzipped JSON held under
 * data.data and rewrites the goods arrays and status objects as flat map entries. It may also send
 * the user to enter a phone number. The entries it adds (list_data1, list_data2, vipStatus,
 * clinicSharesStatus, selectStockStatus) are the keys VipInfoCallback reads, and the raw data
 * entry is always removed.
 */
package com.sy.shiye.st.activity.vip;

import android.content.Intent;

import com.sy.shiye.st.activity.CompleteInfoPhoneActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class VipDataParser implements MapTransformer {
	final VipPayActivity activity;
	/**
	 * True for the first load and for retries; onResume reloads pass false, so the phone prompt is
	 * not opened again.
	 */
	private final boolean checkPhone;

	VipDataParser(VipPayActivity activity, boolean check) {
		this.activity = activity;
		checkPhone = check;
	}

	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject jsonData = null;
			if (map.get("data") != null) {
				try {
					// A gunzip or JSON failure is logged and leaves jsonData null, so no parsed
					// entries are added.
					jsonData = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")));
				} catch (Exception e) {
					e.printStackTrace();
					jsonData = null;
				}
				if (jsonData != null && jsonData.length() != 0) {
					// Only the literal string "false" opens CompleteInfoPhoneActivity with
					// skip_type 1; a missing isHavePhone reads as empty and opens nothing.
					if (checkPhone && "false".equals(JsonHelper.getStringOrEmpty(jsonData, "isHavePhone"))) {
						ActivityNav.startActivityWithExtras(activity, new Intent(activity, CompleteInfoPhoneActivity.class), new String[] { "skip_type" }, new String[] { "1" },
								false);
					}
					JSONObject goodsAllObj = JsonHelper.getJsonObject(jsonData, "goodsAll");
					// Each non-empty goods array becomes one row map with the array kept as a JSON
					// string. The type is 1 for vip, 2 for clinicShares, 3 for selectStocks and 4
					// for virtualGoods. For example, if only vip and virtualGoods are present, the
					// list gets two rows, types 1 and 4, in that order.
					List list_data1 = new ArrayList();
					JSONArray vipArr = JsonHelper.getJsonArray(goodsAllObj, "vip");
					if (vipArr != null && vipArr.length() != 0) {
						HashMap hashMap = new HashMap();
						hashMap.put("type", "1");
						hashMap.put("data", vipArr.toString());
						list_data1.add(hashMap);
					}
					JSONArray clinicSharesArr = JsonHelper.getJsonArray(goodsAllObj, "clinicShares");
					if (clinicSharesArr != null && clinicSharesArr.length() != 0) {
						HashMap hashMap = new HashMap();
						hashMap.put("type", "2");
						hashMap.put("data", clinicSharesArr.toString());
						list_data1.add(hashMap);
					}
					JSONArray selectStocksArr = JsonHelper.getJsonArray(goodsAllObj, "selectStocks");
					if (selectStocksArr != null && selectStocksArr.length() != 0) {
						HashMap hashMap = new HashMap();
						hashMap.put("type", "3");
						hashMap.put("data", selectStocksArr.toString());
						list_data1.add(hashMap);
					}
					JSONArray virtualGoodsArr = JsonHelper.getJsonArray(goodsAllObj, "virtualGoods");
					if (virtualGoodsArr != null && virtualGoodsArr.length() != 0) {
						HashMap hashMap = new HashMap();
						hashMap.put("type", "4");
						hashMap.put("data", virtualGoodsArr.toString());
						list_data1.add(hashMap);
					}

					// Keys are added only when there is content, so VipInfoCallback's null checks
					// skip missing sections and leave the lists already on screen.
					if (list_data1.size() != 0) {
						map.put("list_data1", list_data1);
					}

					JSONArray vipDescArr = JsonHelper.getJsonArray(jsonData, "vipDesc");
					if (vipDescArr != null && vipDescArr.length() != 0) {
						List<String> list_data2 = new ArrayList<String>();
						for (int i = 0; i < vipDescArr.length(); i++) {
							list_data2.add(vipDescArr.getString(i));
						}
						if (list_data2.size() != 0) {
							map.put("list_data2", list_data2);
						}
					}
					JSONObject vipStatusObj = JsonHelper.getJsonObject(jsonData, "vipStatus");
					if (vipStatusObj != null && vipStatusObj.length() != 0) {
						map.put("vipStatus", vipStatusObj);
					}
					JSONObject vipClinicStatusObj = JsonHelper.getJsonObject(jsonData, "clinicSharesStatus");
					if (vipClinicStatusObj != null && vipClinicStatusObj.length() != 0) {
						map.put("clinicSharesStatus", vipClinicStatusObj);
					}

					JSONObject selectStockStatusObj = JsonHelper.getJsonObject(jsonData, "selectStockStatus");
					if (selectStockStatusObj != null && selectStockStatusObj.length() != 0) {
						map.put("selectStockStatus", selectStockStatusObj);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs even after an exception, so the raw gzipped payload never reaches the callback.
			map.remove("data");
		}
		return map;
	}
}
