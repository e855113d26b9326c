/*
 * Reloads the type list on every text change. Non-empty text shows the search button and stores
 * the text, with invalid characters removed, as searchContent. Empty text clears searchContent and
 * hides the button. In both cases paging restarts at page 1 with an empty cookie.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.util.CommonUtils;

final class SearchTextWatcher implements TextWatcher {
    final BigDataTypeListActivity activity;

    SearchTextWatcher(BigDataTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!CommonUtils.isEmpty(charSequence.toString())) {
            activity.searchButton.setVisibility(View.VISIBLE);
            activity.searchContent = TextSanitizer.removeInvalidChars(charSequence.toString());
        } else {
            activity.searchContent = "";
            activity.searchButton.setVisibility(View.GONE);
        }
        activity.page = 1;
        activity.cookie = "";
        // Each change starts its own load, and nothing groups fast keystrokes together.
        activity.loadData(false, false);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
}
