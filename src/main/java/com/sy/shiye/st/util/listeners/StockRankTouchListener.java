/*
 * Opens USStockTypeDetailActivity for one of four ranking lists, chosen by the integer in the info
 * map's "type" entry, when a touch is released on the attached view. The press is consumed. On
 * release, unless CommonUtils.isFastClick() flags it, onCall maps the type to a title, conceptType
 * and riseFlag and slides the new screen in from the right.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.homepage.us.USStockTypeDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

final class StockRankTouchListener implements View.OnTouchListener {
    private final HashMap info;
    private final BaseActivity activity;

    StockRankTouchListener(HashMap info, BaseActivity activity) {
        this.info = info;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (CommonUtils.isFastClick()) {
                return false;
            } else {
                // "type" must hold a decimal integer string, e.g. "3" parses to 3; a missing entry
                // or non-numeric text makes Integer.parseInt throw NumberFormatException.
                return onCall(Integer.parseInt((String)info.get("type")));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }

    /**
     * Types 1 and 2 send conceptType "4" and types 3 and 4 send "5"; odd types send riseFlag "1"
     * and even types "0", so type 4 gives "5" and "0". Any other value opens nothing yet still
     * returns true, consuming the release.
     */
    private boolean onCall(int type) {
        switch (type) {
            case 1://美股涨幅榜(国际)
                ActivityNav.startActivityWithExtras(activity, new Intent(activity, USStockTypeDetailActivity.class), new String[]{"title", "conceptType", "riseFlag"}, new String[]{"热门美股涨幅榜(国际)", "4", "1"}, false);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case 2://美股跌幅榜(国际)
                ActivityNav.startActivityWithExtras(activity, new Intent(activity, USStockTypeDetailActivity.class), new String[]{"title", "conceptType", "riseFlag"}, new String[]{"热门美股跌幅榜(国际)", "4", "0"}, false);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case 3://美股涨幅榜(中概股)
                ActivityNav.startActivityWithExtras(activity, new Intent(activity, USStockTypeDetailActivity.class), new String[]{"title", "conceptType", "riseFlag"}, new String[]{"热门美股涨幅榜(中概股)", "5", "1"}, false);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case 4://美股跌幅榜(中概股)
                ActivityNav.startActivityWithExtras(activity, new Intent(activity, USStockTypeDetailActivity.class), new String[]{"title", "conceptType", "riseFlag"}, new String[]{"热门美股跌幅榜(中概股)", "5", "0"}, false);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
        return true;
    }
}
