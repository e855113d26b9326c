/*
 * On click, finishes the news list screen and then passes two resource ids to
 * overridePendingTransition as the enter and exit animations for that exit.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class CctvNewsListCloseListener implements View.OnClickListener
{
    final BigDataCCTVNewsListActivity activity;
    
    CctvNewsListCloseListener(final BigDataCCTVNewsListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(2130968585, 2130968581);
    }
}
