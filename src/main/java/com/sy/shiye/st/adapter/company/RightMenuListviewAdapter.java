/*
 * Lists stocks in the right menu, each row showing name, code and a star button. The row at
 * currentPosition is drawn pressed and selected. The star's click goes to
 * StockFavoriteClickListener and the row's click to StockItemClickListener, both holding the row
 * map. cancelStock posts code, stock type and user id to the unsubscribe URL, and
 * CancelStockCallback receives the adapter and the stock details when the request finishes.
 */
package com.sy.shiye.st.adapter.company;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 右边菜单股票列表
 */


public class RightMenuListviewAdapter extends BaseAdapter {
	Handler handler;
	BaseActivity context;
	private List listData;
	
	public RightMenuListviewAdapter(BaseActivity context, List listData,
			Handler handler) {
		this.context = context;
		this.handler = handler;
		this.listData = listData;
	}

	/**
	 * -1 means no row is highlighted, since positions start at 0.
	 */
	private int currentPosition = -1;

	@Override
	public int getCount() {
		return listData != null ? listData.size() : 0;
	}

	public int getCurrentPosition() {
		return currentPosition;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		StockItemViewHolder holder = null;
		if (convertView == null) {
			holder = new StockItemViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.r_menu_stock_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.id_stock_name);
			holder.codeView = (TextView) convertView.findViewById(R.id.id_stock_code);
			holder.favoriteView = (TextView) convertView.findViewById(R.id.id_iv_favorite);
			convertView.setTag(holder);
		}
		else  {
			holder = (StockItemViewHolder) convertView.getTag();
		}
		
		// Each element must be a HashMap with "name" and "code".
		HashMap map = (HashMap) listData.get(position);
		
		try {
			
			// The selector background is reapplied on every bind so the pressed and selected
			// states below have something to draw.
			convertView.setBackgroundResource(R.drawable.list_selector1);
			Drawable drawable = context.getResources().getDrawable(R.drawable.star_1_40);
			drawable.setBounds(0,0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
			holder.favoriteView.setCompoundDrawables(drawable, null, null, null);
			holder.nameView.setText((CharSequence)map.get("name"));
			holder.codeView.setText((CharSequence)map.get("code"));
			
			
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// Both branches set both flags, so a recycled view that was highlighted loses its
		// highlight when reused for another row.
		if (currentPosition == position) {
			convertView.setPressed(true);
			convertView.setSelected(true);
		}
		else {
			convertView.setPressed(false);
			convertView.setSelected(false);
		}
		//取消关注股票
		holder.favoriteView.setOnClickListener(new StockFavoriteClickListener(this, map));
		convertView.setOnClickListener(new StockItemClickListener(this, position, map));
		return convertView;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}
	
	
	/**
	 * stockType is sent under the name "orgid", and the user id is read from the USER_INFO shared
	 * preferences.
	 */
	final void cancelStock(BaseActivity context, String stockType, String code,
			String stockName) {
		
		PostImgAsyncTasker task2 = new PostImgAsyncTasker(context,
				UrlConstants.subtractMyStockUrl, new CancelStockCallback(this, 
						context, stockType, code, stockName));
		ArrayList postparams = RequestParamUtil.toNameValuePairs(new String[] { "code",
				"orgid", "userId" }, new String[] { code, stockType,
				SharedPrefsUtil.getString2(context, "USER_INFO", "USER_ID") });

		// The request runs asynchronously; this method returns before the callback has the result.
		task2.execute(new ArrayList[] { postparams });


	}
	
}
