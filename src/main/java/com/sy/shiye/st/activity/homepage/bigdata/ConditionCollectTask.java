/*
 * Collects the condition string of each gridList entry on a background thread. Back on the UI
 * thread, it stores the list's toString form in dataStr, resets cookie and asks the activity to
 * request the stock list.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class ConditionCollectTask extends AsyncTask {
    final BigDataCreateOwnPolicyActivity activity;
    ConditionCollectTask(BigDataCreateOwnPolicyActivity activity) { this.activity = activity; }

    @Override
    protected Object doInBackground(Object... params) {
        List conditions = new ArrayList<>();
        // Each gridList entry must be a HashMap whose condition value is a String; an entry
        // without that key adds null.
        for (HashMap item : (List<HashMap>) this.activity.gridList) {
            conditions.add((String) item.get("condition"));
        }
        return conditions;
    }

    @Override
    protected void onPostExecute(Object result) {
        List conditions = (List) result;
        super.onPostExecute(conditions);

        if (conditions != null) {
            // Cleared so the request carries no cookie from an earlier result.
            this.activity.cookie = "";
            // For conditions a and b, dataStr becomes "[a, b]", which is the List.toString format.
            this.activity.dataStr = conditions.toString();
            this.activity.requestStockList(false, true);
        } else {
            this.activity.dataStr = "";
            this.activity.cookie = "";
            this.activity.pageIndex = 1;
            this.activity.showItem3List(null, null, null);
        }
    }
}
