package com.sy.shiye.st.view.usnews;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.ApkDownloader;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.IntentUtil;

import java.io.File;
import java.util.HashMap;

final class NoticeItemClickListener implements AdapterView.OnItemClickListener {

    final USNoticeView noticeView;

    NoticeItemClickListener(USNoticeView noticeView) {
        this.noticeView = noticeView;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
    	// Clicks before any data arrives, or on an empty list, do nothing.
    	if (noticeView.dataList == null || noticeView.dataList.size() == 0) {
            return;
        }
        @SuppressWarnings({ "rawtypes", "unchecked" })
		HashMap map = (HashMap) noticeView.dataList.get(position);
        String url = (String) map.get("url");
        // The local file is named by the URL's last segment under pdfDir, as the other PDF
        // openers name theirs, so the same URL always maps to the same saved file.
        String[] urlParts = url.split("/");
        String fileName = AppConfig.pdfDir + urlParts[urlParts.length - 1];

        File pdfFile = new File(fileName);
        // An existing file is opened directly. Otherwise it is downloaded under the same name and
        // opened once the download completes.
        if (pdfFile.exists()) {
            Intent intent = IntentUtil.getPdfFileIntent(fileName);
            // A failure while launching the viewer shows the same message.
            try {
                if (null != intent) {
                    noticeView.startActivity(intent);
                } else {
                    ((BaseActivity) noticeView.getActivity()).showShortMsg("手机没有发现可打开该类型的软件");
                }
            } catch (Exception e) {
                ((BaseActivity) noticeView.getActivity()).showShortMsg("手机没有发现可打开该类型的软件");
            }
        } else {
            new ApkDownloader((BaseActivity) noticeView.getActivity(),
                    urlParts[urlParts.length - 1], (String) map.get("url"),
                    new PdfDownloadCallback(this, fileName));
        }
    }
}
