/*
 * Hides the soft keyboard when the input method is active, then closes ProfessionStockActivity
 * with the two fixed resource ids as the enter and exit animations.
 */
package com.sy.shiye.st.activity.profession;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ProfessionStockBackListener implements View.OnClickListener {
    final ProfessionStockActivity activity;
    ProfessionStockBackListener(ProfessionStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        try
        {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            System.out.println("im.isActive() = " + imm.isActive());
            if (imm.isActive())
            {
                // getCurrentFocus() can return null; the resulting exception is caught below, so
                // finish still runs.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        activity.finish();
        activity.overridePendingTransition(2130968580, 2130968586);
    }
}
