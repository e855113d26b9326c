package com.sy.shiye.st.activity.profession;

import android.text.Editable;
import android.text.TextWatcher;

final class ProfessionDataDetailSearchTextWatcher implements TextWatcher {
    final ProfessionDataDetailSearchActivity activity;
    ProfessionDataDetailSearchTextWatcher(ProfessionDataDetailSearchActivity activity) {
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
        // Clearing the field starts no search, so earlier results stay. Non-empty text searches
        // untrimmed with a false flag.
        if(arg0.length() != 0)
        {
            activity.searchCompany(false, arg0.toString());
        }
    }
}
