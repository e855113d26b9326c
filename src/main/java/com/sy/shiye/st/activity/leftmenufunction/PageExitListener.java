/*
 * Closes the web page screen in every case. It hides the soft keyboard, sets the page title to
 * "404" through JavaScript and finishes with the slide-out transition, the same exit the back
 * handler takes when no history is left.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.R;

final class PageExitListener implements OnClickListener {
    final ZQWebViewActivity activity;

    PageExitListener(ZQWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            // A failure here, such as no focused view, is logged so the screen still closes.
            InputMethodManager imm = (InputMethodManager) activity.getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.webView.loadUrl("javascript:document.title='404'");
        activity.finish();

        activity.overridePendingTransition(R.anim.in_head10, R.anim.in_head11);
    }
}
