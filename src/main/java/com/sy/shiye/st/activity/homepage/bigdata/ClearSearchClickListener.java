package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.View;

import com.sy.shiye.st.util.KeyboardUtil;

final class ClearSearchClickListener implements View.OnClickListener {
    final BigDataTypeListActivity activity;

    ClearSearchClickListener(BigDataTypeListActivity bigDataTypeListActivity) {
        this.activity = bigDataTypeListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.searchContent = "";
        this.activity.searchEditText.setText("");
        // The keyboard is hidden and focus cleared before reloading, so the field does not stay
        // active.
        KeyboardUtil.getInstance(this.activity.getApplicationContext()).hide(this.activity.searchEditText);
        this.activity.searchEditText.clearFocus();
        // A cleared search restarts from page 1 without a cookie.
        this.activity.page = 1;
        this.activity.cookie = "";
        this.activity.loadData(false, false);
    }
}
