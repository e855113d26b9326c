/*
 * Fills the report detail screen from the parsed map. When errorcode is "444" and commentSent is
 * false, it builds the header and then calls markCommentSent. The header sets dateText to the
 * organization, adds one work_item row per comma-separated researcher, and sets the title and
 * created_time. Comments and body are bound and the image viewer overlay hidden on every success.
 * Any other code, or any exception, shows the overlay with the loading_failed image.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.MapHandler;

/**
 * 报告详情页面数据加载结束事件
 */
final class StudyReportDetailCallback implements MapHandler
{
    final StudyReportDetailActivity activity;

    StudyReportDetailCallback(final StudyReportDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handle(HashMap map)
    {
        try
        {
            if ("444".equals((String) map.get("errorcode")))
            {
                // After markCommentSent, a later successful load skips this block, so the
                // researcher rows are not added to emptyLayout a second time.
                if (!activity.commentSent)
                {
                    activity.dateText.setText((String) map.get("organization"));

                    final String workInfo = (String) map.get("researcher");
                    // For example, "A,B,C" gives three rows and a value with no comma gives one
                    // row. A null researcher throws here and ends in the catch.
                    final String[] workList = workInfo.split(",");

                    final LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());

                    int count = 0;
                    for (final String comment : workList)
                    {
                        final View workLayout = inflater.inflate(R.layout.work_item, null);
                        final TextView info = (TextView) workLayout.findViewById(R.id.researcher);
                        final ImageView img = (ImageView) workLayout.findViewById(R.id.arrow_image);

                        info.setText(comment);

                        // 最后一项不显示分隔图标
                        if (count == (workList.length - 1))
                        {
                            img.setVisibility(View.GONE);
                        }

                        activity.emptyLayout.addView(workLayout);

                        count++;
                    }

                    activity.titleText.setText((String) map.get("title"));
                    activity.sourceText.setText((String) map.get("created_time"));

                    StudyReportDetailActivity.markCommentSent(activity);
                }

                // This runs on every success, whether or not the header block ran.
                StudyReportDetailActivity.bindComments(activity, (List) map.get("list_data1"));
                StudyReportDetailActivity.showContent(activity);
                activity.imageViewerLayout.setVisibility(View.GONE);
            }
            else
            {
                activity.imageViewerLayout.setVisibility(View.VISIBLE);
                activity.imageViewerClose.setImageResource(R.drawable.loading_failed);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();

            activity.imageViewerLayout.setVisibility(View.VISIBLE);
            activity.imageViewerClose.setImageResource(R.drawable.loading_failed);
        }
    }
}
