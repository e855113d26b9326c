/*
 * Two-tab fund card. The constructor builds the first tab's SubscriptionListView at once and shows
 * it, and hands the second tab's data to SecondTabClickListener, which builds that view the first
 * time its tab is clicked. selectedTab, the tab buttons, the icons and contentContainer are shared
 * with the two click listeners, which swap the highlight and the container's single child.
 */
package com.sy.shiye.st.charview.fund;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class FundTabCard {
   BaseActivity activity;
   private View rootView;
   TextView tab1Button;
   TextView tab2Button;
   ImageView tab1Icon;
   ImageView tab2Icon;
   /**
    * 1 matches the first tab, which the constructor shows and highlights.
    */
   int selectedTab = 1;
   RelativeLayout contentContainer;
   SubscriptionListView tab1Content;
   SubscriptionListView tab2Content;

   public FundTabCard(BaseActivity activity, String data) {

      this.activity = activity;

      // A null data or any other failure here is printed and leaves the card partly built; if it
      // happens before inflation, getRootView returns null.
      try {
         // data holds the first and second tab contents separated by '#'
         String[] parts = data.split("#");
         // A string without "#" gives one part, so the second tab gets "". "a#b" gives "a" and
         // "b", and "a#" also gives one part because split drops trailing empty strings.
         String firstTabData = parts[0];
         LayoutInflater inflater = LayoutInflater.from(this.activity);
         this.rootView = inflater.inflate(R.layout.money_general_item2, (ViewGroup)null);
         this.tab1Button = (TextView)this.rootView.findViewById(2131165446);
         this.tab2Button = (TextView)this.rootView.findViewById(2131165447);
         this.tab1Icon = (ImageView)this.rootView.findViewById(2131165333);
         this.tab2Icon = (ImageView)this.rootView.findViewById(2131165334);
         this.contentContainer = (RelativeLayout)this.rootView.findViewById(2131165442);
         LinearLayout headerLayout = (LinearLayout)this.rootView.findViewById(2131165431);
         headerLayout.setBackgroundColor(ChartUtils.getSkinColorId(this.activity, "_market_itembg_tv01"));
         this.tab1Button.setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
         this.tab1Content = new SubscriptionListView(this.activity, firstTabData, 1);
         this.contentContainer.addView(this.tab1Content.getRootView());
         TextView sourceView = (TextView)this.rootView.findViewById(2131165342);

         try {
            // Only the text before the first "@" is parsed for the source line; the whole
            // first-tab string was already passed to SubscriptionListView.
            JSONObject json = new JSONObject(firstTabData.split("@")[0]);
            sourceView.setText(JsonHelper.getStringOrEmpty(json, "source"));
         } catch (JSONException e) {
            e.printStackTrace();
         }

         String secondTabData = parts.length > 1 ? parts[1] : "";
         this.tab1Button.setOnClickListener(new FirstTabClickListener(this));
         this.tab2Button.setOnClickListener(new SecondTabClickListener(this, secondTabData));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final View getRootView() {
      return this.rootView;
   }
}
