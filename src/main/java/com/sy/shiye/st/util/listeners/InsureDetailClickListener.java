/*
 * Opens InsureDetailActivity, passing the stored type and the segment after the first "@" of a
 * stock string as extras.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.cptype.InsureDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

/**
 * 保险详情点击监听器
 */
final class InsureDetailClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    private final String type;
    /**
     * For "A@B", split("@")[1] yields "B", and "A@B@C" also yields "B"; without an "@", or with
     * nothing after it, the index throws ArrayIndexOutOfBoundsException.
     */
    private final String stockInfo;

    InsureDetailClickListener(BaseActivity activity, String type, String stockInfo) {
        this.activity = activity;
        this.type = type;
        this.stockInfo = stockInfo;
    }

    @Override
    public void onClick(View v) {
        ActivityNav.startActivityWithExtras(activity, new Intent(activity, InsureDetailActivity.class),
                new String[]{"type", "stockName"}, new String[]{type, stockInfo.split("@")[1]}, false);
    }
}
