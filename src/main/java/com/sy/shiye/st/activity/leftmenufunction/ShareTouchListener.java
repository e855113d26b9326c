/*
 * Opens a ShareDialog on the finger-up of a tap, passing one string that joins five parts with
 * "@": nickname, content, share link, contentId and roomId.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.ShareDialog;

/** Handles share button touch to open the share dialog. */
final class ShareTouchListener implements View.OnTouchListener {
  final NewViewDetailActivity activity;
  
  ShareTouchListener(NewViewDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // ACTION_DOWN is consumed so that ACTION_UP is delivered; fast repeat taps return false and
    // open nothing.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      return true;
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      if (CommonUtils.isFastClick()) {
        return false;
      }
      
      // Content longer than 50 characters is cut to its first 50, so an 80-character text shares
      // characters 0 to 49. The link carries the version name, pt=2, contentId and the stored
      // USER_ID.
      String shareContent = activity.nicknameText.getText().toString() + "@"
          + (activity.contentText.getText().length() > 50
              ? activity.contentText.getText().toString().substring(0, 50)
              : activity.contentText.getText().toString()) + "@"
          + UrlConstants.viewShareCallbackPath + "?ver="
          + CommonUtils.getVersionName(activity) + "&pt=2" + "&contentId="
          + activity.contentId + "&userId="
          + SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID")
          + "@" + activity.contentId + "@" + activity.roomId;
      
      new ShareDialog(activity, shareContent);
      return true;
    } else {
      return false;
    }
  }
}
