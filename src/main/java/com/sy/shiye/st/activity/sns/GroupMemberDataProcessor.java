/*
 * Turns the group-member reply into rows for SNSGroupInfoActivity. Each object in data.forumList
 * becomes a map with headPic, nickname, userName and userId, stored as a list under "list_data1";
 * the raw "data" entry is then removed.
 */
package com.sy.shiye.st.activity.sns;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class GroupMemberDataProcessor
    implements MapTransformer
{
    final SNSGroupInfoActivity activity;

    GroupMemberDataProcessor(SNSGroupInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final HashMap transform(HashMap map)
    {
        try
        {
            JSONObject data = (JSONObject)map.get("data");
            if (data != null)
                map.put("list_data1", JsonListMapper.toMapList(new String[] { "headPic", "nickname", "userName", "userId" }, new String[] { "headPic", "nickname", "userName", "userId" }, JsonHelper.getJsonArray(data, "forumList")));
        }
        catch (Exception e)
        {
        }
        // data is removed even when mapping fails, so the handler then finds neither list_data1
        // nor the raw JSON.
        map.remove("data");
        return map;
    }
}
