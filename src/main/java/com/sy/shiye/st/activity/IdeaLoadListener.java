/*
 * Applies the parsed industry and concept lists on errorcode "444". Each list that is present
 * refills the activity's matching id list from its entries. It then gets a trailing placeholder
 * entry marked ADDBTN and goes to the activity for display.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class IdeaLoadListener implements MapHandler {
    final RegisterIndustryAndIdeaActivity activity;

    IdeaLoadListener(RegisterIndustryAndIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap hashmap) {
        if ("444".equals((String) hashmap.get("errorcode"))) {
            List industries = (List) hashmap.get("list_data1");
            List concepts = (List) hashmap.get("list_data2");
            if (industries != null) {
                // Cleared first so ids from an earlier load are not kept alongside the new ones.
                activity.industryIds.clear();
                for (int i = 0; i < industries.size(); i++)
                    activity.industryIds.add(((HashMap) industries.get(i)).get("logoId"));
                // The placeholder is appended after the ids are collected, so it never adds a null
                // id to industryIds.
                HashMap addButton = new HashMap();
                addButton.put("logoFlag", "ADDBTN");
                industries.add(addButton);
                RegisterIndustryAndIdeaActivity.updateIndustries(activity, industries);
            }
            if (concepts != null) {
                activity.conceptIds.clear();
                for (int i = 0; i < concepts.size(); i++)
                    activity.conceptIds.add(((HashMap) concepts.get(i)).get("tId"));
                // Same order for concepts: ids first, then the placeholder, which is keyed by logo
                // here.
                HashMap addButton = new HashMap();
                addButton.put("logo", "ADDBTN");
                concepts.add(addButton);
                activity.showConcepts(concepts);
            }
        }
    }
}
