/*
 * Failure fallback for the share made after login. It builds the same status text as
 * SinaShareCallback, reaching ShareDialog2 through owner.owner.owner, and hands it to
 * WeiboAuthHelper.shareStatus.
 */
package com.sy.shiye.st.view;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.share.ShareFailureCallback;
import com.sy.shiye.st.util.share.WeiboAuthHelper;

final class SinaShareRetryCallback implements ShareFailureCallback {
    final SinaLoginCallback owner;

    private final BaseActivity activity;

    SinaShareRetryCallback(SinaLoginCallback owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        // Summaries of 80 chars or fewer go in whole; longer ones are cut to substring(0, 80), and
        // the target URL follows directly after.
        WeiboAuthHelper
                .shareStatus(activity,
                        2,
                        ("#视野#" + owner.owner.owner.title)
                                + (owner.owner.owner.summary.length() > 80 ? (owner.owner.owner.summary.substring(
                                        0,
                                        80)) : owner.owner.owner.summary)
                                + owner.owner.owner.targetUrl, null,
                        new ShareFinishCallback(owner.owner.owner, activity));
    }
}
