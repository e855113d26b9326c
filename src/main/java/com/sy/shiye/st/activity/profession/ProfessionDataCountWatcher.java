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
        // Shows the current length over a fixed 20, e.g. "7/20". This watcher displays the count
        // but does not enforce the limit.
        textView.setText(String.valueOf(arg0.length()) + "/" + "20");
    }
}
