/*
 * Hosts four fragment pages in a ViewPager, each given the roomManId from the launching intent as
 * its userId argument, and switched by four tab buttons. A tab click only moves the pager;
 * MyOnPageChangeListener then loads or refreshes the new page, stops loading on pages left behind,
 * moves the tab highlight and records selectedTab. onResume and onPause use selectedTab and the
 * channel name kept in AppConfig to reload or stop the optional and space pages. When the
 * signed-in user is not the room manager, the bottom tab bar gets a weight sum of 3.
 */
package com.sy.shiye.st.activity.sns.roomman;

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
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.view.sns.roomman.IncomeRecordView;
import com.sy.shiye.st.view.sns.roomman.MyOptionalView;
import com.sy.shiye.st.view.sns.roomman.MySpaceView;
import com.sy.shiye.st.view.sns.roomman.TranslationRecordView;

import java.util.ArrayList;
import android.support.v4.view.ViewPager;
import android.view.View;

public class SNSRoomManMainActivity extends BaseActivity {

	private ImageButton backButton;
	
	/**
	 * Four tab buttons indexed like the pager pages; button i is highlighted while page i is
	 * selected.
	 */
	TextView tabButtons[];
	
	MyViewPager2 viewPager;
	
	public MyOptionalView optionalView;
	IncomeRecordView incomeRecordView;
	TranslationRecordView translationRecordView;
	MySpaceView mySpaceView;
	
	private String roomManId;
	
	private ArrayList fragments;
	
	private LinearLayout bottomTabLayout;
	
	/**
	 * Index of the selected page; the page listener reads it as the page being left before
	 * overwriting it, and onResume uses it to pick which page to refresh.
	 */
	int selectedTab = 0;
	
	/**
	 * Created with the activity and passed to the optional, income and space fragments; the
	 * translation record fragment is built without it.
	 */
	private Handler messageHandler = new MainActivityHandler(this);
	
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
		for (int i=0; i<4; i++) {
			// Tab buttons are found by resource name, middle_btn00 through middle_btn03, and each
			// click listener carries its own index.
			tabButtons[i] = (TextView) findViewById(getResources().getIdentifier("middle_btn0"+i, "id", getPackageName()));
			tabButtons[i].setOnClickListener(new MyOnClickListener(this, i));
		}
		
		viewPager = (MyViewPager2) findViewById(R.id.viewPager);
		viewPager.disableTouch();
		
		TextView titleTextView = (TextView) findViewById(R.id.title);
		titleTextView.setText(getResources().getString(R.string.sns_roomman_title));
		
		((RelativeLayout)findViewById(R.id.titleLayout)).setBackgroundColor(ChartUtils.getSkinColorId(SNSRoomManMainActivity.this, "_ipo_ps_toptc"));
		
