/*
 * Holds the flag, logo, title and button views of one idea grid cell, with the adapter that built
 * it.
 */
package com.sy.shiye.st.adapter.profession;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class IdeaViewHolder {
	ImageView flagView, logoView;
	TextView title;
	ImageButton button;

	final IdeaRightMenuListviewAdapter2 adapter;

	IdeaViewHolder(IdeaRightMenuListviewAdapter2 adt) {
		this.adapter = adt;
	}

}
