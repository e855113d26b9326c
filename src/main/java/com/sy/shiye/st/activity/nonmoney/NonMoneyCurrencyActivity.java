/*
 * Shows four ViewPager pages of fragments (income, positions, general, manager) for the stock held
 * under STOCK_INFO in shared preferences, with a sliding side menu built by RightMenuView.
 * onCreate inflates the layout, then initComponets creates views, fragments and tabs before
 * addListener wires the title buttons, so that order must hold. Tab clicks and swipes both end in
 * MyOnPageChangeListener, which restyles tab icons and colors, loads the selected fragment's data
 * on first visit and tracks currentTab. onResume reads AppConfig's channel name to choose how to
 * refresh after returning from other screens. NonMoneyCurrencyHandler writes risk-level results
 * into the title.
 */
package com.sy.shiye.st.activity.nonmoney;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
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
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.company.RightMenuView;
import com.sy.shiye.st.view.nonmoney.NonMoneyGeneralView;
import com.sy.shiye.st.view.nonmoney.NonMoneyIncomeView;
import com.sy.shiye.st.view.nonmoney.NonMoneyManagerView;
import com.sy.shiye.st.view.nonmoney.NonMoneyPositionsView;

import java.util.ArrayList;
import java.util.List;

public class NonMoneyCurrencyActivity extends BaseActivity {
	
	private ImageView backButton,rightButton;
	/**
	 * Holds the four fragments in tab order; MyFragmentPagerAdapter pages through it, so list
	 * index, page position and tabButtons index all match.
	 */
	private ArrayList fragmentList;

	/**
	 * Package-visible so the static tab and page listeners can switch pages and read state through
	 * the activity reference.
	 */
	MyViewPager2 viewPager;
	/**
	 * Filled from ids named middle_btn00 to middle_btn03; index i is the tab for page i, and
	 * onPageSelected indexes it by position and by currentTab.
	 */
	TextView[] tabButtons;
	/** 收益 */
	NonMoneyIncomeView incomeView;
	/** 头寸 */
	NonMoneyPositionsView positionsView;
	/** 概况 */
	NonMoneyGeneralView generalView;
	/** 经理人 */
	NonMoneyManagerView managerView;
	
	/**
	 * Built by rightMenuView.initSlidingMenu; onKeyDown and the search branch of onResume close it
	 * with showContent.
	 */
	SlidingMenu 			slidingMenu;
	RightMenuView 			rightMenuView;
	private TextView		stockNameText;	
	/**
	 * Shows the stock code, prefixed by riskLevel once the handler receives message 10; a search
	 * return resets it to the bare code.
	 */
	TextView	titleText;
	private TextView helpText;
	
	/**
	 * Made visible only by the handler when valid is "0"; clicks go to RefreshClickListener.
	 */
	ImageButton				warningButton;
	
	/**
	 * Code, orgid and name are read from STOCK_INFO in initComponets and again on a search return;
	 * riskLevel is set only by the handler.
	 */
	String stockName,stockCode,stockOrgId,riskLevel;

