/*
 * Keeps IdeaAttentionView's expansion bookkeeping in step when a group collapses, then scrolls to
 * the collapsed header.
 */
package com.sy.shiye.st.view;

import android.widget.ExpandableListView;

/**
 * @Description:(收缩监听) 
 */
final class  IdeaGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
	 final IdeaAttentionView  attentionView;
	IdeaGroupCollapseListener(IdeaAttentionView attentionView){
		
		this.attentionView=attentionView;
	}

	@Override
	@SuppressWarnings("boxing")
	public final void onGroupCollapse(int groupPosition)
    {
        // The int is boxed to an Integer key, matching the keys the expand listener puts; removing
        // an absent group changes nothing.
        attentionView.ids.remove(groupPosition);
        attentionView.expandableList.setSelectedGroup(groupPosition);
        attentionView.count_expand=attentionView.ids.size();
    }
}
