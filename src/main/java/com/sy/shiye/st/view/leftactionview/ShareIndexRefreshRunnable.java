/*
 * Refreshes the grids inside the market view's existing item views instead of rebuilding the list.
 * For section keys "1", "3", "4" and "5", it finds the row with itemPosition over dataList, gets
 * that row's view from the adapter, reaches the GridView in the chart container and replaces its
 * adapter's rows. The world-index array goes to AShareIndexMarketView.updateIndexGrid instead of
 * being bound here. Nothing happens at all while marketView.adapter is null.
 */
package com.sy.shiye.st.view.leftactionview;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.adapter.shareindex.AshareIndexMarketAdapter;
import com.sy.shiye.st.adapter.shareindex.AshareIndexMarketFuturesAdapter;
import com.sy.shiye.st.adapter.shareindex.AshareIndexMarketIdeasAdapter;
import com.sy.shiye.st.adapter.shareindex.AshareIndexMarketIdsAdapter;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.List;

import org.json.JSONArray;

/**
 * Pushes freshly fetched arrays into grids already shown in marketView's items of types 1, 3, 4
 * and 5, wherever those sections stand in the list.
 * Each array is bound on its own, so one bad array does not stop the others.
 */
final class ShareIndexRefreshRunnable implements Runnable {
    final AShareIndexMarketView marketView;
    private final JSONArray shareList;
    private final JSONArray worldIndex;
    private final JSONArray futuresList;
    private final JSONArray tradeList;
    private final JSONArray conceptList;

    /**
     * Each array is kept as the caller passed it, not copied, so any later change to it by the
     * caller would show in run().
     */
    ShareIndexRefreshRunnable(final AShareIndexMarketView marketView, JSONArray shares, JSONArray worldIndices, JSONArray futures, JSONArray trades, JSONArray concepts)
    {
        this.marketView = marketView;
        shareList = shares;
        worldIndex = worldIndices;
        futuresList = futures;
        tradeList = trades;
        conceptList = concepts;

    }

    public final void run()
    {
        // The adapter is checked only once; every section below assumes it is still non-null.
        if(marketView.adapter == null)
            return;
        // A null or empty array leaves the grid's current rows keys they are, rather than clearing
        // them.
        if(shareList != null && shareList.length() != 0)
        {
            // A null view from getItemView skips the share section without error.
            View view = marketView.adapter.getItemView(AShareIndexMarketView.itemPosition(marketView.dataList, "1"));
            if(view != null)
            {
                // Each item view must contain the chart container with the GridView keys its first child.
                // These casts sit outside the try, so a different layout throws out of run().
                RelativeLayout relativelayout = (RelativeLayout)view.findViewById(2131166400);
                GridView gridview = (GridView)relativelayout.getChildAt(0);
                AshareIndexMarketAdapter adapter = (AshareIndexMarketAdapter)gridview.getAdapter();
                // A grid without an adapter is left alone, and the new share rows are dropped
                // rather than stored.
                if(adapter != null)
                    try
                    {
                        // names and keys are identical, so passing them in the opposite order from
                        // the other sections does not change the mapping.
                        String keys[] = {
                                "stockName", "currentPrice", "comparePrice", "rise", "riseFlag", "lastPrice"
                        };
                        String names[] = {
                                "stockName", "currentPrice", "comparePrice", "rise", "riseFlag", "lastPrice"
                        };
                        List list = JsonListMapper.toMapList(names, keys, shareList);
                        // setArray gives the adapter its new rows; notifyDataSetChanged makes the
                        // GridView query the adapter again and redraw.
                        adapter.setArray(list);
                        adapter.notifyDataSetChanged();
                    }
                    catch(Exception exception)
                    {
                        exception.printStackTrace();
                    }
            }
        }
        // The world-index array is passed on even when null or empty; updateIndexGrid decides how
        // to handle it.
        AShareIndexMarketView.updateIndexGrid(marketView, worldIndex);
        if(futuresList != null && futuresList.length() != 0)
        {
            // Futures use section key "3" and follow the same steps as the share block.
            View view1 = marketView.adapter.getItemView(AShareIndexMarketView.itemPosition(marketView.dataList, "3"));
            if(view1 != null)
            {
                // Each section casts its grid's adapter to its own class; here it must be
                // AshareIndexMarketFuturesAdapter.
                RelativeLayout relativelayout1 = (RelativeLayout)view1.findViewById(2131166400);
                GridView gridview1 = (GridView)relativelayout1.getChildAt(0);
                AshareIndexMarketFuturesAdapter adapter1 = (AshareIndexMarketFuturesAdapter)gridview1.getAdapter();
                if(adapter1 != null)
                    try
                    {
                        List list1 = JsonListMapper.toMapList(new String[] {
                                        "name", "currentPrice", "lastPrice", "code"
                                }, new String[] {
                                        "name", "currentPrice", "lastPrice", "code"
                                },
                                futuresList);
                        adapter1.setArray(list1);
                        adapter1.notifyDataSetChanged();
                    }
                    catch(Exception exception1)
                    {
                        exception1.printStackTrace();
                    }
            }
        }
        // Trades use section key "4": find the row, reach the grid, map the array, then swap the
        // rows.
        if(tradeList != null && tradeList.length() != 0)
        {
            View view2 = marketView.adapter.getItemView(AShareIndexMarketView.itemPosition(marketView.dataList, "4"));
            if(view2 != null)
            {
                RelativeLayout relativelayout2 = (RelativeLayout)view2.findViewById(2131166400);
                GridView gridview2 = (GridView)relativelayout2.getChildAt(0);
                AshareIndexMarketIdsAdapter adapter2 = (AshareIndexMarketIdsAdapter)gridview2.getAdapter();
                if(adapter2 != null)
                    try
                    {
                        List list2 = JsonListMapper.toMapList(new String[] {
                                        "avg", "logoFlag", "logoId", "logoName"
                                }, new String[] {
                                        "avg", "logoFlag", "logoId", "logoName"
                                },
                                tradeList);
                        adapter2.setArray(list2);
                        adapter2.notifyDataSetChanged();
                    }
                    catch(Exception exception2)
                    {
                        exception2.printStackTrace();
                    }
            }
        }
        if(conceptList != null && conceptList.length() != 0)
        {
            // Concepts use section key "5" and are handled last.
            View view3 = marketView.adapter.getItemView(AShareIndexMarketView.itemPosition(marketView.dataList, "5"));
            if(view3 != null)
            {
                RelativeLayout relativelayout3 = (RelativeLayout)view3.findViewById(2131166400);
                GridView gridview3 = (GridView)relativelayout3.getChildAt(0);
                AshareIndexMarketIdeasAdapter adapter3 = (AshareIndexMarketIdeasAdapter)gridview3.getAdapter();
                // Because this is the last section, returning early here skips no other work.
                if(adapter3 == null)
                    return;
                try
                {
                    List list3 = JsonListMapper.toMapList(new String[] {
                                    "logo", "concept", "tId", "avg", "type"
                            }, new String[] {
                                    "logo", "concept", "tId", "avg", "type"
                            },
                            conceptList);
                    adapter3.setArray(list3);
                    adapter3.notifyDataSetChanged();
                }
                catch(Exception exception3)
                {
                    exception3.printStackTrace();
                }
                // Returning here has the same effect as reaching the end of run(), since concepts
                // come last.
                return;
            }
        }
    }
}
