/*
 * Clicking one of the activity's tab labels switches its pager to the page with the same index,
 * with no scroll animation; the pager's page-change listener then restyles the tabs.
 */
package com.sy.shiye.st.activity.shareindex;

import android.view.View;

/**
 * 监听标签点击切换页面
 */
public class BigDataMainActivity$MyOnClickListener implements View.OnClickListener {
    private int tabIndex = 0;
    final BigDataMainActivity activity;

    public BigDataMainActivity$MyOnClickListener(BigDataMainActivity bigdatamainactivity, int i) {
        activity = bigdatamainactivity;
        tabIndex = 0;
        tabIndex = i;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(tabIndex, false);
    }
}
