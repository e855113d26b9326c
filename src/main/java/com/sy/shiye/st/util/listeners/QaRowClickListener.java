/*
 * Sends a Q&A row click to one of two detail screens, chosen by the row's viewFlag. It passes the
 * policy name, condition id and a user flag worked out from currentFlag. Rows whose viewFlag is
 * neither "1" nor "0" do nothing on click.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.BigDataCCTVNewsDetailActivity;
import com.sy.shiye.st.activity.BigDataSelectStockDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class QaRowClickListener implements View.OnClickListener {

  private final String currentFlag;

  private final HashMap itemMap;

  private final BaseActivity activity;

  QaRowClickListener(String currentFlag, HashMap itemMap, BaseActivity activity) {
    this.currentFlag = currentFlag;
    this.itemMap = itemMap;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // roomManFlag is "1" only when currentFlag is "0"; any other value, null included, gives "0",
    // so for example currentFlag "1" sends userAddFlag "0".
    String roomManFlag = "0";
    if ("0".equals(currentFlag))
      roomManFlag = "1";
    // viewFlag "1" opens the CCTV news detail and also forwards viewFlag; "0" opens the
    // stock-selection detail without it.
    if ("1".equals(itemMap.get("viewFlag"))) {
      ActivityNav.startActivityWithExtras(activity, new Intent(activity,
          BigDataCCTVNewsDetailActivity.class), new String[] {"policy_name",
          "cond_id", "viewFlag", "userAddFlag"}, new String[] {(String) itemMap
          .get("policy_name"), (String) itemMap.get("cond_id"),
          (String) itemMap.get("viewFlag"), roomManFlag}, false);
    } else if ("0".equals(itemMap.get("viewFlag"))) {
      ActivityNav.startActivityWithExtras(activity, new Intent(activity,
          BigDataSelectStockDetailActivity.class), new String[] {"policy_name",
          "cond_id", "userAddFlag"}, new String[] {
          (String) itemMap.get("policy_name"), (String) itemMap.get("cond_id"),
          roomManFlag}, false);
    }
  }
}
