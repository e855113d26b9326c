/*
 * On release, greys a similar-news entry's title and content and opens the headline detail screen
 * with the entry's news_id. Touch-down is consumed so the release arrives here; other actions are
 * not consumed.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.HeadLineDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class SimilarNewsTouchListener implements View.OnTouchListener {

  private final TextView title;

  private final BaseActivity activity;

  /**
   * News data; only "news_id" is read, cast to String.
   */
  private final HashMap newsMap;

  private final TextView content;

  SimilarNewsTouchListener(TextView title, BaseActivity activity, TextView content,
      HashMap newsMap) {
    this.title = title;
    this.activity = activity;
    this.content = content;
    this.newsMap = newsMap;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {

      return true;
    }
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // Both views are recoloured before navigation, so the entry already shows as grey when the
      // user returns.
      title.setTextColor(activity.getResources().getColor(R.color.dataGray));
      content.setTextColor(activity.getResources().getColor(R.color.dataGray));
      // The only extra is news_id; a missing id is sent as null.
      ActivityNav.startActivityWithExtras(activity, new Intent(activity,
          HeadLineDetailActivity.class), new String[] {"news_id"}, new String[] {(String) newsMap
          .get("news_id")}, false);
      return true;
    }
    return false;
  }
}
