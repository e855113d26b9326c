/*
 * Hosts a three-page economy screen: a view pager of three prebuilt page views, a row of three tab
 * buttons that drive it, and a right sliding menu. initComponets builds the pages and tabs,
 * applies the current skin, wires the adapter and page-change listener, then picks the starting
 * page from the SKIP_INDEX extra. onResume refreshes the right menu according to a channel name
 * kept in AppConfig and, if the stored skin changed since the last applySkin, restyles and returns
 * to the first page. The tab arrays, pager and page views are package-private so the listener
 * classes can update them.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ipo.IPORightMenuView;
import com.sy.shiye.st.view.leftactionview.IPOLeftView;
import com.sy.shiye.st.view.leftactionview.SecondLeftView;
import com.sy.shiye.st.view.leftactionview.ThirdLeftView;

import java.util.ArrayList;
import java.util.List;

public class ChianEconomyMainActivity extends BaseActivity {
	SlidingMenu slidingMenu;

	IPORightMenuView rightMenuView;// 右菜单
	// 切换页签
	RelativeLayout[] tabLayouts;
	ImageView[] tabIcons;
	TextView[] tabTexts;
	// ViewPager内容
	private List pageViews;
	MyViewPager2 viewPager;
	IPOLeftView firstPageView;
	SecondLeftView secondPageView;
	ThirdLeftView thirdPageView;
	/**
	 * Skin index recorded by the last applySkin and compared in onResume to detect a change.
	 */
	private String currentSkin;

	/**
	 * Passed to both the right menu view and the first page view.
	 */
	private Handler handler = new MainActivityHandler(this);
	private ImageView backButton;
	private ImageView rightButton;
	private ImageButton searchButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bigdata_typedetail_history_itemtoplayout2);
		// Components must exist before addListener runs, since it sets listeners on the buttons
		// found here.
		initComponets();
		addListener();

	}

	// 应用皮肤
	private void applySkin() {
		currentSkin = SharedPrefsUtil.getString2(getApplicationContext(),
				"SKIN_FILE", "SKIN_INDEX");
		((RelativeLayout) findViewById(R.id.ipo_main_title)).setBackgroundResource(
				ChartUtils.getSkinDrawableId(this, "_titlebg"));
		// Always highlights tab 0 whatever page is showing, matching the state the page-change
		// listener sets for page 0.
		tabLayouts[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this,
				"_chinaeconomy_btbg_p"));
		tabLayouts[1].setBackgroundResource(R.drawable.cloud_red);
		tabLayouts[2].setBackgroundResource(R.drawable.cloud_red);
		tabIcons[0].setImageResource(ChartUtils.getSkinDrawableId(this,
				"_chinaeconomy_bticon01_p"));
		tabIcons[1].setImageResource(R.drawable.com_sina_weibo_sdk_button_blue);
		tabIcons[2].setImageResource(R.drawable.com_sina_weibo_sdk_button_grey);
		tabTexts[0].setTextColor(ChartUtils.getSkinColorId(this,
				"_ipo_ps_toptc"));
		tabTexts[1]
				.setTextColor(getResources().getColor(R.color.tab_textcolor));
		tabTexts[2]
				.setTextColor(getResources().getColor(R.color.tab_textcolor));
		rightMenuView.setMenuSkin();
	}

	// 添加监听器
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new BackButtonClickListener(
				ChianEconomyMainActivity.this));
		rightButton.setOnClickListener(new RightButtonClickListener(
				ChianEconomyMainActivity.this));
		searchButton.setOnClickListener(new SearchButtonClickListener(
				ChianEconomyMainActivity.this));

	}

	// 初始化控件
	@Override
	protected void initComponets() {
		// 左拉按钮
		backButton = ((ImageView) findViewById(R.id.ipo_main_title_left_butn));
		// 右菜单按钮
		rightButton = ((ImageView) findViewById(R.id.right_menu));
		viewPager = (MyViewPager2) findViewById(R.id.china_economy_main_viewpager);
		searchButton = (ImageButton) findViewById(R.id.ipo_main_title_right_butn);
		// 右菜单
		rightMenuView = new IPORightMenuView(this, handler);
		slidingMenu = rightMenuView.initSlidingMenu();
		// viewPager pageViews
		pageViews = new ArrayList();
		firstPageView = new IPOLeftView(this, this.handler);
		secondPageView = new SecondLeftView(this);
		thirdPageView = new ThirdLeftView(this);
		pageViews.add(firstPageView.getView());
		pageViews.add(secondPageView.getView());
		pageViews.add(thirdPageView.getView());
		// 左切换button
		tabLayouts = new RelativeLayout[3];
		// All three arrays are sized to the three pages; the listener indexes them 0 to 2.
		tabTexts = new TextView[3];
		tabIcons = new ImageView[3];

		for (int i = 0; i < tabLayouts.length; i++) {
			// View IDs are looked up by name, e.g. i = 2 gives china_economy_btlayout02,
			// china_economy_btbtn02 and china_economy_bttv02; a name with no resource makes
			// getIdentifier return 0 and findViewById return null.
			tabLayouts[i] = ((RelativeLayout) findViewById(getResources()
					.getIdentifier("china_economy_btlayout0" + i, "id",
							getPackageName())));
			tabIcons[i] = ((ImageView) findViewById(getResources()
					.getIdentifier("china_economy_btbtn0" + i, "id",
							getPackageName())));
			tabTexts[i] = ((TextView) findViewById(getResources().getIdentifier(
					"china_economy_bttv0" + i, "id", getPackageName())));
			tabLayouts[i]
					.setOnClickListener(new ChianEconomyMainActivity$MyOnClickListener(this, i));
		}

		// Needs the tab arrays and rightMenuView already set, so it must stay after the loop and
		// the menu setup.
		applySkin();

		viewPager.setAdapter(new ChianEconomyMainActivity$MyPagerAdapter(this, this.pageViews));// 设置适配器
		viewPager
				.setOnPageChangeListener(new ChianEconomyMainActivity$MyOnPageChangeListener(this));// 页卡改变监听器
		String skipIndex = getIntent().getStringExtra("SKIP_INDEX");
		if (!CommonUtils.isEmpty(skipIndex)) {
			// Only this value opens on page 1; tabs 0 and 1 are restyled here and tab 2 keeps what
			// applySkin gave it. Any other non-empty value leaves the pager where it is and loads
			// nothing here.
			if ("SKIP_NEWS_CHINAECONOMY".equals(skipIndex)) {
				viewPager.setCurrentItem(1);
				tabLayouts[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_chinaeconomy_btbg_p"));
				tabLayouts[0].setBackgroundResource(R.drawable.cloud_red);

				tabIcons[1].setImageResource(ChartUtils.getSkinDrawableId(this,
						"_chinaeconomy_bticon02_p"));
				tabIcons[0].setImageResource(R.drawable.code_btn_null);
				tabTexts[1].setTextColor(ChartUtils.getSkinColorId(this,
						"_ipo_ps_toptc"));
				tabTexts[0].setTextColor(getResources().getColor(
						R.color.tab_textcolor));

			}
		} else {
			// Without an extra, the first page is loaded directly instead of waiting on the
			// page-change listener.
			viewPager.setCurrentItem(0);
			firstPageView.loadData(false, true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The channel name works as a resume flag: some branches rewrite it to a follow-up value,
		// e.g. IDEA_CHANGE_RESUME becomes IDEA_FOR_RESUME, so later resumes take the second branch
		// and reload the menu data each time.
		if ("IDEA_CHANGE_RESUME".equals(AppConfig.getChannelName())) {
			AppConfig.setChannelName("IDEA_FOR_RESUME");
			rightMenuView.formartRightNextData(HttpUtil.getActivities());
		} else if ("IDEA_FOR_RESUME".equals(AppConfig.getChannelName())) {
			rightMenuView.formartRightNextData(HttpUtil.getActivities());
		} else if ("INDUSTRY_CHANGE_RESUME".equals(AppConfig.getChannelName())) {
			rightMenuView.requesIndustryData(false, null);
			AppConfig.setChannelName("INDUSTRY_CHANGE_RESUME_FOR_IDS");

		} else if ("attention".equals(AppConfig.getChannelName())) {
			System.out.println("requesAllStockData");
			rightMenuView.requesAllStockData(false, false);
			AppConfig.setChannelName("MYVIEW_MAIN_FOR_RESUME");
		} else if ("IDEA_FORRESUME".equals(AppConfig.getChannelName())) {
			HttpUtil.getHistoryList().clear();
			rightMenuView.formartRightNextData(HttpUtil.getActivities());
			AppConfig.setChannelName("IDEA_FOR_RESUME");
		}
		String currentSkinFromCache = SharedPrefsUtil.getString2(
				getApplicationContext(), "SKIN_FILE",
				"SKIN_INDEX");
		// A skin change restyles the tabs to the page-0 highlight, so the pager is sent back to
		// page 0 and its data reloaded to match.
		if (!currentSkin.equals(currentSkinFromCache)) {
			applySkin();
			viewPager.setCurrentItem(0);
			firstPageView.loadData(false, true);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes an open sliding menu first and finishes the activity only when none is
		// showing, and is always consumed; other keys return false without reaching the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (slidingMenu.isMenuShowing() || slidingMenu.isSecondaryMenuShowing())
				slidingMenu.showContent();
			else {
				finish();
				overridePendingTransition(2130968580, 2130968586);
			}
			return true;
		}
		return false;
	}

}
