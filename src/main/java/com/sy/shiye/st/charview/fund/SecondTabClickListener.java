/*
 * Click handler for the second tab of a FundTabCard: highlights it, dims the first tab and
 * replaces the container's child with the second tab's view.
 */
package com.sy.shiye.st.charview.fund;

import android.view.View;

import com.sy.shiye.st.charview.chart5.ChartUtils;

final class SecondTabClickListener implements View.OnClickListener {
	final FundTabCard panel;
	private final String tabData;

	SecondTabClickListener(FundTabCard panel, String tabData) {
		this.panel = panel;
		this.tabData = tabData;
	}

	@Override
	public final void onClick(View view) {
		// Clicks on the tab already selected are ignored.
		if (this.panel.selectedTab != 2) {
			this.panel.selectedTab = 2;
			this.panel.tab1Icon.setVisibility(View.GONE);
			this.panel.tab2Icon.setVisibility(View.VISIBLE);
			this.panel.tab2Button.setTextColor(ChartUtils.getSkinColorId(this.panel.activity, "_ipo_ps_toptc"));
			this.panel.tab1Button.setTextColor(this.panel.activity.getResources().getColor(2131427754));
			this.panel.contentContainer.removeAllViews();
			// the second tab is built on first selection
			if (this.panel.tab2Content == null) {
				// tabData is the part after "#" from FundTabCard, or "" when there was none; once
				// built, the view is reused on later clicks.
				this.panel.tab2Content = new SubscriptionListView(this.panel.activity, this.tabData, 2);
			}

			this.panel.contentContainer.addView(this.panel.tab2Content.getRootView());
		}
	}
}
