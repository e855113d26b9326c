/*
 * Shows one member's profile. The nickname and avatar path come from intent extras, and a
 * user-info request then goes out with userName, roomId and userJid. The roomId extra is a single
 * "&"-joined string whose parts are taken as roomName, roomManName, roomId and userJid.
 * initComponets finds the action texts and addListener gives each one a listener. showTipDialog
 * builds a small dialog from the sns_tip_dialog layout.
 */
package com.sy.shiye.st.activity.sns;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.HashMap;

public class SNSFriendInfoActivity extends  BaseActivity {

	private RelativeLayout titleBar;
	private ImageButton backButton;
	private TextView sendMessageText;
	private TextView addFriendText;
	private TextView deleteFriendText;
	private CircleImageView avatarImage;
	TextView nicknameText;
	TextView signatureText;
	TextView shareText;
	TextView reportText;
	String roomId;
	String userJid;
	String roomName;
	String roomManName;
	String userName;

	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
		  
	     super.onCreate(savedInstanceState);
	     setContentView(R.layout.sns_friend_info_activity);
	     initComponets();
	     addListener();
	     Intent intent =this.getIntent();
	     String friendName=intent.getStringExtra("nickname");
	     userName=intent.getStringExtra("userName");
	     String roomIdStr=intent.getStringExtra("roomId");
	     // For "r&m&id&jid", this sets roomName=r, roomManName=m, roomId=id and userJid=jid. With
	     // fewer parts, indexing throws after the earlier fields are set; the error is logged and
	     // the remaining fields stay null. An empty extra leaves all four null.
	     try{
	     if(!CommonUtils.isEmpty(roomIdStr)){
	     roomName=roomIdStr.split("&")[0];
	     roomManName=roomIdStr.split("&")[1];
	     roomId=roomIdStr.split("&")[2];
	     userJid=roomIdStr.split("&")[3];
	     }
	     }catch(Exception e){
	    	 e.printStackTrace();
	     }
	     String avaterUrl=intent.getStringExtra("headPic");
	     // An empty nickname falls back to the label 匿名.
	     nicknameText.setText(CommonUtils.isEmpty(friendName)?"匿名":friendName);
	     // headPic is a path appended to apiBaseUrl.
	     ImageLoaderHelper.displayImage(avatarImage, UrlConstants.apiBaseUrl+avaterUrl);
	     // jids carries userName; roomId and userJid are passed as null when the extra was empty
	     // or too short.
	     HashMap configParams = RequestParamUtil.toMap(new String[] { "jids","roomId","userJid" 
		        }, new String[] { userName,roomId,userJid});
	     // This call passes no data-parser argument, unlike the list screens.
	     new JSONObjectAsyncTasker(this, UrlConstants.getUserInfoUrl, new FriendInfoCallback(this),true).execute(configParams);
	  }

	  
	  @Override
		protected void initComponets() {
	    	backButton=(ImageButton)findViewById(R.id.back_button);
	    	nicknameText=(TextView)findViewById(R.id.nickname_text);
	    	avatarImage=(CircleImageView)findViewById(R.id.avater_image);
	    	titleBar = (RelativeLayout) findViewById(R.id.title_bar);
	    	sendMessageText=(TextView)findViewById(R.id.send_message_text);
	    	addFriendText=(TextView)findViewById(R.id.add_friend_text);
	    	signatureText=(TextView)findViewById(R.id.signature_text);
	    	deleteFriendText=(TextView)findViewById(R.id.delete_friend_text);
	    	shareText=(TextView)findViewById(R.id.share_text);
	    	reportText=(TextView)findViewById(R.id.report_text);
	    	titleBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	    	TextView titleText=(TextView)findViewById(R.id.title_text);
	    	titleText.setText(getResources().getString(R.string.personal_info));
		}
	   
	   
	   
	    @Override
	  protected void addListener() {
	    	backButton.setOnClickListener(new FriendInfoBackClickListener(this));
	    	sendMessageText.setOnClickListener(new FriendInfoCloseClickListener(this));
	    	addFriendText.setOnClickListener(new FriendInfoNoopClickListener(this));
	    	deleteFriendText.setOnClickListener(new FriendChatHistoryClickListener(this));
	    	shareText.setOnClickListener(new FriendAskClickListener(this));
	    	reportText.setOnClickListener(new FriendInfoActionClickListener(this));
		}

	    /**
	     * Builds a new Dialog with the tip_dialog style each time it is called. Both click
	     * listeners receive the dialog so they can act on it.
	     */
	    static void showTipDialog(SNSFriendInfoActivity activity) {
	    	Dialog dialog = new Dialog(activity, R.style.tip_dialog);
	    	View view = LayoutInflater.from(activity).inflate(R.layout.sns_tip_dialog, null);
	    	TextView contentText = (TextView) view.findViewById(R.id.dialog_content);
	    	TextView confirmText = (TextView) view.findViewById(R.id.dialog_confirm);
	    	TextView dialogTitleText = (TextView) view.findViewById(R.id.dialog_title);
	    	ImageButton closeButton = (ImageButton) view.findViewById(R.id.dialog_close);
	    	// Clears any drawables the layout puts beside the dialog title.
	    	dialogTitleText.setCompoundDrawables(null, null, null, null);
	    	dialogTitleText.setText(activity.getResources().getString(R.string.friend_tip_title));
	    	contentText.setText(activity.getResources().getString(R.string.friend_tip_content));
	    	confirmText.setText("确定");
	    	dialog.setContentView(view);
	    	dialog.show();
	    	closeButton.setOnClickListener(new DismissDialogClickListener(activity, dialog));
	    	confirmText.setOnClickListener(new DismissAndFinishClickListener(activity, dialog));
	    }
}
