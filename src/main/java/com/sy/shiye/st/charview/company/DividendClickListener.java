/*
 * Opens CompanyDividendActivity when the dividend card is tapped, passing the card's orgId as the
 * "orgid" extra.
 */
package com.sy.shiye.st.charview.company;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.CompanyDividendActivity;
import com.sy.shiye.st.util.ActivityNav;

final class DividendClickListener implements View.OnClickListener
{
  private final BaseActivity activity;
  final DividendCard owner;

  DividendClickListener(DividendCard owner, BaseActivity activity)
  {
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // orgId is read at click time, so a card whose id could not be parsed sends null.
    ActivityNav.startActivityWithExtras(this.activity, new Intent(this.activity, CompanyDividendActivity.class), new String[] { "orgid" }, new String[] { this.owner.orgId }, false);
  }
}
