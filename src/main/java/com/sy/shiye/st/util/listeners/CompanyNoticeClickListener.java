/*
 * Click handler for a news item with a PDF link. The last path segment of newsData's "newsUrl"
 * names a file under AppConfig.pdfDir. If that file exists, a PDF-viewer Intent opens it;
 * otherwise ApkDownloader fetches the URL under that name, and NewsUrlOpenCallback opens the same
 * path when the download completes.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ApkDownloader;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.IntentUtil;

import java.io.File;
import java.util.HashMap;

final class CompanyNoticeClickListener implements View.OnClickListener {

    private final HashMap newsData;
    private final BaseActivity activity;

    CompanyNoticeClickListener(HashMap newsData, BaseActivity activity) {
        this.newsData = newsData;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final String[] urlParts = ((String) this.newsData.get("newsUrl")).split("/");
        if (new File(new StringBuilder(String.valueOf(AppConfig.pdfDir)).append(urlParts[urlParts.length - 1]).toString()).exists()) {
            final Intent intent = IntentUtil.getPdfFileIntent(new StringBuilder(String.valueOf(AppConfig.pdfDir)).append(urlParts[urlParts.length - 1]).toString());
            try {
                // A null Intent and any exception from startActivity both end in the same
                // no-viewer toast.
                if (intent != null) this.activity.startActivity(intent);
                else this.activity.showShortMsg("手机没有发现可打开pdf的软件");
            } catch (Exception e) {
                this.activity.showShortMsg("手机没有发现可打开pdf的软件");

            }
        } else {
            // The callback is given urlParts, so after the download it rebuilds the same pdfDir
            // path that was checked above.
            new ApkDownloader(this.activity, urlParts[urlParts.length - 1], (String) this.newsData.get("newsUrl"), new NewsUrlOpenCallback(this, activity, urlParts));
        }
    }
}
