/*
 * Receives the map that TopTenProcessor builds after a tab refresh. It passes the map's
 * "list_data1" list, with the stored inflater, to StockRankPanel.showRanking to redraw the table.
 */
package com.sy.shiye.st.charview.stocktable;

import android.os.Handler;
import android.view.LayoutInflater;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class ResultHandler
    implements MapHandler
{

    final StockRankPanel panel;
    private final LayoutInflater inflater;
    private final Handler handler;

    ResultHandler(StockRankPanel tsp, LayoutInflater layoutinflater, Handler handler1)
    {
        panel = tsp;
        inflater = layoutinflater;
        handler = handler1;
    }

    @Override
    public final void handle(HashMap hashmap)
    {
        LayoutInflater layoutinflater = inflater;
        // TopTenProcessor.transform puts this key only when the reply carried a "data" object.
        List list_data1 = (List)hashmap.get("list_data1");
        StockRankPanel.showRanking(panel, layoutinflater, list_data1);
    }
}
