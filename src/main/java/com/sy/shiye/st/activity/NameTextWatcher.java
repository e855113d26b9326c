package com.sy.shiye.st.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

final class NameTextWatcher implements TextWatcher {
    final BigDataOwnActivity activity;
    private final ImageButton clearButton;

    NameTextWatcher(BigDataOwnActivity activity0, ImageButton clearButton0) {
        activity = activity0;
        clearButton = clearButton0;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        clearButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
