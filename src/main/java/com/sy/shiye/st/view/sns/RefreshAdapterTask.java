package com.sy.shiye.st.view.sns;

/**
 * Notifies the adapter; posted to the UI thread by ForumResultCallback.
 */
final class RefreshAdapterTask implements Runnable {
	final ForumResultCallback paramHashMapListener;

	RefreshAdapterTask(ForumResultCallback paramHashMapListener) {
		this.paramHashMapListener = paramHashMapListener;
	}

	@Override
	public final void run() {
		paramHashMapListener.groupId.adapter.notifyDataSetChanged();
	}
}
