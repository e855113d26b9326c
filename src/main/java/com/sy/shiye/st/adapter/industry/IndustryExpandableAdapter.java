/*
 * Backs an expandable list of industry groups and their companies. groupData holds one map per
 * group, with its label under "childName". childData holds, at the same index, the list of that
 * group's company maps, so the two lists must stay aligned. Each company row shows its map's
 * fields, colours the rise label by sign, and shows either a followed label or a follow icon.
 * Tapping the follow view calls addStock, whose reply goes through AddStockCallback to the
 * handler. Tapping the row stores the company in "STOCK_INFO" and opens MainActivity.
 */
package com.sy.shiye.st.adapter.industry;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IndustryExpandableAdapter extends BaseExpandableListAdapter {
	BaseActivity baseActivity;
	List groupData;
	List childData;
	LayoutInflater inflater;
	/**
	 * AddStockCallback sends message 1 here after a successful add.
	 */
	Handler handler;

	private int mHideGroupPos = -1;

	public IndustryExpandableAdapter(BaseActivity activity, List children,
			List groups, Handler handler) {
		baseActivity = activity;
		this.handler = handler;
		childData = children;
		groupData = groups;
		inflater = (LayoutInflater) baseActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Returns the company's "name" string, not its map. An entry with no "name" throws
	 * NullPointerException.
	 */
	public Object getChild(int groupPosition, int childPosition) {
		HashMap map = (HashMap) ((List) childData.get(groupPosition))
				.get(childPosition);
		return ((String) map.get("name")).toString();
	}

	public long getChildId(int i, int childPosition) {
		return childPosition;
	}

	/**
	 * A null or empty childData gives 0 for every group. Otherwise groupPosition must be a valid
	 * index into childData.
	 */
	public int getChildrenCount(int groupPosition) {
		if (childData != null && childData.size() != 0)
			return ((List) childData.get(groupPosition)).size();
		else
			return 0;
	}

	/**
	 * Rows are reused through the holder stored as the view tag. Every field and both listeners
	 * are set again on each bind, so a reused row never keeps another company's values or
	 * handlers.
	 */
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View view, ViewGroup parent) {
		IndustryViewHolder holder;
		View rowView;
		if (view == null) {
			holder = new IndustryViewHolder(this);
			rowView = inflater.inflate(R.layout.industry_company_itemlayout, null);
			holder.nameView = (TextView) rowView
					.findViewById(R.id.panel2_item_name);
			holder.codeView = (TextView) rowView
					.findViewById(R.id.panel2_item_code);
			holder.evebitdaltmView = (TextView) rowView
					.findViewById(R.id.panel2_item_evebitdaltm);
			holder.pbView = (TextView) rowView.findViewById(R.id.panel2_item_pb);
			holder.marketValueView = (TextView) rowView
					.findViewById(R.id.panel2_item_marketvalue);
			holder.riseView = (TextView) rowView
					.findViewById(R.id.panel2_item_rise);
			holder.peltmView = (TextView) rowView
					.findViewById(R.id.panel2_item_peltm);
			holder.riseLabelView = (TextView) rowView
					.findViewById(R.id.panel2_item_rise_lable);
			holder.lastPriceView = (TextView) rowView
					.findViewById(R.id.panel2_item_lastprice);
			holder.followView = (TextView) rowView
					.findViewById(R.id.panel2_item_tv_follow);
			rowView.setTag(holder);
		} else {
			holder = (IndustryViewHolder) view.getTag();
			rowView = view;
		}
		HashMap map = (HashMap) ((List) childData.get(groupPosition))
				.get(childPosition);
		holder.nameView.setText((CharSequence) map.get("name"));
		holder.codeView.setText((CharSequence) map.get("code"));
		holder.evebitdaltmView.setText((CharSequence) map.get("evebitdaltm"));
		holder.pbView.setText((CharSequence) map.get("pb"));
		holder.marketValueView.setText((CharSequence) map.get("marketValue"));
		holder.riseView.setText((CharSequence) map.get("rise"));
		try {
			// The sign is read from the text itself. For example, "-1.2%" contains "-", so it gets
			// the first colour and the decline label, while "0.5%" takes the rise branch. A
			// missing "rise" throws NullPointerException, which is caught, and the label keeps
			// whatever the previous bind left.
			if (((String) map.get("rise")).contains("-")) {
				holder.riseLabelView.setTextColor(baseActivity.getResources()
						.getColor(2131427416));
				holder.riseLabelView.setText("跌幅");
			} else {
				holder.riseLabelView.setTextColor(baseActivity.getResources()
						.getColor(2131427417));
				holder.riseLabelView.setText("涨幅");
			}
		} catch (Exception exception1) {
			exception1.printStackTrace();
		}
		// The drawable id is looked up by suffix on every bind, not cached.
		int backgroundId = ChartUtils.getSkinDrawableId(baseActivity, "_ic_itemtvbg");
		holder.nameView.setBackgroundResource(backgroundId);
		holder.peltmView.setText((CharSequence) map.get("peltm"));
		holder.lastPriceView.setText((CharSequence) map.get("lastPrice"));

		// Only the exact string "1" counts as followed. Null or any other value shows the follow
		// icon, and putting the literal first means a null value cannot throw.
		if ("1".equals(map.get("valid"))) {
			holder.followView.setText("已关注");
			holder.followView.setCompoundDrawables(null, null, null, null);
		} else {
			holder.followView.setText("");
			int drawableId = ChartUtils.getSkinDrawableId(baseActivity,
					"_ic_itembtn_bg");
			Drawable followIcon = baseActivity.getResources().getDrawable(
					drawableId);
			// setCompoundDrawables draws with the bounds already set on the drawable, so the
			// bounds are set to its minimum size first.
			followIcon.setBounds(0, 0, followIcon.getMinimumWidth(),
					followIcon.getMinimumHeight());
			holder.followView.setCompoundDrawables(followIcon, null, null, null);
		}
		// The listener captures this map and these positions. AddStockCallback later sends the
		// positions back to the handler.
		holder.followView.setOnClickListener(new IndustryAddStockListener(
				this, map, groupPosition, childPosition));

		rowView.setOnClickListener(new IndustryStockClickListener(this, map));
		return rowView;
	}

	/**
	 * Inflates a new row on every call and does not use the view passed in. The count shows the
	 * group's number of children, or "0" when childData is null or empty.
	 */
	public View getGroupView(int groupPosition, boolean isExpanded, View view,
			ViewGroup parent) {

		View rowView = inflater.inflate(R.layout.industry_cp_gitem_layout, null);
		TextView textViewName = (TextView) rowView
				.findViewById(R.id.panel1_left_title);
		TextView textViewNumber = (TextView) rowView
				.findViewById(R.id.panel1_right_number);
		textViewName.setText(getGroup(groupPosition).toString());

		if (childData != null && childData.size() != 0) {
			int num = ((List) childData.get(groupPosition)).size();
			String count = (new StringBuilder(String.valueOf(num))).toString();
			textViewNumber.setText(count);
		} else {
			textViewNumber.setText("0");
		}

		ImageView imageviewRightArrow = (ImageView) rowView
				.findViewById(R.id.panel1_right_arrow);
		System.out.println((new StringBuilder("isExpanded----->")).append(isExpanded)
				.toString());
		// isExpanded picks which arrow image is shown.
		if (isExpanded) {
			imageviewRightArrow.setImageResource(R.drawable.ic_itemgoicon02);
		} else {
			imageviewRightArrow
					.setImageResource(R.drawable.ic_itemgoicon);
		}

		return rowView;
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public Object getGroup(int i) {
		HashMap map = (HashMap) groupData.get(i);
		return ((String) map.get("childName")).toString();
	}

	public int getGroupCount() {
		return groupData != null ? groupData.size() : 0;
	}

	public boolean hasStableIds() {
		return true;
	}

	/**
	 * No child is selectable; row taps are handled only by the click listeners set in
	 * getChildView.
	 */
	public boolean isChildSelectable(int i, int j) {
		return false;
	}

	public void hideGroup(int i) {
		mHideGroupPos = i;
	}

	/**
	 * Builds three name/value pairs in matching order: code, orgid, and the user id read from
	 * "USER_INFO". It posts them to addMyStockUrl on a PostImgAsyncTasker, and the reply goes to
	 * an AddStockCallback holding the same positions.
	 */
	final void addStock(BaseActivity activity, String orgid, String code,
			TextView textview, int groupPos, int againstPos) {
		String name[] = { "code", "orgid", "userId" };
		String value[] = {
				code,
				orgid,
				SharedPrefsUtil.getString2(activity.getApplicationContext(),
						"USER_INFO", "USER_ID") };
		ArrayList params = RequestParamUtil.toNameValuePairs(name, value);

		AddStockCallback consumer = new AddStockCallback(this, activity,
				groupPos, againstPos);
		PostImgAsyncTasker task = new PostImgAsyncTasker(baseActivity,
				UrlConstants.addMyStockUrl, consumer);
		task.execute(new ArrayList[] { params });
	}

}
