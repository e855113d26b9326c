/*
 * Receives the reply to a TabbedChartCard.loadTab request and caches the resulting FundChartView
 * in the tab field matching tabIndex. It attaches the view to the container only if the user has
 * not moved to another tab meanwhile. The cached field is what TabTouchListener2 reuses later.
 */
package com.sy.shiye.st.charview.fund;

import java.util.HashMap;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

import org.json.JSONObject;

/**
 * Handles the reply for tabs 1-3: builds a FundChartView from navListMap, caches it on the card
 * and shows it while that tab is still selected.
 */
final class TabDataCallback3 implements MapHandler {

   TabDataCallback3(TabbedChartCard card, int tab, int period) {
      this.card = card;
      this.tabIndex = tab;
      this.period = period;
   }

   private final TabbedChartCard card;

   private final int tabIndex;
   
   private final int period;
   
   @Override
   public void handle(HashMap result) {
      String code = (String)result.get("errorcode");
      // Only errorcode "444" is processed further; any other code, or empty data, just dismisses
      // the progress dialog.
      if("444".equals(code)){
         JSONObject json = (JSONObject)result.get("data");
         if(json == null || json.length() == 0){
            card.activity.dismissProgressDialog();
         }else{
            try {
               // A tabIndex outside 1 to 3 matches no case, so nothing is built and no dialog is
               // dismissed.
               switch(tabIndex){
               case 1:
                  card.tab1List = new FundChartView(card.activity, JsonHelper.getJsonObject(json, "navListMap").toString(), period);
                  // selectedTab has already been set by TabTouchListener2 when the request was
                  // sent, so this check drops the view from the screen if the user switched away.
                  // It stays cached.
                  if (card.selectedTab == tabIndex) {
                     card.container.removeAllViews();
                     card.container.addView(card.tab1List.getView());
                  }
                  break;
               case 2:
                  card.tab2List = new FundChartView(card.activity, JsonHelper.getJsonObject(json, "navListMap").toString(), period);
                  if (card.selectedTab == tabIndex) {
                     card.container.removeAllViews();
                     card.container.addView(card.tab2List.getView());
                  }
                  break;
               case 3:
                  card.tab3List = new FundChartView(card.activity, JsonHelper.getJsonObject(json, "navListMap").toString(), period);
                  if (card.selectedTab == tabIndex) {
                     card.container.removeAllViews();
                     card.container.addView(card.tab3List.getView());
                  }
               }
            } catch (Exception e) {
               // If building the view throws, the assignment does not happen and the tab field
               // stays null, so selecting the tab again sends a new request.
               e.printStackTrace();
            }
         }
      }else{
         card.activity.dismissProgressDialog();
      }
   }

}
