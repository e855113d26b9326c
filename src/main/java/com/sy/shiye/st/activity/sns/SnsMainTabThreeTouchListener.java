/*
 * Touch listener for the third top tab of SNSMainActivity. A press down gives tab three the skin
 * colour and skin icon, and sets tabs one and two to the fixed colour and plain icons. A release
 * hides the tab bar, sets the title to sns_answer_tv3 and, unless the answer list is already at
 * position 2, moves it there, resets paging and calls loadMore. A cancel resets only tab three's
 * text colour.
 */
package com.sy.shiye.st.activity.sns;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;


final class SnsMainTabThreeTouchListener implements View.OnTouchListener {
	final SNSMainActivity	activity;

	SnsMainTabThreeTouchListener(SNSMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// The down action must return true, or the up and cancel events would not reach this
		// listener.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.activity.topTab1.setTextColor(this.activity.getResources()
					.getColor(2131427340));
			this.activity.topTab2.setTextColor(this.activity.getResources()
					.getColor(2131427340));
			this.activity.topTab3.setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
			Drawable drawable = this.activity.getResources().getDrawable(
					ChartUtils.getSkinDrawableId(this.activity,
							"_sns_answer_toptypeicon3"));
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			this.activity.topTab3.setCompoundDrawables(drawable, null, null,
					null);
			// the other icons take the width of the selected one
			Drawable drawable1 = this.activity.getResources().getDrawable(
					R.drawable.sns_answer_toptypeicon2);
			drawable1.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable1.getMinimumHeight());
			this.activity.topTab2.setCompoundDrawables(drawable1, null, null,
					null);
			Drawable drawable2 = this.activity.getResources().getDrawable(
					R.drawable.sns_answer_toptypeicon1);
			drawable2.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable2.getMinimumHeight());
			this.activity.topTab1.setCompoundDrawables(drawable2, null, null,
					null);
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			Drawable drawable = this.activity.getResources().getDrawable(
					R.drawable.stairs_jt_dwonicon3);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			this.activity.titleView.setCompoundDrawables(null, null, drawable,
					null);
			this.activity.topTabBar.setVisibility(View.GONE);
			this.activity.titleView.setText(this.activity.getResources()
					.getString(R.string.sns_answer_tv3));
			// Releasing on the position that is already active returns false with no reload.
			if (this.activity.answerView.getPosition() == 2)
				return false;
			else {
				// The page number is reset before loadMore, so the load for position 2 starts from
				// its first page.
				this.activity.answerView.setPosition(2);
				this.activity.answerView.resetPageNum();
				this.activity.answerView.loadMore(false, true);
				return true;
			}
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Only the text colour is restored on cancel. The highlighted icon stays.
			this.activity.topTab3.setTextColor(this.activity.getResources()
					.getColor(2131427340));
			return false;
		} else {
			return false;
		}
	}
}
