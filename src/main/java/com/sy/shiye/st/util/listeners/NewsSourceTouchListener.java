/*
 * Opens the headline detail screen for one entry of a JSON news array. The entry index is fixed
 * when the listener is built, and its "news_id" is read through JsonHelper only when the touch is
 * released. Touch-down is consumed so the release reaches this listener.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.HeadLineDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.JsonHelper;

import org.json.JSONArray;

final class NewsSourceTouchListener implements View.OnTouchListener {

  private final BaseActivity activity;

  private final JSONArray newsArray;

  /**
   * Index into newsArray, chosen when the listener is built.
   */
  private final int position;

  NewsSourceTouchListener(BaseActivity activity, JSONArray newsArray, int position) {
    this.activity = activity;
    this.newsArray = newsArray;
    this.position = position;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {

      return true;
    }
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // The id is looked up at release time, not at construction, so it reflects whatever the
      // array holds at position when the tap ends.
      ActivityNav.startActivityWithExtras(activity, new Intent(activity,
          HeadLineDetailActivity.class), new String[] {"news_id"},
          new String[] {JsonHelper.getStringAt(newsArray, "news_id", position)}, false);
      return true;
    }
    return false;
  }
}
