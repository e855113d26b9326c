/*
 * Turns message 0 into a search: it reads the search field's trimmed text and passes it to
 * loadSearchData with true as the first argument.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import android.os.Handler;
import android.os.Message;

final class DiagnoseSearchHandler extends Handler {

	final DiagnoseStockSearchActivity activity;

	DiagnoseSearchHandler(DiagnoseStockSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			String queryKey = activity.searchEdit.getText().toString().trim();
			activity.loadSearchData(true, queryKey);
			break;
		}
	}

}
