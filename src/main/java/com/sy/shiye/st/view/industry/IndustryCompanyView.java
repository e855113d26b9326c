/*
 * A fragment that shows an industry's companies in an expandable list, with a floating header
 * (view_flotage) at the top. While scrolling, the header repeats the title and child count of the
 * topmost group. initData reads "tradeCode" and wires the listeners, and getIndustryCpData posts
 * it with the stored user id to companyTradeListUrl through IndustryCompanyDataCallback and
 * IndustryCompanyDataParser. onScroll uses count_expand, the_group_expand_position and the
 * measured group height to show, hide and push up the header, and getHeight measures how far to
 * push.
 */
package com.sy.shiye.st.view.industry;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.industry.IndustryExpandableAdapter;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndustryCompanyView extends BaseFragment implements AbsListView.OnScrollListener {

	ExpandableListView expandableList;
	IndustryExpandableAdapter expandAdapter;
	/**
	 * Each entry is a map whose "childName" becomes the floating header's title in onScroll. It
	 * needs an entry for every group index the list can show.
	 */
	List groupData = new ArrayList();
	List childAllData;
	/**
	 * Static, so each newInstance call replaces the handler for every instance of this fragment.
	 */
	static Handler mainHandler;
	
	private boolean hasNull = false;//列表是否为空

	/**
	 * -1 until a group position is recorded; onScroll adjusts the header's margin only once it is
	 * set.
	 */
	int the_group_expand_position = -1;
	/**
	 * onScroll hides the floating header whenever this is 0.
	 */
	int count_expand = 0;
	Map ids = new HashMap();
	RelativeLayout view_flotage;
	private TextView group_content = null;
	private TextView childCount;
	/**
	 * Pixel height of the group row last seen at the top. While it is 0, onScroll returns before
	 * touching the header.
	 */
	private int indicatorGroupHeight;

	ImageButton failBtn;
	RelativeLayout failLayout;

	SwipeRefreshLayout freshView;
	private String tradeCode;
	private ImageView tubiao;

	public static IndustryCompanyView newInstance(Handler handler) {
		mainHandler = handler;
		return new IndustryCompanyView();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.industry_data_view, null);
		expandableList = (ExpandableListView) view
				.findViewById(R.id.listView1);
		freshView = (SwipeRefreshLayout) view.findViewById(R.id.SwipeRefresh1);
		view_flotage = (RelativeLayout) view.findViewById(R.id.view_flotage);
		group_content = (TextView) view.findViewById(R.id.group_content);
		childCount = (TextView) view.findViewById(R.id.childCount);
		tubiao = (ImageView) view.findViewById(R.id.tubiao);
		failBtn = (ImageButton) view.findViewById(R.id.failBtn);
		failLayout = (RelativeLayout) view.findViewById(R.id.failLayout);
		SwipeRefreshHelper.showColorScheme(freshView);
		return view;
	}

	@Override
	protected void initData() {
		// Requires an arguments Bundle; the value is sent later as "logoId".
		tradeCode = this.getArguments().getString("tradeCode");
		// Dereferences views found in initView, so initView must have run first.
		addListenner();
	}

	/**
	 * 添加各个组件的监听事件
	 */
	private void addListenner() {
		
		expandableList
				.setOnGroupExpandListener(new IndustryCompanyGroupExpandListener(this));
		expandableList
				.setOnGroupCollapseListener(new IndustryCompanyGroupCollapseListener(this));
		view_flotage.setOnClickListener(new IndustryCompanyFlotageCloseListener(this));
		// 设置收缩图片
		tubiao.setImageResource(R.drawable.img_list_collapse);
		// The fragment itself is the scroll listener that drives the floating header.
		expandableList.setOnScrollListener(this);		
		failBtn.setOnClickListener(new IndustryCompanyRetryListener(this));
		freshView.setOnRefreshListener(new IndustryCompanyRefreshListener(this));
	}

	public void getIndustryCpData(boolean refresh, boolean skip) {

		JSONObjectAsyncTaskerForNews jasyncTask = new JSONObjectAsyncTaskerForNews(
				mContext, UrlConstants.companyTradeListUrl,
				new IndustryCompanyDataCallback(this, refresh), new IndustryCompanyDataParser(this),
				skip, (byte) 0);
		// A first load (refresh false) makes failLayout visible before the request is sent. A
		// refresh leaves it as it is, and skip goes to the task unchanged.
		if(!refresh)
			failLayout.setVisibility(View.VISIBLE);
		jasyncTask.execute(RequestParamUtil.toMap( new String[] { "logoId","userId" },
				new String []{tradeCode,SharedPrefsUtil.getString2(mContext.getApplicationContext(), "USER_INFO", "USER_ID")}));
	}


	/**
	 * list is indexed by group, each element a list of child maps. It is kept as childAllData so
	 * refreshExpandData can edit it in place.
	 */
	final void initexpandAdapter(List list) {
		childAllData = list;
		expandAdapter = new IndustryExpandableAdapter(mContext, list, groupData, handler);
		expandableList.setAdapter(expandAdapter);
	}

	/**
	 * Sets "valid" to "1" on one child map and redraws. For example, (2, 0) changes
	 * childAllData[2][0]. Only emptiness is checked, so a position outside the lists throws
	 * IndexOutOfBoundsException.
	 */
	final void refreshExpandData(int groupPosition, int childPosition) {
		if (childAllData != null && childAllData.size() > 0) {
			List list = (List) childAllData.get(groupPosition);
			HashMap map = (HashMap) list.get(childPosition);
			map.put("valid", "1");
			list.set(childPosition, map);
			childAllData.set(groupPosition, list);
			
			expandAdapter.notifyDataSetChanged();
		}
	}
	public boolean isHasNull() {
		return hasNull;
	}

	public void setHasNull(boolean hasNull) {
		this.hasNull = hasNull;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem == 0) {//当滚到顶部的时候,将流动的View隐藏掉
			view_flotage.setVisibility(View.GONE);
		}
		// 得到当前显示的Item Title的ID
		int firstpos = view.pointToPosition(0, 0);
		// pointToPosition(0, 0) gives the flat row at the top-left corner. It is INVALID_POSITION
		// when no row is there, as with an empty list.
		if (firstpos != AdapterView.INVALID_POSITION) {
			
			// The packed position splits into group and child; the child is INVALID_POSITION when
			// the top row is a group header.
			long pos = expandableList.getExpandableListPosition(firstpos);
			int childPos = ExpandableListView.getPackedPositionChild(pos);
			int groupPos = ExpandableListView.getPackedPositionGroup(pos);
			if (childPos == AdapterView.INVALID_POSITION) {
				// 获取group item的高度
				int firstvisiblepos = expandableList.getFirstVisiblePosition();
				// getChildAt indexes visible rows only, hence the subtraction of the first visible
				// position.
				View groupItem = expandableList.getChildAt(firstpos - firstvisiblepos);
				indicatorGroupHeight = groupItem.getHeight();
			}
			// Leaves the whole method, including the margin update, until a group row has been
			// measured.
			if(indicatorGroupHeight == 0)return;
			if (count_expand > 0) {
				// Takes the top row's group even if it is collapsed. The equality below then
				// always holds, so isGroupExpanded alone decides visibility.
				the_group_expand_position = groupPos;
				group_content.setText((CharSequence) ((HashMap) groupData
						.get(the_group_expand_position)).get("childName"));

				childCount.setText(expandAdapter
						.getChildrenCount(the_group_expand_position) + "");

				if (the_group_expand_position == groupPos
						&& expandableList.isGroupExpanded(groupPos)) {
					view_flotage.setVisibility(View.VISIBLE);
				} else {
					view_flotage.setVisibility(View.GONE);
				}
			}
			if (count_expand == 0) {
				view_flotage.setVisibility(View.GONE);
			}
		}

		// The header's top margin becomes getHeight() minus the group height: 0 while the next
		// group is below it, negative as it arrives. For example, a height of 80 and a next-group
		// top of 50 give -30, pushing the header up 30 px.
		if (the_group_expand_position != -1) {
			// 实现明显的推挤上去的效果
			int HeaderViewHeight = getHeight();
			ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) view_flotage
					.getLayoutParams();
			lp2.topMargin = -(indicatorGroupHeight - HeaderViewHeight);
			view_flotage.setLayoutParams(lp2);
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Inspects the row at y = indicatorGroupHeight, just under where the header ends. If no row is
	 * there, or the row belongs to the header's group, it returns the full height (no push).
	 * Otherwise it returns that row's top, which is at most indicatorGroupHeight.
	 */
	private int getHeight() {
		int height = indicatorGroupHeight;
		int pos = expandableList.pointToPosition(0, indicatorGroupHeight);
		if (pos != AdapterView.INVALID_POSITION) {
			long pos2 = expandableList.getExpandableListPosition(pos);
			int groupPos = ExpandableListView.getPackedPositionGroup(pos2);
			if (groupPos == the_group_expand_position)
				return height;
			View item = expandableList.getChildAt(pos
					- expandableList.getFirstVisiblePosition());
			height = item.getTop();
		}
		return height;
	} 
	/**
	 * Set by a field initializer, so it already exists when initexpandAdapter passes it to the
	 * adapter.
	 */
	private Handler handler = new IndustryCompanyMessageHandler(this);
}
