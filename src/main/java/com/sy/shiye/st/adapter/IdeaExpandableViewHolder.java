/*
 * Holds the GridView shown inside an IdeaExpandableAdapter child row, with the owning adapter.
 */
package com.sy.shiye.st.adapter;

import android.widget.GridView;

/**
 * IdeaExpandableAdapter 子项的Holder
 */
final class IdeaExpandableViewHolder {
    GridView gridView;

	final IdeaExpandableAdapter adapter;
	IdeaExpandableViewHolder(IdeaExpandableAdapter adapter) {
	
		this.adapter = adapter;
	}
}
