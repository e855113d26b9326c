/*
 * Builds the announcement card from a layout, skins its icon and summary text, and makes the title
 * open the full notice list. A PlacardListTask started in the constructor parses the third
 * argument as JSON text and fills listView.
 */
package com.sy.shiye.st.charview.company;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyScrollListView;

public final class PlacardPanel {
   private View rootView;
   /**
    * Package-level so PlacardListTask can set the adapter and item click listener on it.
    */
   MyScrollListView listView;
   private TextView titleView;
   private LayoutInflater inflater;

   public PlacardPanel(final BaseActivity activity, final String url, final Handler handler) {
      inflater = LayoutInflater.from(activity);
      rootView = inflater.inflate(R.layout.general_oneitemlayout, (ViewGroup)null);
      titleView = (TextView)rootView.findViewById(2131166078);
      TextView summaryText = (TextView)rootView.findViewById(2131165446);
      listView = (MyScrollListView)rootView.findViewById(2131166079);
      ((ImageView)rootView.findViewById(2131165400)).setImageResource(ChartUtils.getSkinDrawableId(activity, "_general_item1_icon"));
      summaryText.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
      titleView.setOnClickListener(new PlacardMoreClickListener(this, activity));
      // Despite the parameter name, the task parses this string as a JSON object holding
      // "placardList".
      new PlacardListTask(this, activity, handler).execute(new String[]{url});
   }

   public final View getRootView() {
      return rootView;
   }
}