		//底部标签布局
        this.bottomTabLayout = (LinearLayout) this.findViewById(R.id.bottomTabLayout);
        roomManId = getIntent().getStringExtra("roomManId");
        String userId = SharedPrefsUtil.getString2(getApplicationContext(),"USER_INFO", "USER_ID");
        // Only a visitor, whose stored USER_ID differs from the intent's roomManId, gets a bar of
        // weight sum 3 and height screenHeight/11*0.8; at a screen height of 1920 that is 139
        // pixels.
        if(!userId.equals(roomManId)){
        	bottomTabLayout.setWeightSum(3);
        	bottomTabLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, (int) (screenHeight/11*0.8)));
        }
        
		
		fragments = new ArrayList();
		optionalView = MyOptionalView.newInstance(messageHandler);
		// One bundle carrying userId = roomManId is given to all four fragments.
		Bundle bundle = new Bundle();
		bundle.putString("userId", roomManId);
		optionalView.setArguments(bundle);
		
		incomeRecordView = IncomeRecordView.newInstance(messageHandler);
		mySpaceView = MySpaceView.newInstance(messageHandler);
		
		Handler handler = messageHandler;
		translationRecordView = TranslationRecordView.newInstance();
		translationRecordView.setArguments(bundle);
		mySpaceView.setArguments(bundle);
		incomeRecordView.setArguments(bundle);
		
		// Insertion order fixes page indices 0 to 3, which the tab indices and the page listener's
		// switch cases rely on.
		fragments.add(optionalView);
		fragments.add(translationRecordView);
		fragments.add(incomeRecordView);
		fragments.add(mySpaceView);

		// Page 0 is shown first, so its tab is highlighted by hand here; later highlights come
		// from the page listener.
		tabButtons[selectedTab].setBackgroundResource(ChartUtils.getSkinDrawableId(SNSRoomManMainActivity.this, "_maintab_topbg_p"));
		tabButtons[selectedTab].setTextColor(ChartUtils.getSkinColorId(SNSRoomManMainActivity.this, "_ipo_ps_toptc"));
		
		
		viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),fragments));
		// A limit of 4 covers all four pages, so none is dropped when another page is shown and
		// the listener can call into any of them.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		
	}
	
	@Override
	protected void addListener() {
		backButton.setOnClickListener(new MainBackClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//根据来源标记重新加载自选数据
		if(!CommonUtils.isEmpty(AppConfig.getChannelName())){
		    if("attention".equals(AppConfig.getChannelName())){
		        if(optionalView != null){
		            optionalView.setScrollLocked(false);
		        }
		        if(optionalView != null && selectedTab == 0){
		            optionalView.loadOptional(false, true);
		        }
		    }else if("INDUSTRY_TO_COMPANY_RESUME".equals(AppConfig.getChannelName())){
		        if(optionalView != null){
		            optionalView.setScrollLocked(false);
		        }
		        if(optionalView != null && selectedTab == 0){
		            optionalView.loadOptional(false, true);
		        }
		    }else if("MYVIEW_MAIN_FOR_RESUME".equals(AppConfig.getChannelName())){
		        if(optionalView != null){
		            optionalView.setScrollLocked(false);
		        }
		        if(optionalView != null && selectedTab == 0){
		            optionalView.loadOptional(false, true);
		        }
		    }else if("STOCK_MAIN_TO_PROFESSION".equals(AppConfig.getChannelName())){
		        if(optionalView != null){
		            optionalView.setScrollLocked(false);
		        }
		        if(optionalView != null && selectedTab == 0){
		            optionalView.loadOptional(false, true);
		        }
		    }
		    AppConfig.setChannelName("attention_roomain");
		}
		
		// Every resume also refreshes the page in front if it is page 0 or page 3; pages 1 and 2
		// are left as they are.
		switch(selectedTab){
		case 0:
			if(optionalView != null){
				optionalView.refreshAll();
			}
			break;
		case 3:
			if(mySpaceView != null){
				mySpaceView.refreshAll();
			}
			break;
		default:
			break;
		}
	}
	
	
	@Override
    protected void onPause(){
        super.onPause();
        // Both pages that can keep loading are stopped while the activity is paused.
        if(optionalView != null){
        	optionalView.stopLoading();
        }
        if(mySpaceView != null){
        	mySpaceView.stopLoading();
        }
    }	

	

	public static class MyOnPageChangeListener
	  implements ViewPager.OnPageChangeListener
	{
	  final SNSRoomManMainActivity activity;

	  public MyOnPageChangeListener(SNSRoomManMainActivity activity)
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
	    // Each case prepares the page just selected and stops loading on the optional or space
	    // page when it is not the one in front.
	    switch (position) {
	    case 0:
	      activity.optionalView.refreshAll();
	      activity.mySpaceView.stopLoading();
	      break;
	    case 1:
	      // The first visit calls requestData with true as second argument; later visits reset
	      // pageIndex to 1 and clear keyword before requesting again with false.
	      if (!activity.translationRecordView.loaded) {
	        activity.translationRecordView.requestData(false, true);
	      } else {
	        activity.translationRecordView.pageIndex = 1;
	        activity.translationRecordView.keyword = "";
	        activity.translationRecordView.requestData(false, false);
	      }
	      activity.optionalView.stopLoading();
	      activity.mySpaceView.stopLoading();
	      break;
	    case 2:
	      // loadRecords gets true as its second argument only until the income page reports itself
	      // loaded.
	      if (!activity.incomeRecordView.isLoaded())
	        activity.incomeRecordView.loadRecords(false, true);
	      else
	        activity.incomeRecordView.loadRecords(false, false);
	      activity.mySpaceView.stopLoading();
	      activity.optionalView.stopLoading();
	      break;
	    case 3:
	    	// Space data is loaded only while dataLoaded is false, but refreshAll runs on every
	    	// visit.
	    	if(!activity.mySpaceView.dataLoaded){
	    		activity.mySpaceView.loadSpace(false, true, false);
	    	}
	    	activity.optionalView.stopLoading();
	    	activity.mySpaceView.refreshAll();
	    	break;
	    default:
	      break;
	    }

		  // The new tab is highlighted before selectedTab is overwritten, because the next two
		  // lines still use selectedTab as the tab being left, resetting it to the plain drawable
		  // and a fixed colour resource.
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
	  final SNSRoomManMainActivity activity;
	  private int index = 0;

	  public MyOnClickListener(SNSRoomManMainActivity activity, int index)
	  {
	    this.activity = activity;
	    this.index = index;
	  }

	  @Override
	  public void onClick(View view)
	  {
	    // false turns off the smooth scroll; the page change listener then does the loading and
	    // the tab highlighting.
	    this.activity.viewPager.setCurrentItem(this.index, false);
	  }
	}
}
