/*
 * Touch listener on the search field that hands a press to the owner's own keyboard through
 * initKeyboard.
 */
package com.sy.shiye.st.view;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class SearchTouchListener implements View.OnTouchListener {

    SearchTouchListener(SearchCompanyDialog dialog) {
        owner = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int type = owner.searchInput.getInputType();

            // The input type is TYPE_NULL only for the initKeyboard call and is then restored, so
            // the field keeps its original type afterwards.
            owner.searchInput.setInputType(InputType.TYPE_NULL);
            owner.initKeyboard(owner.searchInput);

            owner.searchInput.setInputType(type);

            // Returning true consumes the press, so the field's default touch handling does not
            // run for it; other actions pass through.
            handled = true;
        }
        return handled;
    }

    final SearchCompanyDialog owner;

}
