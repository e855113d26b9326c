/*
 * Parses a company-list response, adds each data row to the view's shared items and hands the
 * resulting columns straight to the adapter. The gzipped JSON string under data.data is unzipped.
 * Row 0 of "companyList" is skipped, and each later row gives its first name as a tab value and
 * its remaining names as a detail list. When the view's needsRefresh flag is set, items is
 * re-sorted with PercentComparator and both lists are rebuilt from it, so rows from earlier
 * responses reappear too. With no company array, the loader is paused and a "companyList" marker
 * is put in the map.
 */
package com.sy.shiye.st.view.sns.roomman;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class CompanyTabParser implements MapTransformer {

    final MyOptionalView view;

    CompanyTabParser(MyOptionalView view) {
        this.view = view;
    }

    @Override
    public final HashMap transform(HashMap map) {
        JSONObject json = null;
        try {
            // A failure here leaves json null and is not reported; the array lookup below then
            // ends in either the else branch or the catch.
            json = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(((JSONObject) map.get("data")),
                    "data")));
        } catch (Exception ex) {
        }
        try {
            JSONArray array = JsonHelper.getJsonArray(json, "companyList");
            if (array != null) {
                ArrayList tabValues = new ArrayList();
                ArrayList tabLists = new ArrayList();
                int rowCount = array.length();
                for (int i = 0; i < rowCount; ++i) {
                    JSONArray row = array.getJSONArray(i);
                    int colCount = row.length();
                    if (i != 0) {
                        StringBuffer buffer = new StringBuffer();
                        List names = new ArrayList();
                        List mask = new ArrayList();
                        for (int col = 0; col < colCount; ++col) {
                            if (col == 0) {
                                tabValues.add(JsonHelper.getStringAt(row, "name", col));
                                buffer.append(JsonHelper.getStringAt(row, "name", col) + "@");
                            } else {
                                mask.add(JsonHelper.getStringAt(row, "name", col));
                            }
                            names.add(row.getJSONObject(col).getString("name"));
                        }
                        // Rows shorter than 7 columns make this index negative and throw. The
                        // catch then only pauses the loader, and the adapter lists are not set.
                        buffer.append(row.getJSONObject(row.length() - 6).getString("name")
                                + "@" + row.getJSONObject(row.length() - 7).getString("name"));
                        tabLists.add(mask);
                        view.items.add(names);
                    }
                }
                // needsRefresh is false while a TabSortTask is running, because TabClickListener
                // clears it and onPostExecute sets it back. A result that arrives mid-sort
                // therefore does not re-sort items.
                if (view.needsRefresh) {
                    Collections.sort(view.items, new PercentComparator(this));
                    tabLists.clear();
                    tabValues.clear();
                    // The lists are rebuilt from items rather than from this response, so the
                    // adapter matches every row items holds, in sorted order.
                    for (int i = 0; i < view.items.size(); ++i) {
                        List row = (List) view.items.get(i);
                        ArrayList names = new ArrayList();
                        for (int col = 0; col < row.size(); ++col) {
                            if (col == 0) {
                                tabValues.add((String) row.get(col));
                            } else {
                                names.add((String) row.get(col));
                            }
                        }
                        tabLists.add(names);
                    }
                    String logMessage = "tabList-----" + view.items.size();
                }
                // setDatas gets the detail lists and setOneDatas the first-column values, the same
                // pairing TabSortTask uses.
                if (view.adapter != null) {
                    view.adapter.setDatas(tabLists);
                    view.adapter.setOneDatas(tabValues);
                }
            } else {
                if (view.loader != null) {
                    view.loader.setActive(false);
                }
                // With this marker in place, CompanyListNotifier sees a non-empty "companyList"
                // and skips its adapter refresh.
                map.put("companyList", "companyList");
            }
        } catch (Exception e) {
            // Any failure while reading rows also pauses the loader, and the map is returned
            // without updating the adapter.
            if (view.loader != null) {
                view.loader.setActive(false);
            }
        }
        map.remove("data");
        return map;
    }
}
