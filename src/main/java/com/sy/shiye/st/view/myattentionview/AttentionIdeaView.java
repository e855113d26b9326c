/*
 * Shows the user's followed ideas in a pull-to-refresh ListView inside a skinned fragment.
 * initView inflates and skins the views and adds a footer; initData wires the listeners and
 * creates the timer and an empty idea list. loadIdeas posts the user id with zipFlag "1" and
 * passes callback and parser objects built around this fragment. The static helpers take the
 * fragment as an argument and build or refresh its adapter. listData is the same list object the
 * adapter was built with, so refreshIdeas edits it in place and then notifies the adapter.
 */
package com.sy.shiye.st.view.myattentionview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyListViewNoContentAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.MarketTimer;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

@SuppressLint("HandlerLeak")
public class AttentionIdeaView extends BaseFragment {

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_attention_idea, null);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        this.listView = (ListView) view.findViewById(2131165443);
        this.publishView = (TextView) view.findViewById(R.id.ivPublish);
        this.editButton = (TextView) view.findViewById(R.id.tvEditCode);
        Drawable drawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this.mContext, "_edit_btn"));
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // its minimum size first; without this the edit icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.editButton.setCompoundDrawables(drawable, null, null, null);
        this.topBar = (RelativeLayout) view.findViewById(R.id.rl_topbar);
        this.topBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this.mContext, "_myatteniontab_topbg"));
        SwipeRefreshHelper.showColorScheme(this.refreshLayout);
        View footer = inflater.inflate(R.layout.search_button_layout, null);
        footer.setOnClickListener(new AttentionIndustryClick(this));
        // The footer is added with isSelectable false, so it does not act as a list item; taps
        // reach only its own AttentionIndustryClick listener.
        this.listView.addFooterView(footer, null, false);
        this.listView.setDivider(null);
        return view;
    }

    @Override
    protected void initData() {
        this.refreshLayout.setOnRefreshListener(new AttentionRefreshListener(this));
        this.publishView.setOnClickListener(new AttentionSortClick(this));
        this.editButton.setOnClickListener(new AttentionEditCompanyClick(this));
        // The timer gets this fragment's handler, so its messages are handled by
        // AttentionMessageHandler.
        this.loader = new MarketTimer(handler);
        this.ideaList = new ArrayList();
        this.topBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this.mContext, "_myatteniontab_topbg"));
    }

    ListView listView;
    RelativeLayout topBar;
    private TextView editButton;
    TextView publishView;
    SwipeRefreshLayout refreshLayout;
    List ideaList;
    List listData = null;
    MyListViewNoContentAdapter adapter;

    String targetId;
    int pageIndex = 0;
    private boolean loaded;
    @SuppressWarnings("rawtypes")
    Comparator sortComparator = new AvgComparator(this);
    @SuppressWarnings("rawtypes")
    Comparator rankComparator = new AttentionAverageComparator(this);
    MarketTimer loader;
    /**
     * Static, so it is shared by every instance, and each call to newInstance replaces it.
     */
    static Handler parentHandler;
    Handler handler = new AttentionMessageHandler(this);

    public static AttentionIdeaView newInstance(Handler handler) {
        parentHandler = handler;
        return new AttentionIdeaView();
    }

    @SuppressWarnings("unchecked")
    public final List getIdeas() {
        if ((this.ideaList == null) || (this.ideaList.size() == 0)) {
            return null;
        }
        return this.ideaList;
    }

    static void bindAdapter(AttentionIdeaView view, List list) {
        view.setupAdapter(list);
    }

    @SuppressWarnings("unchecked")
    private void setupAdapter(List listData) {
        this.listData = listData;
        // The adapter is built on the same list object stored in listData; later in-place edits to
        // listData change what the adapter shows.
        this.adapter = new MyListViewNoContentAdapter(AttentionIdeaView.this.mContext, listData, 10, this.handler, "", "", 3);
        this.listView.setAdapter(this.adapter);
    }

    // Replaces the shown data in place, or builds the adapter when none exists yet.
    @SuppressWarnings("unchecked")
    static void refreshIdeas(AttentionIdeaView view, List list) {
        // Cases: both lists non-null gives a clear and then addAll; listData null with a non-null
        // list builds the adapter; listData non-null with a null list leaves the rows empty; both
        // null changes nothing. In every case the refresh spinner is stopped.
        if (view.listData != null) {
            view.listData.clear();
        }
        if (view.listData != null && list != null) {
            view.listData.addAll(list);
        } else if (view.listData == null && list != null) {
            view.setupAdapter(list);
            view.refreshLayout.setRefreshing(false);
            return;
        }
        if (view.adapter != null && view.listView != null) {
            view.adapter.notifyDataSetChanged();
        }
        view.refreshLayout.setRefreshing(false);
    }

    @SuppressWarnings("unchecked")
    public final void loadIdeas(boolean update, boolean pull_to_refresh, boolean more) {
        // Only userId and zipFlag "1" are sent; the user id is read from the USER_INFO
        // preferences.
        new JSONObjectAsyncTasker(this.mContext, UrlConstants.myConceptListUrl, new AttentionListCallback(this, update, more), new AttentionConceptParser(this), pull_to_refresh).execute(new HashMap[]{RequestParamUtil.toMap(new String[]{"userId", "zipFlag"}, new String[]{SharedPrefsUtil.getString2(this.mContext.getApplicationContext(), "USER_INFO", "USER_ID"), "1"})});
        // The timer is marked inactive once the request is launched; reloadIdeas enables it again.
        if (this.loader != null) {
            this.loader.setActive(false);
        }
    }

    /**
     * Enables the timer and starts its session timer, passing the current request count from
     * HttpUtil.
     */
    public final void reloadIdeas() {
        if (this.loader != null) {
            if (this.loader != null) {
                this.loader.enable();
            }
            this.loader.startSessionTimer(HttpUtil.getRequestCount());
        }
    }

    public final void cancelLoad() {
        if (this.loader != null) {
            this.loader.stop();
        }
    }

    /**
     * Null or empty results are ignored and the current rows stay. Otherwise the list is handed to
     * IdeaSortRunnable on the UI thread, because the adapter and views may only be touched there.
     */
    static void showIdeas(AttentionIdeaView view, List list) {
        if (list != null && list.size() != 0) {
            view.mContext.runOnUiThread(new IdeaSortRunnable(view, list));
        }
    }

    /**
     * Touches on the dialog's root view go to AttentionOutsideTouchListener together with the
     * content layout, while the content layout has its own listener, so touches inside it are
     * handled separately.
     */
    static void showConfirmDialog(AttentionIdeaView view) {
        Dialog dialog = new Dialog(view.mContext, 2131361799);
        View dialogView = LayoutInflater.from(view.mContext).inflate(R.layout.logout_dialog_c, null);
        LinearLayout contentLayout = (LinearLayout) dialogView.findViewById(2131166385);
        ((TextView) dialogView.findViewById(2131166386)).setText(view.mContext.getResources().getString(R.string.attention_idea_del_dialog));
        Button confirmButton = (Button) dialogView.findViewById(2131166388);
        Button cancelButton = (Button) dialogView.findViewById(2131166387);
        dialog.setContentView(dialogView);
        dialog.show();
        confirmButton.setOnClickListener(new DismissAndClearClickListener(view, dialog));
        cancelButton.setOnClickListener(new AttentionDismissClick(view, dialog));
        dialogView.setOnTouchListener(new AttentionOutsideTouchListener(view, contentLayout, dialog));
        contentLayout.setOnTouchListener(new AttentionNoopTouchListener(view));
        dialog.show();
    }

    static void postIdeaTopic(AttentionIdeaView view) {
        // Sends the user id together with targetId, so targetId has to be set before this is
        // called.
        new PostImgAsyncTasker(view.mContext, UrlConstants.conceptListUrl, new AttentionQueryCallback(view)).execute(new ArrayList[]{RequestParamUtil.toNameValuePairs(new String[]{"userId", "tId"}, new String[]{SharedPrefsUtil.getString2(view.mContext.getApplicationContext(), "USER_INFO", "USER_ID"), view.targetId})});
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final void setLoaded(boolean bool) {
        this.loaded = bool;
    }
    
    /**
     * Looks up the skinned top bar and edit icon again and clears the adapter's cached views, so
     * rows built under the old skin are recreated.
     */
    public final void updateTheme() {
        topBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this.mContext, "_myatteniontab_topbg"));
        if (this.adapter != null) {
            this.adapter.notifyDataSetChangedAndClearCachedViews();
        }
        Drawable drawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this.mContext, "_edit_btn"));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.editButton.setCompoundDrawables(drawable, null, null, null);
    }
}
