/*
 * Builds a GridView from a layout and fills it asynchronously from JSON text, so callers can place
 * the view at once and items appear later.
 */
package com.sy.shiye.st.view.leftactionview;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

@SuppressLint("HandlerLeak")
public final class IndexGridViewLoader {
    String indexType;
    GridView gridView;
    BaseActivity activity;


    public IndexGridViewLoader(BaseActivity baseactivity, String jsonRespose, String indexType)
    {
        // These fields are set before the task starts because the task's onPostExecute reads
        // activity, indexType and gridView from this object.
        activity = baseactivity;
        this.indexType = indexType;
        gridView = (GridView)LayoutInflater.from(activity).inflate(R.layout.ashare_index_gridview, null);
        (new GridDataLoadTask(this, jsonRespose)).execute(new Void[0]);
    }

    public final View getView()
    {
        return gridView;
    }

}
