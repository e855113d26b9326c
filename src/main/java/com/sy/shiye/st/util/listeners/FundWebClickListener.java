/*
 * On click, opens FundWebActivity on the fund purchase page, with a query built from the stored
 * user id and the fund entries of the extras map. A rapid repeat click, or a fund whose risk level
 * is empty, opens nothing.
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

final class FundWebClickListener implements View.OnClickListener {
    private final HashMap extras;
    private final BaseActivity activity;

    FundWebClickListener(HashMap extras, BaseActivity activity) {
        this.extras = extras;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // When CommonUtils.isEmpty reports the risk level empty, the click ends here, so the page
        // never opens without a risk level in its query.
        if (CommonUtils.isEmpty((String) extras.get("fundRiskLevel"))) {
            return;
        }
        try {
            // fundCode is appended as it stands, while fundName and fundRiskLevel go through UTF-8
            // URL encoding. Any exception from building the URL or starting the page lands in the
            // catch, and nothing opens.
            ActivityNav.startActivityWithExtras(activity, new Intent(activity, FundWebActivity.class), new String[]{"url"}, new String[]{UrlConstants.fundPurchasePageUrl + "?userId=" + SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID") + "&fundCode=" + (String) extras.get("fundId") + "&fundName=" + URLEncoder.encode((String) extras.get("fundName"), "UTF-8") + "&fundRiskLevel=" + URLEncoder.encode((String) extras.get("fundRiskLevel"), "UTF-8")}, false);
        } catch (Exception e) {
        }
    }
}
