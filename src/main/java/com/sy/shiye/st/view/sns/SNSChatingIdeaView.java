/*
 * Builds an expandable list from a JSON array of groups, each with a conceptName and a logoList,
 * and keeps a floating header that mirrors the group at the top while scrolling. The constructor
 * runs initView, then addListenner, which finds the floating views, and only then parses the JSON
 * into groupData and childAllData and attaches the adapter. Through refreshExpandData, a new valid
 * value can be written into one logo map. onScroll reads the_group_expand_position, count_expand
 * and the measured group height to place and show the header.
 */
package com.sy.shiye.st.view.sns;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.sns.SNSChatingIdeaAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SNSChatingIdeaView implements AbsListView.OnScrollListener {
	private View view;
	BaseActivity mContext;
	ExpandableListView expandableList;
	List groupData = new ArrayList();
	/**
	 * Nested as group index, then row, then up to three logo maps with logo, valid, twoLogoName
	 * and tId; null until a non-empty array is parsed.
	 */
	List childAllData = null;
	int the_group_expand_position = -1;// 当前展开的组id
	/**
	 * While zero, onScroll keeps the floating header hidden; nothing in this class changes it.
	 */
	int count_expand = 0;
	private int indicatorGroupHeight;// 指示器高度
	SNSChatingIdeaAdapter expandAdapter;
	Map ids = new HashMap();
	RelativeLayout view_flotage = null;
	private Handler mainHandler;
	private TextView group_content = null;
	private TextView childCount;
	private Handler handler = new IdeaMessageHandler(this);

	private ImageView tubiao;// 折叠、展开图标

	public SNSChatingIdeaView(BaseActivity activity, Handler mainHandler,
			String responseJson) {
		mContext = activity;
		this.mainHandler = mainHandler;
		initView();// 初始化数据显示list
		addListenner();
		// Must come last: it calls initexpandAdapter, which needs expandableList from initView.
		fromatIdeaData(responseJson);
	}

	public View getView() {
		return view;
	}

	private void initView() {
		view = LayoutInflater.from(mContext).inflate(
				R.layout.idea_companylayout, null);
		expandableList = (ExpandableListView) view
				.findViewById(R.id.expandable_list);
	}

	private void addListenner() {

		expandableList.setOnGroupExpandListener(new GroupExpandListener(this));
		expandableList.setOnGroupCollapseListener(new GroupCollapseListener(
				this));

		// 折叠框
		view_flotage = (RelativeLayout) view
				.findViewById(R.id.view_floatage_id);
		view_flotage.setBackgroundResource(ChartUtils.getSkinDrawableId(
				mContext, "_r_menun_gnbg"));

		view_flotage.setOnClickListener(new FloatageCloseListener(this));
		group_content = (TextView) view.findViewById(R.id.group_content);

		childCount = (TextView) view.findViewById(R.id.child_count);
		tubiao = (ImageView) view.findViewById(R.id.group_expand);
		tubiao.setImageResource(R.drawable.l_menu_dropicon);

		expandableList.setOnScrollListener(this);

	}

	private void fromatIdeaData(String responseData) {
		try {
			JSONArray json = new JSONArray(responseData);
			List childAllData = new ArrayList();
			// An empty array, like a parse error, attaches no adapter and leaves the childAllData
			// field null, because the list built here is local.
			if (json.length() != 0) {

				List groupData = new ArrayList();
				for (int i = 0; i < json.length(); i++) {
					List childData = new ArrayList();
					Map group2Wrapper = new HashMap();
					JSONObject group2 = JsonHelper.getJsonObjectAt(json, i);
					group2Wrapper.put("conceptName", JsonHelper
							.getStringOrEmpty(group2, "conceptName"));
					groupData.add(group2Wrapper);

					List data = JsonListMapper.toMapList(new String[] {
							"logo", "valid", "twoLogoName", "tId" },
							new String[] { "logo", "valid", "twoLogoName",
									"tId" }, JsonHelper.getJsonArray(group2,
									"logoList"));

					// Splits a group's logos into rows of three, running (size+2)/3 times: 7 logos
					// give rows of 3, 3 and 1; 6 logos give 3 and 3.
					for (int row = 0; row < (data.size() + 2) / 3; ++row) {

						List dataList = new ArrayList();

						for (int column = 0; column < 3; column++) {
							try {
								// Past the last logo, get throws and the break ends the partial
								// row; with 7 logos, row 2 stops after index 6.
								dataList.add((HashMap) data.get(row * 3 + column));
							} catch (Exception e) {
								break;
							}
						}
						childData.add(dataList);
					}
					childAllData.add(childData);
				}
				this.initexpandAdapter(childAllData, groupData);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 初始化适配器、设置数据
	private void initexpandAdapter(List childAllData, List groupData) {
		this.childAllData = childAllData;
		this.groupData = groupData;
		expandAdapter = new SNSChatingIdeaAdapter(mContext, childAllData,
				groupData, handler);
		expandableList.setAdapter(expandAdapter);
		// 组设置为初始打开状态
		for (int i = 0; i < groupData.size(); i++) {
			expandableList.expandGroup(i);
		}
	}

	/**
	 * Indices follow the nesting fromatIdeaData builds: group, row, then position in the row. The
	 * map's valid entry is overwritten and the adapter redrawn, and nothing happens before data
	 * exists.
	 */
	final void refreshExpandData(int firstPosition, int secondPosition,
			String the_expand_option, int itemPosition) {
		if (childAllData != null && childAllData.size() > 0) {
			((HashMap) ((List) ((List) childAllData.get(firstPosition))
					.get(secondPosition)).get(itemPosition)).put("valid",
					the_expand_option);
			expandAdapter.notifyDataSetChanged();
		}
	}

	// 滚动监听
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Hides the header at the top of the list, though the checks below may show it again.
		if (firstVisibleItem == 0) {
			view_flotage.setVisibility(View.GONE);
		}
		int groupPosition = 0;
		// 取可见的第一个item的position
		long elementPos = view.pointToPosition(0, 0);
		if (elementPos != AdapterView.INVALID_POSITION) {
			long pos = expandableList.getExpandableListPosition((int) elementPos);
			int childPosition = ExpandableListView.getPackedPositionChild(pos);

			// 拿到这个item（可能是group，也可能是child）的父分组和自己的组内位置
			groupPosition = ExpandableListView.getPackedPositionGroup(pos);
			// 拿到分组的高度
			if (childPosition == AdapterView.INVALID_POSITION) {
				// Only a group row on top gets measured; the height is kept across calls for the
				// header offset.
				View groudView = expandableList.getChildAt((int) elementPos
						- expandableList.getFirstVisiblePosition());
				this.indicatorGroupHeight = groudView.getHeight();
			}

			if (indicatorGroupHeight == 0) { // 如果没有groupitem
				return;
			}
			if (count_expand > 0) {
				// Since the tracked group is set to the top row's group, the equality check below
				// always holds and visibility depends only on whether that group is expanded.
				the_group_expand_position = groupPosition;
				// 浮点框title
				group_content
						.setText((String) ((HashMap) groupData
								.get(the_group_expand_position))
								.get("conceptName"));
				childCount
						.setText(""
								+ expandAdapter
										.getChildrenCount(the_group_expand_position));

				if (the_group_expand_position == groupPosition
						&& expandableList.isGroupExpanded(groupPosition)) {
					view_flotage.setVisibility(View.VISIBLE);
				} else {
					view_flotage.setVisibility(View.GONE);
				}
			}
			if (count_expand == 0)
				view_flotage.setVisibility(View.GONE);
		}

		// Pushes the header up by the overlap of the next group: with a 60-pixel header and the
		// next group's top at 45, topMargin becomes -(60-45) = -15.
		if (the_group_expand_position != -1) {
			int groupHeight = getHeight();
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view_flotage
					.getLayoutParams();
			layoutParams.topMargin = -(indicatorGroupHeight - groupHeight);
			view_flotage.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Checks the row just below the header's height; if it belongs to another group, its top is
	 * returned, otherwise the full height, giving a zero offset.
	 */
	private int getHeight() {
		int height = indicatorGroupHeight;
		int elementPosition = expandableList.pointToPosition(0,
				indicatorGroupHeight);
		if (elementPosition != AdapterView.INVALID_POSITION) {
			long pos = expandableList.getExpandableListPosition(elementPosition);

			int groupPos = ExpandableListView.getPackedPositionGroup(pos);
			if (groupPos != the_group_expand_position) {

				View viewunder = expandableList.getChildAt(elementPosition
						- expandableList.getFirstVisiblePosition());
				height = viewunder.getTop();

			}
		}

		return height;
	}

	/**
	 * Scroll state is ignored; all placement happens in onScroll.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
