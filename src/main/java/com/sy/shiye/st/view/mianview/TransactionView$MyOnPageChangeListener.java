package com.sy.shiye.st.view.mianview;

import android.support.v4.view.ViewPager;
import com.sy.shiye.st.R;

import com.sy.shiye.st.charview.chart5.ChartUtils;

public class TransactionView$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final TransactionView outerView;
	
	public TransactionView$MyOnPageChangeListener(TransactionView transactionView) {
		outerView = transactionView;
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int position) {
		// This only restyles the tabs and loads no data. currentIndex holds the old tab until it
		// is updated after the switch.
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
		outerView.currentIndex = position;
	}
	
}
