/*
 * Shows a group's details. The name, host and intro come from intent extras, and loadMembers then
 * requests members by room name and pageNum. showMembers puts the first result into a
 * MyViewAdapter on the grid. appendMembers adds later pages to that list, or hides the more button
 * when a page comes back empty.
 */
package com.sy.shiye.st.activity.sns;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyScrollGridView;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;
import java.util.List;

public class SNSGroupInfoActivity extends  BaseActivity {

	private ImageButton backButton;
	private TextView roomNameText;
	private TextView roomManText;
	private TextView introText;
	TextView moreButton;
	MyScrollGridView memberGrid;
	MyViewAdapter memberAdapter;
	String roomId;
	String roomManId;
	String userName;
	String roomJid;
	List members;
   /**
    * Sent as num with each member request; starts at 1.
    */
   int pageNum=1;

	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	     super.onCreate(savedInstanceState);
	     setContentView(R.layout.sns_group_brief);
	     initComponets();
	     addListener();
	     Intent intent =this.getIntent();
	     roomNameText.setText(intent.getStringExtra("roomName"));;
	     try{
	     // Strips the 主持人： label prefix from the host text. A missing extra throws here; the error
	     // is swallowed and the text is left unchanged.
	     roomManText.setText(intent.getStringExtra("roomMan").replace("主持人：",""));
	     }catch(Exception e){
	     }
	     roomId= intent.getStringExtra("roomId");
	     roomJid= intent.getStringExtra("roomJID");
	     roomManId= intent.getStringExtra("roomManId");
	     userName=intent.getStringExtra("uname");
	     introText.setText(intent.getStringExtra("briefIntroText"));
	     loadMembers();
	  }

	  
	  @Override
		protected void initComponets() {
	    	backButton=(ImageButton)findViewById(R.id.back_button);
	    	roomNameText=(TextView)findViewById(R.id.group_name);
	    	roomManText=(TextView)findViewById(R.id.group_admin);
	    	introText=(TextView)findViewById(R.id.group_brief_intro);
	    	moreButton=(TextView)findViewById(R.id.group_members_read_more);
	    	memberGrid=(MyScrollGridView)findViewById(R.id.group_members_grid);
	    	RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.title_bar);
	    	titleBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	    	TextView titleText=(TextView)findViewById(R.id.title_text);
	    	titleText.setText(getResources().getString(R.string.group_info));
		}
	   
	   
	   
	    @Override
	  protected void addListener() {
	    	backButton.setOnClickListener(new FinishClickListener(this));
	    	moreButton.setOnClickListener(new NextPageClickListener(this));
		}
	    public final void loadMembers()   {

			try {
				// roomName is roomId up to the first "@". A null roomId is caught and logged, and
				// no request is sent.
				HashMap params = RequestParamUtil.toMap(new String[] {"roomName","num"  }, new String[] { roomId.split("@")[0],pageNum+""});
				new JSONObjectAsyncTasker(this, UrlConstants.getUsersByRoomNameUrl, new GroupMembersCallback(this), new GroupMemberDataProcessor(this),true).execute(params);
			} catch (Exception e) {
				e.printStackTrace();
			}
	    }

	    static void showMembers(SNSGroupInfoActivity activity, List list) {
	    	activity.members = list;
	    	// Besides the list, the adapter gets roomId, roomManId, roomJid and userName joined
	    	// with "&".
	    	activity.memberAdapter = new MyViewAdapter(activity, list, 19, activity.baseHandler,
	    			activity.roomId + "&" + activity.roomManId + "&" + activity.roomJid + "&" + activity.userName, "", 4);
	    	activity.memberGrid.setAdapter(activity.memberAdapter);
	    }

	    static void appendMembers(SNSGroupInfoActivity activity, List list) {
	    	// Needs showMembers to have run first, since it uses members and memberAdapter. A null
	    	// page counts the same as an empty one.
	    	if (list != null && list.size() != 0) {
	    		activity.members.addAll(list);
	    		// After the new rows are added, cached views are cleared so that recycled cells
	    		// are rebuilt from the longer list.
	    		activity.memberAdapter.notifyDataSetChangedAndClearCachedViews();
	    	} else {
	    		// no further page: hide the "more" button
	    		activity.moreButton.setVisibility(android.view.View.GONE);
	    	}
	    }
}
