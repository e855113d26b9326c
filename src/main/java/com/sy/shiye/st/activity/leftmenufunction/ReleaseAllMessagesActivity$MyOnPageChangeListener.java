package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.view.ViewPager;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

/**
 * viewPage滑动监听。
*/
public class ReleaseAllMessagesActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
	final ReleaseAllMessagesActivity activity;

	public ReleaseAllMessagesActivity$MyOnPageChangeListener(final ReleaseAllMessagesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// 0 is the message tab, 1 the answer tab; the styling matches setupPages. Any other
		// position only updates currentPage.
		switch(position){
		case 0:
			activity.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_release_msg_topbg01_p"));
			activity.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_release_msg_topbg02"));
			activity.tabButtons[0].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			activity.tabButtons[1].setTextColor(activity.getResources().getColor(R.color.black_dampap));
			// Each tab fetches its first page only the first time it is shown; isLoaded stops a
			// reload on every swipe.
			if(activity.messageTab!=null&&!activity.messageTab.isLoaded()){//第一次切换加载数据用到
				activity.messageTab.loadData(false,true);
			}
			break;
		case 1:
			activity.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_release_msg_topbg02_p"));
			activity.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_release_msg_topbg01"));
			activity.tabButtons[1].setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
			activity.tabButtons[0].setTextColor(activity.getResources().getColor(R.color.black_dampap));
			if(activity.answerTab!=null&&!activity.answerTab.isLoaded()){//第一次切换加载数据用到
				activity.answerTab.loadData(false,true);
			}
			break;
		}
		// onActivityResult reads this to send returned counts to the visible tab.
		activity.currentPage = position;//设置当前页
	}
}
