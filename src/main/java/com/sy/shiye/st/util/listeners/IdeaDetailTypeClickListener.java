/*
 * On click, writes the idea's "tId", "type" and "logo" into STOCK_INFO through SharedPrefsWriter,
 * then opens IdeaDetailActivity with a fade-in. It matches IdeaDetailClickListener2 except for two
 * things: STOCK_IDEA takes the "type" entry instead of "tradeName", and the logo is stored
 * untrimmed.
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
 * 创意类型详情点击监听器
 * 功能：处理创意类型的点击事件，跳转到创意详情页
 */
final class IdeaDetailTypeClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    private final HashMap ideaInfo;

    /**
     * 构造函数
     * @param activity 基础Activity
     * @param ideaInfo 创意信息
     */
    IdeaDetailTypeClickListener(BaseActivity activity, HashMap ideaInfo) {
        this.activity = activity;
        this.ideaInfo = ideaInfo;
    }

    @Override
    public void onClick(View v) {
        // 保存创意信息到SharedPreferences
        SharedPrefsWriter.putString(activity.getApplicationContext(),
                "STOCK_INFO", "STOCK_IDEA_CODE", (String) ideaInfo.get("tId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(),
                "STOCK_INFO", "STOCK_IDEA", (String) ideaInfo.get("type"));
        // The logo is stored as-is, so surrounding spaces are kept and a missing entry passes null
        // to the writer.
        SharedPrefsWriter.putString(activity.getApplicationContext(),
                "STOCK_INFO", "STOCK_IDEA_LOGO", (String) ideaInfo.get("logo"));
        
        // 跳转到创意详情页面
        ActivityNav.startActivity(activity,
                new Intent(activity, IdeaDetailActivity.class), false);
        // Follows the start call so the fade_in/hold animation governs this transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
    }
}
