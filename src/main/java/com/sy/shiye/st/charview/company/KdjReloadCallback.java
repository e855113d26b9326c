/*
 * Reacts to a StockChartPanel2 KDJ reload response: when errorcode is "444" it redraws from
 * owner.cachedJson4, which KdjResponseParser2 fills, via parseKdjResult and then marks the panel
 * ready. Other codes and a null or empty cache leave the panel as it is, and any exception is
 * printed.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class KdjReloadCallback implements MapHandler {
	final StockChartPanel2 owner;
	private final BaseActivity activity;

	KdjReloadCallback(StockChartPanel2 ownerPanel, BaseActivity act) {
		this.owner = ownerPanel;
		this.activity = act;
	}

	public final void handle(HashMap response) {
		try {
			String errorCode = (String) response.get("errorcode");
			String cacheCode = "444";
			// on error code 444 the already cached data is shown
			if (cacheCode.equals(errorCode)) {
				if ((this.owner.cachedJson4 == null)
						|| (this.owner.cachedJson4.length() == 0))
					return;
				try {
					StockChartPanel2.parseKdjResult(this.owner, this.activity,
							this.owner.cachedJson4);
					// Reached only if parseKdjResult returned without throwing.
					this.owner.markReady();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
