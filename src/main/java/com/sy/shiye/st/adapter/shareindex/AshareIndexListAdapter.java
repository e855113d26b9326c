/*
 * Binds HashMap rows to ranking list rows that show "name", "code", and "currPrice" and
 * "changeRate" passed through DecimalRounding, with the rate given a "%" suffix. Rows alternate
 * between a fixed drawable and a skin drawable, and each bind attaches an
 * AshareIndexListItemTouchListener that holds the row map.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.DecimalRounding;

import java.util.HashMap;
import java.util.List;

public class AshareIndexListAdapter extends BaseAdapter {

	BaseActivity mContext;

	private List listData;

	public AshareIndexListAdapter(BaseActivity context, List list) {
		this.mContext = context;
		this.listData = list;
	}

	public int getCount() {
		// A null list yields zero rows.
		return listData == null ? 0 : listData.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AshareIndexListViewHolder viewHolder;
		// Views are found once per inflated row and reused through the tag afterwards.
		if (convertView == null) {
			viewHolder = new AshareIndexListViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.ranking_list_itemlayout, null);
			viewHolder.firstTextView = (TextView) convertView.findViewById(2131165897);
			viewHolder.thirdTextView = (TextView) convertView.findViewById(2131165899);
			viewHolder.secondTextView = (TextView) convertView.findViewById(2131165898);
			viewHolder.fourthTextView = (TextView) convertView.findViewById(2131165900);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AshareIndexListViewHolder) convertView.getTag();

		}

		HashMap map = (HashMap) listData.get(position);

		// alternate row backgrounds
		if (position % 2 == 0) {
			// Even positions use a fixed drawable and odd positions a skin drawable: row 0 gets
			// the fixed one and row 1 the skin one. Both cases are set because recycled rows swap
			// parity.
			convertView.setBackgroundResource(R.drawable.middle_ls_itembg02);
		} else {
			convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_middle_ls_itembg03"));

		}

		viewHolder.firstTextView.setText((CharSequence) map.get("name"));
		viewHolder.secondTextView.setText((CharSequence) map.get("code"));
		viewHolder.thirdTextView.setText(DecimalRounding.toTwoDecimalStringOrZero((String) map.get("currPrice")));
		// The "%" is appended after DecimalRounding, so the suffix is never part of the formatted
		// value.
		viewHolder.fourthTextView.setText(DecimalRounding.toTwoDecimalStringOrZero((String) map.get("changeRate")) + "%");

		// A new listener is made on every bind, so it always holds the map of the row currently
		// shown.
		convertView.setOnTouchListener(new AshareIndexListItemTouchListener(this, map));

		return convertView;
	}

	public void setArray(List arr) {
		// This only replaces the list reference; the caller refreshes the view.
		listData = arr;
	}
}
