/*
 * Opens the PDF named by the params entry url. On release it looks for the file under
 * AppConfig.pdfDir and opens it directly, or starts an ApkDownloader whose PdfDownloadCallback
 * opens the file once it is saved. Down is consumed so the release arrives, and move and cancel
 * return false.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ApkDownloader;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.IntentUtil;

import java.io.File;
import java.util.HashMap;

final class PdfOpenTouchListener implements View.OnTouchListener {
    private final HashMap params;
    private final BaseActivity activity;

    PdfOpenTouchListener(HashMap params, BaseActivity activity) {
        this.params = params;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (((String) params.get("url")).startsWith("http://")) {
                // Splitting on '/' keeps the last segment as the local file name. For example, a
                // url ending in /docs/a.pdf maps to pdfDir + "a.pdf".
                String[] fileNameArr = ((String) params.get("url")).split("/");
                // 如果存在打开
                if (new File(AppConfig.pdfDir + fileNameArr[fileNameArr.length - 1]).exists()) {
                    // A null intent and any exception during opening both end in the same short
                    // message.
                    try {
                        Intent intent = IntentUtil.getPdfFileIntent(AppConfig.pdfDir + fileNameArr[fileNameArr.length - 1]);
                        if (null != intent) {
                            activity.startActivity(intent);
                        } else {
                            activity.showShortMsg("手机没有发现可打开pdf的软件");
                        }
                    } catch (Exception e) {
                        activity.showShortMsg("手机没有发现可打开pdf的软件");
                    }
                } else {
                    // 如果不存在，下载后再打开
                    new ApkDownloader(activity, fileNameArr[fileNameArr.length - 1], (String) params.get("url"),
                            new PdfDownloadCallback(this, activity, fileNameArr));
                }
            }
            handled = true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            handled = false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            handled = false;
        }
        return handled;
    }
}
