/*
 * Shows stock rows in a ListView: name and code from each row map, a cancel view with a left icon,
 * and a code marker shown only when stockType is "10". A tap on the cancel view goes through
 * StockCancelClickListener to cancelStock or cancelUsStock, which post the user id and the stock's
 * keys to a server URL. A tap on the row opens the stock through StockOpenClickListener.
 * currentPosition picks the single row drawn pressed and selected.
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

public class ProfessionRightMenuListviewAdapter extends BaseAdapter {

	BaseActivity context;
	Handler handler;
	/**
	 * At -1 no row matches, because positions are never negative.
	 */
	private int currentPosition = -1;
	private List listData;

	public ProfessionRightMenuListviewAdapter(BaseActivity context, List listData, Handler handler) {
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
		// Returns the position itself, not the row map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProfessionItemHolder holder;

		// Views are found once per inflated row and kept in the tag; recycled rows read them back
		// from there.
		if (convertView == null) {
			holder = new ProfessionItemHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.profession_stock_price_ll3, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.shortNameView);
			holder.priceView = (TextView) convertView.findViewById(R.id.priceView);
			holder.changeView =  (TextView) convertView.findViewById(R.id.changeView);
			holder.codeView = (TextView)convertView.findViewById(R.id.stock_ganggu_tv);
			convertView.setTag(holder);
		} else {
			holder = (ProfessionItemHolder) convertView.getTag();
		}
		final HashMap map = (HashMap) listData.get(position);
		
		// INVISIBLE keeps the code view's space, so rows lay out alike with or without the marker.
		if("10".equals(map.get("stockType"))){
			holder.codeView.setVisibility(View.VISIBLE);
		}else{
		holder.codeView.setVisibility(View.INVISIBLE);
		}
		
		// Bind failures, such as a value that is not a CharSequence, are printed, and the row
		// stays partly bound.
		try {
			int skinBackgroundId = R.drawable.xuanxiang_bg_0;

			convertView.setBackgroundResource(skinBackgroundId);

			  // Bounds must be set first, because setCompoundDrawables draws the drawable at its
			  // own bounds.
			  Drawable drawable = context.getResources().getDrawable(
			  R.drawable.r_menu_dbtn_bg03); drawable.setBounds(0, 0,
			  drawable.getMinimumWidth(), drawable.getMinimumHeight());
			
			  holder.changeView.setCompoundDrawables(drawable, null, null,
			  null);
			 
			  holder.nameView.setText((CharSequence) map.get("name"));
			  // priceView shows the code value, not a price.
			  holder.priceView.setText((CharSequence) map.get("code"));
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Both states are set in each branch because a recycled view keeps the state of the row it
		// last showed.
		if (currentPosition == position) {
			convertView.setPressed(true);
			convertView.setSelected(true);
		} else {
			convertView.setPressed(false);
			convertView.setSelected(false);
		}
		
		// New listeners are made on every bind so that each one holds this row's map, not the map
		// of an earlier row that used the same view.
		holder.changeView.setOnClickListener(new StockCancelClickListener(this, map));

		convertView.setOnClickListener(new StockOpenClickListener(this, map));

		return convertView;
	}

	/**
	 * Posts code, orgid and the stored USER_ID to subtractMyStockUrl, with names and values paired
	 * by index; IndustryCancelCallback receives the reply.
	 */
	final void cancelStock(final String orgid, final String code) {
		final String[] names = {"code", "orgid","userId"};
		
		final String values[] = {code, orgid, SharedPrefsUtil.getString2(context.getApplicationContext(), "USER_INFO", "USER_ID")};
		new PostImgAsyncTasker(context, UrlConstants.subtractMyStockUrl,
				new IndustryCancelCallback(this)).execute(RequestParamUtil
				.toNameValuePairs(names, values));
	}
	
	/**
	 * Used for stockType "10" rows. It sends only code and user id to cancelMyUsStockUrl, and
	 * IndustryAddCallback receives the reply.
	 */
	final void cancelUsStock(final String code) {
		final String[] names = {"code", "userId"};
		
		final String values[] = {code, SharedPrefsUtil.getString2(context.getApplicationContext(), "USER_INFO", "USER_ID")};
		new PostImgAsyncTasker(context, UrlConstants.cancelMyUsStockUrl,
				new IndustryAddCallback(this)).execute(RequestParamUtil
				.toNameValuePairs(names, values));
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	/**
	 * Takes effect at the next getView; this method does not redraw any row itself.
	 */
	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

}
