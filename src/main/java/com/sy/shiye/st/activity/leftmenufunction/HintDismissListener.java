/*
 * Dismisses the first-time hint banner and stores 99 under FRIST_TIME_INFO/FRIST_INDEX_7, which
 * DetailLoadCallback checks so the banner is not shown again.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.SharedPrefsWriter;

final class HintDismissListener implements View.OnClickListener {
    final HeadLineDetailActivity activity;

    HintDismissListener(HeadLineDetailActivity headLineDetailActivity) {
        this.activity = headLineDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        SharedPrefsWriter.putInt(this.activity.getApplicationContext(), "FRIST_TIME_INFO", "FRIST_INDEX_7", 99);
        this.activity.bannerImage.setVisibility(View.GONE);
    }
}
