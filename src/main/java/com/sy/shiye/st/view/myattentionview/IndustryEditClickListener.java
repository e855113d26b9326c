/*
 * Opens AttentionCompanyEditActivity for the followed industries with flag 2 and request code 201,
 * the same activity and code the company list uses with flag 0.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.myview.AttentionCompanyEditActivity;

import java.util.ArrayList;

/** 行业编辑点击监听 */
final class IndustryEditClickListener implements View.OnClickListener {

    final MyViewIndustryView view;

    IndustryEditClickListener(MyViewIndustryView view) { this.view = view; }

    @Override
    public final void onClick(View v) {
        // A null or empty list returns at once, so the editor never opens with no entries.
        if (view.industryList == null || view.industryList.size() == 0) {
            return;
        }
        Intent intent = new Intent(view.mContext, AttentionCompanyEditActivity.class);
        intent.putStringArrayListExtra("editList", (ArrayList<String>) view.industryList);
        intent.putExtra("flag", 2);
        view.mContext.startActivityForResult(intent, 201);
    }
}
