/*
 * Builds and drives a right-hand sliding menu that holds a three-group expandable list and a
 * floating group header pinned over the list. initSlidingMenu configures the menu, looks up its
 * views, wires the listeners and starts loading data. Loading goes in steps through the HttpUtil
 * caches: stocks first, then industry data, then idea data. Each missing piece is requested with
 * the current user's id, and the callback object gets this view and the data gathered so far. Once
 * all three are cached, initRightListData2 builds the adapter. Extra helpers rebuild the list
 * straight from the caches and set which groups are expanded. onScroll and getHeight share
 * indicatorGroupHeight and the_group_expand_position to place the floating header.
 */
package com.sy.shiye.st.view.profession;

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
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfessionRightMenuView implements AbsListView.OnScrollListener {
   
	private TextView rightEtIv;
	private ImageView tubiao;// 右侧悬浮图片
	
	ExpandableListView expandableList;// 可取消分类的列表
	/**
	 * Filled by initRightListData2 with three maps, each keyed "gName". onScroll indexes it by
	 * group position, so it only supports group positions 0 to 2.
	 */
	List groupData = new ArrayList();//  示数据集合
	/**
	 * -1 means the floating header has never been assigned a group, and onScroll skips moving it.
	 */
	int the_group_expand_position = -1;// 保存展开列表的位置
	/**
	 * onScroll treats zero as "every group collapsed" and hides the floating header. Any positive
	 * value lets it follow the top group.
	 */
	int count_expand = 0;// 展开的次数
	Map ids =new HashMap();
	/** 启动展开&关闭手势 */
	SlidingMenu slidingMenu;
	/** 顶上几个字 */
	RelativeLayout view_flotage =null;
	/** 展开列表的分类 */
	private TextView group_content = null;
	
	/**
	 * These flags are used once: initRightListData2 re-expands the matching group and then resets
	 * the flag.
	 */
	boolean  oneExpand=false; //第一项是否展开
	boolean  twoExpand=false;//第二项是否展开
	
	Handler handler=new ProfessionMenuHandler(this);//处理列表适配器传递的消息
	Handler mainHandler;//传递消息到 主界面
	
	/**
	 * Height of the group-header row last seen at the top of the list, measured in onScroll. While
	 * it is zero, onScroll returns before updating the header.
	 */
	private int indicatorGroupHeight;
	final BaseActivity activity ;
	public ProfessionRightMenuView(BaseActivity activity,Handler mainHandler){
		this.activity=activity;
		this.mainHandler=mainHandler;
	}
	
	
	/**
	 * 收起前两组并展开第三组
	 */
	final void closeExpand() {
		// Runs only after an adapter exists. Before the first load, expandableList has no groups
		// to change.
		if (expandAdapter != null && expandAdapter.getGroupCount() > 0) {
			expandableList.collapseGroup(0);
			expandableList.collapseGroup(1);
			expandableList.expandGroup(2);
		}
	}

	/**
	 * Finds the row under the bottom edge of the floating header. If that row belongs to another
	 * group, that row's top is returned so the header can be pushed up. Example: header height 60
	 * and the next group header at top 40 give 40. The same group, or no row there, gives 60.
	 */
	private int getHeight() {
		int showHeight = indicatorGroupHeight;
		int nEndPos = expandableList.pointToPosition(0, indicatorGroupHeight);
		if (nEndPos != AdapterView.INVALID_POSITION) {
			long eepos = expandableList.getExpandableListPosition(nEndPos);
			int groupPos = ExpandableListView.getPackedPositionGroup(eepos);
			if (groupPos != the_group_expand_position) {
				View viewNext = expandableList.getChildAt(nEndPos
						- expandableList.getFirstVisiblePosition());

				showHeight = viewNext.getTop();
			}
		}
		return showHeight;
	}


	/**
	 * 列表页数据初始化带事件回调
	 */
	 final void initRightListData2(List data ) {
		// Cleared first so that repeated loads keep exactly three groups.
		groupData.clear();
		HashMap map = new HashMap();
		HashMap map2 = new HashMap();
		HashMap map3 = new HashMap();
		map.put("gName", activity.getResources().getString(R.string.stock_myattention));
		map2.put("gName", activity.getResources().getString(R.string.stock_industry));
		map3.put("gName", activity.getResources().getString(R.string.stock_printing_instruction));

		groupData.add(map);
		groupData.add(map2);
		groupData.add(map3);
		expandAdapter = new ProfessionRightMenuExpandableAdapter(
				activity, data, groupData, handler);
		expandableList.setAdapter( expandAdapter);
		// Groups 0 and 1 are re-expanded only when their flag is set, and group 2 is always
		// expanded.
		if (expandAdapter.getGroupCount() > 1) {

			// 展开数据列表
			if(oneExpand){
				expandableList.expandGroup(0);
				oneExpand=false;
			}
			if(twoExpand){
				expandableList.expandGroup(1);
				twoExpand=false;
			}
			// 默认展开第三组
			expandableList.expandGroup(2);
		}

	}
	 
	 ProfessionRightMenuExpandableAdapter expandAdapter;
	 
	 private void initRightMenuView() {
		rightEtIv = (TextView) slidingMenu.findViewById(R.id.ideaTitleIcon);
		expandableList = (ExpandableListView) slidingMenu
				.findViewById(R.id.right_expand_list);

	}
	
	 
	/**
	 *  专家观点请求
	 */
	 final void requesIdeaData(List data ) {
		// The data gathered so far goes to ProfessionIdeaCallback for the next step.
		JSONObjectAsyncTasker asyncTask = new JSONObjectAsyncTasker(activity,
				UrlConstants.selectMyConceptListUrl, new ProfessionIdeaCallback(this,
						data), false);

		try {
			// All requests in this class send one parameter: the user id stored under
			// "USER_INFO"/"USER_ID" in shared preferences.
			HashMap para = RequestParamUtil.toMap(new String[] { "userId" },
					new String[] { SharedPrefsUtil.getString2(activity,
									"USER_INFO",
									"USER_ID") });
			asyncTask.execute(para);// 启动异步任务
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取数据组装数据
	 */
	public void formartRightNextData(  List data) {

		// Industry data is fetched first when the cache is empty, and the stock list is handed to
		// that request.
		if (HttpUtil.getPendingTasks() == null
				|| HttpUtil.getPendingTasks().size() == 0) {
			
			requesIndustryData(false, data);
		} else {// 已有参数

			// dataList is shaped as [[stocks], industry, ideas]. The stock list is wrapped in a
			// one-item list, and the idea list is appended only when cached.
			List dataList = new ArrayList();
			List data2 = new ArrayList();
			
			data2.add(data);
			dataList.add(data2);// 股票数据
			dataList.add(HttpUtil.getPendingTasks());// 行业数据
			if (HttpUtil.getHistoryList() == null
					|| HttpUtil.getHistoryList().size() == 0) {//专家观点
				
				requesIdeaData(dataList);
			} else {// 已有数据
				dataList.add(HttpUtil.getHistoryList());
				initRightListData2(dataList);
			}
		}

	}

	
	public void formartRightNextDataForNotifer(  ) {
			// Builds the same [[stocks], industry, ideas] shape as formartRightNextData, but from
			// the three caches directly. It makes no request and does not check for empty or null
			// caches.
			ArrayList list = new ArrayList();
			ArrayList list2 = new ArrayList();
			list2.add(HttpUtil.getActivities());
			list.add(list2);
			
			 
			list.add(HttpUtil.getPendingTasks());
			list.add(HttpUtil.getHistoryList());
			initRightListData2(list);
	} 
	
	
	
	/**
	 * 初始化右侧表格数据...
	 */
	public void initAdapterDataForResume() {

		// When there are no cached stocks, the chain starts with a stock request. Otherwise it
		// continues from the cached list.
		if (HttpUtil.getActivities() == null
				|| HttpUtil.getActivities().size() == 0) {// 若首次进行则请求所有股票
			requesAllStockData(false, false);
		} else {// 已经存在股票
			formartRightNextData(HttpUtil.getActivities());
		}

	}
	 
	 /**
	  * 侧边栏菜单展开或者收缩事件回调初始化
	  */
	public SlidingMenu initSlidingMenu() { // 侧面打开
		
		slidingMenu = new SlidingMenu(activity);
		slidingMenu.setMode(SlidingMenu.RIGHT);// 设置滑动方向
		// With TOUCHMODE_NONE, swiping over the content does not open the menu, so it must be
		// opened from code.
		slidingMenu.setTouchModeAbove( SlidingMenu.TOUCHMODE_NONE);
		//右侧阴影
		Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.shadowright);
		// The shadow bitmap is decoded only to read its width.
		slidingMenu.setShadowWidth(bmp.getWidth() );
		slidingMenu.setShadowDrawable(R.drawable.shadowright);
		//首页右侧显示部分
		slidingMenu.setBehindOffset(HttpUtil.getScreenWidth()/4);
		// The behind offset set above is a quarter of the screen width. For example, a 1080-px
		// screen keeps 270 px of content visible and gives the menu 810 px.
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.attachToActivity(activity,
				SlidingMenu.SLIDING_CONTENT);
		// The menu layout must be set before initRightMenuView and onClick look up views inside
		// it.
		slidingMenu.setMenu(R.layout.menu_shezhi);//menu菜单
		//列表打开或者关闭回调
		slidingMenu.setOnOpenedListener(new ProfessionOpenedListener( this ));
		slidingMenu.setOnCloseListener(new ProfessionCloseListener( this ));
		// 查找右边的控件
		initRightMenuView();
		// 添加事件
		onClick();
		//首次进入或者已经存在数据时加载列表
		initAdapterDataForResume();
		// 初始显示子菜单
		if (expandAdapter!=null&&expandAdapter.getGroupCount() > 1) {
			// 默认第三组展开
			expandableList.expandGroup(2);
		}
		 
		// This runs after onClick because setMenuSkin uses view_flotage when an adapter exists.
		setMenuSkin();
		return slidingMenu;
	}
	  
	 /**
	  * 点击自选股，专家观点展开事
	  */
	public void onClick() {
		// The title, group expand/collapse and floating-header listeners all receive this view so
		// they can change its state.
		rightEtIv.setOnClickListener(new ProfessionTitleClickListener(this ));

		// listview展开事件
		expandableList
				.setOnGroupExpandListener(new ProfessionGroupExpandListener( this));

		expandableList.setOnGroupCollapseListener(new ProfessionGroupCollapseListener( this ));

		view_flotage = (RelativeLayout) slidingMenu
				.findViewById(R.id.group_expand_layout);
		view_flotage.setBackgroundResource(ChartUtils.getSkinDrawableId(activity,
				"_r_menun_gnbg"));
		view_flotage.setOnClickListener(new ProfessionFloatClickListener( this ));
		// 右侧悬浮的列表标题
		group_content = (TextView) slidingMenu
				.findViewById(R.id.right_child_text);
		// 右侧悬浮的小图标
		tubiao = (ImageView) slidingMenu
				.findViewById(R.id.group_expand_image);
		tubiao.setImageResource(R.drawable.group_exp_undown);

		// This class is its own scroll listener, which keeps the floating header in step with the
		// list.
		expandableList.setOnScrollListener(this);

	}
	 
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// The flat position of the row at the very top of the list decides which group the header
		// shows.
		int nEndPos = view.pointToPosition(0, 0);
		if (nEndPos != AdapterView.INVALID_POSITION) {
			long eepos = expandableList.getExpandableListPosition(nEndPos);
			int groupPos = ExpandableListView.getPackedPositionChild(eepos);
			int groupPos1 = ExpandableListView.getPackedPositionGroup(eepos);

			// A child index of -1 means the top row is a group header, so its height becomes the
			// header height.
			if (groupPos == -1) {
				View viewNext = expandableList.getChildAt(nEndPos
						- expandableList.getFirstVisiblePosition());
				indicatorGroupHeight = viewNext.getHeight();
			}

			if (indicatorGroupHeight == 0)
				return;
			if (count_expand > 0) {

				// The header takes the group of the top row, whether that row is a header or a
				// child.
				the_group_expand_position = groupPos1;

				HashMap map = (HashMap) groupData
						.get(the_group_expand_position);

				group_content.setText((CharSequence) map.get("gName"));
				// 当前处于展开状态
				if (the_group_expand_position == groupPos1
						&& expandableList.isGroupExpanded(groupPos1)) {// 当前展开，显示
					view_flotage.setVisibility(View.VISIBLE);
				} else {// 若收缩 隐藏
					view_flotage.setVisibility(View.GONE);

				}

				// Each of the three groups gets its own left icon. Any other position leaves the
				// previous icon in place.
				if (the_group_expand_position == 0) {
					Drawable drawable = activity.getResources().getDrawable(
							R.drawable.add_right_g);
					/// 这一步必须要做,否则不会显示.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					group_content.setCompoundDrawables(drawable, null, null,
							null);

				} else if (the_group_expand_position == 1) {
					Drawable drawable = activity.getResources().getDrawable(
							R.drawable.up_right_g);
					/// 这一步必须要做,否则不会显示.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					group_content.setCompoundDrawables(drawable, null, null,
							null);

				} else if (the_group_expand_position == 2) {
					Drawable drawable = activity.getResources().getDrawable(
							R.drawable.scrollbar_handle_indigo_small);
					/// 这一步必须要做,否则不会显示.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					group_content.setCompoundDrawables(drawable, null, null,
							null);

				}

			}
			if (count_expand == 0) {// 列表都在收缩状态
				view_flotage.setVisibility(View.GONE);
			}
		}
		// This runs even when the top position is invalid, as long as a group has been assigned
		// before.
		if (the_group_expand_position != -1) {
			// 获得右侧需要显示标题的 列表
			int showHeight = getHeight();
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view_flotage
					.getLayoutParams();
			// A negative top margin slides the header up while the next group pushes in. Example:
			// height 60 and showHeight 40 give -20. showHeight 60 gives 0.
			int marginTop = -(indicatorGroupHeight - showHeight);
			layoutParams.topMargin = marginTop;
			view_flotage.setLayoutParams(layoutParams);
		}

	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		 
	}
	
	/** 请求所有股票信息 */
	public void requesAllStockData(final boolean isShowDialog,
			final boolean callbackSearch) {

		// The callbackSearch flag is only passed on to ProfessionStockCallback.
		JSONObjectAsyncTasker asyncTask = new JSONObjectAsyncTasker(activity,
				UrlConstants.myStockInfoUrl, new ProfessionStockCallback(this,
						callbackSearch), isShowDialog);

		try {
			HashMap para = RequestParamUtil.toMap(new String[] { "userId" },
					new String[] { SharedPrefsUtil.getString2(activity,
									"USER_INFO",
									"USER_ID") });
			asyncTask.execute(para);// 启动异步任务
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public void requesIndustryData(final boolean isShowDialog,List stockdata) {
		
		// The stock list goes to ProfessionIndustryCallback, so it can be combined with the
		// industry result.
		JSONObjectAsyncTasker asyncTask = new JSONObjectAsyncTasker(activity,
				UrlConstants.selectMyTradeListUrl,
				new ProfessionIndustryCallback(this, stockdata),
				isShowDialog);
		try {
			HashMap para = RequestParamUtil.toMap(new String[] { "userId" },
					new String[] { SharedPrefsUtil.getString2(activity,
									"USER_INFO",
									"USER_ID") });
			asyncTask.execute(para);// 启动异步任务
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 展开第一组，收起第二组
	 */
	public void setGroupStanton(){
			// Needs expandableList, so it can only be called after initSlidingMenu.
			expandableList.expandGroup(0);
			expandableList.collapseGroup(1);
	}
	
	public void setMenuSkin() {
		 
		// The background comes from the current skin, chosen through ChartUtils by the "_menu_bg2"
		// suffix.
		Bitmap bitmapBg = BitmapUtil2.readBitmap(activity,
				ChartUtils.getSkinDrawableId(activity, "_menu_bg2"));
		BitmapDrawable drawable = new BitmapDrawable(bitmapBg);

		slidingMenu.getMenu().setBackgroundDrawable(drawable);
		// When the adapter exists, its rows are redrawn and the header background is swapped to
		// match the skin.
		if (expandAdapter != null) {
			expandAdapter.notifyDataSetChanged();
			view_flotage.setBackgroundResource(ChartUtils.getSkinDrawableId(
					activity, "_r_menun_gnbg"));
		}
	}
}
