/*
 * On click, clears the activity's search field, hides the soft keyboard bound to that field's
 * window and then drops the field's focus.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ClearTitleClickListener implements View.OnClickListener {
    final BigDataCreateOwnPolicyActivity activity;
    ClearTitleClickListener(BigDataCreateOwnPolicyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Clearing the text fires the field's watchers before the keyboard is hidden.
        activity.searchEdit.setText("");
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
        activity.searchEdit.clearFocus();
    }
}
