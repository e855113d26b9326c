/*
 * Drives a two-level list of screening history. Each group row shows a plan date, a highlighted
 * count from st_num, an expand icon and three title tags. Each child row shows a stock with the
 * same badge, cells and sign colouring as the detail list adapters, except that a non-empty "more"
 * value turns it into a "查看更多" row. Children are recycled through a holder in the view tag, groups
 * are inflated afresh each time, and every child gets a click listener holding its map and group
 * position.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;
import java.util.List;

public class BigdataHistoryExpandable3Adapter extends BaseExpandableListAdapter {
	LayoutInflater inflater;
	private Handler handler;
	BaseActivity baseActivity;
	String groupId;
	String type;
	String codition;
	/**
	 * One List of row maps per group, indexed by group position; when not empty, it must have an
	 * entry for every group.
	 */
	List childData;
	/**
	 * Group maps are read for plan_date, st_num, title0 to title2 and childName.
	 */
	List groupData;
	List keyList;
	/**
	 * String colouring modes: entry 1 governs the price cell and entry 2 the change cell. "1"
	 * tints the background and whitens the text, and "2" tints only the text.
	 */
	private List index;
	/**
	 * Stays -1 until hideGroup stores a position.
	 */
	private int mHideGroupPos = -1;

	public BigdataHistoryExpandable3Adapter(BaseActivity baseActivity,List childData,
			List groupData, Handler handler, List keyList, List index,String codition,
			String groupId,String type) {
		this.baseActivity = baseActivity;
		this.handler = handler;
		this.keyList = keyList;
		this.groupId=groupId;
		this.type = type;
		this.codition = codition;
		this.index = index;
		this.childData = childData;
		this.groupData = groupData;
		inflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the child's "name" value; a missing name throws from toString.
		return ((String) ((HashMap) ((List) childData.get(groupPosition)).get(childPosition))
				.get("name")).toString();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildTypeCount() {
		return 2;
	}

	@Override
	public int getChildType(int groupPosition, int childPosition) {
		// "查看更多" rows use their own view type, so their colours are not recycled into normal rows.
		HashMap map = (HashMap) ((List) childData.get(groupPosition)).get(childPosition);
		return CommonUtils.isEmpty((String) map.get("more")) ? 0 : 1;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null or empty childData gives every group zero children. Otherwise, a groupData of
		// size 3 needs a childData of at least size 3.
		if (childData == null || childData.size() == 0) {
			return 0;
		} else {
			return ((List) childData.get(groupPosition)).size();
		}
	}

	@Override
	public View getChildView(final int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		BigdataHistoryExpandable3ViewHolder holder = null;
		if (convertView == null) {
			holder = new BigdataHistoryExpandable3ViewHolder(this);
			convertView = inflater.inflate(R.layout.view_bigdata_detail_item3_list, null);
			holder.statusView = (TextView) convertView.findViewById(R.id.big_data_detail_item4_status);
			holder.codeView = (TextView) convertView.findViewById(R.id.big_data_detail_item4_name);
			holder.nameView = (TextView) convertView.findViewById(R.id.big_data_detail_item4_code);
			holder.priceView = (TextView) convertView.findViewById(R.id.big_data_detail_item4_price);
			holder.changeView = (TextView) convertView.findViewById(R.id.big_data_detail_item4_change);

			convertView.setTag(holder);
		} else {
			holder = (BigdataHistoryExpandable3ViewHolder) convertView.getTag();
		}

		// Stripes run the other way from the flat adapters: even children take the skin colour
		// "_market_itembg_tv01" and odd ones white.
		if (childPosition % 2 == 0) {

			convertView.setBackgroundColor(ChartUtils.getSkinColorId(baseActivity,
					"_market_itembg_tv01"));
		} else {

			convertView.setBackgroundColor(baseActivity.getResources().getColor(
					R.color.white));
		}
		HashMap map = (HashMap) ((List) childData.get(groupPosition)).get(childPosition);
		if ("1".equals(map.get("valid"))) {// 可用 1 显示标签
			holder.statusView.setVisibility(View.VISIBLE);
			holder.statusView.setTextColor(ChartUtils.getSkinColorId(baseActivity,
					"_ipo_ps_toptc"));
			holder.statusView.setBackgroundResource(ChartUtils.getSkinDrawableId(
					baseActivity, "_bigdata_d_brbtn"));
		} else {// 不可用 隐藏标签
			holder.statusView.setVisibility(View.INVISIBLE);
		}

		// A more row blanks the other three cells and paints the price and change cells with the
		// more colours; keyList and index are not consulted for it.
		if (!CommonUtils.isEmpty((String) map.get("more"))) {// 查看更多
			holder.priceView.setText("查看更多");
			holder.codeView.setText("");
			holder.nameView.setText("");
			holder.changeView.setText("");
			holder.changeView.setBackgroundColor(baseActivity.getResources().getColor(
					R.color.bigdata_bg_more));
			holder.priceView.setBackgroundColor(baseActivity.getResources().getColor(
					R.color.bigdata_bg_more));
			holder.priceView.setTextColor(baseActivity.getResources().getColor(
					R.color.bigdata_fontcolor_more));
		} else {
			// keyList entry 0 goes to codeView, which is bound to the name id, and entry 1 to
			// nameView on the code id. Values must be strings or null. Any exception is swallowed
			// without logging and leaves the later cells as recycled.
			try {
				holder.codeView.setText((CharSequence) map.get(keyList.get(0)));
				holder.nameView.setText((CharSequence) map.get(keyList.get(1)));
				holder.priceView.setText((CharSequence) map.get(keyList.get(2)));
				holder.changeView.setText((CharSequence) map.get(keyList.get(3)));
				// Example: index entry 1 of "2" with a price of "-2.4" turns only the price text
				// the sub colour, while "2.4" turns it the add colour.
				if ("1".equals(index.get(1))) {
					if (((String) map.get(keyList.get(2))).contains("-")) {
						holder.priceView
								.setBackgroundColor(baseActivity.getResources().getColor(
										R.color.bigdata_bg_sub));
					} else {
						holder.priceView
								.setBackgroundColor(baseActivity.getResources().getColor(
										R.color.bigdata_bg_add));
					}
					holder.priceView.setTextColor(baseActivity.getResources().getColor(
							R.color.white));
				} else if ("2".equals(index.get(1))) {
					if (((String) map.get(keyList.get(2))).contains("-")) {
						holder.priceView.setTextColor(baseActivity.getResources().getColor(
								R.color.bigdata_bg_sub));
					} else {
						holder.priceView.setTextColor(baseActivity.getResources().getColor(
								R.color.bigdata_bg_add));
					}
				}
				if ("1".equals(index.get(2))) {
					if (((String) map.get(keyList.get(3))).contains("-")) {
						holder.changeView.setBackgroundColor(baseActivity.getResources().getColor(
								R.color.bigdata_bg_sub));
					} else {
						holder.changeView.setBackgroundColor(baseActivity.getResources().getColor(
								R.color.bigdata_bg_add));
					}
					holder.changeView
							.setTextColor(baseActivity.getResources().getColor(R.color.white));
				} else if ("2".equals(index.get(2))) {
					if (((String) map.get(keyList.get(3))).contains("-")) {
						holder.changeView.setTextColor(baseActivity.getResources().getColor(
								R.color.bigdata_bg_sub));
					} else {
						holder.changeView.setTextColor(baseActivity.getResources().getColor(
								R.color.bigdata_bg_add));
					}
				}

			} catch (Exception e) {
			}
		}

		convertView.setOnClickListener(new BigdataHistoryExpandable3ClickListener(this, map,
				groupPosition));
		return convertView;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		// convertView is ignored and a new group row is inflated on each call, so the expanded
		// state below is always applied to a fresh view.
		convertView = inflater.inflate(R.layout.view_bigdata_detail_tag3_list, null);
		TextView dateText = (TextView) convertView.findViewById(R.id.big_data_detail_item4_status);
		TextView countText = (TextView) convertView.findViewById(R.id.big_data_detail_item4_name);
		ImageView icon = (ImageView) convertView.findViewById(R.id.item3_group_icon);

		ImageView tag_bg = (ImageView) convertView.findViewById(R.id.item3_tag_bg);
		TextView tag_text1 = (TextView) convertView.findViewById(R.id.big_data_detail_item4_code);
		TextView tag_text2 = (TextView) convertView.findViewById(R.id.big_data_detail_item4_price);
		TextView tag_text3 = (TextView) convertView.findViewById(R.id.big_data_detail_item4_change);
		RelativeLayout item_layout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
		tag_bg.setBackgroundColor(ChartUtils.getSkinColorId(baseActivity,
				"_ipo_ps_toptc"));

		HashMap map = (HashMap) groupData.get(groupPosition);

		dateText.setText((CharSequence) map.get("plan_date"));
		// Inside "共筛选出 … 支", the st_num value is shown bold and enlarged in colour #d6432f. For
		// example, st_num "12" shows 12 highlighted, and a missing value shows the text null.
		countText.setText(Html.fromHtml("共筛选出 <font color=#d6432f><b><big>" + (String) map.get("st_num")
				+ "</big></b></font> 支"));
		if (isExpanded) {

			icon.setImageResource(R.drawable.item_with_sub_background_select);

			item_layout.setVisibility(RelativeLayout.VISIBLE);

		} else {

			item_layout.setVisibility(RelativeLayout.GONE);
			icon.setImageResource(R.drawable.item_with_sub_background_normal);

		}
		// Missing titles show empty; a non-string title throws, and the remaining titles keep what
		// the fresh layout defines.
		try {
			tag_text1.setText((CharSequence) map.get("title0"));
			tag_text2.setText((CharSequence) map.get("title1"));
			tag_text3.setText((CharSequence) map.get("title2"));

		} catch (Exception e) {

		}		
		return convertView;
	}

	/**
	 * 这个方法是获得group的id，这个id必须是唯一的
	 */
	@Override
	public long getGroupId(int groupPosition) {
		// Ids equal positions, so a group's id changes if groupData is reordered.
		return groupPosition;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns the group's "childName" value; a missing key throws from toString.
		return ((String) ((HashMap) groupData.get(groupPosition)).get("childName")).toString();
	}

	/**
	 * 获得group数量
	 */
	@Override
	public int getGroupCount() {
		return groupData == null ? 0 : groupData.size();
	}

	/**
	 * 当ExpandableListView调用NotifyDataSetChanged()方法时候，是否保持展开group状态。
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * 如果指定位置的孩子是可选择的就返回true
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children still respond to taps through the click listener set in getChildView.
		return false;
	}

	/**
	 * 记录要隐藏的Group位置
	 */
	public void hideGroup(final int pos) {
		this.mHideGroupPos = pos;
	}

}
