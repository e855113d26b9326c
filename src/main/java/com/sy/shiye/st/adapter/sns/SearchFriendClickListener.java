/*
 * Starts SNSFriendInfoActivity from the adapter's context for the one friend captured at
 * construction, passing that friend's name and avatar URL as the "nickname" and "headPic" extras.
 */
package com.sy.shiye.st.adapter.sns;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.sns.SNSFriendInfoActivity;
import com.sy.shiye.st.model.FriendContact;

/**
 * Opens the profile screen of the tapped search result.
 */
final class SearchFriendClickListener implements View.OnClickListener {
	final SNSSearchFriendListAdapter adapter;
	/**
	 * Fixed for the life of the listener, so each row needs its own instance.
	 */
	private final FriendContact friend;

	SearchFriendClickListener(SNSSearchFriendListAdapter adapter, FriendContact friend) {
		this.adapter = adapter;
		this.friend = friend;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.cxt, SNSFriendInfoActivity.class);
		intent.putExtra("nickname", friend.getName());
		intent.putExtra("headPic", friend.getAvatarUrl());
		adapter.cxt.startActivity(intent);
	}
}
