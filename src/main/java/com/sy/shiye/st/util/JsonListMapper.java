/*
 * Turns a JSON array of row objects into a list of HashMaps, one per row, with each value stored
 * as a string under the name maps[j] in place of keys[j]. A missing field becomes "", and a row
 * that is not an object still adds an empty map. It returns null for a null array.
 */
package com.sy.shiye.st.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonListMapper {
    // copies the value of keys[j] of each row into a map under maps[j]
    public static List toMapList(String[] keys, String[] maps, JSONArray rowArray) {
        List results = new ArrayList();
        if (rowArray != null)
            for (int i = 0; i < rowArray.length(); i++) {
                JSONObject row = JsonHelper.getJsonObjectAt(rowArray, i);
                HashMap map = new HashMap();
                // The length check is inside the loop, so an empty array returns an empty list
                // even when keys and maps differ in length.
                if (keys.length != maps.length)
                    return null;
                if (row != null) {
                    for (int j = 0; j < keys.length; j++)
                        map.put(maps[j], JsonHelper.getStringOrEmpty(row, keys[j]));

                }

                results.add(map);
            }

        else
            return null;
        return results;
    }
}
