/*
 * Binds a list of HashMap rows into swipeable rows, each with a main item area and a right-hand
 * button of fixed width. getView reuses inflated rows through a SwipeViewHolder kept in the view
 * tag. It then fills the label, type, title, time, rise, stock count, stock and update date, each
 * inside its own try block, so a missing or mistyped field skips only that view. Fresh listener
 * objects are attached on every bind. The right button's listener gets the adapter, the position
 * and the row map. The item listener gets the adapter, which also holds the listener set through
 * setOnRightItemClickListener.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.OnRightItemClickListener;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.LEDView;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;

import java.util.HashMap;
import java.util.List;

/**
 * 侧滑列表
 */
public class BigDataSwipeAdapter extends BaseAdapter {

	private BaseActivity mContext = null;
	/**
	 * Width applied to the right button on every bind; the item area itself always fills the row.
	 */
	private int mRightWidth = 0;
	private Handler handler;
	private List listData;
	private LayoutInflater inflater;
	
	public BigDataSwipeAdapter(BaseActivity mContext, List listData,
			int rightWidth, Handler handler) {
		this.mContext = mContext;
		this.listData = listData;
		this.handler = handler;
		mRightWidth = rightWidth;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// A null list is shown as an empty list rather than throwing.
		return listData != null ? listData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the row map; getView reads rows straight from listData.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 单击事件监听器
	 */
	OnRightItemClickListener mListener = null;

	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SwipeViewHolder holder;
		// A row is inflated only when there is no recycled view, and its looked-up children are
		// cached in the tag so later binds skip findViewById.
		if (convertView == null) {
			holder = new SwipeViewHolder(this);
			convertView = inflater.inflate(R.layout.bigdata_trades_item_swipe, parent, false);
			holder.labelView = (TextView) convertView.findViewById(R.id.id_bigdata_policy_label);
			holder.stockTypeView = (TextView) convertView.findViewById(R.id.id_bigdata_policy_stocktype);
			holder.titleView = (TextView) convertView.findViewById(R.id.id_bigdata_policy_title);
			holder.stockView = (TextView) convertView.findViewById(R.id.id_trades_code);
			holder.timeView = (LEDView) convertView.findViewById(R.id.id_bigdata_policy_time);
			holder.riseView = (TextView) convertView.findViewById(R.id.id_trades_rise);
			holder.codeCountView = (TextView) convertView.findViewById(R.id.id_bigdata_hot_stockcount);
			holder.updateDateView = (TextView) convertView.findViewById(R.id.id_bigdata_policy_num);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.msg_item_layout);
			holder.rightButton = (TextView) convertView.findViewById(R.id.swipe_view_delete);
			holder.rightContainer = (RelativeLayout) convertView.findViewById(R.id.id_point_layout);
			convertView.setTag(holder);
		} else {
				holder = (SwipeViewHolder) convertView.getTag();
		}

		
		// Layout params are reset on every bind, including recycled rows, so a changed mRightWidth
		// takes effect on rows that already exist.
		LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		holder.itemLayout.setLayoutParams(l1);

		LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(
				mRightWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		holder.rightButton.setLayoutParams(l2);
		
		// Every element must be a HashMap; anything else throws here, outside any try block.
		HashMap map = (HashMap) listData.get(position);
		holder.codeCountView.setTextColor(ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc"));
		
		try {
			holder.labelView.setText((CharSequence)map.get("label"));
			// The colour index cycles with position as 1,2,…,6,0: position 0 uses "label_stock_1"
			// and position 6 uses "label_stock_0".
			int bc = (position + 1) % 7;
			holder.labelView.setBackgroundResource(mContext.getResources().getIdentifier("label_stock_" + bc, "drawable", mContext.getPackageName()));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			holder.stockTypeView.setText((CharSequence)map.get("stock_type"));
			// Uses the same index as the label with a "_down" suffix, so the two badges on one row
			// take matching colour variants.
			int bc = (position + 1) % 7;
			holder.stockTypeView.setBackgroundResource(mContext.getResources().getIdentifier("label_stock_" + bc + "_down", "drawable", mContext.getPackageName()));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		
		try {
			// baseTitle is Base64-decoded first; an empty result or any decode failure falls back
			// to the plain policy_name.
			String basetitle = (String) map.get("baseTitle");
			basetitle = CryptoUtils.base64DecodeToString(basetitle);
			if (!CommonUtils.isEmpty(basetitle)) {
				holder.titleView.setText(basetitle);
            }
			else {
				holder.titleView.setText((CharSequence)map.get("policy_name"));
			}
		}
		catch (Exception e) {
			holder.titleView.setText((CharSequence)map.get("policy_name"));
		}
		
		try {
			// Dashes become dots, so "a-b-c" shows as "a.b.c". A missing u_time throws and the
			// time is cleared.
			holder.timeView.setText(((String)map.get("u_time")).replaceAll("-", "."));
			holder.timeView.setTextColor(ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc"));
		}
		catch (Exception e) {
			holder.timeView.setText("");
		}
		
		try {
			// A value containing "-" takes the falling branch: red_red colour, down arrow, and the
			// minus sign stripped from the formatted number before "%" is appended. Any other
			// value is shown as rising. A null rise throws and skips this whole block.
			String rise = (String)map.get("rise");
			if (rise.contains("-")) { // 下跌
				holder.riseView.setTextColor(mContext.getResources().getColor(R.color.qu_red_red));
				String temp = DecimalRounding.toTwoDecimalStringOrZero(rise).replace("-", "") + "%";
				holder.riseView.setText(temp);
				Drawable drawable = mContext.getResources().getDrawable(R.drawable.small_down_arrow);  
		        // setCompoundDrawables draws with the drawable's own bounds, so they are set to
		        // its minimum size first, or the arrow would not show.
		        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
		        holder.riseView.setCompoundDrawables(drawable, null, null, null);
			}
			else {// 上涨
				holder.riseView.setTextColor(mContext.getResources().getColor(R.color.qu_red));
				String temp = DecimalRounding.toTwoDecimalStringOrZero(rise) + "%";
				holder.riseView.setText(temp);
				Drawable drawable = mContext.getResources().getDrawable(R.drawable.small_up_arrow);  
		        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());  
		        holder.riseView.setCompoundDrawables(drawable, null, null, null);
			}
			
		}
		catch (Exception e) {
		}
		
		try {
			holder.codeCountView.setText((CharSequence)map.get("code_count"));
		}
		catch (Exception e) {
		}
		
		try {
			// Runs after the rise block, so it has the final say on whether riseView shows. An
			// empty stock shows the "all" string and hides the rise with INVISIBLE, which keeps
			// its space in the layout.
			if (CommonUtils.isEmpty((String)map.get("stock"))) {
				holder.stockView.setText(mContext.getResources().getString(R.string.bigdata_list_item_all));
				holder.riseView.setVisibility(View.INVISIBLE);
			}
			else {
				holder.stockView.setText((CharSequence)map.get("stock"));
				holder.riseView.setVisibility(View.VISIBLE);
			}
			
		}
		catch (Exception e) {
		}
		
		try {
			holder.updateDateView.setText((CharSequence)map.get("update_date"));
		}
		catch (Exception e) {
		}
		
		// Listeners are recreated on each bind so they capture this row's position and map, not
		// those of the row the recycled view showed before.
		holder.rightButton.setOnClickListener(new SwipeRightButtonClickListener(this, position, map));
		holder.itemLayout.setOnClickListener(new SwipeItemClickListener(this));
		return convertView;
	}

	/**
	 * 单击事件监听器
	 */
	public void setOnRightItemClickListener(OnRightItemClickListener listener) {
		// Stores the listener in mListener; only the most recent registration is kept.
		mListener = listener;
	}


}
