/*
 * On click, hides menuView.view_flotage, then collapses and selects the group at
 * the_group_expand_position, so that field must already hold the position of the open group.
 */
package com.sy.shiye.st.view.company;

import android.view.View;

final class RightMenuCollapseClickListener  implements android.view.View.OnClickListener {


	RightMenuCollapseClickListener(RightMenuView menuView) {
		this.menuView = menuView;
	}
	
	
    public final void onClick(View view)
    {
    	menuView.view_flotage.setVisibility(View.GONE);
    	menuView.expandableList.collapseGroup(menuView.the_group_expand_position);
    	menuView.expandableList.setSelectedGroup(menuView.the_group_expand_position);
    }

	final RightMenuView menuView;


}
