/*
 * Builds a right-side sliding menu on the activity and fills an expandable list of four groups.
 * The child data come from lists cached in HttpUtil; when a cache is empty, an async request is
 * started and the callback classes take over. initSlidingMenu must run first: it creates the menu,
 * finds its views, wires listeners, applies the skin and then loads data. The formart* methods
 * assemble rootList in the order the adapter expects and pass it to initRightListData2, which
 * rebuilds the groups. As scroll listener, the class keeps a floating header showing the top
 * expanded group's name and icon, pushed up when the next group's header arrives.
 */
package com.sy.shiye.st.view.company;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.profession.ProfessionRightMenuExpandableAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RightMenuView implements AbsListView.OnScrollListener{
	
	final BaseActivity activity;
	Handler mainHandler;
	SlidingMenu slidingMenu;
	
	private TextView rightEtIv;
	private ImageView tubiao;
	ExpandableListView expandableList;
	ProfessionRightMenuExpandableAdapter expandAdapter;
	/**
	 * Group header maps, each holding only the key "gName"; the index in this list is the group
	 * position that onScroll uses to look up the name.
	 */
	List groupData = new ArrayList();
	/**
	 * Group whose name the floating header shows; stays -1 until onScroll sets it, and while -1
	 * the header's top margin is left alone.
	 */
	int the_group_expand_position=-1;
	/**
	 * onScroll treats a value above zero as "some group is expanded" and shows the header; zero
	 * hides it.
	 */
	int count_expand=0;
	Map ids=new HashMap();
	RelativeLayout view_flotage=null;
	private TextView group_content=null;
	/**
	 * Height of the last group header seen at the top of the list; while it is 0, onScroll returns
	 * before touching the floating header.
	 */
	private int indicatorGroupHeight;
	
	/**
	 * One-shot flags read by initRightListData2: oneExpand expands group 0, threeExpand group 1,
	 * twoExpand group 2, and each is reset after use.
	 */
	boolean oneExpand=false;
	boolean twoExpand=false;
	boolean threeExpand=false;
	
	public RightMenuView(BaseActivity activity,Handler mainHandler){
		this.activity = activity;
		this.mainHandler = mainHandler;
	}
	
	/**
	 * Created at field initialisation, so it already exists when initRightListData2 hands it to
	 * the adapter.
	 */
	Handler handler=new RightMenuHandler(this);
		
	/**
	 * Order matters: setMenu must come before initRightMenuView because the views are looked up
	 * inside the menu layout, and onClick needs the views initRightMenuView found.
	 */
	public SlidingMenu initSlidingMenu(){
		//通过代码添加右侧菜单栏
		slidingMenu = new SlidingMenu(activity);
		slidingMenu.setMode(SlidingMenu.RIGHT);//从右侧划出的形式
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);// 设置可滑动的区域，SlidingMenu.TOUCHMODE_FULLSCREEN全屏滑动，SlidingMenu.TOUCHMODE_MARGIN边缘滑动，SlidingMenu.TOUCHMODE_NONE不可以滑动
		// Decoded only to read its width, so the shadow is exactly as wide as the image.
		Bitmap shadwonBmp = BitmapFactory.decodeResource(activity.getResources(),R.drawable.sliding_menu_shadow);
		slidingMenu.setShadowWidth(shadwonBmp.getWidth());//设置阴影图的宽度
		slidingMenu.setShadowDrawable(R.drawable.sliding_menu_shadow);//设置阴影图片
		// A quarter of the screen stays visible, e.g. on a 1080 px wide screen 270 px of the main
		// content remains when the menu is open.
		slidingMenu.setBehindOffset(HttpUtil.getScreenWidth()/4);//设置菜单划出后主界面保留的宽度
		slidingMenu.setFadeDegree(0.35f);//设置渐入渐出效果的值
		/**
		 * SLIDING_WINDOW will include the Title/ActionBar in the content
		 * section of the SlidingMenu, while SLIDING_CONTENT does not.
		 */
		//把滑动菜单添加进当前Activity中，可选值SLIDING_CONTENT ， SLIDING_WINDOW
		slidingMenu.attachToActivity(activity, SlidingMenu.SLIDING_CONTENT);
		//为侧滑菜单设置布局
		slidingMenu.setMenu(R.layout.main_right);
		slidingMenu.setOnOpenedListener(new SlidingResumeListener(this));
		slidingMenu.setOnCloseListener(new SlidingOpenedListener(this));
		initRightMenuView();//初始化控件
		onClick();
		setMenuSkin();
		initAdapterDataForResume();
		return slidingMenu;
	}

	/**
	 * Leaves only group 3 expanded, the same group initRightListData2 always expands after a
	 * rebuild.
	 */
	final void closeExpand(){
		if(expandAdapter!=null&&expandAdapter.getGroupCount()>0){
			expandableList.collapseGroup(0);
			expandableList.collapseGroup(1);
			expandableList.collapseGroup(2);
			expandableList.expandGroup(3);
		}
	}
	
	/**
	 * 加载右侧资产数据
	 */
	public void initAdapterDataForResume(){
		// With no cached activities, the full stock request runs without a loading indicator;
		// otherwise the list is built from the cache.
		if(HttpUtil.getActivities()==null||HttpUtil.getActivities().size()==0){
			requesAllStockData(false,false);
		}else{
			formartRightNextData(HttpUtil.getActivities());
		}
	}


	// 初始化事件监听
	public void onClick() {

		rightEtIv.setOnClickListener(new ProfessionStockClickListener(this));
		expandableList.setOnGroupExpandListener(new GroupExpandListener(this));
		expandableList
				.setOnGroupCollapseListener(new RightMenuExpandListener(this));

		// The floating header views are found here, not in initRightMenuView, so view_flotage
		// stays null until this method has run; onScroll and setMenuSkin rely on it.
		view_flotage = (RelativeLayout) slidingMenu
				.findViewById(R.id.group_layout);
		view_flotage.setBackgroundResource(ChartUtils.getSkinDrawableId(
				activity, "_r_menun_gnbg"));
		view_flotage
				.setOnClickListener(new RightMenuCollapseClickListener(this));

		group_content = (TextView) slidingMenu.findViewById(R.id.group);
		tubiao = (ImageView) slidingMenu.findViewById(R.id.bgImg);
		tubiao.setImageResource(R.drawable.profession_right);
		expandableList.setOnScrollListener(this);
		
	}

	// 初始化控件
	private void initRightMenuView() {
		rightEtIv = (TextView) slidingMenu.findViewById(R.id.right_setting);// 设置按钮
		expandableList = (ExpandableListView) slidingMenu
				.findViewById(R.id.expand);// 扩展列表
	}


	@SuppressWarnings("unchecked")
	final void initRightListData2(List rootList) {
		groupData.clear();
		Map<String, Object> m1 = new HashMap();
		Map<String, Object> m2 = new HashMap();
		Map<String, Object> m3 = new HashMap();
		Map<String, Object> m4 = new HashMap();

		m1.put("gName", activity.getResources().getString(
				R.string.profession_stock_right_menu1));
		groupData.add(m1);
		m2.put("gName", activity.getResources().getString(
				R.string.profession_stock_right_menu4));
		groupData.add(m2);
		m3.put("gName", activity.getResources().getString(
				R.string.profession_stock_right_menu2));
		groupData.add(m3);
		m4.put("gName", activity.getResources().getString(
				R.string.profession_stock_right_menu3));
		groupData.add(m4);
		
		// A new adapter replaces any previous one each call, which drops the list's expansion
		// state; the flags below restore it.
		expandAdapter = new ProfessionRightMenuExpandableAdapter(activity,
				rootList, groupData, handler);
		expandableList.setAdapter(expandAdapter);
		if (expandAdapter.getGroupCount() > 1) {
			if (oneExpand) {
				expandableList.expandGroup(0);
				oneExpand = false;
			}
			if (threeExpand) {
				expandableList.expandGroup(1);
				threeExpand = false;
			}
			if (twoExpand) {
				expandableList.expandGroup(2);
				twoExpand = false;
			}
			// Group 3 is expanded after every rebuild that has more than one group.
			expandableList.expandGroup(3);
		}
	}
	
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		// At the very top of the list the real headers are visible, so the floating copy is
		// hidden.
		if(firstVisibleItem==0){
			view_flotage.setVisibility(View.GONE);
		}
		
		// Flat position of the item under the list's top-left corner; -1 when no item is there.
		final int first = view.pointToPosition(0, 0);
		if (first != -1) {
			// A child index of -1 in the packed position means the top item is a group header, so
			// its height can be measured.
			final long pos = expandableList.getExpandableListPosition(first);
			final int child = ExpandableListView.getPackedPositionChild(pos);
			final int group = ExpandableListView.getPackedPositionGroup(pos);
			if (child == -1) {
				// getChildAt takes an index among visible views, hence the subtraction, e.g. flat
				// position 7 with first visible 5 gives view index 2.
				final View iGView = expandableList.getChildAt(first
						- expandableList.getFirstVisiblePosition());
				indicatorGroupHeight = iGView.getHeight();
			}
			if (indicatorGroupHeight == 0)
				return;
			if (count_expand > 0) {
				the_group_expand_position = group;
				group_content.setText(((HashMap<String, String>) groupData
						.get(the_group_expand_position)).get("gName"));
				// The header is only shown when the group now at the top is expanded.
				if (the_group_expand_position == group
						&& expandableList.isGroupExpanded(group)) {
					view_flotage.setVisibility(View.VISIBLE);
				} else {

					view_flotage.setVisibility(View.GONE);
				}
				Drawable drawable = null;
				// Icon chosen by group index, in the same order as groupData.
				switch (the_group_expand_position) {

				case 0:
					drawable = activity.getResources().getDrawable(R.drawable.stock_gn2);
					break;
				case 1:
					drawable = activity.getResources().getDrawable(R.drawable.dizhi);
					break;
				case 2:
					drawable = activity.getResources().getDrawable(R.drawable.tasking);
					break;
				case 3:
					drawable = activity.getResources().getDrawable(R.drawable.shouye);
					break;
				default:
					break;
				}
				// setCompoundDrawables does not size the drawable itself, so its bounds are set to
				// its minimum size first.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				group_content.setCompoundDrawables(drawable, null, null, null);
			}
			if (count_expand == 0) {
				view_flotage.setVisibility(View.GONE);
			}
		}


		// topMargin equals getHeight() minus the header height, e.g. header 60 px and next group's
		// top at 40 px gives -20, sliding the floating header up by 20 px; with no next group in
		// reach the margin is 0.
		if (the_group_expand_position != -1) {
			int height = getHeight();
			final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view_flotage
					.getLayoutParams();
			params.topMargin = -(indicatorGroupHeight - height);
			view_flotage.setLayoutParams(params);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	
	/**
	 * Looks at the item at y = header height; if it belongs to another group, its top is returned
	 * so the floating header can be pushed up, otherwise the full header height.
	 */
	private int getHeight() {
		int realHeight = indicatorGroupHeight;
		final int showHeight = indicatorGroupHeight;
		final int nEndPos = expandableList.pointToPosition(0, showHeight);
		if (nEndPos != AdapterView.INVALID_POSITION) {
			final long pos = expandableList.getExpandableListPosition(nEndPos);
			final int group = ExpandableListView.getPackedPositionGroup(pos);
			if (group != the_group_expand_position) {
				final View viewNext = expandableList.getChildAt(nEndPos
						- expandableList.getFirstVisiblePosition());
				return viewNext.getTop();
			}
		}
		return realHeight;
	}
	
	/**
	 * User id comes from shared prefs "USER_INFO"/"USER_ID" and is sent as "userId"; the other
	 * request methods below follow the same pattern with their own URL, callback and converter.
	 */
	public void requesAllStockData(final boolean showLoading,final boolean isSelected) {
		final String userId=SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID");
		HashMap params=RequestParamUtil.toMap(new String[]{"userId"}, new String[]{userId});
		new JSONObjectAsyncTasker(activity,UrlConstants.myStockInfoUrl,
				new RightMenuDataCallback(this,isSelected),new RightMenuDataFilter(this),showLoading).execute(new HashMap[]{params});
	}
	
	/**
	 * 行业概念历史浏览
	 */
	public void requesIndustryData(final boolean showLoading) {
		final String userId=SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID");
		HashMap params=RequestParamUtil.toMap(new String[]{"userId"}, new String[]{userId});
		new JSONObjectAsyncTasker(activity,UrlConstants.selectMyTradeListUrl,
				new RightMenuResultCallback(this),new RightMenuDataParser(this),showLoading).execute(new HashMap[]{params});
	}

	/**
	 * 热点资金
	 * @param showLoading
	 */
	public void requesMoneyData(final boolean showLoading) {
		final String userId=SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID");
		HashMap params=RequestParamUtil.toMap(new String[]{"userId"}, new String[]{userId});
		new JSONObjectAsyncTasker(activity,UrlConstants.myFundInfoUrl,
				new RightNextDataCallback(this),new FundListConverter(this),showLoading).execute(new HashMap[]{params});
	}
	
	/**
	 * 概念列表
	 * @param rootList
	 */
	final void requesIdeaData(List rootList) {
		// The partly built rootList is handed to the callback so it can be completed once the
		// concept list arrives.
		final String userId=SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID");
		HashMap params=RequestParamUtil.toMap(new String[]{"userId"}, new String[]{userId});
		new JSONObjectAsyncTasker(activity,UrlConstants.selectMyConceptListUrl,
				new GroupedRowsCallback(this,rootList),new ConceptListConverter(this),false).execute(new HashMap[]{params});
	}
	
	/**
	 * 处理右侧列表数据后续请求
	 * @param conceptList
	 */
	public void formartRightNextData2(List conceptList){
		// Without pending tasks only the industry request is started and nothing is built here;
		// without history the three-element rootList waits for the concept request.
		if(HttpUtil.getPendingTasks()==null||HttpUtil.getPendingTasks().size()==0){
			requesIndustryData(false);
		}else{
			List rootList=new ArrayList();
			List conceptLelThreeList=new ArrayList();
			conceptLelThreeList.add(HttpUtil.getActivities());
			
			List otherList=new ArrayList();
			otherList.add(conceptList);
			
			rootList.add(conceptLelThreeList);
			rootList.add(otherList);
			rootList.add(HttpUtil.getPendingTasks());
			if(HttpUtil.getHistoryList()==null||HttpUtil.getHistoryList().size()==0){
				requesIdeaData(rootList);
			}else{
				rootList.add(HttpUtil.getHistoryList());
				initRightListData2(rootList);
			}
		}
	}

	/**
	 * 处理右侧列表数据后续请求
	 * @param profession
	 */
	public void formartRightNextData(List profession){
		// The first element wraps profession; the second wraps the cached bookmarks, or an empty
		// list when there are none, so the adapter always gets a second element.
		if(HttpUtil.getBookmarks()==null||HttpUtil.getBookmarks().size()==0){
			List rootList=new ArrayList();
			List otherList=new ArrayList();
			otherList.add(profession);
			List stockList=new ArrayList();
			stockList.add(new ArrayList());
			rootList.add(otherList);
			rootList.add(stockList);

			if(HttpUtil.getPendingTasks()==null||HttpUtil.getPendingTasks().size()==0){
				requesIndustryData(false);
			}else{
				rootList.add(HttpUtil.getPendingTasks());
				if(HttpUtil.getHistoryList()==null||HttpUtil.getHistoryList().size()==0){
					requesIdeaData(rootList);
				}else{
					rootList.add(HttpUtil.getHistoryList());
					initRightListData2(rootList);
				}

			}
			
		}else{
			List rootList=new ArrayList();
			List otherList=new ArrayList();
			List stockList=new ArrayList();
			otherList.add(profession);
			stockList.add(HttpUtil.getBookmarks());

			rootList.add(otherList);
			rootList.add(stockList);

			if(HttpUtil.getPendingTasks()==null||HttpUtil.getPendingTasks().size()==0){
				requesIndustryData(false);
			}else{
				rootList.add(HttpUtil.getPendingTasks());
				if(HttpUtil.getHistoryList()==null||HttpUtil.getHistoryList().size()==0){
					requesIdeaData(rootList);
				}else{
					rootList.add(HttpUtil.getHistoryList());
					initRightListData2(rootList);
				}
			}
		}
	}

	
	/**
	 * 处理右侧列表数据后续请求
	 * @param profession
	 */
	public void formartrequesIdeaData(List profession){
			// Unlike formartRightNextData, this always requests concept data, even when history is
			// cached, and wraps the cached bookmarks without an empty-list substitute.
			if(HttpUtil.getPendingTasks()==null||HttpUtil.getPendingTasks().size()==0){
				requesIndustryData(false);
			}else{
				List rootList=new ArrayList();
				List otherList=new ArrayList();
				otherList.add(profession);
				List stockList=new ArrayList();
				stockList.add(HttpUtil.getBookmarks());
				
				rootList.add(otherList);
				rootList.add(stockList);
				
				rootList.add(HttpUtil.getPendingTasks());
				requesIdeaData(rootList);
			}
	}

	public void setMenuSkin(){
		// Any exception here is caught and ignored, so a failed skin load doesn't stop the caller.
		try{
			Bitmap menuBitmap = BitmapUtil2.readBitmap(activity, ChartUtils.getSkinDrawableId(activity, "_menu_bg2"));
			BitmapDrawable bmpDraw = new BitmapDrawable(menuBitmap);
			slidingMenu.getMenu().setBackgroundDrawable(bmpDraw);
			// The adapter and header background are refreshed only once the list has been built;
			// before that the initial build picks up the skin itself.
			if (expandAdapter != null) {
				expandAdapter.notifyDataSetChanged();
				view_flotage.setBackgroundResource(ChartUtils.getSkinDrawableId(activity,"_r_menun_gnbg"));
			}
		}catch(Exception e){
		}
	}

	/**
	 * 处理右侧列表数据后续请求
	 */
	public void formartRightNextDataForNotifer(){
			// Rebuilds straight from the four caches without checking them and without starting
			// any request.
			List rootList=new ArrayList();
			List otherList=new ArrayList();
			otherList.add(HttpUtil.getActivities());
			List stockList=new ArrayList();
			stockList.add(HttpUtil.getBookmarks());
			rootList.add(otherList);
			rootList.add(stockList);
			rootList.add(HttpUtil.getPendingTasks());
			rootList.add(HttpUtil.getHistoryList());
			initRightListData2(rootList);
	}

}
