/*
 * Keeps the owner's record of expanded groups up to date when a group collapses. It removes the
 * group's entry from ids, scrolls to that group, and recounts count_expand from the entries left.
 */
package com.sy.shiye.st.view.industry;

import android.widget.ExpandableListView;

final class IndustryCompanyGroupCollapseListener implements
		ExpandableListView.OnGroupCollapseListener {
	final IndustryCompanyView owner;

	IndustryCompanyGroupCollapseListener(IndustryCompanyView owner) {
		this.owner = owner;
	}

	@Override
	public final void onGroupCollapse(int groupPosition) {
		owner.ids.remove(Integer.valueOf(groupPosition));
		owner.expandableList.setSelectedGroup(groupPosition);
		owner.count_expand = owner.ids.size();
	}
}
