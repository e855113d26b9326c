/*
 * Rewrites a response map before its handler reads it. Each entry of the myFileList array in the
 * JSON under data becomes a map with fileCode and fileName, and the list is stored as list_data1.
 * The raw data entry is then removed.
 */
package com.sy.shiye.st.view.usnews;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class GroupListResponseProcessor implements MapTransformer {
    final GroupPickerDialog owner;

    GroupListResponseProcessor(GroupPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final HashMap transform(HashMap map) {
        // A parse failure is swallowed silently, leaving list_data1 unset, so the handler sees no
        // list.
        try {
            JSONObject json = (JSONObject) map.get("data");
            if (json != null)
                map.put("list_data1", JsonListMapper.toMapList(new String[]{
                        "fileCode", "fileName"}, new String[]{
                        "fileCode", "fileName"}, JsonHelper.getJsonArray(json, "myFileList")));
        } catch (Exception e) {
        }
        // data is removed whether or not parsing succeeded.
        map.remove("data");
        return map;
    }
}
