/*
 * Click handler for choice "0": it stores "0" in typeAsk, leaves spendCheck checked and hides
 * moneyLayout. It mirrors the handler for choice "1".
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class SnsAnswerEditChoiceZeroListener implements View.OnClickListener {
	final SnsAnswerEditActivity	activity;

	SnsAnswerEditChoiceZeroListener(
			SnsAnswerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.typeAsk = "0";
		// If spendCheck is already checked, only secondCheck is cleared. Otherwise spendCheck is
		// checked and secondCheck is left as it is.
		if (this.activity.spendCheck.isChecked())
			this.activity.secondCheck.setChecked(false);
		else
			this.activity.spendCheck.setChecked(true);
		if (this.activity.moneyLayout.getVisibility() == View.VISIBLE)
			this.activity.moneyLayout.setVisibility(View.GONE);
	}
}
