/*
 * Opens MoneyGeneralTipDetailActivity with a ManagerInfoView's resume text when the view's resume
 * button is clicked. The extra keys pair by position with the values: type gets "4", title gets
 * the fixed string, and content gets the text of resumeText as read at click time.
 * overridePendingTransition is called right after the start and sets the enter and exit animations
 * for that screen change.
 */
package com.sy.shiye.st.charview.fund;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.money.MoneyGeneralTipDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

final class OpenResumeClickListener implements android.view.View.OnClickListener {

    final ManagerInfoView owner;

    OpenResumeClickListener(ManagerInfoView fundinfomanagerview) {
        this.owner = fundinfomanagerview;
    }

    @Override
    public final void onClick(View view) {
        ActivityNav.startActivityWithExtras(this.owner.activity,
                new Intent(this.owner.activity,
                        MoneyGeneralTipDetailActivity.class), new String[] {
                        "type", "title", "content"
                }, new String[] {
                        "4", "\u4e2a\u4eba\u7b80\u5386", this.owner.resumeText.getText()
                        .toString()
                }, false);
        this.owner.activity.overridePendingTransition(
                R.anim.aniamtion_navigator_right_in,
                R.anim.aniamtion_navigator_left_out);
    }
}
