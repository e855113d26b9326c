/*
 * Inflates a scrollable list and passes the JSON text and option to a background task that binds
 * an adapter later; getView returns the still-empty list at once.
 */
package com.sy.shiye.st.view.leftactionview;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.ui.MyScrollListView;

@SuppressLint("HandlerLeak")
public final class IndexListViewLoader {
    BaseActivity activity;
    MyScrollListView listView;

    public IndexListViewLoader(BaseActivity baseactivity, String jsonRespose, int option)
    {
        // activity and listView must be set before execute, since the task reads both when it
        // finishes.
        activity = baseactivity;
        listView = (MyScrollListView)LayoutInflater.from(activity).inflate(R.layout.ashare_index_listview, null);
        (new ListDataLoadTask(this, jsonRespose, option)).execute(new Void[0]);
    }

    public final View getView()
    {
        return listView;
    }
}
