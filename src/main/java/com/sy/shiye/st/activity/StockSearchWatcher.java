/*
 * Runs a stock search while the search text changes.
 */
package com.sy.shiye.st.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.sy.shiye.st.util.CommonUtils;

final class StockSearchWatcher implements TextWatcher {
    final StockActivity activity;

    StockSearchWatcher(StockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // Only onTextChanged acts. Non-empty text triggers loadStock(false, text) on each change,
        // so typing "60" runs two searches, while clearing the field runs none.
        if (!CommonUtils.isEmpty(charsequence.toString()))
            activity.loadStock(false, charsequence.toString());
    }
}
