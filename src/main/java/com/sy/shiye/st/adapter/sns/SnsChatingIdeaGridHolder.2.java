package com.sy.shiye.st.adapter.sns;

import android.widget.GridView;

final class SnsChatingIdeaGridHolder {//布局元素类，结构：有一个GridView

	GridView gridView;
	
	/**
	 * The owning adapter, kept so the holder can reach it.
	 */
	final SNSChatingIdeaAdapter adapter;
	
	SnsChatingIdeaGridHolder(SNSChatingIdeaAdapter adapter){
		this.adapter = adapter;
	}
	
	
}
