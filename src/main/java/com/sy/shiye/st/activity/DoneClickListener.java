/*
 * Submits the checked industries. With none selected it shows a prompt and stops. Otherwise it
 * joins selectedIds with commas and passes the string to loadIndustries.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class DoneClickListener implements View.OnClickListener {
    final RegisterIndustryActivity activity;

    DoneClickListener(RegisterIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.selectedIds.size() == 0) {
            activity.showShortMsg("\u8bf7\u9009\u62e9\u884c\u4e1a");
            return;
        }
        StringBuilder tradeCode = new StringBuilder();
        // Example: ids 3, 7 and 12 become "3,7,12", with a comma before every id except the first.
        for (int i = 0; i < activity.selectedIds.size(); i++) {
            if (i > 0)
                tradeCode.append(",");
            tradeCode.append(activity.selectedIds.get(i));
        }
        activity.loadIndustries(tradeCode.toString());
    }
}
