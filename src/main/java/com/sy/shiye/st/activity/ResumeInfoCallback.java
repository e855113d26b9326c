/*
 * Fills the resume screen from a response. When errorcode is 444 and data is a non-empty JSON
 * object, it reads entry 0 of the directorInfo array, writes labelled values into the activity's
 * text views and then makes the scroll view visible.
 */
package com.sy.shiye.st.activity;

import android.view.View;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

final class ResumeInfoCallback
    implements MapHandler
{
    final GeneralResumeActivity activity;

    ResumeInfoCallback(GeneralResumeActivity generalresumeactivity)
    {
        activity = generalresumeactivity;
    }

	@Override
	public final void handle(HashMap hashmap)
    {
        // Any other errorcode leaves the screen unchanged.
        if("444".equals((String)hashmap.get("errorcode")))
        {
            JSONObject jsonobject = (JSONObject)hashmap.get("data");
            if(jsonobject != null && jsonobject.length() != 0)
                try
                {
                    JSONArray jsonarray = JsonHelper.getJsonArray(jsonobject, "directorInfo");
                    // Every field comes from index 0 of directorInfo, so any later entries are
                    // ignored.
                    activity.nameText.setText((new StringBuilder("\u59D3\u540D\uFF1A")).append(JsonHelper.getStringAt(jsonarray, "humanname", 0)).toString());
                    String s = JsonHelper.getStringAt(jsonarray, "sex", 0);
                    // An empty sex leaves birthText unchanged. The value m gives one label, and
                    // any other non-empty value gives the other.
                    if(!CommonUtils.isEmpty(s))
                        if("m".equals(s))
                            activity.birthText.setText("\u6027\u522B\uFF1A\u7537");
                        else
                            activity.birthText.setText("\u6027\u522B\uFF1A\u5973");
                    // Values go to views by position, not by name: nationality goes to
                    // educationText, bornDate to companyText, education to positionText, resume to
                    // emailText, workDate to salaryText and name to phoneText.
                    activity.educationText.setText((new StringBuilder("\u56FD\u7C4D\uFF1A")).append(JsonHelper.getStringAt(jsonarray, "nationality", 0)).toString());
                    activity.companyText.setText((new StringBuilder("\u51FA\u751F\u5E74\u6708\uFF1A")).append(JsonHelper.getStringAt(jsonarray, "bornDate", 0)).toString());
                    activity.positionText.setText((new StringBuilder("\u5B66\u5386\uFF1A")).append(JsonHelper.getStringAt(jsonarray, "education", 0)).toString());
                    activity.emailText.setText(JsonHelper.getStringAt(jsonarray, "resume", 0));
                    // Only the first 10 characters of workDate are kept. A shorter value throws,
                    // which skips the lines below, so the scroll view stays hidden.
                    activity.salaryText.setText((new StringBuilder("\u4EFB\u804C\u65E5\u671F\uFF1A")).append(JsonHelper.getStringAt(jsonarray, "workDate", 0).substring(0, 10)).toString());
                    activity.phoneText.setText((new StringBuilder("(")).append(JsonHelper.getStringAt(jsonarray, "name", 0)).append(")").toString());
                    // The view is shown only when every field above was set without error.
                    activity.resumeScrollView.setVisibility(View.VISIBLE);
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                }
        }
    }
}
