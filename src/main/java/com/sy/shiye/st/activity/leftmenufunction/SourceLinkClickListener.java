package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class SourceLinkClickListener implements View.OnClickListener {
    final HeadLineDetailActivity this$0;

    SourceLinkClickListener(HeadLineDetailActivity headLineDetailActivity) {
        this.this$0 = headLineDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only http or https values in newsType open a viewer; anything else, empty included, does
        // nothing.
        if (!CommonUtils.isEmpty(this.this$0.newsType) && (this.this$0.newsType.startsWith("http://") || this.this$0.newsType.startsWith("https://"))) {
            Uri uri = Uri.parse(this.this$0.newsType);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            this.this$0.startActivity(intent);
        }
    }
}
