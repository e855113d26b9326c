/*
 * Lists stock selections as striped rows, filling a validity badge and five cells from fixed map
 * keys and attaching a click listener that holds each row's map. Rows are recycled through a
 * holder kept in the view tag.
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

public class BigDataOwnListAdapter extends BaseAdapter {
	BaseActivity mContext;
	private LayoutInflater inflater;
	private List listData;

	public BigDataOwnListAdapter(BaseActivity mContext, List data) {
		this.mContext = mContext;
		this.listData = data;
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
		BigDataOwnListViewHolder holder = null;
		if (convertView == null) {
			holder = new BigDataOwnListViewHolder(this);
			convertView = inflater.inflate(R.layout.view_big_data_detail_item4_list, null);

			// stockCodeView is bound to the status id and serves as the badge; selectPriceView
			// sits on the code id.
			holder.stockCodeView = (TextView) convertView
					.findViewById(R.id.big_data_detail_item4_status);
			holder.stockNameView = (TextView) convertView
					.findViewById(R.id.big_data_detail_item4_name);
			holder.selectPriceView = (TextView) convertView
					.findViewById(R.id.big_data_detail_item4_code);
			holder.latestPriceView = (TextView) convertView
					.findViewById(R.id.big_data_detail_item4_price);
			holder.changeView = (TextView) convertView
					.findViewById(R.id.big_data_detail_item4_change);
			holder.extraView = (TextView) convertView.findViewById(R.id.big_data_detail_item4_extra);

			convertView.setTag(holder);
		} else {
			holder = (BigDataOwnListViewHolder) convertView.getTag();
		}
		HashMap map = (HashMap) listData.get(position);

		// Even rows are white and odd rows take the skin colour "_bgcolor", reset on each bind for
		// recycled views.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		} else {
			convertView.setBackgroundColor(ChartUtils.getSkinColorId(mContext,
					"_bgcolor"));
		}
		if ("1".equals(map.get("valid"))) {// 可用 1 显示标签
			holder.stockCodeView.setVisibility(View.VISIBLE);
			holder.stockCodeView.setTextColor(ChartUtils.getSkinColorId(mContext,
					"_ipo_ps_toptc"));
			holder.stockCodeView.setBackgroundResource(ChartUtils.getSkinDrawableId(
					mContext, "skin1_bigdata_d_brbtn"));
		} else {// 不可用 隐藏标签
			// INVISIBLE keeps the badge's space, so the cells stay aligned.
			holder.stockCodeView.setVisibility(View.INVISIBLE);
		}

		// Fixed keys with no sign colouring: select_price goes to the price cell and latest_price
		// to the extra cell. Values must be strings or null, because nothing here catches a cast
		// failure.
		holder.stockNameView.setText((CharSequence) map.get("stock_name"));
		holder.selectPriceView.setText((CharSequence) map.get("st_code"));
		holder.latestPriceView.setText((CharSequence) map.get("select_price"));
		holder.extraView.setText((CharSequence) map.get("latest_price"));
		holder.changeView.setText((CharSequence) map.get("change"));

		// A new listener per bind, so recycled views carry the current row's map.
		convertView.setOnClickListener(new BigDataOwnListClickListener(this, map));
		return convertView;
	}

}
