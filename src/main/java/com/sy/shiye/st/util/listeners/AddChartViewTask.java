/*
 * Runnable that appends one StockTableView, built in mode 1 from the string under the "data" key
 * of params, to a RelativeLayout. It never clears the layout first, so each run adds one more
 * table view.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Handler;
import android.widget.RelativeLayout;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart.StockTableView;

import java.util.HashMap;

final class AddChartViewTask implements Runnable {
    private final RelativeLayout layout;
    private final BaseActivity activity;
    private final HashMap params;
    private final Handler handler;

    AddChartViewTask(final RelativeLayout layout, final BaseActivity activity, final HashMap params, final Handler handler) {
        this.layout = layout;
        this.activity = activity;
        this.params = params;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // A missing "data" key passes null to the StockTableView constructor.
        this.layout.addView(new StockTableView(this.activity, (String) this.params.get("data"), this.handler, 1).getView());
    }
}