	/**
	 * Index of the tab that currently has the highlight color; onPageSelected resets this tab
	 * before replacing the index, so it starts at 0 to match tab 0 styled in initComponets.
	 */
	int currentTab = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.money_main_layout);
		// The handler field initializer runs before onCreate, so initComponets can pass a non-null
		// handler to RightMenuView and the income view; addListener must follow because it sets
		// listeners on views found here.
		initComponets();
		addListener();
		
	}
	
	/**
	 * 接收风险等级信息的Handler
	 */
	private Handler handler = new NonMoneyCurrencyHandler(this);
	
	@Override
	protected void initComponets() {
		// Views are looked up by numeric resource id, so each id must exist in money_main_layout
		// or the later listener and text calls hit a null view.
		backButton=(ImageView)findViewById(2131165251);
		rightButton=(ImageView)findViewById(2131165254);		
		viewPager = (MyViewPager2) findViewById(2131165495);
		stockNameText = (TextView) findViewById(2131165490);
		
		titleText = (TextView) findViewById(2131165491);
		warningButton=(ImageButton)findViewById(2131165493);
		helpText = (TextView) findViewById(2131165399);
		// RightMenuView gets the same handler as the income view.
		rightMenuView = new RightMenuView(this,handler);
		slidingMenu = rightMenuView.initSlidingMenu();
		// The STOCK_INFO entries chosen elsewhere decide which stock every fragment and the header
		// show.
		stockName = SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_NAME");
		stockCode = SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_CODE");
		stockOrgId = SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_ORGID");
		stockNameText.setText(stockName);
		
		fragmentList = new ArrayList();
		// One bundle with code, orgid and name is given to all four fragments as their arguments.
		Bundle bundle = new Bundle();
		bundle.putString("code", stockCode);
		bundle.putString("orgid", stockOrgId);
		bundle.putString("name", stockName);
		// Only the income view is created with the handler; the other three take no arguments in
		// newInstance.
		incomeView 	= NonMoneyIncomeView.newInstance(handler);
		positionsView = NonMoneyPositionsView.newInstance();
		generalView = NonMoneyGeneralView.newInstance();
		managerView = NonMoneyManagerView.newInstance();
		
		incomeView.setArguments(bundle);
		positionsView.setArguments(bundle);
		generalView.setArguments(bundle);
		managerView.setArguments(bundle);
		
		// Add order fixes page positions: 0 income, 1 positions, 2 general, 3 manager, which the
		// cases in onPageSelected rely on.
		fragmentList.add(incomeView);
		
		fragmentList.add(positionsView);
		
		fragmentList.add(generalView);
		
		fragmentList.add(managerView);

		// The tab count of 4 must equal the fragment count. The loop builds each id name from the
		// index, for example i = 2 gives "middle_btn02", and each tab's click listener carries
		// that page index.
		tabButtons = new TextView[4];
		for (int i = 0; i < tabButtons.length; i++) {
			tabButtons[i] = (TextView) findViewById(getResources()
					.getIdentifier(
							"middle_btn0" + i,
							"id",
							getPackageName()));
			tabButtons[i].setOnClickListener(new MyOnClickListener(this, i));
		}
		viewPager.setAdapter(new MyFragmentPagerAdapter(
				getSupportFragmentManager(), fragmentList));
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		// A limit of 4 with only four pages keeps every page alive, so swiping does not destroy
		// and recreate fragment views.
		viewPager.setOffscreenPageLimit(4);
		
		// The title background and tab 0's icon and text color come from the current skin; tab 0
		// is styled here because it is the starting page.
		RelativeLayout titleLinear = (RelativeLayout) findViewById(2131165486);
		titleLinear.setBackgroundResource(ChartUtils
				.getSkinDrawableId(this,
						"_titlebg"));
		Drawable news_micon1 = getResources().getDrawable(ChartUtils
				.getSkinDrawableId(this,
						"_money_micon1"));
		// setCompoundDrawables draws with the drawable's existing bounds, unlike the
		// WithIntrinsicBounds variant, so the bounds are set to its minimum size first; every tab
		// icon in this class repeats this step.
		news_micon1.setBounds(0, 0, news_micon1.getMinimumWidth(),
				news_micon1.getMinimumHeight());
		tabButtons[0].setCompoundDrawables(null, news_micon1, null, null);
		tabButtons[0].setTextColor(ChartUtils
				.getSkinColorId(this,
						"_ipo_ps_toptc"));
	}	
	
	
	
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new NonMoneyBackClickListener(this));
		rightButton.setOnClickListener(new SecondaryMenuClickListener(this));
		warningButton.setOnClickListener(new RefreshClickListener(this));
		helpText.setOnClickListener(new FundBuyClickListener(this));
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes either sliding menu if one is showing, and only finishes when neither
		// is open; the key is consumed in both cases, while other keys return false without
		// calling super.
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!slidingMenu.isMenuShowing()&&!slidingMenu.isSecondaryMenuShowing()) {
				finish();
				// Same transition pair as NonMoneyBackClickListener, so both back paths close
				// alike.
				overridePendingTransition(2130968580,
						2130968586);
			}else{
				slidingMenu.showContent();
			}
			flag = true;
		}
		return flag;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		String sss ="Constant.getSearchStock()-----"+AppConfig.getChannelName();
		// AppConfig's channel name selects the resume action; an empty value skips all of them.
		if(CommonUtils.isEmpty(AppConfig.getChannelName())){
			return;
		} 
		// After a stock search, STOCK_INFO is reread and pushed into the income view's arguments
		// and the header, and the channel is cleared so this runs once per search. The title drops
		// any risk-level prefix until the handler sets it again.
		if("search".equals(AppConfig.getChannelName())){
			//搜索完成后更新本页面显示信息
			System.out.println("STOCK_SEARCH");
			slidingMenu.showContent();
			stockName = SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_NAME");
			stockCode = SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_CODE");
			stockOrgId = SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_ORGID");
			Bundle args = incomeView.getArguments();
			args.putString("code", stockCode);
			args.putString("orgid", stockOrgId);
			args.putString("name", stockName);
			stockNameText.setText(stockName);
			titleText.setText(stockCode);
			AppConfig.setChannelName("");
			
		}else if("attention".equals(AppConfig.getChannelName())){
			rightMenuView.requesAllStockData(false, false);
			AppConfig.setChannelName("MYVIEW_MAIN_FOR_RESUME");
			
		}else if("INDUSTRY_TO_COMPANY_RESUME".equals(AppConfig.getChannelName())){
			rightMenuView.initAdapterDataForResume();
			
		}else if("STOCK_ATTENTION_TO_TRADE".equals(AppConfig.getChannelName())){
			rightMenuView.requesIndustryData(false);
			
		}else if("INDUSTRY_CHANGE_RESUME_FOR_IDS".equals(AppConfig.getChannelName())){
			rightMenuView.initAdapterDataForResume();
			
		}else if("INDUSTRY_CHANGE_RESUME".equals(AppConfig.getChannelName())){
			rightMenuView.requesIndustryData(false);
			
		}else if("INDUSTRY_TO_MAIN_START".equals(AppConfig.getChannelName())){
			rightMenuView.initAdapterDataForResume();
			
		}else if("IDS_S_S".equals(AppConfig.getChannelName())){
			rightMenuView.requesAllStockData(false, false);
			AppConfig.setChannelName("MYVIEW_MAIN_FOR_RESUME");
			
		}else if("IDEA_CHANGE_RESUME".equals(AppConfig.getChannelName())){
			AppConfig.setChannelName("IDEA_FOR_RESUME");
			rightMenuView.formartRightNextData(HttpUtil.getActivities());
			
		}else if("IDEA_FOR_RESUME".equals(AppConfig.getChannelName())){
			rightMenuView.formartRightNextData(HttpUtil.getActivities());
			AppConfig.setChannelName("IDEA_FOR_RESUME_HAS");
			
		}else if("IDEA_FORRESUME".equals(AppConfig.getChannelName())){
			HttpUtil.getHistoryList().clear();
			rightMenuView.formartRightNextData(HttpUtil.getActivities());
			AppConfig.setChannelName("IDEA_FOR_RESUME");
			
		}else if("ATTENTION_MONEY".equals(AppConfig.getChannelName())){
			rightMenuView.requesMoneyData(false);
			AppConfig.setChannelName("ATTENTION_MONEY_FORRESUME");
			
		}else if("ATTENTION_STOCKANDMONEY".equals(AppConfig.getChannelName())){
			HttpUtil.getBookmarks().clear();
			rightMenuView.requesAllStockData(false, false);
			AppConfig.setChannelName("ATTENTION_STAOCKANMDMONEY_FORRESUME");
			
		}else if("ATTENTION_MONEY_FORRESUME".equals(AppConfig.getChannelName())){
			rightMenuView.formartRightNextDataForNotifer();
			
		}else if("ATTENTION_STAOCKANMDMONEY_FORRESUME".equals(AppConfig.getChannelName())){
			rightMenuView.formartRightNextDataForNotifer();
			
		}
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
	}

	/**
	 * 以代码、机构ID和用户ID发起请求
	 */
	static void requestData(NonMoneyCurrencyActivity activity) {
		// Sends the activity's current stockCode and stockOrgId plus USER_INFO's USER_ID to
		// addMyFundUrl, names and values paired by index; the values are read at call time, so a
		// search return changes what is sent. AttentionResultCallback receives the result.
		new PostImgAsyncTasker(activity, UrlConstants.addMyFundUrl, new AttentionResultCallback(activity))
				.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "code", "orgid", "userId" },
						new String[] { activity.stockCode, activity.stockOrgId,
								SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID") }) });
	}

	/**
	 * Tab click handler that jumps the pager to its fixed index without animation; the page change
	 * then goes through MyOnPageChangeListener for styling and loading.
	 */
	public static class MyOnClickListener implements View.OnClickListener
	{
		private int tabIndex;
		final NonMoneyCurrencyActivity activity;

		public MyOnClickListener(final NonMoneyCurrencyActivity activity, int i)
		{
			this.activity = activity;
			tabIndex = 0;
			tabIndex = i;
		}

		@Override
		public void onClick(View view)
		{
			activity.viewPager.setCurrentItem(tabIndex, false);
		}
	}

	/**
	 * Keeps tab icons, tab text colors and lazy loading in step with the visible page; scroll
	 * callbacks are ignored.
	 */
	public static class MyOnPageChangeListener
		implements OnPageChangeListener
	{
		final NonMoneyCurrencyActivity activity;

		public MyOnPageChangeListener(final NonMoneyCurrencyActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onPageScrollStateChanged(int state) {}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

		@Override
		public void onPageSelected(int position)
		{
			// Each case gives the selected tab its skinned icon and the other three their plain
			// icons. It then calls loadData(false, true) on that page's fragment only when
			// isLoaded reports false, so going back to a page does not load it again.
			switch (position)
			{
			case 1:
			{
				Drawable tabIcon0 = activity.getResources().getDrawable(R.drawable.money_micon1);
				tabIcon0.setBounds(0, 0, tabIcon0.getMinimumWidth(), tabIcon0.getMinimumHeight());
				activity.tabButtons[0].setCompoundDrawables(null, tabIcon0, null, null);
				Drawable tabIcon1 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_money_micon2"));
				tabIcon1.setBounds(0, 0, tabIcon1.getMinimumWidth(), tabIcon1.getMinimumHeight());
				activity.tabButtons[1].setCompoundDrawables(null, tabIcon1, null, null);
				Drawable tabIcon2 = activity.getResources().getDrawable(R.drawable.money_micon3);
				tabIcon2.setBounds(0, 0, tabIcon2.getMinimumWidth(), tabIcon2.getMinimumHeight());
				activity.tabButtons[2].setCompoundDrawables(null, tabIcon2, null, null);
				Drawable tabIcon3 = activity.getResources().getDrawable(R.drawable.money_micon4);
				tabIcon3.setBounds(0, 0, tabIcon3.getMinimumWidth(), tabIcon3.getMinimumHeight());
				activity.tabButtons[3].setCompoundDrawables(null, tabIcon3, null, null);
				if(!activity.positionsView.isLoaded()){
					activity.positionsView.loadData(false, true);
				}

				break;
			}
			case 2:
			{
				Drawable tabIcon0 = activity.getResources().getDrawable(R.drawable.money_micon1);
				tabIcon0.setBounds(0, 0, tabIcon0.getMinimumWidth(), tabIcon0.getMinimumHeight());
				activity.tabButtons[0].setCompoundDrawables(null, tabIcon0, null, null);
				Drawable tabIcon1 = activity.getResources().getDrawable(R.drawable.money_micon2);
				tabIcon1.setBounds(0, 0, tabIcon1.getMinimumWidth(), tabIcon1.getMinimumHeight());
				activity.tabButtons[1].setCompoundDrawables(null, tabIcon1, null, null);
				Drawable tabIcon2 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_money_micon3"));
				tabIcon2.setBounds(0, 0, tabIcon2.getMinimumWidth(), tabIcon2.getMinimumHeight());
				activity.tabButtons[2].setCompoundDrawables(null, tabIcon2, null, null);
				Drawable tabIcon3 = activity.getResources().getDrawable(R.drawable.money_micon4);
				tabIcon3.setBounds(0, 0, tabIcon3.getMinimumWidth(), tabIcon3.getMinimumHeight());
				activity.tabButtons[3].setCompoundDrawables(null, tabIcon3, null, null);
				if(!activity.generalView.isLoaded()){
					activity.generalView.loadData(false, true);
				}
				break;
			}
			case 3:
			{
				Drawable tabIcon0 = activity.getResources().getDrawable(R.drawable.money_micon1);
				tabIcon0.setBounds(0, 0, tabIcon0.getMinimumWidth(), tabIcon0.getMinimumHeight());
				activity.tabButtons[0].setCompoundDrawables(null, tabIcon0, null, null);
				Drawable tabIcon1 = activity.getResources().getDrawable(R.drawable.money_micon2);
				tabIcon1.setBounds(0, 0, tabIcon1.getMinimumWidth(), tabIcon1.getMinimumHeight());
				activity.tabButtons[1].setCompoundDrawables(null, tabIcon1, null, null);
				Drawable tabIcon2 = activity.getResources().getDrawable(R.drawable.money_micon3);
				tabIcon2.setBounds(0, 0, tabIcon2.getMinimumWidth(), tabIcon2.getMinimumHeight());
				activity.tabButtons[2].setCompoundDrawables(null, tabIcon2, null, null);
				Drawable tabIcon3 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_money_micon4"));
				tabIcon3.setBounds(0, 0, tabIcon3.getMinimumWidth(), tabIcon3.getMinimumHeight());
				activity.tabButtons[3].setCompoundDrawables(null, tabIcon3, null, null);

				if(!activity.managerView.isLoaded()){
					activity.managerView.loadData(false, true);
				}
				break;
			}
			// Case 0 is last in the switch, so reaching its end leaves the switch like the breaks
			// in the other cases.
			case 0: 
			{
				Drawable tabIcon0 = activity.getResources().getDrawable(ChartUtils.getSkinDrawableId(activity, "_money_micon1"));   
				tabIcon0.setBounds(0, 0, tabIcon0.getMinimumWidth(), tabIcon0.getMinimumHeight());
				activity.tabButtons[0].setCompoundDrawables(null, tabIcon0, null, null);

				Drawable tabIcon1 = activity.getResources().getDrawable(R.drawable.money_micon2);
				tabIcon1.setBounds(0, 0, tabIcon1.getMinimumWidth(), tabIcon1.getMinimumHeight());
				activity.tabButtons[1].setCompoundDrawables(null, tabIcon1, null, null);
				Drawable tabIcon2 = activity.getResources().getDrawable(R.drawable.money_micon3);
				tabIcon2.setBounds(0, 0, tabIcon2.getMinimumWidth(), tabIcon2.getMinimumHeight());
				activity.tabButtons[2].setCompoundDrawables(null, tabIcon2, null, null);
				Drawable tabIcon3 = activity.getResources().getDrawable(R.drawable.money_micon4);
				tabIcon3.setBounds(0, 0, tabIcon3.getMinimumWidth(), tabIcon3.getMinimumHeight());
				activity.tabButtons[3].setCompoundDrawables(null, tabIcon3, null, null);
				if(!activity.incomeView.isLoaded()){
					activity.incomeView.loadData(false, true);
				}
			}
			}
			// Order matters: the new tab takes the skin color, the old tab is reset using
			// currentTab before it is overwritten. Example: moving from page 0 to page 2 colors
			// tab 2, resets tab 0 to the plain color and sets currentTab to 2.
			activity.tabButtons[position].setTextColor(ChartUtils.getSkinColorId(activity,"_ipo_ps_toptc"));
			activity.tabButtons[activity.currentTab].setTextColor(activity.getResources().getColor(2131427733));
			activity.currentTab = position;
		}
	}

	/**
	 * View-based PagerAdapter over the views list: instantiateItem adds the view at index 0 of the
	 * container and returns the view as its own key, which isViewFromObject checks by identity,
	 * and destroyItem removes the same view.
	 */
	public static class MyPagerAdapter
		extends PagerAdapter
	{
		/**
		 * Must be assigned before the adapter is used, since getCount and both item methods read
		 * it directly.
		 */
		public List views;

		@Override
		public void destroyItem(View container, int position, Object object)
		{
			((ViewPager)container).removeView((View)this.views.get(position));
		}

		@Override
		public void finishUpdate(View container) {}

		@Override
		public int getCount()
		{
			return this.views.size();
		}

		@Override
		public Object instantiateItem(View container, int position)
		{
			((ViewPager)container).addView((View)this.views.get(position), 0);
			return this.views.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {}

		@Override
		public Parcelable saveState()
		{
			// Returns null, so the pager keeps no adapter state and restoreState has nothing to
			// apply.
			return null;
		}

		@Override
		public void startUpdate(View container) {}
	}
}
