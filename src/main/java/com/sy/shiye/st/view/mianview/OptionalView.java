/*
 * Shows five child fragments in a pager switched by five tab text views, one tab drawn with the
 * skin's highlight. initView builds the tabs and finds the pager, and initData then creates the
 * children and attaches the adapter, so initData depends on initView having run. Page order is
 * company, money, industry, idea, news, matching tab indices 0 to 4. The public methods forward
 * refresh, tab-selection and theme calls to the children. The refreshing flag is set when a
 * company, industry or idea load is started and is cleared only through clearRefreshing.
 */
package com.sy.shiye.st.view.mianview;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.MyFragmentPagerAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.view.myattentionview.AttentionIdeaView;
import com.sy.shiye.st.view.myattentionview.MyViewCompanyView;
import com.sy.shiye.st.view.myattentionview.MyViewCpNewsView;
import com.sy.shiye.st.view.myattentionview.MyViewIndustryView;
import com.sy.shiye.st.view.myattentionview.MyViewMoneyView;

import java.util.ArrayList;

public class OptionalView extends BaseFragment {
    MyViewPager2 viewPager;
    public MyViewIndustryView industryView;
    public MyViewCompanyView companyView;
    public AttentionIdeaView ideaView;
    public MyViewMoneyView moneyView;
    private boolean refreshing;
    MyViewCpNewsView newsView;
    int currentTab;
    /**
     * Static, so every newInstance call overwrites it; four of the five children receive it, and
     * newsView is created without a handler.
     */
    static Handler handler;
    private ArrayList fragments;
    TextView tabTexts[];

    {
        currentTab = 0;
        pageHandler = new OptionalViewHandler(this);
    }

    Handler pageHandler;

    public OptionalView() {
        refreshing = false;
    }

    public static OptionalView newInstance(Handler handler) {
        OptionalView.handler = handler;
        return new OptionalView();
    }

    protected View initView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.optional_layout, null);
        viewPager = (MyViewPager2) view.findViewById(2131165186);
        viewPager.disableTouch();
        tabTexts = new TextView[5];
        for (int i = 0; i < 5; i++) {
            // Ids middle_btn00 to middle_btn04 are resolved by name; each listener receives the
            // index of its page.
            tabTexts[i] = (TextView) view.findViewById(mContext.getResources().getIdentifier("middle_btn0" + i, "id", mContext.getPackageName()));
            tabTexts[i].setOnClickListener(new OptionalTabClickListener(this, i));
        }
        // Only the current tab is highlighted; the other four keep the layout's styling.
        tabTexts[currentTab].setTextColor(ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc"));
        tabTexts[currentTab].setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_maintab_topbg_p"));
        return view;
    }

    /**
     * Add order fixes page indices 0 to 4, and an offscreen limit of 5 keeps all five fragments
     * alive while any page is shown.
     */
    protected void initData() {
        fragments = new ArrayList();
        companyView = MyViewCompanyView.newInstance(handler);
        moneyView = MyViewMoneyView.newInstance(handler);
        industryView = MyViewIndustryView.newInstance(handler);
        ideaView = AttentionIdeaView.newInstance(handler);
        newsView = MyViewCpNewsView.newInstance();
        fragments.add(companyView);
        fragments.add(moneyView);
        fragments.add(industryView);
        fragments.add(ideaView);
        fragments.add(newsView);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments));
        viewPager.setOnPageChangeListener(new OptionalPageChangeListener(this, (byte) 0));
        viewPager.setOffscreenPageLimit(5);
    }

    public final int getCurrentTab() {
        return currentTab;
    }

    public final void clearRefreshing() {
        refreshing = false;
    }

    /**
     * Loads only when the company view has no pending update, and marks refreshing only when a
     * load is actually started.
     */
    public final void refreshCompany() {
        if (companyView != null && !companyView.isPendingUpdate()) {
            companyView.loadCompanies(false, true);
            refreshing = true;
        }
    }

    /**
     * Loads only when the industry view is not editable, and marks refreshing only in that case.
     */
    public final void refreshIndustry() {
        if (industryView != null && !industryView.isEditable()) {
            industryView.loadIndustryData(false, true);
            refreshing = true;
        }
    }

    /**
     * Loads only when the idea view reports it is not loaded.
     */
    public final void refreshIdea() {
        if (ideaView != null && !ideaView.isLoaded()) {
            ideaView.loadIdeas(false, true, false);
            refreshing = true;
        }
    }

    /**
     * companyView is used without a null check, so this must only run after initData has created
     * it.
     */
    public final void reloadAll() {
        companyView.cancelLoad();
        if (industryView != null) {
            industryView.resumePolling();
        }
        if (ideaView != null) {
            ideaView.cancelLoad();
        }
    }

    /**
     * Only the value 1 triggers the sorted reload; companyView must already exist.
     */
    public final void onCompanyTabSelected(int i) {
        if (i == 1) {
            companyView.reloadSorted();
        }
    }

    /**
     * For the value 1, starts industry polling before resetting its tab.
     */
    public final void onIndustryTabSelected(int i) {
        if (i == 1 && industryView != null) {
            industryView.startPolling();
            industryView.resetTab();
        }
    }

    public final void onIdeaTabSelected(int i) {
        if (i == 1 && ideaView != null) {
            ideaView.reloadIdeas();
        }
    }

    /**
     * Reapplies the skin's highlight to the current tab and asks each child that exists to restyle
     * or refresh itself.
     */
    public final void updateTabStyle() {
        tabTexts[currentTab].setTextColor(ChartUtils.getSkinColorId(mContext, "_ipo_ps_toptc"));
        tabTexts[currentTab].setBackgroundResource(ChartUtils.getSkinDrawableId(mContext, "_maintab_topbg_p"));
        if (companyView != null) {
            companyView.updateTheme();
        }
        if (ideaView != null) {
            ideaView.updateTheme();
        }
        if (moneyView != null) {
            moneyView.applyTheme();
        }
        if (industryView != null) {
            industryView.refreshViews();
        }
        if (newsView != null) {
            newsView.refreshAdapter();
        }
    }

    /**
     * Only clears the news view's loaded flag; no request is issued here.
     */
    public final void refreshNews() {
        if (newsView != null) {
            newsView.setLoaded(false);
        }
    }

}
