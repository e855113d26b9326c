/*
 * Click handler that opens the activity's commentText in an external viewer when it is a non-empty
 * http or https link; any other text is ignored.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class SpecialLinkOpener implements View.OnClickListener {
    final SpecialDetailActivity activity;

    SpecialLinkOpener(SpecialDetailActivity specialDetailActivity) {
        this.activity = specialDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUtils.isEmpty(this.activity.commentText) && (this.activity.commentText.startsWith("http://") || this.activity.commentText.startsWith("https://"))) {
            Uri parse = Uri.parse(this.activity.commentText);
            // ACTION_VIEW with the parsed URI lets the system pick the app; startActivity throws
            // if none can handle it.
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            this.activity.startActivity(intent);
        }
    }
}
