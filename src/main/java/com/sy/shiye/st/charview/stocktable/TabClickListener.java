/*
 * Handles a tap on one of the eleven finance tabs. It moves the highlight from the previously
 * selected tab to the tapped one, stores the tapped tab as FinanceTabView.selectedTab, and calls
 * FinanceTabView.requestTabData with a flag tied to the tab index. The eleven switch cases run the
 * same highlight steps and differ only in the flag string. The request is sent on every tap,
 * including a tap on the tab that is already selected.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.LayoutInflater;
import android.view.View;
import com.sy.shiye.st.R;

import com.sy.shiye.st.charview.chart5.ChartUtils;

final class TabClickListener implements View.OnClickListener {

	/**
	 * tabIndex is the tab's position in financeView.tabViews, as given by the loop in
	 * FinanceTabView.initViews, which creates indexes 0 to 10.
	 */
	TabClickListener(FinanceTabView financeView, int tabIndex,
			LayoutInflater inflater) {
		this.financeView = financeView;
		this.index = tabIndex;
		this.inflater = inflater;
	}

	@Override
	public final void onClick(View view) {
		// Stays empty for an index outside 0–10. In that case no tab is restyled and the request
		// still goes out with an empty flag.
		String tabCode = "";
		switch (this.index) {
		case 0:
			// The tapped tab is restyled first. The identity check below keeps that style from
			// being undone when the same tab is tapped again.
			this.financeView.tabViews[index].setBackgroundResource(ChartUtils
					.getSkinDrawableId(this.financeView.activity, "_i_cf_tabbg_p"));
			this.financeView.tabViews[index].setTextColor(ChartUtils
					.getSkinColorId(this.financeView.activity, "_ipo_ps_toptc"));
			// The old tab goes back to the plain i_cf_tabbg background and a fixed colour resource
			// chosen by theme: 2131427330 for theme 1, 2131427340 otherwise. Example: with tab 2
			// selected, tapping tab 0 gives tab 0 the pressed skin look, reverts tab 2, makes tab
			// 0 selectedTab, and sends "SR".
			if (this.financeView.selectedTab != null
					&& this.financeView.selectedTab != this.financeView.tabViews[index]) {
				this.financeView.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
				if (this.financeView.theme == 1) {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427330));
				} else {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427340));
				}
			}
			// Updated inside each case so the next tap knows which tab to revert.
			this.financeView.selectedTab = this.financeView.tabViews[index];
			tabCode = "SR";
			break;
		case 1:
			// Tab 1 repeats the highlight steps of tab 0 and sends "JLR".
			this.financeView.tabViews[index].setBackgroundResource(ChartUtils
					.getSkinDrawableId(this.financeView.activity, "_i_cf_tabbg_p"));
			this.financeView.tabViews[index].setTextColor(ChartUtils
					.getSkinColorId(this.financeView.activity, "_ipo_ps_toptc"));
			if (this.financeView.selectedTab != null
					&& this.financeView.selectedTab != this.financeView.tabViews[index]) {
				this.financeView.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
				if (this.financeView.theme == 1) {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427330));
				} else {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427340));
				}
			}
			this.financeView.selectedTab = this.financeView.tabViews[index];
			tabCode = "JLR";
			break;
		case 2:
			// Tab 2 sends "MLL". Example: tapping it while tab 1 is selected reverts tab 1 to
			// i_cf_tabbg.
			this.financeView.tabViews[index].setBackgroundResource(ChartUtils
					.getSkinDrawableId(this.financeView.activity, "_i_cf_tabbg_p"));
			this.financeView.tabViews[index].setTextColor(ChartUtils
					.getSkinColorId(this.financeView.activity, "_ipo_ps_toptc"));
			if (this.financeView.selectedTab != null
					&& this.financeView.selectedTab != this.financeView.tabViews[index]) {
				this.financeView.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
				if (this.financeView.theme == 1) {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427330));
				} else {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427340));
				}
			}
			this.financeView.selectedTab = this.financeView.tabViews[index];
			tabCode = "MLL";
			break;
		case 3:
			this.financeView.tabViews[index].setBackgroundResource(ChartUtils
					.getSkinDrawableId(this.financeView.activity, "_i_cf_tabbg_p"));
			this.financeView.tabViews[index].setTextColor(ChartUtils
					.getSkinColorId(this.financeView.activity, "_ipo_ps_toptc"));
			// Tapping tab 3 while it is already selected: selectedTab equals tabViews[3], so the
			// revert is skipped, the pressed style is applied again, and "JLL" is requested again.
			if (this.financeView.selectedTab != null
					&& this.financeView.selectedTab != this.financeView.tabViews[index]) {
				this.financeView.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
				if (this.financeView.theme == 1) {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427330));
				} else {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427340));
				}
			}
			this.financeView.selectedTab = this.financeView.tabViews[index];
			tabCode = "JLL";
			break;
		case 4:
			// Tab 4 sends "ROE".
			this.financeView.tabViews[index].setBackgroundResource(ChartUtils
					.getSkinDrawableId(this.financeView.activity, "_i_cf_tabbg_p"));
			this.financeView.tabViews[index].setTextColor(ChartUtils
					.getSkinColorId(this.financeView.activity, "_ipo_ps_toptc"));
			if (this.financeView.selectedTab != null
					&& this.financeView.selectedTab != this.financeView.tabViews[index]) {
				this.financeView.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
				if (this.financeView.theme == 1) {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427330));
				} else {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427340));
				}
			}
			this.financeView.selectedTab = this.financeView.tabViews[index];
			tabCode = "ROE";
			break;
		case 5:
			// Tab 5 sends "ROIC".
			this.financeView.tabViews[index].setBackgroundResource(ChartUtils
					.getSkinDrawableId(this.financeView.activity, "_i_cf_tabbg_p"));
			this.financeView.tabViews[index].setTextColor(ChartUtils
					.getSkinColorId(this.financeView.activity, "_ipo_ps_toptc"));
			if (this.financeView.selectedTab != null
					&& this.financeView.selectedTab != this.financeView.tabViews[index]) {
				this.financeView.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
				if (this.financeView.theme == 1) {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427330));
				} else {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427340));
				}
			}
			this.financeView.selectedTab = this.financeView.tabViews[index];
			tabCode = "ROIC";
			break;
		case 6:
			// Tab 6 sends "XJ".
			this.financeView.tabViews[index].setBackgroundResource(ChartUtils
					.getSkinDrawableId(this.financeView.activity, "_i_cf_tabbg_p"));
			this.financeView.tabViews[index].setTextColor(ChartUtils
					.getSkinColorId(this.financeView.activity, "_ipo_ps_toptc"));
			if (this.financeView.selectedTab != null
					&& this.financeView.selectedTab != this.financeView.tabViews[index]) {
				this.financeView.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
				if (this.financeView.theme == 1) {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427330));
				} else {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427340));
				}
			}
			this.financeView.selectedTab = this.financeView.tabViews[index];
			tabCode = "XJ";
			break;
		case 7:
			// Tab 7 sends "LDBL".
			this.financeView.tabViews[index].setBackgroundResource(ChartUtils
					.getSkinDrawableId(this.financeView.activity, "_i_cf_tabbg_p"));
			this.financeView.tabViews[index].setTextColor(ChartUtils
					.getSkinColorId(this.financeView.activity, "_ipo_ps_toptc"));
			if (this.financeView.selectedTab != null
					&& this.financeView.selectedTab != this.financeView.tabViews[index]) {
				this.financeView.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
				if (this.financeView.theme == 1) {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427330));
				} else {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427340));
				}
			}
			this.financeView.selectedTab = this.financeView.tabViews[index];
			tabCode = "LDBL";
			break;
		case 8:
			// Tab 8 sends "ZZCZZTS".
			this.financeView.tabViews[index].setBackgroundResource(ChartUtils
					.getSkinDrawableId(this.financeView.activity, "_i_cf_tabbg_p"));
			this.financeView.tabViews[index].setTextColor(ChartUtils
					.getSkinColorId(this.financeView.activity, "_ipo_ps_toptc"));
			if (this.financeView.selectedTab != null
					&& this.financeView.selectedTab != this.financeView.tabViews[index]) {
				this.financeView.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
				if (this.financeView.theme == 1) {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427330));
				} else {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427340));
				}
			}
			this.financeView.selectedTab = this.financeView.tabViews[index];
			tabCode = "ZZCZZTS";
			break;
		case 9:
			// Tab 9 sends "ZCFZL".
			this.financeView.tabViews[index].setBackgroundResource(ChartUtils
					.getSkinDrawableId(this.financeView.activity, "_i_cf_tabbg_p"));
			this.financeView.tabViews[index].setTextColor(ChartUtils
					.getSkinColorId(this.financeView.activity, "_ipo_ps_toptc"));
			if (this.financeView.selectedTab != null
					&& this.financeView.selectedTab != this.financeView.tabViews[index]) {
				this.financeView.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
				if (this.financeView.theme == 1) {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427330));
				} else {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427340));
				}
			}
			this.financeView.selectedTab = this.financeView.tabViews[index];
			tabCode = "ZCFZL";
			break;
		case 10:
			// Tab 10, the last index created by initViews, sends "JYXJL".
			this.financeView.tabViews[index].setBackgroundResource(ChartUtils
					.getSkinDrawableId(this.financeView.activity, "_i_cf_tabbg_p"));
			this.financeView.tabViews[index].setTextColor(ChartUtils
					.getSkinColorId(this.financeView.activity, "_ipo_ps_toptc"));
			if (this.financeView.selectedTab != null
					&& this.financeView.selectedTab != this.financeView.tabViews[index]) {
				this.financeView.selectedTab.setBackgroundResource(R.drawable.i_cf_tabbg);
				if (this.financeView.theme == 1) {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427330));
				} else {
					this.financeView.selectedTab
							.setTextColor(this.financeView.activity.getResources()
									.getColor(2131427340));
				}
			}
			this.financeView.selectedTab = this.financeView.tabViews[index];
			tabCode = "JYXJL";
			break;
		default:
			break;
		}
		// Runs after the switch, so the chosen flag and the updated selectedTab are already in
		// place. The inflater stored at construction goes along with the request.
		FinanceTabView.requestTabData(this.financeView, this.inflater, tabCode);
	}

	/**
	 * The inflater shared by all eleven listeners, forwarded on every request.
	 */
	private final LayoutInflater inflater;
	final FinanceTabView financeView;
	private final int index;
}
