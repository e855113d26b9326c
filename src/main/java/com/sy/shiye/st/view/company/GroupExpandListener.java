/*
 * Records an expanded group on RightMenuView. Its position becomes the_group_expand_position, it
 * is stored in ids keyed by itself, and count_expand is set to the size of ids.
 */
package com.sy.shiye.st.view.company;

import android.widget.ExpandableListView;

final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	GroupExpandListener(RightMenuView rightMenuView) {
		this.rightMenuView = rightMenuView;
	}

	@Override
	public final void onGroupExpand(int i) {
		rightMenuView.the_group_expand_position = i;
		// Keying by the position means expanding the same group twice adds no second entry, so
		// count_expand counts distinct groups.
		rightMenuView.ids.put(i, i);
		rightMenuView.count_expand = rightMenuView.ids.size();
	}

	final RightMenuView rightMenuView;
}
