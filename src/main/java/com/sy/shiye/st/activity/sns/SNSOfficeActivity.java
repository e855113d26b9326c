/*
 * Hosts a two-page room screen: page 0 is a group-chat fragment and page 1 a list fragment, both
 * built from the same intent extras and switched by two tab buttons. onCreate binds the views,
 * builds the fragments and tabs, then attaches listeners. The page-change listener restyles the
 * tabs and header, and it loads page 1's list on its first visit. Back presses, pauses and
 * activity results go to the chat fragment, and result code 214 also sends a read-check request
 * through fetchBloggerInfo.
 */
package com.sy.shiye.st.activity.sns;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyFragmentPagerAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyViewPager2;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.sns.SNSNewViewView;
import com.sy.shiye.st.view.sns.SNSOfficeGroupChatingView;

import java.util.ArrayList;
import java.util.HashMap;

public class SNSOfficeActivity extends BaseActivity{
    
    MyViewPager2 viewPager;
    TextView[] tabButtons;
    ImageView headerIcon;
	SNSNewViewView newViewFragment;
	SNSOfficeGroupChatingView chatFragment;
    
    RelativeLayout headerLayout;
    
    TextView titleText;
    
    private ImageView backButton;
    ImageView ownerActionButton;
    
    private LinearLayout tabBar;
    
    /**
     * Holds the two page fragments in pager order: index 0 is the chat view and index 1 the
     * new-view list.
     */
    private ArrayList fragments;
    
    String roomId;
    String roomJID;
    String roomMan;
    String roomName;
    String userName;
    String uname;
    
	String briefIntroText;
    
    /**
     * Index of the last selected page; onPageSelected reads it before overwriting it, so there it
     * names the page being left.
     */
    int currentTab = 0;
	
