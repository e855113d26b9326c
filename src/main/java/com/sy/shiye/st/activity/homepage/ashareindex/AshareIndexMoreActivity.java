/*
 * Shows the "more" screen of the market section. A ShareReportView is placed in the container
 * under the first of two tabs and loaded as soon as the screen is built. The activity's handler is
 * given to that view, and it also receives a message with what = 20 after a delay taken from
 * HttpUtil.getRequestCount(). Each tab gets its own click listener, and the back button has a
 * close listener.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.view.leftactionview.ShareReportSecondView;
import com.sy.shiye.st.view.leftactionview.ShareReportView;

/**
 * 大盘-更多
 */

@SuppressLint("HandlerLeak")
public class AshareIndexMoreActivity extends BaseActivity {

    public ShareReportView moreView;
    TextView tab1, tab2;
    RelativeLayout container;
    private ImageButton backButton;
    ShareReportSecondView helper;
    /**
     * Tab currently shown in the container; 0 is the first tab.
     */
    int currentTab = 0;
    Handler handler = new AshareIndexMoreHandler(this);
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ae_ashare_index_more);

        initComponets();
        addListener();

    }

    @Override
    protected void initComponets() {
        //返回按钮
        backButton = (ImageButton) findViewById(R.id.btn_close);
        tab1 = (TextView) findViewById(R.id.tv_tab1);
        tab2 = (TextView) findViewById(R.id.tv_tab2);
        titleView = (TextView) findViewById(R.id.ivTitleName);

        currentTab = 0;
        container = (RelativeLayout) findViewById(R.id.container);
        // The report view is created only when absent and is bound to this activity's handler.
        if (null == moreView) {
            moreView = new ShareReportView(this, handler);
        }

        RelativeLayout title = (RelativeLayout) findViewById(R.id.title_layout);
        title.setBackgroundResource(ChartUtils.getSkinDrawableId(AshareIndexMoreActivity.this, "_titlebg"));

        // The initial state shows tab 1 selected in the skin's style and tab 2 in the plain
        // unselected style.
        tab1.setBackgroundResource(ChartUtils.getSkinDrawableId(AshareIndexMoreActivity.this, "_ashareindex_topbg01_p"));
        tab1.setTextColor(getResources().getColor(R.color.theme_blue2));

        tab2.setBackgroundResource(R.drawable.slide_shape_left);
        tab2.setTextColor(getResources().getColor(R.color.white));
        // The container is cleared before the report view is added, so it holds only the first
        // tab's view.
        container.removeAllViews();
        moreView.loadData(false, true);

        container.addView(moreView.getView());
        currentTab = 0;

        // When a second-tab helper exists, clearing its loaded flag marks its content as not
        // loaded.
        if (null != helper) {
            helper.loaded = false;
        }

        Message mesg = Message.obtain();
        mesg.what = 20;
        // sendMessageDelayed takes milliseconds, so the request count value serves as the delay
        // before the what = 20 message reaches AshareIndexMoreHandler.
        handler.sendMessageDelayed(mesg, HttpUtil.getRequestCount());

        titleView.setText(getResources().getString(R.string.ashare_index_more_toptitle));
    }

    @Override
    protected void addListener() {
        backButton.setOnClickListener(new AshareIndexMoreCloseListener(this));

        tab1.setOnClickListener(new FirstTabClickListener(this));

        tab2.setOnClickListener(new SecondTabClickListener(this));

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
