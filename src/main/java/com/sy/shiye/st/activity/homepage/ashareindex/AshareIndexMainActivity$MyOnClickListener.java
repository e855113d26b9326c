package com.sy.shiye.st.activity.homepage.ashareindex;

import android.view.View;

//tab标签单击事件监听
public class AshareIndexMainActivity$MyOnClickListener implements View.OnClickListener {
    final  AshareIndexMainActivity activity;
    private int index = 0;

    /**
     * i is the page index, equal to the tab's position in tabButtons.
     */
    public AshareIndexMainActivity$MyOnClickListener(AshareIndexMainActivity activity, int i) {
    	this.activity = activity;
        index = i;
    }

    @Override
    public void onClick(View v) {
        // Jumps without animation; the page listener then restyles the tabs.
        activity.viewPager.setCurrentItem(index, false);
    }
}
