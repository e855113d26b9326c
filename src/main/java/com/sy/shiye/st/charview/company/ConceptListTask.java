/*
 * Loads a concept list for a ShareholderGridCard. doInBackground parses the JSON string in the
 * first parameter, storing its "source" as the card's name and mapping conceptList entries to maps
 * with six keys. onPostExecute then attaches a MyViewAdapter to the card's grid and sets the
 * title.
 */
package com.sy.shiye.st.charview.company;

import android.os.AsyncTask;
import android.os.Handler;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class ConceptListTask extends AsyncTask {
    private final BaseActivity activity;
    final ShareholderGridCard owner;
    private final Handler handler;

    ConceptListTask(ShareholderGridCard hoGC, BaseActivity ahp, Handler handler) {
        super();
        owner = hoGC;
        activity = ahp;
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return parseConceptList((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object r) {
        List result = (List) r;
        super.onPostExecute(result);

        // A parse failure yields null, so the grid keeps its previous adapter, but the title is
        // still set from whatever name the card holds.
        if (result != null) {
            owner.gridView.setAdapter(new MyViewAdapter(
                    activity,
                    result,
                    15,
                    handler,
                    "",
                    "",
                    3
            ));
        }
        owner.titleView.setText(owner.name);
    }

    private List parseConceptList(String... json) {
        try {
            JSONObject root = new JSONObject(json[0]);
            // name is written on the background thread and read in onPostExecute, which runs only
            // after doInBackground returns.
            owner.name = JsonHelper.getStringOrEmpty(root, "source");

            JSONArray jsonArray  = JsonHelper.getJsonArray(root, "conceptList");

            // Each key is copied under the same name.
            String[] from = new String[] {
                    "logo",
                    "orgid",
                    "tId",
                    "company",
                    "code",
                    "type"
            };
            String[] to = new String[] {
                    "logo",
                    "orgid",
                    "tId",
                    "company",
                    "code",
                    "type"
            };
            
            return JsonListMapper.toMapList(from, to, jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
