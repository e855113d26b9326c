/*
 * Flips a MyScrollListView between visible and gone on each click and swaps the arrow image to
 * match.
 */
package com.sy.shiye.st.util.listeners;

import android.view.View;
import android.widget.ImageView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ui.MyScrollListView;

final class ListToggleClickListener2 implements View.OnClickListener {
	private final MyScrollListView listView;
	private final ImageView arrowIcon;
	
	ListToggleClickListener2(final MyScrollListView listView, final ImageView arrowIcon) {
		this.listView = listView;
		this.arrowIcon = arrowIcon;
	}

	@Override
	public final void onClick(final View v) {
		// Any state other than VISIBLE, including INVISIBLE, counts as collapsed and is expanded
		// by the click.
		if (listView.getVisibility() == View.VISIBLE) {
			arrowIcon.setImageResource(R.drawable.un_expandable_list_icon);
			listView.setVisibility(View.GONE);
		} else {
			arrowIcon.setImageResource(R.drawable.expandable_list_icon);
			listView.setVisibility(View.VISIBLE);
		}
	}
}
