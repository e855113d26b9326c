/*
 * Fragment hosting a two-page pager of TransactionByAStockView and TransactionByUSStockView pages,
 * switched by two tab buttons. newInstance stores the Handler statically and initView passes it to
 * both pages, so the handler from the latest newInstance call is the one used. Tab clicks set the
 * pager item without animation, the page-change listener only moves the tab highlight, and
 * currentIndex tracks the selected tab for refreshTabState, which refreshes the list only while
 * tab 0 is shown.
 */
package com.sy.shiye.st.view.mianview;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyFragmentPagerAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.view.transaction.TransactionByAStockView;
import com.sy.shiye.st.view.transaction.TransactionByUSStockView;

import java.util.ArrayList;
import android.support.v4.view.ViewPager;

public class TransactionView extends BaseFragment {
	/**
	 * Static: shared by every instance and replaced by each newInstance call.
	 */
	private static Handler handler;
    public static TransactionView newInstance(Handler _handler) {
    	handler = _handler;
    	return new TransactionView();
    }
    private ArrayList pages;
	MyViewPager2 viewPager;
	TextView[] tabButtons;
	/**
	 * Index of the highlighted tab, 0 on creation; read during and written after each page change.
	 */
	int currentIndex = 0;

    private TransactionByAStockView aStockView;
    private TransactionByUSStockView usStockView;
	
	
	/**
	 * Finds the tab buttons by name (middle_btn00, middle_btn01), builds both pages in tab order,
	 * wires the pager and highlights tab currentIndex.
	 */
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container,
							Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.transaction_layout, null);
		viewPager = (MyViewPager2) view.findViewById(2131165495);
		viewPager.disableTouch();
		tabButtons = new TextView[2];
		for (int i = 0; i < tabButtons.length; i++) {
			tabButtons[i] = (TextView) view.findViewById(mContext.getResources()
					.getIdentifier("middle_btn0" + i, "id", mContext.getPackageName()));
			tabButtons[i].setOnClickListener(new MyOnClickListener(this, i));
		}
        // PageViews
		pages = new ArrayList();

        aStockView = TransactionByAStockView.newInstance(handler);
        usStockView = TransactionByUSStockView.newInstance(handler);

		pages.add(aStockView);
        pages.add(usStockView);

		viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), pages));
		// With two pages, a limit of 2 keeps both page fragments retained.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		
		tabButtons[currentIndex].setBackgroundResource(
				ChartUtils.getSkinDrawableId(mContext, "_maintab_topbg_p"));
		tabButtons[currentIndex].setTextColor(
				ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc"));

		return view;
	}

	/**
	 * Re-applies the highlight to the current tab without changing pages.
	 */
	@Override
	protected void initData() {
		tabButtons[currentIndex].setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_maintab_topbg_p"));
		tabButtons[currentIndex].setTextColor(ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc"));
	}

    /**
     * Re-applies the skin to the current tab; only tab 0 has a content refresh, through
     * aStockView.refreshList when that page exists.
     */
    public final void refreshTabState() {
        tabButtons[currentIndex].setBackgroundResource(
                ChartUtils.getSkinDrawableId(mContext, "_maintab_topbg_p"));
        tabButtons[currentIndex].setTextColor(
                ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc"));
        if (currentIndex == 0) {
            if (aStockView != null)
                aStockView.refreshList();
        }
    }

	/**
	 * Selects tab tabIndex on the pager without smooth scrolling; restyling happens in the
	 * page-change listener.
	 */
	public static class MyOnClickListener implements View.OnClickListener {

		final TransactionView outerView;
		private int tabIndex;

		public MyOnClickListener(TransactionView transactionView, int tabIndex) {
			outerView = transactionView;
			this.tabIndex = 0;
			this.tabIndex = tabIndex;
		}

		@Override
		public void onClick(View v) {
			outerView.viewPager.setCurrentItem(tabIndex, false);
		}

	}

	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		final TransactionView outerView;

		public MyOnPageChangeListener(TransactionView transactionView) {
			outerView = transactionView;
		}

		@Override
		public void onPageScrollStateChanged(int state) {}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

		/**
		 * Only restyles tabs: the selected tab gets the skin background and colour, the previous
		 * one the plain ones, and no data is loaded. Positions other than 0 and 1 only update
		 * currentIndex.
		 */
		@Override
		public void onPageSelected(int position) {
			switch(position) {
				case 0:
					outerView.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(outerView.mContext, "_maintab_topbg_p"));
					outerView.tabButtons[outerView.currentIndex].setBackgroundResource(R.drawable.maintab_topbg);
					outerView.tabButtons[outerView.currentIndex].setTextColor(outerView.mContext.getResources().getColor(2131427733));
					outerView.tabButtons[0].setTextColor(ChartUtils.getSkinColorId(outerView.mContext, "_ipo_ps_toptc"));
					break;
				case 1:
	                outerView.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(outerView.mContext, "_maintab_topbg_p"));
	                outerView.tabButtons[outerView.currentIndex].setBackgroundResource(R.drawable.maintab_topbg);
	                outerView.tabButtons[outerView.currentIndex].setTextColor(outerView.mContext.getResources().getColor(2131427733));
	                outerView.tabButtons[1].setTextColor(ChartUtils.getSkinColorId(outerView.mContext, "_ipo_ps_toptc"));
	                break;
			}
			// Written last because the switch needs the old index.
			outerView.currentIndex = position;
		}

	}
}
