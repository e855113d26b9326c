/*
 * Shows a headline news feed with pull-to-refresh and load-more, topped by a fixed header with
 * five tabs and a titled banner. initComponets inflates the header, gives each tab its own
 * listener, and adds the header to the ListView before bindList sets any adapter. Every request
 * sends the current showType and helpInfo fields, so changing them before loadData changes what is
 * fetched. bindList binds the first page, refreshList replaces rows in place, and appendList adds
 * a page to the end. Each of these reports the latest page size to refreshLayout.
 */
package com.sy.shiye.st.activity.shareindex;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.ui.RefreshLayout;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.JSONObjectAsyncTaskerForNews;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public class NowNewsActivity extends BaseActivity{


	private ImageButton backButton;
	RefreshLayout refreshLayout;
	ListView listView;
	private boolean noMoreData=false;
	List dataList=null;
	MyListViewAdapter adapter;
	/**
	 * Query values read by loadData on every call; they start as "" and "1".
	 */
	String helpInfo="";
	String showType = "1";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneypolicy_layout);
        initComponets();
        addListener();
        // First load: replace mode with cached data allowed.
        loadData(false, true);
    }
    
    @Override
	protected void initComponets(){
    	backButton = (ImageButton)this.findViewById(R.id.backbutton);
    	refreshLayout = (RefreshLayout)findViewById(R.id.refresh_layout);
    	listView = (ListView)this.findViewById(R.id.mListView);
    	SwipeRefreshHelper.showColorScheme(refreshLayout);
    	TextView titleView = (TextView)this.findViewById(R.id.mPageTitle);
    	titleView.setText("即时资讯");
    	RelativeLayout bgTitle=(RelativeLayout)findViewById(R.id.title_bg);
    	bgTitle.setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_titlebg"));
		listView.setDivider(getResources().getDrawable(R.drawable.line_item));//设置ListView分割线
    	// The header is inflated from item_tag without a parent. It holds the five tabs and the
    	// top banner text.
    	View v=LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_tag, null);
    	TextView tab1=(TextView)v.findViewById(R.id.tab1);
    	TextView tab2=(TextView)v.findViewById(R.id.tab2);
    	TextView tab3=(TextView)v.findViewById(R.id.tab3);
    	TextView tab4=(TextView)v.findViewById(R.id.tab4);
    	TextView tab5=(TextView)v.findViewById(R.id.tab5);
    	TextView topInfo=(TextView)v.findViewById(R.id.top_info);
    	topInfo.setText("今日头条");
    	Drawable drawable= getResources().getDrawable(ChartUtils.getSkinDrawableId(this,"_middle_icon29"));
    	// setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
    	// minimum size first; without them the icon would not show.
    	drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    	topInfo.setCompoundDrawables(drawable, null,null, null);
    	topInfo.setTextColor(ChartUtils.getSkinColorId(this,"_ipo_ps_toptc"));
    	tab3.setOnClickListener(new NowNewsTab3ClickListener(this));
    	tab4.setOnClickListener(new NowNewsTab4ClickListener(this));
    	tab1.setOnClickListener(new NowNewsTab1ClickListener(this));
    	tab2.setOnClickListener(new NowNewsTab2ClickListener(this));
    	tab5.setOnClickListener(new NowNewsTab5ClickListener(this));
		// Added as not selectable, so the header is not treated as a list row. This happens here,
		// before bindList calls setAdapter.
		listView.addHeaderView(v,null,false);
    }
	
    @Override
	protected void addListener(){
    	backButton.setOnClickListener(new NowNewsBackListener(this));
    	refreshLayout.setOnRefreshListener(new NowNewsRefreshListener(this));
    	refreshLayout.setOnLoadListener(new NowNewsLoadListener(this));
    }
    
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event){  
    	// Reacts to any back key event it receives, with no check on the action. Other keys go to
    	// super.
    	switch(keyCode){
        	case KeyEvent.KEYCODE_BACK:
        		finish();
    			overridePendingTransition(R.anim.alpha_out,R.anim.alpha_right_out);
        		return true;
    	}
      return super.onKeyDown(keyCode, event);
    }
    
    final void bindList(List list) {
		dataList = list;
		// Builds a fresh adapter, passes the first page size to isCanLoad (0 for null), and
		// removes the footer.
		adapter = new MyListViewAdapter(this,list,30,baseHandler,"","",5);
		listView.setAdapter(adapter);
		refreshLayout.isCanLoad(list==null?0:list.size());
		refreshLayout.removeFooterView();
	}
    
    //下拉刷新：用新数据替换列表内容
    static void refreshList(NowNewsActivity activity, List list) {
		// Clears the old rows before adding the new ones, so a null result on a bound list leaves
		// it empty. With nothing bound yet, bindList handles the first page and returns early.
		// Example: 20 old rows and 15 new ones leave 15 rows and call isCanLoad(15).
		if(activity.dataList!=null){
			activity.dataList.clear();
		}
		if(activity.dataList!=null&&list!=null){
			activity.dataList.addAll(list);
		}else if(activity.dataList==null&&list!=null){
			activity.bindList(list);
			activity.refreshLayout.setRefreshing(false);
			return;
		}
		if(activity.adapter!=null&&activity.listView!=null){
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
		}
		activity.refreshLayout.isCanLoad(list==null?0:list.size());
		activity.refreshLayout.setRefreshing(false);
	}
    
    //上拉加载：把新数据追加到列表末尾
    static void appendList(NowNewsActivity activity, List list) {
		// Relies on bindList having run first, because dataList and the adapter are used whenever
		// a page arrives.
		if(list!=null){
			activity.dataList.addAll(list);
			activity.adapter.notifyDataSetChanged();
		}
		// Here isCanLoad gets the size of the latest page, as in bindList and refreshList.
		activity.refreshLayout.isCanLoad(list==null?0:list.size());
		activity.refreshLayout.setLoading(false);
	}
    
    /**
     * Only a data callback is given to the task; append_mode is carried by NowNewsDataCallback.
     */
    public final void loadData(boolean append_mode, boolean requireCache) {
		new JSONObjectAsyncTaskerForNews(this, UrlConstants.headLineListUrl,
                new NowNewsDataCallback(this, append_mode),
                requireCache).execute(RequestParamUtil.toMap(
                new String[]{"showType","helpInfo"}, new String[]{showType,helpInfo}));
    }
    
    /**
     * Only raises the noMoreData flag; nothing else changes.
     */
    public final void setNoMoreData(){
		noMoreData=true;
	}
    
}
