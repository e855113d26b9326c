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

final class PdfOpenTouchListener2 implements View.OnTouchListener {

    private final HashMap itemData;
    private final BaseActivity activity;

    PdfOpenTouchListener2(HashMap itemData, BaseActivity activity) {
        this.itemData = itemData;
        this.activity = activity;
    }

@Override
public final boolean onTouch(final View v, final MotionEvent event) {
    boolean flag;
    if (event.getAction() == MotionEvent.ACTION_DOWN) flag = true;
    else if (event.getAction() == MotionEvent.ACTION_UP) {
        if (((String) this.itemData.get("url")).startsWith("http://")) {
            final String[] urlParts = ((String) this.itemData.get("url")).split("/");
            if (new File(new StringBuilder(String.valueOf(AppConfig.pdfDir)).append(urlParts[urlParts.length - 1]).toString()).exists()) {
                try {
                    final Intent intent = IntentUtil.getPdfFileIntent(new StringBuilder(String.valueOf(AppConfig.pdfDir)).append(urlParts[urlParts.length - 1]).toString());
                    if (intent != null) this.activity.startActivity(intent);
                    else this.activity.showShortMsg("手机没有发现可打开pdf的软件");
                } catch (Exception e) {
                    // An exception while building or starting the Intent returns true with no
                    // toast, unlike the null-Intent case, which shows one.
                    return true;
                }
            } else {
                new ApkDownloader(this.activity, urlParts[urlParts.length - 1], (String) this.itemData.get("url"), new PdfOpenCallback(this, activity, urlParts));
            }
        }
        // Down and up both return true whatever happened; other actions return false.
        flag = true;
    } else flag = false;
    return flag;
}
}
