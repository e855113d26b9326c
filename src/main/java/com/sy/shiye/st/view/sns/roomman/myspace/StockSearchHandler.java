package com.sy.shiye.st.view.sns.roomman.myspace;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for {@link SearchPanel}. On message 0 it searches for the input
 * text; on message 1 it forwards the data as message 10 to
 * {@code searchCallback} and clears the input and the result list.
 */
final class StockSearchHandler extends Handler {
	private final SearchPanel searchView;

	StockSearchHandler(SearchPanel searchView) {
		this.searchView = searchView;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			searchView.search(true, searchView.searchInput.getText().toString().trim());
			break;
		case 1:
			// A new message is needed because the incoming one is recycled once handleMessage
			// returns. Code 10 is SaleStockHandler's select-and-close-search case.
			Message msg2 = Message.obtain();
			msg2.setData(msg.getData());
			msg2.what = 10;
			searchView.searchCallback.sendMessage(msg2);
			searchView.searchInput.setText("");
			searchView.resultList.setAdapter(null);
			break;
		}
	}
}
