/*
 * Builds a two-sided sliding menu for the activity: a left panel with the user's avatar, nickname,
 * membership icons, skin and refresh choices and navigation entries, and a right panel holding a
 * four-group expandable list. initSlidingMenu must run first, since it creates the menu, looks up
 * every view and wires the listeners that the other methods use. Right-list data comes from four
 * static caches in HttpUtil; most formart methods check those caches in turn and, where one is
 * empty, start the request for it instead of building the list. Once all four parts are present,
 * initRightListData2 rebuilds the adapter, and onScroll keeps a copy of the topmost group's header
 * pinned above the list.
 */
package com.sy.shiye.st.view.myattentionview;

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
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered as the scroll listener of expandableList only, so the view passed to onScroll is that
 * list.
 */
public class MyViewMenuView implements AbsListView.OnScrollListener {
	// 左侧侧边栏控件
	private CircleImageView accountIv; // 头像
	private TextView nickTv; // 名称
	private TextView newsCountTv;
	private TextView versionTipTv;
	private RelativeLayout newsLayout;
	private TextView scanLayout;
	private TextView aboutusLaout;
	private TextView versionTv;
	private RelativeLayout versionLayuout;
	private TextView zqzhtLayout; // 证券账户
	private TextView jybLauyout; // 交易软件
	private TextView zntxLayout; // 消息提示
	private TextView collectionLayout;
	private TextView syLayout;
	private ImageView vipIcon;  //vip标志
	private ImageView diagnoseIcon;  //诊股标志
	private ImageView bigDataIcon;  //大数据标志
	private TextView clearCachTv;  //清除缓存

	TextView freshTv1;
	TextView freshTv2;
	ImageView checkIcon01; //皮肤选中状态
	ImageView checkIcon02;
	ImageView checkIcon03;
	private ImageView checkPic01;  //皮肤按钮
	private ImageView checkPic02;
	private ImageView checkPic03;
	SlidingMenu slidingMenu;
	/**
	 * Group header maps, each holding its title under "gName"; initRightListData2 rebuilds it with
	 * four entries, and onScroll reads it by group index for the pinned header text.
	 */
	List groupData = new ArrayList();// 右侧菜单的数据内容
	ProfessionRightMenuExpandableAdapter expandAdapter; // 条目的适配器
	ExpandableListView expandableList; // 条目控件
	private TextView rightEtIv;

	// 记录展开组的位置
	int the_group_expand_position = -1;

	// 记录展开组的个数
	int count_expand = 0;

	// 悬浮布局及组名内容
	RelativeLayout view_flotage = null;
	private TextView group_content = null;

	/**
	 * Height of the last group header seen at the top of the list; it stays 0 until one is
	 * measured, and onScroll returns early while it is 0.
	 */
	private int indicatorGroupHeight;
	private ImageView tubiao;
	HashMap ids;
	/**
	 * One-shot flags read by initRightListData2: oneExpand reopens group 0, threeExpand group 1
	 * and twoExpand group 2, each cleared once used.
	 */
	boolean oneExpand = false;
	boolean twoExpand = false;
	boolean threeExpand = false;
	String skin;
	private boolean hasPersonData = false;  //是否有数据
	final BaseActivity activity;
	/**
	 * Created with this instance at construction and handed to the list adapter; setMenuSkin also
	 * posts its delayed adapter refresh through it.
	 */
	Handler handler = new MenuMessageHandler(this);
	Handler mainHandler;
	/**
	 * Only stores the two references; no view exists until initSlidingMenu is called.
	 */
	public MyViewMenuView(BaseActivity activity,Handler mainHandler) {
		this.activity = activity;
		this.mainHandler = mainHandler;
	}

