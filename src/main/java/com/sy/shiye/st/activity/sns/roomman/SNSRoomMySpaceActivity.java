/*
 * Hosts four fragment pages (buy, sale, revoke, query records) in a ViewPager with four tab
 * buttons, all built from one bundle filled from the launching intent's index, userId, stockCode
 * and stockName. The intent's index also picks the first page shown. Tab clicks move the pager,
 * and MyOnPageChangeListener starts the buy view's quotes only on page 0 and resumes the sale
 * view's timer only on page 1, stopping each elsewhere, closes the other page's open detail pane,
 * reloads the chosen page and moves the highlight. onPause stops both quotes and timer.
 */
package com.sy.shiye.st.activity.sns.roomman;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyFragmentPagerAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.sns.roomman.myspace.BuyStockView;
import com.sy.shiye.st.view.sns.roomman.myspace.QueryRecordView;
import com.sy.shiye.st.view.sns.roomman.myspace.RevokeOrderView;
import com.sy.shiye.st.view.sns.roomman.myspace.SaleStockView;

import java.util.ArrayList;
import android.view.View;
import android.support.v4.view.ViewPager;

/**
 * 我的天地
 */
public class SNSRoomMySpaceActivity extends BaseActivity {

	private ArrayList fragments;
	
	private ImageButton backButton;
	TextView tabButtons[];
	MyViewPager2 viewPager;
	
	BuyStockView buyStockView;
	SaleStockView saleStockView;
	RevokeOrderView revokeOrderView;
	QueryRecordView queryRecordView;
	
	/**
	 * Index of the selected page; onPageSelected reads it as the page being left, and the back
	 * listener uses it to decide whether to close a pane or finish.
	 */
	int selectedTab = 0;
	
