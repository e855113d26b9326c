package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;

final class OpenUrlClickListener implements View.OnClickListener {

    private final String url;
    private final BaseActivity activity;

    OpenUrlClickListener(String url, BaseActivity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }
}
