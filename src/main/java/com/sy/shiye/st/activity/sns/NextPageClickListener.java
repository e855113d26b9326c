/*
 * Advances SNSGroupInfoActivity.pageNum before calling loadMembers, so the request uses the new
 * page; GroupMembersCallback steps it back if that page fails.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class NextPageClickListener
    implements View.OnClickListener
{
    final SNSGroupInfoActivity activity;

    NextPageClickListener(SNSGroupInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.pageNum = activity.pageNum + 1;
        activity.loadMembers();
    }
}
