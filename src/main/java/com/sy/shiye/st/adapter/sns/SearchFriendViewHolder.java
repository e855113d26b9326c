/*
 * Holds the avatar and name views of one search result row; the views are assigned after
 * construction, while the adapter reference is set at construction.
 */
package com.sy.shiye.st.adapter.sns;

import android.widget.TextView;

import com.sy.shiye.st.ui.CircleImageView;

/**
 * Cached row views for SNSSearchFriendListAdapter.
 */
final class SearchFriendViewHolder {
	CircleImageView ivAvatar;
	TextView tvName;
	final SNSSearchFriendListAdapter adapter;

	SearchFriendViewHolder(SNSSearchFriendListAdapter adapter) {
		this.adapter = adapter;
	}
}
