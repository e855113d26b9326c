/*
 * Renders a list of HashMap rows either as an "add" entry or as a themed item showing name, logo,
 * a signed percentage and company text. A row whose "last" value is "add" inflates a fresh
 * idea_pb_theme_item3 view and opens IdeaListOpenIndustryListener on click. Other rows reuse a
 * view only when its tag is an IdeaListViewHolder, and they attach an IdeaListOpenDetailListener
 * bound to that row's map. Position parity picks the row background.
 */
package com.sy.shiye.st.adapter;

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
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;
import com.sy.shiye.st.util.ImageLoaderHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 观点 列表适配器
 */
public class IdeaListAdapter extends BaseAdapter {

	BaseActivity mContext;

	private LayoutInflater inflater;

	private List listData;
	/**
	 * Starts at -1 and is only stored and returned by the accessors.
	 */
	private int currentPosition = -1;

	public IdeaListAdapter(BaseActivity mContext, List listData) {
		this.mContext = mContext;
		this.listData = listData;
		this.inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return listData == null ? 0 : listData.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself; callers that need the row data use getMapItem.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public HashMap getMapItem(int position) {

		return (HashMap) listData.get(position);
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HashMap map = (HashMap) listData.get(position);
		// The "add" view gets no tag, so when it comes back as convertView, the instanceof check
		// below rejects it and a normal row is inflated instead.
		if (!CommonUtils.isEmpty((String) map.get("last")) && "add".equals(map.get("last"))) {

			convertView = inflater.inflate(R.layout.idea_pb_theme_item3, null);
			convertView.setOnClickListener(new IdeaListOpenIndustryListener(this));

		} else {

			IdeaListViewHolder holder = null;
			// A convertView is reused only when it carries an IdeaListViewHolder; null or the
			// untagged "add" view leads to fresh inflation.
			if (convertView == null || !(convertView.getTag() instanceof IdeaListViewHolder)) {
				holder = new IdeaListViewHolder(this);
				convertView = inflater.inflate(R.layout.idea_pb_theme_item2, null);
				holder.icon = (ImageView) convertView.findViewById(R.id.myzh_idea_theme_img);
				holder.titleView = (TextView) convertView.findViewById(R.id.myzh_idea_text_name);
				holder.subtitleView = (TextView) convertView.findViewById(R.id.myzh_idea_text_gains);
				holder.detailView = (TextView) convertView.findViewById(R.id.myzh_idea_text_amount);
				convertView.setTag(holder);
			} else {
				holder = (IdeaListViewHolder) convertView.getTag();
			}

			// Even positions use a fixed drawable and odd ones a skin drawable, which gives
			// alternating stripes.
			if (position % 2 == 0) {
				convertView.setBackgroundResource(R.drawable.app_c_id2_ls_itembg01);

			} else {
				convertView.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_middle_ls_itembg03"));
			}

			holder.titleView.setText((CharSequence) map.get("tradeName"));
			ImageLoaderHelper.displayImage(holder.icon, ((String) map.get("logo")).trim());
			holder.icon.setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_market_picbg"));
			String avg = (String) map.get("avg");

			// Any '-' in avg marks a fall: avg "-0.5" turns green with no prefix added, while
			// "0.5" turns red with a leading "+".
			if (avg.contains("-")) {
				holder.subtitleView.setTextColor(mContext.getResources().getColor(R.color.green));
				holder.subtitleView.setText(new StringBuilder(String.valueOf(DecimalRounding
						.toTwoDecimalStringOrZero(avg))).append("%").toString());
			} else {
				holder.subtitleView.setTextColor(mContext.getResources().getColor(R.color.red));
				holder.subtitleView.setText("+" + DecimalRounding.toTwoDecimalStringOrZero(avg) + "%");
			}

			holder.detailView.setText((CharSequence) map.get("company"));
			// A new listener is made on each bind, so a recycled view always opens the map of the
			// row it currently shows.
			convertView.setOnClickListener(new IdeaListOpenDetailListener(this, map));

		}

		return convertView;
	}

	public void setArray(List listData) {
		// Only swaps the list; the caller must call notifyDataSetChanged for the list to redraw.
		this.listData = listData;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

}
