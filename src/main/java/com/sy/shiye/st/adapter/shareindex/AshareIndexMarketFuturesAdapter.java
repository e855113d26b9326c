/*
 * Binds a list of futures quote maps to rows of a fixed-height list, one row per map, and reuses
 * inflated rows through a view holder kept in the row tag. For each row it parses "lastPrice" and
 * "currentPrice", works out the absolute and percentage change, colours the whole row by the sign
 * of that change and attaches a new touch listener. setArray swaps the list, and getCount treats a
 * null list as empty.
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
import com.sy.shiye.st.util.DecimalRounding;

import java.util.HashMap;
import java.util.List;

/**
 * 市场资讯的期货行情
 */
@SuppressLint("NewApi")
public class AshareIndexMarketFuturesAdapter extends BaseAdapter {
	/**
	 * Each row is expected to be a HashMap with String values under "name", "lastPrice" and
	 * "currentPrice".
	 */
	private List listData;
	private BaseActivity mContext;
	private AbsListView.LayoutParams params;
	public AshareIndexMarketFuturesAdapter(BaseActivity context, List listData) {
		super();
		this.mContext = context;
		this.listData = listData;
		// Row height is a seventh of the activity's screen height using integer division, e.g.
		// 1920 gives 274.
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
		
		// A null observer skips the base class call, so it is ignored instead of being forwarded.
		if (observer != null) {
		    super.unregisterDataSetObserver(observer);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final AshareIndexMarketFuturesViewHolder holder ;
		if(convertView == null){
			holder = new AshareIndexMarketFuturesViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.ashare_index_fragment_market_futures_item, null);
			holder.firstTextView = (TextView) convertView.findViewById(R.id.ashare_index_fragment_market_futures_item_china);
			holder.thirdTextView = (TextView) convertView.findViewById(R.id.ashare_index_fragment_market_futures_item_index);
			holder.secondTextView = (TextView) convertView.findViewById(R.id.ashare_index_fragment_market_futures_item_price);
			holder.fourthTextView = (TextView) convertView.findViewById(R.id.ashare_index_fragment_market_futures_item_change);
			convertView.setTag(holder);
		}else{
			holder = (AshareIndexMarketFuturesViewHolder) convertView.getTag();
		}
		// Applied on every bind, not only on inflation, so recycled rows also get the fixed
		// height.
		convertView.setLayoutParams(params);
		HashMap data = (HashMap) listData.get(position);
		
		Double isCurrent = 0.0;
		Double constent = 0.0;
		// Both prices default to 0.0, and lastPrice is parsed first, so if only currentPrice fails
		// the change becomes minus lastPrice and the negative branch is taken.
		try {
			constent = Double.parseDouble((String) data.get("lastPrice"));
			isCurrent = Double.parseDouble((String) data.get("currentPrice"));
		} catch (Exception e) {
		}
		holder.firstTextView.setText((CharSequence) data.get("name"));
		// A zero change counts as a rise. Example: last 100 and current 102 give a change of 2.0
		// and a percent of (2/100)*100 = 2.0, and each is formatted with a leading "+".
		if ((isCurrent - constent) >= 0) {
			holder.fourthTextView.setText("+"+DecimalRounding.toTwoDecimalString(((isCurrent - constent)/constent)*100)+"%");
			
			convertView.setBackgroundColor(mContext.getResources().getColor(R.color.chartcolor4));
			holder.secondTextView.setText("+" + DecimalRounding.toTwoDecimalString(isCurrent - constent));
		} else {
			holder.fourthTextView.setText(DecimalRounding.toTwoDecimalString(((isCurrent - constent)/constent)*100)+"%");
			
			convertView.setBackgroundColor(mContext.getResources().getColor(R.color.chartcolor5));
			holder.secondTextView.setText(DecimalRounding.toTwoDecimalString(isCurrent - constent));
		}
		holder.thirdTextView.setText((CharSequence) data.get("currentPrice"));
		convertView.setOnTouchListener(new AshareIndexMarketFuturesTouchListener(this));
		return convertView;
	}
	
	/**
	 * Only the reference is replaced, so the caller must call notifyDataSetChanged for the list to
	 * redraw.
	 */
	public void setArray(List listData){
		this.listData = listData;
	}

}
