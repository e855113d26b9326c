/*
 * Records an expanded group in IdeaAttentionView: marks it as the current group for the floating
 * header and adds it to ids, whose size becomes count_expand.
 */
package com.sy.shiye.st.view;

import android.widget.ExpandableListView;

/**
 * @Description:(展开监听) 
 */
final class IdeaGroupExpandListener  implements ExpandableListView.OnGroupExpandListener{
	 final IdeaAttentionView   attentionView;
	IdeaGroupExpandListener(IdeaAttentionView attentionView){
		
		this.attentionView=attentionView;
	}

	@Override
	public final void onGroupExpand(int groupPosition)
    {
        attentionView.the_group_expand_position = groupPosition;
        // Keys are group positions, so expanding the same group twice leaves the count unchanged.
        attentionView.ids.put(groupPosition, groupPosition);
        attentionView.count_expand = attentionView.ids.size();
    }
}
