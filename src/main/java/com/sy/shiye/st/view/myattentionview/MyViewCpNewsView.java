/*
 * Shows news for the user's followed companies in a pull-to-refresh list. initView inflates the
 * list with a skinned divider, a loading footer and an action button, and attaches the retry and
 * refresh listeners. initData does nothing, so data arrives only through loadNews.
 * parseNewsSections turns up to five JSON arrays into typed section maps, and refreshNews updates
 * the shared newsList in place or builds the adapter the first time.
 */
package com.sy.shiye.st.view.myattentionview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class MyViewCpNewsView extends BaseFragment {

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View container1 = inflater.inflate(R.layout.stock_quote_body_view_b_news_list_item, null);
        this.refreshLayout = (SwipeRefreshLayout) container1.findViewById(R.id.swipe_container);
        this.listView = (ListView) container1.findViewById(R.id.data_list);
        this.listView.setDivider(mContext.getResources().getDrawable(R.drawable.move_line_bg));
        // The divider height scales with the screen: 20 times AppConfig.getThirdScreenWidth(), cut
        // down to an int.
        this.listView.setDividerHeight((int) (20.0F * AppConfig.getThirdScreenWidth()));
        this.loadingView = (RelativeLayout) container1.findViewById(R.id.my_loading_footer);
        this.actionButton = (ImageButton) container1.findViewById(R.id.my_bottom_action);
        SwipeRefreshHelper.showColorScheme(this.refreshLayout);
        this.actionButton.setOnClickListener(new CpNewsRetryClickListener(this));
        this.refreshLayout.setOnRefreshListener(new CpNewsRefreshListener(this));
        return container1;
    }

    @Override
    protected void initData() {

    }

    static void bindAdapter(MyViewCpNewsView view, List list) {
        view.setupAdapter(list);
    }

    private void setupAdapter(List list) {
        this.newsList = list;
        // The adapter reports to the activity's baseHandler, because this fragment has no handler
        // of its own.
        this.adapter = new MyListViewAdapter(this.mContext, list, 29, this.mContext.baseHandler, "", "", 5);
        this.listView.setAdapter(this.adapter);
    }

    // Replaces the shown data in place, or builds the adapter when none exists yet.
    @SuppressWarnings("unchecked")
    static void refreshNews(MyViewCpNewsView view, List list) {
        // Same cases as in the other views: both lists present gives a clear and addAll; newsList
        // null with data builds the adapter; newsList present with a null list leaves the rows
        // empty. The adapter's cached views are cleared so every row is rebuilt.
        if (view.newsList != null) {
            view.newsList.clear();
        }
        if (view.newsList != null && list != null) {
            view.newsList.addAll(list);
        } else if (view.newsList == null && list != null) {
            view.setupAdapter(list);
            view.refreshLayout.setRefreshing(false);
            return;
        }
        if (view.adapter != null && view.listView != null) {
            view.adapter.notifyDataSetChangedAndClearCachedViews();
        }
        view.refreshLayout.setRefreshing(false);
    }

    public final void loadNews(boolean update, boolean pull_to_refresh) {
        new JSONObjectAsyncTasker(this.mContext, UrlConstants.myNewsUrl, new CpNewsDataCallback(this, update), new CpNewsDataParser(this), pull_to_refresh).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"userId"}, new String[]{SharedPrefsUtil.getString2(this.mContext.getApplicationContext(), "USER_INFO", "USER_ID")})});
        // The loading footer is shown only on a first load (update false), not when existing data
        // is being updated.
        if (!update)
            this.loadingView.setVisibility(View.VISIBLE);
    }

    public static MyViewCpNewsView newInstance() {
        return new MyViewCpNewsView();
    }

    RelativeLayout loadingView;
    ImageButton actionButton;
    SwipeRefreshLayout refreshLayout;
    ListView listView;
    MyListViewAdapter adapter;
    private boolean loaded = false;
    List newsList = null;

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final void setLoaded(boolean bool) {
        this.loaded = bool;
    }

    /**
     * Each array is read in its own try block, so a failure on one key still lets the others
     * through. Missing or empty arrays add no section, and the order stays fixed. For example, if
     * only newsList and reportList have entries, the result is two maps with types "1" and "5".
     */
    static List parseNewsSections(JSONObject json) {
        List sections = new ArrayList();
        try {
            JSONArray array = JsonHelper.getJsonArray(json, "newsList");
            if ((array != null) && (array.length() != 0)) {
                @SuppressWarnings("rawtypes")
                HashMap section = new HashMap();
                // The type tells the five source arrays apart; data holds the array as a JSON
                // string, not as parsed objects.
                section.put("type", "1");
                section.put("data", array.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONArray array = JsonHelper.getJsonArray(json, "us_news_list");
            if ((array != null) && (array.length() != 0)) {
                @SuppressWarnings("rawtypes")
                HashMap section = new HashMap();
                section.put("type", "2");
                section.put("data", array.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONArray array = JsonHelper.getJsonArray(json, "placardList");
            if ((array != null) && (array.length() != 0)) {
                @SuppressWarnings("rawtypes")
                HashMap section = new HashMap();
                section.put("type", "3");
                section.put("data", array.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONArray array = JsonHelper.getJsonArray(json, "us_placard_list");
            if ((array != null) && (array.length() != 0)) {
                @SuppressWarnings("rawtypes")
                HashMap section = new HashMap();
                section.put("type", "4");
                section.put("data", array.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONArray array = JsonHelper.getJsonArray(json, "reportList");
            if ((array != null) && (array.length() != 0)) {
                @SuppressWarnings("rawtypes")
                HashMap section = new HashMap();
                section.put("type", "5");
                section.put("data", array.toString());
                sections.add(section);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sections;
    }

    /**
     * Redraws every row from scratch, for example after a theme change, and does nothing before an
     * adapter exists.
     */
    public final void refreshAdapter() {
        if (this.adapter != null)
            this.adapter.notifyDataSetChangedAndClearCachedViews();
    }

}
