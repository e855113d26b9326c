/*
 * Click handler that dismisses the first-time cover on SpecialDetailActivity and stores 99 under
 * FRIST_INDEX_7, which SpecialDetailResultHandler checks so the cover is not shown again.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.SharedPrefsWriter;

final class SpecialTipDismissListener implements View.OnClickListener {
    final SpecialDetailActivity activity;

    SpecialTipDismissListener(SpecialDetailActivity specialDetailActivity) {
        this.activity = specialDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        SharedPrefsWriter.putInt(this.activity.getApplicationContext(), "FRIST_TIME_INFO", "FRIST_INDEX_7", 99);
        this.activity.coverImage.setVisibility(View.GONE);
    }
}
