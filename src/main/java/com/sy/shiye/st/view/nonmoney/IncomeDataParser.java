/*
 * Turns a request's result map into display values for the income view. The gzip-compressed JSON
 * string under data.data is unpacked, then valid, riskLevel and the view's parsed rows under
 * list_data1 are added to the same map.
 */
package com.sy.shiye.st.view.nonmoney;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class IncomeDataParser implements MapTransformer {
	final NonMoneyIncomeView incomeView;

	IncomeDataParser(NonMoneyIncomeView view) {
		incomeView = view;
	}

	@Override
	public final HashMap transform(HashMap param) {
		JSONObject result = null;
		try {
			result = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) param.get("data"), "data")));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (result != null) {
			try {
				param.put("valid",
						JsonHelper.getStringOrEmpty(result, "valid"));
				param.put("riskLevel",
						JsonHelper.getStringOrEmpty(result, "riskLevel"));
				param.put("list_data1",
						incomeView.parseData(result));
			} catch (Exception e2) {
				// a parse failure leaves the list out of the result
			}
		}
		// Runs even when unpacking or parsing failed, so the returned map never carries the raw
		// payload.
		param.remove("data");
		return param;
	}
}
