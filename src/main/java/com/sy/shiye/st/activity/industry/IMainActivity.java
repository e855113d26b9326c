/*
 * Shows an industry detail screen as five fragment pages in a ViewPager, with its own row of five
 * tab labels and flag icons, plus a sliding side menu built by RightMenuView. onCreate reads the
 * trade and stock identifiers from the "STOCK_INFO" shared preferences and hands them to all five
 * fragments in one Bundle. It may open on the data or finance page when the intent carries
 * "SKIP_INDEX". Every page change, from a tab tap or from setCurrentItem, goes through
 * MyOnPageChangeListener, which repaints all tabs and asks that page's fragment to load if it has
 * not already. onResume reacts to a channel name that other screens leave in AppConfig and to a
 * change of the stored skin index, and it shares currentPage with the listener.
 */
package com.sy.shiye.st.activity.industry;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyFragmentPagerAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.company.RightMenuView;
import com.sy.shiye.st.view.industry.IndustryCompanyView;
import com.sy.shiye.st.view.industry.IndustryDataView;
import com.sy.shiye.st.view.industry.IndustryFinancenView;
import com.sy.shiye.st.view.industry.IndustryMessageView;
import com.sy.shiye.st.view.industry.IndustryValuetionView;

import java.util.ArrayList;

//行业详情界面
@SuppressLint("HandlerLeak")
public class IMainActivity extends BaseActivity {
	/**
	 * Touch paging is turned off in initComponets, so pages change only through tab taps or
	 * setCurrentItem calls.
	 */
	MyViewPager2 viewPager;
	TextView titleView;
	ImageButton attentionButton;
	/**
	 * Both are read from preferences in initComponets; tradeName is the screen title, and
	 * tradeCode is sent as "logoId" by requestAddAttention.
	 */
	String tradeName, tradeCode;
	private String stockCode;
	private String stockName;
	private String orgId;
	IndustryFinancenView financeView;
	IndustryMessageView messageView;
	IndustryValuetionView valuationView;
	IndustryDataView dataView;
	IndustryCompanyView companyView;
	RightMenuView rightMenuView;
	/**
	 * Snapshot of the "SKIN_INDEX" preference taken by applySkin; onResume compares it with the
	 * current preference to detect a skin change, so it must be set before the first onResume.
	 */
	private String skinIndex;
	/**
	 * Five entries each, where index i belongs to pager page i; they are looked up by the
	 * generated ids "middle_btn0i" and "m_flag0i".
	 */
	TextView[] tabTextViews;
	ImageView[] tabFlagViews;
	SlidingMenu slidingMenu;
	/**
	 * Page order is 0 valuation, 1 message, 2 data, 3 finance, 4 company; the switch in
	 * onPageSelected and the SKIP_INDEX branches both depend on this order.
	 */
	private ArrayList fragments;
	/**
	 * Written only at the end of onPageSelected; onResume reads it to decide between switching to
	 * page 0 and reloading page 0 directly.
	 */
	int currentPage = 0;
	private ImageButton rightButton;

