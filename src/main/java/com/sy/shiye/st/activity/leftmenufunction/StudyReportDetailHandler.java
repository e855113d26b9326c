/*
 * Applies screen changes sent as messages. what 0 shows bottomBar, what 1 rewrites commentHintText
 * from pendingCount, and other codes are ignored. Built with the no-argument Handler constructor,
 * it uses the looper of the thread that creates it, so messages are handled there.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 页面变化事件
 * 0 评论框显示
 * 1 评论框内容变化,提示文字变化
 */
final class StudyReportDetailHandler extends Handler
{
    final StudyReportDetailActivity activity;

    StudyReportDetailHandler(final StudyReportDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
            {
                activity.bottomBar.setVisibility(View.VISIBLE);
                break;
            }
            case 1:
            {
                // pendingCount is read when the message is handled, not when it was sent.
                activity.commentHintText.setText("还可以输入" + activity.pendingCount + "字");
                break;
            }
            default:
            {
                break;
            }
        }
    }
}
