/*
 * Reads the dialog's title and content and passes them to publishPolicy along with the current
 * policyItems serialized as a JSON array string.
 */
package com.sy.shiye.st.activity;

import android.view.View;
import android.widget.EditText;

import com.sy.shiye.st.util.CommonUtils;
import org.json.JSONArray;

final class OwnPolicyPublishClickListener implements View.OnClickListener {
    final BigDataOwnPolicyActivity activity;
    private final EditText titleEdit;
    private final EditText contentEdit;

    OwnPolicyPublishClickListener(BigDataOwnPolicyActivity activity, EditText titleEdit, EditText contentEdit) {
        this.activity = activity;
        this.titleEdit = titleEdit;
        this.contentEdit = contentEdit;
    }

    @Override
    public final void onClick(View view) {
        String title = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();
        // A title that is empty after trimming shows a short message and stops; the content may be
        // empty, and the title is sent untrimmed.
        if (CommonUtils.isEmpty(title.trim())) {
            activity.showShortMsg("\u8bf7\u8f93\u5165\u6807\u9898");
            return;
        }
        // With no policyItems loaded, the string "[]" is sent instead.
        String dataStr = activity.policyItems == null ? "[]" : new JSONArray(activity.policyItems).toString();
        BigDataOwnPolicyActivity.publishPolicy(activity, title, content, dataStr);
    }
}
