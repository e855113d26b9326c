/*
 * Opens the picture at index 0 of the constructor's JSONArray in ImageDetailFragmentActivity, with
 * fade animations, on each click.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.UrlConstants;

import org.json.JSONArray;

/** Opens first picture in full-screen viewer. */
final class PicZeroOtherClickListener implements View.OnClickListener {
  final NewViewDetailActivity activity;
  private final JSONArray pictures;
  
  PicZeroOtherClickListener(NewViewDetailActivity activity, JSONArray pictures) {
    this.activity = activity;
    this.pictures = pictures;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(activity, ImageDetailFragmentActivity.class);
    // The url extra is apiBaseUrl joined to the first entry's url value; the array is read at
    // click time, not at construction.
    intent.putExtra("url", UrlConstants.apiBaseUrl + JsonHelper.getStringAt(pictures, "url", 0));
    activity.startActivity(intent);
    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }
}
