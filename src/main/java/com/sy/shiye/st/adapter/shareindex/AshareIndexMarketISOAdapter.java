/*
 * Binds a list of foreign futures-index quote maps to fixed-height rows, using the futures row
 * layout and its view ids with its own holder type. It computes nothing: the change "zd", the rate
 * "fd" and "currentPrice" are shown as given. Only the row colour is derived, from whether "zd"
 * contains a minus sign. A null list counts as empty, setArray swaps the data, and each bind
 * attaches a new touch listener.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.annotation.SuppressLint;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.HashMap;
import java.util.List;

/**
 * 国外期指的adapter
 */
@SuppressLint("NewApi")
public class AshareIndexMarketISOAdapter extends BaseAdapter {
	private BaseActivity mContext;
	private List listData;
	private AbsListView.LayoutParams params;
	
	public AshareIndexMarketISOAdapter(BaseActivity context, List listData) {
		super();
		this.mContext = context;
		this.listData = listData;
		// The row height is the screen height divided by 7 as an integer, and it is applied on
		// every bind so recycled rows keep it.
		params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, context.screenHeight / 7);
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
		
		// A null observer is ignored rather than passed to the superclass.
		if (observer != null) {
		    super.unregisterDataSetObserver(observer);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final AshareIndexMarketIsoViewHolder holder ;
		if(convertView == null){
			holder = new AshareIndexMarketIsoViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.ashare_index_fragment_market_futures_item, null);
			holder.firstTextView = (TextView) convertView.findViewById(R.id.ashare_index_fragment_market_futures_item_china);
			holder.thirdTextView = (TextView) convertView.findViewById(R.id.ashare_index_fragment_market_futures_item_index);
			holder.secondTextView = (TextView) convertView.findViewById(R.id.ashare_index_fragment_market_futures_item_price);
			holder.fourthTextView = (TextView) convertView.findViewById(R.id.ashare_index_fragment_market_futures_item_change);
			convertView.setTag(holder);
		}else{
			holder = (AshareIndexMarketIsoViewHolder) convertView.getTag();
		}
		convertView.setLayoutParams(params);
		HashMap data = (HashMap) listData.get(position);
		
		holder.firstTextView.setText((CharSequence) data.get("name"));
		// Any "-" in the string selects the fall colour, so "-0.35" picks chartcolor5 and "0.35"
		// picks chartcolor4; a missing "zd" key throws here.
		if(((String)data.get("zd")).contains("-")){
			convertView.setBackgroundColor(mContext.getResources().getColor(R.color.chartcolor5));
		}else{
			convertView.setBackgroundColor(mContext.getResources().getColor(R.color.chartcolor4));
		}
		
		String str = "fd===="+(String)data.get("fd");
		holder.fourthTextView.setText((CharSequence)data.get("fd"));
		holder.thirdTextView.setText((CharSequence) data.get("currentPrice"));

		holder.secondTextView.setText((CharSequence) data.get("zd"));
		convertView.setOnTouchListener(new AshareIndexMarketIsoTouchListener(this));
		return convertView;
	}
	
	public void setArray(List listData){
		this.listData = listData;
	}

}
