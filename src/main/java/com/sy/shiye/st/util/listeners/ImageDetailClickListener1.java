/*
 * Click handler that opens ImageDetailFragmentActivity for one entry of a JSON array. It builds
 * the target URL from UrlConstants.apiBaseUrl plus the entry's "url" string, and plays a fade
 * between the two screens.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.ImageDetailFragmentActivity;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.UrlConstants;

import org.json.JSONArray;

final class ImageDetailClickListener1 implements View.OnClickListener {
    private final BaseActivity activity;
    private final JSONArray items;

    ImageDetailClickListener1(BaseActivity activity, JSONArray items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ImageDetailFragmentActivity.class);
        // Index 1 is fixed here. The value read is appended straight after apiBaseUrl, with no
        // separator added in between.
        intent.putExtra("url", UrlConstants.apiBaseUrl + JsonHelper.getStringAt(items, "url", 1));
        activity.startActivity(intent);
        // This has to come right after startActivity for the fade in and fade out to apply to this
        // transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
