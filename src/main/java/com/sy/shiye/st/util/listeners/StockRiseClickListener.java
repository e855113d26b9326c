/*
 * Opens the main screen for a stock when clicked. It starts MainActivity directly, not through
 * ActivityNav, with the stock's identifiers and a fixed SKIP_FLAG value as intent extras.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;

import java.util.HashMap;

final class StockRiseClickListener implements View.OnClickListener {

  private final HashMap itemMap;

  private final BaseActivity activity;

  StockRiseClickListener(BaseActivity activity, HashMap itemMap) {
    this.activity = activity;
    this.itemMap = itemMap;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, MainActivity.class);
    intent.putExtra("code", (String) itemMap.get("code"));
    intent.putExtra("stockType", (String) itemMap.get("stockType"));
    intent.putExtra("orgid", (String) itemMap.get("orgid"));
    // The map's "company" value travels under the key "name".
    intent.putExtra("name", (String) itemMap.get("company"));
    // SKIP_FLAG always holds "SKIP_NOTIFI_TOMAIN", whatever the item.
    intent.putExtra("SKIP_FLAG", "SKIP_NOTIFI_TOMAIN");
    activity.startActivity(intent);
  }
}
