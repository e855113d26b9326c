/*
 * Handles a tap on a trade icon from the news detail screen. It writes the entry's logoId,
 * logoName and logoFlag into the "STOCK_INFO" preferences, then starts IMainActivity with one
 * extra and applies a transition.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.SharedPrefsWriter;

import org.json.JSONArray;

final class TradeItemClickListener implements View.OnClickListener
{
    final CctvNewsDetailCallback parent;
    private final JSONArray trades;
    private final int position;
    
    TradeItemClickListener(final CctvNewsDetailCallback parent, final JSONArray trades, final int position) {
        this.parent = parent;
        this.trades = trades;
        this.position = position;
    }
    
    @Override
    public final void onClick(final View view) {
        // logoId is stored untrimmed, while the icon URL in CctvNewsDetailCallback used the
        // trimmed value.
        SharedPrefsWriter.putString(this.parent.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", JsonHelper.getStringAt(this.trades, "logoId", this.position));
        SharedPrefsWriter.putString(this.parent.activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", JsonHelper.getStringAt(this.trades, "logoName", this.position));
        SharedPrefsWriter.putString(this.parent.activity.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", JsonHelper.getStringAt(this.trades, "logoFlag", this.position));
        // The key array and the value array each hold one element, "SKIP_FLAG" and
        // "SKIP_TO_PROFESSION".
        ActivityNav.startActivityWithExtras(this.parent.activity, new Intent(this.parent.activity, IMainActivity.class), new String[] { "SKIP_FLAG" }, new String[] { "SKIP_TO_PROFESSION" }, false);
        this.parent.activity.overridePendingTransition(2130968585, 2130968581);
    }
}
