/*
 * Opens NewsMoreActivity for the company's news through ActivityNav, with the extra "type" set to
 * "3" and "content" set to the view's stockCode.
 */
package com.sy.shiye.st.view.company;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.NewsMoreActivity;
import com.sy.shiye.st.util.ActivityNav;

final class NewsCompanyMoreListener implements View.OnClickListener {
    final NewsView view;

    NewsCompanyMoreListener(NewsView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActivityNav.startActivityWithExtras(view.mContext, new Intent(view.mContext, NewsMoreActivity.class),
                new String[] { "type", "content" }, new String[] { "3", view.stockCode }, false);
    }
}
