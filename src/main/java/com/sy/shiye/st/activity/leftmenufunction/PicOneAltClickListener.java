/*
 * Opens ImageDetailFragmentActivity with a fade transition for the picture at index 1 of the
 * JSONArray given at construction.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.UrlConstants;

import org.json.JSONArray;

/** Opens second picture in full-screen viewer. */
final class PicOneAltClickListener implements View.OnClickListener {
  final NewViewDetailActivity activity;
  private final JSONArray pictures;
  
  PicOneAltClickListener(NewViewDetailActivity activity, JSONArray pictures) {
    this.activity = activity;
    this.pictures = pictures;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(activity, ImageDetailFragmentActivity.class);
    // The url value at index 1 is appended to apiBaseUrl, so a path "p/1.jpg" becomes apiBaseUrl
    // followed by "p/1.jpg".
    intent.putExtra("url", UrlConstants.apiBaseUrl + JsonHelper.getStringAt(pictures, "url", 1));
    activity.startActivity(intent);
    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }
}
