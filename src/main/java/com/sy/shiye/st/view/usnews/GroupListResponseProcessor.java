package com.sy.shiye.st.view.usnews;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class GroupListResponseProcessor implements MapTransformer {
    final GroupPickerDialog owner;

    GroupListResponseProcessor(GroupPickerDialog paramGroupPickerDialog) {
        owner = paramGroupPickerDialog;
    }

    @Override
    public final HashMap transform(HashMap paramHashMap) {
        try {
            JSONObject localJSONObject = (JSONObject) paramHashMap.get("data");
            if (localJSONObject != null)
                paramHashMap.put("list_data1", JsonListMapper.toMapList(new String[]{
                        "fileCode", "fileName"}, new String[]{
                        "fileCode", "fileName"}, JsonHelper.getJsonArray(localJSONObject, "myFileList")));
        } catch (Exception localException) {
        }
        paramHashMap.remove("data");
        return paramHashMap;
    }
}
