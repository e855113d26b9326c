/*
 * Runnable that replaces the content of a RelativeLayout with a fresh StockTableView, built in
 * mode 2 from the "data" string in params.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Handler;
import android.widget.RelativeLayout;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart.StockTableView;

import java.util.HashMap;

final class ReplaceChartViewTask implements Runnable {
    private final RelativeLayout layout;
    private final BaseActivity activity;
    private final HashMap params;
    private final Handler handler;

    ReplaceChartViewTask(final RelativeLayout layout, final BaseActivity activity, final HashMap params, final Handler handler) {
        this.layout = layout;
        this.activity = activity;
        this.params = params;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Clearing first keeps only one table in the layout, however many times the task runs.
        this.layout.removeAllViews();
        this.layout.addView(
            new StockTableView(this.activity, (String) this.params.get("data"), this.handler, 2)
                    .getView());
        // postInvalidate requests a redraw and may be called off the UI thread.
        this.layout.postInvalidate();
    }
}
