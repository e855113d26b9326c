/*
 * Turns a company-list response into the header and row lists that the optional-stock view binds.
 * The payload is a gzipped JSON string under data.data. Once unzipped, its "companyList" is read
 * as an array of rows, and each row is an array of objects with a "name". Row 0 supplies the
 * headers: its first name goes into "topName" and the rest into "list_data2". Each later row adds
 * its first name to "list_data4", its other names to "list_data3", and its full name list to the
 * view's shared items, which TabSortTask later sorts in place.
 */
package com.sy.shiye.st.view.sns.roomman;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class CompanyListParser implements MapTransformer {

    final MyOptionalView view;

    CompanyListParser(MyOptionalView view) {
        this.view = view;
    }

    @Override
    public final HashMap transform(HashMap map) {
        JSONObject json = null;
        // Any failure to read, unzip or parse leaves json null, so the map comes back with only
        // "data" removed.
        try {
            json = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty(((JSONObject) map.get("data")),
                    "data")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (json != null) {
            try {
                JSONArray array = JsonHelper.getJsonArray(json, "companyList");
                if (array != null) {
                    ArrayList listData2 = new ArrayList();
                    ArrayList listData3 = new ArrayList();
                    ArrayList listData4 = new ArrayList();
                    ArrayList topNames = new ArrayList();
                    // Message 513 goes to the view's static handler as soon as a company array is
                    // found, before any row is read.
                    MyOptionalView.callbackHandler.sendEmptyMessage(513);
                    int rowCount = array.length();
                    for (int i = 0; i < rowCount; ++i) {
                        JSONArray row = array.getJSONArray(i);
                        int colCount = row.length();
                        if (i != 0) {
                            StringBuffer buffer = new StringBuffer();
                            List mask = new ArrayList();
                            List names = new ArrayList();
                            for (int col = 0; col < colCount; ++col) {
                                if (col == 0) {
                                    listData4.add(JsonHelper.getStringAt(row, "name", col));
                                    buffer.append(JsonHelper.getStringAt(row, "name", col) + "@");
                                } else {
                                    mask.add(JsonHelper.getStringAt(row, "name", col));
                                }
                                names.add(row.getJSONObject(col).getString("name"));
                            }
                            // The buffer joins the first name with the names six and seven places
                            // from the row's end; for a 10-column row, columns 0, 4 and 3 give
                            // "a@e@d". A row with fewer than 7 columns makes the index negative.
                            // The resulting JSONException lands in the catch below, so none of the
                            // four list keys is put, while rows already added to view.items stay
                            // there.
                            buffer.append(row.getJSONObject(row.length() - 6).getString("name")
                                    + "@" + row.getJSONObject(row.length() - 7).getString("name"));
                            listData3.add(mask);
                            // This method never clears items, so rows from earlier responses
                            // remain ahead of these.
                            view.items.add(names);
                        } else {
                            // The first row holds the header names
                            for (int col = 0; col < colCount; ++col) {
                                if (col == 0) {
                                    topNames.add(JsonHelper.getStringAt(row, "name", col));
                                    continue;
                                }
                                listData2.add(JsonHelper.getStringAt(row, "name", col));
                            }
                        }
                    }
                    // The four keys are put only when every row parsed; MyOptionalDataCallback
                    // reads them from the returned map.
                    map.put("topName", topNames);
                    map.put("list_data2", listData2);
                    map.put("list_data3", listData3);
                    map.put("list_data4", listData4);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        map.remove("data");
        return map;
    }
}
