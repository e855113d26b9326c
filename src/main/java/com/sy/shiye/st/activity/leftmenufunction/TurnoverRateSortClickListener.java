/*
 * Toggles the sort direction of TurnoverRateActivity's dataList between the activity's desc and
 * asc comparators and updates the sortLabel icon to match. It then copies the sorted rows field by
 * field into the adapter's existing row maps and redraws. sortOrder is the state shared with the
 * refresh listener: 0 sorts descending and sets it to 1, while 1 sorts ascending and sets it back
 * to 0.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.sy.shiye.st.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

final class TurnoverRateSortClickListener implements View.OnClickListener {
    TurnoverRateSortClickListener(TurnoverRateActivity turnoverActivity) {
        this.activity = turnoverActivity;
    }

    final TurnoverRateActivity activity;

    public final void onClick(View view) {
        // A null or empty dataList makes the click do nothing, leaving the icon and sortOrder
        // unchanged.
        if (this.activity.dataList != null && this.activity.dataList.size() != 0) {
            Drawable drawable;
            if (this.activity.sortOrder == 0) {
                Collections.sort(this.activity.dataList, this.activity.descComparator);
                this.activity.sortOrder = 1;
                drawable = this.activity.getResources().getDrawable(R.drawable.skin2_rinking_upicon);
            } else {
                this.activity.sortOrder = 0;
                Collections.sort(this.activity.dataList, this.activity.ascComparator);
                drawable = this.activity.getResources().getDrawable(R.drawable.skin2_rinking_dwicon);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.activity.sortLabel.setCompoundDrawables(null, null, drawable, null);
            // adapter must be non-null here, since the copy below runs whenever dataList has rows.
            int i = 0;
            // Row 0 of the adapter is not a data row, so items start at index 1
            for (HashMap hashMap : (List<HashMap>) this.activity.dataList) {
                // Values are copied into maps the adapter already holds rather than replacing
                // them. The adapter is therefore expected to have an item at each index from 1 to
                // dataList.size(); for example, 3 rows fill items 1 through 3.
                HashMap mapItem = this.activity.adapter.getMapItem(i + 1);
                mapItem.put("code", (String) hashMap.get("code"));
                mapItem.put("logoId", (String) hashMap.get("logoId"));
                mapItem.put("logoName", (String) hashMap.get("logoName"));
                mapItem.put("currPrice", (String) hashMap.get("currPrice"));
                mapItem.put("stockType", (String) hashMap.get("stockType"));
                mapItem.put("rise", (String) hashMap.get("rise"));
                mapItem.put("orgid", (String) hashMap.get("orgid"));
                mapItem.put("name", (String) hashMap.get("name"));
                mapItem.put("logoFlag", (String) hashMap.get("logoFlag"));
                mapItem.put("changeRate", (String) hashMap.get("changeRate"));
                mapItem.put("reportTime", (String) hashMap.get("reportTime"));
                i++;
            }
            // One redraw after every row is copied, rather than one per row.
            this.activity.adapter.notifyDataSetChangedAndClearCachedViews();
        }
    }
}
