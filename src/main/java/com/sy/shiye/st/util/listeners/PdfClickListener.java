/*
 * Opens a row's PDF. The file name is the last "/" segment of the url, looked up under
 * AppConfig.pdfDir. When the file is absent, an ApkDownloader is created with a
 * PdfDownloadListener; when present, the file goes to a PDF viewer intent.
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

final class PdfClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    private final HashMap data;

    PdfClickListener(HashMap data, BaseActivity activity) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // For "a/b/report.pdf" the split gives ["a","b","report.pdf"], so the local path is
        // AppConfig.pdfDir + "report.pdf". A null url throws here.
        String[] strArr = ((String) data.get("url")).split("/");
        File file = new File(AppConfig.pdfDir + strArr[strArr.length - 1]);
        if (!file.exists()) {
            new ApkDownloader(activity, strArr[strArr.length - 1], (String) data.get("url"), new PdfDownloadListener(this, activity, strArr));
        } else {
            Intent intent = IntentUtil.getPdfFileIntent(AppConfig.pdfDir + strArr[strArr.length - 1]);
            try {
                // A null intent and a failed activity start both show the same no-viewer message.
                if (intent != null) {
                    activity.startActivity(intent);
                } else {
                    activity.showShortMsg("手机没有发现可打开pdf的软件");
                }
            } catch (Exception e) {
                activity.showShortMsg("手机没有发现可打开pdf的软件");
            }
        }
    }
}
