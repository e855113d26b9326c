/*
 * Handles touches on one tab in the right tab row of IdeaThemeActivity, whose selected index is
 * rightChangeFlag. A press on another tab moves the skin highlight to it. A release makes it the
 * selected tab and shows its list in middleAdapter, and a cancel puts the highlight back. Tabs 0,
 * 1 and 2 read middleData, middleCache and extraData, the same slots RiseListLoadCallback fills by
 * rightChangeFlag, so a tab loaded once is shown from memory the next time.
 */
package com.sy.shiye.st.activity.homepage.idea;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

final class ConceptTabTouchListener implements View.OnTouchListener {
	final IdeaThemeActivity activity;
	private final int tabIndex;

	ConceptTabTouchListener(IdeaThemeActivity ctx, int index) {
		this.activity = ctx;
		this.tabIndex = index;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (this.activity.rightChangeFlag != this.tabIndex) {
				this.activity.rightTabViews[this.tabIndex].setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_val_chart_tabtvbg_p"));
				this.activity.rightTabViews[this.activity.rightChangeFlag].setBackgroundResource(R.drawable.st_product_password_bg);
				this.activity.rightTabViews[this.tabIndex].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
				this.activity.rightTabViews[this.activity.rightChangeFlag].setTextColor(this.activity.getResources().getColor(R.color.st_gray1));
				return true;
			}
			// A press on the tab already selected is left unconsumed and changes nothing.
			return false;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// The flag is set before loading, so a reply handled by RiseListLoadCallback, which
			// picks its slot from rightChangeFlag, is stored for this tab.
			this.activity.rightChangeFlag = this.tabIndex;
			switch (this.tabIndex) {
				case 0:
					if (this.activity.middleData != null) {
						this.activity.middleAdapter.setData(this.activity.middleData);
						this.activity.middleAdapter.notifyDataSetChangedAndClearCachedViews();
					} else {
						// A null slot means this tab has no list yet.
						this.activity.loadRightChanges();
					}
					break;
				case 1:
					if (this.activity.middleCache != null) {
						this.activity.middleAdapter.setData(this.activity.middleCache);
						this.activity.middleAdapter.notifyDataSetChangedAndClearCachedViews();
					} else {
						this.activity.loadRightChanges();
					}
					break;
				case 2:
					if (this.activity.extraData != null) {
						this.activity.middleAdapter.setData(this.activity.extraData);
						this.activity.middleAdapter.notifyDataSetChangedAndClearCachedViews();
						break;
					}
					this.activity.loadRightChanges();
					break;
			}
			return true;
		} else if (event.getAction() != MotionEvent.ACTION_CANCEL) {
			// Touch events other than press, release and cancel are not consumed.
			return false;
		} else {
			// A cancel arrives before any release, so rightChangeFlag still names the old tab and
			// that tab gets its highlight back.
			this.activity.rightTabViews[this.activity.rightChangeFlag].setBackgroundResource(ChartUtils.getSkinDrawableId(
				this.activity,
				"_val_chart_tabtvbg_p"));
			this.activity.rightTabViews[this.tabIndex].setBackgroundResource(R.drawable.st_product_password_bg);
			this.activity.rightTabViews[this.activity.rightChangeFlag].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
			this.activity.rightTabViews[this.tabIndex].setTextColor(this.activity.getResources().getColor(R.color.st_gray1));
			return false;
		}
	}
}
