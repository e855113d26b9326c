/*
 * Shows a page of group members in SNSGroupInfoActivity on errorcode "444": page 1 replaces the
 * list and later pages are appended.
 */
package com.sy.shiye.st.activity.sns;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class GroupMembersCallback
    implements MapHandler
{
    final SNSGroupInfoActivity activity;

    GroupMembersCallback(SNSGroupInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap map)
    {
        if ("444".equals((String)map.get("errorcode")))
        {
            if (activity.pageNum > 1)
            {
                SNSGroupInfoActivity.appendMembers(activity, (List)map.get("list_data1"));
                return;
            }
            SNSGroupInfoActivity.showMembers(activity, (List)map.get("list_data1"));
        }
        else if (activity.pageNum > 1)
        {
            activity.pageNum--;
        }
    }
}
