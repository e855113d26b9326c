/*
 * Binds HashMap rows to grid tiles. Each tile shows "logoName", "number" in a skin colour, and the
 * same caption string passed to the constructor, plus a logo image loaded from one of two base
 * URLs depending on "typeFlag". Views are recycled through a GridItemHolder tag, and each bind
 * attaches a GridItemClickListener that holds the row map.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class AshareIndexGridAdapter extends BaseAdapter {

	BaseActivity mContext;
	private List listData;
	private int currentPosition = -1;
	/**
	 * The constructor's third argument is used only as the subtitle text on every tile.
	 */
	private String headUrl;

	public AshareIndexGridAdapter(BaseActivity context, List listData, String url) {
		this.mContext = context;
		headUrl = url;
		this.listData = listData;
	}

	public int getCount() {
		return listData == null ? 0 : listData.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		GridItemHolder holder = null;

		if (convertView == null) {

			holder = new GridItemHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.ashareindex_ranking_itemlayout, null);

			holder.titleText = (TextView) convertView.findViewById(2131165854);
			holder.valueText = (TextView) convertView.findViewById(2131165856);
			holder.subtitleText = (TextView) convertView.findViewById(2131165858);
			holder.logoView = (ImageView) convertView.findViewById(2131165853);
			// The skin background is set only when a tile is first inflated, so recycled tiles
			// keep it.
			holder.logoView.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_market_picbg"));

			convertView.setTag(holder);
		} else {
			holder = (GridItemHolder) convertView.getTag();
		}

		HashMap map = (HashMap) listData.get(position);

		holder.subtitleText.setText(headUrl);
		holder.titleText.setText((CharSequence) map.get("logoName"));
		holder.valueText.setText((CharSequence) map.get("number"));
		holder.valueText.setTextColor(ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc"));

		// Any exception while building the image URL is printed and ignored, so the tile still
		// gets its texts and click listener.
		try {
			if ("1".equals(map.get("typeFlag"))) {
				// For typeFlag "1", only the last "/" segment of the trimmed "logoFlag" is used;
				// "a/b/c.png", for example, loads iconBaseUrl + "white/c.png".
				String[] str = ((String) map.get("logoFlag")).trim().split("/");
				ImageLoaderHelper.displayIndexedImage(holder.logoView,
						UrlConstants.iconBaseUrl + "white/" + str[str.length - 1], position);
			} else {
				// Any other typeFlag builds the address from the trimmed "logoId" plus ".png"
				// under activityPicBaseUrl's "white/" folder, and calls the helper that takes no
				// position.
				ImageLoaderHelper.displayImage(holder.logoView,
						UrlConstants.activityPicBaseUrl + "white/" + ((String) map.get("logoId")).trim() + ".png");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		convertView.setOnClickListener(new GridItemClickListener(this, map));

		return convertView;
	}

	/**
	 * This only replaces the list reference and does not refresh the grid.
	 */
	public void setArray(List arr) {
		listData = arr;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int flag) {
		this.currentPosition = flag;
	}
}
