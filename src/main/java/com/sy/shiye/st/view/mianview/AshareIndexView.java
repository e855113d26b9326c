package com.sy.shiye.st.view.mianview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyFragmentPagerAdapter;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.view.leftactionview.AShareIndexGlobalView;
import com.sy.shiye.st.view.leftactionview.AShareIndexMarketView;
import com.sy.shiye.st.view.leftactionview.AShareIndexRankingView;
import com.sy.shiye.st.view.leftactionview.AshareIndexChinaEconomyChartView;
import com.sy.shiye.st.view.leftactionview.AshareIndexMessageView;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.ArrayList;

/**
 * A股指数页面
 */
@SuppressLint("HandlerLeak")
public class AshareIndexView extends BaseFragment {
	TextView[] tabButtons;
	int currentIndex = 0;
	MyViewPager2 viewPager;
	public AShareIndexMarketView marketView;// 大盘指数
	public AShareIndexRankingView rankingView;
	public AShareIndexGlobalView globalView;
	public AshareIndexChinaEconomyChartView chinaEconomyView;
	public AshareIndexMessageView messageView;
	
	private ArrayList fragments;
	static Handler handler;
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	    View view = inflater.inflate(R.layout.ashare_index, null);
	    viewPager = (MyViewPager2) view.findViewById(R.id.viewpager);  
	    viewPager.disableTouch();
		currentIndex = 0;
		// Five tabs with ids middle_btn00 to middle_btn04, looked up by name. Tab i selects page
		// i, so this count must match the number of fragments.
		tabButtons = new TextView[5];
		for(int i=0; i<tabButtons.length; i++){
			tabButtons[i] = (TextView) view.findViewById(mContext.getResources().getIdentifier("middle_btn0"+i, "id", mContext.getPackageName()));
			tabButtons[i].setOnClickListener(new AshareIndexView$MyOnClickListener(this, i));
		}
	    return view;
	}
	
	@Override
	protected void initData() {
		fragments = new ArrayList();
		marketView = AShareIndexMarketView.newInstance();
		rankingView = AShareIndexRankingView.newInstance();
		globalView = AShareIndexGlobalView.newInstance();
		chinaEconomyView = AshareIndexChinaEconomyChartView.newInstance(handler);
		messageView = AshareIndexMessageView.newInstance();
		// Adding order fixes the page index that the tab clicks and onPageSelected rely on: 0
		// market, 1 ranking, 2 China economy, 3 global, 4 message.
		fragments.add(marketView); 
		fragments.add(rankingView);
		fragments.add(chinaEconomyView);
		fragments.add(globalView);
		fragments.add(messageView);
		viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments));
		// A limit of 5 keeps all five pages attached, so their loaded state and lists survive tab
		// switches.
		viewPager.setOffscreenPageLimit(5);
		viewPager.setOnPageChangeListener(new AshareIndexView$MyOnPageChangeListener(this));
		// Highlights the first tab directly, because onPageSelected does not fire for the starting
		// page.
		tabButtons[currentIndex].setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_maintab_topbg_p"));
		tabButtons[currentIndex].setTextColor(ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc"));
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
