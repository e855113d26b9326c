/*
 * Click handler that opens the category list screen for one big-data category, forwarding the
 * map's category fields as they are at click time.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.homepage.bigdata.BigDataTypeListActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class BigDataTypeClickListener implements View.OnClickListener
{
    private final BaseActivity activity;
    private final HashMap data;
    
    BigDataTypeClickListener(final BaseActivity activity, final HashMap data)
    {
        this.activity = activity;
        this.data = data;
    }
    
    /**
     * The map keys "category_type" and "category_id" become the extras "categoryType" and
     * "categoryId", and "category_name" keeps its name. The result comes back under request code
     * 0xe0.
     */
    @Override
    public final void onClick(View v)
    {
        // 直接进入下一级页面 参数为类型
        ActivityNav.startActivityForResultWithExtras(activity, new Intent(activity, BigDataTypeListActivity.class), new String[]
        {
            "categoryType", "categoryId", "category_name"
        }, new String[]
        {
            (String)data.get("category_type"),(String)data.get("category_id"),(String)data.get("category_name")
        }, false, 0xe0);
    }
}
