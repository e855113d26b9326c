/*
 * Opens ADDetailActivity when the banner is tapped. The title comes from a string resource, and
 * the page address is selectedId with the current user id and room JID appended as query
 * parameters.
 */
package com.sy.shiye.st.view.sns;

import android.content.Intent;
import android.view.View;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.leftmenufunction.ADDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsUtil;

final class IntegralBannerClickListener implements View.OnClickListener {
 IntegralBannerClickListener(SNSIntegralView v) {
  this.view = v;
 }

 @Override
 public final void onClick(View v) {
  ActivityNav
    .startActivityWithExtras(
      this.view.mContext,
      new Intent(this.view.mContext, ADDetailActivity.class),
      new String[]{
        "title",
        "picUrl"},
      new String[]{
        this.view.mContext.getResources().getString(
          R.string.vippolicy_tv18),
        new StringBuilder(String.valueOf(this.view.selectedId))
          .append("?userId=")
          .append(SharedPrefsUtil.getString2(
            this.view.mContext.getApplicationContext(),
            "USER_INFO", "USER_ID"))
          .append("&roomId=").append(this.view.roomJid)
          .toString()}, false);
 }

 final SNSIntegralView view;
}