	public SlidingMenu initSlidingMenu() {
		slidingMenu = new SlidingMenu(activity);
		// LEFT_RIGHT gives the menu both a primary left panel and a secondary right panel.
		slidingMenu.setMode(SlidingMenu.LEFT_RIGHT);
		// With TOUCHMODE_NONE a swipe on the content opens neither panel, so they are opened from
		// code.
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		Bitmap shadow = BitmapFactory.decodeResource(
				activity.getResources(), R.drawable.slid_right);
		// The shadow strip is as wide as the slid_right bitmap, while slid_side is the image drawn
		// in it.
		slidingMenu.setShadowWidth(shadow.getWidth());
		slidingMenu.setShadowDrawable(R.drawable.slid_side);
		// The content keeps a quarter of the screen visible while a panel is open; on a
		// 1080-pixel-wide screen the offset is 270 and the panel 810 pixels wide.
		slidingMenu.setBehindOffset(HttpUtil.getScreenWidth() / 4);
		slidingMenu.setFadeDegree(0.35F);
		slidingMenu.attachToActivity(activity, SlidingMenu.SLIDING_WINDOW);
		// Both menu layouts are inflated here, so every findViewById on slidingMenu has to
		// come after these two calls.
		slidingMenu.setMenu(R.layout.sliding_menu_layout);
		slidingMenu.setSecondaryMenu(R.layout.sliding_menu_frame);
		slidingMenu.setSecondaryShadowDrawable(R.drawable.slid_right);
		slidingMenu.setOnOpenedListener(new SlidingMenuOpenListener(this));
		slidingMenu.setOnCloseListener(new MenuSecondaryListener(this));
		ids = new HashMap();
		// These lookups must run before onClick, which dereferences the views they fetch.
		initLeftMenuView();
		initRightMenuView();
		onClick();
		// When all four caches are filled this builds the adapter at once; otherwise it only
		// starts a request and expandAdapter may still be null, hence the check below.
		initAdapterDataForResume();
		if (expandAdapter != null && expandAdapter.getGroupCount() > 1) {
			expandableList.expandGroup(3);
		}
		// Applied last, after both panels and the list exist.
		setMenuSkin();
		return slidingMenu;
	}

