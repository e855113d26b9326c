/*
 * Drives one tab in the left tab row of IdeaThemeActivity through a single touch. A press moves
 * the skin highlight to the tab, a release makes it the selected tab and shows its list, and a
 * cancel moves the highlight back. The activity's leftChangeFlag holds the selected index and
 * changes only on release, which is how a cancel can still find the old tab. Each tab reads one
 * cached list on the activity and calls loadLeftChanges while that list is still null.
 */
package com.sy.shiye.st.activity.homepage.idea;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

final class ChartTypeTabTouchListener implements View.OnTouchListener {
	final IdeaThemeActivity activity;
	/**
	 * Position of this tab in leftTabViews; on release it also picks which cached list is shown.
	 */
	private final int tabIndex;

	ChartTypeTabTouchListener(IdeaThemeActivity ctx, int index) {
		this.activity = ctx;
		this.tabIndex = index;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A press on the tab that is already selected is not consumed, so nothing is
			// repainted.
			if (this.activity.leftChangeFlag != this.tabIndex) {
				this.activity.leftTabViews[this.tabIndex].setBackgroundResource(ChartUtils.getSkinDrawableId(this.activity, "_val_chart_tabtvbg_p"));
				this.activity.leftTabViews[this.activity.leftChangeFlag].setBackgroundResource(R.drawable.st_product_password_bg);
				this.activity.leftTabViews[this.tabIndex].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
				this.activity.leftTabViews[this.activity.leftChangeFlag].setTextColor(this.activity.getResources().getColor(R.color.st_gray1));
			} else {
				return false;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// The flag is set before any load, so it already names this tab while that tab's list
			// is loading.
			this.activity.leftChangeFlag = this.tabIndex;
			switch (this.tabIndex) {
				case 0:
					if (this.activity.leftData == null) {
						this.activity.loadLeftChanges();
						break;
					}
					this.activity.leftAdapter.setData(this.activity.leftData);
					this.activity.leftAdapter.notifyDataSetChangedAndClearCachedViews();
					break;
				case 1:
					if (this.activity.leftCache == null) {
						this.activity.loadLeftChanges();
						break;
					}
					this.activity.leftAdapter.setData(this.activity.leftCache);
					this.activity.leftAdapter.notifyDataSetChangedAndClearCachedViews();
					break;
				case 2:
					if (this.activity.rightCache == null) {
						this.activity.loadLeftChanges();
						break;
					}
					this.activity.leftAdapter.setData(this.activity.rightCache);
					this.activity.leftAdapter.notifyDataSetChangedAndClearCachedViews();
					break;
			}
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			// The release never came, so leftChangeFlag still names the tab selected before the
			// press: it gets the skin highlight back and the touched tab returns to the plain
			// style.
			this.activity.leftTabViews[this.activity.leftChangeFlag].setBackgroundResource(ChartUtils.getSkinDrawableId(
				this.activity,
				"_val_chart_tabtvbg_p"));
			this.activity.leftTabViews[this.tabIndex].setBackgroundResource(R.drawable.st_product_password_bg);
			this.activity.leftTabViews[this.activity.leftChangeFlag].setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
			this.activity.leftTabViews[this.tabIndex].setTextColor(this.activity.getResources().getColor(R.color.st_gray1));
			return false;
		} else {
			return false;
		}
		return true;
	}
}
