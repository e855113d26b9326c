/*
 * When a response map reports errorcode "444" and the owner's trendJson is non-null and non-empty,
 * restarts the daily K-line load from that JSON on a new KLineLoadTask2.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONObject;

final class KLineRetryCallback2 implements MapHandler {

  private final BaseActivity activity;

  final StockIndicatorView owner;

  KLineRetryCallback2(StockIndicatorView view, BaseActivity baseActivity) {
    owner = view;
    activity = baseActivity;
  }

  @Override
  public final void handle(HashMap map1) {
    if ("444".equals(map1.get("errorcode")) && owner.trendJson != null
        && owner.trendJson.length() != 0) {
      try {
        StockIndicatorView indicatorView = owner;
        BaseActivity baseactivity = activity;
        JSONObject jsonObject = owner.trendJson;
        KLineLoadTask2 task = new KLineLoadTask2(indicatorView, jsonObject, baseactivity);
        Void avoid[] = new Void[0];
        task.execute(avoid);
        // execute only schedules the task, so the owner is marked loaded before the candles are
        // built or drawn. If creating or starting the task throws, the owner is not marked.
        owner.markDataLoaded();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
