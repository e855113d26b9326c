/*
 * Receives a result map and passes its "list_data1" list, the key TopTenDataProcessor fills, to
 * FinanceTabView.showRanking with the stored inflater.
 */
package com.sy.shiye.st.charview.stocktable;

import android.view.LayoutInflater;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class ListDataCallback
    implements MapHandler
{

    ListDataCallback(FinanceTabView financetabview, LayoutInflater layoutinflater)
    {
        panel = financetabview;
        inflater = layoutinflater;
    }

    @Override
    public final void handle(HashMap hashmap)
    {
        FinanceTabView.showRanking(panel, inflater, (List)hashmap.get("list_data1"));
    }

    final FinanceTabView panel;
    private final LayoutInflater inflater;
}
