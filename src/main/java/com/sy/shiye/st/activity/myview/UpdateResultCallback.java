/*
 * Handles an update request's reply: code 1 closes the edit screen with result 201 and the custom
 * exit animation, any other code shows msgtxt, and a parse failure is only printed.
 */
package com.sy.shiye.st.activity.myview;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

final class UpdateResultCallback
  implements MapConsumer
{
  final AttentionCompanyEditActivity activity;

  UpdateResultCallback(AttentionCompanyEditActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void accept(HashMap result)
  {
    try
    {
      if (Integer.parseInt((String)result.get("code")) == 1)
      {
        this.activity.setResult(201);
        this.activity.finish();
        this.activity.overridePendingTransition(2130968580, 2130968586);
      }
      else
      {
        this.activity.showShortMsg((String)result.get("msgtxt"));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
