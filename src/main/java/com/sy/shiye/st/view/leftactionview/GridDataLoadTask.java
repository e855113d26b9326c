package com.sy.shiye.st.view.leftactionview;

import android.os.AsyncTask;

import com.sy.shiye.st.adapter.shareindex.AshareIndexGridAdapter;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Parses the grid JSON in the background, then sets the adapter on the main thread.
 */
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

    protected final void onPostExecute(Object obj)
    {
        List list = (List)obj;
        super.onPostExecute(list);
        // A null or empty result leaves the grid with no adapter, so nothing is shown.
        if(list == null || list.size() == 0)
            return;
        AshareIndexGridAdapter adapter = new AshareIndexGridAdapter(owner.activity, list, owner.indexType);
        owner.gridView.setAdapter(adapter);
    }

    private List parseGridItems()
    {
        Object obj;
        // Empty input gives null, not an empty list.
        if(CommonUtils.isEmpty(jsonText))
        {
            obj = null;
        } else
        {
            try
            {
                String as[] = {
                        "typeFlag", "logoFlag", "logoId", "logoName", "number"
                };
                String as1[] = {
                        "typeFlag", "logoFlag", "logoId", "logoName", "number"
                };
                JSONArray jsonarray = new JSONArray(jsonText);
                obj = JsonListMapper.toMapList(as, as1, jsonarray);
            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
                return null;
            }
        }
        return ((List) (obj));
    }

}
