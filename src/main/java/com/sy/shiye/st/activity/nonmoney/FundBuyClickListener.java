/*
 * On click, opens FundWebActivity with one "url" extra. The URL is the fund purchase page plus the
 * stored user id, the fund code, and the URL-encoded fund name and risk level. Clicks are ignored
 * if they come too fast or while riskLevel is still empty.
 */
package com.sy.shiye.st.activity.nonmoney;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.fund.FundWebActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.net.URLEncoder;

final class FundBuyClickListener implements View.OnClickListener {
   final NonMoneyCurrencyActivity activity;

   FundBuyClickListener(NonMoneyCurrencyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // riskLevel stays empty until something else fills it, so this check keeps the page from
      // opening without a risk level.
      if(!CommonUtils.isFastClick() && !CommonUtils.isEmpty(this.activity.riskLevel)) {
         try {
            ActivityNav.startActivityWithExtras(this.activity, new Intent(this.activity, FundWebActivity.class), new String[]{"url"}, new String[]{UrlConstants.fundPurchasePageUrl + "?userId=" + SharedPrefsUtil.getString2(this.activity.getApplicationContext(), "USER_INFO", "USER_ID") + "&fundCode=" + this.activity.stockCode + "&fundName=" + URLEncoder.encode(this.activity.stockName, "UTF-8") + "&fundRiskLevel=" + URLEncoder.encode(this.activity.riskLevel, "UTF-8")}, false);
         } catch (Exception e) {
            return;
         }
      }

   }
}
