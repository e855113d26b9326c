/*
 * Fills the grid inside one SNSChatingIdeaAdapter child row. Each cell shows an icon and the
 * twoLogoName of one map from the list, and a tap returns that map's tId through
 * SnsChatingIdeaTwoClickListener.
 */
package com.sy.shiye.st.adapter.sns;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class SNSChatingIdeaTwoAdapter extends BaseAdapter {
	BaseActivity mContext;
	/**
	 * Starts at -1, meaning no cell is chosen; only the accessors read or write it.
	 */
	private int currentPosition = -1;// 已选中的position
	private List listData;
	private Handler handler;
	private int groupPos;
	private int childPos;

	public SNSChatingIdeaTwoAdapter(BaseActivity context, List listdata,
			Handler handler, int groupPos, int childPos) {
		mContext = context;
		this.handler = handler;
		listData = listdata;
		this.groupPos = groupPos;
		this.childPos = childPos;
	}

	public int getCount() {
		// A null list shows no cells.
		return listData == null ? 0 : listData.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		SnsChatingIdeaTwoViewHolder holder = null;
		if (convertView == null) {
			holder = new SnsChatingIdeaTwoViewHolder(this);
			LayoutInflater li = LayoutInflater.from(mContext);
			convertView = li.inflate(R.layout.sns_list_item_two, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.txt_sns_list_item);

			holder.moreButton = (ImageButton) convertView
					.findViewById(R.id.ib_sns_detail);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.avatar_sns_list_item);
			holder.statusIcon = (ImageView) convertView
					.findViewById(R.id.ib_chating_status);
			convertView.setTag(holder);
		} else {
			holder = (SnsChatingIdeaTwoViewHolder) convertView.getTag();
		}
		HashMap data = (HashMap) listData.get(position);

		// A null logo throws. The error is printed and the icon is cleared.
		try {
			// Only the last path segment of the logo is kept, and it is joined to the icon base
			// URL after 'white/'. For 'img/x/k.png' the URL ends in 'white/k.png'.
			String imgUrl = ((String) data.get("logo")).trim();
            String[] iconName = imgUrl.split("/");
			ImageLoaderHelper.displayImage(holder.statusIcon,
					UrlConstants.iconBaseUrl + "white/"
							+ iconName[iconName.length - 1]);
		} catch (Exception e) {
			e.printStackTrace();
			holder.statusIcon.setImageDrawable(null);
		}
		// The grid cell hides the button and avatar that the shared layout also contains.
		holder.moreButton.setVisibility(View.GONE);
		holder.avatar.setVisibility(View.GONE);
		holder.title.setText(((CharSequence) data.get("twoLogoName")));

		// Each bind attaches a listener holding this cell's map, so a recycled view reports its
		// current entry.
		SnsChatingIdeaTwoClickListener listener = new SnsChatingIdeaTwoClickListener(
				this, data);
		convertView.setOnClickListener(listener);
		return convertView;
	}

	/**
	 * Replaces the data without notifying the grid.
	 */
	public void setArray(List listData) {
		this.listData = listData;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}
}
