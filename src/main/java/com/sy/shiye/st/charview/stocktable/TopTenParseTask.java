/*
 * Parses the top-ten JSON payload in the background into a list of maps and shows it on the
 * FinanceTabView. parseTopTen also stores the payload's source text on the panel, and
 * onPostExecute later puts it in the title. onPostExecute always dismisses the progress dialog.
 * For a non-null list, it then hides some tabs depending on the list and passes a non-empty list
 * to showRanking.
 */
package com.sy.shiye.st.charview.stocktable;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class TopTenParseTask extends AsyncTask
{

    TopTenParseTask(FinanceTabView financetabview, LayoutInflater layoutinflater)
    {
        panel = financetabview;
        inflater = layoutinflater;
    }

    /**
     * The params are expected as a String array whose first element is the JSON text.
     */
    protected final Object doInBackground(Object aobj[])
    {
        return parseTopTen((String[])aobj);
    }

    protected final void onPostExecute(Object result)
    {
        List list = (List)result;
        super.onPostExecute(list);
        panel.activity.dismissProgressDialog();
        if(list != null)
        {
            // sourceText was written by parseTopTen in doInBackground, which finishes before this
            // callback runs.
            panel.titleText.setText(panel.sourceText);
            // Unless element 1 exists and its stockType is "1", tabs 7, 8 and 10 are hidden (8 is
            // View.GONE).
            if(list.size() < 2 || !"1".equals(((HashMap)list.get(1)).get("stockType")))
            {
                panel.tabViews[7].setVisibility(View.GONE);
                panel.tabViews[8].setVisibility(View.GONE);
                panel.tabViews[10].setVisibility(View.GONE);
            }
            // An empty but valid list still sets the title and hides the tabs, but draws no
            // ranking.
            if(!list.isEmpty())
                FinanceTabView.showRanking(panel, inflater, list);
        }
    }

    private List parseTopTen(String as[])
    {
        try
        {
            JSONObject jsonobject = new JSONObject(as[0]);
            panel.sourceText = JsonHelper.getStringOrEmpty(jsonobject, "source");
            // Only the root topTenList array is mapped, each element into a map over the same 15
            // names; TopTenDataProcessor reads that array from a nested object instead.
            return JsonListMapper.toMapList(new String[] {
                "unit", "total", "company", "ranking", "code", "avg", "avgName", "totalName", "cValid", "logoFlag", 
                "tValid", "logoId", "logoName", "orgid", "stockType"
            }, new String[] {
                "unit", "total", "company", "ranking", "code", "avg", "avgName", "totalName", "cValid", "logoFlag", 
                "tValid", "logoId", "logoName", "orgid", "stockType"
            }, JsonHelper.getJsonArray(jsonobject, "topTenList"));
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        // On a parse error this returns null, and onPostExecute then only dismisses the dialog.
        return null;
    }

    final FinanceTabView panel;
    private final LayoutInflater inflater;
}
