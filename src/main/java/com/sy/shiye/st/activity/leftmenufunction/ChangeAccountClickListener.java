/*
 * Opens the account screen in "changeZQ" mode from the web page. It carries the current code and,
 * when present, the type the web page was opened with.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

final class ChangeAccountClickListener implements OnClickListener {
    final ZQWebViewActivity activity;

    ChangeAccountClickListener(ZQWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ZQAccountActivity.class);
        intent.putExtra("enterType", "changeZQ");
        intent.putExtra("code", activity.code);

        if (!CommonUtils.isEmpty(activity.getIntent().getStringExtra("type"))) {
            intent.putExtra("type", activity.getIntent().getStringExtra("type"));
        }

        // Sets the web page title to "404" before navigating away, as the screen's back and exit
        // handlers do.
        activity.webView.loadUrl("javascript:document.title='404'");
        ActivityNav.startActivity(activity, intent, true);
    }
}
