/*
 * Decodes the same gzip-compressed "data" payload, stores its "refresh_mark" number in the view's
 * sortType, and splits the "companyList" array of rows into header and row lists. Row 0 holds the
 * headers: its first cell goes to "topName" and the rest to "list_data2". Each later row adds its
 * first cell to "list_data4", its other cells to "list_data3", a key string to the view's
 * dataList, and all its cell names to the view's companyList, which the tab sort reorders later.
 * The raw "data" entry is removed at the end.
 */
package com.sy.shiye.st.view.myattentionview;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class CompanyListParser3 implements MapTransformer {
    final MyViewCompanyView view;

    CompanyListParser3(MyViewCompanyView myViewCompanyView) {
        this.view = myViewCompanyView;
    }

    @Override
    public final HashMap transform(HashMap map) {
        JSONObject json = null;
        try {
            json = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (json != null) {
            try {
                try {
                    // An empty or non-numeric mark leaves sortType as it was, and parsing goes on.
                    this.view.sortType = Integer.parseInt(JsonHelper.getStringOrEmpty(json, "refresh_mark"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JSONArray jsonArray = JsonHelper.getJsonArray(json, "companyList");
                // dataList is cleared even when "companyList" is absent; companyList is cleared
                // only if it exists.
                this.view.dataList.clear();
                if (this.view.companyList != null) {
                    this.view.companyList.clear();
                }
                if (jsonArray != null) {
                    List firstNames = new ArrayList();
                    List tabTitles = new ArrayList();
                    List rowValues = new ArrayList();
                    ArrayList topNames = new ArrayList();
                    // Message 513 goes to the parent handler once an array is present and before
                    // any row is read.
                    MyViewCompanyView.parentHandler.sendEmptyMessage(513);
                    int length = jsonArray.length();
                    int i = 0;
                    // the first row holds the header names, every other row one company
                    while (i < length) {
                        String str;
                        int j;
                        // Each element must be an array of objects with a "name" field; otherwise
                        // the outer catch ends parsing with the lists partly filled and no result
                        // keys added.
                        JSONArray row = jsonArray.getJSONArray(i);
                        int rowLength = row.length();
                        if (i == 0) {
                            j = 0;
                            while (j < rowLength) {
                                if (j == 0) {
                                    str = JsonHelper.getStringAt(row, "name", j);
                                    topNames.add(str);
                                } else {
                                    str = JsonHelper.getStringAt(row, "name", j);
                                    tabTitles.add(str);
                                }
                                j++;
                            }
                        } else {
                            StringBuilder stringBuilder;
                            StringBuffer stringBuffer = new StringBuffer();
                            List values = new ArrayList();
                            List names = new ArrayList();
                            j = 0;
                            while (j < rowLength) {
                                if (j == 0) {
                                    str = JsonHelper.getStringAt(row, "name", j);
                                    firstNames.add(str);
                                    stringBuilder = new StringBuilder(String.valueOf(JsonHelper.getStringAt(row, "name", j)));
                                    stringBuilder.append("@");
                                    stringBuffer.append(stringBuilder.toString());
                                } else {
                                    str = JsonHelper.getStringAt(row, "name", j);
                                    values.add(str);
                                }
                                // names keeps every cell, including cell 0, so a companyList row
                                // has one more cell than its values row.
                                names.add(row.getJSONObject(j).getString("name"));
                                j++;
                            }
                            // The key ends with the name of the cell sixth from the end, "@", then
                            // the cell seventh from the end; with ten cells c0..c9 it is
                            // "c0@c4@c3". A row with fewer than seven cells throws here and ends
                            // parsing.
                            stringBuilder = new StringBuilder(String.valueOf(row.getJSONObject(row.length() - 6).getString("name")));
                            stringBuilder.append("@");
                            stringBuffer = stringBuffer.append(stringBuilder.append(row.getJSONObject(row.length() - 7).getString("name")).toString());
                            rowValues.add(values);
                            this.view.dataList.add(stringBuffer.toString());
                            this.view.companyList.add(names);
                        }
                        i++;
                    }
                    // These keys are added only when the whole array was read without an
                    // exception.
                    map.put("topName", topNames);
                    map.put("list_data2", tabTitles);
                    map.put("list_data3", rowValues);
                    map.put("list_data4", firstNames);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        map.remove("data");
        return map;
    }
}
