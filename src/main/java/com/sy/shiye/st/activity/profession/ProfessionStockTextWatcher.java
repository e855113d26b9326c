/*
 * Reloads the stock list as the user types.
 */
package com.sy.shiye.st.activity.profession;

import android.text.Editable;
import android.text.TextWatcher;

import com.sy.shiye.st.util.CommonUtils;

final class ProfessionStockTextWatcher implements TextWatcher {
    final ProfessionStockActivity activity;
    ProfessionStockTextWatcher(ProfessionStockActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void afterTextChanged(Editable s)
    {

    }
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Empty text starts no load; otherwise the raw, untrimmed text is passed with false, while
        // the handler's message 0 passes trimmed text with true.
        if(!CommonUtils.isEmpty(s.toString()))
        {
            activity.loadStocks(false, s.toString());
        }
    }
}
