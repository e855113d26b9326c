/*
 * Gives the post-login weibo status share an empty failure callback, so a failed share is ignored.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.util.share.AuthFailureCallback;

final class ShareCallbackNoop implements AuthFailureCallback {
    final LoginTaskCallback parent;

    ShareCallbackNoop(LoginTaskCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onFailure() {
    }
}
