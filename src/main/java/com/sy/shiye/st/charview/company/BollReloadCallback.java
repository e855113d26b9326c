/*
 * Reacts to a StockChartPanel reload response: only when errorcode is "444" does it redraw from
 * owner.maJson, which BollResponseParser fills, through handleVolumeResponse and then mark the
 * panel ready. Any other code, or a null or empty maJson, leaves the panel untouched.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class BollReloadCallback implements MapHandler {
	final StockChartPanel owner;
	private final BaseActivity activity;

	BollReloadCallback(StockChartPanel ownerPanel, BaseActivity act) {
		this.owner = ownerPanel;
		this.activity = act;
	}

	public final void handle(HashMap response) {
		try {
			// A missing errorcode is null and simply fails the equals test below.
			String errorCode = (String) response.get("errorcode");
			String cacheCode = "444";
			// on error code 444 the already cached data is shown
			if (cacheCode.equals(errorCode)) {
				if ((this.owner.maJson == null)
						|| (this.owner.maJson.length() == 0))
					return;
				try {
					StockChartPanel.handleVolumeResponse(this.owner, this.activity,
							this.owner.maJson);
					// Reached only if handleVolumeResponse returned without throwing.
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
