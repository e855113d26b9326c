/*
 * On click, shows the loading image and posts a Message with what 1 to the Handler, carrying the
 * row's code and name in a Bundle.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * 股票信息
 */
final class ShowStockMessageClickListener implements View.OnClickListener {
	private final ImageView loadingView;
	private final HashMap itemData;
	private final Handler handler;

	ShowStockMessageClickListener(final ImageView loadingView, final HashMap itemData, final Handler handler) {
		this.loadingView = loadingView;
		this.itemData = itemData;
		this.handler = handler;
	}

	@Override
	public final void onClick(final View v) {
		// The loading view is only made visible here; nothing in this listener hides it again.
		this.loadingView.setVisibility(View.VISIBLE);
		final Message msg = Message.obtain();
		final Bundle data = new Bundle();
		data.putString("code", (String)this.itemData.get("code"));
		data.putString("name", (String)this.itemData.get("name"));
		msg.what = 1;
		msg.setData(data);
		this.handler.sendMessage(msg);
	}
}
