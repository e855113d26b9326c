/*
 * Click handler for an IndustryValuetionView. It calls loadData with false and true, the reverse
 * of the pull-to-refresh listener's arguments.
 */
package com.sy.shiye.st.view.industry;

import android.view.View;

final class IndustryValuationClickListener implements View.OnClickListener {
    final IndustryValuetionView view;
    
    IndustryValuationClickListener(IndustryValuetionView valuationView) {
        this.view = valuationView;
    }

    @Override
    public final void onClick(View v) {
        this.view.loadData(false, true);
    }
}
