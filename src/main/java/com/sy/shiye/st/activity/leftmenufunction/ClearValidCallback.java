/*
 * Handles the server reply to clearing a columnist's valid flag. On msgcode "1" it writes "0"
 * under "valid" in the row at position, refreshes the adapter and marks the activity changed. A
 * non-numeric position throws here and is caught, so the list is left untouched.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;

import com.sy.shiye.st.util.MapHandler;

final class ClearValidCallback implements MapHandler {
    final SpecialListActivity activity;
    private final String position;

    ClearValidCallback(SpecialListActivity activity, String position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void handle(HashMap response) {
        try {
            if ("1".equals((String) response.get("msgcode"))) {
                int pos = Integer.parseInt(position);
                if (activity.items != null && activity.items.size() > pos) {
                    HashMap map = (HashMap) activity.items.get(pos);
                    map.put("valid", "0");
                    activity.items.set(pos, map);
                    // Rows past index 4 are scrolled into view two below the top. For example, pos
                    // 7 selects row 5. Rows 0 to 4 keep their place.
                    if (pos > 4) {
                        activity.listView.setSelection(pos - 2);
                    }
                    activity.adapter.notifyDataSetChangedAndClearCachedViews();
                }
                SpecialListActivity.markChanged(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
