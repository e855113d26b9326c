/*
 * Records each expanded group in ids, keyed by its position, so expanding the same group again
 * does not add a second entry. It also stores the group as the one the floating panel's close
 * button returns to.
 */
package com.sy.shiye.st.view.industry;

import android.widget.ExpandableListView;

final class IndustryCompanyGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final IndustryCompanyView owner;

	IndustryCompanyGroupExpandListener(IndustryCompanyView owner) {
		this.owner = owner;
	}

	@Override
	public final void onGroupExpand(int groupPosition) {
		owner.the_group_expand_position = groupPosition;
		owner.ids.put(groupPosition, groupPosition);
		owner.count_expand = owner.ids.size();
	}
}
