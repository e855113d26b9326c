/*
 * Returns the chosen industries from RegisterAllIndustryActivity to its caller, as three parallel
 * string lists of ids, names and flags under result code 200, then finishes.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

final class RegisterIndustryConfirmListener implements View.OnClickListener {
    final RegisterAllIndustryActivity activity;

    RegisterIndustryConfirmListener(RegisterAllIndustryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList idList = new ArrayList();
        ArrayList logoNameList = new ArrayList();
        ArrayList logoFlagList = new ArrayList();
        // Walking sortedIndustries rather than selectedIds keeps the results in display order and
        // makes index i describe the same industry in all three lists; selected ids that are not
        // in sortedIndustries are dropped.
        for (int i = 0; i < activity.sortedIndustries.size(); i++) {
            HashMap item = (HashMap) activity.sortedIndustries.get(i);
            if (activity.selectedIds.contains(item.get("logoId"))) {
                idList.add(item.get("logoId"));
                logoNameList.add(item.get("logoName"));
                logoFlagList.add(item.get("logoFlag"));
            }
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("idList", idList);
        intent.putStringArrayListExtra("logoNameList", logoNameList);
        intent.putStringArrayListExtra("logoFlagList", logoFlagList);
        // With nothing selected, the caller still gets code 200 with three empty lists.
        activity.setResult(200, intent);
        activity.finish();
    }
}
