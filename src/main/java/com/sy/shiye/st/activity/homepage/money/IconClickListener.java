/*
 * Handles a tap on one icon slot of the money page, choosing the target from the icon map at the
 * same position in bannerItems. When gotoFlag is "1", the icon opens the web page activity with
 * the icon url plus the user id. Any other value, including a missing one, opens the type detail
 * page keyed by fundListFlag. Both paths take the title from the title view at that position and
 * slide the new page in from the right.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.HashMap;

final class IconClickListener implements View.OnClickListener {
  private final int position;
  final MoneyLCActivity activity;

  IconClickListener(MoneyLCActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    // A tap before any icon data has arrived does nothing. position must also be below both
    // bannerItems.size() and titleViews.length.
    if ((activity.bannerItems != null) && (activity.bannerItems.size() != 0)) {
      HashMap item = (HashMap) activity.bannerItems.get(this.position);
      if ("1".equals(item.get("gotoFlag"))) {
        String[] arrayOfString3 = new String[2];
        arrayOfString3[0] = "title";
        arrayOfString3[1] = "picUrl";
        String[] arrayOfString4 = new String[2];
        arrayOfString4[0] = activity.titleViews[this.position].getText().toString();
        // The user id comes from the USER_INFO preferences, so url "p" with id 5 becomes
        // "p?userId=5".
        arrayOfString4[1] = ((String) item.get("url")) + "?userId="
            + SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO",
                "USER_ID");
        ActivityNav.startActivityWithExtras(activity, new Intent(activity,
            MoneyLcThTypeActivity.class), arrayOfString3, arrayOfString4, false);
        activity.overridePendingTransition(R.anim.set_normal_to_right, R.anim.set_right_to_normal);
      } else {
        String[] arrayOfString1 = new String[2];
        arrayOfString1[0] = "title";
        arrayOfString1[1] = "type";
        String[] arrayOfString2 = new String[2];
        arrayOfString2[0] = activity.titleViews[this.position].getText().toString();
        arrayOfString2[1] = ((String) item.get("fundListFlag"));
        ActivityNav.startActivityWithExtras(activity, new Intent(activity,
            MoneyTypeDetailActivity.class), arrayOfString1, arrayOfString2, false);
        activity.overridePendingTransition(R.anim.set_normal_to_right, R.anim.set_right_to_normal);
      }
    }
  }
}
