/*
 * Click handler for the first tab of a FundTabCard: moves the highlight back to the first tab and
 * puts the first tab's list, built in the card's constructor, back into the content container.
 */
package com.sy.shiye.st.charview.fund;

import android.view.View;

import com.sy.shiye.st.charview.chart5.ChartUtils;

final class FirstTabClickListener implements View.OnClickListener {
	final FundTabCard panel;

	FirstTabClickListener(FundTabCard panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		// A click on the tab already selected does nothing, so its view is not removed and
		// re-added.
		if (this.panel.selectedTab != 1) {
			this.panel.tab1Icon.setVisibility(View.VISIBLE);
			this.panel.tab2Icon.setVisibility(View.GONE);
			this.panel.tab1Button.setTextColor(ChartUtils.getSkinColorId(this.panel.activity, "_ipo_ps_toptc"));
			this.panel.tab2Button.setTextColor(this.panel.activity.getResources().getColor(2131427754));
			this.panel.selectedTab = 1;
			this.panel.contentContainer.removeAllViews();
			this.panel.contentContainer.addView(this.panel.tab1Content.getRootView());
		}
	}
}
