/*
 * Opens IdeaDetailActivity for a tapped idea row. The press is claimed and the release does the
 * work: unless it is a fast repeat, the row's tId, type and logo are written under STOCK_INFO, the
 * activity is started, and the default transition is replaced with two animation resources. No
 * intent extras are set, so the detail screen gets the idea only through those stored values.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.IdeaDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class AshareIndexMarketIdeasTouchListener implements View.OnTouchListener {
    /**
     * Row map for the idea. tId, type and logo are read on release and each is cast to String.
     */
    private final HashMap data;
    final AshareIndexMarketIdeasAdapter adapter;

    AshareIndexMarketIdeasTouchListener(final AshareIndexMarketIdeasAdapter adapter, final HashMap data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final boolean onTouch(View p_v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // A release flagged by CommonUtils.isFastClick returns false: nothing is written and
            // nothing starts.
            if (CommonUtils.isFastClick()) {
                return false;
            }

            SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA_CODE", (String) data.get("tId"));
            SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA", (String) data.get("type"));
            // trim is called on the logo value, so a row without a logo throws
            // NullPointerException here. This happens after the first two writes and before any
            // navigation.
            SharedPrefsWriter.putString(adapter.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA_LOGO", ((String) data.get("logo")).trim());

            ActivityNav.startActivity(adapter.mContext, new Intent(adapter.mContext, IdeaDetailActivity.class), false);
            // Called right after the start so the two animation resources replace the default
            // transition for this switch.
            adapter.mContext.overridePendingTransition(2130968585, 2130968581);
            return true;
        }
        // Unlike the list listeners, there is no separate cancel branch. Cancel falls through to
        // false here along with every other action.
        return false;
    }
}
