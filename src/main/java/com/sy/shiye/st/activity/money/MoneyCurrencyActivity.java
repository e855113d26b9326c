/*
 * Hosts a fund's detail screen: a header with name and code, four swipeable pages (income,
 * positions, general, manager) chosen by tab buttons, and a right-hand sliding menu. initComponets
 * reads the fund name, code and org id from the "STOCK_INFO" preferences, gives them to every page
 * as arguments and highlights tab 0; addListener then wires the header controls. Tab clicks move
 * the pager, and MyOnPageChangeListener swaps tab icons and colours, records currentPage and loads
 * a page's data the first time it is shown. The handler given to the income page and the side menu
 * updates the header through CurrencyHandler, and onResume reacts to a flag that other screens
 * leave in AppConfig.
 */
package com.sy.shiye.st.activity.money;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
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
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.view.company.RightMenuView;
import com.sy.shiye.st.view.money.MoneyGeneralView;
import com.sy.shiye.st.view.money.MoneyIncomeView;
import com.sy.shiye.st.view.money.MoneyManagerView;
import com.sy.shiye.st.view.money.MoneyPositionsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金界面
 */
public class MoneyCurrencyActivity extends BaseActivity{
	
	
	private ImageView backButton, menuButton;
	
	MyViewPager2 viewPager;
	
	private ArrayList fragments;
	
	TextView[] tabButtons;
	
	MoneyIncomeView incomeView;
	MoneyPositionsView positionsView;
	MoneyGeneralView generalView;
	MoneyManagerView managerView;
	
	SlidingMenu slidingMenu;
	
	RightMenuView rightMenuView;
	
	private TextView nameText;
	
	TextView codeText;
	
	ImageButton noticeButton;
	
	private TextView infoText;
	
	/**
	 * Fund identity read from preferences; riskLevel stays unset until CurrencyHandler receives
	 * it.
	 */
	String stockName, stockCode, stockOrgId, riskLevel;
	
	/**
	 * Index of the tab currently drawn as selected; it starts at 0 to match the highlight applied
	 * at the end of initComponets, and onPageSelected uses it to un-highlight the old tab.
	 */
	int currentPage = 0;
	
