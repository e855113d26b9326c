package com.sy.shiye.st.activity.homepage.money;

import android.text.Html;
import android.widget.LinearLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * 理财页 数据加载callback
 * 
 */
final class MoneyDataCallback implements MapHandler {
  /**
   * Set at construction. When true, list_data3 goes to refreshList instead of showList.
   */
  private final boolean loadMore;
  final MoneyLCActivity activity;

  MoneyDataCallback(MoneyLCActivity moneyLCActivity, boolean paramBoolean) {
    activity = moneyLCActivity;
    loadMore = paramBoolean;
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public final void handle(HashMap paramHashMap) {
    if ("444".equals((String) paramHashMap.get("errorcode"))) {
      // The banner section is built only while loaded is false, which is the same check
      // MoneyDataParser uses before adding list_data1.
      if (!activity.loaded) {
        MoneyLCActivity.setLoaded(activity);
        List list2 = (List) paramHashMap.get("list_data1");
        // Each banner "pic" is prefixed with apiBaseUrl. A null or empty list hides the frame (8
        // is View.GONE).
        if ((list2 != null) && (list2.size() != 0)) {
          List list3 = new ArrayList();
          Iterator localIterator = list2.iterator();
          while (localIterator.hasNext()) {
            HashMap localHashMap5 = (HashMap) localIterator.next();
            list3.add(UrlConstants.apiBaseUrl + (String) localHashMap5.get("pic"));
          }
          MoneyLCActivity.showBanner(activity, list3, list2);
          activity.frameLayout.setVisibility(0);
          // Full width (-1) and two elevenths of the screen height, divided first. A 1920 px
          // screen gives 2 * 174 = 348 px.
          activity.frameLayout.setLayoutParams(new LinearLayout.LayoutParams(-1,
              2 * (activity.screenHeight / 11)));
        } else {
          activity.frameLayout.setVisibility(8);
        }
      }
      List list1 = (List) paramHashMap.get("list_data2");
      if (list1 != null) {
        // Exactly three entries are read. Fewer entries or a null rate throws, and the catch skips
        // every remaining step in this block, keeping what was already set.
        try {
          HashMap localHashMap1 = (HashMap) list1.get(0);
          String str1 = (String) localHashMap1.get("rate");
          String str2 = (String) ((HashMap) list1.get(1)).get("rate");
          String str3 = (String) ((HashMap) list1.get(2)).get("rate");
          // A rate containing "-" is green, otherwise red. The "%" is stripped so only the number
          // is bold and enlarged twice, then "%" is re-appended at normal size. The colour goes
          // into the font tag as getColor's int value.
          if (str1.contains("-")) {
            activity.firstTextView.setText(Html.fromHtml("<font color="
                + activity.getResources().getColor(R.color.green_color) + "><b><big><big>"
                + str1.replace("%", "") + "</big></big></b></font>" + "%"));
            activity.firstTextView.setTextColor(activity.getResources().getColor(
                R.color.green_color));
          } else {
            activity.firstTextView.setText(Html.fromHtml("<font color="
                + activity.getResources().getColor(R.color.red_color) + "><b><big><big>"
                + str1.replace("%", "") + "</big></big></b></font>" + "%"));
            activity.firstTextView.setTextColor(activity.getResources()
                .getColor(R.color.red_color));
          }
          activity.getApplicationContext();
          ImageLoaderHelper.displayImage(activity.firstImageView, UrlConstants.apiBaseUrl
              + (String) ((HashMap) list1.get(0)).get("picUrl"));
          if (str2.contains("-")) {
            activity.secondTextView.setText(Html.fromHtml("<font color="
                + activity.getResources().getColor(R.color.green_color) + "><b><big><big>"
                + str2.replace("%", "") + "</big></big></b></font>" + "%"));
            activity.secondTextView.setTextColor(activity.getResources().getColor(R.color.green_color));
          } else {
            activity.secondTextView.setText(Html.fromHtml("<font color="
                + activity.getResources().getColor(R.color.red_color) + "><b><big><big>"
                + str2.replace("%", "") + "</big></big></b></font>" + "%"));
            activity.secondTextView.setTextColor(activity.getResources().getColor(
                R.color.red_color));
          }
          activity.getApplicationContext();
          ImageLoaderHelper.displayImage(activity.secondImageView, UrlConstants.apiBaseUrl
              + (String) ((HashMap) list1.get(1)).get("picUrl"));
          if (str3.contains("-")) {
            activity.thirdTextView.setText(Html.fromHtml("<font color="
                + activity.getResources().getColor(R.color.green_color) + "><b><big><big>"
                + str3.replace("%", "") + "</big></big></b></font>" + "%"));
            activity.thirdTextView.setTextColor(activity.getResources().getColor(R.color.green_color));
          } else {
            activity.thirdTextView.setText(Html.fromHtml("<font color="
                + activity.getResources().getColor(R.color.red_color) + "><b><big><big>"
                + str3.replace("%", "") + "</big></big></b></font>" + "%"));
            activity.thirdTextView.setTextColor(activity.getResources().getColor(
                R.color.red_color));
          }
          activity.getApplicationContext();
          ImageLoaderHelper.displayImage(activity.thirdImageView, UrlConstants.apiBaseUrl
              + (String) ((HashMap) list1.get(2)).get("picUrl"));
          // Entry 0 fills fundCode and fundSubtype, entry 1 fills fundType and fundCategory, and
          // entry 2 fills fundStatus and bannerTitle. GroupOneClickListener reads the entry 1 pair
          // and GroupTwoClickListener the entry 2 pair.
          activity.fundCode = ((String) ((HashMap) list1.get(0)).get("groupId"));
          activity.fundType = ((String) ((HashMap) list1.get(1)).get("groupId"));
          activity.fundStatus = ((String) ((HashMap) list1.get(2)).get("groupId"));
          activity.fundSubtype = ((String) ((HashMap) list1.get(0)).get("groupName"));
          activity.fundCategory = ((String) ((HashMap) list1.get(1)).get("groupName"));
          activity.bannerTitle = ((String) ((HashMap) list1.get(2)).get("groupName"));
        } catch (Exception localException) {
        }
      }
      // MoneyDataParser fills bannerItems from "icon_list". titleViews and iconViews need at least
      // as many slots as entries, or the loop throws ArrayIndexOutOfBoundsException.
      if ((activity.bannerItems != null) && (activity.bannerItems.size() != 0)) {
        int i = 0;
        for (Iterator localIterator = this.activity.bannerItems.iterator(); localIterator.hasNext();) {
          HashMap localHashMap3 = (HashMap) localIterator.next();
          activity.titleViews[i].setText((CharSequence) localHashMap3.get("name"));
          activity.getApplicationContext();
          ImageLoaderHelper.displayImage(activity.iconViews[i], UrlConstants.apiBaseUrl
              + (String) localHashMap3.get("pic"));
          i++;
        }
        activity.indicatorLayout.setVisibility(0);
      } else {
        activity.indicatorLayout.setVisibility(8);
      }
      // list_data3 may be absent if parsing stopped early, so either target can receive null.
      if (loadMore) {
        MoneyLCActivity.refreshList(activity, (List) paramHashMap.get("list_data3"));
      } else {
        activity.showList((List) paramHashMap.get("list_data3"));
      }
    } else {
      activity.refreshLayout.setRefreshing(false);
    }
  }
}
