/*
 * Receives the map whose list_data1 entry AccountProfessDataProcessor fills and, when that entry
 * is present, passes the list to AccountProfessListActivity.showProfessions.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class AccountProfessCallback implements MapHandler {
    final AccountProfessListActivity activity;

    AccountProfessCallback(AccountProfessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap result) {
        // A failed cast or an error while showing is printed and otherwise ignored.
        try {
            if (result.get("list_data1") != null) {
                List professions = (List) result.get("list_data1");
                AccountProfessListActivity.showProfessions(activity, professions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
