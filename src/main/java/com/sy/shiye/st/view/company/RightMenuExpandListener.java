/*
 * On each group collapse, removes that position from the view's ids, selects the group and sets
 * count_expand to the number of positions left.
 */
package com.sy.shiye.st.view.company;

final class RightMenuExpandListener  implements android.widget.ExpandableListView.OnGroupCollapseListener {

	
	RightMenuExpandListener(RightMenuView rightMenuView) {
		this.rightMenuView = rightMenuView;
	}
	
	@Override
	public final void onGroupCollapse(int groupPosition)
    {
		// Integer.valueOf makes this remove by value rather than by index when ids is a List.
		rightMenuView.ids.remove(Integer.valueOf(groupPosition));
		rightMenuView.expandableList.setSelectedGroup(groupPosition);
		rightMenuView.count_expand = rightMenuView.ids.size();
    }

	   
	final RightMenuView rightMenuView;

}
