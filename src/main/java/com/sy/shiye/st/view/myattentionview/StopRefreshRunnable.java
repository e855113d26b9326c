/*
 * Stops the industry view's refresh spinner, reaching the view through the IndustryDataCallback
 * that posted it.
 */
package com.sy.shiye.st.view.myattentionview;

/** 停止刷新延时任务 */
final class StopRefreshRunnable implements Runnable {

    final IndustryDataCallback callback;

    StopRefreshRunnable(IndustryDataCallback callback) { this.callback = callback; }

    @Override
    public final void run() {
        callback.view.refreshLayout.setRefreshing(false);
    }
}
