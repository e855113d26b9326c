package com.sy.shiye.st.activity;

import android.view.View;
import android.widget.EditText;

final class ClearTextClickListener implements View.OnClickListener {
    final BigDataOwnActivity activity;
    private final EditText nameEdit;

    ClearTextClickListener(BigDataOwnActivity activity0, EditText nameEdit0) {
        activity = activity0;
        nameEdit = nameEdit0;
    }

    @Override
    public final void onClick(View view) {
        nameEdit.setText("");
    }
}
