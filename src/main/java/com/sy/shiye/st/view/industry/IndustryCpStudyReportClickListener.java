/*
 * Click handler that opens CpStudyReportActivity for the industry shown in an IndustryMessageView.
 * It passes "type" and "content" extras.
 */
package com.sy.shiye.st.view.industry;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.CpStudyReportActivity;
import com.sy.shiye.st.util.ActivityNav;

final class IndustryCpStudyReportClickListener implements View.OnClickListener {
    final IndustryMessageView view;
    
    IndustryCpStudyReportClickListener(IndustryMessageView messageView) {
        this.view = messageView;
    }

    @Override
    public final void onClick(View v) {
        String[] keys = new String[]{"type", "content"};
        // The type extra is "3" here and "4" in IndustryNewsMoreClickListener. Keys and values
        // pair by index.
        String[] values = new String[]{"3", this.view.tradeName};
        ActivityNav.startActivityWithExtras(this.view.mContext, new Intent(this.view.mContext, CpStudyReportActivity.class), keys, values, false);
    }
}
