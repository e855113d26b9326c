/*
 * Holds the views of one SNSAidTwoAdapter row, so a recycled row view can be bound again without
 * repeating findViewById lookups.
 */
package com.sy.shiye.st.adapter.sns;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public final class AidTwoViewHolder{
	TextView textView;
	ImageButton imageButton;
	ImageView avatarView;
	ImageView statusView;
	ImageView iconView;
	final SNSAidTwoAdapter adapter;
	public AidTwoViewHolder(SNSAidTwoAdapter adapter)
	{
		this.adapter = adapter;
	}
}
