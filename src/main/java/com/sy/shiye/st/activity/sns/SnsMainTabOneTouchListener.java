/*
 * Touch listener for the first top tab of SNSMainActivity. A press down highlights tab one with
 * the skin colour and skin icon, and resets tabs two and three to the fixed colour and plain
 * icons. A release closes the tab bar, sets the title to sns_answer_tv1 and, if the answer list is
 * on another position, moves it to position 0, resets paging and calls loadAnswers. A cancel
 * restores only tab one's text colour.
 */
package com.sy.shiye.st.activity.sns;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;


final class SnsMainTabOneTouchListener implements View.OnTouchListener {
	final SNSMainActivity	activity;

	SnsMainTabOneTouchListener(SNSMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Returning true on the down action is what lets this listener receive the later up or
		// cancel event.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.activity.topTab2.setTextColor(this.activity.getResources()
					.getColor(2131427340));
			this.activity.topTab3.setTextColor(this.activity.getResources()
					.getColor(2131427340));
			this.activity.topTab1.setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
			Drawable drawable = this.activity.getResources().getDrawable(
					ChartUtils.getSkinDrawableId(this.activity,
							"_sns_answer_toptypeicon1"));
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			this.activity.topTab1.setCompoundDrawables(drawable, null, null,
					null);
			// the other icons take the width of the selected one
			Drawable drawable1 = this.activity.getResources().getDrawable(
					R.drawable.sns_answer_toptypeicon2);
			drawable1.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable1.getMinimumHeight());
			this.activity.topTab2.setCompoundDrawables(drawable1, null, null,
					null);
			Drawable drawable2 = this.activity.getResources().getDrawable(
					R.drawable.sns_answer_toptypeicon3);
			drawable2.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable2.getMinimumHeight());
			this.activity.topTab3.setCompoundDrawables(drawable2, null, null,
					null);
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			this.activity.topTabBar.setVisibility(View.GONE);
			Drawable drawable = this.activity.getResources().getDrawable(
					R.drawable.stairs_jt_dwonicon3);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			this.activity.titleView.setCompoundDrawables(null, null, drawable,
					null);
			this.activity.titleView.setText(this.activity.getResources()
					.getString(R.string.sns_answer_tv1));
			// Releasing while position 0 is already active returns false and skips the reload, so
			// the list keeps its loaded pages.
			if (this.activity.answerView.getPosition() == 0)
				return false;
			else {
				// Position, page reset and load run in this order, so the reload starts from the
				// first page of position 0.
				this.activity.answerView.setPosition(0);
				this.activity.answerView.resetPageNum();
				this.activity.answerView.loadAnswers(false, true);
				return true;
			}
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			// A cancel puts back only the text colour, so tab one keeps its highlighted icon.
			this.activity.topTab1.setTextColor(this.activity.getResources()
					.getColor(2131427340));
			return false;
		} else {
			return false;
		}
	}
}
