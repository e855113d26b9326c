/*
 * Opens the account screen in "openAccount" mode from the web page, first setting the page title
 * to "404" through JavaScript as the other exits do.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.sy.shiye.st.util.ActivityNav;

final class OpenAccountClickListener implements OnClickListener {
    final ZQWebViewActivity activity;

    OpenAccountClickListener(ZQWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ZQAccountActivity.class);
        intent.putExtra("enterType", "openAccount");
        activity.webView.loadUrl("javascript:document.title='404'");
        ActivityNav.startActivity(activity, intent, true);
    }
}
