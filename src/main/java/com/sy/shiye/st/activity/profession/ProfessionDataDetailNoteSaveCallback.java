/*
 * Handles the reply to a note submission: a re-login code resubmits the same text, code 0 records
 * a flag through AppConfig.setUserName and closes the activity, and other codes show msgtxt.
 */
package com.sy.shiye.st.activity.profession;

import java.util.HashMap;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.MapConsumer;

final class ProfessionDataDetailNoteSaveCallback implements MapConsumer {
    final ProfessionDataDetailNoteActivity activity;
    private final String str;
    ProfessionDataDetailNoteSaveCallback(ProfessionDataDetailNoteActivity activity, String str) {
        this.activity = activity;
        this.str = str;
    }

    @Override
    public final void accept(HashMap resultMap2) {
        try
        {
            String loginCode = (String)resultMap2.get("LOGINCALLBACK");
            // On "606" the note text kept in str is submitted again, and the rest of this reply is
            // ignored.
            if("606".equals(loginCode))
            {
                ProfessionDataDetailNoteActivity.submitNote(activity, str);
                return;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        int result = Integer.parseInt((String) resultMap2.get("code"));
        if(result == 0)
        {
            AppConfig.setUserName("DATA_ADD_FLAG_RESUME");
            activity.finish();
        }
        else
        {
            activity.showShortMsg((String) resultMap2.get("msgtxt"));
        }
    }
}
