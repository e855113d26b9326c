/*
 * Starts another detail load via loadDetail on each click, without clearing any shown content
 * first.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

/** 重新加载按钮 */
final class ReloadClickListener implements View.OnClickListener {
    ReloadClickListener(MyNewsDetailActivity activity) {
        this.activity = activity;
    }

    final MyNewsDetailActivity activity;
    @Override
    public void onClick(View v) {
        activity.loadDetail();
    }
}
