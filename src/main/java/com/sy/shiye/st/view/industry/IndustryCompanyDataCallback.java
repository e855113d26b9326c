/*
 * Receives the company-list response for an IndustryCompanyView and updates its expandable list or
 * its failure layout. It reads owner.groupData and the "list_data1" entry that
 * IndustryCompanyDataParser fills.
 */
package com.sy.shiye.st.view.industry;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class IndustryCompanyDataCallback implements MapHandler {
    final IndustryCompanyView owner;
    /**
     * When true, handle stops the owner's refresh spinner whatever the error code was.
     */
    private final boolean refresh;

    IndustryCompanyDataCallback(IndustryCompanyView owner, boolean refresh) {
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public final void handle(HashMap map) {
        if ("444".equals((String) map.get("errorcode"))) {
            // groupData is set only when the parser read tradeList; if it is null, the fail button
            // is shown instead of the list.
            if (owner.groupData != null) {
                owner.failLayout.setVisibility(View.GONE);
                owner.initexpandAdapter((List) map.get("list_data1"));
            } else {
                owner.failLayout.setVisibility(View.VISIBLE);
                owner.failBtn.setVisibility(View.VISIBLE);
                owner.failBtn.setImageResource(R.drawable.empty_refresh);
            }
            // Both branches call setHasNull(true), but only when errorcode is "444".
            owner.setHasNull(true);
        }

        if (refresh) {
            owner.freshView.setRefreshing(false);
        }
    }
}
