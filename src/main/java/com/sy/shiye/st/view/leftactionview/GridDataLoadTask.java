/*
 * Parses a JSON array string into a list of maps on a background thread, then binds that list to
 * the owning loader's grid on the UI thread. The owner's activity, gridView and indexType are read
 * only in onPostExecute. Empty or malformed input leaves the grid without an adapter.
 */
package com.sy.shiye.st.view.leftactionview;

import android.os.AsyncTask;

import com.sy.shiye.st.adapter.shareindex.AshareIndexGridAdapter;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

final class GridDataLoadTask extends AsyncTask {
    final IndexGridViewLoader owner;
    private final String jsonText;

    GridDataLoadTask(IndexGridViewLoader owner, final String json)
    {
        this.owner = owner;
        jsonText = json;
    }

    @Override
    protected final Object doInBackground(Object... aobj)
    {
        return parseGridItems();
    }

    protected final void onPostExecute(Object result)
    {
        // The task is untyped, so the result arrives as Object; it is null or the list built by
        // parseGridItems.
        List list = (List)result;
        super.onPostExecute(list);
        if(list == null || list.size() == 0)
            return;
        AshareIndexGridAdapter adapter = new AshareIndexGridAdapter(owner.activity, list, owner.indexType);
        owner.gridView.setAdapter(adapter);
    }

    private List parseGridItems()
    {
        List items;
        // Returning null here and returning null after a parse failure both make onPostExecute
        // skip binding.
        if(CommonUtils.isEmpty(jsonText))
        {
            items = null;
        } else
        {
            try
            {
                // keys and names hold the same five entries, so the order in which JsonListMapper
                // receives them cannot change the result.
                String keys[] = {
                        "typeFlag", "logoFlag", "logoId", "logoName", "number"
                };
                String names[] = {
                        "typeFlag", "logoFlag", "logoId", "logoName", "number"
                };
                JSONArray jsonarray = new JSONArray(jsonText);
                items = JsonListMapper.toMapList(keys, names, jsonarray);
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                return null;
            }
        }
        return items;
    }

}
