/*
 * Lists rows whose maps give shortName and code, each with a cancel view and a row click. The
 * cancel view goes through StockCancelClickListener2 and the row through StockClickListener, and
 * both get this adapter and the row map. cancelStock posts code, orgid and the stored user id to
 * cancelMyFundUrl, and StockAttentionCallback takes the reply. currentPosition decides which
 * single row is drawn pressed and selected.
 */
package com.sy.shiye.st.adapter.profession;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class ProfessionRightMenuListviewAdapter3 extends BaseAdapter {

	BaseActivity context;
	Handler handler;
	private int currentPosition = -1;
	private List listData;

	public ProfessionRightMenuListviewAdapter3(BaseActivity context, List listData, Handler handler) {
		this.context = context;
		this.handler = handler;
		this.listData = listData;
	}

	@Override
	public int getCount() {
		return listData != null ? listData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StockItemHolder holder;

		// Views are found once per inflated row and kept in a StockItemHolder tag for reuse.
		if (convertView == null) {
			holder = new StockItemHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.profession_stock_price_list3, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.shortNameView);
			holder.priceView = (TextView) convertView.findViewById(R.id.priceView);
			holder.rateView =  (TextView) convertView.findViewById(R.id.changeView);
			convertView.setTag(holder);
		} else {
			holder = (StockItemHolder) convertView.getTag();
		}
		final HashMap map = (HashMap) listData.get(position);
		int skinBackgroundId = R.drawable.xuanxiang_bg_0;
		try {
			convertView.setBackgroundResource(skinBackgroundId);

			// Bounds must be set before setCompoundDrawables, which draws the drawable at its own
			// bounds.
			Drawable drawable = context.getResources().getDrawable(
					R.drawable.r_menu_dbtn_bg03);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			holder.rateView.setCompoundDrawables(drawable, null, null, null);

			holder.nameView.setText((CharSequence) map.get("shortName"));
			// priceView shows the code value, not a price.
			holder.priceView.setText((CharSequence) map.get("code"));

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Both states are set in each branch because recycled views keep their earlier pressed and
		// selected state.
		if (currentPosition == position) {
			convertView.setPressed(true);
			convertView.setSelected(true);
		} else {
			convertView.setPressed(false);
			convertView.setSelected(false);
		}

		// New listeners are made on each bind so they hold this row's map.
		holder.rateView.setOnClickListener(new StockCancelClickListener2(this, map));

		convertView.setOnClickListener(new StockClickListener(this, map));

		return convertView;
	}

	/**
	 * The passed mContext, not the adapter's context field, supplies the user id, runs the request
	 * and is handed to StockAttentionCallback.
	 */
	final void cancelStock(BaseActivity mContext, final String orgid, final String code, final String name) {
		final String[] names = {"code", "orgid","userId"};
		
		final String values[] = {code, orgid, SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID")};
		new PostImgAsyncTasker(mContext, UrlConstants.cancelMyFundUrl,
				new StockAttentionCallback(this, mContext)).execute(RequestParamUtil
				.toNameValuePairs(names, values));
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	/**
	 * Takes effect at the next getView; no redraw is triggered here.
	 */
	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

}
