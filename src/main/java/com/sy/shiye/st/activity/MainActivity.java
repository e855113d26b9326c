/*
 * Runs a five-page stock detail screen. It takes the current stock either from a notification
 * intent, saving it, or from the STOCK_INFO preferences. It then gives one arguments bundle to
 * five page fragments in a view pager and keeps a bottom bar of five tab labels and indicators
 * matched to the selected page. One handler, built in the constructor, is shared with the right
 * sliding menu, three of the fragments and the floating button menu. On each resume a static
 * channel name in AppConfig picks which menu or chart data to reload, and many branches rewrite
 * that name for the next resume. Static helpers post a stock info request and an order request,
 * reading the stock code and user id from preferences at call time.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.MyFragmentPagerAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.ExpandMenu;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTaskerForHttps;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.view.company.FinanceView;
import com.sy.shiye.st.view.company.GeneralView;
import com.sy.shiye.st.view.company.NewsView;
import com.sy.shiye.st.view.company.RightMenuView;
import com.sy.shiye.st.view.company.StudyReportView;
import com.sy.shiye.st.view.company.ValuetionView;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
	/**
	 * Comes from RightMenuView.initSlidingMenu; onKeyDown and several resume branches call
	 * showContent on it to close whichever side menu is open.
	 */
	SlidingMenu slidingMenu;
	MyViewPager2 viewPager;
	/**
	 * Five tab labels indexed by page position 0 to 4, the same order as the fragments list; each
	 * label shows its tab icon as a top compound drawable, which is swapped to select a tab.
	 */
	TextView[] tabTextViews;
	/**
	 * Five indicator images under the tabs, indexed like tabTextViews; the selected one shows the
	 * skinned _m_flagicon_p image and the others show white_indicator.
	 */
	ImageView[] tabFlagViews;
	/**
	 * Looked up from middle_btn00 and middle_btn01, the same views that tabTextViews[0] and
	 * tabTextViews[1] later hold.
	 */
	TextView firstTabView, secondTabView;
	FinanceView financeView;
	GeneralView generalView;
	NewsView newsView;
	StudyReportView studyReportView;
	public ValuetionView valuationView;
	/**
	 * Index of the page last passed to onPageSelected. It starts at 0 to match the tab styled as
	 * selected in initComponets, and onResume refreshes the valuation charts only while it is 0.
	 */
	int currentPage = 0;
	/**
	 * Built in the constructor, before onCreate, so it already exists when initComponets passes it
	 * to RightMenuView, three fragments and ExpandMenu.
	 */
	private Handler mainHandler;
	private ImageView menuIcon;
	private ImageView searchIcon;
	ImageButton actionButton;
	private ImageButton backButton;
	private FrameLayout containerLayout;
	/**
	 * Raw list handed to the pager adapter; its add order fixes the page indexes: 0 valuation, 1
	 * finance, 2 news, 3 general, 4 study report.
	 */
	private ArrayList fragments;
	RightMenuView rightMenuView;
	/**
	 * stockCode and stockOrgid are set once in initComponets; refreshStockHeader, requestStockInfo
	 * and submitOrder read STOCK_INFO again instead of these fields.
	 */
	String stockCode;
	String stockOrgid;
	private String stockType;
	private String tradeName;
	private String stockName;
	private TextView stockNameView;
	private TextView stockCodeView;

	public MainActivity() {
		// The only assignment of mainHandler, so every component built later gets this same
		// handler instance.
		mainHandler = new MainMessageHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initComponets because every findViewById there needs it,
		// and addListener runs last because it uses the views initComponets stored.
		setContentView(R.layout.main_view);
		initComponets();
		addListener();
	}

	/**
	 * 初始化组件
	 */
	@Override
	protected void initComponets() {
		menuIcon = (ImageView) findViewById(R.id.menuicon);
		searchIcon = (ImageView) findViewById(R.id.search_icon);
		backButton = (ImageButton) findViewById(R.id.backbutton);
		viewPager = (MyViewPager2) findViewById(R.id.main_tabpager);
		stockNameView = (TextView) findViewById(R.id.bus_stockname);
		stockCodeView = (TextView) findViewById(R.id.bus_stockcode);
		actionButton = (ImageButton) findViewById(R.id.actionbutton);
		containerLayout = (FrameLayout) findViewById(R.id.framelayout);
		firstTabView = (TextView) findViewById(R.id.middle_btn00);
		secondTabView = (TextView) findViewById(R.id.middle_btn01);
		// RightMenuView receives the shared handler and must exist before initSlidingMenu is
		// called on it; the menu it returns is what onKeyDown and onResume close.
		rightMenuView = new RightMenuView(this, mainHandler);
		slidingMenu = rightMenuView.initSlidingMenu();
		Intent intent = getIntent();
		// SKIP_FLAG picks where the stock comes from: exactly SKIP_NOTIFI_TOMAIN takes it from the
		// intent extras and saves it, while any other value or none reads what was saved earlier.
		String tempIntent = intent.getStringExtra("SKIP_FLAG");
		// 处理 状态栏点击后进入页面的处理
		if (!CommonUtils.isEmpty(tempIntent)
				&& tempIntent.equals("SKIP_NOTIFI_TOMAIN")) {
			// These values are written back so later readers of STOCK_INFO, such as
			// refreshStockHeader and submitOrder, see this stock. tradeName is written under
			// STOCK_TRADE as well.
			stockCode = intent.getStringExtra("code");
			stockType = intent.getStringExtra("stockType");
			stockOrgid = intent.getStringExtra("orgid");
			stockName = intent.getStringExtra("name");
			tradeName = intent.getStringExtra("logoName");
			// 保存储存值
			SharedPrefsWriter.putString(getApplicationContext(),
					"STOCK_INFO", "STOCK_CODE", stockCode);
			SharedPrefsWriter.putString(getApplicationContext(),
					"STOCK_INFO", "STOCK_ORGID",
					stockOrgid);
			SharedPrefsWriter.putString(getApplicationContext(),
					"STOCK_INFO", "STOCK_NAME", stockName);
			SharedPrefsWriter.putString(getApplicationContext(),
					"STOCK_INFO", "STOCK_TYPE", stockType);
			SharedPrefsWriter.putString(getApplicationContext(),
					"STOCK_INFO", "STOCK_TRADE", tradeName);
		} else {
			// 获取头部信息的所需要的一些参数值
			stockName = SharedPrefsUtil.getString2(getApplicationContext(),
					"STOCK_INFO", "STOCK_NAME");
			stockCode = SharedPrefsUtil.getString2(getApplicationContext(),
					"STOCK_INFO", "STOCK_CODE");
			stockOrgid = SharedPrefsUtil.getString2(getApplicationContext(),
					"STOCK_INFO", "STOCK_ORGID");
			stockType = SharedPrefsUtil.getString2(getApplicationContext(),
					"STOCK_INFO", "STOCK_TYPE");
			tradeName = SharedPrefsUtil.getString2(getApplicationContext(),
					"STOCK_INFO", "STOCK_TRADE");
		}

		// 设置头部股票的名称和代码
		stockNameView.setText(stockName);
		stockCodeView.setText(stockCode);
		// 取值判断页面跳转flag
		String skipFlag = getIntent().getStringExtra("SKIP_INDEX");
		// 初始化用来装fragemt的数组
		fragments = new ArrayList();

		// A single bundle is set as the arguments of all five fragments, so each gets the same
		// stock name, code, orgid, type, trade name and skip index.
		Bundle bundle = new Bundle();
		bundle.putString("stockName", stockName);
		bundle.putString("stockCode", stockCode);
		bundle.putString("stockOrgid", stockOrgid);
		bundle.putString("stockType", stockType);
		bundle.putString("tradeName", tradeName);
		bundle.putString("skipIndex", skipFlag);
		// 初始化类
		valuationView = ValuetionView.newInstance(mainHandler);
		newsView = NewsView.newInstance();
		studyReportView = StudyReportView.newInstance();
		financeView = FinanceView.newInstance(mainHandler);
		generalView = GeneralView.newInstance(mainHandler);
		// 设置bundle传参数
		valuationView.setArguments(bundle);
		newsView.setArguments(bundle);
		studyReportView.setArguments(bundle);
		financeView.setArguments(bundle);
		generalView.setArguments(bundle);
		// The add order sets page indexes, which must match the tab ids middle_btn00 to
		// middle_btn04 and the cases in onPageSelected; reordering here without them would light
		// the wrong tab and load the wrong page.
		fragments.add(valuationView);
		fragments.add(financeView);
		fragments.add(newsView);
		fragments.add(generalView);
		fragments.add(studyReportView);

		tabTextViews = new TextView[5];
		tabFlagViews = new ImageView[5];
		// Views are found by built resource names, e.g. i = 3 gives middle_btn03 and m_flag03, and
		// each label's listener holds its own i, so tapping label 3 moves the pager to page 3.
		for (int i = 0; i < 5; i++) {
			tabTextViews[i] = (TextView) findViewById(getResources()
					.getIdentifier("middle_btn0" + i, "id", getPackageName()));
			tabFlagViews[i] = (ImageView) findViewById(getResources()
					.getIdentifier("m_flag0" + i, "id", getPackageName()));
			tabTextViews[i].setOnClickListener(new MyOnClickListener(this, i));
		}
		viewPager.setAdapter(new MyFragmentPagerAdapter(
				getSupportFragmentManager(), fragments));
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		// A limit of 5 with five pages puts every other page within range of any current page, so
		// the pager keeps all five fragments once created instead of destroying far pages.
		viewPager.setOffscreenPageLimit(5);
		// 设置顶部背景皮肤
		// 设置顶部背景
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.main_topbg);
		relativeLayout
				.setBackgroundResource(ChartUtils
						.getSkinDrawableId(
								this, "_titlebg"));
		// 根据主题设置底部的颜色
		Drawable drawable = getResources()
				.getDrawable(
						ChartUtils
								.getSkinDrawableId(this, "_m_icon1_p"));
		// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
				.getMinimumHeight());
		// Tab 0 is styled as selected here to agree with currentPage starting at 0.
		tabTextViews[0].setCompoundDrawables(null, drawable, null, null);
		tabTextViews[0]
				.setTextColor(ChartUtils
						.getSkinColorId(
								this, "_ipo_ps_toptc"));
		// 设置底部切换图标的颜色
		tabFlagViews[0].setImageResource(ChartUtils
				.getSkinDrawableId(this, "_m_flagicon_p"));
		CommonUtils.saveStockHistory(this, "1");
		// Only two SKIP_INDEX values change the opening page: SKIP_CP_FINANCE goes to page 1 and
		// SKIP_CP_GENERAL to page 3; any other value or none stays on page 0. Each branch repaints
		// tab 0 as unselected and the target tab as selected by hand, setting the icon, text color
		// and indicator for both.
		if (!CommonUtils.isEmpty(skipFlag)) {
			if ("SKIP_CP_FINANCE".equals(skipFlag)) {
				// The target page is marked loaded before the pager moves to it; onPageSelected
				// calls loadData on the finance page only while its isLoaded check is false.
				financeView.markLoaded();
				// 点击切心图标跳转到指定的图标之上
				viewPager.setCurrentItem(1);
				// 给点被选中的图标设置颜色
				Drawable task = getResources().getDrawable(
						ChartUtils.getSkinDrawableId(this,
								"_m_icon2_p"));
				// 这一步必须要做,否则不会显示.
				task.setBounds(0, 0, task.getMinimumWidth(), task
						.getMinimumHeight());
				tabTextViews[1]
						.setCompoundDrawables(null, task, null, null);
				Drawable shaperDrawable = getResources().getDrawable(
						R.drawable.m_icon1);
				// 这一步必须要做,否则不会显示.
				shaperDrawable.setBounds(0, 0, shaperDrawable
						.getMinimumWidth(), shaperDrawable
						.getMinimumHeight());
				tabTextViews[0].setCompoundDrawables(null, shaperDrawable,
						null, null);
				tabTextViews[1].setTextColor(ChartUtils
						.getSkinColorId(this, "_ipo_ps_toptc"));
				tabTextViews[0].setTextColor(getResources().getColor(
						R.color.gray_txt_home));
				tabFlagViews[1].setImageResource(ChartUtils
						.getSkinDrawableId(this, "_m_flagicon_p"));
				tabFlagViews[0]
						.setImageResource(R.drawable.white_indicator);
			} else if ("SKIP_CP_GENERAL".equals(skipFlag)) {
				generalView.markLoaded();
				viewPager.setCurrentItem(3);
				Drawable task = getResources().getDrawable(
						ChartUtils.getSkinDrawableId(this,
								"_m_icon4_p"));
				// 这一步必须要做,否则不会显示.
				task.setBounds(0, 0, task.getMinimumWidth(), task
						.getMinimumHeight());
				tabTextViews[3]
						.setCompoundDrawables(null, task, null, null);
				tabTextViews[3].setTextColor(ChartUtils
						.getSkinColorId(this, "_ipo_ps_toptc"));
				Drawable tabIcon = getResources().getDrawable(
						R.drawable.m_icon1);
				// 这一步必须要做,否则不会显示.
				tabIcon.setBounds(0, 0, tabIcon.getMinimumWidth(), tabIcon
						.getMinimumHeight());
				tabTextViews[0].setCompoundDrawables(null, tabIcon, null,
						null);
				tabTextViews[0].setTextColor(getResources().getColor(
						R.color.gray_txt_home));
				tabFlagViews[3].setImageResource(ChartUtils
						.getSkinDrawableId(this, "_m_flagicon_p"));
				tabFlagViews[0]
						.setImageResource(R.drawable.white_indicator);
			}
		}
		// 添加浮动按钮
		if (HttpUtil.threadCount == 1) {
			ExpandMenu menu = new ExpandMenu();
			menu.init(getApplicationContext(), containerLayout, mainHandler);
			// 显示遮罩层
			menu.showOverlay();
			// Each button gets a listener holding this activity, and the menu itself was given the
			// shared handler in init.
			menu.addButton(R.drawable.action_buy, "买入", getResources()
					.getColor(R.color.grey_1), new MainCategory1ClickListener(
					this));
			menu.addButton(R.drawable.action_sell, "卖出", getResources()
					.getColor(R.color.grey_1), new MainCategory2ClickListener(
					this));
			menu.addButton(R.drawable.action_undo, "撤单", getResources()
					.getColor(R.color.grey_1), new MainCategory3ClickListener(
					this));
			TextView textItem = menu.addTextItem("下单");
			textItem.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 添加监听器
	 */
	@Override
	protected void addListener() {
		// Each header control gets its own listener object holding this activity; these four
		// assignments are the only click wiring for the header.
		menuIcon.setOnClickListener(new MainBackClickListener(this));
		searchIcon.setOnClickListener(new MainMenuToggleClickListener(this));
		actionButton.setOnClickListener(new MainRefreshClickListener(this));
		backButton.setOnClickListener(new MainHistoryClickListener(this));
	}

	// 监听按键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back first closes an open side menu, primary or secondary, and only finishes the
		// activity with the scalein/alphaout transition when neither is showing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (slidingMenu.isMenuShowing()
					|| slidingMenu.isSecondaryMenuShowing()) {
				slidingMenu.showContent();
			} else {
				finish();
				super.overridePendingTransition(R.anim.scalein, R.anim.alphaout);
			}
			// Back always reports handled so default back handling does not also run; other keys
			// return false without calling super.
			flag = true;
		}
		return flag;
	}

	/**
	 * Activity恢复时调用
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// An empty channel name skips both chains. The first chain acts on the current value, and
		// several branches replace it so the next resume takes a different path.
		if (!CommonUtils.isEmpty(AppConfig.getChannelName())) {
			if ("STOCK_SEARCH_ATTENTION".equals(AppConfig
					.getChannelName())) {
				rightMenuView.requesAllStockData(false, false);
				AppConfig
						.setChannelName("MYVIEW_MAIN_FOR_RESUME");
			} else if ("attention".equals(AppConfig.getChannelName())) {
				rightMenuView.requesAllStockData(false, false);
				AppConfig
						.setChannelName("MYVIEW_MAIN_FOR_RESUME");
			} else if ("INDUSTRY_TO_COMPANY_RESUME".equals(AppConfig
					.getChannelName())) {
				rightMenuView.initAdapterDataForResume();
			} else if ("STOCK_ATTENTION_TO_TRADE".equals(AppConfig
					.getChannelName())) {
				rightMenuView.requesIndustryData(false);
			} else if ("STOCK_SEARCH_FOR_TWOTRADE".equals(AppConfig
					.getChannelName())) {
				// If page 0 is already current no page change will fire, so data is requested
				// here; otherwise the load flag is cleared first so that switching to page 0 makes
				// onPageSelected's getLoadFlag check request the data.
				slidingMenu.showContent();
				// 刷新头部股票名称
				refreshStockHeader();
				if (currentPage == 0) {
					valuationView.requestData(false, true);
				} else {
					valuationView.setLoadFlag(false);
					viewPager.setCurrentItem(0);
				}
				AppConfig.setChannelName("");
			} else if ("FINANCE_TABLE_TO_MAIN".equals(AppConfig
					.getChannelName())) {
				// Unlike the branch above, the load flag is not cleared before switching, so page
				// 0 reloads on selection only if its flag is already false.
				if (currentPage == 0) {
					valuationView.requestData(false, true);
				} else {
					viewPager.setCurrentItem(0);
				}
				refreshStockHeader();
				AppConfig.setChannelName("");
			} else if ("INDUSTRY_CHANGE_RESUME_FOR_IDS"
					.equals(AppConfig.getChannelName())) {
				rightMenuView.initAdapterDataForResume();
			} else if ("INDUSTRY_CHANGE_RESUME".equals(AppConfig
					.getChannelName())) {
				rightMenuView.requesIndustryData(false);
			} else if ("INDUSTRY_TO_MAIN_START".equals(AppConfig
					.getChannelName())) {
				// This is the only branch in the first chain that checks valuationView for null
				// before using it.
				if (valuationView != null) {
					valuationView.requestData(false, true);
				}
				rightMenuView.initAdapterDataForResume();
			} else if ("IDS_S_S".equals(AppConfig
					.getChannelName())) {
				rightMenuView.requesAllStockData(false, false);
				AppConfig
						.setChannelName("MYVIEW_MAIN_FOR_RESUME");
			} else if ("IDEA_CHANGE_RESUME".equals(AppConfig
					.getChannelName())) {
				AppConfig.setChannelName("IDEA_FOR_RESUME");
				rightMenuView.formartRightNextData(HttpUtil.getActivities());
			} else if ("IDEA_FOR_RESUME".equals(AppConfig
					.getChannelName())) {
				rightMenuView.formartRightNextData(HttpUtil.getActivities());
				AppConfig.setChannelName("IDEA_FOR_RESUME_HAS");
			} else if ("TABLE_ROW_CHANGE".equals(AppConfig
					.getChannelName())) {
				AppConfig.setChannelName("");
				valuationView.setLoadFlag(false);
			} else if ("IDEA_FORRESUME".equals(AppConfig
					.getChannelName())) {
				// The history list is emptied before the right menu is rebuilt from
				// HttpUtil.getActivities().
				HttpUtil.getHistoryList().clear();
				rightMenuView.formartRightNextData(HttpUtil.getActivities());
				AppConfig.setChannelName("IDEA_FOR_RESUME");
			}
			// The second chain reads the name again after the first may have rewritten it, so one
			// resume can run steps from both. For example, IDEA_CHANGE_RESUME becomes
			// IDEA_FOR_RESUME in the first chain and formats the menu, then the second chain
			// matches IDEA_FOR_RESUME and formats it again. INDUSTRY_CHANGE_RESUME requests
			// industry data in both chains and ends as INDUSTRY_CHANGE_RESUME_FOR_IDS.
			if ("search".equals(AppConfig.getChannelName())) {
				slidingMenu.showContent();
				// 刷新头部股票名称
				stockNameView.setText(tradeName);
				AppConfig.setChannelName("");
			} else if ("attention".equals(AppConfig.getChannelName())) {
				rightMenuView.requesAllStockData(false, false);
				AppConfig
						.setChannelName("INDUSTRY_TO_COMPANY_RESUME");
			} else if ("INDUSTRY_CHANGE_RESUME".equals(AppConfig
					.getChannelName())) {
				rightMenuView.requesIndustryData(false);
				AppConfig
						.setChannelName("INDUSTRY_CHANGE_RESUME_FOR_IDS");
			} else if ("INDUSTRY_TO_IMAIN_FLAG".equals(AppConfig
					.getChannelName())) {
				slidingMenu.showContent();
				// 刷新头部股票名称
				stockNameView.setText(tradeName);
				if (currentPage != 0) {
					viewPager.setCurrentItem(0);
				} else {
					valuationView.requestData(false, true);
				}
				AppConfig.setChannelName("");
			} else if ("IDEA_CHANGE_RESUME".equals(AppConfig
					.getChannelName())) {
				AppConfig.setChannelName("IDEA_FOR_RESUME");
				rightMenuView.formartRightNextData(HttpUtil.getActivities());
			} else if ("IDEA_FOR_RESUME".equals(AppConfig
					.getChannelName())) {
				rightMenuView.formartRightNextData(HttpUtil.getActivities());
			} else if ("IDEA_FORRESUME".equals(AppConfig
					.getChannelName())) {
				HttpUtil.getHistoryList().clear();
				rightMenuView.formartRightNextData(HttpUtil.getActivities());
				AppConfig.setChannelName("IDEA_FOR_RESUME");
			} else if ("ATTENTION_MONEY".equals(AppConfig
					.getChannelName())) {
				rightMenuView.requesMoneyData(false);
				AppConfig
						.setChannelName("ATTENTION_MONEY_FORRESUME");
			} else if ("ATTENTION_STOCKANDMONEY".equals(AppConfig
					.getChannelName())) {
				// Bookmarks are cleared before all stock data is requested again.
				HttpUtil.getBookmarks().clear();
				rightMenuView.requesAllStockData(false, false);
				AppConfig
						.setChannelName("ATTENTION_STAOCKANMDMONEY_FORRESUME");
			} else if ("ATTENTION_MONEY_FORRESUME".equals(AppConfig
					.getChannelName())) {
				// The two FORRESUME states only reformat the menu and keep their name, so every
				// later resume repeats this until another screen sets a new name.
				rightMenuView.formartRightNextDataForNotifer();
			} else if ("ATTENTION_STAOCKANMDMONEY_FORRESUME"
					.equals(AppConfig.getChannelName())) {
				rightMenuView.formartRightNextDataForNotifer();
			} else if ("INDUSTRY_IDEA_CHANGE_RESUME".equals(AppConfig
					.getChannelName())) {
				HttpUtil.getHistoryList().clear();
				rightMenuView.requesIndustryData(false);
				AppConfig
						.setChannelName("INDUSTRY_CHANGE_RESUME_FOR_IDS");
			}
		}
		// Runs after both chains on every resume: the valuation charts are shown and refreshed
		// only while page 0 is current.
		if (currentPage == 0) {
			valuationView.showPrimaryChart();
			valuationView.showSecondaryChart();
			// 刷新主图表
			valuationView.refreshPrimaryChart();
			// 刷新测图表
			valuationView.refreshSecondaryChart();
		}
	}

	/**
	 * 被新的Activity所替换，立即执行
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Both valuation chart show calls run on every pause, whatever page is current.
		valuationView.showPrimaryChart();
		valuationView.showSecondaryChart();
	}

	/**
	 * 刷新头部股票信息名称和代码
	 */
	final void refreshStockHeader() {
		// 刷新头部股票名称
		stockNameView.setText(SharedPrefsUtil.getString2(
				getApplicationContext(), "STOCK_INFO",
				"STOCK_NAME"));
		// 刷新头部股票代码
		stockCodeView.setText(SharedPrefsUtil.getString2(
				getApplicationContext(), "STOCK_INFO",
				"STOCK_CODE"));
		// The labels above are filled from STOCK_INFO rather than from the fields, so after
		// another screen saves a new stock the header follows it while stockName and stockCode
		// keep their first values. onResume calls this from its STOCK_SEARCH_FOR_TWOTRADE and
		// FINANCE_TABLE_TO_MAIN branches.
		CommonUtils.saveStockHistory(this, "1");
	}

	/**
	 * 以当前股票代码、机构id和用户id发起请求
	 */
	static void requestStockInfo(MainActivity activity) {
		// code and orgid are read from STOCK_INFO and userId from USER_INFO at call time.
		new PostImgAsyncTasker(activity, UrlConstants.stockInfoUrl,
				new MainProfessionCallback(activity))
				.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
						new String[] { "code", "orgid", "userId" },
						new String[] {
								SharedPrefsUtil.getString2(activity.getApplicationContext(),
										"STOCK_INFO", "STOCK_CODE"),
								SharedPrefsUtil.getString2(activity.getApplicationContext(),
										"STOCK_INFO", "STOCK_ORGID"),
								SharedPrefsUtil.getString2(activity.getApplicationContext(),
										"USER_INFO", "USER_ID") }) });
	}

	/**
	 * 提交下单请求,价格为空时不传价格参数
	 */
	static void submitOrder(MainActivity activity, String type, String price) {
		// As in requestStockInfo, the stock code is read from STOCK_INFO at call time, so it
		// follows stock switches saved elsewhere. The callback receives the same type.
		PostImgAsyncTaskerForHttps https = new PostImgAsyncTaskerForHttps(activity,
				UrlConstants.tradeAccountUrl, new BondStatusCallback(activity, type));
		try {
			// Names and values are parallel arrays paired by index. When price is not empty a
			// fourth pair is sent: type and price "10.5" send userId, type, code and price, while
			// an empty price sends only userId, type and code.
			if (!CommonUtils.isEmpty(price)) {
				https.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
						new String[] { "userId", "type", "code", "price" },
						new String[] {
								SharedPrefsUtil.getString2(activity.getApplicationContext(),
										"USER_INFO", "USER_ID"),
								type,
								SharedPrefsUtil.getString2(activity.getApplicationContext(),
										"STOCK_INFO", "STOCK_CODE"),
								price }) });
			} else {
				https.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
						new String[] { "userId", "type", "code" },
						new String[] {
								SharedPrefsUtil.getString2(activity.getApplicationContext(),
										"USER_INFO", "USER_ID"),
								type,
								SharedPrefsUtil.getString2(activity.getApplicationContext(),
										"STOCK_INFO", "STOCK_CODE") }) });
			}
		} catch (Exception e) {
			// Any exception thrown while building or starting the request is printed and dropped;
			// submitOrder returns normally and the caller gets no signal.
			e.printStackTrace();
		}
	}

	/**
	 * 若Activity被启动,状态为singleTask或者 singleTop模式，则会执行该方法，且不会重新创建Activity
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent is not called, so getIntent() keeps returning the launching intent and the
		// extras read in initComponets are not read again.
		super.onNewIntent(intent);
	}

	/**
	 * Activity销毁时调用
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers the valuation page being absent when the activity is destroyed,
		// and the chart show calls run only when it exists.
		if (valuationView != null) {
			valuationView.showPrimaryChart();
			valuationView.showSecondaryChart();
		}
	}

	/**
	 * 底部的点击事件
	 */
	public static class MyOnClickListener implements View.OnClickListener {

		final MainActivity activity;
		/**
		 * Page index bound at construction, matching the label's position in tabTextViews.
		 */
		private int pageIndex = 0;

		public MyOnClickListener(MainActivity activity, int i) {
			this.activity = activity;
			pageIndex = i;
		}

		@Override
		public void onClick(View v) {
			// Switches without smooth scrolling. Restyling and data loading happen in
			// onPageSelected, which the pager calls only when the page actually changes, so
			// tapping the current tab does nothing.
			activity.viewPager.setCurrentItem(pageIndex, false);// 点击切心图标跳转到指定的图标之上
		}

	}

	/**
	 * 监听图标滑动事件
	 */
	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		final MainActivity activity;

		public MyOnPageChangeListener(MainActivity activity) {
			this.activity = activity;
		}

		/**
		 * Scroll state and offsets are unused; only page selection drives the tab bar.
		 */
		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// position is the page index 0 to 4, in fragment order. Each case gives the selected tab its
			// skinned _p icon and the others their plain m_icon drawables. Any other index skips the
			// switch and then throws on the array lookups below.
			switch (position) {
			// Page 0 requests valuation data only while getLoadFlag is false, but refreshes both
			// charts on every selection.
			case 0: {
				Drawable task = activity.getResources().getDrawable(
						ChartUtils.getSkinDrawableId(activity,
								"_m_icon1_p"));
				// 这一步必须要做,否则不会显示.
				task
						.setBounds(0, 0, task.getMinimumWidth(), task
								.getMinimumHeight());
				activity.tabTextViews[0].setCompoundDrawables(null, task, null, null);
				Drawable task2 = activity.getResources().getDrawable(R.drawable.m_icon2);
				// 这一步必须要做,否则不会显示.
				task2
						.setBounds(0, 0, task2.getMinimumWidth(), task2
								.getMinimumHeight());
				activity.tabTextViews[1].setCompoundDrawables(null, task2, null, null);
				Drawable task3 = activity.getResources().getDrawable(R.drawable.m_icon3);
				// 这一步必须要做,否则不会显示.
				task3
						.setBounds(0, 0, task3.getMinimumWidth(), task3
								.getMinimumHeight());
				activity.tabTextViews[2].setCompoundDrawables(null, task3, null, null);
				Drawable task4 = activity.getResources().getDrawable(R.drawable.m_icon4);
				// 这一步必须要做,否则不会显示.
				task4.setBounds(0, 0, task4.getMinimumWidth(), task4.getMinimumHeight());
				activity.tabTextViews[3].setCompoundDrawables(null, task4, null, null);
				Drawable task5 = activity.getResources().getDrawable(R.drawable.m_icon5);
				// 这一步必须要做,否则不会显示.
				task5.setBounds(0, 0, task5.getMinimumWidth(), task5.getMinimumHeight());
				activity.tabTextViews[4].setCompoundDrawables(null, task5, null, null);
				if(activity.valuationView != null  &&  !activity.valuationView.getLoadFlag()) {
					activity.valuationView.requestData(false, true);
				}
				activity.valuationView.refreshPrimaryChart(); // 刷新主图表
				activity.valuationView.refreshSecondaryChart(); // 刷新测图表
				break;
			}
			// Pages 1 to 4 follow one pattern: swap the icons, load their own page's data the
			// first time its loaded check is false, then call the valuation page's two chart show
			// methods.
			case 1: {
				Drawable task = activity.getResources().getDrawable(R.drawable.m_icon1);
				// 这一步必须要做,否则不会显示.
				task
						.setBounds(0, 0, task.getMinimumWidth(), task
								.getMinimumHeight());
				activity.tabTextViews[0].setCompoundDrawables(null, task, null, null);
				Drawable task2 = activity.getResources().getDrawable(
						ChartUtils.getSkinDrawableId(activity,
								"_m_icon2_p"));
				// 这一步必须要做,否则不会显示.
				task2
						.setBounds(0, 0, task2.getMinimumWidth(), task2
								.getMinimumHeight());
				activity.tabTextViews[1].setCompoundDrawables(null, task2, null, null);
				Drawable task3 = activity.getResources().getDrawable(R.drawable.m_icon3);
				// 这一步必须要做,否则不会显示.
				task3
						.setBounds(0, 0, task3.getMinimumWidth(), task3
								.getMinimumHeight());
				activity.tabTextViews[2].setCompoundDrawables(null, task3, null, null);
				Drawable task4 = activity.getResources().getDrawable(R.drawable.m_icon4);
				// 这一步必须要做,否则不会显示.
				task4
						.setBounds(0, 0, task4.getMinimumWidth(), task4
								.getMinimumHeight());
				activity.tabTextViews[3].setCompoundDrawables(null, task4, null, null);
				Drawable task5 = activity.getResources().getDrawable(R.drawable.m_icon5);
				// 这一步必须要做,否则不会显示.
				task5.setBounds(0, 0, task5.getMinimumWidth(), task5.getMinimumHeight());
				activity.tabTextViews[4].setCompoundDrawables(null, task5, null, null);
				// The null check guards only the load; the valuation page is used below without a
				// check.
				if (activity.financeView != null && !activity.financeView.isLoaded()) {
					activity.financeView.loadData(false, true);
				}
				activity.valuationView.showPrimaryChart();
				activity.valuationView.showSecondaryChart();
				break;
			}
			case 2: {
				Drawable task = activity.getResources().getDrawable(R.drawable.m_icon1);
				task.setBounds(0, 0, task.getMinimumWidth(), task.getMinimumHeight());
				activity.tabTextViews[0].setCompoundDrawables(null, task, null, null);
				Drawable task2 = activity.getResources().getDrawable(R.drawable.m_icon2);
				task2.setBounds(0, 0, task2.getMinimumWidth(), task2.getMinimumHeight());
				activity.tabTextViews[1].setCompoundDrawables(null, task2, null, null);
				Drawable task3 = activity.getResources().getDrawable(
						ChartUtils.getSkinDrawableId(activity,
								"_m_icon3_p"));
				task3.setBounds(0, 0, task3.getMinimumWidth(), task3.getMinimumHeight());
				activity.tabTextViews[2].setCompoundDrawables(null, task3, null, null);
				Drawable task4 = activity.getResources().getDrawable(R.drawable.m_icon4);
				task4.setBounds(0, 0, task4.getMinimumWidth(), task4
						.getMinimumHeight());
				activity.tabTextViews[3].setCompoundDrawables(null, task4, null, null);
				Drawable task5 = activity.getResources().getDrawable(R.drawable.m_icon5);
				task5.setBounds(0, 0, task5.getMinimumWidth(), task5
						.getMinimumHeight());
				activity.tabTextViews[4].setCompoundDrawables(null, task5, null, null);
				if (activity.newsView != null && !activity.newsView.isLoaded()) {
					activity.newsView.loadData(false, true);
				}
				activity.valuationView.showPrimaryChart();
				activity.valuationView.showSecondaryChart();
				break;
			}
			case 3: {
				Drawable task = activity.getResources().getDrawable(R.drawable.m_icon1);
				task.setBounds(0, 0, task.getMinimumWidth(), task.getMinimumHeight());
				activity.tabTextViews[0].setCompoundDrawables(null, task, null, null);
				Drawable task2 = activity.getResources().getDrawable(R.drawable.m_icon2);
				task2.setBounds(0, 0, task2.getMinimumWidth(), task2.getMinimumHeight());
				activity.tabTextViews[1].setCompoundDrawables(null, task2, null, null);
				Drawable task3 = activity.getResources().getDrawable(R.drawable.m_icon3);
				task3.setBounds(0, 0, task3.getMinimumWidth(), task3.getMinimumHeight());
				activity.tabTextViews[2].setCompoundDrawables(null, task3, null, null);
				Drawable task4 = activity.getResources().getDrawable(
						ChartUtils.getSkinDrawableId(activity,
								"_m_icon4_p"));
				task4.setBounds(0, 0, task4.getMinimumWidth(), task4.getMinimumHeight());
				activity.tabTextViews[3].setCompoundDrawables(null, task4, null, null);
				Drawable task5 = activity.getResources().getDrawable(R.drawable.m_icon5);
				task5.setBounds(0, 0, task5.getMinimumWidth(), task5.getMinimumHeight());
				activity.tabTextViews[4].setCompoundDrawables(null, task5, null, null);
				if (activity.generalView != null && !activity.generalView.isLoaded()) {
					activity.generalView.loadData(false, true);
				}
				activity.valuationView.showPrimaryChart();
				activity.valuationView.showSecondaryChart();
				break;
			}
			case 4: {
				Drawable task = activity.getResources().getDrawable(R.drawable.m_icon1);
				task.setBounds(0, 0, task.getMinimumWidth(), task.getMinimumHeight());
				activity.tabTextViews[0].setCompoundDrawables(null, task, null, null);
				Drawable task2 = activity.getResources().getDrawable(R.drawable.m_icon2);
				task2.setBounds(0, 0, task2.getMinimumWidth(), task2.getMinimumHeight());
				activity.tabTextViews[1].setCompoundDrawables(null, task2, null, null);
				Drawable task3 = activity.getResources().getDrawable(R.drawable.m_icon3);
				task3.setBounds(0, 0, task3.getMinimumWidth(), task3.getMinimumHeight());
				activity.tabTextViews[2].setCompoundDrawables(null, task3, null, null);
				Drawable task4 = activity.getResources().getDrawable(R.drawable.m_icon4);
				task4.setBounds(0, 0, task4.getMinimumWidth(), task4.getMinimumHeight());
				activity.tabTextViews[3].setCompoundDrawables(null, task4, null, null);
				Drawable task5 = activity.getResources().getDrawable(
						ChartUtils.getSkinDrawableId(activity,
								"_m_icon5_p"));
				task5.setBounds(0, 0, task5.getMinimumWidth(), task5.getMinimumHeight());
				activity.tabTextViews[4].setCompoundDrawables(null, task5, null, null);
				// The study report page uses its own isDataLoaded and loadReport methods for the
				// same first-load check.
				if(activity.studyReportView != null && !activity.studyReportView.isDataLoaded()) {
					activity.studyReportView.loadReport(false, true);
				}
				activity.valuationView.showPrimaryChart();
				activity.valuationView.showSecondaryChart();
				break;
			}
			// No icons change for an index outside 0 to 4.
			default:
				break;
			}
			// 设置选中之后字体的颜色
			activity.tabTextViews[position].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			// 设置前一个字体的颜色为灰色
			activity.tabTextViews[activity.currentPage].setTextColor(activity.getResources().getColor(R.color.gray_txt_home));
			// 从选中的图标改变为初始白色的图标
			activity.tabFlagViews[activity.currentPage].setImageResource(R.drawable.white_indicator);
			// 改变底部图标选中
			activity.tabFlagViews[position].setImageResource(ChartUtils.getSkinDrawableId(activity, "_m_flagicon_p"));
			// This must be assigned last, because the lines above use currentPage as the previous tab
			// to grey its text and whiten its indicator. If position equals currentPage, that reset runs
			// after the highlight and wins.
			activity.currentPage = position;
		}

	}
}
