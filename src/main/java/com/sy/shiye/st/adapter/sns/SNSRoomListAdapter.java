/*
 * Renders SnsRoomEntry items as rows with a title, content, time and an icon that
 * ImageLoaderHelper loads from the entry's image URL. Row views are recycled through a
 * RoomViewHolder kept in each view's tag, and updateListView swaps the list and redraws.
 */
package com.sy.shiye.st.adapter.sns;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.model.SnsRoomEntry;
import com.sy.shiye.st.util.ImageLoaderHelper;

import java.util.List;

/**
 * 房间列表适配器
 */
public class SNSRoomListAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Each element is cast to SnsRoomEntry in getView; getCount calls size() on it, so it must not
	 * be null.
	 */
	private List list = null;

	public SNSRoomListAdapter(Context mContext, List list) {
		this.mContext = mContext;
		this.list = list;
	}

	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		RoomViewHolder holder = null;
		SnsRoomEntry room = (SnsRoomEntry) list.get(position);
		// A holder is built only for a fresh inflate, so the findViewById lookups run once per row
		// view rather than once per bind.
		if (convertView == null) {
			holder = new RoomViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_room, null);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tvContent = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
			convertView.setTag(holder);
		} else {
			holder = (RoomViewHolder) convertView.getTag();
		}
		// Text and image are set on every bind because a recycled row still shows the entry it
		// last displayed.
		holder.tvTitle.setText(room.getTitle());

		holder.tvContent.setText(room.getContent());
		holder.tvTime.setText(room.getTime());

		/**
		 * 
		 * 通过ImageLoader组件初始化图片
		 */
		ImageLoaderHelper.displayImage(holder.ivIcon, room.getImageUrl());
		return convertView;
	}

	/**
	 * Swaps the list reference and calls notifyDataSetChanged so the view rebuilds its rows from
	 * the new list.
	 */
	public void updateListView(List list) {
		this.list = list;
		notifyDataSetChanged();
	}
}
