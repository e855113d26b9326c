/*
 * Receives the response map of the request sent by StockTableView.submitCode and reads its
 * "msgcode" entry.
 */
package com.sy.shiye.st.charview.stocktable;

import java.util.HashMap;

import com.sy.shiye.st.util.MapHandler;

final class MsgResponseCallback implements MapHandler {
	final StockTableView owner;

	MsgResponseCallback(StockTableView view) {
		this.owner = view;
	}

	@Override
	public final void handle(HashMap data) {
		String val = (String) data.get("msgcode");
		"1".equals(val);
	}
}
