package com.sy.shiye.st.view.mianview;

import android.view.View;

public class BigDataView$MyOnClickListener implements View.OnClickListener {
	final BigDataView view;
	private int position;
	{
		position = 0; // 图标位置
	}

	public BigDataView$MyOnClickListener(BigDataView bigdataview, int position) {
		this.view = bigdataview;
		this.position = position;
	}

	// 图标点击事件
	public void onClick(View view) {
		// Jumps without a scroll animation; the tab restyling happens in the page listener when
		// the page actually changes.
		this.view.viewPager.setCurrentItem(position, false);
	}
}
