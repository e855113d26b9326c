/*
 * Keeps the two tab buttons and panels in step with the pager. On each page selection it
 * highlights the new tab, resets the tab that was current, loads the new page's panel when it is
 * not yet loaded, and shows a toast if the other panel holds unsaved strategies.
 */
package com.sy.shiye.st.activity;

import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

/**
 * 页卡切换监听
 */
public class BigDataOwnActivity$MyOnPageChangeListener implements
		ViewPager.OnPageChangeListener {
	final BigDataOwnActivity activity;

	public BigDataOwnActivity$MyOnPageChangeListener(BigDataOwnActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		switch (arg0) {
		case 0:
			activity.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_maintab_topbg_p"));
			// currentPage still holds the previous page here, because it is updated only after the
			// switch, so this resets the tab being left.
			activity.tabButtons[activity.currentPage].setBackgroundResource(R.drawable.top_middlebtn_corner_normal);
			activity.tabButtons[activity.currentPage].setTextColor(activity.getResources().getColor( R.color.c_343434));
			activity.tabButtons[0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

			// Panels load lazily: only the buy panel loads at activity start, and a panel loads
			// here whenever isLoaded reports false.
			activity.buyPanel.setPageIndex(arg0);
			if (activity.buyPanel.isLoaded() == false) {
				activity.buyPanel.loadData();
			}
			// 如果切换左右页的时候，还有没有保存下来的策略，那就提示
			if (activity.sellPanel.getUnsavedCount() > 0) {
				Toast.makeText(activity.getApplicationContext(), "您还有未保存的卖出策略", Toast.LENGTH_SHORT).show();
			}
			break;
		case 1:
			activity.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_maintab_topbg_p"));
			activity.tabButtons[activity.currentPage].setBackgroundResource(R.drawable.top_middlebtn_corner_normal);
			activity.tabButtons[activity.currentPage].setTextColor(activity.getResources().getColor(R.color.c_343434));
			activity.tabButtons[1].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));

			activity.sellPanel.setPageIndex(arg0);
			if (activity.sellPanel.isLoaded() == false) {
				activity.sellPanel.loadData();
			}
			// 如果切换左右页的时候，还有没有保存下来的策略，那就提示
			if (activity.buyPanel.getUnsavedCount() > 0) {
				Toast.makeText(activity.getApplicationContext(), "您还有未保存的买入策略", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
		// Recorded for any index, including ones with no case.
		activity.currentPage = arg0;
	}

}
