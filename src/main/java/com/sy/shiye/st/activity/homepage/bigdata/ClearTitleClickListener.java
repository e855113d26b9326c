package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.View;

import com.sy.shiye.st.util.KeyboardUtil;

final class ClearTitleClickListener implements View.OnClickListener {
    final BigDataCreateOwnPolicyActivity activity;
    ClearTitleClickListener(BigDataCreateOwnPolicyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Empties the search field, then hides the keyboard and drops focus from it.
        activity.searchEdit.setText("");
        KeyboardUtil.getInstance(activity.getApplicationContext()).hide(activity.searchEdit);
        activity.searchEdit.clearFocus();
    }
}
