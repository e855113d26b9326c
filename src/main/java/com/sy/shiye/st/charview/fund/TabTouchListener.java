/*
 * Touch handler for one of the tab labels of a ValuationTabView. A finished tap on an unselected
 * tab empties the tab container, then shows that tab's chart or asks the view to load it, and
 * moves the highlight. Tab 0 always uses chartPanel; tabs 1 to 3 use panels cached in fields that
 * TabDataCallback2 fills.
 */
package com.sy.shiye.st.charview.fund;

import android.view.MotionEvent;
import android.view.View;
import com.sy.shiye.st.R;

import com.sy.shiye.st.charview.chart5.ChartUtils;

final class TabTouchListener implements View.OnTouchListener {
	final ValuationTabView panel;
	private final int index;

	TabTouchListener(ValuationTabView panel, int index) {
		this.panel = panel;
		this.index = index;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// ACTION_DOWN returns true so that ACTION_UP arrives; a tap on the selected tab and any
		// other action return false.
		boolean handled = true;
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (this.panel.selectedTab == this.index) {
					handled = false;
				} else {
					this.panel.tabContainer.removeAllViews();
					// tabs 1 to 3 are loaded on first selection
					switch (this.index) {
						case 0 :
							this.panel.tabContainer.addView(this.panel.chartPanel.getView());
							break;
						case 1 :
							// While the panel is null, loadTab is called and the container stays
							// empty for now.
							if (this.panel.secondPanel == null) {
								this.panel.loadTab(1);
							} else {
								this.panel.tabContainer.addView(this.panel.secondPanel.getView());
							}
							break;
						case 2 :
							if (this.panel.thirdPanel == null) {
								this.panel.loadTab(2);
							} else {
								this.panel.tabContainer.addView(this.panel.thirdPanel.getView());
							}
							break;
						case 3 :
							if (this.panel.fourthPanel == null) {
								this.panel.loadTab(3);
							} else {
								this.panel.tabContainer.addView(this.panel.fourthPanel.getView());
							}
							break;
						default :
							break;
					}

					// The new tab is highlighted first, then the old one, still named by
					// selectedTab, is reset. selectedTab must change last, or the reset would hit
					// the new tab.
					this.panel.tabViews[this.index].setTextColor(ChartUtils.getSkinColorId(this.panel.activity, "_ipo_ps_toptc"));
					this.panel.tabViews[this.index].setBackgroundResource(ChartUtils.getSkinDrawableId(this.panel.activity, "_val_chart_tabtvbg_p"));
					this.panel.tabViews[this.panel.selectedTab].setTextColor(this.panel.activity.getResources().getColor(2131427755));
					this.panel.tabViews[this.panel.selectedTab].setBackgroundResource(R.drawable.val_chart_tabtvbg);
					this.panel.selectedTab = this.index;
				}
			} else {
				handled = false;
			}
		}

		return handled;
	}
}
