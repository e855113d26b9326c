/*
 * Parses a JSON array string into a list of maps off the UI thread, then, on the UI thread, picks
 * one of two adapters by the option value and sets it on the owner's list. Null, empty or
 * malformed input leaves the list without an adapter.
 */
package com.sy.shiye.st.view.leftactionview;

import android.os.AsyncTask;

import com.sy.shiye.st.adapter.shareindex.AshareIndexListAdapter;
import com.sy.shiye.st.adapter.shareindex.AshareIndexListAdapter2;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

final class ListDataLoadTask extends AsyncTask {
    final IndexListViewLoader owner;
    /**
     * Selects the adapter: 1 gives AshareIndexListAdapter and every other value gives
     * AshareIndexListAdapter2.
     */
    private final int listType;
    private final String jsonText;

    ListDataLoadTask(IndexListViewLoader owner, final String json, final int option)
    {
        this.owner = owner;
        jsonText = json;
        listType = option;
    }

    @Override
    protected final Object doInBackground(Object... aobj)
    {
        return parseListItems();
    }

    protected final void onPostExecute(Object result)
    {
        List list = (List)result;

        // super receives the list before the empty check; binding happens only for a non-empty
        // result.
        super.onPostExecute(list);
        if(list == null || list.size() == 0)
        {
            return;
        } else
        {
            switch(listType)
            {
                case 1:
                    AshareIndexListAdapter adapter = new AshareIndexListAdapter(owner.activity, list);
                    owner.listView.setAdapter(adapter);
                    break;
                // For example, an option of 0 or 2 both land here and use AshareIndexListAdapter2.
                default:
                    AshareIndexListAdapter2 adapter2 = new AshareIndexListAdapter2(owner.activity, list);
                    owner.listView.setAdapter(adapter2);
                    break;
            }
            return;
        }
    }

    private List parseListItems()
    {
        List items;
        if(CommonUtils.isEmpty(jsonText))
        {
            items = null;
        } else
        {
            try
            {
                // keys and names are identical, so their argument order for JsonListMapper does
                // not matter.
                String keys[] = {
                        "changeRate", "code", "logoId", "logoName", "currPrice", "stockType", "orgid", "rise", "name", "logoFlag"
                };
                String names[] = {
                        "changeRate", "code", "logoId", "logoName", "currPrice", "stockType", "orgid", "rise", "name", "logoFlag"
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
