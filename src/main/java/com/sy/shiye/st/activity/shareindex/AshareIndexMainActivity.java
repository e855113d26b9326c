/*
 * Hosts four fragment pages, market, ranking, China economy chart and global, in a view pager
 * whose touch is disabled, so the four tab buttons switch pages. The page change listener manages
 * tab highlights, first loads and timers when the page changes. onPause stops the timers of the
 * market, ranking and global views. onResume, from the second call on, restarts only the current
 * page's timer. The handler is created in the constructor so it is ready when initComponets passes
 * it to the chart view.
 */
package com.sy.shiye.st.activity.shareindex;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyFragmentPagerAdapter;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.view.leftactionview.AShareIndexGlobalView;
import com.sy.shiye.st.view.leftactionview.AShareIndexMarketView;
import com.sy.shiye.st.view.leftactionview.AShareIndexRankingView;
import com.sy.shiye.st.view.leftactionview.AshareIndexChinaEconomyChartView;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.ArrayList;

public class AshareIndexMainActivity extends BaseActivity {

	/**
	 * Index of the page shown, with 0 as the first page. The page change listener reads it to
	 * reset the old tab, and onResume reads it to pick the timer to restart.
	 */
	int	currentPage;

	/**
	 * resumed starts false, so the first onResume, which follows onCreate, restarts nothing.
	 */
	public AshareIndexMainActivity() {
		currentPage = 0;
		resumed = false;
		handler = new ShareIndexHandler(this);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.ashareindexmain);
		initComponets();
		addListener();
		// No selection event marks the first page when the pager starts, so tab 0 is highlighted
		// here by hand.
		tabButtons[currentPage].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_maintab_topbg_p"));
		tabButtons[currentPage].setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
	}

	@Override
	protected void initComponets() {
		viewPager = (MyViewPager2) findViewById(R.id.vPager);
		viewPager.disableTouch();
		currentPage = 0;
		backButton = (ImageButton) findViewById(R.id.backButton);
		TextView textview = (TextView) findViewById(R.id.title);
		textview.setText("\u5927\u76D8");
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
		titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		tabButtons = new TextView[4];
		for (int i = 0; i < tabButtons.length; i++) {
			// Tab ids are found by name, middle_btn00 to middle_btn03, and each click listener
			// carries its own index i.
			tabButtons[i] = (TextView) findViewById(getResources().getIdentifier("middle_btn0" + i, "id", getPackageName()));
			tabButtons[i].setOnClickListener(new AshareIndexMainActivity$MyOnClickListener(this, i));
		}

		fragments = new ArrayList();
		marketView = AShareIndexMarketView.newInstance();
		rankingView = AShareIndexRankingView.newInstance();
		globalView = AShareIndexGlobalView.newInstance();
		chinaEconomyChartView = AshareIndexChinaEconomyChartView.newInstance(handler);
		// The order added fixes the page indices: market 0, ranking 1, chart 2, global 3. These
		// match the cases in the page change listener and onResume.
		fragments.add(marketView);
		fragments.add(rankingView);
		fragments.add(chinaEconomyChartView);
		fragments.add(globalView);
		viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
		// A limit of 4 covers the other three pages, so all four fragments stay alive while
		// switching.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setOnPageChangeListener(new AshareIndexMainActivity$MyOnPageChangeListener(this));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new TitleBackClickListener(this));
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		switch (paramInt) {
			default:
				return super.onKeyDown(paramInt, paramKeyEvent);
			// Key code 4 is the back key; the activity closes with the push transition and the key
			// is consumed.
			case 4:
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
				return true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Each timed view is checked for null before its timer is stopped.
		if (marketView != null) {
			marketView.stopTimer();
		}
		if (rankingView != null) {
			rankingView.stopUpdates();
		}
		if (globalView != null) {
			globalView.stopTimer();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Skipped on the first resume. Later resumes stop and restart the current page's timer,
		// passing HttpUtil's request count; page 2 has no case and restarts nothing.
		if (resumed) {
			switch (currentPage) {
				default:
					break;

				case 0:
					if (marketView != null) {
						marketView.stopTimer();
						marketView.startTimer(HttpUtil.getRequestCount());
					}
					break;

				case 1:
					if (rankingView != null) {
						rankingView.stopUpdates();
						rankingView.startUpdates();
					}
					break;

				case 3:
					if (globalView != null) {
						globalView.stopTimer();
						// The global view is stopped, re-enabled, then started.
						globalView.enableTimer();
						globalView.startTimer(HttpUtil.getRequestCount());
					}
					break;
			}
		}
		resumed = true;
	}

	/**
	 * Four tab text views, indexed the same as the pager pages.
	 */
	TextView tabButtons[];
	MyViewPager2 viewPager;
	private ImageButton backButton;
	private ArrayList fragments;
	public AShareIndexMarketView marketView;
	public AShareIndexRankingView rankingView;
	public AShareIndexGlobalView globalView;
	public AshareIndexChinaEconomyChartView chinaEconomyChartView;
	Handler handler;
	private boolean resumed;
}
