/*
 * Shows loaded industries when errorcode is "444": "list_data1" goes to showIndustryGrid and
 * "list_data2" to showIndustryList, each only when present, so one can be shown without the other.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class IndustryLoadListener implements MapHandler {
    final RegisterIndustryActivity activity;

    IndustryLoadListener(RegisterIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap hashmap) {
        if ("444".equals((String) hashmap.get("errorcode"))) {
            if (hashmap.get("list_data1") != null)
                RegisterIndustryActivity.showIndustryGrid(activity, (List) hashmap.get("list_data1"));
            if (hashmap.get("list_data2") != null)
                RegisterIndustryActivity.showIndustryList(activity, (List) hashmap.get("list_data2"));
        }
    }
}
