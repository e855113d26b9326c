/*
 * Fills one grid of concept items for a single group and child position of IdeaExpandableAdapter.
 * Each item is a HashMap with "logo", "valid" and "twoLogoName". Each cell loads a flag image from
 * iconBaseUrl plus "white/" plus the last path segment of the logo, and its "valid" value chooses
 * the button image. Button taps and cell taps go to separate listener classes. addIndustry and
 * cancelIndustry post userId and tId to the add or cancel concept URL and pass the item index on
 * to a result callback.
 */
package com.sy.shiye.st.adapter;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 热点 展开列适配器
 */
public class IdeaTwoAdapter extends BaseAdapter {

	BaseActivity mContext;

	private List listData;
	private int currentPosition = -1;

	Handler handler;

	/**
	 * Group and child index of this grid within the enclosing expandable list.
	 */
	int groupPos;
	int childPos;

	public IdeaTwoAdapter(BaseActivity mContext, List listData, Handler handler, int groupPosition, int childPosition) {

		this.mContext = mContext;
		this.handler = handler;
		this.listData = listData;
		this.groupPos = groupPosition;
		this.childPos = childPosition;
	}

	@Override
	public int getCount() {
		return listData == null ? 0 : listData.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		IdeaViewHolder holder = null;
		// The holder is filled only on first inflation; recycled cells take it back from the view
		// tag.
		if (null == convertView) {
			holder = new IdeaViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.group_item_layout, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.group_item_name);
			holder.buttonView = (ImageButton) convertView.findViewById(R.id.group_item_addButton);
			holder.iconView = (ImageView) convertView.findViewById(R.id.group_item_iconView);
			holder.flagView = (ImageView) convertView.findViewById(R.id.group_item_flag);
			convertView.setTag(holder);
		} else {

			holder = (IdeaViewHolder) convertView.getTag();
		}

		HashMap map = (HashMap) listData.get(position);

		// A null or path-less logo throws inside this block, and the exception is logged so that
		// the rest of the cell still binds.
		try {
			// Only the file name of the logo is kept: "a/b/c.png" yields iconBaseUrl +
			// "white/c.png".
			String[] currenIcon = ((String) map.get("logo")).trim().split("/");
			ImageLoaderHelper.displayImage(holder.flagView, new StringBuilder(String.valueOf(UrlConstants.iconBaseUrl)).append("white/").append(currenIcon[currenIcon.length-1]).toString());

		} catch (Exception e) {

			e.printStackTrace();
		}

		String valid = (String) map.get("valid");

		// A valid value of "0" hides iconView and shows button_getidea; any other value, null
		// included, shows iconView and button_unsubscribe.
		if ("0".equals(valid)) {
			holder.iconView.setVisibility(View.GONE);
			holder.buttonView.setImageResource(R.drawable.button_getidea);
		} else {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.buttonView.setImageResource(R.drawable.button_unsubscribe);
		}

		holder.titleView.setText((CharSequence) map.get("twoLogoName"));
		// Both listeners capture the map, valid and position as they stand at bind time, so they
		// act on the state that was displayed.
		holder.buttonView.setOnClickListener(new IdeaTwoFirstClickListener(this, map, valid, position));

		convertView.setOnClickListener(new IdeaTwoSecondClickListener(this, map, valid, position));

		return convertView;
	}

	public void setArray(List listData) {
		// Only swaps the list; the caller must call notifyDataSetChanged.
		this.listData = listData;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	final void addIndustry(boolean isUpCard, String tId, int itemIndex) {

		// The user id is read from the "USER_INFO" shared preferences under "USER_ID" and sent
		// with tId; IdeaTwoChangeCallback receives itemIndex to update that cell.
		new PostImgAsyncTasker(mContext, UrlConstants.addConceptUrl, new IdeaTwoChangeCallback(this, itemIndex))
				.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "userId", "tId" },
						new String[] { SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO",
								"USER_ID"), tId }) });
	}

	final void cancelIndustry(boolean isUpCard, String tId, int itemIndex) {

		// Same request parameters as addIndustry, sent to the cancel URL, with
		// IdeaTwoResultCallback handling the outcome for itemIndex.
		new PostImgAsyncTasker(mContext, UrlConstants.cancelConceptUrl, new IdeaTwoResultCallback(this, itemIndex))
				.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "userId", "tId" },
						new String[] { SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO",
								"USER_ID"), tId }) });

	}

}
