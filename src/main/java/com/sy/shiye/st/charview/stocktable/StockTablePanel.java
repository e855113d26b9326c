/*
 * Builds and drives a stock table panel: the constructor inflates a hidden root view and prepares
 * shared cell sizes and high/low icons, setTitleInfo adds the header, footers and button
 * listeners, and updateTable swaps in sorted data through a TableAdapter. Horizontal scrolling is
 * kept in step across the CHMainScrollViews in scrollViews, with scrollOffset holding the shared x
 * position. setTitleInfo has to run before updateTable, since mainScroll and chartContainer are
 * only assigned there. The static helpers post add and remove requests for a stock, keyed by the
 * stored user id and this panel's code.
 */
package com.sy.shiye.st.charview.stocktable;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CHMainScrollView;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class StockTablePanel
{
    private TextView sectionTitle;
    TextView titleView;
    TextView nameText;
    TextView codeText;
    private ImageView icon;
    int index;
    BaseActivity activity;
    private Handler handler;
    String code;
    List items;
    CHMainScrollView mainScroll;
    View root;
    TableAdapter adapter;
    boolean expanded;
    /**
     * Rows last passed to updateTable; sortedColumns holds the matching columns.
     */
    List sortedRows;
    List sortedColumns;
    String title;
    /**
     * Views scrolled together by syncScroll; updateTable cuts it back to mainScroll alone.
     */
    protected List scrollViews;
    public boolean syncing;
    /**
     * Last x position set by syncScroll; updateTable resets it to 0.
     */
    int scrollOffset;
    LayoutInflater inflater;
    LinearLayout chartContainer;
    LinearLayout.LayoutParams cellParams;
    Drawable baseDrawable;
    Drawable highDrawable;
    Drawable lowDrawable;
    /**
     * View being dragged; syncScroll skips it so only the other views follow.
     */
    public HorizontalScrollView touchedView;
    MyScrollListView listView;
    ImageButton addButton;
    ImageButton helpButton;
    TextView priceText;

    public StockTablePanel(BaseActivity baseactivity, Handler handler1, String s)
    {
        expanded = false;
        scrollViews = new ArrayList();
        syncing = false;
        code = s;
        activity = baseactivity;
        handler = handler1;
        inflater = LayoutInflater.from(baseactivity);
        root = inflater.inflate(R.layout.val_tab_footerview, null);
        // The root view starts hidden.
        root.setVisibility(View.GONE);
        listView = (MyScrollListView)root.findViewById(0x7f070103);
        icon = (ImageView)root.findViewById(0x7f0700d8);
        nameText = (TextView)root.findViewById(0x7f0700d6);
        codeText = (TextView)root.findViewById(0x7f0700da);
        nameText.setTextColor(ChartUtils.getSkinColorId(baseactivity, "_ipo_ps_toptc"));
        addButton = (ImageButton)root.findViewById(0x7f0700d7);
        helpButton = (ImageButton)root.findViewById(0x7f0700d9);
        icon.setImageResource(ChartUtils.getSkinDrawableId(baseactivity, "_middle_icon09"));
        // Cells are screenWidth / 3.5 wide and 140 × third-screen-width high, their content centred.
        cellParams = new android.widget.LinearLayout.LayoutParams((int)((double)baseactivity.screenWidth / 3.5D), (int)(140F * AppConfig.getThirdScreenWidth()));
        cellParams.gravity = Gravity.CENTER;
        baseDrawable = baseactivity.getResources().getDrawable(R.drawable.high_low);
        baseDrawable.setBounds(0, 0, baseDrawable.getMinimumWidth(), baseDrawable.getMinimumHeight());
        highDrawable = baseactivity.getResources().getDrawable(ChartUtils.getSkinDrawableId(baseactivity, "_high"));
        highDrawable.setBounds(0, 0, highDrawable.getMinimumWidth(), highDrawable.getMinimumHeight());
        lowDrawable = baseactivity.getResources().getDrawable(ChartUtils.getSkinDrawableId(baseactivity, "_low"));
        lowDrawable.setBounds(0, 0, lowDrawable.getMinimumWidth(), lowDrawable.getMinimumHeight());
        items = new ArrayList();
    }

    public final View getView()
    {
        return root;
    }

    /**
     * Sets up the panel's name and decorations: s is the name, s3 an "@"-separated code handed
     * with s1 and s2 to the share listener, and s4 the help URL.
     */
    public final void setTitleInfo(int i, String s, String s1, String s2, String s3, String s4)
    {
        nameText.setText(s);
        // Except for index 1, a footer button opens the company search, and the index decides the
        // type code sent when a stock is added.
        if(i != 1)
        {
            ImageButton imagebutton = (ImageButton)inflater.inflate(R.layout.val_tab_bt_btn, null);
            imagebutton.setImageResource(ChartUtils.getSkinDrawableId(activity, "_val_addbtn_bg"));
            listView.addFooterView(imagebutton, null, false);
            imagebutton.setOnClickListener(new AddButtonListener(this, i));
        }
        ImageView imageview = new ImageView(activity);
        imageview.setImageResource(0x7f02042f);
        imageview.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
        imageview.setPadding(20, 0, 20, 0);
        // Footers keep insertion order: add button if any, divider image, then titleView.
        listView.addFooterView(imageview, null, false);
        titleView = new TextView(activity);
        titleView.setPadding(20, 20, 0, 20);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F);
        titleView.setTextColor(activity.getResources().getColor(0x7f0b0056));
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setBackgroundColor(activity.getResources().getColor(0x7f0b0002));
        Drawable drawable = activity.getResources().getDrawable(R.drawable.chinaeconomy_chart_itemicon);
        // setCompoundDrawables draws with the bounds as given, so they are set to the drawable's
        // natural size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleView.setCompoundDrawables(drawable, null, null, null);
        listView.addFooterView(titleView, null, false);
        addButton.setOnTouchListener(new TradeTouchListener2(this, i, s3, s1, s2));
        // The help button is only made visible when a help URL exists; its listener is attached
        // either way.
        if(!CommonUtils.isEmpty(s4))
            helpButton.setVisibility(View.VISIBLE);
        helpButton.setOnTouchListener(new HelpTouchListener2(this, s4));
        View view = inflater.inflate(R.layout.myview_cp_toplayout2, null);
        mainScroll = (CHMainScrollView)view.findViewById(0x7f0700ab);
        chartContainer = (LinearLayout)view.findViewById(0x7f0700ac);
        sectionTitle = (TextView)view.findViewById(0x7f0700aa);
        RelativeLayout relativelayout = (RelativeLayout)view.findViewById(0x7f0700f7);
        relativelayout.setBackgroundResource(ChartUtils.getSkinDrawableId(activity, "_middle_ls_itembg01"));
        // updateTable relies on mainScroll being set here and keeps it as the only synced view
        // after a reset.
        scrollViews.add(mainScroll);
        // The header cell shares cellParams, so it is sized like a table cell.
        relativelayout.setLayoutParams(cellParams);
        listView.addHeaderView(view, null, false);
    }

    /**
     * Hands the string to a new TableLoadTask and starts it with execute.
     */
    public final void setChartData(String s)
    {
        (new TableLoadTask(this)).execute(new String[] {
            s
        });
    }

    /**
     * Registers a view for scroll syncing, ignoring duplicates, then posts a ScrollRestorer for it
     * to the handler so it runs on a later pass of the handler's looper.
     */
    @SuppressLint("NewApi")
	public final void addScrollView(CHMainScrollView chmainscrollview)
    {
        if(!scrollViews.contains(chmainscrollview))
            scrollViews.add(chmainscrollview);
        handler.post(new ScrollRestorer(this, chmainscrollview));
    }

    /**
     * Scrolls every registered view except touchedView to (i, j) and records i as the shared
     * offset.
     */
    public final void syncScroll(int i, int j)
    {
        for(Iterator iterator = scrollViews.iterator(); iterator.hasNext();)
        {
            CHMainScrollView chmainscrollview = (CHMainScrollView)iterator.next();
            if(touchedView != chmainscrollview)
            {
                chmainscrollview.smoothScrollTo(i, j);
                // scrollOffset only changes inside the loop, so with an empty list or only
                // touchedView registered it keeps its old value.
                if(scrollOffset != i)
                    scrollOffset = i;
            }
        }

    }

    /**
     * Takes new sorted data: builds the columns once, then resets scrolling and installs a fresh
     * adapter.
     */
    static void updateTable(StockTablePanel panel, List list, List rows, List columns)
    {
        // Columns are built only while chartContainer is empty and there is data; ColumnBuilder
        // runs on the UI thread through runOnUiThread.
        if(panel.chartContainer.getChildCount() == 0 && list.size() > 0)
            panel.activity.runOnUiThread(new ColumnBuilder(panel, list, rows, columns));
        // Views added through addScrollView are dropped here, leaving only mainScroll, which goes
        // back to x 0 to match the reset offset.
        panel.scrollViews.clear();
        panel.scrollViews.add(panel.mainScroll);
        panel.mainScroll.scrollTo(0, 0);
        panel.scrollOffset = 0;
        panel.adapter = new TableAdapter(panel, panel.activity, rows, columns);
        panel.listView.setAdapter(panel.adapter);
        panel.sortedRows = rows;
        panel.sortedColumns = columns;
    }

    /**
     * Posts an add request through PostImgAsyncTasker to addMyUrl; userId comes from the USER_INFO
     * preferences, codeFlag is this panel's code, and DataCallback receives the index.
     */
    static void addStock(StockTablePanel panel, String stockCode, String orgId, String type, int index)
    {
        (new PostImgAsyncTasker(panel.activity, UrlConstants.addMyUrl, new DataCallback(panel, index))).execute(new ArrayList[] {
            RequestParamUtil.toNameValuePairs(new String[] {
                "userId", "code", "orgid", "type", "codeFlag"
            }, new String[] {
                SharedPrefsUtil.getString2(panel.activity.getApplicationContext(), "USER_INFO", "USER_ID"), stockCode, orgId, type, panel.code
            })
        });
    }

    /**
     * Posts a remove request to cancelMyUrl with the same keys minus type, using the given
     * activity for context; MessageCallback handles the reply.
     */
    static void removeStock(StockTablePanel panel, BaseActivity baseactivity, String stockCode, String orgId)
    {
        (new JSONObjectAsyncTasker(baseactivity, UrlConstants.cancelMyUrl, new MessageCallback(panel), true)).execute(new HashMap[] {
            RequestParamUtil.toMap(new String[] {
                "userId", "code", "orgid", "codeFlag"
            }, new String[] {
                SharedPrefsUtil.getString2(baseactivity.getApplicationContext(), "USER_INFO", "USER_ID"), stockCode, orgId, panel.code
            })
        });
    }
}
