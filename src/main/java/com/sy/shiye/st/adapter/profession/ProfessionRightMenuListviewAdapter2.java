/*
 * Fills a grid of industry cells from maps holding logoId and logoName; a cell whose logoId is
 * ADDBTN is treated specially. That cell uses its own layout and runs IndustryClickListener2 when
 * tapped. Normal cells show a logo loaded from apiBaseUrl plus "white/" plus the trimmed logoId
 * plus ".png", and also the name and a button. A tap on the button goes through
 * IndustryCancelClickListener, and a tap on the cell through TradeClickListener. cancelIndustry
 * posts the user id and logoId to cancelMyTradeUrl, and TradeAttentionCallback handles the reply.
 */
package com.sy.shiye.st.adapter.profession;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class ProfessionRightMenuListviewAdapter2 extends BaseAdapter {
	BaseActivity context;
	Handler handler;
	private int currentPosition = -1;
	private List listData;
	public ProfessionRightMenuListviewAdapter2(BaseActivity context, List listData,
			Handler handler) {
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
		ProfessionStockHolder holder;
		final HashMap map=(HashMap) listData.get(position);
		// A recycled view is kept only if it matches the cell's kind, and the ADDBTN holder never
		// sets nameView. So when "is ADDBTN" differs from "nameView is null", a fresh view is
		// inflated. Example: an ADDBTN cell handed a normal cell's view gives true != false and
		// inflates idea_right_stock_price_ll4.
		if (convertView == null || ("ADDBTN".equals(map.get("logoId"))
				!= (((ProfessionStockHolder) convertView.getTag()).nameView == null))) {
			holder = new ProfessionStockHolder(this);
			if("ADDBTN".equals(map.get("logoId"))){
				convertView = LayoutInflater.from(context).inflate(
						R.layout.idea_right_stock_price_ll4, null);
				holder.logoView = (ImageView) convertView.findViewById(R.id.idea_right_menu_add);

			}else{
			convertView = LayoutInflater.from(context).inflate(
					R.layout.profession_stock_price_ll2, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.shortNameView);
			holder.button = (ImageButton) convertView.findViewById(R.id.stock_price_ll_atn_btn);
			holder.logoView = (ImageView) convertView.findViewById(R.id.idea_right_menu_gridview_logo);
			holder.flagView = (ImageView) convertView
					.findViewById(R.id.profession_si_flag_img);
			}
			convertView.setTag(holder);
		} else {
			holder = (ProfessionStockHolder) convertView.getTag();
		}
		
		// The ADDBTN cell gets only a click listener; the name, button and flag binding below is
		// skipped because its holder lacks those views.
		if("ADDBTN".equals(map.get("logoId"))){
			convertView.setOnClickListener(new IndustryClickListener2(this));
			
		}else{
			holder.nameView.setVisibility(View.VISIBLE);
			holder.button.setVisibility(View.VISIBLE);
			holder.logoView.setVisibility(View.VISIBLE);
			
		holder.button.setImageResource(R.drawable.thinglist_btn_hmark);
		  holder.button.setOnClickListener(new IndustryCancelClickListener(this, holder,map));
		  BaseActivity context = this.context;
		  ImageLoaderHelper.displayImage(holder.flagView,
				UrlConstants.apiBaseUrl + "white/" + ((String) map.get("logoId")).trim() + ".png");
		  holder.nameView.setText((CharSequence) map.get("logoName"));
		  // Listeners are rebuilt on each bind so that a recycled cell acts on its current map.
		  convertView.setOnClickListener(new TradeClickListener(this, map));
		}

		return convertView;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	/**
	 * Sends the stored USER_ID and code, the latter under the name logoId, to cancelMyTradeUrl,
	 * with names and values paired by index.
	 */
	final void cancelIndustry(boolean isStyle, ImageButton btn,
			ImageView flagImg, final String code, final String name) {
		final String[] names = { "userId", "logoId" };

		final String values[] = {
				SharedPrefsUtil.getString2(context.getApplicationContext(),
						"USER_INFO", "USER_ID"), code };

		new PostImgAsyncTasker(context, UrlConstants.cancelMyTradeUrl,
				new TradeAttentionCallback(this)).execute(RequestParamUtil
				.toNameValuePairs(names, values));
	}
}
