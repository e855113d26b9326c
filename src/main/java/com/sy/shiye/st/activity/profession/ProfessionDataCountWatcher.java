/*
 * Keeps a counter label in step with an edit field while the user types.
 */
package com.sy.shiye.st.activity.profession;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

final class ProfessionDataCountWatcher implements TextWatcher {
    final ProfessionDataActivity activity;
    private final TextView textView;
    ProfessionDataCountWatcher(ProfessionDataActivity activity, final TextView textView) {
        this.activity = activity;
        this.textView = textView;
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
        // s is the whole new text, so typing a seventh character shows "7/20"; the label only
        // reports the length and does not block input past 20.
        textView.setText(String.valueOf(s.length()) + "/" + "20");
    }
}
