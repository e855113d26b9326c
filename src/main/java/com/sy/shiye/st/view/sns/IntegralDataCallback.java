/*
 * Applies the points and sign-in response to SNSIntegralView. On errorcode "444" it sets the
 * header badge, which is the owner background with the gold count for the room owner or the level
 * drawn as one or two digit images for anyone else. It then sets the score, the sign-in button and
 * the rules visibility, fills or refreshes the integral and rank lists, and adds crown items once
 * per view. The header and the score stages each run in their own try block, so a bad level does
 * not stop the score from showing. The spinner is stopped whether or not the code is "444".
 */
package com.sy.shiye.st.view.sns;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import com.sy.shiye.st.R;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsUtil;

final class IntegralDataCallback implements MapHandler {
 IntegralDataCallback(SNSIntegralView v, boolean refresh) {
  this.view = v;
  this.refresh = refresh;
 }

 @Override
 public final void handle(HashMap dataMap) {
  if ("444".equals((String) dataMap.get("errorcode"))) {
   try {
    // A missing or non-numeric "level" throws here and skips the whole header block, including the
    // room-owner branch.
    int levelImageId = Integer.parseInt((String) dataMap.get("level"));
    // When the stored user id equals roomManId, both level digit images are hidden and the
    // room-owner background is shown instead.
    if (SharedPrefsUtil.getString2(this.view.mContext, "USER_INFO",
      "USER_ID").equals(this.view.roomManId)) {
     this.view.topAvatarView.setVisibility(View.GONE);
     this.view.topBadgeView.setVisibility(View.GONE);
     this.view.headerLayout
       .setBackgroundResource(R.drawable.sns_charting_roommanicon);

     // The gold count line appears only when "goldCount" is non-empty. It is rendered as HTML,
     // with the count in bold, enlarged and coloured.
     if (!CommonUtils.isEmpty((String) dataMap.get("goldCount"))) {
      this.view.crownPanel.setVisibility(View.VISIBLE);
      this.view.rankHeaderView.setText(Html.fromHtml("获得"
        + "<font color=" + this.view.getResources().getColor(2131427690) + ">"
        + "<big><b>" + (String) dataMap.get("goldCount") + "</b></big>"
        + "</font>" + "个"));
     }
    } else {
     this.view.headerLayout
       .setBackgroundResource(R.drawable.sns_charting_lv_numbg);
     // levels above 9 are shown with two digit images
     if (levelImageId <= 9) {
      this.view.topAvatarView.setImageResource(this.view
        .getResources().getIdentifier(
          "sns_charting_lv_num" + levelImageId, "drawable",
          this.view.mContext.getPackageName()));
      this.view.topAvatarView.setVisibility(View.VISIBLE);
      this.view.topBadgeView.setVisibility(View.GONE);
     } else {
      this.view.topAvatarView.setImageResource(this.view
        .getResources().getIdentifier(
          "sns_charting_lv_num" + (levelImageId / 10),
          "drawable",
          this.view.mContext.getPackageName()));
      this.view.topBadgeView.setImageResource(this.view
        .getResources().getIdentifier(
          "sns_charting_lv_num" + (levelImageId % 10),
          "drawable",
          this.view.mContext.getPackageName()));
      this.view.topAvatarView.setVisibility(View.VISIBLE);
      this.view.topBadgeView.setVisibility(View.VISIBLE);
     }
    }
   } catch (Exception e) {
   }

   try {
    this.view.countView.setText((String) dataMap.get("userScore"));
    // A "valid" of "0" enables the button with the sign-in label and icon. Any other value, null
    // included, disables the button and labels it as already signed in.
    if ("0".equals((String) dataMap.get("valid"))) {
     this.view.actionView.setEnabled(true);
     this.view.actionView.setText("签到");
     this.view.actionView.setBackgroundResource(R.drawable.sns_integral_signinbtn_bg);
     // setCompoundDrawables uses the drawable's own bounds, so the icon is sized to its minimum
     // width and height first.
     Drawable src = this.view.getResources().getDrawable(R.drawable.sns_integral_topicon);
     src.setBounds(0, 0, src.getMinimumWidth(), src.getMinimumHeight());
     this.view.actionView.setCompoundDrawables(src, null, null, null);
    } else {
     this.view.actionView.setText("已签到");
     this.view.actionView.setCompoundDrawables(null, null, null, null);
     this.view.actionView.setEnabled(false);
     this.view.actionView.setBackgroundColor(this.view.mContext.getResources().getColor(2131427356));
    }
    if ("1".equals((String) dataMap.get("activity_url_open_flag"))) {
     this.view.rulesView.setVisibility(View.VISIBLE);
    } else {
     this.view.rulesView.setVisibility(View.GONE);
    }
    // markDataLoaded is reached only if the score and button updates did not throw.
    this.view.markDataLoaded();
   } catch (Exception e) {
    e.printStackTrace();
   }

   // "list_data1" feeds the integral list and "list_data2" the rank list, either refreshed or set
   // for the first time depending on the constructor flag.
   if (refresh) {
    this.view.refreshIntegralList((List)dataMap.get("list_data1"));
    this.view.refreshRankList((List)dataMap.get("list_data2"));
   } else {
    this.view.setIntegralList((List)dataMap.get("list_data1"));
    this.view.setRankList((List)dataMap.get("list_data2"));
   }
   // crownShown ensures crown items from "list_data3" are added only once for the life of the
   // view, even across later refreshes.
   if (!this.view.crownShown) {
    this.view.crownShown = true;
    this.view.addCrownItems((List)dataMap.get("list_data3"), (String) dataMap.get("userCurrCH"));
   }
  }
  this.view.refreshLayout.setRefreshing(false);
 }

 final SNSIntegralView view;
 private final boolean refresh;
}
