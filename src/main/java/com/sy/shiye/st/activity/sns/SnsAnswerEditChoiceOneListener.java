/*
 * Click handler for choice "1": it stores "1" in typeAsk, leaves secondCheck checked and shows
 * moneyLayout. It mirrors the handler for choice "0".
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class SnsAnswerEditChoiceOneListener implements View.OnClickListener {
	final SnsAnswerEditActivity	activity;

	SnsAnswerEditChoiceOneListener(SnsAnswerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.typeAsk = "1";
		// If secondCheck is already checked, only spendCheck is cleared. Otherwise secondCheck is
		// checked and spendCheck is left as it is.
		if (this.activity.secondCheck.isChecked())
			this.activity.spendCheck.setChecked(false);
		else
			this.activity.secondCheck.setChecked(true);
		if (this.activity.moneyLayout.getVisibility() == View.GONE)
			this.activity.moneyLayout.setVisibility(View.VISIBLE);
	}
}
