/*
 * Toggles the order of HighPriceActivity's stock list on each tap. When sortMode is 1, it sorts
 * ascending with priceAscComparator, then sets 0 and the down icon. Any other value sorts
 * descending, then sets 1 and the up icon. The sorted rows are copied field by field into the
 * adapter's existing maps, and the adapter is told to redraw, so its map objects stay the same
 * while their contents follow the new order.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.sy.shiye.st.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

final class HighPriceSortClickListener implements View.OnClickListener {
    final HighPriceActivity activity;

    HighPriceSortClickListener(final HighPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // With no rows there is nothing to reorder, so the icon and sortMode stay as they were.
        if (this.activity.items == null || this.activity.items.size() == 0) {
            return;
        }
        Drawable drawable;
        if (this.activity.sortMode == 1) {
            Collections.sort((List<Object>) this.activity.items, this.activity.priceAscComparator);
            this.activity.sortMode = 0;
            drawable = this.activity.getResources().getDrawable(R.drawable.skin2_rinking_dwicon);
        } else {
            this.activity.sortMode = 1;
            Collections.sort((List<Object>) this.activity.items, this.activity.priceDescComparator);
            drawable = this.activity.getResources().getDrawable(R.drawable.skin2_rinking_upicon);
        }
        // setCompoundDrawables needs bounds set first, so the icon gets its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.activity.sortText.setCompoundDrawables(null, null, drawable, null);
        // Adapter rows start at position 1
        int n = 0;
        // Sorted row i overwrites the adapter map at position i + 1, so a 3-row list fills
        // positions 1 to 3. The eleven fields copied are the names HighPriceDataParser maps.
        for (final HashMap hashMap : (List<HashMap>) this.activity.items) {
            final HashMap mapItem = this.activity.adapter.getMapItem(n + 1);
            mapItem.put("code", hashMap.get("code"));
            mapItem.put("logoId", hashMap.get("logoId"));
            mapItem.put("logoName", hashMap.get("logoName"));
            mapItem.put("currPrice", hashMap.get("currPrice"));
            mapItem.put("stockType", hashMap.get("stockType"));
            mapItem.put("rise", hashMap.get("rise"));
            mapItem.put("orgid", hashMap.get("orgid"));
            mapItem.put("name", hashMap.get("name"));
            mapItem.put("logoFlag", hashMap.get("logoFlag"));
            mapItem.put("changeRate", hashMap.get("changeRate"));
            mapItem.put("reportTime", hashMap.get("reportTime"));
            ++n;
        }
        this.activity.adapter.notifyDataSetChangedAndClearCachedViews();
    }
}
