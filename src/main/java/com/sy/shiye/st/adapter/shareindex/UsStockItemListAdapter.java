/*
 * Binds a list of stock maps to rows that show company, code, current price and rise, and reuses
 * inflated rows through the holder kept in each row's tag. Each bind resets an alternating
 * background, formats the price and colours the rise by its sign using inline HTML. It then
 * attaches a touch listener that holds the row map. Unlike the market adapters, it applies no
 * fixed row height.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.annotation.SuppressLint;
import android.text.Html;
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

@SuppressLint("NewApi")
public class UsStockItemListAdapter extends BaseAdapter {
	BaseActivity mContext;
	private List listData;
	public UsStockItemListAdapter(BaseActivity mContext, List list) {
		this.mContext = mContext;
		this.listData = list;
	}
	@Override
	public int getCount() {
		return listData == null ? 0 :listData.size();		
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the row map at that index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final UsStockItemViewHolder holder;
		if (convertView == null) {
			holder = new UsStockItemViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.global_stock_expandable_listview_item, null);
			holder.firstTextView = (TextView) convertView.findViewById(R.id.global_stock_expandablelist_item_growing);
			holder.thirdTextView = (TextView) convertView.findViewById(R.id.global_stock_expandablelist_item_current);
			holder.secondTextView = (TextView) convertView.findViewById(R.id.global_stock_expandablelist_item_stockcode);
			holder.fourthTextView = (TextView) convertView.findViewById(R.id.global_stock_expandablelist_item_increase);
			convertView.setTag(holder);
		} else {
			holder = (UsStockItemViewHolder) convertView.getTag();
		}
		
		final HashMap data = (HashMap) listData.get(position);
		// Even rows use a fixed drawable and odd rows a skinned one; this is reapplied on each
		// bind because views are recycled across positions.
		if(position % 2 == 0){
			convertView.setBackgroundResource(R.drawable.global_stock_expandablelist_item_background);
		}else{
			convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_middle_ls_itembg03"));
		}
		holder.firstTextView.setText((CharSequence) data.get("company"));
		holder.secondTextView.setText((CharSequence) data.get("stockCode"));
		// The price string goes through toTwoDecimalStringOrZero and is then wrapped in bold,
		// enlarged HTML.
		holder.thirdTextView.setText(Html.fromHtml("<font><b><big>" + DecimalRounding.toTwoDecimalStringOrZero((String) data.get("currentPrice")) + "</big></b></font>"));
		String rise = (String) data.get("rise");
		// Any "-" selects green (#21cb22) and anything else red (#d6432f), so "-0.8%" is green and
		// "0.8%" is red; a missing "rise" key throws here.
		if (rise.contains("-")) {
			holder.fourthTextView.setText(Html.fromHtml("<font color=#21cb22><b><big>" +rise + "</big></b></font>"));
		} else {
			holder.fourthTextView.setText(Html.fromHtml("<font color=#d6432f><b><big>" +rise + "</big></b></font>"));
		}
		//apply listener
		convertView.setOnTouchListener(new UsStockItemTouchListener(this, data));
		return convertView;
	}
	public void setArray(List listData) {
		this.listData = listData;
	}
	

}
