package com.sy.shiye.st.adapter.sns;

import android.view.View;

/**
 * Row click handler created per bind, fixed to that row's position.
 */
final class SnsAidTwoItemClickListener implements View.OnClickListener {
    private final SNSAidTwoAdapter  adapter; 
	private final int  position;

	SnsAidTwoItemClickListener(SNSAidTwoAdapter  adapter, int  position ) {
		this.adapter = adapter;
		this.position = position;
	}
	
	public void onClick(View view)
    {
    }

}
