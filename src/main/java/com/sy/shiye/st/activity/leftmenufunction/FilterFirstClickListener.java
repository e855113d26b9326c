package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

/**
 * Opens the date picker for the start date; pickerMode 1 is set first so DateSetListener stores
 * the picked date as the start.
 */
final class FilterFirstClickListener implements View.OnClickListener {
    FilterFirstClickListener(NesNoticeActivity activity) {
        this.activity = activity;
    }

    final NesNoticeActivity activity;
    @Override
    public void onClick(View view) {
        activity.pickerMode = 1;
        activity.showDatePicker();
    }
}