	private ImageButton backButton;
	private ImageButton searchButton;
	/**
	 * Passed to RightMenuView and to four of the fragments; the message fragment is created
	 * without it.
	 */
	private Handler handler = new IndustryMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.industry_main_layout);
		// initComponets must run first, because addListener uses the buttons it assigns and would
		// otherwise fail on null fields.
		initComponets();
		addListener();
	}

	@Override
	protected void initComponets() {
		backButton = ((ImageButton) findViewById(R.id.finish_btn));
		rightButton = ((ImageButton) findViewById(R.id.right_button));
		rightButton.setVisibility(View.VISIBLE);
		viewPager = ((MyViewPager2) findViewById(R.id.add_company_vpager));
		viewPager.disableTouch();
		searchButton = ((ImageButton) findViewById(R.id.search_btn));
		searchButton.setVisibility(View.VISIBLE);

		titleView = ((TextView) findViewById(R.id.title_name));
		attentionButton = ((ImageButton) findViewById(R.id.right_btn));
		// All five values come from the same "STOCK_INFO" preference file; whatever getString2
		// returns for a missing key goes into the title and the fragment arguments unchanged.
		tradeCode = SharedPrefsUtil.getString2(getApplicationContext(),
				"STOCK_INFO", "STOCK_TRADE_CODE");
		tradeName = SharedPrefsUtil.getString2(getApplicationContext(),
				"STOCK_INFO", "STOCK_TRADE");

		stockCode = SharedPrefsUtil.getString2(getApplicationContext(),
				"STOCK_INFO", "STOCK_CODE");
		stockName = SharedPrefsUtil.getString2(getApplicationContext(),
				"STOCK_INFO", "STOCK_NAME");
		orgId = SharedPrefsUtil.getString2(getApplicationContext(),
				"STOCK_INFO", "STOCK_ORGID");
		titleView.setText(tradeName);
		rightMenuView = new RightMenuView(this, handler);
		// slidingMenu is used later by onKeyDown and onResume, so it has to exist before either
		// can run.
		slidingMenu = rightMenuView.initSlidingMenu();
		tabTextViews = new TextView[5];
		tabFlagViews = new ImageView[5];

		// Builds resource names from the index, for example i = 3 gives "middle_btn03" and
		// "m_flag03"; each label's listener keeps its own index, so a tap opens the page with the
		// same number.
		for (int i = 0; i < tabTextViews.length; i++) {

			tabTextViews[i] = ((TextView) findViewById(getResources()
					.getIdentifier("middle_btn0" + i, "id", getPackageName())));
			tabFlagViews[i] = ((ImageView) findViewById(getResources()
					.getIdentifier("m_flag0" + i, "id", getPackageName())));
			tabTextViews[i].setOnClickListener(new MyOnClickListener(this, i));
		}

		// Runs after the arrays are filled because it writes tabTextViews[0] and tabFlagViews[0];
		// it also sets skinIndex, which onResume dereferences.
		applySkin();
		fragments = new ArrayList();
		String skipIndex = getIntent().getStringExtra("SKIP_INDEX");
		// One Bundle instance is set on all five fragments, so they all receive the same keys,
		// including "skipIndex".
		Bundle arguments = new Bundle();
		arguments.putString("tradeCode", tradeCode);
		arguments.putString("tradeName", tradeName);
		arguments.putString("stockCode", stockCode);
		arguments.putString("stockName", stockName);
		arguments.putString("skipIndex", skipIndex);
		arguments.putString("orgid", orgId);
		valuationView = IndustryValuetionView.newInstance(handler);
		messageView = IndustryMessageView.newInstance();
		financeView = IndustryFinancenView.newInstance(handler);
		dataView = IndustryDataView.newInstance(handler);
		companyView = IndustryCompanyView.newInstance(handler);
		valuationView.setArguments(arguments);
		messageView.setArguments(arguments);
		financeView.setArguments(arguments);
		companyView.setArguments(arguments);
		dataView.setArguments(arguments);
		fragments.add(valuationView);
		fragments.add(messageView);
		fragments.add(dataView);
		fragments.add(financeView);
		fragments.add(companyView);
		// The adapter receives the list in the order above, so list position equals page position.
		viewPager.setAdapter(new MyFragmentPagerAdapter(
				getSupportFragmentManager(), fragments));
		// The listener is attached before any setCurrentItem call below, so those jumps go through
		// the same page handling as tab taps.
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		// A limit of 5 covers the other four pages, so every fragment stays alive and their loaded
		// and refreshing flags survive page changes.
		viewPager.setOffscreenPageLimit(5);
		// An empty or missing SKIP_INDEX leaves page 0 showing with the styling from applySkin.
		// "SKIP_ID_DATA" opens page 2, and any other non-empty value opens finance page 3.
		if (!CommonUtils.isEmpty(skipIndex)) {
			if ("SKIP_ID_DATA".equals(skipIndex)) {
				// The refreshing flag is set before the jump; onPageSelected case 2 loads only
				// when getRefreshing() is false, so it does not start a second load or progress
				// dialog for this page.
				dataView.setRefreshing(true);
				this.viewPager.setCurrentItem(2);
				// Marks tab 2 as selected and returns tab 0 from the selected look that applySkin
				// gave it to the unselected icon, color and flag.
				Drawable drawable2 = getResources().getDrawable(
						ChartUtils.getSkinDrawableId(this, "_m_icon8_p"));
				drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
						drawable2.getMinimumHeight());
				tabTextViews[2]
						.setCompoundDrawables(null, drawable2, null, null);
				Drawable drawable3 = getResources().getDrawable(R.drawable.m_icon1);
				drawable3.setBounds(0, 0, drawable3.getMinimumWidth(),
						drawable3.getMinimumHeight());
				tabTextViews[0].setCompoundDrawables(null, drawable3, null, null);
				tabTextViews[2].setTextColor(ChartUtils.getSkinColorId(this,
						"_ipo_ps_toptc"));
				tabTextViews[0]
						.setTextColor(getResources().getColor(2131427733));
				tabFlagViews[0].setImageResource(2130839431);
				tabFlagViews[2].setImageResource(ChartUtils.getSkinDrawableId(
						this, "_m_flagicon_p"));
			} else {
				// Set before the jump for the same reason as the data branch, since case 3 of
				// onPageSelected also checks getRefreshing().
				financeView.setRefreshing(true);
				this.viewPager.setCurrentItem(3);
				// Marks tab 3 as selected and returns tab 0 to the unselected look, mirroring the
				// data branch.
				Drawable drawable = getResources().getDrawable(
						ChartUtils.getSkinDrawableId(this, "_m_icon2_p"));
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				tabTextViews[3].setCompoundDrawables(null, drawable, null, null);
				Drawable drawable1 = getResources().getDrawable(R.drawable.m_icon1);
				drawable1.setBounds(0, 0, drawable1.getMinimumWidth(),
						drawable1.getMinimumHeight());
				tabTextViews[0].setCompoundDrawables(null, drawable1, null,
						null);
				tabTextViews[3].setTextColor(ChartUtils.getSkinColorId(this,
						"_ipo_ps_toptc"));
				tabTextViews[0].setTextColor(getResources().getColor(
						2131427733));
				tabFlagViews[0].setImageResource(2130839431);
				tabFlagViews[3].setImageResource(ChartUtils.getSkinDrawableId(
						this, "_m_flagicon_p"));
			}
		}
		// Same history call, with the same "2" argument, that showTradeTitle makes.
		CommonUtils.saveStockHistory(this, "2");
	}

	@Override
	protected void addListener() {
		// Each listener receives the activity itself rather than a view reference.
		backButton.setOnClickListener(new FinishClickListener(this));
		rightButton.setOnClickListener(new MenuToggleListener(this));
		attentionButton.setOnClickListener(new ReloadClickListener(this));
		searchButton.setOnClickListener(new HistoryClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The channel name is a message left by other screens. "search" and
		// "INDUSTRY_TO_IMAIN_FLAG" are cleared and several values advance to a follow-up value. The
		// follow-up values are left as they are, so their branch runs again on every later resume
		// until something changes them.
		if (!CommonUtils.isEmpty(AppConfig.getChannelName())) {
			// Returns from the side menu to the content, restores the industry title and clears
			// the channel so this runs once.
			if ("search".equals(AppConfig.getChannelName())) {
				slidingMenu.showContent();
				titleView.setText(tradeName);
				AppConfig.setChannelName("");
			} else if ("attention".equals(AppConfig.getChannelName())) {
				rightMenuView.requesAllStockData(false, false);
				AppConfig.setChannelName("INDUSTRY_TO_COMPANY_RESUME");
			} else if ("INDUSTRY_CHANGE_RESUME"
					.equals(AppConfig.getChannelName())) {
				rightMenuView.requesIndustryData(false);
				AppConfig
						.setChannelName("INDUSTRY_CHANGE_RESUME_FOR_IDS");
			} else if ("INDUSTRY_TO_IMAIN_FLAG"
					.equals(AppConfig.getChannelName())) {
				// On page 0 no page change event would fire, so valuation data is reloaded
				// directly; on any other page switching to 0 lets onPageSelected load it if it is
				// not yet loaded.
				slidingMenu.showContent();
				titleView.setText(tradeName);
				if (currentPage != 0) {
					viewPager.setCurrentItem(0);
				} else {
					valuationView.loadData(false, true);
				}
				AppConfig.setChannelName("");
			} else if ("IDEA_CHANGE_RESUME"
					.equals(AppConfig.getChannelName())) {
				// The channel is advanced before formatting, so the "IDEA_FOR_RESUME" branch
				// handles every later resume.
				AppConfig.setChannelName("IDEA_FOR_RESUME");
				rightMenuView.formartRightNextData(HttpUtil.getActivities());
			} else if ("IDEA_FOR_RESUME".equals(AppConfig
					.getChannelName())) {
				rightMenuView.formartRightNextData(HttpUtil.getActivities());
			} else if ("IDEA_FORRESUME".equals(AppConfig
					.getChannelName())) {
				// The history list is emptied before the side menu data is formatted again, then
				// the channel moves to the "IDEA_FOR_RESUME" state.
				HttpUtil.getHistoryList().clear();
				rightMenuView.formartRightNextData(HttpUtil.getActivities());
				AppConfig.setChannelName("IDEA_FOR_RESUME");
			} else if ("ATTENTION_MONEY".equals(AppConfig
					.getChannelName())) {
				// Money data is requested once; the follow-up channel then only re-formats the
				// menu on later resumes.
				rightMenuView.requesMoneyData(false);
				AppConfig.setChannelName("ATTENTION_MONEY_FORRESUME");
			} else if ("ATTENTION_STOCKANDMONEY".equals(AppConfig
					.getChannelName())) {
				// Bookmarks are emptied before all stock data is requested again.
				HttpUtil.getBookmarks().clear();
				rightMenuView.requesAllStockData(false, false);
				AppConfig
						.setChannelName("ATTENTION_STAOCKANMDMONEY_FORRESUME");
			} else if ("ATTENTION_MONEY_FORRESUME".equals(AppConfig
					.getChannelName())) {
				rightMenuView.formartRightNextDataForNotifer();
			} else if ("ATTENTION_STAOCKANMDMONEY_FORRESUME"
					.equals(AppConfig.getChannelName())) {
				rightMenuView.formartRightNextDataForNotifer();
			}
		}
		// The stored skin index is compared with the one captured by the last applySkin; a
		// different value repaints the title bar and tab 0 and resets the fragments' load state.
		if (!skinIndex.equals(SharedPrefsUtil.getString2(
				getApplicationContext(), "SKIN_FILE",
				"SKIN_INDEX"))) {
			applySkin();
			// Clearing these flags makes the next onPageSelected for each page load again, because
			// cases 0 to 3 check isLoaded() or getRefreshing().
			valuationView.setLoaded(false);
			messageView.setLoaded(false);
			financeView.setRefreshing(false);
			dataView.setRefreshing(false);
			// Same pattern as the channel branch: switch to page 0 and let the listener load it,
			// or load directly when page 0 is already showing.
			if (currentPage != 0) {
				viewPager.setCurrentItem(0);
			} else if (valuationView != null) {
				valuationView.loadData(false, true);
			}
		}
	}

	/**
	 * Called after the valuation page loads; it restores the industry title and records this
	 * screen in the stock history with "2".
	 */
	static void showTradeTitle(IMainActivity activity) {
		activity.titleView.setText(activity.tradeName);
		CommonUtils.saveStockHistory(activity, "2");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// Key code 4 is KeyEvent.KEYCODE_BACK. When a side menu is open, back only closes it;
		// otherwise the activity finishes with a custom transition. Every other key returns false,
		// so default handling proceeds.
		if (4 == keyCode) {
			if ((!this.slidingMenu.isMenuShowing())
					&& (!this.slidingMenu.isSecondaryMenuShowing())) {
				finish();
				overridePendingTransition(2130968580, 2130968586);
			} else {
				this.slidingMenu.showContent();
			}
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}

	// posts the current user id together with the industry code
	static void requestAddAttention(IMainActivity activity) {
		// Sent as a single parameter list with the industry code under the key "logoId"; the reply
		// goes to AttentionResultCallback.
		new PostImgAsyncTasker(activity, UrlConstants.addMyTradeUrl,
				new AttentionResultCallback(activity))
				.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(
						new String[] { "userId", "logoId" },
						new String[] {
								SharedPrefsUtil.getString2(
										activity.getApplicationContext(),
										"USER_INFO", "USER_ID"),
								activity.tradeCode }) });
	}

	/**
	 * Stores the current skin index, then styles the title bar and tab 0 as selected using
	 * skin-specific resources; tabs 1 to 4 are left unchanged here.
	 */
	void applySkin() {
		this.skinIndex = SharedPrefsUtil.getString2(getApplicationContext(),
				"SKIN_FILE", "SKIN_INDEX");
		((RelativeLayout) findViewById(R.id.title_btn))
				.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
						"_titlebg"));
		Drawable drawable = getResources().getDrawable(
				ChartUtils.getSkinDrawableId(this, "_m_icon1_p"));
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tabTextViews[0].setCompoundDrawables(null, drawable, null, null);
		tabTextViews[0].setTextColor(ChartUtils.getSkinColorId(this,
				"_ipo_ps_toptc"));
		tabFlagViews[0].setImageResource(ChartUtils.getSkinDrawableId(this,
				"_m_flagicon_p"));
	}

	/**
	 * Each tab label holds the page index it opens.
	 */
	public static class MyOnClickListener implements View.OnClickListener {
		private int tabIndex = 0;
		final IMainActivity activity;

		public MyOnClickListener(IMainActivity activity, int tabIndex)
		{
			super();
			this.activity = activity;
			this.tabIndex = tabIndex;
		}

		@Override
		public void onClick(View view) {
			// Jumps without a scroll animation; the page listener then does the tab repaint and
			// loading.
			activity.viewPager.setCurrentItem(this.tabIndex, false);
		}
	}

	/**
	 * Holds the activity so it can reach its tab arrays, fragments and currentPage.
	 */
	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		final IMainActivity activity;

		public MyOnPageChangeListener(IMainActivity activity)
		{
			super();
			this.activity = activity;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Every case follows one pattern: the selected tab gets its skin-specific "_p" icon,
			// the "_ipo_ps_toptc" skin color and the "_m_flagicon_p" flag, while the other four
			// get fixed drawables, color id 2131427733 and flag image 2130839431. After
			// repainting, the page's fragment loads only if its own flag says it has not.
			switch (position) {
				case 0:
					Drawable drawable0 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_m_icon1_p"));
					drawable0.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0.getMinimumHeight());
					activity.tabTextViews[0].setCompoundDrawables(null, drawable0, null, null);
					Drawable drawable11 = activity.getResources().getDrawable(R.drawable.m_icon7);
					drawable11.setBounds(0, 0, drawable11.getMinimumWidth(), drawable11.getMinimumHeight());
					activity.tabTextViews[1].setCompoundDrawables(null, drawable11, null, null);
					Drawable drawable12 = activity.getResources().getDrawable(R.drawable.m_icon8);
					drawable12.setBounds(0, 0, drawable12.getMinimumWidth(), drawable12.getMinimumHeight());
					activity.tabTextViews[2].setCompoundDrawables(null, drawable12, null, null);
					Drawable drawable13 = activity.getResources().getDrawable(R.drawable.m_icon2);
					drawable13.setBounds(0, 0, drawable13.getMinimumWidth(), drawable13.getMinimumHeight());
					activity.tabTextViews[3].setCompoundDrawables(null, drawable13, null, null);
					Drawable drawable14 = activity.getResources().getDrawable(R.drawable.m_icon6);
					drawable14.setBounds(0, 0, drawable14.getMinimumWidth(), drawable14.getMinimumHeight());
					activity.tabTextViews[4].setCompoundDrawables(null, drawable14, null, null);
					activity.tabTextViews[0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
					activity.tabTextViews[1].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabTextViews[2].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabTextViews[3].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabTextViews[4].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabFlagViews[0].setImageResource(ChartUtils.getSkinDrawableId(activity, "_m_flagicon_p"));
					activity.tabFlagViews[1].setImageResource(2130839431);
					activity.tabFlagViews[2].setImageResource(2130839431);
					activity.tabFlagViews[3].setImageResource(2130839431);
					activity.tabFlagViews[4].setImageResource(2130839431);
					//第一页（估值指标）数据为空，加载数据
					if (activity.valuationView != null && !activity.valuationView.isLoaded()) {
						activity.valuationView.loadData(false, true);
						// After the valuation load starts, the title is reset to the industry name
						// and the history entry is saved again.
						IMainActivity.showTradeTitle(activity);
					}
					break;
				case 1:
					Drawable drawable1 = activity.getResources().getDrawable(R.drawable.m_icon1);
					drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
					activity.tabTextViews[0].setCompoundDrawables(null, drawable1, null, null);
					Drawable drawable2 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_m_icon7_p"));
					drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
					activity.tabTextViews[1].setCompoundDrawables(null, drawable2, null, null);
					Drawable drawable3 = activity.getResources().getDrawable(R.drawable.m_icon8);
					drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
					activity.tabTextViews[2].setCompoundDrawables(null, drawable3, null, null);
					Drawable drawable4 = activity.getResources().getDrawable(R.drawable.m_icon2);
					drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
					activity.tabTextViews[3].setCompoundDrawables(null,drawable4,null,null);
					Drawable drawable5 = activity.getResources().getDrawable(R.drawable.m_icon6);
					drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
					activity.tabTextViews[4].setCompoundDrawables(null,drawable5,null,null);
					activity.tabTextViews[1].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
					activity.tabTextViews[0].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabTextViews[2].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabTextViews[3].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabTextViews[4].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabFlagViews[1].setImageResource(ChartUtils.getSkinDrawableId(activity, "_m_flagicon_p"));
					activity.tabFlagViews[0].setImageResource(2130839431);
					activity.tabFlagViews[2].setImageResource(2130839431);
					activity.tabFlagViews[3].setImageResource(2130839431);
					activity.tabFlagViews[4].setImageResource(2130839431);
					// News are fetched once; after that isLoaded() keeps repeat visits from
					// fetching again.
					if (activity.messageView != null && !activity.messageView.isLoaded()) {
						activity.messageView.loadNews();
					}
					break;
				case 2:
					Drawable drawable6 = activity.getResources().getDrawable(R.drawable.m_icon1);
					drawable6.setBounds(0, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
					activity.tabTextViews[0].setCompoundDrawables(null,drawable6,null,null);
					Drawable drawable7 = activity.getResources().getDrawable(R.drawable.m_icon7);
					drawable7.setBounds(0, 0, drawable7.getMinimumWidth(), drawable7.getMinimumHeight());
					activity.tabTextViews[1].setCompoundDrawables(null,drawable7,null,null);
					Drawable drawable8 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_m_icon8_p"));
					drawable8.setBounds(0, 0, drawable8.getMinimumWidth(), drawable8.getMinimumHeight());
					activity.tabTextViews[2].setCompoundDrawables(null,drawable8,null,null);
					Drawable drawable9 = activity.getResources().getDrawable(R.drawable.m_icon2);
					drawable9.setBounds(0, 0, drawable9.getMinimumWidth(), drawable9.getMinimumHeight());
					activity.tabTextViews[3].setCompoundDrawables(null,drawable9,null,null);
					Drawable drawable10 = activity.getResources().getDrawable(R.drawable.m_icon6);
					drawable10.setBounds(0, 0, drawable10.getMinimumWidth(), drawable10.getMinimumHeight());
					activity.tabTextViews[4].setCompoundDrawables(null,drawable10,null,null);
					activity.tabTextViews[2].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
					activity.tabTextViews[1].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabTextViews[0].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabTextViews[3].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabTextViews[4].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabFlagViews[0].setImageResource(2130839431);
					activity.tabFlagViews[1].setImageResource(2130839431);
					activity.tabFlagViews[3].setImageResource(2130839431);
					activity.tabFlagViews[4].setImageResource(2130839431);
					activity.tabFlagViews[2].setImageResource(ChartUtils.getSkinDrawableId(activity, "_m_flagicon_p"));
					// A progress dialog is shown and data loaded only when the fragment is not
					// already refreshing; for example, opening with SKIP_ID_DATA sets refreshing
					// first, so no second dialog or load starts.
					if (activity.dataView != null && !activity.dataView.getRefreshing()) {
						activity.showProgressDialog("", "加载中", true, true);
						activity.dataView.loadData(false,false);
					}
					break;
				case 3:
					Drawable drawable15 = activity.getResources().getDrawable(R.drawable.m_icon1);
					drawable15.setBounds(0, 0, drawable15.getMinimumWidth(), drawable15.getMinimumHeight());
					activity.tabTextViews[0].setCompoundDrawables(null, drawable15,null,null);
					Drawable drawable16 = activity.getResources().getDrawable(R.drawable.m_icon7);
					drawable16.setBounds(0, 0, drawable16.getMinimumWidth(), drawable16.getMinimumHeight());
					activity.tabTextViews[1].setCompoundDrawables(null, drawable16, null, null);
					Drawable drawable17 = activity.getResources().getDrawable(R.drawable.m_icon8);
					drawable17.setBounds(0,0,drawable17.getMinimumWidth(),drawable17.getMinimumHeight());
					activity.tabTextViews[2].setCompoundDrawables(null,drawable17,null,null);
					Drawable drawable18 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_m_icon2_p"));
					drawable18.setBounds(0,0,drawable18.getMinimumWidth(),drawable18.getMinimumHeight());
					activity.tabTextViews[3].setCompoundDrawables(null,drawable18,null,null);
					Drawable drawable19 = activity.getResources().getDrawable(R.drawable.m_icon6);
					drawable19.setBounds(0,0,drawable19.getMinimumWidth(),drawable19.getMinimumHeight());
					activity.tabTextViews[4].setCompoundDrawables(null,drawable19,null,null);
					activity.tabTextViews[3].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
					activity.tabTextViews[1].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabTextViews[0].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabTextViews[2].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabTextViews[4].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabFlagViews[0].setImageResource(2130839431);
					activity.tabFlagViews[1].setImageResource(2130839431);
					activity.tabFlagViews[3].setImageResource(ChartUtils.getSkinDrawableId(activity, "_m_flagicon_p"));
					activity.tabFlagViews[2].setImageResource(2130839431);
					activity.tabFlagViews[4].setImageResource(2130839431);
					// Loads finance data only while its refreshing flag is false, the flag that
					// onCreate and the skin reset in onResume set.
					if (activity.financeView != null && !activity.financeView.getRefreshing()) {
						activity.financeView.loadData(false,true);
					}
					break;
				case 4:
					Drawable drawable20 = activity.getResources().getDrawable(R.drawable.m_icon1);
					drawable20.setBounds(0, 0, drawable20.getMinimumWidth(), drawable20.getMinimumHeight());
					activity.tabTextViews[0].setCompoundDrawables(null,drawable20,null,null);
					Drawable drawable21 = activity.getResources().getDrawable(R.drawable.m_icon7);
					drawable21.setBounds(0, 0, drawable21.getMinimumWidth(), drawable21.getMinimumHeight());
					activity.tabTextViews[1].setCompoundDrawables(null,drawable21,null,null);
					Drawable drawable22 = activity.getResources().getDrawable(R.drawable.m_icon8);
					drawable22.setBounds(0, 0, drawable22.getMinimumWidth(), drawable22.getMinimumHeight());
					activity.tabTextViews[2].setCompoundDrawables(null,drawable22,null,null);
					Drawable drawable23 = activity.getResources().getDrawable(R.drawable.m_icon2);
					drawable23.setBounds(0, 0, drawable23.getMinimumWidth(), drawable23.getMinimumHeight());
					activity.tabTextViews[3].setCompoundDrawables(null,drawable23,null,null);
					Drawable drawable24 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_m_icon6_p"));
					drawable24.setBounds(0, 0, drawable24.getMinimumWidth(), drawable24.getMinimumHeight());
					activity.tabTextViews[4].setCompoundDrawables(null,drawable24,null,null);
					activity.tabTextViews[4].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
					activity.tabTextViews[1].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabTextViews[0].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabTextViews[2].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabTextViews[3].setTextColor(activity.getResources().getColor(2131427733));
					activity.tabFlagViews[0].setImageResource(2130839431);
					activity.tabFlagViews[1].setImageResource(2130839431);
					activity.tabFlagViews[2].setImageResource(2130839431);
					activity.tabFlagViews[4].setImageResource(ChartUtils.getSkinDrawableId(activity, "_m_flagicon_p"));
					activity.tabFlagViews[3].setImageResource(2130839431);
					// The company data request runs only when isHasNull() returns false.
					if (activity.companyView != null && !activity.companyView.isHasNull()) {
						activity.companyView.getIndustryCpData(false,true);
					}
					break;
			}
			// Recorded after the switch, so any position outside 0 to 4 is still stored even
			// though no tab is repainted for it.
			activity.currentPage = position;
		}
	}
}
