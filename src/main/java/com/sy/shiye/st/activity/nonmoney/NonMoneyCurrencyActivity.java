package com.sy.shiye.st.activity.nonmoney;

import android.graphics.drawable.Drawable;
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

/**
 * Fund screen with four pager tabs (income, positions, overview, manager) and a right sliding menu
 * of followed items.
 */
public class NonMoneyCurrencyActivity extends BaseActivity {
	
	private ImageView backButton,rightButton;
	private ArrayList fragmentList;

	MyViewPager2 viewPager;
	TextView[] tabButtons;
	/** 收益 */
	NonMoneyIncomeView incomeView;
	/** 头寸 */
	NonMoneyPositionsView positionsView;
	/** 概况 */
	NonMoneyGeneralView generalView;
	/** 经理人 */
	NonMoneyManagerView managerView;
	
	SlidingMenu 			slidingMenu;
	RightMenuView 			rightMenuView;
	private TextView		stockNameText;	
	TextView	titleText;
	private TextView helpText;
	
	ImageButton				warningButton;
	
	String stockName,stockCode,stockOrgId,riskLevel;

	int currentTab = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.money_main_layout);
		initComponets();
		addListener();
		
	}
	
	/**
	 * 接收风险等级信息的Handler
	 */
	private Handler handler = new NonMoneyCurrencyHandler(this);
	
	@Override
	protected void initComponets() {
		backButton=(ImageView)findViewById(2131165251);
		rightButton=(ImageView)findViewById(2131165254);		
		viewPager = (MyViewPager2) findViewById(2131165495);
		stockNameText = (TextView) findViewById(2131165490);
		
		titleText = (TextView) findViewById(2131165491);
		warningButton=(ImageButton)findViewById(2131165493);
		helpText = (TextView) findViewById(2131165399);
		rightMenuView = new RightMenuView(this,handler);
		slidingMenu = rightMenuView.initSlidingMenu();
		// Name, code and org id come from the STOCK_INFO preferences, not from the intent.
		stockName = SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_NAME");
		stockCode = SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_CODE");
		stockOrgId = SharedPrefsUtil.getString2(getApplicationContext(), "STOCK_INFO", "STOCK_ORGID");
		stockNameText.setText(stockName);
		
		fragmentList = new ArrayList();
		// All four tabs share one Bundle; only the income tab and RightMenuView get the handler
		// that processes message 10.
		Bundle bundle = new Bundle();
		bundle.putString("code", stockCode);
		bundle.putString("orgid", stockOrgId);
		bundle.putString("name", stockName);
		incomeView 	= NonMoneyIncomeView.newInstance(handler);
		positionsView = NonMoneyPositionsView.newInstance();
		generalView = NonMoneyGeneralView.newInstance();
		managerView = NonMoneyManagerView.newInstance();
		
		incomeView.setArguments(bundle);
		positionsView.setArguments(bundle);
		generalView.setArguments(bundle);
		managerView.setArguments(bundle);
		
		// This order fixes the page indexes: 0 income, 1 positions, 2 overview, 3 manager. The
		// page listener and tab buttons rely on it.
		fragmentList.add(incomeView);
		
		fragmentList.add(positionsView);
		
		fragmentList.add(generalView);
		
		fragmentList.add(managerView);

		tabButtons = new TextView[4];
		// Buttons are found by name, middle_btn00 to middle_btn03; if the layout lacks one,
		// setOnClickListener fails on null.
		for (int i = 0; i < tabButtons.length; i++) {
			tabButtons[i] = (TextView) findViewById(getResources()
					.getIdentifier(
							"middle_btn0" + i,
							"id",
							getPackageName()));
			tabButtons[i].setOnClickListener(new NonMoneyCurrencyActivity$MyOnClickListener(this, i));
		}
		viewPager.setAdapter(new MyFragmentPagerAdapter(
				getSupportFragmentManager(), fragmentList));
		viewPager.setOnPageChangeListener(new NonMoneyCurrencyActivity$MyOnPageChangeListener(this));
		// A limit of 4 keeps every one of the four pages alive once created, so their loaded data
		// survives tab switches.
		viewPager.setOffscreenPageLimit(4);
		
		RelativeLayout titleLinear = (RelativeLayout) findViewById(2131165486);
		titleLinear.setBackgroundResource(ChartUtils
				.getSkinDrawableId(this,
						"_titlebg"));
		Drawable news_micon1 = getResources().getDrawable(ChartUtils
				.getSkinDrawableId(this,
						"_money_micon1"));
		news_micon1.setBounds(0, 0, news_micon1.getMinimumWidth(),
				news_micon1.getMinimumHeight());
		// Tab 0 starts highlighted to match currentTab = 0, because the page listener runs only on
		// later page changes.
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
		// Back closes an open sliding menu first and finishes only when both menus are closed.
		// Back is always consumed; other keys return false.
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!slidingMenu.isMenuShowing()&&!slidingMenu.isSecondaryMenuShowing()) {
				finish();
				// Same exit animation pair as NonMoneyBackClickListener.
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
		// The AppConfig channel name is a flag shared with other screens; empty means nothing to
		// resync on this resume.
		if(CommonUtils.isEmpty(AppConfig.getChannelName())){
			return;
		} 
		// Each branch resyncs the header or menu for the screen just left. Several rewrite the
		// flag so the next resume takes another branch, e.g. IDEA_CHANGE_RESUME, then
		// IDEA_FOR_RESUME, then IDEA_FOR_RESUME_HAS.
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
			// Clearing the flag makes the search update happen once.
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
			// This screen never rewrites these two values, so each later resume here repeats
			// formartRightNextDataForNotifer.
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
		new PostImgAsyncTasker(activity, UrlConstants.addMyFundUrl, new AttentionResultCallback(activity))
				.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "code", "orgid", "userId" },
						new String[] { activity.stockCode, activity.stockOrgId,
								SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID") }) });
	}
}
