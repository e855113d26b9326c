/*
 * Handles back presses on the web page screen. It steps back through the web view's history. When
 * there is no history, or the page title is "1" or one of the two login titles, it instead hides
 * the keyboard, sets the page title to "404" through JavaScript and closes the screen with the
 * slide-out transition.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.R;

final class BackClickListener4 implements OnClickListener {
    final ZQWebViewActivity activity;

    BackClickListener4(ZQWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.webView.canGoBack()
                && !"1".equalsIgnoreCase(activity.webView.getTitle())
                && !"登录".equalsIgnoreCase(activity.webView.getTitle())
                && !"登陆"
                        .equalsIgnoreCase(activity.webView.getTitle())) {
            activity.webView.goBack();

        }
        else {
            try {
                // If no view has focus, getting the window token throws; the catch logs it so the
                // screen still closes.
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
}
