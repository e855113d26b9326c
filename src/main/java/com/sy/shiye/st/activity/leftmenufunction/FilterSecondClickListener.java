package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

/**
 * Opens the date picker for the end date; pickerMode 2 is set before showing it so the picked date
 * is stored as the end.
 */
final class FilterSecondClickListener implements View.OnClickListener {
    FilterSecondClickListener(NesNoticeActivity activity) {
        this.activity = activity;
    }

    final NesNoticeActivity activity;
    @Override
    public void onClick(View view) {
        activity.pickerMode = 2;
        activity.showDatePicker();
    }
}
