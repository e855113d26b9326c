/*
 * Touch listener on a stock name text that recolours the text while it is pressed. On a release
 * not flagged by CommonUtils.isFastClick, it saves the stock to the STOCK_INFO preferences and
 * opens MainActivity. A press sets a skin colour, and a release or cancel restores hy_gray_03. The
 * saved values come from stockParams: code, name, orgid, logoName stored as the trade, and
 * stockType.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class StockTextTouchListener implements View.OnTouchListener {
    private final TextView textView;
    private final BaseActivity activity;
    private final HashMap stockParams;

    StockTextTouchListener(final TextView textView, final BaseActivity activity, final HashMap stockParams) {
        this.textView = textView;
        this.activity = activity;
        this.stockParams = stockParams;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Only a press sets this to true. A release without navigation, a cancel and any other
        // action return false.
        boolean handled = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
            // Consuming the press is what lets the release and cancel reach this listener and
            // restore the colour.
            textView.setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The colour is restored before the fast-click check, so even an ignored release
            // leaves the text in its normal colour.
            textView.setTextColor(this.activity.getResources().getColor(R.color.hy_gray_03));
            if (!CommonUtils.isFastClick()) {
                // Remember the selected stock before opening the main screen
                SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO",
                    "STOCK_CODE", (String) this.stockParams.get("code"));
                SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO",
                    "STOCK_NAME", (String) this.stockParams.get("name"));
                SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO",
                    "STOCK_ORGID", (String) this.stockParams.get("orgid"));
                SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO",
                    "STOCK_TRADE", (String) this.stockParams.get("logoName"));
                SharedPrefsWriter.putString(this.activity.getApplicationContext(), "STOCK_INFO",
                    "STOCK_TYPE", (String) this.stockParams.get("stockType"));
                ActivityNav.startActivity(this.activity, new Intent(this.activity, MainActivity.class),
                    false);
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            textView.setTextColor(this.activity.getResources().getColor(R.color.hy_gray_03));
        }
        return handled;
    }
}
