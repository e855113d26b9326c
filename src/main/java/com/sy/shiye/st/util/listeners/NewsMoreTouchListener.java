/*
 * Handles a tap on a news entry that shows a title and a content line. On release both text views
 * turn grey and the headline detail screen opens for the entry's id. Touch-down is consumed so the
 * release comes here; other actions pass through.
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

final class NewsMoreTouchListener implements View.OnTouchListener {

  private final TextView textView;

  private final BaseActivity activity;

  /**
   * News data; only "news_id" is read, cast to String.
   */
  private final HashMap newsMap;

  private final TextView contentTextView;

  NewsMoreTouchListener(TextView textView, BaseActivity activity, TextView contentTextView,
      HashMap newsMap) {
    this.textView = textView;
    this.activity = activity;
    this.contentTextView = contentTextView;
    this.newsMap = newsMap;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {

      return true;
    }
    if (event.getAction() == MotionEvent.ACTION_UP) {
      textView.setTextColor(activity.getResources().getColor(R.color.dataGray));
      // Both the title and the content line are greyed, unlike single-label handlers that recolour
      // one view.
      contentTextView.setTextColor(activity.getResources().getColor(R.color.dataGray));
      // Only news_id is sent as an extra; a missing id is sent as null.
      ActivityNav.startActivityWithExtras(activity, new Intent(activity,
          HeadLineDetailActivity.class), new String[] {"news_id"}, new String[] {(String) newsMap
          .get("news_id")}, false);
      return true;
    }
    return false;
  }
}
