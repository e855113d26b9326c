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
    public final void afterTextChanged(Editable arg0)
    {

    }
    @Override
    public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
    {

    }
    @Override
    public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
    {
        // Empty text starts no load. Non-empty text loads untrimmed with a false flag, while
        // message 0 uses trimmed text.
        if(!CommonUtils.isEmpty(arg0.toString()))
        {
            activity.loadStocks(false, arg0.toString());
        }
    }
}
