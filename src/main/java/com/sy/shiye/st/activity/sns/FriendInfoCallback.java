package com.sy.shiye.st.activity.sns;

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
    public final void handle(HashMap paramHashMap)
    {
        // Only a response whose errorcode is "444" is handled; any other code leaves every view
        // unchanged.
        if ("444".equals((String)paramHashMap.get("errorcode")))
        {
            JSONObject localJSONObject = (JSONObject)paramHashMap.get("data");
            if ((localJSONObject == null) || (localJSONObject.length() == 0))
                return;
            // Profession, userName and flag all come from the first entry of forumList; further
            // entries are ignored.
            String str1 = JsonHelper.getStringAt(JsonHelper.getJsonArray(localJSONObject, "forumList"), "profession", 0);
            String str2 = JsonHelper.getStringAt(JsonHelper.getJsonArray(localJSONObject, "forumList"), "userName", 0);
            String str3 = JsonHelper.getStringAt(JsonHelper.getJsonArray(localJSONObject, "forumList"), "flag", 0);
            StringBuilder localStringBuilder = new StringBuilder("职业：");
            String str4;
            if (!CommonUtils.isEmpty(str1))
                str4 = str1;
            else
                str4 = "";
            activity.signatureText.setText(localStringBuilder.append(str4).toString());
            // With no userName there is nobody to share with or report, so both actions are
            // hidden.
            if (CommonUtils.isEmpty(str2))
            {
                activity.shareText.setVisibility(8);
                activity.reportText.setVisibility(8);
                return;
            }
            try
            {
                // Share shows only for the chat partner, and never when that user is the signed-in
                // account, whose stored email is compared with "@" written as "*".
                if ((activity.userJid.equals(str2)) && (!str2.equals(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_EMAIL").replace("@", "*"))))
                    activity.shareText.setVisibility(0);
                else
                    activity.shareText.setVisibility(8);
            }
            catch (Exception localException)
            {
            }
            // A flag of "1" hides reporting before the admin list is read.
            if ("1".equals(str3))
            {
                activity.reportText.setVisibility(8);
                return;
            }
            try
            {
                JSONArray localJSONArray = JsonHelper.getJsonArray(localJSONObject, "admins");
                ArrayList localArrayList = new ArrayList();
                // Admin JIDs lose their "@" plus IM host suffix, so they compare with the "*" form
                // of the stored email.
                for (int i = 0; i < localJSONArray.length(); i++)
                    localArrayList.add(localJSONArray.getString(i).replace("@" + UrlConstants.imHost, ""));
                String str5 = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_EMAIL").replace("@", "*");
                // Only an admin may report a member, and never another admin
                if (localArrayList.contains(str5))
                {
                    if (localArrayList.contains(str2))
                    {
                        activity.reportText.setVisibility(8);
                        return;
                    }
                    activity.reportText.setVisibility(0);
                    return;
                }
                activity.reportText.setVisibility(8);
            }
            catch (Exception localException)
            {
            }
        }
    }
}
