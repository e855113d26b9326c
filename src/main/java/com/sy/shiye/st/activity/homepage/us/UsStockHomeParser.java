/*
 * Turns a raw response map into list data for the US stock home page. It gunzips the string stored
 * under "data" inside the map's "data" JSON object and parses that string as JSON. It maps the
 * world_index results into list_data1 and packs up to four ranking objects into list_data2 as
 * typed sections. The raw "data" entry is always removed before the map is returned, whether
 * parsing worked or not.
 */
package com.sy.shiye.st.activity.homepage.us;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class UsStockHomeParser implements MapTransformer {

    final USStockActivity activity;

    UsStockHomeParser(USStockActivity usstockactivity) {
        activity = usstockactivity;
    }

    @Override
    public HashMap transform(HashMap result) {
        String unzipped = null;
        JSONObject jsonobject1 = null;
        JSONObject jsonobject = null;
        try {
             // If the unzip or the JSON parse throws, jsonobject stays null and the map comes back
             // with only "data" removed.
             unzipped = ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) result.get("data"), "data"));
             jsonobject = new JSONObject(unzipped);
        } catch (Exception e) {
        	e.printStackTrace();
            jsonobject = null;
        }

         if (jsonobject != null) {
         try {
             // Source and target key arrays are identical, so each result entry keeps its own key
             // names in list_data1.
             String r1[] = {"code", "currentPrice", "fd", "name", "reportTime", "zd"};
             String t2[] = {"code", "currentPrice", "fd", "name", "reportTime", "zd"};
             result.put("list_data1",
                   JsonListMapper.toMapList(
                         r1,
                         t2,
                         JsonHelper.getJsonArray(
                               JsonHelper.getJsonObject(jsonobject, "world_index"),
                               "results")));

             // Each section holds a type tag from "1" to "4" and the ranking object serialized
             // back to JSON text. A lookup that yields null or an empty object adds no section, so
             // the list can hold 0 to 4 entries with gaps in the type numbers.
             List<Map<String, String>> listMap = new ArrayList<Map<String, String>>();
             // Each ranking lookup has its own try block, so a failure in one still lets the later
             // ones be added.
             try {
               jsonobject1 = JsonHelper.getJsonObject(jsonobject, "hot_usstock_rise_list_map");
               if (jsonobject1 != null && jsonobject1.length() != 0) {
                  Map<String, String> section = new HashMap<String, String>();
                  section.put("type", "1");
                  section.put("data", jsonobject1.toString());
                  listMap.add(section);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               jsonobject1 = JsonHelper.getJsonObject(jsonobject, "hot_usstock_fall_list_map");
               if (jsonobject1 != null && jsonobject1.length() != 0) {
                  Map<String, String> section = new HashMap<String, String>();
                  section.put("type", "2");
                  section.put("data", jsonobject1.toString());
                  listMap.add(section);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               jsonobject1 = JsonHelper.getJsonObject(jsonobject, "hot_concept_rise_list_map");
               if (jsonobject1 != null && jsonobject1.length() != 0) {
                  Map<String, String> section = new HashMap<String, String>();
                  section.put("type", "3");
                  section.put("data", jsonobject1.toString());
                  listMap.add(section);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               jsonobject1 = JsonHelper.getJsonObject(jsonobject, "hot_concept_fall_list_map");
               if (jsonobject1 != null && jsonobject1.length() != 0) {
                  Map<String, String> section = new HashMap<String, String>();
                  section.put("type", "4");
                  section.put("data", jsonobject1.toString());
                  listMap.add(section);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            // This line runs only when the list_data1 mapping succeeded, because a throw there
            // jumps to the silent outer catch and skips list_data2.
            result.put("list_data2", listMap);
         } catch (Exception e) {
         }
         }

         result.remove("data");
        return result;
    }
}
