/*
 * Fills the news detail screen of BigDataCCTVNewsDetailActivity from a result map whose keys match
 * the ones CctvNewsDetailParser writes. Text views are set from fixed keys. Up to five trade or
 * concept icons are bound, each with a click listener that keeps the JSONArray and the entry's
 * index. Icon slots past the array's length are hidden. The stock rows then go to one of two
 * adapter setters on the activity. Any exception, such as a null value being dereferenced, is
 * caught, and the indicator then shows "0".
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;
import java.util.List;

import android.view.View;
import android.widget.ImageView;

import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.UrlConstants;

import org.json.JSONArray;

final class CctvNewsDetailCallback implements MapHandler
{
    final BigDataCCTVNewsDetailActivity activity;
    
    CctvNewsDetailCallback(final BigDataCCTVNewsDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handle(final HashMap result) {
        try {
            final String errorCode = (String)result.get("errorcode");
            // Nothing on screen changes unless errorcode is exactly "444". Any other value,
            // including a missing one, returns without touching the views.
            if ("444".equals(errorCode)) {
                this.activity.dateView.setText((String)result.get("summary"));
                this.activity.summaryView.setText((String)result.get("desc"));
                this.activity.contentView.setText((String)result.get("roll"));
                this.activity.timeView.setText((String)result.get("label"));
                this.activity.sourceView.setText((String)result.get("type"));
                final String updateDate = (String)result.get("update_date");
                // Every dash becomes a dot, so "12-34" shows as "12.34". A null update_date throws
                // here and ends in the catch block.
                this.activity.ledView.setText(updateDate.replaceAll("-", "."));
                final JSONArray jsonArray = (JSONArray)result.get("trade_list");
                for (int i = 0; i < jsonArray.length(); ++i) {
                    // Entries from index 5 on are skipped, so at most five icons are bound however
                    // long trade_list is.
                    if (i < 5) {
                        // A type of "0" marks a trade entry, shown with logoName and a white PNG
                        // built from logoId. Any other type is treated as a concept, shown with
                        // its concept text and the logo URL as given.
                        if ("0".equals(JsonHelper.getStringAt(jsonArray, "type", i))) {
                            this.activity.iconTextViews[i].setText(JsonHelper.getStringAt(jsonArray, "logoName", i));
                            final BigDataCCTVNewsDetailActivity activity = this.activity;
                            final ImageView imageView = this.activity.iconViews[i];
                            // For example, a logoId of " 12 " trims to "12", which gives
                            // activityPicBaseUrl + "white/12.png".
                            final StringBuilder append = new StringBuilder(String.valueOf(UrlConstants.activityPicBaseUrl)).append("white/");
                            final String trim = JsonHelper.getStringAt(jsonArray, "logoId", i).trim();
                            ImageLoaderHelper.displayImage(imageView, append.append(trim).append(".png").toString());
                            // The listener receives this callback, the array and i, so a later
                            // click reads the same entry.
                            this.activity.iconViews[i].setOnClickListener(new TradeItemClickListener(this, jsonArray, i));
                        }
                        else {
                            this.activity.iconTextViews[i].setText(JsonHelper.getStringAt(jsonArray, "concept", i));
                            this.activity.getApplicationContext();
                            ImageLoaderHelper.displayImage(this.activity.iconViews[i], JsonHelper.getStringAt(jsonArray, "logo", i).trim());
                            this.activity.iconViews[i].setOnClickListener(new ConceptItemClickListener(this, jsonArray, i));
                        }
                    }
                }
                // Hides both views for each slot from the array's length up to the end of
                // iconViews. With three entries, slots 3 onward are hidden. When there are at
                // least as many entries as slots, nothing is hidden.
                for (int i = jsonArray.length(); i < this.activity.iconViews.length; ++i) {
                    this.activity.iconViews[i].setVisibility(View.GONE);
                    this.activity.iconTextViews[i].setVisibility(View.GONE);
                }
                this.activity.bottomLayout.setVisibility(View.VISIBLE);
                final String colCount = (String)result.get("col_count");
                final String riseColName = (String)result.get("rise_colname");
                final List<HashMap<String, String>> dataList = (List<HashMap<String, String>>)result.get("list_data1");
                // A col_count of "3" selects setViewAdapter. Any other value, including an empty
                // one, selects setListViewAdapter.
                if ("3".equals(colCount)) {
                    BigDataCCTVNewsDetailActivity.setViewAdapter(this.activity, dataList, riseColName);
                }
                else {
                    BigDataCCTVNewsDetailActivity.setListViewAdapter(this.activity, dataList, riseColName);
                }
                // Shows the list size minus one, so 10 rows display "9" and an empty list displays
                // "-1".
                this.activity.indicatorView.setText(new StringBuilder().append(dataList.size() - 1).toString());
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            this.activity.indicatorView.setText("0");
        }
    }
}
