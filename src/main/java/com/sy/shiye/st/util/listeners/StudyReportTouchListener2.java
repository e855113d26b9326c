/*
 * Opens StudyReportDetailActivity for one research report when a touch on its row is released,
 * first recolouring the title text with a fixed colour resource. The report map is held from
 * construction and read on each tap.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.StudyReportDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class StudyReportTouchListener2 implements View.OnTouchListener
{
  private final TextView titleView;
  private final BaseActivity activity;
  private final HashMap report;

  StudyReportTouchListener2(TextView titleView, BaseActivity activity, HashMap report)
  {
    this.titleView = titleView;
    this.activity = activity;
    this.report = report;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Claiming ACTION_DOWN is what lets this listener receive the gesture's ACTION_UP.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      return true;
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      this.titleView.setTextColor(this.activity.getResources().getColor(2131427359));
      // Seven extras are copied from the report map under the same key names and type is fixed at
      // "1"; a missing key leaves a null entry in the value array.
      ActivityNav.startActivityWithExtras(this.activity, new Intent(this.activity, StudyReportDetailActivity.class), new String[] { "researcher", "url", "title", "organization", "created_time", "news_id", "type", "report_type" }, new String[] { (String)this.report.get("researcher"), (String)this.report.get("url"), (String)this.report.get("title"), (String)this.report.get("organization"), (String)this.report.get("created_time"), (String)this.report.get("news_id"), "1", (String)this.report.get("report_type") }, false);
    }
    return false;
  }
}
