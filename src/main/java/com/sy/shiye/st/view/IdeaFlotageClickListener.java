/*
 * Handles a tap on the floating group header: it hides the header, collapses the group the header
 * stands for and selects that group's header in the list.
 */
package com.sy.shiye.st.view;

import android.view.View;

/**
 * @Description:(置顶按钮监听) 
 */
final class IdeaFlotageClickListener implements View.OnClickListener {
	 final IdeaAttentionView    view;
	IdeaFlotageClickListener(IdeaAttentionView v){
		view=v;
	}

	@Override
	public final void onClick(View v)
	{
		view.view_flotage.setVisibility(View.GONE);
		view.expandableList.collapseGroup(view.the_group_expand_position);
		view.expandableList.setSelectedGroup(view.the_group_expand_position);
		
	}
}
