/*
 * On click, takes the last '/'-separated segment of the item's "url" as a file name. If that file
 * already exists under AppConfig.pdfDir, it opens it. Otherwise it starts an ApkDownloader for the
 * URL, whose PdfDownloadCallback2 opens the file once the download completes. Opening goes through
 * IntentUtil.getPdfFileIntent, and a missing viewer is reported with a short message.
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

/**
 * PDF打开点击监听器
 * 功能：处理PDF打开的点击事件
 * 支持PDF文件的下载和打开
 */
final class PdfOpenClickListener implements View.OnClickListener {

    private final HashMap itemInfo;
    private final BaseActivity activity;

    /**
     * 构造函数
     * @param itemInfo 项目信息
     * @param activity 基础Activity
     */
    PdfOpenClickListener(HashMap itemInfo, BaseActivity activity) {
        this.itemInfo = itemInfo;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // "a/b/r.pdf" ends in "r.pdf", which names both the cached file and the download. Because
        // split drops trailing empty strings, a URL ending in '/' uses the segment before it.
        String[] urlParts = ((String) itemInfo.get("url")).split("/");
        File file = new File(AppConfig.pdfDir + urlParts[urlParts.length - 1]);
        if (file.exists()) {
            Intent intent = IntentUtil
                    .getPdfFileIntent(AppConfig.pdfDir
                            + urlParts[urlParts.length - 1]);

            // Starting the viewer can throw when no app handles the intent, so that case is caught
            // and shown as the same message as a null intent.
            try {
                if (null != intent) {
                    activity.startActivity(intent);
                } else {
                    activity.showShortMsg("手机没有发现可打开pdf的软件");
                }
            } catch (Exception e) {
                activity.showShortMsg("手机没有发现可打开pdf的软件");

            }
        } else {
            // The downloader gets the file name and the full URL. urlParts is passed on so the
            // callback can rebuild the same local path.
            new ApkDownloader(activity, urlParts[urlParts.length - 1],
                    (String) itemInfo.get("url"),
                    new PdfDownloadCallback2(this, activity, urlParts));
        }
    }
}
