/*
 * Switches the visible panel of a TabbedChartPanel when one of its four tabs is tapped. On
 * ACTION_UP for a tab other than the selected one, it empties the content area and shows the
 * cached panel or asks the owner to load it. It then moves the highlight and records the new
 * selection in the owner.
 */
package com.sy.shiye.st.charview.fund;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;

final class TabClickListener implements View.OnTouchListener {
    private final int tabIndex;
    final TabbedChartPanel owner;

    TabClickListener(final TabbedChartPanel tabbedChartPanel, final int tabIndex) {
        this.owner = tabbedChartPanel;
        this.tabIndex = tabIndex;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Returning false for the already selected tab leaves the content and highlight
            // untouched.
            if (owner.selectedTab == tabIndex) {
                return false;
            }
            owner.contentLayout.removeAllViews();
            switch (tabIndex) {
		case 0: {
		    owner.contentLayout.addView(this.owner.tab1Panel.getView());
		    break;
		}
		case 1: {
		    // An uncached tab leaves the content area empty here; TabDataCallback adds the panel
		    // once the data arrives, if this tab is still selected.
		    if (this.owner.tab2Panel == null) {
			this.owner.loadTab(1);
		    } else {
			owner.contentLayout.addView(this.owner.tab2Panel.getView());
		    }
		    break;
		}
		case 2: {
		    if (this.owner.tab3Panel == null) {
			this.owner.loadTab(2);
		    } else {
			owner.contentLayout.addView(this.owner.tab3Panel.getView());
		    }
		    break;
		}
		case 3: {
		    if (this.owner.tab4Panel == null) {
			this.owner.loadTab(3);
		    } else {
			owner.contentLayout.addView(this.owner.tab4Panel.getView());
		    }
		    break;
		}
	    }
            owner.tabViews[this.tabIndex].setTextColor(ChartUtils.getSkinColorId(owner.activity, "_ipo_ps_toptc"));
            owner.tabViews[this.tabIndex].setBackgroundResource(ChartUtils.getSkinDrawableId(owner.activity, "_val_chart_tabtvbg_p"));
            // The old tab is reset through selectedTab before it is overwritten below. Moving from
            // tab 0 to tab 2 highlights index 2, resets index 0 to the plain colours and then
            // stores 2.
            owner.tabViews[this.owner.selectedTab].setTextColor(owner.activity.getResources().getColor(R.color.xk_write_white_color_text));
            owner.tabViews[this.owner.selectedTab].setBackgroundResource(R.drawable.val_chart_tabtvbg_n);
            owner.selectedTab = this.tabIndex;
            return true;
        }
        return false;
    }
}