	/**
	 * Passed to the buy, sale and revoke fragments; the query record fragment is created without
	 * it.
	 */
	private Handler messageHandler = new MySpaceActivityHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		initComponets();
		addListener();
	}
	
	 @Override
	    protected void initComponets() {
	        
	        backButton = (ImageButton) findViewById(R.id.backButton);
	        
	        tabButtons = new TextView[4];
	        for (int i = 0; i < 4; i++) {
	            tabButtons[i] = (TextView) findViewById(getResources().getIdentifier("middle_btn0"+i, "id", getPackageName()));
	            // Tab labels come from string resources sns_roomman_tv13 to sns_roomman_tv16, so
	            // tab i shows string 13 + i; for example tab 2 reads sns_roomman_tv15.
	            tabButtons[i].setText(getResources().getString(getResources().getIdentifier("sns_roomman_tv"+(i+13), "string", getPackageName())));
	            tabButtons[i].setOnClickListener(new MyOnClickListener(this, i));
	        }
	        
        viewPager = (MyViewPager2) findViewById(R.id.viewPager);
        
        TextView titleTextView = (TextView) findViewById(R.id.title);
        titleTextView.setText(getResources().getString(R.string.myspace_title));
        
        RelativeLayout titleLayout = (RelativeLayout)findViewById(R.id.titleLayout);
        RelativeLayout rootLayout = (RelativeLayout)findViewById(R.id.rootLayout);
        titleLayout.setBackgroundColor(ChartUtils.getSkinColorId(SNSRoomMySpaceActivity.this, "_ipo_ps_toptc"));
        // Title bar height is one eleventh of screenHeight, for example 174 pixels on a 1920-pixel
        // screen.
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, screenHeight/11));
        
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        
        Intent intent = this.getIntent();
        String index = intent.getStringExtra("index");
        String userId = intent.getStringExtra("userId");
        String stockCode = intent.getStringExtra("stockCode");
        String stockName = intent.getStringExtra("stockName");
        
		fragments = new ArrayList();
		
		Bundle bundle = new Bundle();
		bundle.putString("index", index);
		bundle.putString("userId", userId);
		bundle.putString("stockName", stockName);
		// stockCode goes into the shared bundle only when index is "0", before the buy view
		// receives it, or "1", before the sale view receives it; other index values pass no
		// stockCode.
		if("0".equals(index)){
		    bundle.putString("stockCode", stockCode);
		}
		
		buyStockView = BuyStockView.newInstance(messageHandler);
		buyStockView.setArguments(bundle);
		
		saleStockView = SaleStockView.newInstance(messageHandler);
		if("1".equals(index)){
		    bundle.putString("stockCode", stockCode);
        }
		saleStockView.setArguments(bundle);
		
		revokeOrderView = RevokeOrderView.newInstance(messageHandler);
		queryRecordView = QueryRecordView.newInstance();
		revokeOrderView.setArguments(bundle);
		queryRecordView.setArguments(bundle);
		
		// Insertion order sets page indices: 0 buy, 1 sale, 2 revoke, 3 query records, matching
		// the tab buttons and the listener's cases.
		fragments.add(buyStockView);
		fragments.add(saleStockView);
		fragments.add(revokeOrderView);
		fragments.add(queryRecordView);
		
		tabButtons[selectedTab].setBackgroundResource(ChartUtils.getSkinDrawableId(SNSRoomMySpaceActivity.this, "_maintab_topbg_p"));
		tabButtons[selectedTab].setTextColor(ChartUtils.getSkinColorId(SNSRoomMySpaceActivity.this, "_ipo_ps_toptc"));
		
		viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),fragments));
		viewPager.setOffscreenPageLimit(4);
		// The listener is set before jumping to the requested page so that a jump to page 1, 2 or
		// 3 runs onPageSelected and prepares that page.
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		
		//根据传递参数确定加载的页面
		if(!CommonUtils.isEmpty(index)){
			// index must be a decimal page number; "2" opens the revoke page, and text that is not
			// a number makes Integer.parseInt throw NumberFormatException.
			viewPager.setCurrentItem(Integer.parseInt(index), false);
		}
	 }
	 
	 @Override
	 protected void addListener() {
		backButton.setOnClickListener(new MySpaceBackClickListener(this));
	}

	 @Override
     protected void onPause(){
         super.onPause();
         // The buy view's quotes and the sale view's timer are stopped while the activity is
         // paused.
         if(buyStockView != null){
             buyStockView.stopQuotes();
         }
         if(saleStockView != null){
        	 saleStockView.stopTimer();
         }
     }   

	public static class MyOnPageChangeListener
	  implements ViewPager.OnPageChangeListener
	{
	  final SNSRoomMySpaceActivity activity;

	  public MyOnPageChangeListener(SNSRoomMySpaceActivity activity)
	  {
	    this.activity = activity;
	  }

	  @Override
	  public void onPageScrollStateChanged(int state)
	  {
	  }

	  @Override
	  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	  {
	  }

	  @Override
	  public void onPageSelected(int position)
	  {
	    switch (position) {
	    default:
	      break;
	    // Page 0: buy data is loaded on the first visit only, then the sale timer gives way to buy
	    // quotes.
	    case 0:
	      if (!activity.buyStockView.loaded)
	        activity.buyStockView.loadStockData(false, true, false);
	      activity.saleStockView.stopTimer();
	      activity.buyStockView.startQuotes();
	      // An open sale detail container is hidden and the sale refresh list shown again.
	      if ((activity.saleStockView.container != null) && (activity.saleStockView.container.getVisibility() == View.VISIBLE))
	      {
	        activity.saleStockView.container.setVisibility(View.GONE);
	        activity.saleStockView.refreshLayout.setVisibility(View.VISIBLE);
	      }
	      break;
	    case 1:
	      // Page 1 checks loading rather than a loaded flag, so a sale load starts whenever none
	      // is in progress; the buy view's open content frame is closed and its quotes stop while
	      // the sale timer resumes.
	      if (!activity.saleStockView.loading)
	        activity.saleStockView.loadStock(false, true, false);
	      if ((activity.buyStockView.contentFrame != null) && (activity.buyStockView.contentFrame.getVisibility() == View.VISIBLE))
	      {
	        activity.buyStockView.contentFrame.setVisibility(View.GONE);
	        activity.buyStockView.refreshLayout.setVisibility(View.VISIBLE);
	      }
	      activity.buyStockView.stopQuotes();
	      activity.saleStockView.resumeTimer();
	      break;
	    case 2:
	      // Revoke orders reload only after the first load has happened, restarting at page 1 with
	      // an empty cookie; a first visit loads nothing here.
	      if (activity.revokeOrderView.hasLoaded)
	      {
	        activity.revokeOrderView.cookie = 
	          "";
	        activity.revokeOrderView.page = 1;
	        activity.revokeOrderView.loadOrders(false, false);
	      }
	      activity.buyStockView.stopQuotes();
	      activity.saleStockView.stopTimer();
	      break;
	    case 3:
	      activity.buyStockView.stopQuotes();
	      activity.saleStockView.stopTimer();
	      // Page 3 reloads only the query sub-page showing in queryRecordView, from page 1 with an
	      // empty cookie, and skips it when that sub-view has not been created.
	      switch (activity.queryRecordView.selectedTab) {
	      case 0:
	        if (activity.queryRecordView.dayTransactionView != null)
	        {
	          activity.queryRecordView.dayTransactionView.pageIndex=1;
	          activity.queryRecordView.dayTransactionView.cookie="";
	          activity.queryRecordView.dayTransactionView.loadData(false, false);
	        }
	        break;
	      case 1:
	        if (activity.queryRecordView.dayEntrustView != null)
	        {
	          activity.queryRecordView.dayEntrustView.pageIndex=1;
	          activity.queryRecordView.dayEntrustView.cookie="";
	          activity.queryRecordView.dayEntrustView.loadData(false, false);
	        }
	        break;
	      case 2:
	        if (activity.queryRecordView.historyTransactionView != null)
	        {
	          activity.queryRecordView.historyTransactionView.pageIndex=1;
	          activity.queryRecordView.historyTransactionView.cookie="";
	          activity.queryRecordView.historyTransactionView.loadData(false, false);
	        }
	        break;
	      case 3:
	        if (activity.queryRecordView.historyEntrustView != null)
	        {
	          activity.queryRecordView.historyEntrustView.pageIndex=1;
	          activity.queryRecordView.historyEntrustView.cookie="";
	          activity.queryRecordView.historyEntrustView.loadData(false, false);
	        }
	        break;
	      default:
	        break;
	      }
	      break;
	    }
	    // The new tab is highlighted first because the next two lines still treat selectedTab as
	    // the tab being left; selectedTab is updated last.
	    activity.tabButtons[position].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_maintab_topbg_p"));
	    activity.tabButtons[position].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
	    activity.tabButtons[activity.selectedTab].setBackgroundResource(R.drawable.maintab_topbg);
	    activity.tabButtons[activity.selectedTab].setTextColor(activity.getResources().getColor(2131427733));
	    activity.selectedTab = position;
	  }
	}

	public static class MyOnClickListener
	  implements View.OnClickListener
	{
	  final SNSRoomMySpaceActivity activity;
	  private int index = 0;

	  public MyOnClickListener(SNSRoomMySpaceActivity activity, int index)
	  {
	    this.activity = activity;
	    this.index = index;
	  }

	  @Override
	  public void onClick(View view)
	  {
	    // No smooth scrolling; onPageSelected then loads the page and moves the highlight.
	    this.activity.viewPager.setCurrentItem(this.index, false);
	  }
	}
}
