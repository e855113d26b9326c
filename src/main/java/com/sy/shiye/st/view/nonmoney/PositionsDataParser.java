/*
 * Unpacks the gzip-compressed JSON string under data.data of a request's result map and puts the
 * positions view's parsed rows under list_data1, removing the raw data entry afterwards.
 */
package com.sy.shiye.st.view.nonmoney;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class PositionsDataParser implements MapTransformer {
	final NonMoneyPositionsView positionsView;

	PositionsDataParser(NonMoneyPositionsView view) {
		positionsView = view;
	}

	@Override
	public final HashMap transform(HashMap param) {
		JSONObject result = null;
		try {
			result = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) param.get("data"), "data")));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// If unpacking failed, list_data1 is never set and PositionsResultCallback shows the empty
		// layout.
		if (result != null) {
			try {
				param.put("list_data1",
						positionsView.parseData(result));
			} catch (Exception e2) {
				// a parse failure leaves the list out of the result
			}
		}
		param.remove("data");
		return param;
	}
}
