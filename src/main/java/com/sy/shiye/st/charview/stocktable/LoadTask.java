/*
 * Loads the first ranking for a StockRankPanel. doInBackground parses the first string passed to
 * execute as a JSON response into a list of row maps. It also stores the response's source text on
 * the panel. onPostExecute then runs on the UI thread: it dismisses the progress dialog, shows the
 * source as the title, and hides tabs 7, 8 and 10 unless entry 1 has stockType "1". A non-empty
 * list is then handed to StockRankPanel.showRanking.
 */
package com.sy.shiye.st.charview.stocktable;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class LoadTask extends AsyncTask
{

    private final LayoutInflater inflater;

    private final Handler handler;

    final StockRankPanel panel;

    LoadTask(StockRankPanel tsp, LayoutInflater layoutinflater, Handler handler1)
    {
        panel = tsp;
        inflater = layoutinflater;
        handler = handler1;
    }

    /**
     * Sets panel.source first, then maps each element of the top-level "topTenList" array to a map
     * holding the fifteen listed keys, each under its own name. On a JSONException the trace is
     * printed and null is returned, and onPostExecute then changes nothing but the dialog.
     */
    private List parseResponse(String... result)
    {
        List list_data1 = null;
        try {
            JSONObject jsonobject = new JSONObject(result[0]);
            this.panel.source = JsonHelper.getStringOrEmpty(jsonobject, "source");
            list_data1 = JsonListMapper.toMapList(new String[]{"unit", "total", "company", "ranking", "code", "avg", "avgName", "totalName", "cValid", "logoFlag", "tValid", "logoId", "logoName", "orgid", "stockType"}, new String[]{"unit", "total", "company", "ranking", "code", "avg", "avgName", "totalName", "cValid", "logoFlag", "tValid", "logoId", "logoName", "orgid", "stockType"}, JsonHelper.getJsonArray(jsonobject, "topTenList"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list_data1;
    }
    
    protected final Object doInBackground(Object[] aobj)
    {
        return parseResponse((String[])aobj);
    }

    @SuppressWarnings("unchecked")
	protected final void onPostExecute(Object result)
    {
        List list = (List)result;
        super.onPostExecute(list);
        panel.activity.dismissProgressDialog();
        if(list != null)
        {
            panel.titleView.setText(panel.source);
            // stockType is read from entry 1. Unless there is such an entry and it is "1",
            // tabs 7, 8 and 10 become GONE (8).
            if(list.size() < 2 || !"1".equals(((HashMap)list.get(1)).get("stockType")))
            {
                panel.actionTabs[7].setVisibility(View.GONE);
                panel.actionTabs[8].setVisibility(View.GONE);
                panel.actionTabs[10].setVisibility(View.GONE);
            }
            // showRanking reads the last entry unconditionally as its summary row, so an empty
            // list must not reach it.
            if(!list.isEmpty())
                StockRankPanel.showRanking(panel, inflater, list);
        }
    }

}
