package com.sy.shiye.st.view.mianview;

import android.support.v4.view.ViewPager;
import com.sy.shiye.st.R;

import com.sy.shiye.st.charview.chart5.ChartUtils;

public class BigDataView$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

	final BigDataView view;

	// 页面滑动 position:页面位置
	public void onPageScrolled(int position, float arg1, int arg2) {
	}

	/**
	 * currentTab still holds the previous tab while the cases run, so it must be updated last,
	 * after the old tab is given the plain look.
	 */
	public void onPageSelected(int position) {
		switch (position) {
			case 0 :
				view.tabButtons[0]
						.setBackgroundResource(ChartUtils.getSkinDrawableId(
								view.mContext, "_maintab_topbg_p"));
				// The new tab gets the skin highlight first, then the previously selected tab gets
				// the plain background and text colour.
				view.tabButtons[view.currentTab]
						.setBackgroundResource(R.drawable.maintab_topbg);
				view.tabButtons[view.currentTab]
						.setTextColor(view.mContext.getResources().getColor(
								2131427733));
				view.tabButtons[0].setTextColor(ChartUtils.getSkinColorId(
						view.mContext, "_ipo_ps_toptc"));
				// Page 0 fetches its data only the first time it is shown.
				if (!view.allConditionView.isLoaded()) {
					view.allConditionView.requestData(false, true);
				}
				break;
			case 1 :
				view.tabButtons[1]
						.setBackgroundResource(ChartUtils.getSkinDrawableId(
								view.mContext, "_maintab_topbg_p"));
				view.tabButtons[view.currentTab]
						.setBackgroundResource(R.drawable.maintab_topbg);
				view.tabButtons[view.currentTab]
						.setTextColor(view.mContext.getResources().getColor(
								2131427733));
				view.tabButtons[1].setTextColor(ChartUtils.getSkinColorId(
						view.mContext, "_ipo_ps_toptc"));
				// Page 1 refreshes after switchDelay, which is 0 until refreshAfterDelay sets it
				// to 1000 ms.
				view.handler.postDelayed(new PageChangeRefreshRunnable(this),
						view.switchDelay);
				break;
		}
		view.currentTab = position;
	}

	public void onPageScrollStateChanged(int i) {
	}

	public BigDataView$MyOnPageChangeListener(BigDataView bigdataview) {
		this.view = bigdataview;
	}
}
