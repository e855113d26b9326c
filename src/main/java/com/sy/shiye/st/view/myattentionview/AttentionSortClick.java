/*
 * Toggles the idea list between two orders and copies the sorted rows into the adapter's existing
 * items. pageIndex holds the toggle: at 0 a click sorts by rankComparator and sets 1; at 1 it
 * sorts by sortComparator and sets 0. The arrow icon on publishView changes to match.
 */
package com.sy.shiye.st.view.myattentionview;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.sy.shiye.st.R;

import java.util.Collections;
import java.util.HashMap;

final class AttentionSortClick implements View.OnClickListener {

	private final AttentionIdeaView view;
	
	AttentionSortClick(AttentionIdeaView view) {
		this.view=view;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		// With nothing to sort, the toggle and icon stay as they are.
		if (view.listData == null || view.listData.size() == 0)
			return;
		
		if (view.pageIndex == 0) {
			Collections.sort(view.listData,view.rankComparator);
			view.pageIndex = 1;
			Drawable drawableRight = view.mContext.getResources().getDrawable(R.drawable.ic_main_publish_select_unlock2);
			drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
			view.publishView.setCompoundDrawables(null, null, drawableRight, null);
		} else {
			view.pageIndex = 0;
			Collections.sort(view.listData,view.sortComparator);
			Drawable drawableRight = view.mContext.getResources().getDrawable(R.drawable.ic_main_publish_select_unlock);
			drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
			view.publishView.setCompoundDrawables(null, null, drawableRight, null);
		}
		
		// Adapter item maps are overwritten in place, field by field in the new order, so
		// getMapItem(i) must exist for every index of listData.
		int count = view.listData.size();
		for (int i = 0; i < count; i++) {
			HashMap source = (HashMap) view.listData.get(i);
			HashMap dest = view.adapter.getMapItem(i);
			dest.put("logo", (String) source.get("logo"));
			dest.put("code", (String) source.get("code"));
			dest.put("tId", (String) source.get("tId"));
			dest.put("tradeName", (String) source.get("tradeName"));
			dest.put("stockType", (String) source.get("stockType"));
			dest.put("company", (String) source.get("company"));
			dest.put("orgid", (String) source.get("orgid"));
			dest.put("avg", (String) source.get("avg"));
		}
		
		// Clears cached row views so the rows redraw from the rewritten maps.
		view.adapter.notifyDataSetChangedAndClearCachedViews();
	}

}
