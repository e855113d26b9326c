/*
 * Shows the mapped concepts: on errorcode "444" with a "list_data2" list, it rebuilds the
 * activity's conceptIds from each item's tId, appends an add-button entry and hands the list to
 * showConcepts.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class IdeaQueryListener implements MapHandler {
    final RegisterIndustryAndIdeaActivity activity;
    private final String freshFlag;

    IdeaQueryListener(RegisterIndustryAndIdeaActivity activity, String freshFlag) {
        this.activity = activity;
        this.freshFlag = freshFlag;
    }

    @Override
    public final void handle(HashMap hashmap) {
        if ("444".equals((String) hashmap.get("errorcode")) && hashmap.get("list_data2") != null) {
            List concepts = (List) hashmap.get("list_data2");
            activity.conceptIds.clear();
            for (int i = 0; i < concepts.size(); i++)
                activity.conceptIds.add(((HashMap) concepts.get(i)).get("tId"));
            // The "ADDBTN" entry is added after the ids are collected, so conceptIds holds only
            // real concepts; with 3 concepts, conceptIds has 3 entries and the shown list has 4.
            HashMap addButton = new HashMap();
            addButton.put("logo", "ADDBTN");
            concepts.add(addButton);
            activity.showConcepts(concepts);
        }
    }
}
