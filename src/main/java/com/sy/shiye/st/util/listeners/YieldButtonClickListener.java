/*
 * Opens the fund purchase web page for a fund row. The page URL is built from a configured base,
 * the stored user id and the row's fund fields, then handed to FundWebActivity as the "url" extra.
 * Fast repeat clicks are ignored.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.fund.FundWebActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.net.URLEncoder;
import java.util.HashMap;

final class YieldButtonClickListener implements View.OnClickListener {

  private final BaseActivity activity;

  private final HashMap itemMap;

  YieldButtonClickListener(BaseActivity activity, HashMap itemMap) {
    this.activity = activity;
    this.itemMap = itemMap;
  }

  @Override
  public void onClick(View v) {
    if (CommonUtils.isFastClick())
      return;
    // Any exception, such as the NullPointerException that URLEncoder.encode throws for a missing
    // fund_name, is only printed, and no screen opens.
    try {
      // Resulting form: base + "?userId=U&fundCode=F&fundName=N&fundRiskLevel=R". Only fund_name
      // is URL-encoded, as UTF-8; the other values are appended raw, and a null becomes the text
      // "null".
      StringBuilder strB = new StringBuilder(String.valueOf(UrlConstants.fundPurchasePageUrl));
      strB.append("?userId=").append(
          SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"));
      strB.append("&fundCode=").append((String) itemMap.get("fund_id"));
      strB.append("&fundName=").append(URLEncoder.encode((String) itemMap.get("fund_name"), "UTF-8"));
      strB.append("&fundRiskLevel=").append((String) itemMap.get("risk_level"));
      ActivityNav.startActivityWithExtras(activity, new Intent(activity, FundWebActivity.class),
          new String[] {"url"}, new String[] {strB.toString()}, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
