/*
 * Reloads the first page of results on every text change in the search field. Non-empty text shows
 * the search button and stores the sanitized text as searchContent; empty text clears
 * searchContent and hides the button.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;

final class TitleSearchWatcher implements TextWatcher {
    final BigDataCreateOwnPolicyActivity activity;
    TitleSearchWatcher(BigDataCreateOwnPolicyActivity activity) { this.activity = activity; }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!CommonUtils.isEmpty(s.toString())) {
            activity.searchButton.setVisibility(View.VISIBLE);
            activity.searchContent = TextSanitizer.removeInvalidChars(s.toString());
        } else {
            activity.searchContent = "";
            activity.searchButton.setVisibility(View.GONE);
        }
        // Page index and cookie are reset before loadData(false), so each change starts a new
        // query from page 1 instead of paging the previous one.
        activity.pageIndex = 1;
        activity.cookie = "";
        activity.loadData(false);
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
