/*
 * Binds a list of investment-idea maps to rows that show a type name, an average change and a logo
 * image loaded from a remote URL. Each row is inflated once, given a skinned logo background and a
 * fixed height, and then recycled through the holder in its tag. The alternating background, text,
 * colour, image and touch listener are reset on every bind. The touch listener receives the row
 * map, so it acts on the data of the item that was tapped.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.annotation.SuppressLint;
import android.database.DataSetObserver;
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
 * 市场-创意投资
 */
@SuppressLint("NewApi")
public class AshareIndexMarketIdeasAdapter extends BaseAdapter {
	private List listData;
	BaseActivity mContext;
	private AbsListView.LayoutParams params;
	public AshareIndexMarketIdeasAdapter(BaseActivity context, List listData) {
		super();
		this.mContext = context;
		this.listData = listData;
		// The int cast truncates the division, e.g. 1000 / 7.5 = 133.33 gives 133.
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
	public void unregisterDataSetObserver(DataSetObserver observer) {
		
		if (observer != null) {
		    super.unregisterDataSetObserver(observer);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final AshareIndexMarketIdeasViewHolder holder ;
		if(convertView == null){
			holder = new AshareIndexMarketIdeasViewHolder(this);
			convertView = LayoutInflater.from(this.mContext).inflate(R.layout.ashare_index_fragment_market_trade_item, null);
			holder.firstTextView = (TextView) convertView.findViewById(R.id.ashare_index_fragment_market_trade_item_type);
			holder.secondTextView = (TextView) convertView.findViewById(R.id.ashare_index_fragment_market_trade_item_rose);
			holder.imageView = (ImageView) convertView.findViewById(R.id.ashare_index_fragment_market_trade_item_logo);
			// Set only at inflation, because the skin background is the same for every row.
			holder.imageView.setBackgroundResource(ChartUtils.getSkinDrawableId(this.mContext, "_market_picbg"));
			
			// Set only here, since recycled rows already carry these params.
			convertView.setLayoutParams(params);
			convertView.setTag(holder);
		}else{
			holder = (AshareIndexMarketIdeasViewHolder) convertView.getTag();
		}
		
		// Even positions take the skin colour and odd ones a fixed colour; this is reapplied on
		// each bind because a recycled view may come from a row of the other parity.
		if(position % 2 == 0){
			convertView.setBackgroundColor(ChartUtils.getSkinColorId(this.mContext, "_market_itembg_tv01"));
		}else{
			convertView.setBackgroundColor(this.mContext.getResources().getColor(R.color.M_ls_gzlc_itembg04));
		}
		
		HashMap data = (HashMap) listData.get(position);
		holder.firstTextView.setText((CharSequence) data.get("type"));
		
		String temp = (String) data.get("avg");
		// A minus sign picks the fall colour and the value is shown as is, so "-1.2" gives
		// "-1.2%"; otherwise "+" is prepended, so "1.2" gives "+1.2%".
		if (temp.contains("-")) {
			holder.secondTextView.setTextColor(mContext.getResources().getColor(R.color.f_item_fall));	
			holder.secondTextView.setText(temp + "%");
		} else {
			holder.secondTextView.setTextColor(mContext.getResources().getColor(R.color.f_item_rise));
			holder.secondTextView.setText("+" + temp + "%");
		}
		try {
			final String logo = (String) data.get("logo");
			// Only the file name after the last "/" is kept, e.g. "img/ideas/a.png" loads
			// iconBaseUrl + "white/a.png". A null logo throws, which the catch below handles,
			// leaving the image as it was.
			String[] logoArray = logo.trim().split("/");
			ImageLoaderHelper.displayImage(holder.imageView, UrlConstants.iconBaseUrl +"white/" + logoArray[logoArray.length -1]);
		} catch (Exception e){
			e.printStackTrace();
		}
		convertView.setOnTouchListener(new AshareIndexMarketIdeasTouchListener(this, data));
		return convertView;
	}
	
	public void setArray(List listData){
		this.listData = listData;
	}

}
