/*
 * Fills a grid from a list of maps, showing each item's selectName, an image loaded from
 * apiBaseUrl plus selectPic, and a check mark for items whose isShow is "1". Binding a marked item
 * also sends message what 4 to the handler, with the position in arg1. Each cell gets a
 * GridItemTouchListener holding its position and map.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.ImageLoaderHelper;

import java.util.HashMap;
import java.util.List;

public class BigDataOwnGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	Handler handler;
	private BaseActivity mContext;
	
	private List listData;

	public BigDataOwnGridAdapter(BaseActivity mContext, List listData, Handler handler) {
		this.mContext = mContext;
		this.handler = handler;
		this.listData = listData;

		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// A null list gives an empty grid.
		if (listData == null) {
			return 0;
		}
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the map; the row data is reached through listData.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View view, ViewGroup group) {
		GridViewHolder holder = null;
		if (view == null) {
			holder = new GridViewHolder(this);
			view = inflater.inflate(R.layout.item_bigdata_other_sj,null);
			holder.nameView = (TextView) view.findViewById(R.id.tv_name);
			holder.logoView = (ImageView) view.findViewById(R.id.iv_logo);
			holder.selectedView = (ImageView) view.findViewById(2131165992);
			
			view.setTag(holder);
		} else {
			holder = (GridViewHolder) view.getTag();
		}
		
		HashMap plantDataMap = (HashMap) listData.get(position);
		
		// "1".equals is null-safe, so a missing isShow hides the mark, and only the String "1"
		// matches. The message is sent on every bind, so the same position can reach the handler
		// more than once as cells are redrawn.
		if ("1".equals(plantDataMap.get("isShow"))) {		//1 表示展示选中标记
			holder.selectedView.setVisibility(View.VISIBLE);	//显示对号，并通知所在位置
			
			// Message.obtain takes a message from the pool instead of allocating a new one.
			Message msg = Message.obtain();
			msg.arg1 = position;
			msg.what = 4;
			handler.sendMessage(msg);
		}else {
			// Hiding is needed because a recycled cell may still show an earlier item's mark.
			holder.selectedView.setVisibility(View.GONE);
		}
		
		
		holder.nameView.setText((CharSequence) plantDataMap.get("selectName"));
		
		// The image URL is a plain string join of apiBaseUrl and the item's selectPic path.
		ImageLoaderHelper.displayImage(holder.logoView, UrlConstants.apiBaseUrl
				+ (String) plantDataMap.get("selectPic"));
		
		//监听
		view.setOnTouchListener(new GridItemTouchListener(this, position, plantDataMap));
		
		return view;
	}
}
