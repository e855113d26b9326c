/*
 * Holds the view references of one list row, with no behaviour; besides the fields the other
 * holders share it has container and header layouts, a status icon, time views and a voice layout
 * with a play image.
 */
package com.sy.shiye.st.adapter.sns;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.CircleImageView;

/*package*/ final class SnsChatListRelayViewHolder {
	LinearLayout containerLayout;
	RelativeLayout headerLayout;
	ImageView imageView;
	ImageView voiceIcon;
	ImageView deleteView;
	ImageView statusIcon;
	TextView timeView;
	TextView messageView;
	CircleImageView avatar;
	TextView nameView;
	CircleImageView headImg;
	LinearLayout itemLayout;
	ImageView levelImg;
	ImageView levelNum1;
	ImageView levelNum2;
	TextView nameTv;
	ImageView playImg;
	TextView signTv;
	TextView timeTv;
	RelativeLayout voiceLayout;
}
