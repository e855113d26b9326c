/*
 * On click, starts NesNoticeActivity with the extra "content" set to the map's "key2" value and
 * "flag" set to "2". The two arrays passed to ActivityNav pair names and values by position. The
 * fade_in/hold transition is applied after the launch.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.NesNoticeActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

/**
 * 公告第三项点击监听器
 * 功能：处理公告第三项的点击事件
 */
final class NoticeThirdClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    private final HashMap keyInfo;

    /**
     * 构造函数
     * @param activity 基础Activity
     * @param keyInfo 关键字信息
     */
    NoticeThirdClickListener(BaseActivity activity, HashMap keyInfo) {
        this.activity = activity;
        this.keyInfo = keyInfo;
    }

    @Override
    public void onClick(View v) {
        // 跳转到公告详情页面
        ActivityNav.startActivityWithExtras(activity,
                new Intent(activity, NesNoticeActivity.class),
                new String[]{"content", "flag"},
                new String[]{(String) keyInfo.get("key2"), "2"}, false);
        // Has to follow the start call to affect this transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.hold);
    }
}
