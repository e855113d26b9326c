/*
 * Binds a list of HashMap rows, each with a "name" and a "code", into rows showing both texts and
 * a delete control. The row at currentPosition is drawn pressed and selected. Each bind attaches a
 * DeleteClickListener and an ItemClickListener that receive the row's map. cancelStock sends the
 * unfollow request through PostImgAsyncTasker and hands the result to CancelStockCallback.
 */
package com.sy.shiye.st.adapter.industry;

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

public class IndustryRightMenuListviewAdapter extends BaseAdapter{
	BaseActivity context;
	Handler handler;
	private List listData;
	private int currentPosition = -1;
	private String skipFlag;
	
	public IndustryRightMenuListviewAdapter(BaseActivity cont, List list, Handler h, String skipf){
		this.context = cont;
		this.handler = h;
		this.skipFlag = skipf;
		this.listData = list;
	}
	
	@Override
	public int getCount() {
		// A null list shows an empty menu instead of throwing.
		return null != listData ? listData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the row map; callers that need the data must index listData
		// themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuItemHolder holder;
		// Uses the view-holder pattern: views are looked up once per inflated row and kept in the
		// tag for reuse.
		if (convertView == null) {
			holder = new MenuItemHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.industry_menu_items, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.menu_item_name);
			holder.codeText = (TextView) convertView
					.findViewById(R.id.menu_item_code);
			holder.deleteButton = (TextView) convertView
					.findViewById(R.id.menu_item_delete);
			convertView.setTag(holder);
		} else {
			holder = (MenuItemHolder) convertView.getTag();
		}
		HashMap map = (HashMap) listData.get(position);
		// If a cast or resource lookup fails, only the stack trace is printed, and the row keeps
		// whatever texts the recycled view showed before.
		try {
			convertView.setBackgroundResource(R.drawable.r_menunry_blaktd);
			Drawable tempDrawable = context.getResources().getDrawable(R.drawable.r_delete);
			tempDrawable.setBounds(0, 0, tempDrawable.getMinimumWidth(), tempDrawable.getMinimumHeight());
			holder.deleteButton.setCompoundDrawables(tempDrawable, null, null, null);
			holder.nameText.setText((CharSequence) map.get("name"));
			holder.codeText.setText((CharSequence) map.get("code"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both states are set explicitly on every bind, so a recycled view does not carry the
		// highlight from another position.
		if (currentPosition == position) {
			convertView.setPressed(true);
			convertView.setSelected(true);
		} else {
			convertView.setPressed(false);
			convertView.setSelected(false);
		}
		// Listeners are recreated on each bind so they point at this position's map, not at the
		// map the recycled view first showed.
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, map));
		convertView.setOnClickListener(new ItemClickListener(this, map));
		return convertView;
	}

	/**
	 * Builds the asynchronous POST to subtractMyStockUrl, with CancelStockCallback receiving the
	 * ids and name for the reply.
	 */
	final void cancelStock(BaseActivity context, String ph_id, String stock_code, String stock_name) { /* 取消关注股票 */
		// 取消关注股票操作
		PostImgAsyncTasker task = new PostImgAsyncTasker(
				context,
				UrlConstants.subtractMyStockUrl,
				new CancelStockCallback(this,
						context, ph_id, stock_code,
						stock_name));
		// Sends three parameters: "code" gets stock_code, "orgid" gets ph_id, and "userId" is read
		// from the USER_INFO preferences.
		ArrayList arrayList = RequestParamUtil.toNameValuePairs(
						new String[] { "code",
								"orgid","userId" },
						new String[] { stock_code, ph_id,
								SharedPrefsUtil.getString2(context, "USER_INFO", "USER_ID")
								});

		// The task takes its parameters as varargs, so the single pair list is wrapped in a
		// one-element array.
		ArrayList[] d = new ArrayList[] { arrayList };
		task.execute(d);

	}
	
	public int getCurrentPosition() {
		return currentPosition;
	}

	/**
	 * Does not call notifyDataSetChanged, so the new highlight appears only when the rows are next
	 * bound.
	 */
	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}
	
}
