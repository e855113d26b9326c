/*
 * Processes the reply to a follow-industry request. A re-login code resends the request. Otherwise
 * the JSON string under data is parsed: a result of 1 records a flag through AppConfig and marks
 * the currently selected industry as followed, and any other result shows msgtxt.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

final class ProfessionDataDetailFollowCallback implements MapConsumer {
    final ProfessionDataDetailIdIndexActivity activity;
    ProfessionDataDetailFollowCallback(ProfessionDataDetailIdIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(HashMap resultMap2) {
        // A non-String LOGINCALLBACK throws ClassCastException, which is caught, so parsing still
        // runs.
        try
        {
            String loginCode = (String)resultMap2.get("LOGINCALLBACK");
            // "606" in LOGINCALLBACK resends the follow request and skips result parsing entirely.
            if("606".equals(loginCode))
            {
                ProfessionDataDetailIdIndexActivity.followIndustry(activity);
                return;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        try {
            JSONObject jsonData2 = new JSONObject((String) resultMap2.get("data"));
            String result      = JsonHelper.getStringOrEmpty(jsonData2, "result");

            // An empty or non-numeric result throws NumberFormatException, which is caught below,
            // so the user sees nothing.
            if(Integer.parseInt(result) == 1)
            {
                AppConfig.setChannelName("INDUSTRY_CHANGE_RESUME");
                if (activity.logos != null && activity.logos.size() != 0)
                {
                    // The row is chosen by the adapter's current position, which the row click
                    // listener sets; valid is changed in place in logos before the adapter is
                    // notified, so that row redraws as followed.
                    HashMap map = (HashMap) activity.logos.get(activity.aidOneAdapter.getCurrentPosition());
                    map.put("valid", "1");
                    activity.followText.setText("已关注" + (String)map.get("logoName") + "行业");
                    activity.followButton.setVisibility(View.INVISIBLE);


                    activity.aidOneAdapter.notifyDataSetChanged();
                }
            }
            else
            {
                activity.showShortMsg((String) resultMap2.get("msgtxt"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


    }
}
