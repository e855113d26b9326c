/*
 * Maps a navigation type to a "more" screen when a touch is released. "1" opens
 * AshareIndexMoreActivity, "4" opens TradeMoreActivity and "5" opens IdeaMoreActivity, each with
 * the fade_in/hold transition. ACTION_DOWN is consumed so the release is delivered. A too-fast
 * repeat release is dropped. Moves and cancels return false.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.homepage.ashareindex.AshareIndexMoreActivity;
import com.sy.shiye.st.activity.leftmenufunction.IdeaMoreActivity;
import com.sy.shiye.st.activity.leftmenufunction.TradeMoreActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

/**
 * 更多导航触摸监听器
 * 功能：处理"更多"导航按钮的触摸事件
 * 根据导航类型跳转到不同的更多页面
 */
final class MoreNavTouchListener implements View.OnTouchListener {

    /**
     * Compared with string literals, so any other value, including null, matches no branch: the
     * release is still consumed but nothing opens.
     */
    private final String navType;
    private final BaseActivity activity;

    /**
     * 构造函数
     * @param navType 导航类型
     * @param activity 基础Activity
     */
    MoreNavTouchListener(String navType, BaseActivity activity) {
        this.navType = navType;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The fast-click check runs before the type switch, so a dropped release starts no
            // screen whatever the type.
            if (CommonUtils.isFastClick()) {
                return false;
            }

            // 根据导航类型跳转到不同页面
            if ("1".equals(navType)) {
                ActivityNav.startActivity(activity,
                        new Intent(activity, AshareIndexMoreActivity.class), false);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
            } else if ("4".equals(navType)) {
                ActivityNav.startActivity(activity,
                        new Intent(activity, TradeMoreActivity.class), false);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
            } else if ("5".equals(navType)) {
                ActivityNav.startActivity(activity,
                        new Intent(activity, IdeaMoreActivity.class), false);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
            }

            // Returned for every release that passes the fast-click check, whether or not a screen
            // was started.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }
}
