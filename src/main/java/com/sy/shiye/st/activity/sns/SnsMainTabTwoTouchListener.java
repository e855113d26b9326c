/*
 * Touch listener for the second top tab of SNSMainActivity. A press down gives tab two the skin
 * colour and skin icon, and sets tabs one and three to the fixed colour and plain icons. A release
 * hides the tab bar, sets the title to sns_answer_tv2 and, if the answer list is not at position
 * 1, switches it there, resets paging and calls loadReplies. A cancel resets only tab two's
 * colour.
 */
package com.sy.shiye.st.activity.sns;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;


final class SnsMainTabTwoTouchListener implements View.OnTouchListener {
	final SNSMainActivity	activity;

	SnsMainTabTwoTouchListener(SNSMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Consuming the down action is needed for the up and cancel events of the same gesture to
		// arrive here.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.activity.topTab1.setTextColor(this.activity.getResources()
					.getColor(2131427340));
			this.activity.topTab3.setTextColor(this.activity.getResources()
					.getColor(2131427340));
			this.activity.topTab2.setTextColor(ChartUtils.getSkinColorId(this.activity, "_ipo_ps_toptc"));
			Drawable drawable = this.activity.getResources().getDrawable(
					ChartUtils.getSkinDrawableId(this.activity,
							"_sns_answer_toptypeicon2"));
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			this.activity.topTab2.setCompoundDrawables(drawable, null, null,
					null);
			// the other icons take the width of the selected one
			Drawable drawable1 = this.activity.getResources().getDrawable(
					R.drawable.sns_answer_toptypeicon1);
			drawable1.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable1.getMinimumHeight());
			this.activity.topTab1.setCompoundDrawables(drawable1, null, null,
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
					.getString(R.string.sns_answer_tv2));
			// Releasing on position 1 when it is already active returns false and keeps the
			// current list.
			if (this.activity.answerView.getPosition() == 1)
				return false;
			else {
				// setPosition and resetPageNum must come before loadReplies so that the request
				// targets position 1 from its first page.
				this.activity.answerView.setPosition(1);
				this.activity.answerView.resetPageNum();
				this.activity.answerView.loadReplies(false, true);
				return true;
			}
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			// A cancel leaves tab two's highlighted icon in place and resets only the text colour.
			this.activity.topTab2.setTextColor(this.activity.getResources()
					.getColor(2131427340));
			return false;
		} else {
			return false;
		}
	}
}
