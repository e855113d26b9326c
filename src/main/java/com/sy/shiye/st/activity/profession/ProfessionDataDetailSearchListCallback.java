/*
 * Passes the list under list_data1 straight to showResults; there is no check here, so a null list
 * is passed on when the parser stored nothing.
 */
package com.sy.shiye.st.activity.profession;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class ProfessionDataDetailSearchListCallback implements MapHandler {
    final ProfessionDataDetailSearchActivity activity;
    ProfessionDataDetailSearchListCallback(ProfessionDataDetailSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap resultMap) {
        ProfessionDataDetailSearchActivity.showResults(activity, 
                (List<HashMap>) resultMap.get(
                        "list_data1"));
    }
}
