/*
 * Back button for the type list. It sets result 224 only when resultChanged is true, then finishes
 * with a fixed transition pair. Otherwise the caller gets the default result.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.View;

final class TypeListBackListener implements View.OnClickListener {
    final BigDataTypeListActivity activity;

    TypeListBackListener(BigDataTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.resultChanged) {
            activity.setResult(224);
        }
        activity.finish();
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}
