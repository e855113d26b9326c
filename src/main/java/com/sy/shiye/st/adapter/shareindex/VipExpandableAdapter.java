/*
 * Feeds a two-level expandable list in which each group is a plan with a date, a stock count and
 * an earnings rate, and its children are that plan's stocks with buy and sell prices and dates.
 * groupData holds one map per group, and childData holds, at the same index, a list of child maps,
 * so the two lists must line up position by position. Child rows are recycled through a holder and
 * get a click listener that carries their map. Group rows are inflated fresh on every call and
 * show or hide an extra area according to whether the group is expanded.
 */
package com.sy.shiye.st.adapter.shareindex;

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

import java.util.HashMap;
import java.util.List;

/**
 * VIP用户 二级列表的adapter
 */
public class VipExpandableAdapter extends BaseExpandableListAdapter{
	private Handler handler;
	BaseActivity baseActivity;
	LayoutInflater inflater;
	List childData;
	List groupData;
	/**
	 * -1 means no group position has been recorded through hideGroup.
	 */
	private int mHideGroupPos = -1;
	public VipExpandableAdapter(BaseActivity baseActivity, List childData,List groupData, Handler handler){
		this.baseActivity = baseActivity;
		this.handler = handler;
		this.childData = childData;
		this.groupData = groupData;
		// The inflater is fetched once from the activity and reused for both group and child rows.
		inflater = (LayoutInflater) this.baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns only the child's "name" value, not the whole map; getChildView reads other keys
		// of the same entry.
		return  ((String) ((HashMap)((List) childData.get(groupPosition)).get(childPosition)).get("name")).toString();
	}
	
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null or empty childData gives zero children for every group, but a non-empty list is
		// indexed directly, so it needs an entry at every group position.
		return childData == null || childData.size() == 0 ? 0 : ((List) childData.get(groupPosition)).size();
	}
	
	@Override
	public View getChildView(int groupPosition, int childPosition,boolean isLastChild, View convertView, ViewGroup parent) {
		final VipExpandableViewHolder holder;
		if(convertView == null){
			holder = new VipExpandableViewHolder(this);
			convertView = inflater.inflate(R.layout.vip_use_expandablelist_item, null);
			holder.secondTextView = (TextView) convertView.findViewById(R.id.vip_use_expandablelist_item_name);
			holder.firstTextView = (TextView) convertView.findViewById(R.id.vip_use_expandablelist_item_code);
			holder.thirdTextView = (TextView) convertView.findViewById(R.id.vip_use_expandablelist_item_buyPrice);
			holder.fourthTextView = (TextView) convertView.findViewById(R.id.vip_use_expandablelist_item_buyTime);
			holder.fifthTextView = (TextView) convertView.findViewById(R.id.vip_use_expandablelist_item_sellPrice);
			holder.sixthTextView = (TextView) convertView.findViewById(R.id.vip_use_expandablelist_item_sellTime);
			convertView.setTag(holder);
		} else{
			holder = (VipExpandableViewHolder) convertView.getTag();
		}
		// Children alternate between a skin colour and a fixed colour by their position within the
		// group, so the pattern restarts in each group.
		if(childPosition % 2 == 0){
			convertView.setBackgroundColor(ChartUtils.getSkinColorId(baseActivity, "_market_itembg_tv01"));
		}else{
			convertView.setBackgroundColor(baseActivity.getResources().getColor(R.color.M_ls_gzlc_itembg04));
		}
		final HashMap data = (HashMap) ((List) childData.get(groupPosition)).get(childPosition);
		
		holder.secondTextView.setText((CharSequence) data.get("stock_name"));//名字
		holder.firstTextView.setText((CharSequence) data.get("st_code"));//代码
		holder.thirdTextView.setText((CharSequence) data.get("buy_price"));//买入价格
		holder.fourthTextView.setText((CharSequence) data.get("buy_date"));
		holder.fifthTextView.setText((CharSequence) data.get("sell_price"));
		holder.sixthTextView.setText((CharSequence) data.get("sell_date"));
		// Each bind sets a new click listener holding this row's map, replacing the listener from
		// the view's previous use.
		convertView.setOnClickListener(new VipExpandableClickListener(this, data));
		return convertView;
	}
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning false means the list treats no child as selectable, and taps are handled by
		// the click listener set on the row view.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
		// convertView is never reused, so every group bind inflates and fills a new view.
		View ll = inflater.inflate(R.layout.vip_use_expandablelist_group, null);
		final TextView time = (TextView) ll.findViewById(R.id.vip_use_expandablelist_group_time);//时间
		final TextView num = (TextView) ll.findViewById(R.id.vip_use_expandablelist_group_num);//数量
		final TextView rate = (TextView) ll.findViewById(R.id.vip_use_expandablelist_group_earningsRate);//收益率
		final ImageView arrow = (ImageView) ll.findViewById(R.id.vip_use_expandablelist_group_arrow_iv);//箭头
		final ImageView titleBg = (ImageView) ll.findViewById(R.id.expandablelist_title_bg);
		final RelativeLayout expandLayout = (RelativeLayout) ll.findViewById(R.id.vip_use_expandablelist_group_expand_layout);
		
		titleBg.setBackgroundColor(ChartUtils.getSkinColorId(baseActivity, "_ipo_ps_toptc"));
		HashMap data = (HashMap) groupData.get(groupPosition);
		time.setText((CharSequence) data.get("plan_date"));//制定投资计划的时间
		// st_num is placed inside HTML so the count shows in bold, enlarged red, e.g. "12" reads
		// as 共筛选出 12 支.
		num.setText(Html.fromHtml("共筛选出 <font color=#d6432f><b><big>"+(String) data.get("st_num")+"</big></b></font> 支"));//数量标红
		String temp = (String) data.get("earning_rate");
		// The "--" check must come first, because "--" also contains "-" and would otherwise be
		// coloured as a loss. Placeholders and gains are red, and any other value with a minus is
		// green.
		if (!temp.equals("--")) {
			if (temp.contains("-")) {
				rate.setText(Html.fromHtml("收益率:<font color=#21cb22><b><big>"+temp + "</big></b></font>"));
			}
			else {
				rate.setText(Html.fromHtml("收益率:<font color=#d6432f><b><big>"+temp+ "</big></b></font>"));
			}
		} else {
			rate.setText(Html.fromHtml("收益率:<font color=#d6432f><b><big>"+temp+ "</big></b></font>"));
		}
	
		
		// The extra area is visible only while the group is expanded, with the arrow pointing up;
		// a collapsed group hides it and points the arrow down.
		if (isExpanded) {//展开时箭头向上并显示展开区域
			arrow.setImageResource(R.drawable.arrow_up);
			expandLayout.setVisibility(View.VISIBLE);
		} else {
			expandLayout.setVisibility(View.GONE);
			arrow.setImageResource(R.drawable.arrow_down);
		}
		return ll;
	}
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
	@Override
	public Object getGroup(int groupPosition) {
		// Returns the group's "childName" string rather than the map; a missing key throws on
		// toString.
		return  ((String) ((HashMap)groupData.get(groupPosition)).get("childName")).toString();
	}
	@Override
	public int getGroupCount() {
		// Unlike getChildrenCount, there is no null check here, so groupData must be set.
		return groupData.size();
	}
	@Override
	public boolean hasStableIds() {
		return true;
	}

	
	public void hideGroup(int groupPosition){
		// Only stores the position; nothing here refreshes the list.
		mHideGroupPos=groupPosition;
	}
	
}
