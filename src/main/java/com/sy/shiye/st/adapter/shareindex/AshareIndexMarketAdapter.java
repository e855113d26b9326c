/*
 * Binds HashMap rows to fixed-height cells in the same item layout as AshareIndexGlobalAdapter.
 * Each cell shows "stockName", "comparePrice", "currentPrice" and "rise", and its background
 * colour is chosen by "riseFlag". Views are recycled through an AshareIndexMarketViewHolder tag,
 * and every bind attaches an AshareIndexMarketMoreTouchListener.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.annotation.SuppressLint;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.HashMap;
import java.util.List;

public class AshareIndexMarketAdapter extends BaseAdapter {

	BaseActivity mContext;
	private List listData;
	private AbsListView.LayoutParams params;

	public AshareIndexMarketAdapter(BaseActivity mContext, List arr) {
		this.mContext = mContext;
		this.listData = arr;
		// The row height is a seventh of screenHeight using integer division; a screenHeight of
		// 1400, for example, gives 200 pixels.
		params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mContext.screenHeight / 7);
	}

	public int getCount() {
		return listData == null ? 0 : listData.size();
	}

	public Object getItem(int position) {
		return listData.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Null observers are ignored and never passed to the base class.
		if (observer != null)
			super.unregisterDataSetObserver(observer);
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AshareIndexMarketViewHolder holder = null;

		if (convertView == null) {

			holder = new AshareIndexMarketViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.ashareindex_global_itemlayout, null);

			holder.firstTextView = (TextView) convertView.findViewById(2131165847);
			// The holder names do not follow id order: thirdTextView takes the second id and
			// secondTextView the third, so "comparePrice" lands in the view that the global
			// adapter fills with "zd".
			holder.thirdTextView = (TextView) convertView.findViewById(2131165848);
			holder.secondTextView = (TextView) convertView.findViewById(2131165849);
			holder.fourthTextView = (TextView) convertView.findViewById(2131165850);

			convertView.setTag(holder);
		} else {
			holder = (AshareIndexMarketViewHolder) convertView.getTag();
		}
		// Applied on every bind so recycled cells keep the fixed height.
		convertView.setLayoutParams(params);

		HashMap map = (HashMap) listData.get(position);

		holder.firstTextView.setText((CharSequence) map.get("stockName"));
		holder.secondTextView.setText((CharSequence) map.get("comparePrice"));

		// Only riseFlag "1" gets the colour that the global adapter uses for a change without "-";
		// any other value, including a missing one, gets the other colour.
		if ("1".equals(map.get("riseFlag"))) {
			convertView.setBackgroundColor(mContext.getResources().getColor(2131427721));
		} else {
			convertView.setBackgroundColor(mContext.getResources().getColor(2131427722));
		}

		holder.thirdTextView.setText((CharSequence) map.get("currentPrice"));
		holder.fourthTextView.setText((CharSequence) map.get("rise"));

		convertView.setOnTouchListener(new AshareIndexMarketMoreTouchListener(this));

		return convertView;
	}

	public void setArray(List arr) {
		// This swaps the list reference only, so the caller must refresh the view afterwards.
		listData = arr;
	}
}
