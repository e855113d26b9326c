/*
 * On release, greys the tapped news item's text and opens the detail screen, passing the item's
 * map fields as string extras. Touch-down is consumed so the release reaches this listener.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.us.USNewsDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class NewsListTouchListener2 implements View.OnTouchListener {

  private final TextView textView;

  private final BaseActivity activity;

  /**
   * Row data whose "raw", "url", "title", "source", "created_time" and "news_id" values are cast
   * to String, so each entry must be a String or null.
   */
  private final HashMap itemMap;

  NewsListTouchListener2(TextView textView, BaseActivity activity, HashMap itemMap) {
    this.textView = textView;
    this.activity = activity;
    this.itemMap = itemMap;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {

      return true;
    }
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // Recolouring happens before navigation, so the row already shows the grey colour when the
      // user comes back.
      textView.setTextColor(activity.getResources().getColor(R.color.dataGray));
      // Key and value arrays pair up by index; the seventh key "type" always gets the constant
      // "1", and any missing map entry is passed as null.
      ActivityNav.startActivityWithExtras(activity, new Intent(activity,
          USNewsDetailActivity.class), new String[] {"raw", "url", "title", "source",
          "created_time", "news_id", "type"}, new String[] {(String) itemMap.get("raw"),
          (String) itemMap.get("url"), (String) itemMap.get("title"),
          (String) itemMap.get("source"), (String) itemMap.get("created_time"),
          (String) itemMap.get("news_id"), "1"}, false);
      return true;
    }
    return false;
  }
}
