package com.sy.shiye.st.view.mianview;

import android.view.View;

public class AshareIndexView$MyOnClickListener implements android.view.View.OnClickListener{
	final AshareIndexView indexView;
	  private int index;

	public AshareIndexView$MyOnClickListener(AshareIndexView view,
			int i) {
		indexView = view;
		
		index = 0;
		
		index = i;
	}

	public void onClick(View v)
	{
		// Jumps without animation; onPageSelected then restyles the tabs and triggers any first
		// load.
		indexView.viewPager.setCurrentItem(index, false);
	}
}