	private void initLeftMenuView() {
		accountIv = (CircleImageView) slidingMenu
				.findViewById(R.id.account_iv);
		nickTv = (TextView) slidingMenu
				.findViewById(R.id.nick_tv);
		clearCachTv = (TextView)slidingMenu
				.findViewById(R.id.clear_cach_tv);
		vipIcon = (ImageView) slidingMenu.findViewById(R.id.vip_icon);
		diagnoseIcon = (ImageView) slidingMenu.findViewById(R.id.diagnose_icon);
		bigDataIcon = (ImageView) slidingMenu.findViewById(R.id.big_data_icon);
		syLayout = (TextView) slidingMenu.findViewById(R.id.sy_layout);
		newsLayout = (RelativeLayout) slidingMenu
				.findViewById(R.id.news_layout);
		aboutusLaout = (TextView) slidingMenu
				.findViewById(R.id.aboutus_layout);
		versionLayuout = (RelativeLayout) slidingMenu
				.findViewById(R.id.version_layout);
		zqzhtLayout = (TextView) slidingMenu
				.findViewById(R.id.zqzht_layout);
		jybLauyout = (TextView) slidingMenu
				.findViewById(R.id.jyruanjian_layout);
		zntxLayout = (TextView) slidingMenu
				.findViewById(R.id.zntx_layout);
		collectionLayout = (TextView) slidingMenu
				.findViewById(R.id.collection_layout);
		newsCountTv = (TextView) slidingMenu
				.findViewById(R.id.news_count_tv);
		versionTipTv = (TextView) slidingMenu
				.findViewById(R.id.version_tip_tv);
		freshTv1 = (TextView) slidingMenu.findViewById(R.id.fresh_tv1);
		freshTv2 = (TextView) slidingMenu.findViewById(R.id.fresh_tv2);
		checkIcon01 = (ImageView) slidingMenu
				.findViewById(R.id.check_icon1);
		checkIcon02 = (ImageView) slidingMenu
				.findViewById(R.id.check_icon2);
		checkIcon03 = (ImageView) slidingMenu
				.findViewById(R.id.check_icon3);
		checkPic01 = (ImageView) slidingMenu.findViewById(R.id.zjbj_pic);
		checkPic02 = (ImageView) slidingMenu
				.findViewById(R.id.zjhs_pic);
		checkPic03 = (ImageView) slidingMenu.findViewById(R.id.hbt_pic);
		versionTv = (TextView) slidingMenu.findViewById(R.id.version_tv);
		scanLayout = (TextView) slidingMenu
				.findViewById(R.id.scan_layout);
		// The saved skin picks the check mark: "skin1" marks the first picture, "skin3" the
		// second, and any other value, including none saved, the third; this matches onClick,
		// where the second picture gets the skin3 listener and the third the skin2 listener.
		skin = SharedPrefsUtil.getString2(activity.getApplicationContext(),
				"SKIN_FILE", "SKIN_INDEX");
		if ("skin1".equals(skin)) {
			checkIcon01.setVisibility(View.VISIBLE);
			checkIcon02.setVisibility(View.GONE);
			checkIcon03.setVisibility(View.GONE);
		} else if ("skin3".equals(skin)) {
			checkIcon02.setVisibility(View.VISIBLE);
			checkIcon01.setVisibility(View.GONE);
			checkIcon03.setVisibility(View.GONE);
		} else {
			checkIcon03.setVisibility(View.VISIBLE);
			checkIcon02.setVisibility(View.GONE);
			checkIcon01.setVisibility(View.GONE);
		}
		// The securities-account and trading-software entries appear only when
		// HttpUtil.threadCount is exactly 1.
		if (HttpUtil.threadCount == 1) {
			zqzhtLayout.setVisibility(View.VISIBLE);
			jybLauyout.setVisibility(View.VISIBLE);
		} else {
			zqzhtLayout.setVisibility(View.GONE);
			jybLauyout.setVisibility(View.GONE);
		}
		versionTv.setText(activity.getResources().getString(
				R.string.msg_account_list_item_version)
				+ CommonUtils.getVersionName(activity));
		// Fills the avatar, nickname and refresh buttons from stored user data.
		reSetPic();
	}
	//设置vip用户状态
	public void setVipState(){
		// Fills the three icon slots from three stored flags, where "1" means held: held
		// memberships come first in the order main, diagnose, big data, and each missing one then
		// adds its placeholder, vip_bg, vip_disable or vip_buy, in that same order. For example,
		// with only the diagnose flag set the slots show the diagnose icon, vip_bg and vip_buy.
		// The eight branches cover every combination, so exactly one runs.
		String USER_ISVIP = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ISVIP");
		String USER_ISZGVIP = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ISZGVIP ");
		String USER_ISBIGDATAVIP = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ISBIGDATAVIP ");
		if("1".equals(USER_ISVIP) && "1".equals(USER_ISZGVIP) && "1".equals(USER_ISBIGDATAVIP)){
			vipIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_homepage_vipicon"));
			diagnoseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_homepage_diagnoseicon"));
			bigDataIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_homepage_bigdataicon"));
		}else if(!"1".equals(USER_ISVIP) && "1".equals(USER_ISZGVIP) && "1".equals(USER_ISBIGDATAVIP)){
			vipIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_homepage_diagnoseicon"));
			diagnoseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_homepage_bigdataicon"));
			bigDataIcon.setImageResource(R.drawable.vip_bg);
		}else if("1".equals(USER_ISVIP) && !"1".equals(USER_ISZGVIP) && "1".equals(USER_ISBIGDATAVIP)){
			vipIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_homepage_vipicon"));
			diagnoseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_homepage_bigdataicon"));
			bigDataIcon.setImageResource(R.drawable.vip_disable);
		}else if("1".equals(USER_ISVIP) && "1".equals(USER_ISZGVIP) && !"1".equals(USER_ISBIGDATAVIP)){
			vipIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_homepage_vipicon"));
			diagnoseIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_homepage_diagnoseicon"));
			bigDataIcon.setImageResource(R.drawable.vip_buy);
		}else if("1".equals(USER_ISVIP) && !"1".equals(USER_ISZGVIP) && !"1".equals(USER_ISBIGDATAVIP)){
			vipIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_homepage_vipicon"));
			diagnoseIcon.setImageResource(R.drawable.vip_disable);
			bigDataIcon.setImageResource(R.drawable.vip_buy);
		}else if(!"1".equals(USER_ISVIP) && "1".equals(USER_ISZGVIP) && !"1".equals(USER_ISBIGDATAVIP)){
			vipIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_homepage_diagnoseicon"));
			diagnoseIcon.setImageResource(R.drawable.vip_bg);
			bigDataIcon.setImageResource(R.drawable.vip_buy);
		}else if(!"1".equals(USER_ISVIP) && !"1".equals(USER_ISZGVIP) && "1".equals(USER_ISBIGDATAVIP)){
			vipIcon.setImageResource(ChartUtils.getSkinDrawableId(activity, "_homepage_bigdataicon"));
			diagnoseIcon.setImageResource(R.drawable.vip_bg);
			bigDataIcon.setImageResource(R.drawable.vip_disable);
		}else if(!"1".equals(USER_ISVIP) && !"1".equals(USER_ISZGVIP) && !"1".equals(USER_ISBIGDATAVIP)){
			vipIcon.setImageResource(R.drawable.vip_bg);
			diagnoseIcon.setImageResource(R.drawable.vip_disable);
			bigDataIcon.setImageResource(R.drawable.vip_buy);
		}
	}
	// 重置图片信息
	public void reSetPic() {
		String email = SharedPrefsUtil.getString2(activity.getApplicationContext(),
				"USER_INFO", "USER_EMAIL");
		// The avatar path is stored in USER_PIC with the user's email as key and is loaded,
		// relative to apiBaseUrl, only when not empty; otherwise the view keeps the image it had.
		String headImgUrl = SharedPrefsUtil.getString2(activity.getApplicationContext(),
				"USER_PIC", email);
		if (!CommonUtils.isEmpty(headImgUrl)) {
			ImageLoaderHelper.displayImage(accountIv,
					UrlConstants.apiBaseUrl + headImgUrl);
		}
		// An empty stored nickname shows "匿名".
		nickTv.setText(CommonUtils.isEmpty(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_NICK")) ? "匿名"
				: SharedPrefsUtil.getString2(activity.getApplicationContext(),
						"USER_INFO", "USER_NICK"));
		resetFreshBtnBg();
	}

	final void resetFreshBtnBg() {
		// A nonzero HttpUtil.getRequestCount() highlights the first refresh button with the skin's
		// check image and clears the second; zero does the reverse, so exactly one looks selected.
		if (HttpUtil.getRequestCount() != 0) {
			freshTv1.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_left_check1"));
			freshTv2.setBackgroundResource(R.drawable.check_noc);
		} else {
			freshTv2.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_left_check2"));
			freshTv1.setBackgroundResource(R.drawable.check_noc);
		}
	}

	public void setGroupStanton() {
		// 展开第一组，收起第二、三组
		expandableList.expandGroup(0);
		expandableList.collapseGroup(1);
		// Group 3 keeps its current state.
		expandableList.collapseGroup(2);
	}

	public void initAdapterDataForResume() {
		// Cached data starts the cache chain directly; a missing or empty cache starts with the
		// stock request, with pushMsg false.
		if (HttpUtil.getActivities() != null
				&& HttpUtil.getActivities().size() != 0) {
			formartRightNextData(HttpUtil.getActivities());
		} else {
			requesAllStockData(false, false);
		}
	}

	public void setversionTipTvVisible(int visibilit) {
		versionTipTv.setVisibility(visibilit);
	}

	public void onClick() {
		// Must run after both view lookups in initSlidingMenu, since every listener here is set on
		// a field they fill.
		rightEtIv.setOnClickListener(new ProfessionClickListener(this));
		expandableList.setOnGroupExpandListener(new GroupExpandListener(this));
		expandableList
				.setOnGroupCollapseListener(new GroupCollapseListener(this));
		// The floating header views are looked up before the list gets its scroll listener,
		// because onScroll writes to them.
		view_flotage = (RelativeLayout) slidingMenu
				.findViewById(R.id.view_flotage);
		view_flotage.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_r_menun_gnbg"));
		view_flotage.setOnClickListener(new FlotageCloseListener(this));
		group_content = (TextView) slidingMenu.findViewById(R.id.pinnerExpandGroupName);
		tubiao = (ImageView) slidingMenu.findViewById(R.id.img_1);
		tubiao.setImageResource(R.drawable.ico_myaccount_zgz);
		expandableList.setOnScrollListener(this);
		syLayout.setOnClickListener(new VipPayClickListener(this));
		accountIv.setOnClickListener(new AccountClickListener(this));
		newsLayout.setOnClickListener(new OpenNewsClickListener(this));
		aboutusLaout.setOnClickListener(new OpenAboutUsClickListener(this));
		versionLayuout.setOnClickListener(new CheckVersionClickListener(this));
		zqzhtLayout.setOnClickListener(new OpenAccountClickListener(this));
		jybLauyout.setOnClickListener(new LoginStateClickListener(this));
		zntxLayout.setOnClickListener(new OpenMsgPushClickListener(this));
		collectionLayout
				.setOnClickListener(new OpenProfessionDataClickListener(this));
		freshTv1.setOnClickListener(new ShortRefreshClickListener(this));
		freshTv2.setOnClickListener(new LongRefreshClickListener(this));
		checkPic01.setOnClickListener(new Skin1ClickListener(this));
		checkPic02.setOnClickListener(new Skin3ClickListener(this));
		checkPic03.setOnClickListener(new Skin2ClickListener(this));
		scanLayout.setOnClickListener(new OpenScanClickListener(this));
		clearCachTv.setOnClickListener(new ClearCacheClickListener(this));
	}

	private void initRightMenuView() {
		rightEtIv = (TextView) slidingMenu
				.findViewById(R.id.activity_profession_right_menu_et);
		expandableList = (ExpandableListView) slidingMenu
				.findViewById(R.id.right_listview);
	}
	
	/**
	 * The list becomes the adapter's child data, one entry per group: as the formart methods build
	 * it, the first two entries are one-element lists wrapping a list, and the last two are lists
	 * passed as they are.
	 */
	final void initRightListData2(List list) {
		// Cleared first so repeated calls keep exactly four group titles.
		groupData.clear();
		 HashMap<String, String> map0 = new HashMap<String, String>();
		 HashMap<String, String> map = new HashMap<String, String>();
		 HashMap<String, String> map2 = new HashMap<String, String>();
		 HashMap<String, String> map3 = new HashMap<String, String>();
		 map0.put("gName", activity.getResources().getString(R.string.zxg_detail_name));
		 groupData.add(map0);
		 map.put("gName", activity.getResources().getString(R.string.self_money));
		 groupData.add(map);
		 map2.put("gName", activity.getResources().getString(R.string.self_industry));
		 groupData.add(map2);
		 map3.put("gName", activity.getResources().getString(R.string.gup_data));
		 groupData.add(map3);
		expandAdapter = new ProfessionRightMenuExpandableAdapter(activity, list, groupData,handler);
		expandableList.setAdapter(expandAdapter);

		// 按标记展开对应的组，并始终展开第四组
		if (expandAdapter.getGroupCount() > 1) {
			// Each expandGroup here also fires the expand listener set in onClick.
			if(oneExpand){
				expandableList.expandGroup(0);
				oneExpand = false;
			}
			if(threeExpand){
				expandableList.expandGroup(1);
				threeExpand = false;
			}
			if(twoExpand){
				expandableList.expandGroup(2);
				twoExpand = false;
			}
			expandableList.expandGroup(3);
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 得到第一个可见的条目下标/对应的包比值
		int first_item_position = view.pointToPosition(0, 0);
		final int viewIndex;
		if (first_item_position != view.INVALID_POSITION) {
			// 得到上面看不见的 view位置
			long position_top_view = expandableList
					.getExpandableListPosition(first_item_position);

			// A child index of -1 means the top row is a group header.
			int child_pos = ExpandableListView
					.getPackedPositionChild(position_top_view);
			int group_pos = ExpandableListView
					.getPackedPositionGroup(position_top_view);
			// 最顶部是组条目时，记录组条目的高度
			if (child_pos == -1) {
				// getChildAt takes an index among visible rows, so the first visible position is
				// subtracted; flat position 7 with first visible 5 reads the third child.
				indicatorGroupHeight = expandableList.getChildAt(
						first_item_position
								- expandableList.getFirstVisiblePosition())
						.getHeight();
			}
			// 如果该title高度为0 直接退出
			if (indicatorGroupHeight == 0) {
				return;
			}

			// 下面根据得到的group_pos判断是否进行显示、
			if (count_expand > 0) {

				// The pinned group always follows the group of the top row, so the header shows
				// while that group is expanded and hides when it is collapsed.
				the_group_expand_position = group_pos;
				// 设置内容
				group_content
						.setText((CharSequence) ((HashMap) groupData
								.get(the_group_expand_position)).get("gName"));
				if (((the_group_expand_position == group_pos) && (expandableList
						.isGroupExpanded(group_pos)))) {
					// 表示已经展开

					view_flotage.setVisibility(View.VISIBLE);
				} else {
					// 表示未展开
					view_flotage.setVisibility(View.GONE);
				}
				Drawable img = null;
				// Each of the four group indexes has its own icon, given explicit bounds because
				// setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the
				// bounds already set.
				switch (the_group_expand_position) {
				case 0:
					img = activity.getResources().getDrawable(R.drawable.ico_myaccount_zjlj);
					break;
				case 1:
					img = activity.getResources().getDrawable(R.drawable.ico_myaccount_syhy);
					break;
				case 2:
					img = activity.getResources().getDrawable(R.drawable.ico_gg);
					break;
				case 3:
					img = activity.getResources().getDrawable(R.drawable.ico_gtz);
					break;
				}
				img.setBounds(0, 0, img.getMinimumWidth(),

				img.getMinimumHeight());
				group_content.setCompoundDrawables(img, null, null, null);
			}
			// 如果个数为0 直接消失悬浮的view
			if (count_expand == 0) {
				view_flotage.setVisibility(View.GONE);
			}

		}

		// Runs on every scroll once a group has been pinned, even when the top row was invalid,
		// using the last measured header height.
		if (the_group_expand_position != -1) {
			// 上面是根据listview第一个可见来判断是否展开了哪个条目 如果没展开 那么就直接退出
			viewIndex = getHeight();// 悬浮条目与下一个组条目顶部的距离
			ViewGroup.MarginLayoutParams _marginParams = (ViewGroup.MarginLayoutParams) view_flotage
					.getLayoutParams();
			// A negative top margin slides the header up by the part the next group header covers;
			// with a 60-pixel header and the next header's top at 20 the margin is -40, and with
			// no other group below, the full 60 gives 0.
			_marginParams.topMargin = -(indicatorGroupHeight - viewIndex);
			// 移动时不停地重新设置悬浮布局的位置
			view_flotage.setLayoutParams(_marginParams);

		}
	}

	/**
	 * 获得当前的转折条目悬浮的高度
	 */
	private int getHeight() {

		// Looks at the row just under the bottom edge of the pinned header; if it belongs to
		// another group, that row's top offset is returned, otherwise the full header height.
		int showHeight = indicatorGroupHeight;
		int nEndPos = expandableList.pointToPosition(0, indicatorGroupHeight);
		if (nEndPos != AdapterView.INVALID_POSITION) {
			long eventPos = expandableList.getExpandableListPosition(nEndPos);

			int group = ExpandableListView.getPackedPositionGroup(eventPos);

			if (group != the_group_expand_position) {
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

	final void requestVersionInfo(){
		// Sends type "2" and the installed version name as level; VersionCheckCallback handles the
		// reply.
		new JSONObjectAsyncTasker(activity, UrlConstants.versionListUrl,
				 new VersionCheckCallback(this), true)
				.execute(RequestParamUtil.toMap(new String[] { "type","level"},
						new String[] { "2",
								CommonUtils.getVersionName(activity.getApplicationContext())+""}));
	}
	public void requesAllStockData(boolean noData, boolean pushMsg) {
		// Each request method posts the stored USER_ID as userId to its own URL with its own
		// parser and callback; noData goes to the task unchanged, and pushMsg reaches only
		// RightListCallback.
		new JSONObjectAsyncTasker(activity, UrlConstants.myStockInfoUrl,
				new RightListCallback(this, pushMsg),
				new StockInfoParser(this), noData)
				.execute(RequestParamUtil.toMap(new String[] { "userId" },
						new String[] { SharedPrefsUtil.getString2(activity.getApplicationContext(),
								"USER_INFO", "USER_ID") }));
	}

	public void requesMoneyData(boolean noData) {
		new JSONObjectAsyncTasker(activity, UrlConstants.myFundInfoUrl,
				new RightListCallback2(this), new FundListParser(this), noData)
				.execute(RequestParamUtil.toMap(new String[] { "userId" },
						new String[] { SharedPrefsUtil.getString2(activity.getApplicationContext(),
								"USER_INFO", "USER_ID") }));
	}

	public void requesIndustryData(boolean noData) {
		new JSONObjectAsyncTasker(activity,
				UrlConstants.selectMyTradeListUrl, new RightListBuilder(this),
				new TradeListParser(this), noData)
				.execute(RequestParamUtil.toMap(new String[] { "userId" },
						new String[] { SharedPrefsUtil.getString2(activity.getApplicationContext(),
								"USER_INFO", "USER_ID") }));
	}

	final void requesIdeaData(List list) {
		// The partly built list goes to GroupedListCallback, so the callback receives the three
		// entries gathered so far; noData is always false here.
		new JSONObjectAsyncTasker(activity, UrlConstants.selectMyConceptListUrl,
				new GroupedListCallback(this,list),
				new ConceptListParser(this), false)
				.execute(RequestParamUtil.toMap(new String[] { "userId" },
						new String[] { SharedPrefsUtil.getString2(activity.getApplicationContext(),
								"USER_INFO", "USER_ID") }));
	}

	final void closeExpand() {
		// 有分组时收起前三组，展开第四组
		if (expandAdapter != null && expandAdapter.getGroupCount() > 0) {
			expandableList.collapseGroup(0);
			expandableList.collapseGroup(1);
			expandableList.collapseGroup(2);
			expandableList.expandGroup(3);
		}
	}

	public boolean isHasPersonData() {
		return hasPersonData;
	}

	public void setHasPersonData(boolean hasPersonData) {
		this.hasPersonData = hasPersonData;
	}

	/**
	 * list takes slot 0 and the bookmark cache slot 1; the pending-task and history caches fill
	 * slots 2 and 3. The first empty cache decides the request: no bookmarks starts
	 * requesMoneyData, no pending tasks requesIndustryData, no history requesIdeaData with the
	 * three entries so far; only when all are present is the list built here.
	 */
	public void formartRightNextData(List list) {
		if (HttpUtil.getBookmarks() != null
				&& HttpUtil.getBookmarks().size() != 0) {
			List tadyList = new ArrayList();
			List list1 = new ArrayList();
			List list2 = new ArrayList();
			list1.add(list);
			list2.add(HttpUtil.getBookmarks());
			tadyList.add(list1);
			tadyList.add(list2);
			if (HttpUtil.getPendingTasks() != null
					&& HttpUtil.getPendingTasks().size() != 0) {
				tadyList.add(HttpUtil.getPendingTasks());
				if (HttpUtil.getHistoryList() != null
						&& HttpUtil.getHistoryList().size() != 0) {
					tadyList.add(HttpUtil.getHistoryList());
					initRightListData2(tadyList);
				} else {
					requesIdeaData(tadyList);
				}
			}else{
				requesIndustryData(false);
			}
		} else {
			requesMoneyData(false);
		}
	}

	/**
	 * Same chain from the second step: list takes slot 1 and the activity cache slot 0, so the
	 * bookmark cache is not checked.
	 */
	public void formartRightNextData2(List list) {
		if (HttpUtil.getPendingTasks() != null
				&& HttpUtil.getPendingTasks().size() != 0) {
			List tadyList = new ArrayList();
			List list1 = new ArrayList();
			list1.add(HttpUtil.getActivities());
			List list2 = new ArrayList();
			list2.add(list);
			tadyList.add(list1);
			tadyList.add(list2);
			tadyList.add(HttpUtil.getPendingTasks());
			if (HttpUtil.getHistoryList() != null
					&& HttpUtil.getHistoryList().size() != 0) {
				tadyList.add(HttpUtil.getHistoryList());
				initRightListData2(tadyList);
			} else {
				requesIdeaData(tadyList);
			}
		}else{
			requesIndustryData(false);
		}
	}

	public void formartRightNextDataForNotifer() {
		// Unlike the other formart methods, nothing is checked, so whatever the four caches hold,
		// null included, is passed to the adapter.
		List tadyList = new ArrayList();
		List list1 = new ArrayList();
		list1.add(HttpUtil.getActivities());
		List list2 = new ArrayList();
		list2.add(HttpUtil.getBookmarks());
		tadyList.add(list1);
		tadyList.add(list2);
		tadyList.add(HttpUtil.getPendingTasks());
		tadyList.add(HttpUtil.getHistoryList());
		initRightListData2(tadyList);
	}

	public void setMenuSkin() {
			Bitmap bitmap = null;
			try {
				 // One BitmapDrawable serves as background for both panels.
				 bitmap = BitmapUtil2.readBitmap(activity, ChartUtils.getSkinDrawableId(activity, "_menu_bg2"));
				BitmapDrawable bitmapDrawable = new BitmapDrawable(
						bitmap);
				slidingMenu.getMenu()
						.setBackgroundDrawable(bitmapDrawable);
				slidingMenu.getSecondaryMenu().setBackgroundDrawable(
						bitmapDrawable);
				// The adapter refresh is posted a second later on handler.
				handler.postDelayed(new NotifyAdapterTask(this), 1000);
				if (bitmap.isRecycled()) {
					bitmap.recycle();
				}
			} catch (Exception e) {
			} 
	}

	public void setNewsCount(String num) {
		newsCountTv.setText(num);
	}

	public void formartrequesIdeaData(List list) {
		// list takes slot 0 and the bookmark cache slot 1 without checking it; with pending tasks
		// present the concept request is always made, even when the history cache is filled.
		if (HttpUtil.getPendingTasks() != null
				&& HttpUtil.getPendingTasks().size() != 0) {
			List tadyList = new ArrayList();
			List list1 = new ArrayList();
			list1.add(list);
			List list2 = new ArrayList();
			list2.add(HttpUtil.getBookmarks());
			tadyList.add(list1);
			tadyList.add(list2);
			tadyList.add(HttpUtil.getPendingTasks());
			requesIdeaData(tadyList);
		}else{
			requesIndustryData(false);
		}
	}
	//是否是vip用户
	private void IsVip(){
		// Posts the stored user id to the VIP-status URL; VipStateCallback handles the reply.
		new JSONObjectAsyncTasker(activity, UrlConstants.isVipUserUrl,
				new VipStateCallback(this), false)
				.execute(RequestParamUtil.toMap(new String[] { "userId" },
						new String[] { SharedPrefsUtil.getString2(activity.getApplicationContext(),
								"USER_INFO", "USER_ID") }));
	}
}
