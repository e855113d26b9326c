/*
 * Shows a room's chat log for one member. onCreate reads the jid, roomId, roomManJid and nickname
 * extras and binds SNSChatHistoryListAdapter to chatHistory. It then loads the log with a progress
 * dialog. A swipe refresh calls refreshHistory, which loads again without the dialog. Back stops
 * any active voice recording before closing.
 */
package com.sy.shiye.st.activity.sns;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.sns.SNSChatHistoryListAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SwipeRefreshHelper;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SNSFriendChatHistoryListActivity extends  BaseActivity {

	private ImageButton backButton;
	private TextView titleText;
	/**
	 * Starts at 1 and is sent to the server as num.
	 */
	int pageNum=1;
	List chatHistory=new LinkedList();
	ListView chatList ;
	SNSChatHistoryListAdapter chatAdapter;
	private String friendJid;
	private String roomId;

	private String roomManJid;
	
	SwipeRefreshLayout refreshLayout;

	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	     super.onCreate(savedInstanceState);
	     setContentView(R.layout.sns_friend_chat_history_list_sub_activity);
	     initComponets();
	     addListener();
	     Intent intent =this.getIntent();
	     friendJid=intent.getStringExtra("jid");
	     roomId=intent.getStringExtra("roomId");
	     roomManJid=intent.getStringExtra("roomManJid");
	     String friendName=intent.getStringExtra("nickname");
	     // An empty nickname falls back to the label 匿名.
	     titleText.setText(CommonUtils.isEmpty(friendName)?"匿名":friendName);
	     chatAdapter=new SNSChatHistoryListAdapter(this,chatHistory,roomId,roomManJid);
 	     chatList.setAdapter(chatAdapter);	     
	     String logText="roomManJid-----"+friendJid;
			loadChatHistory(true);
	  }

	  
	  @Override
		protected void initComponets() {
	    	backButton=(ImageButton)findViewById(R.id.back_button);
	    	titleText=(TextView)findViewById(R.id.title_text);
	    	chatList=(ListView)findViewById(R.id.chat_list);
	    	refreshLayout = (SwipeRefreshLayout)findViewById(R.id.refresh_widget);
	    	 RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.title_bar);
	    	titleBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	    	// ALWAYS_SCROLL makes the list jump to the bottom whenever its data changes, so the
	    	// newest messages show.
	    	chatList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
	    	SwipeRefreshHelper.showColorScheme(refreshLayout);
		}
	   
	   
	   
	    @Override
	  protected void addListener() {
	    	backButton.setOnClickListener(new FriendHistoryBackClickListener(this));
	    	refreshLayout.setOnRefreshListener(new HistoryRefreshListener(this));
		}

	    static void refreshHistory(SNSFriendChatHistoryListActivity activity) {
	    	activity.loadChatHistory(false);
	    }

	   final void loadChatHistory(boolean showProgressDialog){
	    	HashMap params;
			try {
				// roomName is roomId up to the first "@", so "room1@host" sends "room1". A null
				// roomId throws inside the try; it is logged and no request is sent.
				params = RequestParamUtil.toMap(new String[] { "roomName","num","userName" 
				        }, new String[] { roomId.split("@")[0], pageNum+"",friendJid});
			new JSONObjectAsyncTasker(this, UrlConstants.getMucRoomChatLogUrl, new HistoryResultCallback(this), new HistoryDataParser(this),showProgressDialog).execute(params);
			} catch (Exception e) {
				e.printStackTrace();
			}
	    }
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    boolean res=false;
	    if(keyCode == KeyEvent.KEYCODE_BACK){
	    	// If the adapter's player is recording, this stops it, drops the reference and cancels
	    	// the adapter's timer before finishing.
	    	if(chatAdapter !=null && chatAdapter.getSplayer() !=null && chatAdapter.getSplayer().isRecording()){
	    	    chatAdapter.getSplayer().stop();
	    	    chatAdapter.setSplayer(null);
	    		chatAdapter.timerCancle();
	    		
	    	}
					this.finish();
					overridePendingTransition(R.anim.short_menu_out_activity,R.anim.fade_out_no_alpha_activity);
			res=true;
	    }else{
	       res=super.onKeyDown(keyCode, event);
	    }
	    return res;
	    }

}
