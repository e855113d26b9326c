/*
 * Renders each HashMap in listData as a striped row with a validity badge and four text cells
 * filled from the map keys listed in keyList. Entries 1 and 2 of index choose how the third and
 * fourth cells are coloured by the sign of their text. getView recycles rows through a holder kept
 * in the view tag and attaches a click listener holding the row's map.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.HashMap;
import java.util.List;

public class BigDataDetailListItem3Adapter extends BaseAdapter {

	/**
	 * Map keys for the four text cells in display order; getView reads entries 0 to 3.
	 */
	List keyList;
	private LayoutInflater inflater;
	BaseActivity baseActivity;
	private List listData;
	/**
	 * String colouring modes: entry 1 governs the third cell and entry 2 the fourth. "1" tints the
	 * background and whitens the text, "2" tints only the text, and any other value sets no
	 * colour, so the recycled colours stay.
	 */
	private List index;
	/**
	 * Zero width with weight 1, and top and bottom margins of ten times
	 * AppConfig.getThirdScreenWidth() cut to an int; a value of 1.5 gives 15-pixel margins.
	 */
	private LinearLayout.LayoutParams params;

	public BigDataDetailListItem3Adapter(BaseActivity baseActivity, List data, List keyList,
			List index) {
		this.listData = data;
		this.keyList = keyList;
		this.index = index;
		this.baseActivity = baseActivity;
		this.inflater = LayoutInflater.from(baseActivity);
		params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
		params.setMargins(0, (int) (AppConfig.getThirdScreenWidth() * 10), 0,
				(int) (AppConfig.getThirdScreenWidth() * 10));
	}

	@Override
	public int getCount() {
		return listData == null ? 0 : listData.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position itself, so the row map cannot be fetched through getItem.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BigDataDetailItem3ViewHolder holder = null;
		if (convertView == null) {
			holder = new BigDataDetailItem3ViewHolder(this);
			convertView = inflater.inflate(R.layout.view_bigdata_detail_item3_list, null);
			// The view named stockCodeView is bound to the status id and serves as the validity
			// badge below.
			holder.stockCodeView = (TextView) convertView.findViewById(R.id.big_data_detail_item4_status);
			holder.stockNameView = (TextView) convertView.findViewById(R.id.big_data_detail_item4_name);
			holder.selectPriceView = (TextView) convertView
					.findViewById(R.id.big_data_detail_item4_code);
			holder.latestPriceView = (TextView) convertView
					.findViewById(R.id.big_data_detail_item4_price);
			holder.changeView = (TextView) convertView.findViewById(R.id.big_data_detail_item4_change);

			convertView.setTag(holder);
		} else {
			holder = (BigDataDetailItem3ViewHolder) convertView.getTag();
		}
		HashMap map = (HashMap) listData.get(position);
		// Even positions are white and odd ones use the skin colour "_bgcolor", so row 0 is white
		// and row 1 tinted. The stripe is set on every bind so recycled views take their new one.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(baseActivity.getResources().getColor(
					R.color.white));
		} else {
			convertView.setBackgroundColor(ChartUtils.getSkinColorId(baseActivity,
					"_bgcolor"));
		}
		// Only the string "1" shows the badge; any other value or a missing key hides it.
		// INVISIBLE keeps its space so the other cells do not shift.
		if ("1".equals(map.get("valid"))) {// 可用 1 显示标签
			holder.stockCodeView.setVisibility(View.VISIBLE);
			holder.stockCodeView.setTextColor(ChartUtils.getSkinColorId(
					baseActivity, "_ipo_ps_toptc"));
			holder.stockCodeView.setBackgroundResource(ChartUtils.getSkinDrawableId(
					baseActivity, "_bigdata_d_brbtn"));
		} else {
			holder.stockCodeView.setVisibility(View.INVISIBLE);
		}
		// A short keyList or index throws. The rest of the
		// block is then skipped, and the row keeps whatever the recycled view last held.
		try {
			holder.stockNameView.setText(cellText(map.get(keyList.get(0))));
			holder.selectPriceView.setText(cellText(map.get(keyList.get(1))));
			holder.latestPriceView.setText(cellText(map.get(keyList.get(2))));
			holder.changeView.setText(cellText(map.get(keyList.get(3))));

			// Example: with index entry 1 equal to "1" and a latest value of "-3.1", the third
			// cell gets the sub background with white text. With "2", only its text turns the sub
			// colour.
			if ("1".equals(index.get(1))) {
				// The sign test is a plain substring check: "-0.52" takes the sub colour and
				// "0.52" the add colour. A missing value shows empty and takes the add colour.
				if (cellText(map.get(keyList.get(2))).contains("-")) {
					holder.latestPriceView.setBackgroundColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_sub));
				} else {
					holder.latestPriceView.setBackgroundColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_add));
				}
				holder.latestPriceView
						.setTextColor(baseActivity.getResources().getColor(R.color.white));
			} else if ("2".equals(index.get(1))) {
				if (cellText(map.get(keyList.get(2))).contains("-")) {
					holder.latestPriceView.setTextColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_sub));
				} else {
					holder.latestPriceView.setTextColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_add));
				}
			}
			if ("1".equals(index.get(2))) {
				if (cellText(map.get(keyList.get(3))).contains("-")) {
					holder.changeView.setBackgroundColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_sub));
				} else {
					holder.changeView.setBackgroundColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_add));
				}
				holder.changeView.setTextColor(baseActivity.getResources().getColor(R.color.white));
			} else if ("2".equals(index.get(2))) {
				if (cellText(map.get(keyList.get(3))).contains("-")) {
					holder.changeView.setTextColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_sub));
				} else {
					holder.changeView.setTextColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_add));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// A fresh listener on each bind keeps a recycled view from holding the previous row's map.
		convertView.setOnClickListener(new BigDataDetailItem3ClickListener(this, map));
		return convertView;
	}

	/**
	 * Maps null to an empty string and any other value to its toString, so non-string values can
	 * be shown and sign-tested.
	 */
	private static String cellText(Object value) {
		return value == null ? "" : value.toString();
	}

}
