/*
 * Lists the maps in listData as rows, each showing its policy_name. Every row gets a
 * BtItemTouchListener holding its position. The handler passed in is kept in a package-visible
 * field.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.HashMap;
import java.util.List;

public class BigDataOwnBtAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	Handler handler;
	
	private List listData;
	private RelativeLayout.LayoutParams layoutParams;

	public BigDataOwnBtAdapter(BaseActivity mContext, List listData, Handler handler) {
		this.handler = handler;
		this.listData = listData;

		inflater = LayoutInflater.from(mContext);
		layoutParams = new RelativeLayout.LayoutParams(
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list rather than failing.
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
		BtViewHolder holder = null;
		// Holders are built only for newly inflated views and kept as tags, so recycled views skip
		// the lookups.
		if (view == null) {
			holder = new BtViewHolder(this);
			view = inflater.inflate(R.layout.item_bigdata_own_bt,null);
			holder.titleView = (TextView) view.findViewById(2131165910);
			
			view.setTag(holder);
		} else {
			holder = (BtViewHolder) view.getTag();
		}
		
		// Every element must be a HashMap, and policy_name must be a CharSequence, or the casts
		// throw.
		HashMap plantBtMap = (HashMap) listData.get(position);
		holder.titleView.setText((CharSequence) plantBtMap.get("policy_name"));
		
		//条目触摸监听
		view.setOnTouchListener(new BtItemTouchListener(this, position));
		
		return view;
	}

}
