/*
 * Builds a ShareDialog3 on each completed tap not flagged by CommonUtils.isFastClick(), always in
 * mode 2 because it takes no type. Unlike the type-based handlers, it holds a second button and
 * passes it as the dialog's last argument, or null when that button is not visible.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog3;

import java.util.HashMap;

final class ShareTapHandler implements View.OnTouchListener {
    private final TextView titleView;
    /**
     * Split at "@" into the code, joined with the moduleKey and iconFlag extras, and the name;
     * e.g. "8@Delta" gives "8,k,f" for moduleKey "k" and iconFlag "f", plus "Delta".
     */
    private final String codeAndName;
    private final HashMap extras;
    private final ImageButton button;
    private final TextView infoView;
    private final View container;
    /**
     * Must not be null, since its visibility is checked on every dialog-opening tap; INVISIBLE and
     * GONE both count as hidden.
     */
    private final ImageButton helpButton;
    private final BaseActivity activity;

    ShareTapHandler(final BaseActivity activity,
                    final TextView titleView, final String codeAndName,
                    final HashMap extras, final View container, final TextView infoView,
                    final ImageButton button, final ImageButton helpBtn) {
        this.activity = activity;
        this.titleView = titleView;
        this.codeAndName = codeAndName;
        this.extras = extras;
        this.container = container;
        this.infoView = infoView;
        this.button = button;
        this.helpButton = helpBtn;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        boolean result = true;
        // DOWN is claimed so the matching UP is delivered.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A flagged fast tap builds nothing and returns false.
            if (CommonUtils.isFastClick()) {
                result = false;
            } else {
                // the help button is only handed over while it is shown
                new ShareDialog3(activity, 2,
                        this.titleView.getText().toString(), codeAndName
                        .split("@")[0]
                        + ","
                        + (String) extras.get("moduleKey")
                        + ","
                        + (String) extras.get("iconFlag"), container,
                        infoView, codeAndName.split("@")[1],
                        button, helpButton.getVisibility() == View.VISIBLE ? helpButton : null);
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            result = false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            result = false;
        } else {
            result = false;
        }
        return result;
    }
}
