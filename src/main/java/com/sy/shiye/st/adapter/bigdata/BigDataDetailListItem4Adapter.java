/*
 * Renders each HashMap in listData as a striped row with a validity badge and five text cells
 * filled from the keys in keyList. Entries 1 to 3 of index choose how the third, fourth and fifth
 * cells are coloured by whether their text contains a minus sign. Rows are recycled through a
 * holder kept in the view tag, and each row gets a click listener holding its map.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.HashMap;
import java.util.List;

public class BigDataDetailListItem4Adapter extends BaseAdapter {
	/**
	 * Map keys for the five cells in display order; entries 0 to 4 are read.
	 */
	List keyList;
	private LayoutInflater inflater;
	BaseActivity baseActivity;
	private List listData;
	/**
	 * String colouring modes: entries 1, 2 and 3 govern the price, change and extra cells. "1"
	 * tints the background and whitens the text, "2" tints only the text, and anything else sets
	 * no colour.
	 */
	private List index;

	public BigDataDetailListItem4Adapter(BaseActivity baseActivity, List data, List keyList,
			List index) {
		this.listData = data;
		this.keyList = keyList;
		this.index = index;
		this.baseActivity = baseActivity;
		this.inflater = LayoutInflater.from(baseActivity);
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
		BigDataDetailItem4ViewHolder holder = null;
		if (convertView == null) {
			holder = new BigDataDetailItem4ViewHolder(this);
			convertView = inflater.inflate(R.layout.view_big_data_detail_item4_list, null);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.big_data_detail_item4_status);
			holder.nameView = (TextView) convertView.findViewById(R.id.big_data_detail_item4_name);
			holder.codeView = (TextView) convertView.findViewById(R.id.big_data_detail_item4_code);
			holder.priceView = (TextView) convertView.findViewById(R.id.big_data_detail_item4_price);
			holder.changeView = (TextView) convertView
					.findViewById(R.id.big_data_detail_item4_change);
			holder.extraView = (TextView) convertView.findViewById(R.id.big_data_detail_item4_extra);
			convertView.setTag(holder);
		} else {
			holder = (BigDataDetailItem4ViewHolder) convertView.getTag();
		}
		HashMap map = (HashMap) listData.get(position);
		// Even positions get white and odd ones the skin colour "_bgcolor". This is set on every
		// bind so recycled rows restripe.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(baseActivity.getResources().getColor(
					R.color.white));
		} else {
			convertView.setBackgroundColor(ChartUtils.getSkinColorId(baseActivity,
					"_bgcolor"));
		}
		if ("1".equals(map.get("valid"))) {// 可用 1 显示标签
			holder.statusView.setVisibility(View.VISIBLE);
			holder.statusView.setTextColor(ChartUtils.getSkinColorId(baseActivity,
					"_ipo_ps_toptc"));
			holder.statusView.setBackgroundResource(ChartUtils.getSkinDrawableId(
					baseActivity, "_bigdata_d_brbtn"));
		} else {// 不可用 隐藏标签
			// INVISIBLE rather than GONE keeps the badge's space, so the cells stay aligned across
			// rows.
			holder.statusView.setVisibility(View.INVISIBLE);
		}
		// Values are cast to CharSequence for display and to String for the sign test, so they
		// must be strings or null. Any exception, including one from a short keyList or index, is
		// printed and skips the rest of the block, leaving the remaining cells with their recycled
		// text and colours.
		try {
			holder.nameView.setText((CharSequence) map.get(keyList.get(0)));
			holder.codeView.setText((CharSequence) map.get(keyList.get(1)));
			holder.priceView.setText((CharSequence) map.get(keyList.get(2)));
			holder.changeView.setText((CharSequence) map.get(keyList.get(3)));
			holder.extraView.setText((CharSequence) map.get(keyList.get(4)));
			// Example: index entry 1 of "1" with a price of "-0.8" gives the sub background and
			// white text, while "0.8" gives the add background. The test is a substring match, so
			// a minus anywhere counts.
			if ("1".equals(index.get(1))) {
				if (((String) map.get(keyList.get(2))).contains("-")) {
					holder.priceView.setBackgroundColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_sub));
				} else {
					holder.priceView.setBackgroundColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_add));
				}
				holder.priceView.setTextColor(baseActivity.getResources().getColor(R.color.white));
			} else if ("2".equals(index.get(1))) {
				if (((String) map.get(keyList.get(2))).contains("-")) {
					holder.priceView.setTextColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_sub));
				} else {
					holder.priceView.setTextColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_add));
				}
			}
			if ("1".equals(index.get(2))) {
				if (((String) map.get(keyList.get(3))).contains("-")) {
					holder.changeView.setBackgroundColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_sub));
				} else {
					holder.changeView.setBackgroundColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_add));
				}
				holder.changeView.setTextColor(baseActivity.getResources().getColor(R.color.white));
			} else if ("2".equals(index.get(2))) {
				if (((String) map.get(keyList.get(3))).contains("-")) {
					holder.changeView.setTextColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_sub));
				} else {
					holder.changeView.setTextColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_add));
				}
			}
			// A null fifth value has already been set as empty text, but contains then throws, so
			// its colouring is skipped.
			if ("1".equals(index.get(3))) {
				if (((String) map.get(keyList.get(4))).contains("-")) {
					holder.extraView.setBackgroundColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_sub));
				} else {
					holder.extraView.setBackgroundColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_add));
				}
				holder.extraView.setTextColor(baseActivity.getResources().getColor(R.color.white));
			} else if ("2".equals(index.get(3))) {
				if (((String) map.get(keyList.get(4))).contains("-")) {
					holder.extraView.setTextColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_sub));
				} else {
					holder.extraView.setTextColor(baseActivity.getResources().getColor(
							R.color.bigdata_bg_add));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Rebuilt on every bind so a recycled view never keeps the previous row's map.
		convertView.setOnClickListener(new BigDataDetailItem4ClickListener(this, map));
		return convertView;
	}

}
