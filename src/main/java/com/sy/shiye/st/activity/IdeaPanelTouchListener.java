package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;

final class IdeaPanelTouchListener implements View.OnTouchListener {
    final RegisterIndustryAndIdeaActivity activity;

    IdeaPanelTouchListener(RegisterIndustryAndIdeaActivity activity0) {
        activity = activity0;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
