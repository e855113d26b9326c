/*
 * Opens AshareIndexMoreActivity when the view it is attached to is pressed and released. No values
 * are stored and no intent extras are set. A release flagged as a fast repeat click is ignored,
 * and after starting the activity the default transition is overridden with two animation
 * resources.
 */
package com.sy.shiye.st.adapter.shareindex;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.homepage.ashareindex.AshareIndexMoreActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

final class AshareIndexMarketMoreTouchListener implements View.OnTouchListener {
    final AshareIndexMarketAdapter adapter;

    AshareIndexMarketMoreTouchListener(final AshareIndexMarketAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View p_v, MotionEvent motionEvent) {
        // The down event is claimed so the release arrives here.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (CommonUtils.isFastClick()) {
                // A fast repeat release starts nothing.
                return false;
            }

            ActivityNav.startActivity(adapter.mContext, new Intent(adapter.mContext, AshareIndexMoreActivity.class), false);
            adapter.mContext.overridePendingTransition(2130968585, 2130968581);
            return true;
        }
        // Cancel and other actions return false.
        return false;
    }
}
