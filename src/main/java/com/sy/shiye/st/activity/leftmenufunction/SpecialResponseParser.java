package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class SpecialResponseParser implements MapTransformer {
    final SpecialActivity activity;

    SpecialResponseParser(SpecialActivity specialActivity) {
        this.activity = specialActivity;
    }

    @Override
    public final HashMap transform(HashMap hashMap) {
        JSONObject data = null;
        try {
            // The list arrives gzipped in the "data" string inside the "data" object. A missing
            // field or a decode failure leaves data null, so list_data1 stays unset.
            data = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) hashMap.get("data"), "data")));
        } catch (Exception e) {
        }
        if (data != null) {
            try {
                // Each colunmList entry becomes a map with the same six key names.
                hashMap.put("list_data1", JsonListMapper.toMapList(new String[]{"title", "summary", "contentId", "content", "createTime", "attestation"}, new String[]{"title", "summary", "contentId", "content", "createTime", "attestation"}, JsonHelper.getJsonArray(data, "colunmList")));
            } catch (Exception e2) {
            }
        }
        hashMap.remove("data");
        return hashMap;
    }
}
