/*
 * Closes the stock help screen on click with the bottom_in/top_out animation, the pair the
 * registration back listener also uses.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.R;

final class StockHelpBackListener implements View.OnClickListener {
    final StockHelpBookActivity activity;

    StockHelpBackListener(StockHelpBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim
                .bottom_in, R.anim.top_out);
    }
}
