/*
 * Fills a grid of tag logos with two row layouts. Entries whose "logoId" is "ADDBTN" use the add
 * layout and an AddLogoClickListener. All other entries show a name, a delete button and an icon
 * named "log_" plus "logoFlag", with clicks going to LogoItemClickListener and
 * LogoDeleteClickListener. cancelIndustry posts the user id and logoId to the cancel URL and hands
 * the buttons and ids to CancelIndustryCallback for the reply.
 */
package com.sy.shiye.st.adapter.company;

import android.graphics.drawable.Drawable;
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
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 侧边标签列表
 */
public class RightMenuListviewAdapter2 extends BaseAdapter {
	Handler handler;
	BaseActivity context;
	private List listData;

	public RightMenuListviewAdapter2(BaseActivity context, List listData,
			Handler handler) {
		this.context = context;
		this.handler = handler;
		this.listData = listData;
	}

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
	public int getItemViewType(int position) {
		// Type 1 for the add entry and 0 for normal logos. Together with getViewTypeCount
		// returning 2, this keeps recycled views matched to their layout, which getView relies on
		// because the add holder lacks nameView and deleteButton.
		return "ADDBTN".equals(((HashMap) listData.get(position)).get("logoId")) ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LogoViewHolder holder = null;
		View view = null;
		HashMap map = (HashMap) listData.get(position);
		// The layout is chosen only when inflating; later binds trust that the recycled view's
		// type matches this row.
		if (convertView == null) {
			holder = new LogoViewHolder(this);
			if (!"ADDBTN".equals(map.get("logoId"))) {
				view = LayoutInflater.from(context).inflate(R.layout.r_menu_logo_item, null);
				holder.nameView = (TextView) view.findViewById(R.id.id_stock_name);
				holder.deleteButton = (ImageButton) view.findViewById(R.id.id_ib_delete);
				holder.logoView = (ImageView) view.findViewById(R.id.id_iv_log_bg);
			}
			else { // 添加标签
				view = LayoutInflater.from(context).inflate(R.layout.r_menu_logo_add_item, null);
				// The add holder fills only logoView; nameView and deleteButton stay null for this
				// type.
				holder.logoView = (ImageView) view.findViewById(R.id.id_ib_logo_add);
			}
			view.setTag(holder);
			convertView = view;
		}
		else  {
			holder = (LogoViewHolder) convertView.getTag();
		}
		
		
		if ("ADDBTN".equals(map.get("logoId"))) {
			convertView.setOnClickListener(new AddLogoClickListener(this));
		}
		else {
			
			holder.nameView.setVisibility(View.VISIBLE);
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.logoView.setVisibility(View.GONE);
			holder.logoView.setVisibility(View.VISIBLE);
			// The delete icon and its listener are reset on every bind; the listener gets the
			// holder so it can reach this row's views.
			holder.deleteButton.setImageResource(R.drawable.r_menun_logo_delete);
			holder.deleteButton.setOnClickListener(new LogoDeleteClickListener(this, holder, map));// 移除
			Drawable drawable = null;
			try {
				// For example a logoFlag of "5" looks up "log_5". If it is missing, the exception
				// is caught and drawable stays null, so the name is drawn without a top icon.
				drawable = context.getResources().getDrawable(
						context.getResources().getIdentifier("log_" + (String)map.get("logoFlag"), "drawable", context.getPackageName()));
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			holder.nameView.setText((CharSequence)map.get("logoName"));
			holder.nameView.setCompoundDrawables(null, drawable, null, null);
			convertView.setOnClickListener(new LogoItemClickListener(this, map));
		}
		
		
		
		
		
		return convertView;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	/**
	 * Sends userId and logoId; the buttons and name go only to the callback, and errors building
	 * the request are caught and printed.
	 */
	final void cancelIndustry(boolean b, ImageButton ib, ImageView iv,
			String logoId, String logoName) {
		
		PostImgAsyncTasker task2 = new PostImgAsyncTasker(context,
				UrlConstants.cancelMyTradeUrl, new CancelIndustryCallback(this, 
						ib, iv, logoId, logoName));
		try {
			ArrayList postparams = RequestParamUtil.toNameValuePairs(new String[] { "userId",
					"logoId" }, new String[] { SharedPrefsUtil.getString2(context, "USER_INFO", "USER_ID"), logoId });
			task2.execute(new ArrayList[] { postparams });
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private void notifer() {
		notifyDataSetChanged();
	}

	
	
	
	
	
}
