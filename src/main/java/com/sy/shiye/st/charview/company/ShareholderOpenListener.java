/*
 * Opens GeneralShareHolderActivity with no extras when the shareholder ring chart is clicked.
 */
package com.sy.shiye.st.charview.company;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.GeneralShareHolderActivity;
import com.sy.shiye.st.util.ActivityNav;

final class ShareholderOpenListener implements View.OnClickListener {
	final ShareholderPieView owner;

	ShareholderOpenListener(ShareholderPieView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// The owner's activity serves as both the launcher and the Intent's context.
		ActivityNav.startActivity(owner.activity, new Intent(owner.activity,
				GeneralShareHolderActivity.class), false);
	}
}
