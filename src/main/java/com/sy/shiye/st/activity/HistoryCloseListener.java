/*
 * Click handler that finishes the HistoryActivity using a different enter and exit animation pair
 * from the other close listeners in this package.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class HistoryCloseListener
    implements android.view.View.OnClickListener
{
    final HistoryActivity activity;

    HistoryCloseListener(HistoryActivity historyactivity)
    {
        activity = historyactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
        activity.overridePendingTransition(0x7f040004, 0x7f04000a);
    }
}
