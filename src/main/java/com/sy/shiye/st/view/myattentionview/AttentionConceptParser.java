/*
 * Decodes a gzip-compressed JSON string stored under "data" inside the map's "data" JSONObject,
 * and turns each entry of its "conceptMoreList" array into a map saved under "list_data1". For a
 * non-empty list, it also refills the view's ideaList with one "tradeName@tId" string per entry.
 * The raw "data" entry is removed whether or not parsing worked.
 */
package com.sy.shiye.st.view.myattentionview;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class AttentionConceptParser implements MapTransformer {
    final AttentionIdeaView view;

    AttentionConceptParser(AttentionIdeaView view) {
        this.view = view;
    }

    @Override
    public final HashMap transform(HashMap map) {
        JSONObject json = null;
        try {
            // If reading, unzipping or parsing throws, json stays null and the list steps are
            // skipped.
            json = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (json != null) {
            try {
                JSONArray jsonArray = JsonHelper.getJsonArray(json, "conceptMoreList");
                // The keys and names arrays are the same, so each output map keeps the JSON field
                // names.
                String[] keys = new String[]{"logo", "tradeName", "avg", "company", "code", "tId", "orgid", "stockType", "last"};
                String[] names = new String[]{"logo", "tradeName", "avg", "company", "code", "tId", "orgid", "stockType", "last"};
                List list = JsonListMapper.toMapList(keys, names, jsonArray);
                map.put("list_data1", list);
                // ideaList is cleared only when the new list has entries, so an empty or missing
                // list keeps the earlier ideas.
                if (list != null && list.size() != 0) {
                    this.view.ideaList.clear();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        HashMap hashMap = (HashMap) it.next();
                        // Example: tradeName "A" and tId "7" give "A@7"; a null value would be
                        // written as "null".
                        String str = new StringBuilder(String.valueOf((String) hashMap.get("tradeName"))).append("@")
                                .append((String) hashMap.get("tId")).toString();
                        this.view.ideaList.add(str);
                    }
                }
            } catch (Exception e) {
                // a malformed concept list is ignored
            }
        }
        map.remove("data");
        return map;
    }
}
