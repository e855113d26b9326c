/*
 * Builds a company-information card from a layout, skins its header text, icon and more button
 * through ChartUtils, and starts a CompanyInfoTask that fills the card. The constructor's second
 * argument is handed straight to that task, which parses it as JSON text, and the handler is
 * passed on to the same task. The package-level fields (source, icon, titleText, rowContainer,
 * inflater) are where the task writes its parsed title and adds its rows. getRootView returns the
 * inflated layout for the caller to place.
 */
package com.sy.shiye.st.charview.company;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

public final class CompanyInfoPanel {
   /**
    * Filled by CompanyInfoTask on its worker thread from the JSON "source" value and shown in
    * titleText once the rows are added.
    */
   String source;
   ImageView icon;
   TextView titleText;
   /**
    * Receives one inflated label/value row per parsed company pair.
    */
   LinearLayout rowContainer;
   private View rootView;
   LayoutInflater inflater;
   private ImageButton moreButton;
   private int styleMode;

   public CompanyInfoPanel(BaseActivity ctx, String skin, Handler handler) {
      this.inflater = LayoutInflater.from(ctx);
      this.rootView = this.inflater.inflate(R.layout.general_chartfour, (ViewGroup)null);
      this.icon = (ImageView)this.rootView.findViewById(2131166053);
      this.rowContainer = (LinearLayout)this.rootView.findViewById(2131166054);
      this.moreButton = (ImageButton)this.rootView.findViewById(2131166051);
      // Nothing here shows the button again, so it stays hidden even though a
      // listener and image are set below.
      this.moreButton.setVisibility(View.GONE);
      this.titleText = (TextView)this.rootView.findViewById(2131165342);
      TextView headerView = (TextView)this.rootView.findViewById(2131166050);
      // setCompoundDrawables draws a drawable at its own bounds, so the icon's bounds are set to
      // its minimum size first; without that the header icon would not appear.
      Drawable headerIcon = ctx.getResources().getDrawable(ChartUtils.getSkinDrawableId(ctx, "_middle_icon14"));
      headerIcon.setBounds(0, 0, headerIcon.getMinimumWidth(), headerIcon.getMinimumHeight());
      headerView.setCompoundDrawables(headerIcon, (Drawable)null, (Drawable)null, (Drawable)null);
      headerView.setTextColor(ChartUtils.getSkinColorId(ctx, "_ipo_ps_toptc"));
      if(this.styleMode == 1) {
         this.titleText.setTextColor(ctx.getResources().getColor(2131427330));
      }

      // The click listener opens the company detail screen; it has no effect while the button
      // stays hidden.
      this.moreButton.setOnClickListener(new CompanyMoreClickListener(this, ctx));
      this.icon.setImageResource(ChartUtils.getSkinDrawableId(ctx, "_g_event_d_line"));
      this.moreButton.setImageResource(ChartUtils.getSkinDrawableId(ctx, "_general_btn03_bg"));
      (new CompanyInfoTask(this, ctx, handler)).execute(new String[]{skin});
   }

   public final View getRootView() {
      return this.rootView;
   }
}
