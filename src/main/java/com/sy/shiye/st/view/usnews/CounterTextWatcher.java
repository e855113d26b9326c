/*
 * Keeps a character counter in step with a text field: on each text change it writes the current
 * length over a fixed 10 into the given TextView, so five characters show "5/10". The other two
 * callbacks do nothing.
 */
package com.sy.shiye.st.view.usnews;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**输入框内容监听，显示已输入字数*/
final class CounterTextWatcher implements TextWatcher {
    final GroupPickerDialog picker;
    private final TextView nameCount;

    CounterTextWatcher(GroupPickerDialog picker, TextView nameCount) {
        this.picker = picker;
        this.nameCount = nameCount;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        int len = s.length();
        // The count is rebuilt from s on every change, so deletions and pastes update it just as
        // typing does.
        nameCount.setText(new StringBuilder(String.valueOf(len)).append("/10").toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
