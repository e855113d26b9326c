package com.sy.shiye.st.activity;

import android.view.View;

final class BackClickListener4 implements View.OnClickListener {
    final BigDataOwnActivity activity;

    BackClickListener4(BigDataOwnActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
