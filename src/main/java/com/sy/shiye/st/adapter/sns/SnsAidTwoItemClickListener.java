/*
 * Returns the clicked row's logoId to the calling activity as the extra code, with type 1 and
 * result code 222, then finishes the activity.
 */
package com.sy.shiye.st.adapter.sns;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.JsonHelper;

final class SnsAidTwoItemClickListener implements View.OnClickListener {
    private final SNSAidTwoAdapter  adapter; 
	private final int  position;

	SnsAidTwoItemClickListener(SNSAidTwoAdapter  adapter, int  position ) {
		this.adapter = adapter;
		this.position = position;
	}
	
	public void onClick(View view)
    {
		Intent i = new Intent();
		i.putExtra("code", JsonHelper.getStringAt(adapter.array, "logoId", position));
		// Type 1 keeps this result apart from the grid picker's result, which uses type 2 with the
		// same result code.
		i.putExtra("type", 1);
		adapter.mContext.setResult(222, i);
		adapter.mContext.finish();
    }

}
