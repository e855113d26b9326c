/*
 * Unpacks a gzipped Q&A response for the home view: the "data" string in the response object is
 * gunzipped and parsed, and its "dataList" becomes list_data1. The raw "data" entry is removed
 * before the map is returned, whatever failed.
 */
package com.sy.shiye.st.view.mianview;

import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class QaListParser
implements MapTransformer {
    final HomePageView homeView;

    QaListParser(HomePageView view) {
        this.homeView = view;
    }

    @Override
    public final HashMap transform(HashMap map) {
        JSONObject object;
        try {
            JSONObject response = (JSONObject)map.get("data");
            String data = JsonHelper.getStringOrEmpty(response, "data");
            object = new JSONObject(ZipFileUtils.gunzip(data));
        }
        catch (Exception exception) {
            try {
                exception.printStackTrace();
                object = null;
            }
            catch (Exception ignored) {
                map.remove("data");
                return map;
            }
        }
        if (object != null) {
            try {
                // dataList is an array of arrays, and each inner array is mapped with the
                // seventeen fields, so list_data1 is a list of lists; e.g. [[a, b], [c]] gives two
                // lists, of sizes 2 and 1.
                JSONArray rows = JsonHelper.getJsonArray(object, "dataList");
                // With no dataList, the map gets no list_data1 at all rather than an empty list.
                if (rows != null) {
                    ArrayList arrayList = new ArrayList();
                    int length = rows.length();
                    for (int i = 0; i < length; ++i) {
                        // The field arrays are rebuilt for each row, and their source and target
                        // names are identical.
                        String[] keys = new String[]{"answerPic", "askTime", "answerTime", "askPic", "answer", "askerId", "ask", "answererId", "userId", "askbaseNickname", "asknickname", "answernickname", "answerbaseNickname", "baseAsk", "baseAnswer", "askId", "level"};
                        String[] names = new String[]{"answerPic", "askTime", "answerTime", "askPic", "answer", "askerId", "ask", "answererId", "userId", "askbaseNickname", "asknickname", "answernickname", "answerbaseNickname", "baseAsk", "baseAnswer", "askId", "level"};
                        arrayList.add(JsonListMapper.toMapList(keys, names, rows.getJSONArray(i)));
                    }
                    map.put("list_data1", arrayList);
                }
            }
            catch (Exception exception) {
                // a malformed list is left out of the map
            }
        }
        map.remove("data");
        return map;
    }
}
