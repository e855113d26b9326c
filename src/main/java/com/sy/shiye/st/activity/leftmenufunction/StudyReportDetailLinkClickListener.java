package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

/**
 * 在浏览器中打开原文链接
 */
final class StudyReportDetailLinkClickListener implements View.OnClickListener
{
    final StudyReportDetailActivity activity;

    StudyReportDetailLinkClickListener(final StudyReportDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // startsWith is case-sensitive, so a value starting with an upper-case scheme is ignored.
        if (!CommonUtils.isEmpty(activity.newsTitle) &&
                (activity.newsTitle.startsWith("http://") || activity.newsTitle.startsWith("https://")))
        {
            final Uri uri = Uri.parse(activity.newsTitle);
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }
}