    /**
     * Created during field initialization, so it already exists when onCreate posts the delayed
     * runnable onto it.
     */
    private Handler handler = new SnsOfficeHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 进入时隐藏软键盘，弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_sns_office);
        
        // Must run before addListener, which sets listeners on the back and menu buttons found
        // here.
        initComponets();
        
        addListener();
        
        handler.postDelayed(new SnsOfficeFinishCheckRunnable(this), 3000);
    }
    
    @Override
    protected void initComponets() {

		backButton = (ImageView) findViewById(R.id.topbar_left_btn);
		ownerActionButton = (ImageView) findViewById(R.id.topbar_right_btn);
		ownerActionButton.setVisibility(View.VISIBLE);
		ownerActionButton.setImageResource(R.drawable.icon_more_normal);
        viewPager = (MyViewPager2) findViewById(R.id.viewpager_content);
        
		headerLayout = (RelativeLayout) findViewById(R.id.upartner_header_layout);
		headerIcon = (ImageView) findViewById(R.id.upartner_header_icon);
        viewPager.disableTouch();
        
		// tabBar and viewPager have to be found before setupFragmentsAndTabs, which sets tabBar's
		// weight and size and the pager's adapter.
		tabBar = (LinearLayout) findViewById(R.id.tab_bar);
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.rl_topbar);
		RelativeLayout bodyLayout = (RelativeLayout) findViewById(R.id.viewpager_middle);
		titleLayout.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
        
		// The top bar height is an eleventh of the screen height, using integer division; with
		// screenHeight 1920 it is 174 px.
		titleLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 11));
		bodyLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        
		// Fills tabButtons and the room fields, so the tab styling and title text below depend on
		// it running first.
		setupFragmentsAndTabs();
        
        
		((RelativeLayout) findViewById(R.id.rl_topbar)).setBackgroundColor(ChartUtils.getSkinColorId(
				this, "_ipo_ps_toptc"));
		tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_maintab_topbg_p"));
        tabButtons[0].setTextColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
        
        titleText = (TextView) findViewById(R.id.topbar_center_tv);
        titleText.setText(roomName);
    }

	private void setupFragmentsAndTabs() {
        fragments = new ArrayList();
		Intent intent = getIntent();
        Bundle bundle;
		int i;
		// The "username" extra becomes userName, which fetchBloggerInfo sends as bloggerId and
		// page 1 compares with the stored user ID to decide whether the owner button shows; both
		// fragments also receive it under "roomManId".
		userName = intent.getStringExtra("username");
		roomMan = intent.getStringExtra("roomMan");
		roomName = intent.getStringExtra("roomName");
		uname = intent.getStringExtra("uname");
		roomId = intent.getStringExtra("roomId");
        
		roomJID = intent.getStringExtra("roomJID");
		briefIntroText = intent.getStringExtra("briefIntroText");

		bundle = new Bundle();
		bundle.putString("roomId", roomId);
		bundle.putString("roomManId", userName);
		bundle.putString("uname", uname);
		bundle.putString("roomJID", roomJID);
		bundle.putString("roomName", roomName);
		chatFragment = SNSOfficeGroupChatingView.newInstance();
		chatFragment.setArguments(bundle);
		Handler hander = handler;
        
		newViewFragment = SNSNewViewView.newInstance();
		newViewFragment.setArguments(bundle);
        fragments.add(chatFragment);
        fragments.add(newViewFragment);
        
		tabButtons = new TextView[2];
		for (i = 0; i < tabButtons.length; i++) {
			// Buttons are looked up by name, so the layout must define middle_btn00 and
			// middle_btn01.
			tabButtons[i] = (TextView) findViewById(getResources().getIdentifier("middle_btn0" + i, "id",
					getPackageName()));
			tabButtons[i].setOnClickListener(new MyOnClickListener(i));
		}

		tabBar.setWeightSum(2.0f);
		tabButtons[1].setText(getResources().getString(R.string.cube_new_view));

		// The tab bar is 80% of the top bar height, truncated to int: 174 * 0.8 = 139.2, so 139 px
		// on a 1920 px screen.
		tabBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) ((screenHeight / 11) * 0.8)));
		viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

	}
    
    @Override
    protected void addListener() {
        backButton.setOnClickListener(new SnsOfficeCloseClickListener(this));
        
        ownerActionButton.setOnClickListener(new SnsOfficeMenuClickListener(this));
        
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and lets the chat fragment decide what to do; the activity does
        // not finish here, and every other key returns false without reaching the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            chatFragment.handleBackKey();
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String resultLog = "resultcode = " + resultCode;
        // Dispatches on resultCode, not requestCode: 215 reloads the list page, 223 reloads the
        // chat page, and 214 carries updated counts for one list item.
        switch (resultCode) {
        case 215:
            // 刷新
            if (newViewFragment != null) {
                newViewFragment.loadItems(false, true);
            }
            break;
        case 223:
            // 刷新
            if (chatFragment != null) {
                chatFragment.reload();
            }
            break;
        case 214:
            try {
                // If data is null this call throws; the catch logs it and the case ends with no
                // read-check request and no update.
                String rpCount = data.getStringExtra("rpCount");
                String readCount = data.getStringExtra("readCount");
                String goodFlag = data.getStringExtra("goodFlag");
                String position = data.getStringExtra("position");
                // The read-check request goes out before the emptiness test, so it is sent even
                // when no item gets updated.
                fetchBloggerInfo();
                // The item is left alone only when all three values are empty or the list fragment
                // is missing; for example, rpCount "3" with the other two empty still updates it.
                if ((CommonUtils.isEmpty(rpCount) && CommonUtils.isEmpty(readCount) && CommonUtils.isEmpty(goodFlag)) || newViewFragment == null) {
                    break;
                }
                newViewFragment.updateItem(rpCount, readCount, goodFlag, position);
                break;
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        default:
            break;
        }
        // Every result, whatever its code, is also forwarded to the chat fragment after the cases
        // above.
        if (chatFragment != null) {
            chatFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (chatFragment != null) {
            chatFragment.onActivityPause();
        }
    }
    /**
     * Posts the stored user ID, with userName as bloggerId, to the read-check URL; the response
     * goes to SnsOfficeReadFlagCallback.
     */
    public final void fetchBloggerInfo() {
    	HashMap params = RequestParamUtil.toMap(new String[] { "userId", "bloggerId" }, new String[] {
    			SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID"), userName });
    	new JSONObjectAsyncTasker(this, UrlConstants.checkViewReadUrl, new SnsOfficeReadFlagCallback(this),false).execute(params);
    }

	/**
	 * Tab button handler; setCurrentItem with false switches pages without animation and fires
	 * onPageSelected when the page changes.
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(index, false);
		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			// Each case restyles the tabs, header and top-right button for the chosen page;
			// positions other than 0 and 1 only update currentTab.
			switch (position) {
			case 0:
				tabButtons[0].setTextColor(ChartUtils.getSkinColorId(SNSOfficeActivity.this,
						"_ipo_ps_toptc"));
				tabButtons[1].setTextColor(getResources().getColor(R.color.white));
				tabButtons[0].setBackgroundResource(ChartUtils.getSkinDrawableId(SNSOfficeActivity.this,
						"_maintab_topbg_p"));
				headerLayout.setBackgroundResource(R.drawable.subscribe_titlebg);
				titleText.setText(roomName);
				titleText.setCompoundDrawables(null, null, null, null);
				ownerActionButton.setImageResource(R.drawable.icon_more_normal);
				ownerActionButton.setVisibility(View.VISIBLE);
				break;
			case 1:
				headerLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(
						SNSOfficeActivity.this, "_maintab_topbg_p"));
				// currentTab still holds the previous page here, so moving from page 0 resets tab
				// 0's selected background.
				tabButtons[currentTab].setBackgroundResource(R.drawable.subscribe_titlebg);
				tabButtons[1].setTextColor(ChartUtils.getSkinColorId(SNSOfficeActivity.this,
						"_ipo_ps_toptc"));
				tabButtons[0].setTextColor(getResources().getColor(R.color.white));
				// The add button shows only to the room owner, when the stored user ID equals
				// userName from the intent.
				if (SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO", "USER_ID")
						.equals(userName)) {
					ownerActionButton.setImageResource(R.drawable.upartner_add);
					ownerActionButton.setVisibility(View.VISIBLE);
				} else {
					ownerActionButton.setVisibility(View.GONE);
				}
				titleText.setCompoundDrawables(null, null, null, null);

				titleText.setText(roomName);
				// Loads the list the first time page 1 is shown; later visits reuse the loaded
				// data.
				if (newViewFragment != null && !newViewFragment.isDataLoaded()) {
					newViewFragment.loadItems(false, true);
				}
				break;
			default:
				break;
			}
			currentTab = position;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}
    
}
