/*
 * Touch listener for one of ChartTabView's three tabs. ACTION_DOWN on a tab other than the
 * selected one highlights it and un-highlights the selected tab, and ACTION_CANCEL reverses that.
 * ACTION_UP makes this tab the selected one and swaps the container content. Tab 0 shows the
 * default panel. Tabs 1 and 2 show their cached period panel or, when there is none, call
 * requestPeriod with "3" or "6", and its callback fills the container later.
 */
package com.sy.shiye.st.charview.chart2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.charview.chart5.ChartUtils;

final class TabTouchListener
implements View.OnTouchListener {
    final ChartTabView owner;
    private final int tabIndex;
    private final TextView[] tabViews;

    TabTouchListener(ChartTabView chartTabView, int tabIndex, TextView[] tabViews) {
        this.owner = chartTabView;
        this.tabIndex = tabIndex;
        this.tabViews = tabViews;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // ACTION_DOWN on the tab that is already selected restyles nothing and returns false.
            if (this.owner.selectedTab != this.tabIndex) {
                this.tabViews[this.tabIndex].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_val_chart_tabtvbg_p"));
                this.tabViews[this.owner.selectedTab].setBackgroundResource(R.drawable.val_chart_tabtvbg);
                this.tabViews[this.tabIndex].setTextColor(ChartUtils.getSkinColorId(this.owner.activity, "_ipo_ps_toptc"));
                this.tabViews[this.owner.selectedTab].setTextColor(this.owner.activity.getResources().getColor(2131427755));
                handled = true;
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // selectedTab changes at once, even when tabs 1 and 2 still wait for their request, so
            // the highlight follows the tap while data loads.
            this.owner.selectedTab = this.tabIndex;
            switch (this.tabIndex) {
                case 0: {
                    this.owner.tabContainer.removeAllViews();
                    this.owner.tabContainer.addView(this.owner.defaultPanel.getView());
                    break;
                }
                case 1: {
                    if (this.owner.chart3Panel == null) {
                        this.owner.requestPeriod("3");
                    } else {
                        this.owner.tabContainer.removeAllViews();
                        this.owner.tabContainer.addView(this.owner.chart3Panel.getView());
                    }
                    break;
                }
                case 2: {
                    if (this.owner.chart6Panel == null) {
                        this.owner.requestPeriod("6");
                    } else {
                        this.owner.tabContainer.removeAllViews();
                        this.owner.tabContainer.addView(this.owner.chart6Panel.getView());
                    }
                    break;
                }
            }
            handled = true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.tabViews[this.owner.selectedTab].setBackgroundResource(ChartUtils.getSkinDrawableId(this.owner.activity, "_val_chart_tabtvbg_p"));
            this.tabViews[this.tabIndex].setBackgroundResource(R.drawable.val_chart_tabtvbg);
            this.tabViews[this.owner.selectedTab].setTextColor(ChartUtils.getSkinColorId(this.owner.activity, "_ipo_ps_toptc"));
            this.tabViews[this.tabIndex].setTextColor(this.owner.activity.getResources().getColor(2131427755));
        }
        return handled;
    }
}
