/*
 * Receives the response of ValuationTabView.requestTabData for one tab. It builds a
 * ValuationBoardView from the rise_price_map string, caches it in the owner's field for that tab,
 * and shows it in place of whatever the container held.
 */
package com.sy.shiye.st.charview.indicator;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONObject;

final class TabDataCallback
  implements MapHandler
{
  final ValuationTabView owner;
  private final int tabIndex;

  TabDataCallback(ValuationTabView owner, int tabIndex)
  {
    this.owner = owner;
    this.tabIndex = tabIndex;
  }

  @Override
  public final void handle(HashMap map)
  {
    // Only an errorcode of "444" is acted on. Any other value leaves the cached board null, so the
    // next tap on that tab sends a new request.
    if ("444".equals((String)map.get("errorcode")))
    {
      this.owner.contentContainer.removeAllViews();
      switch (this.tabIndex)
      {
      case 1:
        // The new board parses its data in a ValuationLoadTask and stays invisible until that task
        // draws the chart.
        this.owner.boardTab1 = new ValuationBoardView(this.owner.activity, JsonHelper.getStringOrEmpty((JSONObject)map.get("data"), "rise_price_map"));
        this.owner.contentContainer.addView(this.owner.boardTab1.getRootView());
        break;
      case 2:
        this.owner.boardTab2 = new ValuationBoardView(this.owner.activity, JsonHelper.getStringOrEmpty((JSONObject)map.get("data"), "rise_price_map"));
        this.owner.contentContainer.addView(this.owner.boardTab2.getRootView());
        break;
      case 3:
        this.owner.boardTab3 = new ValuationBoardView(this.owner.activity, JsonHelper.getStringOrEmpty((JSONObject)map.get("data"), "rise_price_map"));
        this.owner.contentContainer.addView(this.owner.boardTab3.getRootView());
        break;
      case 4:
        this.owner.boardTab4 = new ValuationBoardView(this.owner.activity, JsonHelper.getStringOrEmpty((JSONObject)map.get("data"), "rise_price_map"));
        this.owner.contentContainer.addView(this.owner.boardTab4.getRootView());
        break;
      default:
        break;
      }
    }
  }
}
