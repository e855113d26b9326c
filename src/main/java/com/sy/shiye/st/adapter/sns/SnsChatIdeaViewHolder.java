/*
 * Plain holder for the view references of one list row, with no behaviour of its own; all fields
 * are package-private and are set and read directly by code in this package.
 */
package com.sy.shiye.st.adapter.sns;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.CircleImageView;

/*package*/ final class SnsChatIdeaViewHolder {
	ImageView imageView;
	ImageView voiceIcon;
	ImageView deleteView;
	LinearLayout contentLayout;
	TextView messageView;
	CircleImageView avatar;
	ImageView headIcon;
	TextView nickname;
	ImageView contentImg;
	CircleImageView headImg;
	LinearLayout itemLayout;
	ImageView levelImg;
	ImageView levelNum1;
	ImageView levelNum2;
	TextView nameTv;
	TextView signTv;
}
