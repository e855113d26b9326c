/*
 * Hosts two fragment pages, a condition view and a change view, in a ViewPager, with two title
 * buttons that switch pages. The page listener moves the tab highlight from the old tab to the new
 * one and, on selection, asks the chosen fragment for data when it is not already loaded or
 * loading more. Results 218 and 222 from child screens are forwarded to the change view. Both
 * fragments are built with the same handler.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyFragmentPagerAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.view.bigdata.BigDataAllConditionView;
import com.sy.shiye.st.view.bigdata.BigDataOnwChanageView;

import java.util.ArrayList;

public class BigDataMainActivity extends BaseActivity{
	MyViewPager2 viewPager;// 翻转的页面
	TextView[] tabButtons;
	private ArrayList fragments;
	BigDataAllConditionView conditionView;
	public BigDataOnwChanageView changeView;
	int currentTab = 0;
	/**
	 * Created at construction, so it is set before initComponets passes it to both fragments'
	 * newInstance.
	 */
	private Handler handler = new MainActivityHandler(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bigdata_main_activity);
		initComponets();
		addListener();
		
	}
	@Override
	protected void initComponets() {
		this.viewPager = (MyViewPager2) findViewById(R.id.vpager);
		viewPager.disableTouch();
		this.tabButtons = new TextView[2];
		for(int i =0;i<tabButtons.length;i++){
			// Looks up ids middle_btn00 and middle_btn01; each listener keeps its own tab index.
			tabButtons[i] = (TextView)findViewById(getResources().getIdentifier("middle_btn0"+i, "id", getPackageName()));
			tabButtons[i].setOnClickListener(new MyOnClickListener(this, i));
		}
		RelativeLayout titleLayout = (RelativeLayout)findViewById(R.id.title_include);
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(BigDataMainActivity.this, "_titlebg"));
		ImageButton backButton=(ImageButton) findViewById(R.id.titleimageleftbutton_pb);
		TextView tv=(TextView)findViewById(R.id.middtv_pb);
		tv.setText("大数据选股");
		backButton.setOnClickListener(new MainBackClickListener(this));
		fragments = new ArrayList();
		conditionView = BigDataAllConditionView.newInstance(handler);
		changeView = BigDataOnwChanageView.newInstance(handler);
		fragments.add(conditionView);
		fragments.add(changeView);
		
		// Tab 0 starts highlighted because currentTab is 0.
		tabButtons[currentTab].setBackgroundResource(ChartUtils.getSkinDrawableId(BigDataMainActivity.this, "_maintab_topbg_p"));
		tabButtons[currentTab].setTextColor(ChartUtils.getSkinColorId(BigDataMainActivity.this, "_ipo_ps_toptc"));
		viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
		// With only two pages, a limit of 2 keeps both fragments alive while the other page is
		// shown.
		viewPager.setOffscreenPageLimit(2);// 设置要预加载的页面数量
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));

	}

	@Override
	protected void addListener() {
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean ret = false;
		
		 // Back always finishes with the fade transition and consumes the key; other keys go to
		 // super.
		 if (keyCode == KeyEvent.KEYCODE_BACK) {//后退
			 finish();
			overridePendingTransition(R.anim.transition_test_alpha_out_out, R.anim.transition_test_alpha_in_out);
			ret=true;
		}else{    
			ret= super.onKeyDown(keyCode, event);
		}    

		return ret;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String tip = "main ---->>> resultCode = " + resultCode + "-----requestCode-----"+requestCode;
		switch (resultCode) {
		// Result 218 makes the change view request data again, and 222 clears its loading-more
		// state; both are skipped while changeView is null.
		case 218:
		    if(changeView !=null) changeView.requestData(false, true);
			break;
			
	    case 222:
	       if(changeView !=null) changeView.setLoadingMore(false);
	       break;

		}
	}
	
	
	

	public static class MyOnClickListener
	  implements View.OnClickListener
	{
	  final BigDataMainActivity activity;
	  private int tabIndex = 0;

	  public MyOnClickListener(BigDataMainActivity mainActivity, int index)
	  {
	    this.activity = mainActivity;
	    this.tabIndex = index;
	  }

	  @Override
	  public void onClick(View view)
	  {
	    // The jump happens without smooth scrolling; onPageSelected then does the restyling and
	    // loading.
	    this.activity.viewPager.setCurrentItem(this.tabIndex, false);
	  }
	}

	public static class MyOnPageChangeListener
	  implements ViewPager.OnPageChangeListener
	{
	  final BigDataMainActivity activity;

	  public MyOnPageChangeListener(BigDataMainActivity mainActivity)
	  {
	    this.activity = mainActivity;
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
	    // currentTab still holds the old page here, so the second and third lines of each case
	    // reset the previous tab. For example, going from 0 to 1 highlights tab 1, resets tab 0 to
	    // new_tab_pressed with white text, and then sets currentTab to 1.
	    switch (position)
	    {
	    case 0:
	      this.activity.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_maintab_topbg_p"));
	      this.activity.tabButtons[this.activity.currentTab].setBackgroundResource(R.drawable.new_tab_pressed);
	      this.activity.tabButtons[this.activity.currentTab].setTextColor(this.activity.getResources().getColor(R.color.colortext_white));
	      this.activity.tabButtons[0].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
	      // The condition view loads only on its first selection; the change view loads on each
	      // selection unless it is loading more.
	      if (!this.activity.conditionView.isLoaded())
	        this.activity.conditionView.requestData(false, true);
	      break;
	    case 1:
	      this.activity.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_maintab_topbg_p"));
	      this.activity.tabButtons[this.activity.currentTab].setBackgroundResource(R.drawable.new_tab_pressed);
	      this.activity.tabButtons[this.activity.currentTab].setTextColor(this.activity.getResources().getColor(R.color.colortext_white));
	      this.activity.tabButtons[1].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
	      if (!this.activity.changeView.isLoadingMore())
	        this.activity.changeView.requestData(false, true);
	      break;
	    default:
	      break;
	    }
	    this.activity.currentTab = position;
	  }
	}
}
