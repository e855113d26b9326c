package com.sy.shiye.st.view.mianview;

import android.support.v4.view.ViewPager;
import com.sy.shiye.st.R;

import com.sy.shiye.st.charview.chart5.ChartUtils;

public class SNSMainView$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

	final SNSMainView outerView;

	public SNSMainView$MyOnPageChangeListener(SNSMainView mainView) {
		outerView = mainView;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int position) {
		switch(position) {
		case 0:
			// Tab 0 loads rooms only while isDataLoaded() is false. Message 2048 is sent on every
			// selection of either tab.
			outerView.tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(outerView.mContext, "_maintab_topbg_p"));
			outerView.tabButtons[outerView.currentIndex].setBackgroundResource(R.drawable.maintab_topbg);
			outerView.tabButtons[outerView.currentIndex].setTextColor(outerView.mContext.getResources().getColor(2131427733));
			outerView.tabButtons[0].setTextColor(ChartUtils.getSkinColorId(outerView.mContext, "_ipo_ps_toptc"));
			// load
			if (outerView.groupRoomView != null && !outerView.groupRoomView.isDataLoaded())
				outerView.groupRoomView.loadRooms(false, true);
			SNSMainView.handler.sendEmptyMessage(2048);
			break;
		case 1:
            // Tab 1 calls loadPageByUser only while getHasMore() is false. refreshTabState sets
            // that flag back to false.
            outerView.tabButtons[1].setBackgroundResource(ChartUtils.getSkinDrawableId(outerView.mContext, "_maintab_topbg_p"));
            outerView.tabButtons[outerView.currentIndex].setBackgroundResource(R.drawable.maintab_topbg);
            outerView.tabButtons[outerView.currentIndex].setTextColor(outerView.mContext.getResources().getColor(2131427733));
            outerView.tabButtons[1].setTextColor(ChartUtils.getSkinColorId(outerView.mContext, "_ipo_ps_toptc"));
            // load
            if (outerView.specialView != null && !outerView.specialView.getHasMore())
                outerView.specialView.loadPageByUser(false, true, true);
            SNSMainView.handler.sendEmptyMessage(2048);
            break;
		}
		outerView.currentIndex = position;
	}

}
