/*
 * Re-sorts the idea list and writes the sorted values back, in place, into the adapter's existing
 * item maps. pageIndex 1 selects rankComparator with the up arrow on publishView; any other value
 * selects sortComparator with the down arrow. Nothing happens, not even the icon change, while the
 * adapter is null.
 */
package com.sy.shiye.st.view.myattentionview;

import android.graphics.drawable.Drawable;

import com.sy.shiye.st.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** 思路排序任务 */
final class IdeaSortRunnable implements Runnable {

    final AttentionIdeaView view;
    private final List dataList;

    IdeaSortRunnable(AttentionIdeaView view, List dataList) {
        this.view = view;
        this.dataList = dataList;
    }

    @Override
    public final void run() {
        if (view.adapter != null) {
            Drawable drawable;
            if (view.pageIndex == 1) {
                drawable = view.mContext.getResources().getDrawable(R.drawable.myview_rate_up);
                Collections.sort(dataList, view.rankComparator);
            } else {
                drawable = view.mContext.getResources().getDrawable(R.drawable.myview_rate_down);
                Collections.sort(dataList, view.sortComparator);
            }
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first; without this the icon has zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.publishView.setCompoundDrawables(null, null, drawable, null);
            int size = dataList.size();
            // Each sorted item's nine fields overwrite the adapter map at the same index. The
            // adapter must therefore hold at least dataList.size() items.
            for (int i = 0; i < size; i++) {
                HashMap itemMap = view.adapter.getMapItem(i);
                HashMap sortedItem = (HashMap) dataList.get(i);
                itemMap.put("code", (String) sortedItem.get("code"));
                itemMap.put("tId", (String) sortedItem.get("tId"));
                itemMap.put("tradeName", (String) sortedItem.get("tradeName"));
                itemMap.put("stockType", (String) sortedItem.get("stockType"));
                itemMap.put("company", (String) sortedItem.get("company"));
                itemMap.put("orgid", (String) sortedItem.get("orgid"));
                itemMap.put("avg", (String) sortedItem.get("avg"));
                itemMap.put("logo", (String) sortedItem.get("logo"));
                itemMap.put("last", (String) sortedItem.get("last"));
            }
            // listData then points at the sorted list, and the cached row views are cleared so
            // every row binds again.
            view.listData = dataList;
            view.adapter.notifyDataSetChangedAndClearCachedViews();
        }
    }
}
