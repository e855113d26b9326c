/*
 * Applies a server reply to a row-removal request for StockTableView2. When "msgcode" is "1", it
 * removes the row's header view, its table row, its name in the trailing name list and its data
 * entry, all at the same index. It then renumbers the pending delete buttons and, for a nonzero
 * mode, sets the channel name.
 */
package com.sy.shiye.st.charview.stocktable;

import android.widget.TextView;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class RowRemoveCallback implements MapHandler {
		 RowRemoveCallback(StockTableView2 owner, int rowIndex, int mode) {
			super();
			this.owner = owner;
			this.rowIndex = rowIndex;
			this.mode = mode;
		}
final StockTableView2 owner;
private final int rowIndex;
private final int mode;

@Override
public final void handle(HashMap result) {
	try {
		// Any other msgcode leaves the table untouched; an exception during removal is printed and
		// swallowed.
		if("1".equals((String) result.get("msgcode"))) {
			this.owner.headerRow.removeViewAt(rowIndex);
			this.owner.rowContainer.removeViewAt(rowIndex);
			((List)this.owner.data.get(this.owner.data.size() - 1)).remove(rowIndex);
			this.owner.data.remove(rowIndex);
			// Shift the stored positions of the rows below the removed one
			if(this.owner.pending.size() != 0) {
				int i;
				for(i = 0; i < this.owner.pending.size(); ++i) {
					TextView button = (TextView) this.owner.pending.get(i);
					// Only tags above the removed index change; removing row 1 turns tags 0, 2 and
					// 3 into 0, 1 and 2, so each button's tag keeps matching its view index.
					if(rowIndex < ((Integer) button.getTag()).intValue()) {
						button.setTag(Integer.valueOf(((Integer) button.getTag()).intValue() - 1));
					}
				}
			}

			if(this.mode != 0) {
				AppConfig.setChannelName("TABLE_ROW_CHANGE");
			}
			
		}
	}
	catch(Exception e) {
		e.printStackTrace();
	}
}
}
