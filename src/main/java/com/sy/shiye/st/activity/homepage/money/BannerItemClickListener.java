/*
 * Opens the ad detail page for the banner at the tapped index, reading url and title from the list
 * of banner maps held since construction.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.content.Intent;

import com.sy.shiye.st.activity.leftmenufunction.ADDetailActivity;
import com.sy.shiye.st.ui.ItemClickListener;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.HashMap;
import java.util.List;

final class BannerItemClickListener implements ItemClickListener {
  private final List bannerList;
  final MoneyLCActivity activity;

  BannerItemClickListener(MoneyLCActivity moneyLCActivity, List list) {
    activity = moneyLCActivity;
    bannerList = list;
  }

  @Override
  public final void onItemClick(int i) {
    // The picUrl extra is the banner url with "?userId=" and the USER_ID from the USER_INFO
    // preferences appended, so url "u" and id 7 give "u?userId=7". Index i must lie within
    // bannerList.
    ActivityNav.startActivityWithExtras(activity, new Intent(activity,
        ADDetailActivity.class), new String[] { "picUrl", "title" },
        new String[] {
            ((String) ((HashMap) bannerList.get(i)).get("url")) + "?userId="
                + SharedPrefsUtil.getString2(activity.getApplicationContext(),
                    "USER_INFO", "USER_ID"),
            (String) ((HashMap) bannerList.get(i)).get("title") }, false);
  }
}
