package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.UrlConstants;

/**
 * Opens the full-screen image viewer for an image of a news item, passing apiBaseUrl joined with
 * the url field that getStringAt reads from the image array with argument 3.
 */
final class SecondImageClickListener implements View.OnClickListener {
    SecondImageClickListener(NewViewDetailActivity activity, JSONArray imageArray) {
        this.activity = activity;
        this.imageArray = imageArray;
    }

    final NewViewDetailActivity activity;
    private final JSONArray imageArray;
    @Override
    public void onClick(View v) {
        final Intent i = new Intent(activity, ImageDetailFragmentActivity.class);
        i.putExtra("url", UrlConstants.apiBaseUrl
                + JsonHelper.getStringAt(imageArray, "url", 3));
        activity.startActivity(i);
        // The fade pair replaces the default transition when the viewer starts.
        activity.overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }
}
