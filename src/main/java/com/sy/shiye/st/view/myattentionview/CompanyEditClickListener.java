/*
 * Opens AttentionCompanyEditActivity with the followed-company list and waits for a result under
 * request code 201.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.myview.AttentionCompanyEditActivity;

import java.util.ArrayList;

/** 编辑按钮点击监听 */
final class CompanyEditClickListener implements View.OnClickListener {

    final MyViewCompanyView view;

    CompanyEditClickListener(MyViewCompanyView view) { this.view = view; }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(view.mContext, AttentionCompanyEditActivity.class);
        // The cast needs dataList to be an ArrayList. Flag 0 here differs from the 2 that
        // IndustryEditClickListener sends to the same activity.
        intent.putStringArrayListExtra("editList", (ArrayList<String>) view.dataList);
        intent.putExtra("flag", 0);
        view.mContext.startActivityForResult(intent, 201);
    }
}
