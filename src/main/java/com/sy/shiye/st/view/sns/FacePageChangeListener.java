/*
 * Keeps the sticker pager's indicator dots in step with the selected page. The dot at
 * currentFacePage gets the plain icon and the newly selected dot gets the skin-specific icon.
 * currentFacePage is updated last, because the next page change reads it to find the old dot.
 */
package com.sy.shiye.st.view.sns;

import android.support.v4.view.ViewPager;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

final class FacePageChangeListener implements ViewPager.OnPageChangeListener {

	final SNSGroupChatingView chatView;
	
	FacePageChangeListener(SNSGroupChatingView view) {
		chatView = view;
	}

	@Override
	public final void onPageSelected(int position) {
		chatView.faceIndicators[chatView.currentFacePage].setImageResource(R.drawable.ic_flagicon_n);
		chatView.faceIndicators[position].setImageResource(ChartUtils.getSkinDrawableId(chatView.mContext, "_m_flagicon_p"));
		chatView.currentFacePage = position;
	}
	
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		
	}
	
}
