/*
 * Builds the management table card from a layout and starts a TableDataTask that fills its header
 * and body rows from a JSON string. The constructor extracts orgId from the comma-separated
 * stockInfo argument; the task later reads it through ResumeRowTouchListener when a row is tapped.
 * The package-level fields are shared with TableDataTask, ScrollTouchListener and
 * ResumeRowTouchListener.
 */
package com.sy.shiye.st.charview.company;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class ManagementTablePanel {
   int styleMode;
   /**
    * Header texts, rebuilt by TableDataTask; the last entry labels the person-ID column, which is
    * not drawn.
    */
   List rows;
   ScrollView scrollView;
   LayoutInflater inflater;
   View rootView;
   BaseActivity activity;
   TextView titleView;
   /**
    * Third comma-separated field of stockInfo, so "a,b,X" gives "X"; it stays null when stockInfo
    * is null or has fewer than three fields, because the exception is swallowed.
    */
   String orgId;
   String sourceText;

   public ManagementTablePanel(BaseActivity ctx, String skinId, Handler handler, String stockInfo) {
      this.activity = ctx;

      try {
         this.orgId = stockInfo.split(",")[2];
      } catch (Exception e) {

      }

      this.inflater = LayoutInflater.from(ctx);
      this.rootView = this.inflater.inflate(R.layout.general_lastlayout, (ViewGroup)null);
      this.scrollView = (ScrollView)this.rootView.findViewById(2131166074);
      this.titleView = (TextView)this.rootView.findViewById(2131165342);
      if(this.styleMode == 1) {
         this.titleView.setTextColor(ctx.getResources().getColor(2131427330));
      }

      // Keeps enclosing views from taking over touches that start on the table's scroll view.
      this.scrollView.setOnTouchListener(new ScrollTouchListener(this));
      (new TableDataTask(this, handler)).execute(new String[]{skinId});
   }

   public final View getRootView() {
      return this.rootView;
   }
}
