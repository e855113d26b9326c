/*
 * Searches as the user types. Each change that leaves text in the box calls requestStockData with
 * false and the trimmed text.
 */
package com.sy.shiye.st.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.sy.shiye.st.util.CommonUtils;

final class WpStockTextWatcher implements TextWatcher {
    final WpStockActivity activity;

    WpStockTextWatcher(WpStockActivity activity) {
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
        // Clearing the box sends no request, so the last results stay as they were.
        if (!CommonUtils.isEmpty(s.toString()))
            activity.requestStockData(false, s.toString().trim());
    }
}
