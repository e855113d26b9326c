package com.sy.shiye.st.activity;

import android.view.View;

final class AddStrategyClickListener implements View.OnClickListener {
    final BigDataOwnActivity activity;

    AddStrategyClickListener(BigDataOwnActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onClick(View view) {
        BigDataOwnActivity.showCreateStrategyDialog(activity);
    }
}
