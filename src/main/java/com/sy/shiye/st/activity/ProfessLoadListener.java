/*
 * Passes the "list_data1" profession list from a response map to
 * RgProfessListActivity.showProfessionList; the value is null when the map has no such entry.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class ProfessLoadListener implements MapHandler {
    final RgProfessListActivity activity;

    ProfessLoadListener(RgProfessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap hashmap) {
        RgProfessListActivity.showProfessionList(activity, (List) hashmap.get("list_data1"));
    }
}
