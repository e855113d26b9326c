/*
 * Turns a list of strings into plain TextViews for the VIP screen's bottom description list.
 */
package com.sy.shiye.st.activity.vip;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.BitmapUtil2;

import java.util.List;

final class TextListAdapter extends BaseAdapter {
	final VipPayActivity activity;
	private List listData;

	public TextListAdapter(VipPayActivity activity, List list) {
		this.activity = activity;
		listData = list;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return listData == null ? 0 : listData.size();
	}

	@Override
	public final Object getItem(int i) {
		return listData.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new TextView is built on every call and convertView is ignored, so rows are never
		// recycled.
		TextView textView = new TextView(activity);
		textView.setTextColor(activity.getResources().getColor(R.color.half_item));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F);
		textView.setPadding(0, BitmapUtil2.dip2px(activity, 5.0F), 0, BitmapUtil2.dip2px(activity, 5.0F));
		// Each element is cast to CharSequence; VipDataParser fills the list with the vipDesc
		// strings.
		textView.setText((CharSequence) listData.get(position));
		return textView;
	}
}
