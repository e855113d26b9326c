/*
 * Holds one chat list row's view references for direct package access, with no behaviour; it has
 * every field of SnsChatIdeaViewHolder plus a time view and an alert text view.
 */
package com.sy.shiye.st.adapter.sns;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.CircleImageView;

/*package*/ final class SnsChatListViewHolder {
	ImageView imageView;
	ImageView voiceIcon;
	ImageView deleteView;
	TextView timeView;
	TextView messageView;
	CircleImageView avatar;
	LinearLayout contentLayout;
	TextView nickname;
	ImageView headIcon;
	TextView alertTv;
	ImageView contentImg;
	CircleImageView headImg;
	LinearLayout itemLayout;
	ImageView levelImg;
	ImageView levelNum1;
	ImageView levelNum2;
	TextView nameTv;
	TextView signTv;
}
