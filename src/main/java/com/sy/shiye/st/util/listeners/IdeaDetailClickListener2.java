/*
 * On click, stores the idea's "tId", "tradeName" and trimmed "logo" under STOCK_INFO keys through
 * SharedPrefsWriter, then opens IdeaDetailActivity with a fade-in. The Intent carries no extras,
 * so the stored values are the only data this listener hands to the new screen.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.IdeaDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

/**
 * 创意详情点击监听器2
 * 功能：处理创意详情的点击事件
 */
final class IdeaDetailClickListener2 implements View.OnClickListener {

    private final BaseActivity activity;
    private final HashMap ideaInfo;

    /**
     * 构造函数
     * @param activity 基础Activity
     * @param ideaInfo 创意信息
     */
    IdeaDetailClickListener2(BaseActivity activity, HashMap ideaInfo) {
        this.activity = activity;
        this.ideaInfo = ideaInfo;
    }

    @Override
    public void onClick(View v) {
        // 保存创意信息到SharedPreferences
        SharedPrefsWriter.putString(activity.getApplicationContext(),
                "STOCK_INFO", "STOCK_IDEA_CODE", (String) ideaInfo.get("tId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(),
                "STOCK_INFO", "STOCK_IDEA", (String) ideaInfo.get("tradeName"));
        // Unlike the type variant, the logo is trimmed here. A missing "logo" entry makes trim
        // throw, which leaves the first two values written and skips navigation.
        SharedPrefsWriter.putString(activity.getApplicationContext(),
                "STOCK_INFO", "STOCK_IDEA_LOGO", ((String) ideaInfo.get("logo")).trim());
        
        // 跳转到创意详情页面
        ActivityNav.startActivity(activity,
                new Intent(activity, IdeaDetailActivity.class), false);
        // Called right after starting the activity, so the fade_in/hold pair applies to that
        // transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
    }
}
