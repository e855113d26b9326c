/*
 * Click listener for a notice row: it greys the row's text and opens the index news detail screen
 * with the notice's id and a fixed type.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.homepage.news.AShareIndexNewsDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class NoticeClickListener implements View.OnClickListener {

  private final TextView textView;

  private final BaseActivity activity;

  /**
   * Notice data; only "id" is read, cast to String.
   */
  private final HashMap itemMap;

  NoticeClickListener(TextView textView, BaseActivity activity, HashMap itemMap) {
    this.textView = textView;
    this.activity = activity;
    this.itemMap = itemMap;
  }

  @Override
  public void onClick(View v) {
    textView.setTextColor(activity.getResources().getColor(R.color.dataGray));
    // The map's "id" value is sent under the key "news_id", and "type" is always "2"; a missing id
    // is sent as null.
    ActivityNav.startActivityWithExtras(activity, new Intent(activity, AShareIndexNewsDetailActivity.class), new String[] {
            "news_id", "type"}, new String[] {(String) itemMap.get("id"),
            "2"}, false);
  }
}
