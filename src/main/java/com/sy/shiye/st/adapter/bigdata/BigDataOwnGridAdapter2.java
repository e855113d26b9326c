/*
 * Shows each map's "condition_name" as a grid cell, cycling three background colours by position,
 * and attaches a click listener that carries the position.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.HashMap;
import java.util.List;

public class BigDataOwnGridAdapter2 extends BaseAdapter {
	private List listData;
	private BaseActivity mContext;
	private LayoutInflater inflater;
	Handler handler;

	public BigDataOwnGridAdapter2(BaseActivity mContext, List listData, Handler handler) {
		this.listData = listData;
		this.mContext = mContext;
		this.handler = handler;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return listData == null ? 0 : listData.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is ignored. The layout's root must
		// be a TextView for the cast below.
		convertView = inflater.inflate(R.layout.view_big_data_own_red_grid, null);
		((TextView) convertView).setText((CharSequence) ((HashMap) listData.get(position)).get("condition_name"));
		// Uses the colour resource named "bgcolor" plus position modulo 3, so position 4 looks up
		// "bgcolor1". bgcolor0 to bgcolor2 must exist in the app package.
		convertView.setBackgroundColor(mContext
				.getResources()
				.getColor(
						mContext.getResources().getIdentifier("bgcolor" + position % 3, "color",
								mContext.getPackageName())));
		convertView.setOnClickListener(new BigDataOwnGridClickListener(this, position));
		return convertView;
	}

}
