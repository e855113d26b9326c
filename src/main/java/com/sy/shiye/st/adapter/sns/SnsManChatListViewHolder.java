/*
 * Holds the view references of one row, with no behaviour, for direct access inside the package;
 * among the holders here only this one has a contentTv text view.
 */
package com.sy.shiye.st.adapter.sns;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.CircleImageView;

/*package*/ final class SnsManChatListViewHolder {
	LinearLayout contentLayout;
	ImageView imageView;
	ImageView deleteView;
	TextView timeView;
	ImageView voiceIcon;
	TextView messageView;
	TextView nickname;
	CircleImageView avatar;
	TextView contentTv;
	CircleImageView headImg;
	LinearLayout itemLayout;
	ImageView levelImg;
	ImageView levelNum1;
	ImageView levelNum2;
	TextView nameTv;
	TextView signTv;
}
