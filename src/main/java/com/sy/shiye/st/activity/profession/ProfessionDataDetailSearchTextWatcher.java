/*
 * Searches as the user types in the search field.
 */
package com.sy.shiye.st.activity.profession;

import android.text.Editable;
import android.text.TextWatcher;

final class ProfessionDataDetailSearchTextWatcher implements TextWatcher {
    final ProfessionDataDetailSearchActivity activity;
    ProfessionDataDetailSearchTextWatcher(ProfessionDataDetailSearchActivity activity) {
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
        // Clearing the field starts no search; non-empty text is passed untrimmed with the flag
        // false, while the handler's message 0 passes trimmed text with true.
        if(s.length() != 0)
        {
            activity.searchCompany(false, s.toString());
        }
    }
}
