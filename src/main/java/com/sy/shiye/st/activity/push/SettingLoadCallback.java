/*
 * Applies a parsed settings response to the push screen when errorcode is 444: sets the two
 * reminder checkboxes from the placard and news flags, shows or hides four rows from key1 to key4,
 * and binds or clears the list.
 */
package com.sy.shiye.st.activity.push;

import android.view.View;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

/**
 * Callback for setting load success
 */
final class SettingLoadCallback implements MapHandler {
    private final MsgPushActivity activity;

    SettingLoadCallback(MsgPushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(HashMap response) {
        try {
            if ("444".equals((String) response.get("errorcode"))) {
                // Any nonzero flag checks its box, so "2" counts as on; a missing flag throws
                // NumberFormatException and the catch skips all later steps, leaving rows and list
                // untouched.
                int placard_flag = Integer.parseInt((String) response.get("placard_flag"));
                int news_flag = Integer.parseInt((String) response.get("news_flag"));
                activity.firstCheckBox.setChecked(placard_flag != 0);
                activity.secondCheckBox.setChecked(news_flag != 0);

                // Only the exact string "0" hides a row; null, "1" or anything else shows it, so a
                // key the parser could not read leaves the row visible.
                if ("0".equals((String) response.get("key1"))) {
                    activity.addRow.setVisibility(View.GONE);
                } else {
                    activity.addRow.setVisibility(View.VISIBLE);
                }

                if ("0".equals((String) response.get("key2"))) {
                    activity.firstRow.setVisibility(View.GONE);
                } else {
                    activity.firstRow.setVisibility(View.VISIBLE);
                }

                if ("0".equals((String) response.get("key3"))) {
                    activity.secondRow.setVisibility(View.GONE);
                } else {
                    activity.secondRow.setVisibility(View.VISIBLE);
                }

                if ("0".equals((String) response.get("key4"))) {
                    activity.thirdRow.setVisibility(View.GONE);
                } else {
                    activity.thirdRow.setVisibility(View.VISIBLE);
                }

                List dataList = (List) response.get("list_data1");
                // A null or empty list clears the adapter instead of binding an empty one.
                if (dataList == null || dataList.size() == 0) {
                    activity.listView.setAdapter(null);
                } else {
                    MsgPushActivity.bindAdapter(activity, dataList);
                }
            }
        } catch (Exception e) {
            // Ignore parsing errors
        }
    }
}
