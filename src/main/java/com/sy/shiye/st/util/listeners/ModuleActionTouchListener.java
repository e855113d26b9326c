/*
 * Touch listener that creates a ShareDialog3 for a module when a release is not flagged by
 * CommonUtils.isFastClick. The dialog gets the name view's current text, an extra string built
 * from the code and params, the anchor view, the label view and the button. It also gets a fixed
 * message string resource. Presses are consumed so that the release arrives.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog3;

import java.util.HashMap;

final class ModuleActionTouchListener implements View.OnTouchListener {
    private final BaseActivity activity;
    private final TextView nameView;
    private final String code;
    private final HashMap params;
    private final View anchorView;
    private final TextView labelView;
    private final ImageButton button;

    ModuleActionTouchListener(final BaseActivity activity, final TextView nameView, final String code, final HashMap params, final View anchorView, final TextView labelView, final ImageButton button) {
        this.activity = activity;
        this.nameView = nameView;
        this.code = code;
        this.params = params;
        this.anchorView = anchorView;
        this.labelView = labelView;
        this.button = button;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example: code "A@B" with moduleKey "m" and iconFlag "i" gives "A,m,i". A code
            // without "@" is used whole, and a missing key appends the text "null".
            if (!CommonUtils.isFastClick()) {
                // Extra data is "code,moduleKey,iconFlag"
                new ShareDialog3(this.activity, 1, this.nameView.getText().toString(),
                    new StringBuilder(String.valueOf(this.code.split("@")[0])).append(",")
                            .append((String) this.params.get("moduleKey")).append(",")
                            .append((String) this.params.get("iconFlag")).toString(), this.anchorView,
                    labelView, this.activity.getResources().getString(R.string.str_dont_have_micro),
                    this.button);
                // The release counts as handled only when the dialog was created; a fast release
                // returns false.
                return true;
            }
            return false;
        }
        return false;
    }
}
