/*
 * Binds a list of index quote maps to list rows and can request one index's data in the
 * background. getView reuses a view holder per row and reads the map at each position to fill
 * name, price, change, compare price and report time. It colors the price by the riseFlag value
 * and the change fields by whether their text holds a plus sign. Each field group sits in its own
 * try, so a missing or wrong-typed value skips only that group. Each bind attaches new touch
 * listeners that receive this adapter, the row's holder and its map.
 */
package com.sy.shiye.st.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.HashMap;
import java.util.List;

public class AShareIndexAdapter extends BaseAdapter {

	private List listData;
	BaseActivity mContext;
	private Handler handler;
	/**
	 * Starts at -1, which no row index can take, until setCurrentPosition is called.
	 */
	private int currentPosition = -1;

	public AShareIndexAdapter(BaseActivity mContext, List listData,
			Handler handler) {
		this.mContext = mContext;
		this.handler = handler;
		this.listData = listData;
	}

	/** 按代码请求指数数据 */
	final void getAShareIndexData(final BaseActivity activity,
			final RelativeLayout chartLayout, final ImageView indicator,
			final ImageButton button, final String url) {

		// Posts to the share info URL with the "code" parameter set to the url argument. The
		// callback gets this adapter and the row's chart layout, indicator and button, so the
		// result can be drawn into that row.
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(activity,
				UrlConstants.shareInfoUrl,
				new IndexLoadCallback(this, activity, chartLayout, indicator,
						button, url), true);

		String[] key = { "code" };
		String[] value = { url };
		HashMap params = RequestParamUtil.toMap(key, value);

		// execute takes a varargs HashMap array, so the single parameter map is wrapped in a
		// one-element array.
		task.execute(new HashMap[] { params });
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the row data; getMapItem returns the map.
		return position;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of throwing.
		return listData == null ? 0 : listData.size();
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setArray(List listData) {
		// Only swaps the backing list; rows redraw once notifyDataSetChanged is called.
		this.listData = listData;
	}

	public HashMap getMapItem(int position) {
		// Each element must be a HashMap; any other type throws ClassCastException.
		return (HashMap) listData.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AShareIndexViewHolder holder;
		// Child views are inflated and looked up only for a new row; a recycled row reuses the
		// holder kept in its tag.
		if (convertView == null) {
			holder = new AShareIndexViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.a_share_index_item, null);
			holder.stockName = (android.widget.TextView) convertView
					.findViewById(R.id.a_share_item_stock_name);
			holder.currentPrice = (android.widget.TextView) convertView
					.findViewById(R.id.a_share_item_current_price);
			holder.rise = (android.widget.TextView) convertView
					.findViewById(R.id.a_share_item_rise);
			holder.comparePrice = (android.widget.TextView) convertView
					.findViewById(R.id.a_share_item_compare_price);
			holder.button = (ImageButton) convertView
					.findViewById(R.id.a_share_item_button);
			holder.chartLayout = (RelativeLayout) convertView
					.findViewById(R.id.a_share_item_chartlayout);
			holder.itemLayout = (RelativeLayout) convertView
					.findViewById(R.id.a_share_item_layout);
			holder.indicator = (ImageView) convertView
					.findViewById(R.id.a_share_item_indicator);
			holder.reportTime = (android.widget.TextView) convertView
					.findViewById(R.id.a_share_item_reporttime);

			convertView.setTag(holder);
		} else {
			holder = (AShareIndexViewHolder) convertView.getTag();
		}
		HashMap m = (HashMap) listData.get(position);

		try {
			holder.stockName.setText((CharSequence) m.get("stockName"));

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Any riseFlag other than the string "1", including null, takes the second color.
			if ("1".equals(m.get("riseFlag"))) {
				// 上涨时的颜色
				holder.currentPrice.setTextColor(mContext.getResources().getColor(R.color.marktoptabl));
			} else {
				holder.currentPrice.setTextColor(mContext.getResources().getColor(R.color.marktoptabl1));
			}
			holder.currentPrice.setText((CharSequence) m.get("currentPrice"));

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			holder.rise.setText((CharSequence) m.get("rise"));
			// A null rise value throws here after the text is set, which also skips all compare
			// price handling in this try.
			if (((String) m.get("rise")).contains("+")) {
				// 上涨时的颜色
				holder.rise.setTextColor(mContext.getResources().getColor(R.color.marktoptabl));
			} else {
				holder.rise.setTextColor(mContext.getResources().getColor(R.color.marktoptabl1));
			}

			// Here the color is set before the text, so a null comparePrice leaves the previous
			// row's text on a recycled view.
			if (((String) m.get("comparePrice")).contains("+")) {
				// 上涨时的颜色
				holder.comparePrice.setTextColor(mContext.getResources().getColor(R.color.marktoptabl));
			} else {
				holder.comparePrice.setTextColor(mContext.getResources().getColor(R.color.marktoptabl1));
			}

			holder.comparePrice.setText((CharSequence) m.get("comparePrice"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			String reportTime = (String) m.get("reportTime");

			// Keeps the first 16 characters. A shorter string throws, the exception is caught
			// below, and the text is cleared.
			holder.reportTime.setText(reportTime.substring(0, 16));

		} catch (Exception e) {
			holder.reportTime.setText("");
			e.printStackTrace();
		}

		// The button is made focusable, including in touch mode, before its touch listener is
		// attached.
		holder.button.setFocusable(true);
		holder.button.setFocusableInTouchMode(true);
		// New listeners are built on every bind so they capture this row's holder and map,
		// replacing those left by the recycled view's previous row.
		holder.button.setOnTouchListener(new PriceTouchListener(this, holder, m));

		holder.itemLayout.setOnTouchListener(new ItemTouchListener(this, holder, m));
		return convertView;
	}

}
