package com.sy.shiye.st.activity.homepage.bigdata;

import android.text.Editable;
import android.text.TextWatcher;

import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.util.CommonUtils;

/**
 * Each text change reloads the type list from page 1.
 */
final class SearchTextWatcher implements TextWatcher {
    final BigDataTypeListActivity activity;

    SearchTextWatcher(BigDataTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (!CommonUtils.isEmpty(charSequence.toString())) {
            activity.searchButton.setVisibility(0);
            // Invalid characters are stripped before the text is used as the filter.
            activity.searchContent = TextSanitizer.removeInvalidChars(charSequence.toString());
        } else {
            activity.searchContent = "";
            // Empty text removes the filter and hides the search button.
            activity.searchButton.setVisibility(8);
        }
        // A new filter always restarts paging and drops the cookie.
        activity.page = 1;
        activity.cookie = "";
        activity.loadData(false, false);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
