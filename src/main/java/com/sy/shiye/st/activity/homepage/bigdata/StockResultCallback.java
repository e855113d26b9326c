/*
 * Renders one page of stock screening results into the activity. It parses the JSON string in the
 * map's data entry, unzips that JSON's inner data field, builds row keys from title, maps results
 * rows to HashMaps, and picks a list renderer by column count and paging state. An empty or
 * unreadable payload on a first, non-refresh page clears the list, shows the empty view and a
 * count of 0. On later pages or refreshes, the same empty payload stops loading and calls
 * isCanLoad(0). On success, the summary shows select_num and cookie is stored for the next
 * request.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapConsumer;
import com.sy.shiye.st.util.ZipFileUtils;

final class StockResultCallback implements MapConsumer {
    final BigDataCreateOwnPolicyActivity activity;
    /**
     * Fixed when the callback is created, so one made for a refresh always takes the refresh
     * branches, whatever pageIndex holds.
     */
    private final boolean loadMore;

    StockResultCallback(BigDataCreateOwnPolicyActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    /**
     * Handles one page of screening results. loadMore marks a pull-to-refresh, which replaces the
     * list, and otherwise a pageIndex above 1 is appended to it.
     */
    @Override
    public void accept(HashMap resultMap) {
        JSONObject data = null;
        try {
            // Here data arrives as a JSON string, which is parsed before its inner data field is
            // unzipped.
            JSONObject outer = new JSONObject((String) resultMap.get("data"));
            String gzipped = JsonHelper.getStringOrEmpty(outer, "data");
            data = new JSONObject(ZipFileUtils.gunzip(gzipped));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Null covers both a failed parse or unzip and a payload that could not be read;
            // length 0 means an object with no keys.
            if (data == null || data.length() == 0) {
                if (this.activity.pageIndex == 1 && !loadMore) {
                    // Detaching the adapter empties listView2 before the empty view is shown.
                    this.activity.listView2.setAdapter(null);
                    this.activity.somethingScreenFinish();
                    this.activity.showEmptyView();
                    // Same summary format as the success path, with the count fixed at 0, colored
                    // from the skin key _ipo_ps_toptc and written to both summary views.
                    Spanned summary = Html.fromHtml("符合条件的股票有 "
                            + String.format("<font color=%s><b><big>", ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"))
                            + "0" + "</b></big></font> 支");
                    this.activity.summaryText1.setText(summary);
                    this.activity.summaryText2.setText(summary);
                } else {
                    this.activity.refreshLayout.setLoading(false);
                    this.activity.refreshLayout.isCanLoad(0);
                }
                // Reached on every empty outcome; returning here leaves the summary on later pages
                // and the cookie unchanged.
                this.activity.refreshLayout.setRefreshing(false);
                return;
            }

            JSONArray titles = JsonHelper.getJsonArray(data, "title");
            int totalColumns = titles.length();
            List<String> displayColumns = new ArrayList<>();
            List<String> columnFields = new ArrayList<>();
            List<String> columnMarks = new ArrayList<>();

            for (int i = 0; i < totalColumns; i++) {
                JSONObject t = JsonHelper.getJsonObjectAt(titles, i);
                JSONArray fields = JsonHelper.getJsonArray(t, "field");
                for (int j = 0; j < fields.length(); j++) {
                    columnFields.add(fields.getString(j));
                }
                displayColumns.add(JsonHelper.getStringOrEmpty(t, "name"));
                columnMarks.add(JsonHelper.getStringOrEmpty(t, "mark"));
            }

            // Row keys are every title field followed by four fixed keys. For example, titles with
            // fields [price] and [pe, pb] give price, pe, pb, stockType, valid, orgid, stock_name.
            String[] rawDataKeys = new String[columnFields.size() + 4];
            for (int i = 0; i < columnFields.size(); i++) rawDataKeys[i] = columnFields.get(i);
            rawDataKeys[columnFields.size()] = "stockType";
            rawDataKeys[columnFields.size() + 1] = "valid";
            rawDataKeys[columnFields.size() + 2] = "orgid";
            rawDataKeys[columnFields.size() + 3] = "stock_name";

            JSONArray results = JsonHelper.getJsonArray(data, "results");
            List<HashMap> rawDataList = JsonListMapper.toMapList(rawDataKeys, rawDataKeys, results);

            // Fewer than 4 display columns use the refreshItem3List/appendItem3List path, and 4 or
            // more use refreshItem4List/appendItem4List. Zero columns skips the list but still
            // updates the summary and cookie.
            if (displayColumns.size() > 0) {
                if (displayColumns.size() < 4) {
                    if (loadMore) {
                        this.activity.refreshItem3List(rawDataList, columnFields, columnMarks);
                    } else if (this.activity.pageIndex > 1) {
                        this.activity.appendItem3List(rawDataList);
                    } else {
                        // First page: full display with the field and mark lists. The header is
                        // then switched to moneyTopLayout1, and each column name is written into
                        // moneyTopTexts in order.
                        this.activity.showItem3List(rawDataList, columnFields, columnMarks);
                        this.activity.moneyTopLayout1.setVisibility(View.VISIBLE);
                        this.activity.moneyTopLayout2.setVisibility(View.GONE);
                        for (int i = 0; i < displayColumns.size(); i++) {
                            this.activity.moneyTopTexts[i].setText(displayColumns.get(i));
                        }
                    }
                } else if (loadMore) {
                    this.activity.refreshItem4List(rawDataList, columnFields, columnMarks);
                } else if (this.activity.pageIndex > 1) {
                    this.activity.appendItem4List(rawDataList);
                } else {
                    this.activity.showItem4List(rawDataList, columnFields, columnMarks);
                    this.activity.moneyTopLayout1.setVisibility(View.VISIBLE);
                    this.activity.moneyTopLayout2.setVisibility(View.GONE);
                    for (int i = 0; i < displayColumns.size(); i++) {
                        this.activity.moneyTopTexts[i].setText(displayColumns.get(i));
                    }
                }
            }

            // select_num comes straight from the payload, so a missing key shows an empty count
            // rather than 0.
            Spanned summary = Html.fromHtml("符合条件的股票有 "
                    + String.format("<font color=%s><b><big>", ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"))
                    + JsonHelper.getStringOrEmpty(data, "select_num") + "</b></big></font> 支");
            this.activity.summaryText1.setText(summary);
            this.activity.summaryText2.setText(summary);

            // Stored last, so an exception earlier in this block keeps the previous cookie.
            this.activity.cookie = JsonHelper.getStringOrEmpty(data, "cookie");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
