/*
 * Fills SNSFriendInfoActivity from the friend-info reply, using only a reply with errorcode "444"
 * and a non-empty data object. The first entry of data.forumList supplies three things: the
 * profession, shown after a fixed label in signatureText, and the userName and flag that decide
 * whether shareText and reportText are visible. shareText depends on the activity's userJid and
 * the stored user email. reportText depends on flag and on data.admins. A failure inside either
 * visibility step is swallowed and leaves that view as it was.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class FriendInfoCallback implements MapHandler
{
    final SNSFriendInfoActivity activity;

    FriendInfoCallback(SNSFriendInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap map)
    {
        if ("444".equals((String)map.get("errorcode")))
        {
            JSONObject data = (JSONObject)map.get("data");
            if ((data == null) || (data.length() == 0))
                return;
            // All three fields come from index 0 of forumList, so only the first entry matters;
            // forumList is looked up again for each field.
            String profession = JsonHelper.getStringAt(JsonHelper.getJsonArray(data, "forumList"), "profession", 0);
            String userName = JsonHelper.getStringAt(JsonHelper.getJsonArray(data, "forumList"), "userName", 0);
            String flag = JsonHelper.getStringAt(JsonHelper.getJsonArray(data, "forumList"), "flag", 0);
            StringBuilder text = new StringBuilder("职业：");
            String professionText;
            // An empty or missing profession still shows the label, with nothing after it.
            if (!CommonUtils.isEmpty(profession))
                professionText = profession;
            else
                professionText = "";
            activity.signatureText.setText(text.append(professionText).toString());
            // With no userName, neither share nor report can apply, so both are hidden and the
            // rest is skipped.
            if (CommonUtils.isEmpty(userName))
            {
                activity.shareText.setVisibility(View.GONE);
                activity.reportText.setVisibility(View.GONE);
                return;
            }
            try
            {
                // Share is shown only when userName equals the activity's userJid and is not the
                // signed-in user, whose stored email is compared after replacing '@' with '*'.
                if ((activity.userJid.equals(userName)) && (!userName.equals(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_EMAIL").replace("@", "*"))))
                    activity.shareText.setVisibility(View.VISIBLE);
                else
                    activity.shareText.setVisibility(View.GONE);
            }
            catch (Exception e)
            {
            }
            // flag "1" hides report whatever the admin list says and skips the admin lookup
            // entirely.
            if ("1".equals(flag))
            {
                activity.reportText.setVisibility(View.GONE);
                return;
            }
            try
            {
                JSONArray admins = JsonHelper.getJsonArray(data, "admins");
                ArrayList adminNames = new ArrayList();
                for (int i = 0; i < admins.length(); i++)
                    adminNames.add(admins.getString(i).replace("@" + UrlConstants.imHost, ""));
                // The signed-in name gets the same '@' to '*' rewrite as in the share check above.
                String ownName = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_EMAIL").replace("@", "*");
                // Only an admin may report a member, and never another admin
                if (adminNames.contains(ownName))
                {
                    if (adminNames.contains(userName))
                    {
                        activity.reportText.setVisibility(View.GONE);
                        return;
                    }
                    activity.reportText.setVisibility(View.VISIBLE);
                    return;
                }
                activity.reportText.setVisibility(View.GONE);
            }
            catch (Exception e)
            {
            }
        }
    }
}
