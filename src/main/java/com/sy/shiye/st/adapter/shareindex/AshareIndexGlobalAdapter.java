/*
 * Binds a list of HashMap rows to fixed-height list cells. Each cell shows the "name", "zd",
 * "currentPrice" and "fd" values, and its background colour depends on the sign of "zd". Views are
 * recycled through a GlobalItemHolder stored as the view's tag, and every bind attaches a
 * ConsumeTouchListener.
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

public class AshareIndexGlobalAdapter extends BaseAdapter {

	private BaseActivity mContext;
	private List listData;
	private AbsListView.LayoutParams params;
	/**
	 * Starts at -1 and changes only through setCurrentPosition; getView never reads it.
	 */
	private int currentPosition = -1;

	public AshareIndexGlobalAdapter(BaseActivity mContext, List arr) {
		this.mContext = mContext;
		this.listData = arr;
		// Each row is a seventh of the activity's screenHeight, using integer division; a
		// screenHeight of 1920, for example, gives rows of 274 pixels.
		params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mContext.screenHeight / 7);
	}

	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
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
		// A null observer is ignored and never reaches the base class.
		if (observer != null)
			super.unregisterDataSetObserver(observer);
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		GlobalItemHolder holder = null;

		// Views are looked up only when a row is first inflated; recycled rows reuse the holder
		// stored in the tag.
		if (convertView == null) {

			holder = new GlobalItemHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.ashareindex_global_itemlayout, null);

			holder.nameText = (TextView) convertView.findViewById(2131165847);
			holder.priceText = (TextView) convertView.findViewById(2131165848);
			holder.changeText = (TextView) convertView.findViewById(2131165849);
			holder.rateText = (TextView) convertView.findViewById(2131165850);

			convertView.setTag(holder);
		} else {
			holder = (GlobalItemHolder) convertView.getTag();
		}
		// The layout params are applied on every bind, so recycled rows also keep the fixed
		// height.
		convertView.setLayoutParams(params);

		HashMap map = (HashMap) listData.get(position);

		holder.nameText.setText((CharSequence) map.get("name"));
		holder.changeText.setText((CharSequence) map.get("zd"));

		// A "zd" value containing "-", such as "-0.35", gets the first colour, and "0.35" gets the
		// second. Both branches set a colour because a recycled row still carries its old one.
		if (((String) map.get("zd")).contains("-")) {
			convertView.setBackgroundColor(mContext.getResources().getColor(2131427722));
		} else {
			convertView.setBackgroundColor(mContext.getResources().getColor(2131427721));
		}

		holder.priceText.setText((CharSequence) map.get("currentPrice"));
		holder.rateText.setText((CharSequence) map.get("fd"));

		convertView.setOnTouchListener(new ConsumeTouchListener(this));

		return convertView;
	}

	public void setArray(List arr) {
		// This only swaps the list reference, so the caller has to trigger a refresh for the
		// change to show.
		listData = arr;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int flag) {
		this.currentPosition = flag;
	}
}
