/*
 * Puts the sorted list from "list_data1" into sortedIndustries and redraws through showIndustries,
 * but only when errorcode is "444" and the list is present.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class RegisterIndustrySuccessCallback implements MapHandler {
    final RegisterAllIndustryActivity activity;

    RegisterIndustrySuccessCallback(RegisterAllIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap hashmap) {
        if ("444".equals((String) hashmap.get("errorcode")) && hashmap.get("list_data1") != null) {
            // The same list instance is cleared and refilled rather than replaced; if either check
            // fails, the old contents and display stay unchanged.
            activity.sortedIndustries.clear();
            activity.sortedIndustries.addAll((List) hashmap.get("list_data1"));
            RegisterAllIndustryActivity.showIndustries(activity, activity.sortedIndustries);
        }
    }
}
