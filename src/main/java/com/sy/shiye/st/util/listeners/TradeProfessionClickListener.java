/*
 * On click, stores the trade's "logoId", "logoName" and "logoFlag" under STOCK_TRADE_CODE,
 * STOCK_TRADE and TRADE_LOGO_FLAG. It then opens IMainActivity with the extra SKIP_FLAG set to
 * SKIP_TO_PROFESSION and applies the fade_in/hold transition.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.industry.IMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

/**
 * 行业专业点击监听器
 * 功能：处理行业专业项的点击事件
 */
final class TradeProfessionClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    private final HashMap tradeInfo;

    /**
     * 构造函数
     * @param activity 基础Activity
     * @param tradeInfo 行业信息
     */
    TradeProfessionClickListener(BaseActivity activity, HashMap tradeInfo) {
        this.activity = activity;
        this.tradeInfo = tradeInfo;
    }

    @Override
    public void onClick(View v) {
        // 保存行业信息到SharedPreferences
        SharedPrefsWriter.putString(activity.getApplicationContext(),
                "STOCK_INFO", "STOCK_TRADE_CODE", (String) tradeInfo.get("logoId"));
        // STOCK_TRADE is shared with the stock listeners, which store a stock's "logoName" there,
        // so the most recent writer wins.
        SharedPrefsWriter.putString(activity.getApplicationContext(),
                "STOCK_INFO", "STOCK_TRADE", (String) tradeInfo.get("logoName"));
        SharedPrefsWriter.putString(activity.getApplicationContext(),
                "STOCK_INFO", "TRADE_LOGO_FLAG", (String) tradeInfo.get("logoFlag"));
        
        // 跳转到IMainActivity并传递跳转标志
        ActivityNav.startActivityWithExtras(activity,
                new Intent(activity, IMainActivity.class),
                new String[]{"SKIP_FLAG"},
                new String[]{"SKIP_TO_PROFESSION"}, false);
        // Applied right after the start call so the fade_in/hold animation governs this
        // transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
    }
}
