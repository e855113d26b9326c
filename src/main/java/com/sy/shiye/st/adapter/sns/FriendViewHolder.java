package com.sy.shiye.st.adapter.sns;

import android.widget.TextView;

import com.sy.shiye.st.ui.CircleImageView;

/**
 * Cached row views for SNSFriendAdapter.
 */
final class FriendViewHolder {
	TextView tvName;
	TextView tvSection;
	CircleImageView ivAvatar;
}
