/*
 * When a grid cell is tapped, returns the tId of the cell's map as the extra code, with type 2 and
 * result code 222, then finishes the activity.
 */
package com.sy.shiye.st.adapter.sns;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

final class SnsChatingIdeaTwoClickListener implements View.OnClickListener {
	private final SNSChatingIdeaTwoAdapter adapter;
	private final HashMap params;

	SnsChatingIdeaTwoClickListener(SNSChatingIdeaTwoAdapter adapter,
			HashMap params) {
		this.adapter = adapter;
		this.params = params;
	}

	@Override
	public void onClick(View v) {
		System.out.println("  ??????????????????????  二级联想点击 ");
		Intent i = new Intent();
		// A map without tId puts a null code.
		i.putExtra("code", (String) params.get("tId"));
		i.putExtra("type", 2);
		adapter.mContext.setResult(222, i);
		adapter.mContext.finish();
	}

}
