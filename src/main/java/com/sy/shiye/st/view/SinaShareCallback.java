/*
 * Fallback used when a direct Weibo share fails: it posts one status text through
 * WeiboAuthHelper.shareStatus with no image and with ShareFinishCallback for failures.
 */
package com.sy.shiye.st.view;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.share.ShareFailureCallback;
import com.sy.shiye.st.util.share.WeiboAuthHelper;

final class SinaShareCallback implements ShareFailureCallback {
    final ShareOptionClickListener owner;

    private final BaseActivity activity;

    SinaShareCallback(ShareOptionClickListener owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        // The text is "#视野#" + title + at most the first 80 summary chars + URL, with no
        // separators, so a 100-char summary contributes only chars 0 to 79.
        WeiboAuthHelper
                .shareStatus(activity,
                        2,
                        ("#视野#" + owner.owner.title)
                                + (owner.owner.summary.length() > 80 ?  (owner.owner.summary.substring(0,
                                        80))
                                        : owner.owner.summary) + owner.owner.targetUrl,
                        null, new ShareFinishCallback(owner.owner, activity));
    }
}
