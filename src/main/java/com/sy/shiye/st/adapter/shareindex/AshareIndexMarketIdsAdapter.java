/*
 * Binds a list of concept maps to rows in the same trade row layout the ideas adapter uses: a name
 * from "logoName", an average change from "avg" and an image whose URL is built from "logoId".
 * Each row is inflated once with a skinned logo background and a fixed height, then recycled
 * through the holder in its tag. Background parity, text, colour, image and a touch listener
 * holding the row map are set on every bind.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

/**
 * 市场-概念
 */

@SuppressLint("NewApi")
public class AshareIndexMarketIdsAdapter extends BaseAdapter {
	BaseActivity mContext;
	private List listData;
	private AbsListView.LayoutParams params;
	public AshareIndexMarketIdsAdapter(BaseActivity context, List listData) {
		super();
		this.mContext = context;
		this.listData = listData;
		// Height is screenHeight / 7.5 truncated to int, e.g. 1920 gives 256.
		params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, (int) (context.screenHeight / 7.5));
	}
	
	@Override
	public int getCount() {
		return listData == null ? 0 : listData.size();
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final AshareIndexMarketIdsViewHolder holder ;
		if(convertView == null){
			holder = new AshareIndexMarketIdsViewHolder(this);
			convertView = LayoutInflater.from(this.mContext).inflate(R.layout.ashare_index_fragment_market_trade_item, null);
			holder.firstTextView = (TextView) convertView.findViewById(R.id.ashare_index_fragment_market_trade_item_type);
			holder.secondTextView = (TextView) convertView.findViewById(R.id.ashare_index_fragment_market_trade_item_rose);
			holder.imageView = (ImageView) convertView.findViewById(R.id.ashare_index_fragment_market_trade_item_logo);
			holder.imageView.setBackgroundResource(ChartUtils.getSkinDrawableId(this.mContext, "_market_picbg"));
			convertView.setLayoutParams(params);
			convertView.setTag(holder);
		}else{
			holder = (AshareIndexMarketIdsViewHolder) convertView.getTag();
		}
		
		// The background alternates by position and is reset on each bind, because a recycled row
		// may have had the other parity.
		if(position % 2 == 0){
			convertView.setBackgroundColor(ChartUtils.getSkinColorId(this.mContext, "_market_itembg_tv01"));
		}else{
			convertView.setBackgroundColor(this.mContext.getResources().getColor(R.color.M_ls_gzlc_itembg04));
		}
		
		HashMap data = (HashMap) listData.get(position);
		holder.firstTextView.setText((CharSequence) data.get("logoName"));

		String temp = (String) data.get("avg");
		// A value containing any "-" keeps its sign and gets the fall colour; any other value gets
		// "+" and the rise colour, so "3.05" shows "+3.05%".
		if (temp.contains("-")) {
			holder.secondTextView.setTextColor(mContext.getResources().getColor(R.color.f_item_fall));	
			holder.secondTextView.setText(temp + "%");
		} else {
			holder.secondTextView.setTextColor(mContext.getResources().getColor(R.color.f_item_rise));
			holder.secondTextView.setText("+" + temp + "%");
		}
		
		// The id is trimmed and ".png" appended, so " 801 " loads activityPicBaseUrl +
		// "white/801.png". There is no try here, so a missing "logoId" throws out of getView.
		ImageLoaderHelper.displayImage(holder.imageView, UrlConstants.activityPicBaseUrl +"white/" +((String) data.get("logoId")).trim() + ".png");
	
		convertView.setOnTouchListener(new AshareIndexMarketIdsTouchListener(this, data));
		return convertView;
	}
	
	public void setArray(List listData){
		this.listData = listData;
	}

}
