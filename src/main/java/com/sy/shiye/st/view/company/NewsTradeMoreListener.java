/*
 * Opens NewsMoreActivity for trade news through ActivityNav, with "type" set to "4" and "content"
 * set to the view's extraText, which NewsDataParser fills from tradeName.
 */
package com.sy.shiye.st.view.company;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.NewsMoreActivity;
import com.sy.shiye.st.util.ActivityNav;

final class NewsTradeMoreListener implements View.OnClickListener {
    final NewsView view;

    NewsTradeMoreListener(NewsView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActivityNav.startActivityWithExtras(view.mContext, new Intent(view.mContext, NewsMoreActivity.class),
                new String[] { "type", "content" }, new String[] { "4", view.extraText }, false);
    }
}
