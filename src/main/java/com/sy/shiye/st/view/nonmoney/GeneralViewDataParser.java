/*
 * Unpacks a General response: the string at data.data is gunzipped and parsed as JSON,
 * NonMoneyGeneralView.parseData turns it into rows stored under list_data1, and the raw data entry
 * is dropped.
 */
package com.sy.shiye.st.view.nonmoney;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 非货币基金概况列表数据解释器
 */
final class GeneralViewDataParser implements MapTransformer {

    private final NonMoneyGeneralView owner;

    GeneralViewDataParser(final NonMoneyGeneralView owner) {
        this.owner = owner;
    }

    @Override
    public final HashMap transform(final HashMap map) {
    	JSONObject data = null;
        try {
            String dataStr = JsonHelper.getStringOrEmpty((JSONObject) map
                    .get("data"), "data");
            // If any step here fails, data stays null and list_data1 is never set, which the
            // callback treats as an empty list.
            data = new JSONObject(ZipFileUtils.gunzip(dataStr));
        } catch (Exception e2) {
            try {
                e2.printStackTrace();
			} catch (Exception e) {
                map.remove("data");
                return map;
			}
        }
        if (data != null) {
            try {
                map.put("list_data1", NonMoneyGeneralView.parseData(data));
            } catch (Exception e) {
                // 解析失败时不放入列表数据
            }
        }
        // Every return path removes data, so the callback sees list_data1 and the other response
        // keys only.
        map.remove("data");
        return map;
    }


}
