/*
 * Runnable that ForumResultCallback hands to runOnUiThread to call notifyDataSetChanged on the
 * chat adapter.
 */
package com.sy.shiye.st.view.sns;

final class RefreshAdapterTask implements Runnable {
	final ForumResultCallback callback;

	RefreshAdapterTask(ForumResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.groupView.adapter.notifyDataSetChanged();
	}
}
