/*
 * Turns a successful reply into an IncomeChartCard2 built from the data's incomeRateMap. The card
 * is stored in the ValuationTabView field for this index, so TabTouchListener can reuse it later.
 * The progress dialog is dismissed here only when the reply code is not "444" or the data is null
 * or empty.
 */
package com.sy.shiye.st.charview.fund;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

/**
 * Receives the response for tab 1, 2 or 3 of a ValuationTabView. It builds that tab's chart card
 * once and shows it in the tab container while that tab is still selected.
 */
final class TabDataCallback2 implements MapHandler {
	final ValuationTabView panel;
	/**
	 * 1, 2 and 3 pick secondPanel, thirdPanel and fourthPanel; any other value builds nothing.
	 */
	private final int index;

	TabDataCallback2(ValuationTabView panel, int index) {
		this.panel = panel;
		this.index = index;
	}

	@Override
	public final void handle(HashMap result) {
		// only the "444" response code carries usable data
		if ("444".equals((String) result.get("errorcode"))) {
			JSONObject data = (JSONObject) result.get("data");
			// A null or empty data object builds nothing and only dismisses the dialog.
			if (data != null && data.length() != 0) {
				try {
					switch (this.index) {
						case 1 :
							this.panel.secondPanel = new IncomeChartCard2(this.panel.activity,
									JsonHelper.getJsonObject(data, "incomeRateMap").toString());
							// The user may have switched tabs while the reply was pending. The
							// card is then stored but not shown, and TabTouchListener adds it when
							// that tab is picked again.
							if (this.panel.selectedTab == this.index) {
								this.panel.tabContainer.removeAllViews();
								this.panel.tabContainer.addView(this.panel.secondPanel.getView());
							}
							break;
						case 2 :
							this.panel.thirdPanel = new IncomeChartCard2(this.panel.activity,
									JsonHelper.getJsonObject(data, "incomeRateMap").toString());
							if (this.panel.selectedTab == this.index) {
								this.panel.tabContainer.removeAllViews();
								this.panel.tabContainer.addView(this.panel.thirdPanel.getView());
							}
							break;
						case 3 :
							this.panel.fourthPanel = new IncomeChartCard2(this.panel.activity,
									JsonHelper.getJsonObject(data, "incomeRateMap").toString());
							if (this.panel.selectedTab == this.index) {
								this.panel.tabContainer.removeAllViews();
								this.panel.tabContainer.addView(this.panel.fourthPanel.getView());
							}
							break;
						default :
							break;
					}

					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			} else {
				this.panel.activity.dismissProgressDialog();
			}
		} else {
			this.panel.activity.dismissProgressDialog();
		}
	}
}
