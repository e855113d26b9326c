/*
 * Asks IdeaRightMenuListviewAdapter2 to cancel the idea whose logoId is in the captured row map,
 * passing true as the first argument.
 */
package com.sy.shiye.st.adapter.profession;

import android.view.View;

import java.util.HashMap;

final class IdeaCancelClickListener implements View.OnClickListener {
	final IdeaRightMenuListviewAdapter2 adapter;

	private final HashMap map;

	IdeaCancelClickListener(IdeaRightMenuListviewAdapter2 adt, HashMap mp) {
		adapter = adt;
		map = mp;
	}

	@Override
	public void onClick(View v) {
		adapter.cancelIndustry(true, (String) map.get("logoId"));
	}

}
