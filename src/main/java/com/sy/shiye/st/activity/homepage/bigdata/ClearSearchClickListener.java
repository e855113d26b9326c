/*
 * Clears the search box and searchContent, hides the soft keyboard and drops focus from the box.
 * It then reloads the type list from the first page with no search filter.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ClearSearchClickListener implements View.OnClickListener {
    final BigDataTypeListActivity activity;

    ClearSearchClickListener(BigDataTypeListActivity bigDataTypeListActivity) {
        this.activity = bigDataTypeListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.searchContent = "";
        this.activity.searchEditText.setText("");
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(this.activity.searchEditText.getWindowToken(), 0);
        this.activity.searchEditText.clearFocus();
        // The page and cookie are reset so that the reload starts from the first page instead of
        // continuing the filtered one.
        this.activity.page = 1;
        this.activity.cookie = "";
        this.activity.loadData(false, false);
    }
}
