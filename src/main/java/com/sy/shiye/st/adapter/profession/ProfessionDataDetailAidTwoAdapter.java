/*
 * Shows entries of a JSON array as rows, each with an icon and its "twoLogoName" as the title. The
 * shared row layout's logo and cancel button are hidden. The icon URL is built from
 * activityPicBaseUrl, then "white/", then the entry's trimmed "logoId", then ".png". A tap on a
 * row goes to AidTwoClickListener with its position.
 */
package com.sy.shiye.st.adapter.profession;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.UrlConstants;

import org.json.JSONArray;
import org.json.JSONException;

public class ProfessionDataDetailAidTwoAdapter extends BaseAdapter {

	BaseActivity mContext;
	String fileCode;
	JSONArray array;

	/**
	 * Starts at -1 and is only read and written through the accessors.
	 */
	private int currentPosition = -1;

	public ProfessionDataDetailAidTwoAdapter(BaseActivity context,
			String dataStr, String fileCode) {
		mContext = context;
		this.fileCode = fileCode;
		try {
			// Invalid JSON leaves array null, and getCount then returns 0.
			array = new JSONArray(dataStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		// The row count depends on the first two entries' "twoLogoName". If the first is empty,
		// the list is empty. If only the second is empty, one row shows even when the array has
		// five entries. If both are non-empty, every entry shows.
		int len = 0;
		if (array != null
				&& !CommonUtils.isEmpty(JsonHelper.getStringAt(array,
						"twoLogoName", 0))) {
			len = 1;

			if (!CommonUtils.isEmpty(JsonHelper.getStringAt(array, "twoLogoName", 1))) {
				len = array.length();
			}
		}
		return len;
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
	public View getView(final int position, View convertView, ViewGroup group) {

		AidTwoViewHolder holder = null;

		if (convertView == null) {
			holder = new AidTwoViewHolder(this);

			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.right_listview_item02, null);

			holder.title = (TextView) convertView.findViewById(R.id.title);

			holder.button = (ImageButton) convertView
					.findViewById(R.id.cancel_btn);

			holder.logoView = (ImageView) convertView.findViewById(R.id.logo);

			holder.iconView = (ImageView) convertView
					.findViewById(R.id.icon_idea);

			convertView.setTag(holder);
		} else {
			holder = (AidTwoViewHolder) convertView.getTag();
		}

		// Both views are hidden on every bind, whether the row is new or reused.
		holder.logoView.setVisibility(View.GONE);
		holder.button.setVisibility(View.GONE);

		try {
			// For example, a logoId of " 12 " gives activityPicBaseUrl + "white/12.png". A failure
			// while building the URL is printed, and the icon is left as it was.
			ImageLoaderHelper.displayImage(holder.iconView, UrlConstants.activityPicBaseUrl+"white/"+(JsonHelper.getStringAt(array, "logoId",position))
					.trim()+".png");
		} catch (Exception exception1) {
			exception1.printStackTrace();
		}

		holder.title.setText(JsonHelper
				.getStringAt(array, "twoLogoName", position));

		// The listener gets the position, not the entry, so it depends on the array that is
		// current when the row is tapped.
		convertView.setOnClickListener(new AidTwoClickListener(this, position));

		return convertView;
	}

	public void setArray(JSONArray array) {
		this.array = array;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

}
