/*
 * Applies a parsed money-page response to MoneyLCActivity's views, reading the list_data1,
 * list_data2 and list_data3 keys that MoneyDataParser fills, plus the icon list it leaves in
 * activity.bannerItems. Banners are built only while loaded is false. Rate groups, icons and the
 * fund list are redrawn on every successful response. The rate groups also set the id and name
 * fields that GroupOneClickListener and GroupTwoClickListener read later.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.text.Html;
import android.view.View;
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

  MoneyDataCallback(MoneyLCActivity moneyLCActivity, boolean loadMore) {
    activity = moneyLCActivity;
    this.loadMore = loadMore;
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public final void handle(HashMap result) {
    // Only errorcode "444" updates the page. Any other response only ends the refresh animation,
    // and the views keep their previous content.
    if ("444".equals((String) result.get("errorcode"))) {
      // setLoaded is called before the banner work. It shares the loaded flag that MoneyDataParser
      // checks before reading bannerPic.
      if (!activity.loaded) {
        MoneyLCActivity.setLoaded(activity);
        List banners = (List) result.get("list_data1");
        // Each banner "pic" is prefixed with apiBaseUrl. A null or empty list hides the frame.
        if ((banners != null) && (banners.size() != 0)) {
          List picUrls = new ArrayList();
          Iterator iterator = banners.iterator();
          while (iterator.hasNext()) {
            HashMap banner = (HashMap) iterator.next();
            picUrls.add(UrlConstants.apiBaseUrl + (String) banner.get("pic"));
          }
          // showBanner gets both the full picture urls and the raw banner maps, built in the same
          // order, so index i refers to the same banner in each.
          MoneyLCActivity.showBanner(activity, picUrls, banners);
          activity.frameLayout.setVisibility(View.VISIBLE);
          // Full width and two elevenths of the screen height, divided first. A 1920 px
          // screen gives 2 * 174 = 348 px.
          activity.frameLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
              2 * (activity.screenHeight / 11)));
        } else {
          activity.frameLayout.setVisibility(View.GONE);
        }
      }
      // Indexes 0 to 2 are read up front, so fewer than three groups throws before any view
      // changes. A null rate throws later, after the earlier groups are drawn. In either case the
      // catch skips the rest, and the id and name fields below keep their old values.
      List groups = (List) result.get("list_data2");
      if (groups != null) {
        try {
          HashMap firstGroup = (HashMap) groups.get(0);
          String firstRate = (String) firstGroup.get("rate");
          String secondRate = (String) ((HashMap) groups.get(1)).get("rate");
          String thirdRate = (String) ((HashMap) groups.get(2)).get("rate");
          // A rate containing "-" is drawn green and any other rate red. The "%" is stripped, the
          // number is made bold and enlarged twice, and one plain "%" is appended, so "-1.2%"
          // shows a large green -1.2 followed by "%". setTextColor also colours that trailing "%".
          if (firstRate.contains("-")) {
            activity.firstTextView.setText(Html.fromHtml("<font color="
                + activity.getResources().getColor(R.color.green_color) + "><b><big><big>"
                + firstRate.replace("%", "") + "</big></big></b></font>" + "%"));
            activity.firstTextView.setTextColor(activity.getResources().getColor(
                R.color.green_color));
          } else {
            activity.firstTextView.setText(Html.fromHtml("<font color="
                + activity.getResources().getColor(R.color.red_color) + "><b><big><big>"
                + firstRate.replace("%", "") + "</big></big></b></font>" + "%"));
            activity.firstTextView.setTextColor(activity.getResources()
                .getColor(R.color.red_color));
          }
          activity.getApplicationContext();
          // Each group image url is apiBaseUrl plus the group's picUrl.
          ImageLoaderHelper.displayImage(activity.firstImageView, UrlConstants.apiBaseUrl
              + (String) ((HashMap) groups.get(0)).get("picUrl"));
          // The second group follows the same colour and markup rule as the first.
          if (secondRate.contains("-")) {
            activity.secondTextView.setText(Html.fromHtml("<font color="
                + activity.getResources().getColor(R.color.green_color) + "><b><big><big>"
                + secondRate.replace("%", "") + "</big></big></b></font>" + "%"));
            activity.secondTextView.setTextColor(activity.getResources().getColor(R.color.green_color));
          } else {
            activity.secondTextView.setText(Html.fromHtml("<font color="
                + activity.getResources().getColor(R.color.red_color) + "><b><big><big>"
                + secondRate.replace("%", "") + "</big></big></b></font>" + "%"));
            activity.secondTextView.setTextColor(activity.getResources().getColor(
                R.color.red_color));
          }
          activity.getApplicationContext();
          ImageLoaderHelper.displayImage(activity.secondImageView, UrlConstants.apiBaseUrl
              + (String) ((HashMap) groups.get(1)).get("picUrl"));
          // The third group follows the same colour and markup rule.
          if (thirdRate.contains("-")) {
            activity.thirdTextView.setText(Html.fromHtml("<font color="
                + activity.getResources().getColor(R.color.green_color) + "><b><big><big>"
                + thirdRate.replace("%", "") + "</big></big></b></font>" + "%"));
            activity.thirdTextView.setTextColor(activity.getResources().getColor(R.color.green_color));
          } else {
            activity.thirdTextView.setText(Html.fromHtml("<font color="
                + activity.getResources().getColor(R.color.red_color) + "><b><big><big>"
                + thirdRate.replace("%", "") + "</big></big></b></font>" + "%"));
            activity.thirdTextView.setTextColor(activity.getResources().getColor(
                R.color.red_color));
          }
          activity.getApplicationContext();
          ImageLoaderHelper.displayImage(activity.thirdImageView, UrlConstants.apiBaseUrl
              + (String) ((HashMap) groups.get(2)).get("picUrl"));
          // These fields are assigned only after all three groups have been drawn without error.
          // Index 1 supplies fundType and fundCategory for GroupOneClickListener, and index 2
          // supplies fundStatus and bannerTitle for GroupTwoClickListener.
          activity.fundCode = ((String) ((HashMap) groups.get(0)).get("groupId"));
          activity.fundType = ((String) ((HashMap) groups.get(1)).get("groupId"));
          activity.fundStatus = ((String) ((HashMap) groups.get(2)).get("groupId"));
          activity.fundSubtype = ((String) ((HashMap) groups.get(0)).get("groupName"));
          activity.fundCategory = ((String) ((HashMap) groups.get(1)).get("groupName"));
          activity.bannerTitle = ((String) ((HashMap) groups.get(2)).get("groupName"));
        } catch (Exception e) {
        }
      }
      // Icons fill titleViews and iconViews by position, so more icons than those arrays hold
      // throws ArrayIndexOutOfBoundsException. A null or empty list hides indicatorLayout.
      if ((activity.bannerItems != null) && (activity.bannerItems.size() != 0)) {
        int i = 0;
        for (Iterator iterator = this.activity.bannerItems.iterator(); iterator.hasNext();) {
          HashMap bannerItem = (HashMap) iterator.next();
          // Each icon's name becomes its slot title, and IconClickListener later reads that title
          // back as the page title.
          activity.titleViews[i].setText((CharSequence) bannerItem.get("name"));
          activity.getApplicationContext();
          ImageLoaderHelper.displayImage(activity.iconViews[i], UrlConstants.apiBaseUrl
              + (String) bannerItem.get("pic"));
          i++;
        }
        activity.indicatorLayout.setVisibility(View.VISIBLE);
      } else {
        activity.indicatorLayout.setVisibility(View.GONE);
      }
      if (loadMore) {
        MoneyLCActivity.refreshList(activity, (List) result.get("list_data3"));
      } else {
        activity.showList((List) result.get("list_data3"));
      }
    } else {
      activity.refreshLayout.setRefreshing(false);
    }
  }
}
