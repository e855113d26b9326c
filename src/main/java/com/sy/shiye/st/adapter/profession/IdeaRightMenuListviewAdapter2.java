/*
 * Shows a list of maps as two kinds of rows. An entry whose "logoId" is "ADDBTN" becomes an add
 * row. Every other entry becomes a normal row with a flag image, a title from "logoName" and a
 * cancel button. A tap on a normal row goes to IdeaDetailClickListener, its button goes to
 * IdeaCancelClickListener, and a tap on the add row goes to IndustryClickListener. cancelIndustry
 * posts the user id and a tId to cancelConceptUrl, and the reply goes to IdeaResultCallback.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IdeaRightMenuListviewAdapter2 extends BaseAdapter {

	private List listData;
	BaseActivity context;
	Handler handler;
	/**
	 * Starts at -1 and is only read and written through the accessors.
	 */
	private int currentPosition = -1;

	public IdeaRightMenuListviewAdapter2(BaseActivity activity,
			List items, Handler handler) {
		context = activity;
		this.handler = handler;
		listData = items;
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
	public int getViewTypeCount() {
		// With two view types, the list reuses add rows and normal rows separately, so getView
		// only receives a convertView built from the same layout. getItemViewType and the branch
		// in getView must agree.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 is the add row and 0 is every other entry. A null logoId counts as 0.
		return "ADDBTN".equals(((HashMap) listData.get(position)).get("logoId")) ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup group) {

		HashMap map = (HashMap) listData.get(position);

		IdeaViewHolder holder = null;

		// An add-row holder fills only logoView and leaves title, button and flagView null. The
		// normal-row code below uses those fields, so it depends on the view types keeping the two
		// layouts apart.
		if (convertView == null) {

			if (!"ADDBTN".equals(map.get("logoId"))) {
				holder = new IdeaViewHolder(this);

				convertView = LayoutInflater.from(context).inflate(
						R.layout.right_listview_item05, null);

				holder.title = (TextView) convertView.findViewById(R.id.title);
				holder.button = (ImageButton) convertView
						.findViewById(R.id.cancel_btn);

				holder.logoView = (ImageView) convertView
						.findViewById(R.id.logo);

				holder.flagView = (ImageView) convertView
						.findViewById(R.id.flag3);
			} else {
				holder = new IdeaViewHolder(this);

				convertView = LayoutInflater.from(context).inflate(
						R.layout.right_listview_item03, null);

				holder.logoView = (ImageView) convertView
						.findViewById(2131166783);
			}

			convertView.setTag(holder);
		} else {
			holder = (IdeaViewHolder) convertView.getTag();
		}

		// Visibility is set back to VISIBLE on every bind of a normal row.
		if (!"ADDBTN".equals(map.get("logoId"))) {
			holder.logoView.setVisibility(View.VISIBLE);
			holder.title.setVisibility(View.VISIBLE);
			holder.button.setVisibility(View.VISIBLE);

			try {
				// logoFlag is trimmed before loading. A missing value throws, is caught, the flag
				// is cleared, and the rest of the row still binds.
				ImageLoaderHelper.displayImage(holder.flagView, ((String) (map
						.get("logoFlag"))).trim());
			} catch (Exception exception1) {
				holder.flagView.setImageDrawable(null);
				exception1.printStackTrace();
			}

			// The button image and both listeners are set on every bind, so a reused row acts on
			// its current map.
			holder.button.setImageResource(R.drawable.r_menu_dbtn_bg02);

			holder.button.setOnClickListener(new IdeaCancelClickListener(this,
					map));
			holder.title.setText((CharSequence) map.get("logoName"));

			convertView.setOnClickListener(new IdeaDetailClickListener(this,
					map));
		} else {

			// Only the click listener is set for the add row; its image comes from the layout.
			convertView.setOnClickListener(new IndustryClickListener(this));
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
	 * Sends the user id from "USER_INFO" and tId as name/value pairs in that order.
	 */
	final void cancelIndustry(boolean isCancel, String tId) {
		ArrayList list = RequestParamUtil.toNameValuePairs(new String[] { "userId",
				"tId" }, new String[] {
				SharedPrefsUtil.getString2(
						context.getApplicationContext(), "USER_INFO",
						"USER_ID"), tId });
		new PostImgAsyncTasker(context, UrlConstants.cancelConceptUrl,
				new IdeaResultCallback(this)).execute(new ArrayList[] { list });

	}

}
