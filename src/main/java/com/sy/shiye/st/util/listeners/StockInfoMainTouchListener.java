/*
 * On touch release, stores the stock's "code", "name", "orgid", "logoName" and "stockType" under
 * STOCK_INFO through SharedPrefsWriter, then opens MainActivity with no extras and no transition
 * override. The new screen therefore receives this stock only through those stored values. The
 * press is consumed so the release is delivered. The fast-click check runs before any write, so a
 * dropped release changes nothing.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

/**
 * 股票信息主页触摸监听器
 * 功能：处理股票信息的触摸事件，跳转到主页
 */
final class StockInfoMainTouchListener implements View.OnTouchListener {

    private final BaseActivity activity;
    private final HashMap stockInfo;

    /**
     * 构造函数
     * @param activity 基础Activity
     * @param stockInfo 股票信息
     */
    StockInfoMainTouchListener(BaseActivity activity, HashMap stockInfo) {
        this.activity = activity;
        this.stockInfo = stockInfo;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (CommonUtils.isFastClick()) {
                return false;
            }

            // 保存股票信息到SharedPreferences
            SharedPrefsWriter.putString(activity.getApplicationContext(),
                    "STOCK_INFO", "STOCK_CODE", (String) stockInfo.get("code"));
            SharedPrefsWriter.putString(activity.getApplicationContext(),
                    "STOCK_INFO", "STOCK_NAME", (String) stockInfo.get("name"));
            SharedPrefsWriter.putString(activity.getApplicationContext(),
                    "STOCK_INFO", "STOCK_ORGID", (String) stockInfo.get("orgid"));
            // The stock's "logoName" lands in STOCK_TRADE, the same key the trade listener fills
            // from a trade's "logoName".
            SharedPrefsWriter.putString(activity.getApplicationContext(),
                    "STOCK_INFO", "STOCK_TRADE", (String) stockInfo.get("logoName"));
            SharedPrefsWriter.putString(activity.getApplicationContext(),
                    "STOCK_INFO", "STOCK_TYPE", (String) stockInfo.get("stockType"));

            // 跳转到主页
            ActivityNav.startActivity(activity,
                    new Intent(activity, MainActivity.class), false);

            // The release is consumed only after the writes and the launch have both been issued.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }
}
