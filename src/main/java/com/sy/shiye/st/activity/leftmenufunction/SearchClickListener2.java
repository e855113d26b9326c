/*
 * Starts a keyword search from page 1. Empty input only shows a prompt asking for a name;
 * otherwise loadList(false, true) runs.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class SearchClickListener2 implements View.OnClickListener {
    final SpecialListActivity activity;

    SearchClickListener2(SpecialListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // pageNum and keyword are updated even when the search is refused.
        activity.pageNum = 1;
        activity.keyword = activity.searchInput.getText().toString();
        if (CommonUtils.isEmpty(activity.keyword)) {
            activity.showShortMsg("请输入机构名称");
        } else {
            activity.loadList(false, true);
        }
    }
}
