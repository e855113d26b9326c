/*
 * Live search for HostSearchActivity that sends a request after each edit.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.text.Editable;
import android.text.TextWatcher;

import com.sy.shiye.st.util.CommonUtils;

final class SearchTextWatcher implements TextWatcher {
    final HostSearchActivity activity;

    SearchTextWatcher(HostSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only non-empty trimmed text triggers a search, so clearing the box sends nothing and the
        // last results stay.
        if (!CommonUtils.isEmpty(s.toString().trim())) {
            // Each new query restarts at page 1 as a refresh, replacing the earlier results.
            activity.pageNum = 1;
            activity.requestData(true, false, s.toString().trim());
        }
    }
}
