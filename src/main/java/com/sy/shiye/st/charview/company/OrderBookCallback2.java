/*
 * On errorcode "444", fills the owning ValuetionChart_PK's order-book tabs from four JSON arrays,
 * draws its chart from list_data1, and re-activates its quote feed when one exists. Other codes
 * are ignored.
 */
package com.sy.shiye.st.charview.company;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import com.obbenor.datalib.DataPoint;
import com.sy.shiye.st.util.MapHandler;

final class OrderBookCallback2 implements MapHandler {
    final ValuetionChart_PK owner;

    OrderBookCallback2(ValuetionChart_PK pk) {
        owner = pk;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void handle(HashMap param) {
        final String retCode = (String) param.get("errorcode");
        if ("444".equals(retCode)) {
            try {
                // The keys are read exactly as spelled here. A failure in fillTabs skips showChart
                // and the feed activation, and is only logged.
                owner.fillTabs((JSONArray) param.get("buyPrceList"),
                        (JSONArray) param.get("buyAmountList"), (JSONArray) param
                                .get("sellPrceList"), (JSONArray) param
                                .get("sellAmountist"));
                ValuetionChart_PK.showChart(owner, (List<DataPoint>) param
                        .get("list_data1"));

                if (owner.quoteFeed != null)
                    owner.quoteFeed.setActive(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
