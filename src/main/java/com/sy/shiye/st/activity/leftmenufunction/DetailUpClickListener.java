package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.UrlConstants;

/**
 * Opens the full-screen image viewer for the talk picture. The URL is apiBaseUrl followed by
 * picUrl, which comes from the talk response, and the screen fades in and out.
 */
final class DetailUpClickListener implements View.OnClickListener {
    final StairsDetailActivity activity;

    DetailUpClickListener(StairsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ImageDetailFragmentActivity.class);
        intent.putExtra("url", UrlConstants.apiBaseUrl + activity.picUrl);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
