/*
 * Keeps the face pager's indicator dots in step with the selected page.
 */
package com.sy.shiye.st.view.sns;

import android.support.v4.view.ViewPager;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

final class FacePageChangeListener2 implements ViewPager.OnPageChangeListener {
	final SNSOfficeGroupChatingView owner;

	FacePageChangeListener2(SNSOfficeGroupChatingView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onPageSelected(int position) {
		// The previously current dot is reset to the normal image before the new dot gets the
		// skin's highlighted icon. currentDot is updated last so the next page change knows which
		// dot to reset.
		owner.faceDots[owner.currentDot]
				.setImageResource(R.drawable.publish_point_normal);
		owner.faceDots[position]
				.setImageResource(ChartUtils.getSkinDrawableId(owner.mContext,
						"_m_flagicon_p"));
		owner.currentDot = position;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public final void onPageScrollStateChanged(int state) {

	}
}
