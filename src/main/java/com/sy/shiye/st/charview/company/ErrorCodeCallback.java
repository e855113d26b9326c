/*
 * Error handler for a chart request: when the response's errorcode is "444" and the host already
 * holds non-empty cached JSON, it redraws from that cache through parseRangeResult and then calls
 * markReady.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class ErrorCodeCallback implements MapHandler {

	ErrorCodeCallback(final StockChartPanel2 panel, final BaseActivity baseactivity1) {
		host = panel;
		baseActivity1 = baseactivity1;
	}

	@Override
	public final void handle(final HashMap hashmap) {
		try {
			// The literal is compared first, so a missing errorcode is simply false; any other
			// code does nothing.
			if ("444".equals((String) hashmap.get("errorcode")) && host.cachedJson5 != null
				&& host.cachedJson5.length() != 0) {
				try {
					StockChartPanel2.parseRangeResult(host, baseActivity1, host.cachedJson5);
					host.markReady();
				} catch (final Exception exception) {
					exception.printStackTrace();
				}
			}
		} catch (final Exception exception1) {
			exception1.printStackTrace();
		}
	}

	private final BaseActivity baseActivity1;
	final StockChartPanel2 host;
}
