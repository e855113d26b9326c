/*
 * Toggles a MyScrollListView between GONE and VISIBLE on each click and swaps the arrow image to
 * match: up while the list is shown, down while it is hidden.
 */
package com.sy.shiye.st.util.listeners;

import android.view.View;
import android.widget.ImageView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ui.MyScrollListView;

final class ListToggleClickListener implements View.OnClickListener {

    private final MyScrollListView listView;
    private final ImageView arrowView;

    ListToggleClickListener(MyScrollListView listView, ImageView arrowView) {
        this.listView = listView;
        this.arrowView = arrowView;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as hidden; an INVISIBLE list takes the else branch and becomes GONE.
        if (listView.getVisibility() == View.GONE) {
            listView.setVisibility(View.VISIBLE);
            arrowView.setImageResource(R.drawable.arrow_up_new);
        } else {
            listView.setVisibility(View.GONE);
            arrowView.setImageResource(R.drawable.arrow_down_new);
        }
    }
}
