package com.sy.shiye.st.activity;

import android.view.View;

final class WpStockClickListener implements View.OnClickListener {
    final WpStockActivity activity;

    WpStockClickListener(WpStockActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
