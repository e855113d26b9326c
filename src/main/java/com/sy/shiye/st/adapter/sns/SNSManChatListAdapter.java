/*
 * Renders a group chat as rows built from ChatMessage entries and owns the voice playback state
 * that its helper classes share. Playing a voice hands the row image to SnsManChatListHandler and
 * starts a VoiceRecorder on a cached or freshly fetched .spx file. It also runs a Timer whose
 * SnsManChatListTimerTask posts animation frames to that handler. SnsManChatListPlaybackListener
 * or resetPlayerState end the playback. A copy popup is built once in the constructor.
 */
package com.sy.shiye.st.adapter.sns;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.VoiceRecorder;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.DownloadTask;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.xmpp.model.ChatMessage;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SNSManChatListAdapter extends BaseAdapter {
	BaseActivity cxt;
	
	private List listMsg;
	/**
	 * Content image of the row whose voice animation is running. The handler sets and clears it,
	 * and while it is null, frame updates do nothing.
	 */
	ImageView voiceImg;
	/**
	 * Position of the last played row; getView uses it to point voiceImg at the re-created view of
	 * that row.
	 */
	private  int lastIndex;
	private LayoutInflater inflater;
	
	String headUrl;
	String roomManJid;
	Handler playHandler;
	
	
	private  View popupWindowView;
	
	private  TextView delTv;
	
	PopupWindow popupWindow  ;
	
	private  Timer timer;
	
	private  TimerTask timerTasker;
	/**
	 * Animation frame counter. It is reset to 1 when a timer starts and raised by each tick.
	 */
	int flag = 1;
	VoiceRecorder  splayer;
	/**
	 * Set to 1 for messages with msgForm 0 and to 2 otherwise. It is sent as arg2, so the handler
	 * picks the incoming or the outgoing frames.
	 */
	int msgType;
	String copyContent;
	/**
	 * Created on the thread that constructs the adapter, so it is bound to that thread's looper;
	 * timer ticks are applied there.
	 */
	Handler handler = new SnsManChatListHandler(this);
	
	public SNSManChatListAdapter(BaseActivity context,List listMsg,String headUrl,Handler playHandler,String roomManJid){
		this.cxt=context;
		this.headUrl = headUrl;
		this.roomManJid = roomManJid;
		this.playHandler = playHandler;
		
		this.listMsg=listMsg;
		this.inflater=(LayoutInflater) this.cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);;
		
		
		 
		initCopyPopWindown();
	}
	
	private void initCopyPopWindown(){
		
		popupWindowView = inflater.inflate(R.layout.list_longclick_popup_menu, null);
        
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        
        //设置可触控  
        popupWindowView.setBackgroundResource(R.drawable.list_longclick_bg_pop); 
        
        popupWindowView.setFocusable(true);  
        popupWindow.setFocusable(true);  
        popupWindow.setOutsideTouchable(true);  
        // The popup is focusable and can be touched outside; together with a background drawable,
        // this lets touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        delTv = (TextView) popupWindowView.findViewById(R.id.txt_popup_delete);
        delTv.setText(" 拷贝 ");
        delTv.setOnClickListener(new SnsManChatListCopyClickListener(this));
        
        popupWindowView.setOnKeyListener(new ManChatPopupKeyListener(this));  
        
        popupWindowView.setOnTouchListener(new ManChatPopupTouchListener(this));
		
	}
	
	@Override
	public int getCount() {
		return listMsg.size();
	}

	@Override
	public Object getItem(int position) {
		return listMsg.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ChatMessage message=(ChatMessage) listMsg.get(position);

		View view=null;
		// msgForm 0 picks one layout and any other value picks the other. A new view is inflated
		// on every call, so convertView is never reused.
		if(message.getMsgForm()==0){
			view=inflater.inflate(R.layout.chat_talk_weidu,null);
		}else{
			view=inflater.inflate(R.layout.chat_talk_in,null);
		}

		view.findViewById(R.id.main_layout);
		TextView nameTextView=(TextView)view.findViewById(R.id.tv_in_name);
		view.findViewById(R.id.weidu_layout);
		ImageView weiduImg=(ImageView) view.findViewById(R.id.com_img_weidu);
		view.findViewById(R.id.message_layout);
		ImageView contentImg=(ImageView) view.findViewById(R.id.chat_content_img);
		view.findViewById(R.id.chat_content_layout);
		CircleImageView headImg=(CircleImageView)view.findViewById(R.id.iv_in_head);
		// Points voiceImg at the new view of the playing row, so the running frames land on the
		// row that is visible.
		if(lastIndex!=-1&&lastIndex==position){
			voiceImg=contentImg;
		}
		if(message.getJid().equals(roomManJid)){
			weiduImg.setVisibility(View.VISIBLE);
		}else{
			nameTextView.setPadding(25,10,20,0);
		}
 
		
		ImageLoaderHelper.displayImageIfChanged(headImg,UrlConstants.apiBaseUrl+message.getHeadPic());
		
		nameTextView.setText(CommonUtils.isEmpty(message.getUserName())?"匿名":message.getUserName());
		
		TextView time=(TextView) view.findViewById( R.id.tv_in_time);
		time.setText(message.getTime());
		
		headImg.setOnClickListener(new ManChatFriendInfoClickListener(this,message));
		
		headImg.setOnLongClickListener(new ManChatLongClickListener(this,message));
		
		view.setOnTouchListener(new ManChatNoopTouchListener(this));
		return view; 

	}

	public void setSplayer(VoiceRecorder splayer) {
		this.splayer = splayer;
	}

	
	public VoiceRecorder getSplayer() {
		return splayer;
	}

	/**
	 * Both references are set to null because playerVoice starts a timer only when both are null.
	 */
	public void timerCancle(){
		if(timer!=null){
			timer.cancel();
			timerTasker.cancel();
			timer = null;
			timerTasker = null;
		}
	}
	private void playerVoice(ChatMessage message, int  groupPos ,ImageView contentImg ){
		// The image is handed over through message 3, so voiceImg is set on the handler's thread.
		// That message is queued before the first timer tick is sent.
		lastIndex = groupPos;
		Message msg = Message.obtain();
		msg.what = 3;
		msg.obj = contentImg;
		handler.sendMessage(msg);
		// Cached voice files sit in the voice directory, named by the hex digest of the media URL.
		// A file of 5 bytes or less, for example 3, is deleted and fetched again with
		// ManChatVoicePathCallback. A missing file is fetched with ManChatVoiceDebugCallback.
		File saveFile = new File(AppConfig.voiceDir + '/' + CryptoUtils.digestHex(message.getPicUrl(),false) + ".spx");
    	if(saveFile.exists()){
    		if(saveFile.length() > 5){
				splayer = new	 VoiceRecorder(saveFile.getAbsolutePath());
				splayer.start2();
				setPlayerClickListener(message.getMsgForm(),contentImg);
    		}else{
    			saveFile.delete();
    			new DownloadTask(AppConfig.voiceDir + '/' + CryptoUtils.digestHex(message.getPicUrl(),false) + ".spx", message.getPicUrl(),new ManChatVoicePathCallback(this,message,contentImg));
    		}
    	}else{
    		new DownloadTask(AppConfig.voiceDir + '/' + CryptoUtils.digestHex(message.getPicUrl(),false) + ".spx", message.getPicUrl(),new ManChatVoiceDebugCallback(this,message,contentImg));
    	}
    	
		if(message.getMsgForm() == 0){
			msgType = 1;
		}else{
			msgType = 2;
		}
		// Only one timer runs at a time; the first tick comes after 10 ms and the next ones every
		// 300 ms.
		if(timer == null && timerTasker == null ){
        	timer = new Timer();
        	flag = 1;
        	timerTasker = new SnsManChatListTimerTask(this);
        	timer.schedule(timerTasker, 10, 300);
		}
	}
	final void setPlayerClickListener(int mediaType, final ImageView view) {
		final int type = mediaType;
		splayer.setCallback(new SnsManChatListPlaybackListener(this,type));

	}
	
	/**
	 * Acts only while a player is active. It stops the player and cancels the timer, then restores
	 * the idle icon of the last played row: voice_left for msgForm 0 and voice_right otherwise.
	 */
	public void resetPlayerState(){
		if(splayer !=null && splayer.isRecording() ){
			splayer.stop();
			timerCancle();
			splayer = null;
			if(voiceImg!=null){
				if( ((ChatMessage) listMsg.get(lastIndex)).getMsgForm()==0){
					voiceImg.setImageResource(R.drawable.voice_left);
	       		}else{
	       			voiceImg.setImageResource(R.drawable.voice_right);
	       		}
			}
		}
	}
}
