package com.sy.shiye.st.adapter.sns;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

/*package*/ final class SnsChatingIdeaTwoClickListener implements View.OnClickListener {

	SnsChatingIdeaTwoClickListener(SNSChatingIdeaTwoAdapter adapter, HashMap params) {
		this.adapter = adapter;
		this.params = params;
	}
	
	final SNSChatingIdeaTwoAdapter adapter;
	private final HashMap params;

	@Override
	public final void onClick(View v) {
		Intent i = new Intent();
		// A missing "tId" key gives a null code, and a value that is not a String throws
		// ClassCastException.
		i.putExtra("code", (String) params.get("tId"));
		// Type 2 marks an idea pick; the logo list sends type 1 with the same result code 222.
		i.putExtra("type", 2);
		adapter.mContext.setResult(222, i);
		adapter.mContext.finish();
	}
}
