/*
 * Hosts a three-page screen whose pages are the buy, sale and onw views. The pager has touch
 * switched off with disableTouch, and three tab labels select its pages. Creation wires the tabs
 * to MyOnClickListener and the pager to MyOnPageChangeListener, and gives each page fragment the
 * activity's shared handler. tabButtons, viewPager, currentTab and the three page fields are
 * package or public, so those listeners can reach them. Results from launched screens decide which
 * pages stop loading or reload, and a one-second delayed refresh is then posted to the same
 * handler.
 */
package com.sy.shiye.st.activity.shareindex;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyFragmentPagerAdapter;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.view.bigdata.BigDataBuyChangeView;
import com.sy.shiye.st.view.bigdata.BigDataOnwChanageView;
import com.sy.shiye.st.view.bigdata.BigDataSaleChangeView;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.ArrayList;

public class BigDataMainActivity extends BaseActivity {
    MyViewPager2 viewPager;
    TextView[] tabButtons;
    ImageView titleImage;
    /**
     * Index of the selected tab and page. It starts at 0 to match the pager's first page, and the
     * page-change listener keeps it current.
     */
    int currentTab = 0;
    private ArrayList fragments;
    public BigDataBuyChangeView buyChangeView;
    public BigDataSaleChangeView saleChangeView;
    public BigDataOnwChanageView onwChangeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bigdata_create_view1);
        initComponets();
        addListener();
    }

    @Override
    protected void initComponets() {
        viewPager = (MyViewPager2) this.findViewById(R.id.mainViewPager);
        titleImage = (ImageView) this.findViewById(R.id.titleImage);
        viewPager.disableTouch();
        // Tab views are looked up by name, middle_btn00 to middle_btn02, so the layout must define
        // those ids. Each click listener carries its loop index i as the page to show.
        tabButtons = new TextView[3];
        for (int i = 0; i < 3; i++) {
            tabButtons[i] = (TextView) this.findViewById(getResources()
                    .getIdentifier("middle_btn0" + i, "id",
                            getPackageName()));
            tabButtons[i].setOnClickListener(new BigDataMainActivity$MyOnClickListener(this, i));
        }

        RelativeLayout titleLayout = (RelativeLayout) this
                .findViewById(R.id.idea_topbar_lay);
        titleLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this,
                "_titlebg"));

        ImageButton back = (ImageButton) findViewById(R.id.idea_backImage);

        TextView title_text = (TextView) findViewById(R.id.idea_title);
        title_text.setText("大数据选股");
        back.setOnClickListener(new BigDataBackClickListener(this));

        // The order of insertion fixes the page indexes: 0 buy, 1 sale, 2 onw, the same numbers
        // the page-change listener switches on.
        fragments = new ArrayList();
        // 添加fragment
        buyChangeView = BigDataBuyChangeView.newInstance(handler);
        saleChangeView = BigDataSaleChangeView.newInstance(handler);
        onwChangeView = BigDataOnwChanageView.newInstance(handler);
        fragments.add(buyChangeView);
        fragments.add(saleChangeView);
        fragments.add(onwChangeView);
        // No selection callback fires for the initial page, so tab 0 is styled as selected here by
        // hand.
        tabButtons[currentTab].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_maintab_topbg_p"));
        tabButtons[currentTab].setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // With three pages, a limit of 4 keeps every page retained by the pager, so buyChangeView,
        // saleChangeView and onwChangeView stay in place while tabs switch.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOnPageChangeListener(new BigDataMainActivity$MyOnPageChangeListener(this));

    }

    @Override
    protected void addListener() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is consumed: the activity finishes and overridePendingTransition sets its enter and
        // exit animations. Every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            overridePendingTransition(2130968585,
                    2130968581);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    /**
     * Shared by all three page fragments and by the delayed refresh runnables. As a field
     * initializer, it is created with the activity before onCreate runs, so initComponets can
     * already hand it out.
     */
    private Handler handler = new BigDataMainHandler(this);

    /**
     * Posts the user id stored in the USER_INFO preferences under USER_ID. The result goes to
     * BigDataNewsPostListener and failures go to BigDataNewsErrorListener.
     */
    private void loadNews() {
        new JSONObjectAsyncTaskerForNews(this, UrlConstants.policyNewsInfoUrl,
                new BigDataNewsPostListener(this), new BigDataNewsErrorListener(this), true).execute(RequestParamUtil.toMap(
                new String[]{"userId",},
                new String[]{SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
                        "USER_ID"), }));

    }

    /**
     * Sends the same user-id request to the share-data URL, handled by
     * BigDataShareDataPostListener; no error listener is passed here.
     */
    public final void loadShareData() {

        new JSONObjectAsyncTasker(this, UrlConstants.bigDataShareDataUrl,
                new BigDataShareDataPostListener(this), false).execute(RequestParamUtil.toMap(
                new String[]{"userId",},
                new String[]{SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
                        "USER_ID")}));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String result = "main ---->>> resultCode = " + resultCode+"-----requestCode-----"+requestCode;
        // Only resultCode is checked and requestCode is ignored, so any launched screen that
        // returns 218 or 222 triggers these refreshes.
        switch (resultCode) {
            // 218: the tradeFlag extra picks which page stops loading, "0" for buy and "1" for
            // sale. Any other value clears neither, but news is still reloaded and a trade refresh
            // runs one second later through the handler.
            case 218:
                if ("0".equals(data.getStringExtra("tradeFlag"))) {
                    buyChangeView.setLoading(false);
                } else if ("1".equals(data.getStringExtra("tradeFlag"))) {

                    if(saleChangeView!=null){
                        saleChangeView.setLoading(false);
                    }
                }
                loadNews();
                handler.postDelayed(new BigDataTradeRefreshRunnable(this), 1000L);
                break;
            // 222: reloads the list on the current tab when that tab is 0 or 1, and clears the onw
            // page's loading-more state whatever the tab. It then schedules a list refresh one
            // second later.
            case 222:
                switch (currentTab) {
                    case 0:
                        buyChangeView.loadData(false, false);
                        break;
                    case 1:
                        if(saleChangeView!=null){
                            saleChangeView.loadData(false, false);
                        }
                        break;
                    default:
                        break;
                }
                if (onwChangeView != null) {
                    onwChangeView.setLoadingMore(false);
                }
                handler.postDelayed(new BigDataListRefreshRunnable(this), 1000L);
                break;
            default:
                break;
        }

    }

}
