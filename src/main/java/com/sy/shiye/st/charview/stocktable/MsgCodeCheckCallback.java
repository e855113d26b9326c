/*
 * Handles a server result map by testing whether its "msgcode" entry equals "1", and returns early
 * when it does not.
 */
package com.sy.shiye.st.charview.stocktable;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class MsgCodeCheckCallback implements MapHandler {
	 MsgCodeCheckCallback(StockTableView2 owner) {
			super();
			this.owner = owner;
		}
final StockTableView2 owner;

@Override
public final void handle(HashMap result) {
	if(!"1".equals((String) result.get("msgcode"))) {
		return;
	}
}
}
