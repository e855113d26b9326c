/*
 * Shows search results as FriendContact rows with an avatar that ImageLoaderHelper loads and the
 * friend's name, and gives each row a SearchFriendClickListener bound to that row's contact. The
 * LayoutInflater is fetched once in the constructor and reused for each inflate. Row views are
 * recycled through a SearchFriendViewHolder stored in the view tag.
 */
package com.sy.shiye.st.adapter.sns;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.model.FriendContact;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.util.ImageLoaderHelper;

import java.util.List;

public class SNSSearchFriendListAdapter extends BaseAdapter

{

	Context cxt;

	/**
	 * Elements are cast to FriendContact in getView; size() is called on this in getCount, so it
	 * must be non-null.
	 */
	private List listMsg;

	private LayoutInflater inflater;

	public SNSSearchFriendListAdapter(Context cxt, List data) {
		this.cxt = cxt;
		listMsg = data;
		// Fetched once here and reused, so getView does not look up the service on each row.
		inflater = (LayoutInflater) cxt
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return listMsg.size();
	}

	@Override
	public Object getItem(int position) {
		return listMsg.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchFriendViewHolder holder = null;
		if (convertView == null) {
			holder = new SearchFriendViewHolder(this);
			convertView = inflater.inflate(R.layout.search_friend_listitem,
					null);
			holder.ivAvatar = (CircleImageView) convertView
					.findViewById(R.id.friend_portrait);
			holder.tvName = (TextView) convertView
					.findViewById(R.id.friend_name);

			convertView.setTag(holder);
		} else {
			holder = (SearchFriendViewHolder) convertView.getTag();
		}
		/**
		 * 
		 * 通过ImageLoader组件初始化图片
		 */
		FriendContact friend = (FriendContact) listMsg.get(position);

		ImageLoaderHelper.displayImage(holder.ivAvatar, friend.getAvatarUrl());
		holder.tvName.setText(friend.getName());

		// Set again on every bind, so a recycled row acts on the contact it now shows, not the one
		// it was first inflated for.
		convertView.setOnClickListener(new SearchFriendClickListener(this, friend));

		return convertView;
	}

	/**
	 * Replaces the result list by reference and redraws; a null list would make getCount throw.
	 */
	public void updateListView(List msgList) {
		this.listMsg = msgList;
		this.notifyDataSetChanged();
	}

}
