/*
 * Opens IMainActivity for a tapped industry row. On release, unless it is a fast repeat click, the
 * row's logoId, logoName and logoFlag are stored under STOCK_INFO. The activity is then started
 * with the extra SKIP_FLAG set to SKIP_TO_PROFESSION, and the two animation resources override the
 * default transition.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class AshareIndexMarketIdsTouchListener implements View.OnTouchListener {
    /**
     * Row values; the three keys read on release are each cast to String.
     */
    private final HashMap data;
    final AshareIndexMarketIdsAdapter adapter;

    AshareIndexMarketIdsTouchListener(final AshareIndexMarketIdsAdapter adapter, final HashMap data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final boolean onTouch(View p_v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // A release flagged by CommonUtils.isFastClick is dropped, with no writes and no
            // navigation.
            if (CommonUtils.isFastClick()) {
                return false;
            }

            // Stored keys: logoId to STOCK_TRADE_CODE, logoName to STOCK_TRADE, logoFlag to
            // TRADE_LOGO_FLAG. All three are written before the start call.
            SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE_CODE", (String) data.get("logoId"));
            SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", (String) data.get("logoName"));
            SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "TRADE_LOGO_FLAG", (String) data.get("logoFlag"));

            // The two arrays are parallel: the key at index 0 pairs with the value at index 0,
            // giving SKIP_FLAG = SKIP_TO_PROFESSION on the intent.
            ActivityNav.startActivityWithExtras(adapter.mContext, new Intent(adapter.mContext, IMainActivity.class), new String[]{"SKIP_FLAG"}, new String[]{"SKIP_TO_PROFESSION"}, false);
            adapter.mContext.overridePendingTransition(2130968585, 2130968581);

            return true;
        }
        // Cancel and any other action return false.
        return false;
    }
}
