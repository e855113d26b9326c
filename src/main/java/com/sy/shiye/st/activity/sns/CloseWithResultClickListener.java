/*
 * Closes SNSMainActivity on a click. It hides the soft keyboard, releases the group chat view if
 * one exists, and returns result code 216 with the current position as the "position" extra before
 * finishing with a custom transition.
 */
package com.sy.shiye.st.activity.sns;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class CloseWithResultClickListener
    implements View.OnClickListener
{
    final SNSMainActivity activity;

    CloseWithResultClickListener(SNSMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // getCurrentFocus() returns null when no view has focus; the catch keeps that from
        // stopping the close.
        try
        {
            ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (activity.groupChatView != null)
            activity.groupChatView.release();
        Intent intent = new Intent();
        intent.putExtra("position", activity.position);
        activity.setResult(216, intent);
        activity.finish();
        activity.overridePendingTransition(2130968580, 2130968586);
    }
}