	/**
     * 处理消息
     */
    private Handler handler = new CurrencyHandler(this);
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.money_main_layout);
		
		// initComponets must run before addListener, because the listeners attach to views it
		// looks up.
		this.initComponets();
		
		this.addListener();
	}
	
	/**
	 * 初始化控件
	 */
	@Override
	protected void initComponets(){
		
		backButton = (ImageView) findViewById(R.id.back);
		menuButton = (ImageView) findViewById(R.id.menu_btn);
		viewPager = (MyViewPager2) findViewById(R.id.viewpager);
		nameText = (TextView) findViewById(R.id.name);
		codeText = (TextView) findViewById(R.id.info);
		noticeButton = (ImageButton) findViewById(R.id.notice);
		infoText = (TextView) findViewById(R.id.invest_info);
		
		//初始化侧边栏
		rightMenuView = new RightMenuView(this, handler);
		// slidingMenu is needed later by the back key, the menu button and onResume.
		slidingMenu = rightMenuView.initSlidingMenu();
		
		
		// The fund shown is whatever was last stored under "STOCK_INFO"; the same three values go
		// into the shared args bundle below.
		stockName = SharedPrefsUtil.getString2(
		getApplicationContext(), "STOCK_INFO", "STOCK_NAME");//搜索到的股票名字
		stockCode = SharedPrefsUtil.getString2(
		getApplicationContext(), "STOCK_INFO", "STOCK_CODE");// 搜索到的股票代码
		stockOrgId = SharedPrefsUtil.getString2(
		getApplicationContext(), "STOCK_INFO", "STOCK_ORGID");// 搜索到的股票orgId
		
		nameText.setText(stockName);
		codeText.setText(stockCode);
		fragments=new ArrayList();
		
		// One Bundle is handed to all four pages, so each receives the same code, orgid and name.
		Bundle args = new Bundle();
		args.putString("code", stockCode);
		args.putString("orgid", stockOrgId);
		args.putString("name", stockName);
		
		// Only the income page gets the handler, which lets it send messages to CurrencyHandler.
		incomeView = MoneyIncomeView.newInstance(this.handler);
		positionsView = MoneyPositionsView.newInstance();
		generalView = MoneyGeneralView.newInstance();
		managerView = MoneyManagerView.newInstance();
		incomeView.setArguments(args);
		positionsView.setArguments(args);
		generalView.setArguments(args);
		managerView.setArguments(args);
		
		// List order fixes page indices (0 income, 1 positions, 2 general, 3 manager), which must
		// match the tab indices and the onPageSelected cases.
		fragments.add(incomeView);
		fragments.add(positionsView);
		fragments.add(generalView);
		fragments.add(managerView);
		
		// Tabs are found by resource name, so ids middle_btn00 to middle_btn03 must exist in the
		// layout; each click listener keeps its own index i.
		tabButtons = new TextView[4];
		for (int i = 0; i < tabButtons.length; i++) {
			tabButtons[i] = (TextView) this.findViewById(this.getResources()
					.getIdentifier("middle_btn0" + i, "id", this.getPackageName()));
			tabButtons[i].setOnClickListener(new MyOnClickListener(this, i));
		}
		 // 配置适配器
		viewPager.setAdapter(new MyFragmentPagerAdapter(this.getSupportFragmentManager(), fragments));
		// 配置监听器
	    viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
	    // With four pages, a limit of 4 keeps every created page attached instead of dropping
	    // those far from the current one.
	    viewPager.setOffscreenPageLimit(4);
	    
	    ((RelativeLayout) findViewById(R.id.top_title))
		.setBackgroundResource(ChartUtils
				.getSkinDrawableId(this, "_titlebg"));
	    
	    // Initial highlight for tab 0: the skin icon and the skin text colour, the same styling
	    // onPageSelected applies for page 0.
	    Drawable startDrawable = this.getResources().getDrawable(
		ChartUtils.getSkinDrawableId(this, "_money_micon1"));
		// setCompoundDrawables draws using the drawable's own bounds, so they are set to its
		// minimum size first; without this the icon has empty bounds and does not show.
		startDrawable.setBounds(0, 0, startDrawable.getMinimumWidth(),
				startDrawable.getMinimumHeight());
		tabButtons[0].setCompoundDrawables(null, startDrawable, null, null);
		tabButtons[0].setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
	}
	
	/**
	 * 为控件添加事件监听
	 */
	@Override
	protected void addListener() {
		
		// Each listener keeps a reference to this activity and reads its fields at click time.
		backButton.setOnClickListener(new BackClickListener(this));
		menuButton.setOnClickListener(new MenuClickListener(this));
		noticeButton.setOnClickListener(new SubmitClickListener(this));
		infoText.setOnClickListener(new FundWebClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back first closes an open menu on either side; only with the content showing does it
		// finish the screen, using the same two transition ids as BackClickListener.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (slidingMenu.isMenuShowing() || slidingMenu.isSecondaryMenuShowing()) {
				slidingMenu.showContent();
			}else{
				this.finish();
				this.overridePendingTransition(2130968580, 2130968586);
			}
			// Back is always consumed; any other key returns false without calling super.
			result = true;
		} 
		return result;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The channel name is a flag shared through AppConfig by other screens; an empty value
		// means there is nothing to react to.
		if (CommonUtils.isEmpty(AppConfig.getChannelName())) {
			return;
		}
		// Search result: close the menu, show the newly stored name and code, and clear the flag
		// so this runs only once.
		if ("search".equals(AppConfig.getChannelName())) {
			System.out.println("STOCK_SEARCH");
			slidingMenu.showContent();
			nameText.setText(SharedPrefsUtil.getString2(
					getApplicationContext(), "STOCK_INFO", "STOCK_NAME"));//搜索到的股票名字
			codeText.setText(SharedPrefsUtil.getString2(
					getApplicationContext(), "STOCK_INFO", "STOCK_CODE"));
			AppConfig.setChannelName("");
		} else if ("attention".equals(AppConfig.getChannelName())) {
			rightMenuView.requesAllStockData(false, false);
			// Rewriting the flag to a value that none of these branches match makes the reload run
			// only once.
			AppConfig.setChannelName("MYVIEW_MAIN_FOR_RESUME");
		} else if ("INDUSTRY_TO_COMPANY_RESUME".equals(AppConfig.getChannelName())) {
			// This branch, like the other INDUSTRY, STOCK_ATTENTION_TO_TRADE and _FORRESUME
			// branches, leaves the flag unchanged, so it repeats on every resume until another
			// screen changes it.
			rightMenuView.initAdapterDataForResume();
		}else if ("STOCK_ATTENTION_TO_TRADE".equals(AppConfig.getChannelName())) {
			rightMenuView.requesIndustryData(false);
		} else if ("INDUSTRY_CHANGE_RESUME_FOR_IDS".equals(AppConfig.getChannelName())) {
			rightMenuView.initAdapterDataForResume();
			
		} else if ("INDUSTRY_CHANGE_RESUME".equals(AppConfig.getChannelName())) {
			rightMenuView.requesIndustryData(false);
		} else if ("INDUSTRY_TO_MAIN_START".equals(AppConfig.getChannelName())) {
			rightMenuView.initAdapterDataForResume();
		} else if ("IDS_S_S".equals(AppConfig.getChannelName())) {
			rightMenuView.requesAllStockData(false,false);
			AppConfig.setChannelName("MYVIEW_MAIN_FOR_RESUME");
		} else if ("IDEA_CHANGE_RESUME".equals(AppConfig.getChannelName())) {
			// The IDEA flags form a chain: IDEA_CHANGE_RESUME and IDEA_FORRESUME become
			// IDEA_FOR_RESUME, which on the next resume formats again and becomes
			// IDEA_FOR_RESUME_HAS, a value that no branch handles.
			AppConfig.setChannelName("IDEA_FOR_RESUME");
			rightMenuView.formartRightNextData(HttpUtil.getActivities());
		} else if ("IDEA_FOR_RESUME".equals(AppConfig.getChannelName())) {
			rightMenuView.formartRightNextData(HttpUtil.getActivities());
			AppConfig.setChannelName("IDEA_FOR_RESUME_HAS");
		} else if ("IDEA_FORRESUME".equals(AppConfig.getChannelName())) {
			HttpUtil.getHistoryList().clear();
			rightMenuView.formartRightNextData(HttpUtil.getActivities());
			AppConfig.setChannelName("IDEA_FOR_RESUME");
		} else if ("ATTENTION_MONEY".equals(AppConfig.getChannelName())) {
			rightMenuView.requesMoneyData(false);
			// ATTENTION_MONEY and ATTENTION_STOCKANDMONEY hand off to their _FORRESUME values,
			// whose branches below refresh the menu's notifier data on each later resume.
			AppConfig.setChannelName("ATTENTION_MONEY_FORRESUME");
		} else if ("ATTENTION_STOCKANDMONEY".equals(AppConfig.getChannelName())) {
			HttpUtil.getBookmarks().clear();
			rightMenuView.requesAllStockData(false,false);
			AppConfig.setChannelName("ATTENTION_STAOCKANMDMONEY_FORRESUME");
		} else if ("ATTENTION_MONEY_FORRESUME".equals(AppConfig.getChannelName())) {
			rightMenuView.formartRightNextDataForNotifer();
		} else if ("ATTENTION_STAOCKANMDMONEY_FORRESUME".equals(AppConfig
				.getChannelName())) {
			rightMenuView.formartRightNextDataForNotifer();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Moves the pager to the tab's page without smooth scrolling; when the page changes, the
	 * page-change listener updates the tab styling.
	 */
	public static class MyOnClickListener implements View.OnClickListener {

		public MyOnClickListener(MoneyCurrencyActivity activity, int index) {
			this.activity = activity;
			position = 0;
			position = index;
		}

		@Override
		public void onClick(View view) {
			activity.viewPager.setCurrentItem(position, false);
		}

		final MoneyCurrencyActivity activity;
		private int position;
	}

	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		public MyOnPageChangeListener(MoneyCurrencyActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageScrollStateChanged(int i) {
		}

		@Override
		public void onPageScrolled(int i, float f, int j) {
		}

		/**
		 * Each case gives the selected tab its skin icon (looked up through ChartUtils with
		 * "_money_miconN") and the other three tabs their fixed money_miconN drawables. It then
		 * loads that page's data only if it has not loaded yet, so returning to a tab does not
		 * fetch it again.
		 */
		@Override
		public void onPageSelected(int i) {
			switch (i) {
			default:
				break;

			case 0:
				Drawable drawable = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_money_micon1"));
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				activity.tabButtons[0].setCompoundDrawables(null, drawable, null, null);
				drawable = activity.getResources().getDrawable(R.drawable.money_micon2);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				activity.tabButtons[1].setCompoundDrawables(null, drawable, null, null);
				drawable = activity.getResources().getDrawable(R.drawable.money_micon3);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				activity.tabButtons[2].setCompoundDrawables(null, drawable, null, null);
				drawable = activity.getResources().getDrawable(R.drawable.money_micon4);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				activity.tabButtons[3].setCompoundDrawables(null, drawable, null, null);
				if (!activity.incomeView.isLoaded())
					activity.incomeView.loadData(false, true);
				break;

			case 1:
				Drawable drawable1 = activity.getResources().getDrawable(R.drawable.money_micon1);
				drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
				activity.tabButtons[0].setCompoundDrawables(null, drawable1, null, null);
				drawable1 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_money_micon2"));
				drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
				activity.tabButtons[1].setCompoundDrawables(null, drawable1, null, null);
				drawable1 = activity.getResources().getDrawable(R.drawable.money_micon3);
				drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
				activity.tabButtons[2].setCompoundDrawables(null, drawable1, null, null);
				drawable1 = activity.getResources().getDrawable(R.drawable.money_micon4);
				drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
				activity.tabButtons[3].setCompoundDrawables(null, drawable1, null, null);
				if (!activity.positionsView.isLoaded())
					activity.positionsView.loadData(false, true);
				break;

			case 2:
				Drawable drawable2 = activity.getResources().getDrawable(R.drawable.money_micon1);
				drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
				activity.tabButtons[0].setCompoundDrawables(null, drawable2, null, null);
				drawable2 = activity.getResources().getDrawable(R.drawable.money_micon2);
				drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
				activity.tabButtons[1].setCompoundDrawables(null, drawable2, null, null);
				drawable2 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_money_micon3"));
				drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
				activity.tabButtons[2].setCompoundDrawables(null, drawable2, null, null);
				drawable2 = activity.getResources().getDrawable(R.drawable.money_micon4);
				drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
				activity.tabButtons[3].setCompoundDrawables(null, drawable2, null, null);
				if (!activity.generalView.isLoaded())
					activity.generalView.loadData(false, true);
				break;

			case 3:
				Drawable drawable3 = activity.getResources().getDrawable(R.drawable.money_micon1);
				drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
				activity.tabButtons[0].setCompoundDrawables(null, drawable3, null, null);
				drawable3 = activity.getResources().getDrawable(R.drawable.money_micon2);
				drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
				activity.tabButtons[1].setCompoundDrawables(null, drawable3, null, null);
				drawable3 = activity.getResources().getDrawable(R.drawable.money_micon3);
				drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
				activity.tabButtons[2].setCompoundDrawables(null, drawable3, null, null);
				drawable3 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_money_micon4"));
				drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
				activity.tabButtons[3].setCompoundDrawables(null, drawable3, null, null);
				if (!activity.managerView.isLoaded())
					activity.managerView.loadData(false, true);
				break;
			}
			// The new tab gets the skin colour, and the previous tab (currentPage) gets the fixed
			// colour before currentPage is updated. Example: moving from page 0 to page 2 colours
			// tab 2, resets tab 0 and leaves currentPage at 2.
			activity.tabButtons[i].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			activity.tabButtons[activity.currentPage].setTextColor(activity.getResources().getColor(0x7f0b0195));
			activity.currentPage = i;
		}

		final MoneyCurrencyActivity activity;
	}

	/**
	 * Pages here are plain views, not fragments: each position's view is added to the pager and
	 * returned as its own key, and isViewFromObject checks that key by identity. The fragments
	 * list must be set before the pager calls getCount.
	 */
	public static class MyPagerAdapter extends PagerAdapter {

		@Override
		public void destroyItem(View view, int i, Object object) {
			((ViewPager)view).removeView((View)fragments.get(i));
		}

		@Override
		public void finishUpdate(View view) {
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Object instantiateItem(View view, int i) {
			((ViewPager)view).addView((View)fragments.get(i), 0);
			return fragments.get(i);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable parcelable, ClassLoader classloader) {
		}

		@Override
		public Parcelable saveState() {
			// No state is saved, and restoreState has nothing to read.
			return null;
		}

		@Override
		public void startUpdate(View view) {
		}

		public List fragments;
	}
}
