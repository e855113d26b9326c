package com.sy.shiye.st.activity;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class IndustryActivity$AidOneAdapter extends BaseAdapter {

	List listData = null;

	/**
	 * 选中当前的索引位置
	 */
	private int currentPosition = -1;

	BaseActivity mContext;

	final IndustryActivity activity;

	/**
	 * Rebuilds the activity's letterIndexMap and sectionLetters on every construction. dataList
	 * must not be null.
	 */
	public IndustryActivity$AidOneAdapter(IndustryActivity industryActivity, BaseActivity c, List dataList, Handler handler) {
		super();
		activity = industryActivity;
		mContext = c;
		listData = dataList;
		activity.letterIndexMap = new HashMap();
		activity.sectionLetters = new String[dataList.size()];
		for (int i = 0; i < dataList.size(); i++) {
			HashMap dto = (HashMap) dataList.get(i);
			String currentStr = IndustryActivity.getSectionLetter((String) dto.get("sort_key"));
			String previewStr = (i - 1 >= 0) ? IndustryActivity.getSectionLetter((String) ((HashMap) dataList.get(i - 1)).get("sort_key")): " ";
			// Marks the first position of each run of equal letters. Position 0 is compared with "
			// ", which getSectionLetter never returns, so it always gets an entry. Example: A, B,
			// B, C gives the map A→0, B→1, C→3 and the array [A, B, null, C]. A letter that
			// appears again later overwrites its earlier map entry.
			if (!previewStr.equals(currentStr)) {
				String name = IndustryActivity.getSectionLetter((String) dto.get("sort_key"));
				activity.letterIndexMap.put(name, new Integer(i));
				activity.sectionLetters[i] = name;
			}
		}
	}

	@Override
	public int getCount() {
		return listData != null ? listData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the row map. Row data has to be read from listData.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		IndustryAidOneViewHolder holder;
		if (convertView == null) {
			holder = new IndustryAidOneViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_sort, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.list_item_sortname);
			holder.checkView = (ImageView) convertView.findViewById(R.id.list_item_right_icon);
			holder.iconView = (ImageView) convertView.findViewById(R.id.list_item_sort_icon);
			holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.list_item_layout);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.list_item_next_icon);
			convertView.setTag(holder);
		} else {
			holder = (IndustryAidOneViewHolder) convertView.getTag();
		}
		// Visibility is reset on every bind because row views are recycled.
		holder.checkView.setVisibility(View.GONE);
		holder.iconView.setVisibility(View.GONE);
		holder.nameView.setVisibility(View.VISIBLE);
		final HashMap dto = (HashMap) listData.get(position);
		// On the first bind of row 0 with nothing selected, this hides the tip and grid, shows the
		// header, and selects row 0. After that, row 0 shows check and icon images instead of a
		// name.
		if (this.currentPosition == -1&& position == 0) {
			activity.tipLayout.setVisibility(View.GONE);
			activity.gridView.setVisibility(View.GONE);
			activity.headerLayout.setVisibility(View.VISIBLE);
			holder.nameView.setText("");
			this.currentPosition = position;
		} else {
			if (position == 0) {
				holder.nameView.setText("");
				holder.nameView.setCompoundDrawables(null, null, null, null);
				holder.checkView.setVisibility(View.VISIBLE);
				holder.iconView.setVisibility(View.VISIBLE);
				holder.checkView.setImageResource(ChartUtils.getSkinDrawableId(mContext, "_gn_rt_icon"));
				holder.arrowView.setVisibility(View.GONE);
			} else {
				try {
					holder.arrowView.setVisibility(View.VISIBLE);
					// Example URL: logoId " 12 " gives activityPicBaseUrl + "white/12.png". A null
					// logoId throws, which is caught, and the name is still set.
					ImageLoaderHelper.displayImage(holder.arrowView, UrlConstants.activityPicBaseUrl + "white/"
									+ ((String) dto.get("logoId")).trim()+ ".png");
				} catch (Exception e) {
					e.printStackTrace();
				}
				holder.nameView.setText((CharSequence) dto.get("logoName"));
			}
		}
		// The pressed state marks the selected row. It is set both ways because of recycling.
		if (this.currentPosition == position) {
			holder.rowLayout.setPressed(true);
		} else {
			holder.rowLayout.setPressed(false);
		}
		// A new listener is made on each bind so it captures the current position and row.
		convertView.setOnClickListener(new IndustryLogoClickListener(this,position, dto));
		return convertView;
	}

	/**
	 * 获取选中的位置
	 * 
	 * @return
	 */
	public int getCurrentPosition() {
		return currentPosition;
	}

	/**
	 * 设置选中的位置
	 * 
	 * @param currentPosition
	 */
	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

}
