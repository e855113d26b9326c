/*
 * Binds a grid of logo tiles from HashMap entries. An entry whose "logoId" equals "ADDBTN" becomes
 * an add tile with its own layout and an AddButtonClickListener. Every other entry shows
 * "logoName", a logo drawable chosen by "logoFlag", and a delete button wired to
 * LogoClickListener. cancelIndustry posts the unfollow request for one entry, and
 * CancelIndustryCallback receives the tile's delete button and image along with the entry's ids.
 */
package com.sy.shiye.st.adapter.industry;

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

public class IndustryRightMenuListviewAdapter2 extends BaseAdapter{
	BaseActivity context;
	Handler handler;
	private List listData;
	private int currentPosition = -1;

	public IndustryRightMenuListviewAdapter2(BaseActivity cont, List listData,Handler h){
		this.context = cont;
		this.handler = h;
		this.listData = listData;
	}
	
	@Override
	public int getCount() {
		// A null list yields an empty grid.
		return null != listData ? listData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the entry map.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridItemHolder holder;
		HashMap map = (HashMap) listData.get(position);
		// A recycled view is reused only if it is the same kind of tile: add-tile holders have a
		// null nameText, and normal holders do not. For example, an ADDBTN entry given a recycled
		// normal tile evaluates true != false, so a new add tile is inflated. The tag cast is
		// reached only when convertView is non-null.
		if (convertView == null || "ADDBTN".equals(map.get("logoId")) != (((GridItemHolder) convertView.getTag()).nameText == null)) {
			holder = new GridItemHolder(this);
			// Normal tiles fill all three holder views; add tiles fill only logoImage, which is
			// the add button.
			if(!"ADDBTN".equals(map.get("logoId"))){
				convertView = LayoutInflater.from(context).inflate(
						R.layout.industry_menu_items2, null);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.menu_item_name);
				holder.deleteButton = (ImageButton) convertView
						.findViewById(R.id.menu_item_delete2);
				holder.logoImage = (ImageView) convertView
						.findViewById(R.id.menu_item_logo);
			}else{
				convertView = LayoutInflater.from(context).inflate(
						R.layout.industry_menu_add_items, null);
				holder.logoImage = (ImageView) convertView
						.findViewById(R.id.industry_add_button);
			}
			
			convertView.setTag(holder);
		} else {
			holder = (GridItemHolder) convertView.getTag();
		}
		
		// Add tiles get only a click listener and no text or drawable binding.
		if("ADDBTN".equals(map.get("logoId"))){//添加logo
			convertView.setOnClickListener(new AddButtonClickListener(this));
		}else{
			// The three views are made visible again on each bind, because the delete listener and
			// cancelIndustry receive these views and a recycled tile may not be in its default
			// state.
			holder.nameText.setVisibility(android.view.View.VISIBLE);
			holder.deleteButton.setVisibility(android.view.View.VISIBLE);
			holder.logoImage.setVisibility(android.view.View.VISIBLE);
			holder.deleteButton.setImageResource(R.drawable.r_delete2);
			holder.deleteButton.setOnClickListener(new LogoClickListener(this, holder, map));
			Drawable tempDrawable = null;
			try {
				// The drawable is found by name: a "logoFlag" of "12" looks up "log_12". An
				// unknown name resolves to id 0, getDrawable throws, the exception is printed, and
				// tempDrawable stays null.
				tempDrawable = context.getResources().getDrawable(context.getResources().getIdentifier("log_"+(String) map.get("logoFlag"), "drawable", context.getPackageName()));
				tempDrawable.setBounds(0, 0, tempDrawable.getMinimumWidth(), tempDrawable.getMinimumHeight());
			} catch (Exception e) {
				e.printStackTrace();
			}
			holder.nameText.setText((CharSequence) map.get("logoName"));
			// The logo sits above the name. A null drawable from a failed lookup simply shows no
			// icon.
			holder.nameText.setCompoundDrawables(null, tempDrawable, null, null);
			convertView.setOnClickListener(new LogoItemClickListener(this, map));
		}
		return convertView;
	}
	
	/**
	 * Posts to cancelMyTradeUrl. The delete button, image, industryId and industryFlag go to
	 * CancelIndustryCallback for handling the reply.
	 */
	final void cancelIndustry(boolean attention, ImageButton delete, ImageView img, String industryId, String industryFlag) { /* 取消关注产业观点 */
		// 取消关注产业观点操作
		PostImgAsyncTasker task = new PostImgAsyncTasker(
				context,
				UrlConstants.cancelMyTradeUrl,
				new CancelIndustryCallback(this,
						delete, img, industryId,
						industryFlag));
		try {
			// The request carries "userId", read from the USER_INFO preferences, and "logoId", set
			// to industryId.
			ArrayList arrayList = RequestParamUtil.toNameValuePairs(
							new String[] {
									"userId", "logoId" },
							new String[] {
									SharedPrefsUtil.getString2(context, "USER_INFO", "USER_ID"), industryId
							});

			// The task takes its parameters as varargs, so the pair list is wrapped in a
			// one-element array.
			ArrayList[] d = new ArrayList[] { arrayList };
			task.execute(d);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int currentPosition) {
		// Stores the value only and does not refresh the grid.
		this.currentPosition = currentPosition;
	}
	
}
