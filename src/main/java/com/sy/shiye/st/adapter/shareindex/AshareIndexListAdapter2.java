/*
 * Binds HashMap rows to ranking list rows like the other list adapter, but the fourth column shows
 * "rise" with a sign-dependent colour and prefix. Backgrounds alternate by position parity, views
 * are recycled through an AshareIndexList2ViewHolder tag, and each bind attaches an
 * AshareIndexList2ItemTouchListener that holds the row map.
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

public class AshareIndexListAdapter2 extends BaseAdapter {

	BaseActivity mContext;

	private List listData;

	public AshareIndexListAdapter2(BaseActivity context, List listData) {
		this.mContext = context;
		this.listData = listData;
	}

	public int getCount() {
		// A null list counts as empty.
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

		AshareIndexList2ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new AshareIndexList2ViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.ranking_list_itemlayout, null);
			viewHolder.firstTextView = (TextView) convertView.findViewById(2131165897);
			viewHolder.thirdTextView = (TextView) convertView.findViewById(2131165899);
			viewHolder.secondTextView = (TextView) convertView.findViewById(2131165898);
			viewHolder.fourthTextView = (TextView) convertView.findViewById(2131165900);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AshareIndexList2ViewHolder) convertView.getTag();

		}

		HashMap map = (HashMap) listData.get(position);

		// alternate row backgrounds
		if (position % 2 == 0) {
			// Even rows get the fixed drawable and odd rows the skin drawable; both branches run
			// on every bind because a recycled view may have held a row of the other parity.
			convertView.setBackgroundResource(R.drawable.middle_ls_itembg02);
		} else {
			convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_middle_ls_itembg03"));

		}

		viewHolder.firstTextView.setText((CharSequence) map.get("name"));
		viewHolder.secondTextView.setText((CharSequence) map.get("code"));
		viewHolder.thirdTextView.setText(DecimalRounding.toTwoDecimalStringOrZero((String) map.get("currPrice")));

		final String fourthText = (String) map.get("rise");

		// A "rise" value containing "-" keeps its own sign and uses the first colour; any other
		// value gets a "+" prefix and the second colour. For example, "-1.5" shows its formatted
		// value with "%", and "2" shows "+" before the formatted value and "%".
		if (fourthText.contains("-")) {
			viewHolder.fourthTextView.setTextColor(mContext.getResources().getColor(2131427691));
			viewHolder.fourthTextView.setText(DecimalRounding.toTwoDecimalStringOrZero(fourthText) + "%");
		} else {
			// The colour is set in both branches so a recycled view never keeps the previous row's
			// colour.
			viewHolder.fourthTextView.setTextColor(mContext.getResources().getColor(2131427690));
			viewHolder.fourthTextView.setText("+" + DecimalRounding.toTwoDecimalStringOrZero(fourthText) + "%");
		}

		convertView.setOnTouchListener(new AshareIndexList2ItemTouchListener(this, map));

		return convertView;
	}

	/**
	 * This only replaces the list reference and does not refresh the list.
	 */
	public void setArray(List arr) {
		listData = arr;
	}
}
