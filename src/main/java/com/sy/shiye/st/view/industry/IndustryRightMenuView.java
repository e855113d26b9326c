/*
 * Builds a right-side sliding menu that holds a three-group expandable list, and keeps a floating
 * copy of the current group's header pinned to the top of the list while it scrolls.
 * initSlidingMenu creates the menu, finds its views, wires the listeners, starts loading data and
 * applies the skin, in that order. Loading sends asynchronous requests for stock, industry and
 * idea lists unless HttpUtil already holds them, and the fully cached path goes straight to
 * initRightListData2 to build the adapter. onScroll and getHeight share indicatorGroupHeight and
 * the_group_expand_position to place the floating header.
 */
package com.sy.shiye.st.view.industry;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.industry.IndustryRightMenuExpandableAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndustryRightMenuView implements OnScrollListener {

	private TextView rightEtIv;
	ExpandableListView expandableList;
	List groupData = new ArrayList();
	IndustryRightMenuExpandableAdapter expandAdapter;
	/**
	 * Index of the group whose name the floating header shows. It stays -1 until onScroll first
	 * sets it, and while it is -1 the header's margin is left alone.
	 */
	int the_group_expand_position = -1;
	/**
	 * Read by onScroll: the floating header can be shown only while this is positive, and it is
	 * hidden when this is zero.
	 */
	int count_expand = 0;
	Map ids = new HashMap();
	SlidingMenu slidingMenu;
	RelativeLayout view_flotage = null;
	private TextView group_content = null;
	/**
	 * Height in pixels of the last group row measured at the list top. It is zero until a group
	 * row has been measured, and onScroll stops early while it is zero.
	 */
	private int indicatorGroupHeight;
	final BaseActivity activity;
	/**
	 * One-shot flags: when set, initRightListData2 re-expands group 0 or group 1 and then clears
	 * the flag.
	 */
	boolean oneExpand = false;
	boolean twoExpand = false;
	/**
	 * Passed to the adapter built in initRightListData2; mainHandler from the caller is kept
	 * separately.
	 */
	Handler handler = new IndustryMenuHandler(this);
	private ImageView tubiao;
	private String skipFlag;
	Handler mainHandler;

	public IndustryRightMenuView(BaseActivity _activity, Handler handler,
			String skipFlagTemp) {
		this.activity = _activity;
		this.skipFlag = skipFlagTemp;
		this.mainHandler = handler;
	}

	public SlidingMenu initSlidingMenu() {
		slidingMenu = new SlidingMenu(activity);
		slidingMenu.setMode(SlidingMenu.RIGHT);
		// With no touch mode above, the menu cannot be dragged open from the content and has to be
		// opened in code.
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		Bitmap shadowBitmap = BitmapFactory.decodeResource(
				activity.getResources(), R.drawable.shadow);
		// The shadow width is taken from the decoded shadow bitmap's width, so the shadow is drawn
		// at its natural size.
		slidingMenu.setShadowWidth(shadowBitmap.getWidth());
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		// The content keeps a quarter of the screen, so the menu covers three quarters; on a
		// 1080-pixel-wide screen, for example, the offset is 270.
		slidingMenu.setBehindOffset(HttpUtil.getScreenWidth() / 4);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.attachToActivity(activity, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(R.layout.layout_menu_rightsliding);

		slidingMenu.setOnOpenedListener(new MenuOpenedListener(this));

		slidingMenu.setOnCloseListener(new MenuCloseListener(this));

		// The menu layout must be set before these lookups, and the lookups must come before
		// onClick and data loading, which both use the views found here.
		initRightMenuView();

		onClick();

		initAdapterDataForResume();

		// Runs last so that, if the data came from cache and the adapter already exists, its rows
		// are refreshed with the skin.
		setMenuSkin();

		return slidingMenu;
	}

	private void initRightMenuView() {
		rightEtIv = (TextView) slidingMenu
				.findViewById(R.id.right_et_iv_search);
		expandableList = (ExpandableListView) slidingMenu
				.findViewById(R.id.right_drawer_menu);
	}

	public void onClick() {

		// Besides wiring the listeners, this finds the floating header views that onScroll
		// updates, and it registers this class as the scroll listener.
		rightEtIv.setOnClickListener(new SearchClickListener(this));
		expandableList.setOnGroupExpandListener(new GroupExpandListener(this));
		expandableList
				.setOnGroupCollapseListener(new GroupCollapseListener(this));
		view_flotage = (RelativeLayout) slidingMenu
				.findViewById(R.id.view_flotage);
		view_flotage.setBackgroundResource(ChartUtils.getSkinDrawableId(
				activity, "_r_menun_gnbg"));
		view_flotage.setOnClickListener(new FlotageClickListener(this));
		group_content = (TextView) slidingMenu
				.findViewById(R.id.flotage_groupname);
		tubiao = (ImageView) slidingMenu.findViewById(R.id.right_tubiao);
		tubiao.setImageResource(R.drawable.icon_trangle_down);
		expandableList.setOnScrollListener(this);
	}

	/**
	 * Rebuilds the three fixed groups (ideas, customer, all), whose gName is shown in the rows and
	 * in the floating header. Clearing first stops repeated calls from piling up groups. data
	 * holds the per-group child lists built by the format methods.
	 */
	final void initRightListData2(List data) {
		groupData.clear();
		HashMap ideas = new HashMap();
		HashMap industry = new HashMap();
		HashMap all = new HashMap();
		ideas.put("gName", activity.getResources().getString(R.string.nemu_view_idea_group));
		industry.put("gName", activity.getResources().getString(R.string.nemu_view_customer_group));
		all.put("gName", activity.getResources().getString(R.string.nemu_view_all_group));
		groupData.add(ideas);
		groupData.add(industry);
		groupData.add(all);
		expandAdapter = new IndustryRightMenuExpandableAdapter(this.activity,
				data, groupData, handler, skipFlag);
		expandableList.setAdapter(expandAdapter);
		// Group 2 is always opened once there are several groups, while groups 0 and 1 are
		// reopened only when their one-shot flag is set.
		if (expandAdapter.getGroupCount() > 1) {
			if (oneExpand) {
				expandableList.expandGroup(0);
				oneExpand = false;
			}

			if (twoExpand) {
				expandableList.expandGroup(1);
				twoExpand = false;
			}
			expandableList.expandGroup(2);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// At the very top the real first group row is visible, so the floating copy is hidden.
		if (firstVisibleItem == 0) {
			view_flotage.setVisibility(View.GONE);
		}
		// Flat position of the row under the list's top-left corner, or -1 when no row is there.
		int pos = view.pointToPosition(0, 0);
		if (pos != -1) {
			long expandPos = expandableList.getExpandableListPosition(pos);
			int groupPos = ExpandableListView.getPackedPositionGroup(expandPos);
			int childPos = ExpandableListView.getPackedPositionChild(expandPos);

			// Only a group row (child -1) is measured, so the header height is kept from the last
			// group row seen while child rows scroll past.
			if (childPos == -1) {
				View groupView = expandableList.getChildAt(pos
						- expandableList.getFirstVisiblePosition());
				indicatorGroupHeight = groupView.getHeight();
			}

			if (indicatorGroupHeight == 0) {
				return;
			}
			if (count_expand > 0) {
				// 获取悬浮的view应该显示数据
				the_group_expand_position = groupPos;
				// Index positions in groupData match group positions, so the header shows the name
				// of the group that the top row belongs to.
				group_content.setText((CharSequence) ((HashMap) groupData
						.get(the_group_expand_position)).get("gName"));
				// Shown only while that group is expanded; a collapsed group's own row already
				// serves as its header.
				if (this.the_group_expand_position == groupPos
						&& expandableList.isGroupExpanded(groupPos)) {
					view_flotage.setVisibility(View.VISIBLE);
				} else {
					view_flotage.setVisibility(View.GONE);
				}

				// Each group index gets its own left icon, matching the three groups built in
				// initRightListData2.
				if (the_group_expand_position == 0) {
					Drawable drawable = activity.getResources().getDrawable(
							R.drawable.left_menu_idea);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					group_content.setCompoundDrawables(drawable, null, null,
							null);
				} else if (the_group_expand_position == 1) {
					Drawable drawable = activity.getResources().getDrawable(
							R.drawable.left_menu_customer);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					group_content.setCompoundDrawables(drawable, null, null,
							null);
				} else if (the_group_expand_position == 2) {
					Drawable drawable = activity.getResources().getDrawable(
							R.drawable.left_menu_all);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					group_content.setCompoundDrawables(drawable, null, null,
							null);
				}
			}

			if (count_expand == 0) {
				view_flotage.setVisibility(View.GONE);
			}
		}
		// Pushes the floating header up as the next group's row arrives. With a 60-pixel header
		// and the next group row's top at 40, getHeight returns 40, top is 20 and the top margin
		// becomes -20.
		if (the_group_expand_position != -1) {

			int height = getHeight();
			int top = indicatorGroupHeight - height;
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view_flotage
					.getLayoutParams();
			layoutParams.topMargin = -top;
			view_flotage.setLayoutParams(layoutParams);
		}

	}

	/**
	 * Returns how much of the floating header fits. This is the full group height, unless the row
	 * just below that height belongs to another group; then it is that row's top offset.
	 */
	private int getHeight() {
		int showHeight = indicatorGroupHeight;
		int nEndPos = expandableList.pointToPosition(0, indicatorGroupHeight);
		if (nEndPos != AdapterView.INVALID_POSITION) {
			long pos = expandableList.getExpandableListPosition(nEndPos);
			int groupPos = ExpandableListView.getPackedPositionGroup(pos);
			if (groupPos != the_group_expand_position) {
				View viewNext = expandableList.getChildAt(nEndPos
						- expandableList.getFirstVisiblePosition());
				showHeight = viewNext.getTop();
			}
		}
		return showHeight;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Posts the user's id, read from USER_INFO preferences, to the stock-info URL, and the result
	 * goes to AllStockDataCallback. If execute throws, the stack trace is printed and no request
	 * goes out.
	 */
	public void requesAllStockData(boolean LoadData, final boolean isIndustry) {
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(activity,
				UrlConstants.myStockInfoUrl,
				new AllStockDataCallback(this, isIndustry), LoadData);
		try {
			task.execute(new HashMap[] { RequestParamUtil.toMap(
					new String[] { "userId" },
					new String[] { SharedPrefsUtil.getString2(activity,
							"USER_INFO", "USER_ID") }) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With no pending tasks cached in HttpUtil, industry data is fetched first. Otherwise the list
	 * becomes [[data], pendingTasks]. If the history list is also cached, [[data], pendingTasks,
	 * history] goes straight to the adapter; if not, idea data is requested.
	 */
	public void formartRightNextData(List data) {
		if (HttpUtil.getPendingTasks() == null
				|| HttpUtil.getPendingTasks().size() == 0) {
			requesIndustryData(false, data);
		} else {
			List datas = new ArrayList();
			List title = new ArrayList();
			title.add(data);
			datas.add(title);
			datas.add(HttpUtil.getPendingTasks());
			if (HttpUtil.getHistoryList() == null
					|| HttpUtil.getHistoryList().size() == 0) {
				requesIdeaData(datas);
			} else {
				datas.add(HttpUtil.getHistoryList());
				initRightListData2(datas);
			}
		}
	}
	
	/**
	 * Same as formartRightNextData, except it never uses the cached history list and always
	 * requests idea data when pending tasks exist.
	 */
	public void formartrequesIdeaData(List data){
		if(HttpUtil.getPendingTasks() == null
				|| HttpUtil.getPendingTasks().size() == 0){
			requesIndustryData(false, data);
		}else{
			List datas = new ArrayList();
			List title = new ArrayList();
			title.add(data);
			datas.add(title);
			datas.add(HttpUtil.getPendingTasks());
			requesIdeaData(datas);
		}
	}
	
	/**
	 * Entry point for loading: a cached activities list skips the stock request and goes straight
	 * to formatting.
	 */
	public void initAdapterDataForResume(){
		if(HttpUtil.getActivities() == null
				||HttpUtil.getActivities().size()==0){
			requesAllStockData(false, false);
		}else{
			formartRightNextData(HttpUtil.getActivities());
		}
	}

	/**
	 * Fetches the user's concept list and passes the partly built industryData to
	 * IdeaDataCallback; the request runs with the loading flag off.
	 */
	final void requesIdeaData(final List industryData) {
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(activity,
				UrlConstants.selectMyConceptListUrl,
				new IdeaDataCallback(this, industryData), false);
		try {
			task.execute(new HashMap[] { RequestParamUtil.toMap(
					new String[] { "userId" },
					new String[] { SharedPrefsUtil.getString2(activity,
							"USER_INFO", "USER_ID") }) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取板块数据
	 */
	public void requesIndustryData(boolean loading, final List industryData) {
		// Sends the user's id to the trade-list URL, and IndustryDataCallback receives
		// industryData along with the response.
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(activity,
				UrlConstants.selectMyTradeListUrl,
				new IndustryDataCallback(this, industryData), loading);

		try {
			task.execute(new HashMap[] { RequestParamUtil.toMap(
					new String[] { "userId" },
					new String[] { SharedPrefsUtil.getString2(activity,
							"USER_INFO", "USER_ID") }) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Applies the current skin's menu background. When the adapter exists, its rows are redrawn
	 * and the floating header's background is reapplied, so a skin change reaches both.
	 */
	public void setMenuSkin() {
		Bitmap bitmap = BitmapUtil2.readBitmap(activity,
				ChartUtils.getSkinDrawableId(activity, "_menu_bg2"));
		BitmapDrawable drawable = new BitmapDrawable(bitmap);
		slidingMenu.getMenu().setBackgroundDrawable(drawable);
		if (expandAdapter != null) {
			expandAdapter.notifyDataSetChanged();
			view_flotage.setBackgroundResource(ChartUtils.getSkinDrawableId(
					activity, "_r_menun_gnbg"));
		}
	}

}
