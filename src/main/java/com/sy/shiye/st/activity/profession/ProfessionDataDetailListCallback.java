/*
 * Hands the industry list built by the detail parser to the activity for display.
 */
package com.sy.shiye.st.activity.profession;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class ProfessionDataDetailListCallback implements MapHandler {
    final ProfessionDataDetailIdIndexActivity activity;
    ProfessionDataDetailListCallback(ProfessionDataDetailIdIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap resultMap) {
        List<HashMap> logo = (List<HashMap>) resultMap.get(
                "list_data1");

        // The parser can leave list_data1 unset after an error, so a null or empty list leaves the
        // screen unchanged and showLogos is not called.
        if(logo != null && logo.size() != 0)
        {
            ProfessionDataDetailIdIndexActivity.showLogos(activity, 
                    (List<HashMap>) resultMap.get(
                            "list_data1"));
        }
    }
}
