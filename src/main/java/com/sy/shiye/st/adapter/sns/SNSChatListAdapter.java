/*
 * Renders the chat messages in a list as rows for a list view, choosing one of twelve row layouts
 * from each message's form number and reusing row views through holder objects stored in their
 * tags. getView runs in three steps: read the form, inflate a layout and build its holder or fetch
 * the reused holder, then fill the row. Rows from the room owner (message jid equal to roomManJid)
 * get their own background and a fixed level picture; other rows show a one- or two-digit level
 * badge. Voice rows call back into playerVoice, which plays a cached file or downloads it, posts
 * the row's icon to the handler and starts a repeating timer. That timer, splayer, lastIndex and
 * voiceImg are shared playback state, cleared again by timerCancle and resetPlayerState.
 */
package com.sy.shiye.st.adapter.sns;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.VoiceRecorder;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.BitmapUtil2;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.DownloadTask;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.xmpp.model.ChatMessage;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One adapter instance owns a single copy popup and at most one voice player and timer at a time,
 * so starting playback on a second row replaces the player state of the first.
 */
public class SNSChatListAdapter extends BaseAdapter {

	/**
	 * Gives the resources, package name and screenWidth that every size and drawable lookup in
	 * getView depends on.
	 */
	BaseActivity cxt;
	private LayoutInflater inflater;
	/**
	 * Every element must be a ChatMessage, because getItemViewType and getView cast each element
	 * without checking.
	 */
	List listMsg;
	Handler playHandler;
	/**
	 * Position of the voice row last passed to playerVoice; getView uses it to re-point voiceImg
	 * after row views are recycled, and resetPlayerState reads the message at this index.
	 */
	int lastIndex;
	/**
	 * Play icon of the row at lastIndex, as last bound by getView; resetPlayerState sets its
	 * drawable once playback stops.
	 */
	ImageView voiceImg;
	/**
	 * Set by playerVoice to 1 for form 4 and to 2 for every other form.
	 */
	int msgType;
	PopupWindow popupWindow;
	String copyContent;
	private TextView delTv;
	private View popupWindowView;
	/**
	 * Set back to 1 each time playerVoice starts a new timer.
	 */
	int flag=1;
	String headUrl;
	
	/**
	 * Each message's jid is compared with this value to decide whether the row gets the owner
	 * styling.
	 */
	String roomManJid;
	
	/**
	 * Replaced by a new VoiceRecorder each time a cached file is played, and set to null by
	 * resetPlayerState.
	 */
	VoiceRecorder splayer;

	/**
	 * Starts at 21 but the constructor always overwrites it.
	 */
	private int handlerType=21;
	
	/**
	 * timer and timerTasker are set and cleared together; playerVoice only schedules a new task
	 * when both are null.
	 */
	private Timer timer;
	
	private TimerTask timerTasker;
	
	/**
	 * Takes the list by reference, so items the caller adds to it show up once the adapter is told
	 * that its data changed.
	 */
	public SNSChatListAdapter(BaseActivity cxt, List listMsg,
			String headUrl,Handler playHandler,String roomManJid,int handlerType) {
		this.cxt = cxt;
		this.headUrl = headUrl;//头像url
		this.roomManJid=roomManJid;
		this.handlerType=handlerType;
		this.playHandler=playHandler;
		this.listMsg = listMsg;
		// The inflater has to exist before initCopyPopWindown runs, because that method inflates
		// the popup layout with it.
		inflater = (LayoutInflater) cxt
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			initCopyPopWindown();
	}
	
	/**
	 * Builds one focusable popup that all rows share, with a single text button whose click
	 * listener, key listener and touch listener each receive this adapter.
	 */
	private void initCopyPopWindown(){
		popupWindowView = inflater.inflate(R.layout.copy_popwin, null);
		popupWindow=new PopupWindow(popupWindowView,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,true);
		popupWindowView.setBackgroundResource(R.drawable.copy_bg);
		popupWindowView.setFocusable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// The empty background drawable, together with outside-touchable, lets touches outside the
		// popup close it on older platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		delTv=(TextView) popupWindowView.findViewById(R.id.deltxtview);
		delTv.setText(" 拷贝 ");
		delTv.setOnClickListener(new SnsChatListCopyClickListener(this));
		popupWindowView.setOnKeyListener(new SnsChatListKeyDismissListener(this));
		popupWindowView.setOnTouchListener(new SnsChatListPopupTouchListener(this));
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
	
	/**
	 * Each form number returned by getItemViewType has to lie between 0 and this count minus one,
	 * because the list view files recycled rows by that index.
	 */
	@Override
	public int getViewTypeCount() {
		return ChatMessage.MSG_FORMS.length;
	}

	/**
	 * The message's form number picks the layout, so a recycled view given to getView always comes
	 * from a message with the same form.
	 */
	@Override
	public int getItemViewType(int pos) {
		ChatMessage cms = (ChatMessage) listMsg.get(pos);
		return cms.getMsgForm();
	}

	/**
	 * Only the holder variable that matches the form is non-null after the first two switches, so
	 * the bind switch has to use the same grouping of forms as the create switch.
	 */
	@Override
	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {

		
		ChatMessage chatMsg = (ChatMessage) listMsg.get(position);
		int type = getItemViewType(position);//item的layout布局type
		SnsManChatListViewHolder holder = null;
		SnsChatIdeaViewHolder ideaholder = null;
		SnsChatListRelayViewHolder relayholder = null;
		SnsChatListViewHolder holder1 = null;//打赏

		// A new row is inflated without attaching it to the parent, and its holder is stored in
		// the tag so that later binds skip the findViewById calls.
		if (convertView == null) {
			switch (type) {
			// Forms 0 and 3 share the plain text layout, but form 3 is filled as HTML further
			// down.
			case 0:
				holder = new SnsManChatListViewHolder();
				convertView = inflater.inflate(R.layout.snschat_list_item, null, false);
				holder.nameTv = (TextView) convertView
						.findViewById(R.id.snschat_man_name);

				holder.contentTv = (TextView) convertView
						.findViewById(R.id.snschat_man_title);

				holder.itemLayout = (LinearLayout) convertView
						.findViewById(R.id.snschat_item_layout);
				holder.levelImg = (ImageView) convertView.findViewById(R.id.snschat_level_img);
				holder.levelNum1 = (ImageView) convertView.findViewById(R.id.snschat_level_img1);
				holder.levelNum2 = (ImageView) convertView.findViewById(R.id.snschat_level_img2);
				holder.headImg = (CircleImageView) convertView.findViewById(R.id.snschat_man_ic);
				holder.signTv=(TextView) convertView.findViewById(R.id.snschat_sign_text);
				convertView.setTag(holder);
				break;
			case 1:
				ideaholder=new SnsChatIdeaViewHolder();
				convertView=inflater.inflate(R.layout.snschat_list_ideaitem, null,false);
				ideaholder.nameTv=(TextView) convertView
						.findViewById(R.id.snschat_man_name);
				ideaholder.contentImg=(ImageView) convertView
						.findViewById(R.id.snschat_ideaitem_img);
				ideaholder.itemLayout = (LinearLayout) convertView
						.findViewById(R.id.snschat_item_layout);
				ideaholder.levelImg = (ImageView) convertView.findViewById(R.id.snschat_level_img);
				ideaholder.levelNum1 = (ImageView) convertView.findViewById(R.id.snschat_level_img1);
				ideaholder.levelNum2 = (ImageView) convertView.findViewById(R.id.snschat_level_img2);
				ideaholder.headImg = (CircleImageView) convertView.findViewById(R.id.snschat_man_ic);
				ideaholder.signTv=(TextView) convertView.findViewById(R.id.snschat_sign_text);
				convertView.setTag(ideaholder);
				break;
				
			// Forms 1 and 2 inflate the same picture layout; they differ only in how the picture
			// is loaded in the bind step.
			case 2:
				ideaholder=new SnsChatIdeaViewHolder();
				convertView=inflater.inflate(R.layout.snschat_list_ideaitem,null,false);
				ideaholder.nameTv=(TextView) convertView.findViewById(R.id.snschat_man_name);
				ideaholder.contentImg=(ImageView) convertView.findViewById(R.id.snschat_ideaitem_img);
				ideaholder.itemLayout=(LinearLayout) convertView.findViewById(R.id.snschat_item_layout);
				ideaholder.levelImg = (ImageView) convertView.findViewById(R.id.snschat_level_img);
				ideaholder.levelNum1 = (ImageView) convertView.findViewById(R.id.snschat_level_img1);
				ideaholder.levelNum2 = (ImageView) convertView.findViewById(R.id.snschat_level_img2);
				ideaholder.headImg = (CircleImageView) convertView.findViewById(R.id.snschat_man_ic);
				ideaholder.signTv=(TextView) convertView.findViewById(R.id.snschat_sign_text);
				convertView.setTag(ideaholder);
				break;
				
			case 3:
				holder=new SnsManChatListViewHolder();
				convertView=inflater.inflate(R.layout.snschat_list_item,null,false);
				holder.nameTv=(TextView) convertView.findViewById(R.id.snschat_man_name);
				holder.contentTv=(TextView) convertView.findViewById(R.id.snschat_man_title);
				holder.itemLayout = (LinearLayout) convertView
						.findViewById(R.id.snschat_item_layout);
				holder.levelImg = (ImageView) convertView.findViewById(R.id.snschat_level_img);
				holder.levelNum1 = (ImageView) convertView.findViewById(R.id.snschat_level_img1);
				holder.levelNum2 = (ImageView) convertView.findViewById(R.id.snschat_level_img2);
				holder.headImg = (CircleImageView) convertView.findViewById(R.id.snschat_man_ic);
				holder.signTv=(TextView) convertView.findViewById(R.id.snschat_sign_text);
				convertView.setTag(holder);
				break;
			// Forms 4 and 9 use different voice layouts that carry the same view ids, so both fill
			// a relay holder.
			case 4:
				relayholder = new SnsChatListRelayViewHolder();
				convertView=inflater.inflate(R.layout.snschat_list_friendvoiceitem,null,false);
				relayholder.nameTv=(TextView) convertView.findViewById(R.id.snschat_man_name);
				relayholder.voiceLayout=(RelativeLayout) convertView.findViewById(R.id.snschat_voice_layout);
				relayholder.itemLayout=(LinearLayout) convertView.findViewById(R.id.snschat_item_layout);
				relayholder.levelImg=(ImageView) convertView.findViewById(R.id.snschat_level_img);
				relayholder.levelNum1=(ImageView) convertView.findViewById(R.id.snschat_level_img1);
				relayholder.levelNum2=(ImageView) convertView.findViewById(R.id.snschat_level_img2);
				relayholder.playImg=(ImageView) convertView.findViewById(R.id.snschat_img_item_play);
				relayholder.timeTv= (TextView) convertView.findViewById(R.id.snschat_time_text);
				relayholder.headImg=(CircleImageView) convertView.findViewById(R.id.snschat_man_ic);
				relayholder.signTv=(TextView) convertView.findViewById(R.id.snschat_sign_text);
				convertView.setTag(relayholder);
				break;
			// Forms 5, 8 and any unlisted form inflate the network layout with a text holder.
			case 5:
			case 8:
				holder = new SnsManChatListViewHolder();
				convertView = inflater.inflate(R.layout.snschat_list_networksnsitem, null, false);
				holder.nameTv = (TextView) convertView
						.findViewById(R.id.snschat_man_name);

				holder.contentTv = (TextView) convertView
						.findViewById(R.id.snschat_man_title);

				holder.itemLayout = (LinearLayout) convertView
						.findViewById(R.id.snschat_item_layout);
				holder.levelImg = (ImageView) convertView.findViewById(R.id.snschat_level_img);
				holder.levelNum1 = (ImageView) convertView.findViewById(R.id.snschat_level_img1);
				holder.levelNum2 = (ImageView) convertView.findViewById(R.id.snschat_level_img2);
				holder.headImg = (CircleImageView) convertView.findViewById(R.id.snschat_man_ic);
				holder.signTv=(TextView) convertView.findViewById(R.id.snschat_sign_text);
				convertView.setTag(holder);
				break;
			case 6:
			case 7:
				ideaholder=new SnsChatIdeaViewHolder();
				convertView=inflater.inflate(R.layout.snschat_friendness_story_item, null, false);
				ideaholder.nameTv = (TextView) convertView
						.findViewById(R.id.snschat_man_name);
				ideaholder.contentImg=(ImageView) convertView
						.findViewById(R.id.snschat_ideaitem_img);
				ideaholder.itemLayout = (LinearLayout) convertView
						.findViewById(R.id.snschat_item_layout);
				ideaholder.levelImg = (ImageView) convertView.findViewById(R.id.snschat_level_img);
				ideaholder.levelNum1 = (ImageView) convertView.findViewById(R.id.snschat_level_img1);
				ideaholder.levelNum2 = (ImageView) convertView.findViewById(R.id.snschat_level_img2);
				ideaholder.headImg = (CircleImageView) convertView.findViewById(R.id.snschat_man_ic);
				ideaholder.signTv=(TextView) convertView.findViewById(R.id.snschat_sign_text);
				convertView.setTag(ideaholder);
				break;
			case 9:
				relayholder = new SnsChatListRelayViewHolder();
				convertView=inflater.inflate(R.layout.snschat_list_audienceitem,null,false);
				relayholder.nameTv=(TextView) convertView.findViewById(R.id.snschat_man_name);
				relayholder.voiceLayout=(RelativeLayout) convertView.findViewById(R.id.snschat_voice_layout);
				relayholder.itemLayout=(LinearLayout) convertView.findViewById(R.id.snschat_item_layout);
				relayholder.levelImg=(ImageView) convertView.findViewById(R.id.snschat_level_img);
				relayholder.levelNum1=(ImageView) convertView.findViewById(R.id.snschat_level_img1);
				relayholder.levelNum2=(ImageView) convertView.findViewById(R.id.snschat_level_img2);
				relayholder.playImg=(ImageView) convertView.findViewById(R.id.snschat_img_item_play);
				relayholder.timeTv= (TextView) convertView.findViewById(R.id.snschat_time_text);
				relayholder.headImg=(CircleImageView) convertView.findViewById(R.id.snschat_man_ic);
				relayholder.signTv=(TextView) convertView.findViewById(R.id.snschat_sign_text);
				convertView.setTag(relayholder);
				break;
			// Forms 10 and 11 differ only in layout; both holders also carry alertTv for the tip
			// amount.
			case 10://打赏
				holder1=new SnsChatListViewHolder();
				convertView=inflater.inflate(R.layout.snschat_list_friendplayitem, null, false);
				holder1.nameTv=(TextView) convertView.findViewById(R.id.snschat_man_name);
				holder1.contentImg=(ImageView) convertView.findViewById(R.id.snschat_ideaitem_img);
				holder1.itemLayout=(LinearLayout) convertView.findViewById(R.id.snschat_item_layout);
				holder1.levelImg=(ImageView) convertView.findViewById(R.id.snschat_level_img);
				holder1.levelNum1=(ImageView) convertView.findViewById(R.id.snschat_level_img1);
				holder1.levelNum2=(ImageView) convertView.findViewById(R.id.snschat_level_img2);
				holder1.headImg=(CircleImageView) convertView.findViewById(R.id.snschat_man_ic);
				holder1.alertTv=(TextView) convertView.findViewById(R.id.snschat_alertinfo_text);
				holder1.signTv=(TextView) convertView.findViewById(R.id.snschat_sign_text);
				convertView.setTag(holder1);
				break;
			case 11://打赏
				holder1=new SnsChatListViewHolder();
				convertView=inflater.inflate(R.layout.snschat_list_playitem, null, false);
				holder1.nameTv=(TextView) convertView.findViewById(R.id.snschat_man_name);
				holder1.contentImg=(ImageView) convertView.findViewById(R.id.snschat_ideaitem_img);
				holder1.itemLayout=(LinearLayout) convertView.findViewById(R.id.snschat_item_layout);
				holder1.levelImg=(ImageView) convertView.findViewById(R.id.snschat_level_img);
				holder1.levelNum1=(ImageView) convertView.findViewById(R.id.snschat_level_img1);
				holder1.levelNum2=(ImageView) convertView.findViewById(R.id.snschat_level_img2);
				holder1.headImg=(CircleImageView) convertView.findViewById(R.id.snschat_man_ic);
				holder1.alertTv=(TextView) convertView.findViewById(R.id.snschat_alertinfo_text);
				holder1.signTv=(TextView) convertView.findViewById(R.id.snschat_sign_text);
				convertView.setTag(holder1);
				break;
				
			// Any form above 11 lands here, and the default branch of the bind switch fills it
			// like form 0.
			default:
				holder = new SnsManChatListViewHolder();
				convertView = inflater.inflate(R.layout.snschat_list_networksnsitem,
						null, false);
				
				holder.nameTv = (TextView) convertView
						.findViewById(R.id.snschat_man_name);

				holder.contentTv = (TextView) convertView
						.findViewById(R.id.snschat_man_title);

				holder.itemLayout = (LinearLayout) convertView
						.findViewById(R.id.snschat_item_layout);
				holder.levelImg = (ImageView) convertView.findViewById(R.id.snschat_level_img);
				holder.levelNum1 = (ImageView) convertView.findViewById(R.id.snschat_level_img1);
				holder.levelNum2 = (ImageView) convertView.findViewById(R.id.snschat_level_img2);
				holder.headImg = (CircleImageView) convertView.findViewById(R.id.snschat_man_ic);
			
				holder.signTv=(TextView) convertView.findViewById(R.id.snschat_sign_text);
				convertView.setTag(holder);
				break;
			}
		} else {
			// The cast in each case must name the same holder class that the create switch stored
			// for that form, or a ClassCastException follows.
			switch (type) {
			case 0:
				holder = (SnsManChatListViewHolder) convertView.getTag();
				break;
			case 3:
				holder = (SnsManChatListViewHolder) convertView.getTag();
				break;
			case 1:
				ideaholder=(SnsChatIdeaViewHolder) convertView.getTag();
				break;
			case 2:
				ideaholder=(SnsChatIdeaViewHolder) convertView.getTag();
				break;
			case 4:
				relayholder=(SnsChatListRelayViewHolder) convertView.getTag();
				break;
			case 5:
				holder = (SnsManChatListViewHolder) convertView.getTag();
				break;
			case 6:
				ideaholder=(SnsChatIdeaViewHolder) convertView.getTag();
				break;
			case 7:
				ideaholder=(SnsChatIdeaViewHolder) convertView.getTag();
				break;
			case 8:
				holder = (SnsManChatListViewHolder) convertView.getTag();
				break;
			case 9:
				relayholder=(SnsChatListRelayViewHolder) convertView.getTag();
				break;
			case 10:
				holder1=(SnsChatListViewHolder) convertView.getTag();
				break;
			case 11:
				holder1=(SnsChatListViewHolder) convertView.getTag();
				break;
			default:
				holder = (SnsManChatListViewHolder) convertView.getTag();
				break;
			}
		}

			// Every visible field is set again on each bind, because a recycled row still holds
			// the previous message's text, images and listeners.
			switch (type) {
			case 3:
			case 8:
				// Owner rows hide both level digits and show a fixed picture in the level slot.
				if(chatMsg.getJid().equals(roomManJid)){//判断群主
					holder.itemLayout.setBackgroundResource(R.drawable.snschatitem_bg);
					holder.levelNum1.setVisibility(View.GONE);
					holder.levelNum2.setVisibility(View.GONE);
					holder.levelImg.setImageResource(R.drawable.default_img_180x180);
					holder.levelImg.setScaleType(ScaleType.CENTER_CROP);
				}else {
					holder.itemLayout.setBackgroundResource(R.drawable.snschatitem_bg_rw);
					// The title picture address is the picture base URL with the user's title
					// value appended.
					ImageLoaderHelper.displayFallbackImage(holder.levelImg, UrlConstants.picBaseUrl + chatMsg.getUserCurrCH());
					
					// Levels up to 9 show one digit drawable, named by the fixed prefix with the
					// digit appended.
					int level = chatMsg.getLevel();
					if (level <= 9) {
					holder.levelNum1.setImageResource(cxt
							.getResources()
							.getIdentifier(
									"sns_charting_lv_num"
											+ level,
									"drawable",
									cxt.getPackageName()));
					holder.levelNum1.setVisibility(View.VISIBLE);
					holder.levelNum2.setVisibility(View.GONE);
					} else {
						// For level 23, tens is 2 and ones is 3, so the two slots show the
						// drawables ending in 2 and 3.
						int shiWei = level / 10;
						int geWei = level % 10;

						holder.levelNum1.setImageResource(cxt
								.getResources()
								.getIdentifier(
										"sns_charting_lv_num"
												+ shiWei,
										"drawable",
										cxt.getPackageName()));
						holder.levelNum2.setImageResource(cxt
								.getResources()
								.getIdentifier(
										"sns_charting_lv_num"
												+ geWei,
										"drawable",
										cxt.getPackageName()));
						holder.levelNum1.setVisibility(View.VISIBLE);
						holder.levelNum2.setVisibility(View.VISIBLE);
					}
				}
				
				// The avatar address is the API base URL with the message's head picture path
				// appended.
				ImageLoaderHelper.displayPlaceholderImage(holder.headImg, UrlConstants.apiBaseUrl + chatMsg.getHeadPic());//头像

				holder.signTv.setText(chatMsg.getContentFormat());
				holder.nameTv.setText(CommonUtils.isEmpty(chatMsg.getUserName())?"匿名":chatMsg.getUserName());
				// Form 3 and 8 content is parsed as HTML, so markup in the message is rendered as
				// styled text rather than shown as tags.
				Spanned gSpan = Html.fromHtml(chatMsg.getContent());
				holder.contentTv.setText(gSpan);
				if(!CommonUtils.isEmpty(chatMsg.getToJid())){
					if(chatMsg.getToJid().contains(SharedPrefsUtil.getString2(cxt, "USER_INFO", "USER_EMAIL").replace("@", "*"))){
						holder.contentTv.setBackgroundResource(R.drawable.yr_atme_msg_bg);
					}else{
						if (type == 3) {
							holder.contentTv.setBackgroundResource(R.drawable.yr_friend_txt_msg_bg);
						} else {
							holder.contentTv.setBackgroundResource(R.drawable.snschat_tv_bgbg);
						}
					}
					
				}else{
						if (type == 3) {
							holder.contentTv.setBackgroundResource(R.drawable.yr_friend_txt_msg_bg);
						} else {
							holder.contentTv.setBackgroundResource(R.drawable.snschat_tv_bgbg);
						}
				}
				
				// Left and right padding scale with the screen: 50 times the value from
				// AppConfig.getThirdScreenWidth.
				holder.contentTv.setPadding((int)(50* AppConfig.getThirdScreenWidth()), 0, (int)(50* AppConfig.getThirdScreenWidth()), 0);
				// The touch listener and the long-press listener both act on this content view;
				// the long press gets the message so that its text can be used.
				holder.contentTv.setOnTouchListener(new UrlTouchListener(this));
				holder.contentTv.setOnLongClickListener(new ContentLongClickListener(this, chatMsg));
				holder.headImg.setOnClickListener(new FriendInfoClickListener2(this, chatMsg));
				holder.headImg.setOnLongClickListener(new PrivateChatLongClickListener(this, chatMsg));

				break;
			case 10: //打赏
			case 11: //打赏
				// Tip rows repeat the owner and level logic but load the title picture only after
				// the digits have been set.
				if(chatMsg.getJid().equals(roomManJid)){//判断群主
					holder1.itemLayout.setBackgroundResource(R.drawable.snschatitem_bg);
					holder1.levelNum1.setVisibility(View.GONE);
					holder1.levelNum2.setVisibility(View.GONE);
					holder1.levelImg.setImageResource(R.drawable.default_img_180x180);
					holder1.levelImg.setScaleType(ScaleType.CENTER_CROP);
				}else {
					holder1.itemLayout.setBackgroundResource(R.drawable.snschatitem_bg_rw);
					
					int level = chatMsg.getLevel();
					if (level <= 9) {
					holder1.levelNum1.setImageResource(cxt
							.getResources()
							.getIdentifier(
									"sns_charting_lv_num"
											+ level,
									"drawable",
									cxt.getPackageName()));
					holder1.levelNum1.setVisibility(View.VISIBLE);
					holder1.levelNum2.setVisibility(View.GONE);
					} else {
						int shiWei = level / 10;
						int geWei = level % 10;

						holder1.levelNum1.setImageResource(cxt
								.getResources()
								.getIdentifier(
										"sns_charting_lv_num"
												+ shiWei,
										"drawable",
										cxt.getPackageName()));
						holder1.levelNum2.setImageResource(cxt
								.getResources()
								.getIdentifier(
										"sns_charting_lv_num"
												+ geWei,
										"drawable",
										cxt.getPackageName()));
						holder1.levelNum1.setVisibility(View.VISIBLE);
						holder1.levelNum2.setVisibility(View.VISIBLE);
					}
					ImageLoaderHelper.displayFallbackImage(holder1.levelImg, UrlConstants.picBaseUrl + chatMsg.getUserCurrCH());
				}
				
				ImageLoaderHelper.displayPlaceholderImage(holder1.headImg, UrlConstants.apiBaseUrl + chatMsg.getHeadPic());//头像

				holder1.signTv.setText(chatMsg.getContentFormat());
				holder1.nameTv.setText(CommonUtils.isEmpty(chatMsg.getUserName())?"匿名":chatMsg.getUserName());
				// Builds HTML with the tip count in large bold text, coloured by the integer value
				// of the yr_resultvalue colour resource.
				holder1.alertTv.setText(Html.fromHtml("打赏给博主"+"<font color="+cxt.getResources().getColor(R.color.yr_resultvalue)+"><big><b>"+chatMsg.getScount()+"</b></big></font>个"));
				holder1.headImg.setOnClickListener(new SnsChatListFriendClickListener(this,chatMsg));
				holder1.headImg.setOnLongClickListener(new SnsChatListMailLongClickListener(this, chatMsg));				
				
				break;
			case 1:
			case 6:

				// Forms 1 and 6 show a picture loaded from the message's picUrl, sized from the
				// width and height strings stored in the message.
				if(chatMsg.getJid().equals(roomManJid)){//判断群主
					ideaholder.itemLayout.setBackgroundResource(R.drawable.snschatitem_bg);
					ideaholder.levelNum1.setVisibility(View.GONE);
					ideaholder.levelNum2.setVisibility(View.GONE);
					ideaholder.levelImg.setImageResource(R.drawable.default_img_180x180);
					ideaholder.levelImg.setScaleType(ScaleType.CENTER_CROP);
				}else {
					ideaholder.itemLayout.setBackgroundResource(R.drawable.snschatitem_bg_rw);
					int level = chatMsg.getLevel();
					if (level <= 9) {
					ideaholder.levelNum1.setImageResource(cxt
							.getResources()
							.getIdentifier(
									"sns_charting_lv_num"
											+ level,
									"drawable",
									cxt.getPackageName()));
					ideaholder.levelNum1.setVisibility(View.VISIBLE);
					ideaholder.levelNum2.setVisibility(View.GONE);
					} else {
						int shiWei = level / 10;
						int geWei = level % 10;

						ideaholder.levelNum1.setImageResource(cxt
								.getResources()
								.getIdentifier(
										"sns_charting_lv_num"
												+ shiWei,
										"drawable",
										cxt.getPackageName()));
						ideaholder.levelNum2.setImageResource(cxt
								.getResources()
								.getIdentifier(
										"sns_charting_lv_num"
												+ geWei,
										"drawable",
										cxt.getPackageName()));
						ideaholder.levelNum1.setVisibility(View.VISIBLE);
						ideaholder.levelNum2.setVisibility(View.VISIBLE);
					}
					ImageLoaderHelper.displayFallbackImage(ideaholder.levelImg, UrlConstants.picBaseUrl + chatMsg.getUserCurrCH());
				}
				
				
				ImageLoaderHelper.displayPlaceholderImage(ideaholder.headImg, UrlConstants.apiBaseUrl + chatMsg.getHeadPic());//头像
				
				ideaholder.signTv.setText(chatMsg.getContentFormat());
				ideaholder.nameTv.setText(CommonUtils.isEmpty(chatMsg.getUserName())?"匿名":chatMsg.getUserName());
				// The picture is requested first; the layout params below only set the size of its
				// view.
				ImageLoaderHelper.displayImage(ideaholder.contentImg , chatMsg.getPicUrl());
				
				try {
					RelativeLayout.LayoutParams lp;
					// Width bands use integer fractions of the screen. With screenWidth 1080 the
					// bands end at 432, 648 and 864, and the three-quarter cap is 810. Width 200
					// and height 150 fall in the first band, and 200 times 2.5 is 500, below 810,
					// so the view becomes 500 by 375.
					if (Float.parseFloat(chatMsg.getWidth()) < cxt.screenWidth/5*2) {
						if ((Float
								.parseFloat(chatMsg.getWidth()) * 2.5) < cxt.screenWidth/4*3) {
							lp = new RelativeLayout.LayoutParams(
									(int) (Float
											.parseFloat(chatMsg.getWidth()) * 2.5),
									(int) (Float
											.parseFloat(chatMsg.getHeight()) * 2.5));
						
						}else {
							// When scaling by 2.5 would reach the cap, the stored size is used as
							// it is; with a 1080 screen, width 400 stays 400 because 1000 is not
							// below 810.
							lp = new RelativeLayout.LayoutParams(
									(int) (Float
											.parseFloat(chatMsg.getWidth())),
									(int) (Float
											.parseFloat(chatMsg.getHeight())));
							
						}
					} else if (Float.parseFloat(chatMsg.getWidth()) < cxt.screenWidth/5*3&&Float.parseFloat(chatMsg.getWidth())>=cxt.screenWidth/5*2) {

						// In the second band the factor is 1.8: width 440 on a 1080 screen gives
						// 792, under 810, so it is scaled, while width 500 gives 900 and stays
						// 500.
						if ((Float
								.parseFloat(chatMsg.getWidth()) * 1.8) < cxt.screenWidth/4*3) {
							lp = new RelativeLayout.LayoutParams(
									(int) (Float
											.parseFloat(chatMsg.getWidth()) * 1.8),
									(int) (Float
											.parseFloat(chatMsg.getHeight()) * 1.8));
						
						}else {
							lp = new RelativeLayout.LayoutParams(
									(int) (Float
											.parseFloat(chatMsg.getWidth())),
									(int) (Float
											.parseFloat(chatMsg.getHeight())));
						}
					} else if (Float.parseFloat(chatMsg.getWidth()) >= cxt.screenWidth/5*3&&Float.parseFloat(chatMsg.getWidth())<cxt.screenWidth/5*4) {
						
						// Widths from three fifths to four fifths of the screen keep their stored
						// size.
						lp = new RelativeLayout.LayoutParams(
								(int) (Float.parseFloat(chatMsg.getWidth())),
								(int) (Float.parseFloat(chatMsg.getHeight())));
					
					}else {
						// Both sides are scaled here, by three quarters of the screen over the
						// width. With a 1080 screen, width 900 and height 600: ratio 0.9, width
						// 810, height 540.
						float ratio = cxt.screenWidth/4*3/Float.parseFloat(chatMsg.getWidth());
						lp = new RelativeLayout.LayoutParams(
								(int) (ratio*Float.parseFloat(chatMsg.getWidth())),
								(int) (ratio*Float.parseFloat(chatMsg.getHeight())));
					}
					// If the width or height is missing or not a number, the catch below gives
					// the picture wrap-content layout params instead.
					ideaholder.contentImg.setLayoutParams(lp);
				} catch (Exception e) {
					// A failed parse or any other exception in the sizing code leaves the picture
					// at its natural size.
					ideaholder.contentImg.setLayoutParams(new RelativeLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				}
				
				// Picture clicks and avatar clicks each receive the message, so the listeners act
				// on the row's message and not on a position.
				ideaholder.contentImg.setOnClickListener(new SnsChatListImageClickListener(this,chatMsg));
				ideaholder.headImg.setOnClickListener(new SnsManChatListFriendClickListener(this,chatMsg));
				ideaholder.headImg.setOnLongClickListener(new SnsManChatListMailLongClickListener(this, chatMsg));
				break;

			case 2:
			case 7:
				if(chatMsg.getJid().equals(roomManJid)){//判断群主
					ideaholder.itemLayout.setBackgroundResource(R.drawable.snschatitem_bg);
					ideaholder.levelNum1.setVisibility(View.GONE);
					ideaholder.levelNum2.setVisibility(View.GONE);
					ideaholder.levelImg.setImageResource(R.drawable.default_img_180x180);
					ideaholder.levelImg.setScaleType(ScaleType.CENTER_CROP);
				}else {
					ideaholder.itemLayout.setBackgroundResource(R.drawable.snschatitem_bg_rw);
					int level = chatMsg.getLevel();
					if (level <= 9) {
					ideaholder.levelNum1.setImageResource(cxt
							.getResources()
							.getIdentifier(
									"sns_charting_lv_num"
											+ level,
									"drawable",
									cxt.getPackageName()));
					ideaholder.levelNum1.setVisibility(View.VISIBLE);
					ideaholder.levelNum2.setVisibility(View.GONE);
					} else {
						int shiWei = level / 10;
						int geWei = level % 10;

						ideaholder.levelNum1.setImageResource(cxt
								.getResources()
								.getIdentifier(
										"sns_charting_lv_num"
												+ shiWei,
										"drawable",
										cxt.getPackageName()));
						ideaholder.levelNum2.setImageResource(cxt
								.getResources()
								.getIdentifier(
										"sns_charting_lv_num"
												+ geWei,
										"drawable",
										cxt.getPackageName()));
						ideaholder.levelNum1.setVisibility(View.VISIBLE);
						ideaholder.levelNum2.setVisibility(View.VISIBLE);
					}
					ImageLoaderHelper.displayFallbackImage(ideaholder.levelImg, UrlConstants.picBaseUrl + chatMsg.getUserCurrCH());
				}
				
				// The avatar is only requested when the message has a head picture path; otherwise
				// the view keeps its current image.
				if(!CommonUtils.isEmpty(chatMsg.getHeadPic()))
					ImageLoaderHelper.displayPlaceholderImage(ideaholder.headImg, UrlConstants.apiBaseUrl + chatMsg.getHeadPic());//头像
				
				ideaholder.signTv.setText(chatMsg.getContentFormat());
				ideaholder.nameTv.setText(CommonUtils.isEmpty(chatMsg.getUserName())?"匿名":chatMsg.getUserName());
				
				
				
				// Clears any background a recycled view still had, before the picture bitmap is
				// set.
				ideaholder.contentImg.setBackgroundResource(0);
				
				
				try {
					// The picture is looked up as a drawable resource named by the image path with
					// ".jpg" and ".png" removed; if that throws, the catch retries with the path
					// as given, and if that throws too, the picture is cleared.
					Bitmap bmp =BitmapUtil2.readBitmap(cxt, cxt.getResources().getIdentifier(chatMsg.getPicUrl().replace(".jpg", "").replace(".png", "").trim(), "drawable",
							cxt.getPackageName()));
					ideaholder.contentImg.setImageBitmap(bmp);
					LayoutParams lp = null;
					// Scales small local pictures up. On a 1080 screen the fifth is 216: a 100 by
					// 100 bitmap becomes 200 by 200, a 300 wide one is scaled by 1.5 to 450, and
					// wider ones keep their size.
					if (bmp.getWidth() <= cxt.screenWidth/5) {
						lp = new RelativeLayout.LayoutParams(
								bmp.getWidth() * 2, bmp.getHeight() * 2);
					} else if (bmp.getWidth()>cxt.screenWidth/5 && bmp.getWidth()<=cxt.screenWidth/5*2) {
						lp = new RelativeLayout.LayoutParams(
								(int)(bmp.getWidth() * 1.5), (int)(bmp.getHeight() * 1.5));
					}else {
						lp = new RelativeLayout.LayoutParams(
								bmp.getWidth(), bmp.getHeight());
					}
					ideaholder.contentImg.setLayoutParams(lp);
				} catch (Exception e) {
					e.printStackTrace();
					// The second attempt uses other thresholds: with screenWidth 1080, 1080/15*4
					// is 288, so widths below 288 double, widths from 289 to 431 grow by 1.5, and
					// 288 or 432 and above stay as they are.
					try {
					Bitmap bmp = BitmapUtil2.readBitmap(cxt, cxt
							.getResources()
							.getIdentifier(chatMsg.getPicUrl(),
									"drawable",
									cxt.getPackageName()));
					ideaholder.contentImg.setImageBitmap(bmp);
					LayoutParams lp = null;

					if(cxt.screenWidth/5*2 > bmp.getWidth() && bmp.getWidth() > cxt.screenWidth/15*4){
						lp = new RelativeLayout.LayoutParams(
								(int)(bmp.getWidth() * 1.5), (int)(bmp.getHeight() * 1.5));
					}else if (bmp.getWidth() < cxt.screenWidth/15*4) {
						lp = new RelativeLayout.LayoutParams(
								bmp.getWidth() * 2, bmp.getHeight() * 2);
					} else{
						lp = new RelativeLayout.LayoutParams(
								bmp.getWidth(), bmp.getHeight());
					}
					
					ideaholder.contentImg.setLayoutParams(lp);
					} catch (Exception e1) {
						// When both lookups fail, the picture is cleared and given wrap-content
						// params, so a recycled row does not keep the previous message's picture.
						ideaholder.contentImg.setImageDrawable(null);
						ideaholder.contentImg.setLayoutParams(new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
					}
				} 
				
				ideaholder.headImg.setOnClickListener(new SnsManChatListAvatarClickListener(this, chatMsg));
				ideaholder.headImg.setOnLongClickListener(new SnsManChatListMenuLongClickListener(this, chatMsg));

				break;
			case 4:
			case 9:
				// After rows are recycled, the row now showing the playing position becomes the
				// icon that voiceImg points to, so playback updates reach the view that is on
				// screen.
				if (lastIndex != -1) {
					if (lastIndex == position) {
						voiceImg= relayholder.playImg;// 当前一个播放
					}
				}
				
				if(chatMsg.getJid().equals(roomManJid)){//判断群主
					relayholder.itemLayout.setBackgroundResource(R.drawable.snschatitem_bg);
					relayholder.levelNum1.setVisibility(View.GONE);
					relayholder.levelNum2.setVisibility(View.GONE);
					relayholder.levelImg.setImageResource(R.drawable.default_img_180x180);
					relayholder.levelImg.setScaleType(ScaleType.CENTER_CROP);
				}else {
					relayholder.itemLayout.setBackgroundResource(R.drawable.snschatitem_bg_rw);
					int level = chatMsg.getLevel();
					if (level <= 9) {
					relayholder.levelNum1.setImageResource(cxt
							.getResources()
							.getIdentifier(
									"sns_charting_lv_num"
											+ level,
									"drawable",
									cxt.getPackageName()));
					relayholder.levelNum1.setVisibility(View.VISIBLE);
					relayholder.levelNum2.setVisibility(View.GONE);
					} else {
						int shiWei = level / 10;
						int geWei = level % 10;

						relayholder.levelNum1.setImageResource(cxt
								.getResources()
								.getIdentifier(
										"sns_charting_lv_num"
												+ shiWei,
										"drawable",
										cxt.getPackageName()));
						relayholder.levelNum2.setImageResource(cxt
								.getResources()
								.getIdentifier(
										"sns_charting_lv_num"
												+ geWei,
										"drawable",
										cxt.getPackageName()));
						relayholder.levelNum1.setVisibility(View.VISIBLE);
						relayholder.levelNum2.setVisibility(View.VISIBLE);
					}
					ImageLoaderHelper.displayFallbackImage(relayholder.levelImg, UrlConstants.picBaseUrl+chatMsg.getUserCurrCH());
					
				}
				
				// As with forms 2 and 7, an empty head picture path leaves the avatar untouched.
				if(!CommonUtils.isEmpty(chatMsg.getHeadPic()))
					ImageLoaderHelper.displayPlaceholderImage(relayholder.headImg, UrlConstants.apiBaseUrl+ chatMsg.getHeadPic());//头像

				relayholder.signTv.setText(chatMsg.getContentFormat());
				relayholder.nameTv.setText(CommonUtils.isEmpty(chatMsg.getUserName())?"匿名":chatMsg.getUserName());		
				
				try {
					// The voice bar starts at one fifth of the screen width; the message's width
					// string holds the length in seconds.
					int fourWid = cxt.screenWidth / 5 ;

					// the voice bar grows with the length in seconds
					if (!CommonUtils.isEmpty(chatMsg.getWidth())) {
						// With a 1080 screen and 20 seconds: 20/60 of 1080 is 360, a quarter of
						// that is 90, times 3 gives 270, plus 216 makes a 486 pixel bar, and the
						// label reads "20s".
						fourWid = (int) (fourWid + Float.parseFloat(chatMsg.getWidth()) / 60.0F * cxt.screenWidth / 4.0F * 3.0F);
						relayholder.timeTv.setText((int)Float.parseFloat(chatMsg.getWidth())+"s");
					}

					// A width string that fails to parse jumps to the catch, so the bar keeps the
					// layout params it had before.
					relayholder.voiceLayout.setLayoutParams(new RelativeLayout.LayoutParams(fourWid, LayoutParams.WRAP_CONTENT));
				} catch (Exception e) {
					e.printStackTrace();
				}

				ImageView voiceIcon=relayholder.playImg;
				
				// The click listener gets the position and this row's play icon, which are later
				// passed on to playerVoice.
				relayholder.voiceLayout.setOnClickListener(new VoicePlayClickListener(this, position, chatMsg,voiceIcon));
				relayholder.headImg.setOnClickListener(new FriendInfoClickListener(this,chatMsg));
				relayholder.headImg.setOnLongClickListener(new ChatLongClickListener(this,chatMsg));
				
				
				break;
			
			default:
				// Covers forms 0 and 5 and any unlisted form; these rows set content as plain
				// text, without HTML parsing.
				if(chatMsg.getJid().equals(roomManJid)){//判断群主
					holder.itemLayout.setBackgroundResource(R.drawable.snschatitem_bg);
					holder.levelNum1.setVisibility(View.GONE);
					holder.levelNum2.setVisibility(View.GONE);
					holder.levelImg.setImageResource(R.drawable.default_img_180x180);
					holder.levelImg.setScaleType(ScaleType.CENTER_CROP);
				}else {
					holder.itemLayout.setBackgroundResource(R.drawable.snschatitem_bg_rw);
					int level = chatMsg.getLevel();
					if (level <= 9) {
						holder.levelNum1.setImageResource(cxt
								.getResources()
								.getIdentifier(
										"sns_charting_lv_num"
												+ level,
										"drawable",
										cxt.getPackageName()));
						holder.levelNum1.setVisibility(View.VISIBLE);
						holder.levelNum2.setVisibility(View.GONE);
					} else {
						int shiWei = level / 10;
						int geWei = level % 10;

						holder.levelNum1.setImageResource(cxt
								.getResources()
								.getIdentifier(
										"sns_charting_lv_num"
												+ shiWei,
										"drawable",
										cxt.getPackageName()));
						holder.levelNum2.setImageResource(cxt
								.getResources()
								.getIdentifier(
										"sns_charting_lv_num"
												+ geWei,
										"drawable",
										cxt.getPackageName()));
						holder.levelNum1.setVisibility(View.VISIBLE);
						holder.levelNum2.setVisibility(View.VISIBLE);
					}
					ImageLoaderHelper.displayFallbackImage(holder.levelImg, UrlConstants.picBaseUrl + chatMsg.getUserCurrCH());
						
				}
				
				ImageLoaderHelper.displayPlaceholderImage(holder.headImg, UrlConstants.apiBaseUrl + chatMsg.getHeadPic());//头像
				
				holder.signTv.setText(chatMsg.getContentFormat());
				holder.nameTv.setText(CommonUtils.isEmpty(chatMsg.getUserName())?"匿名":chatMsg.getUserName());		
				if(!CommonUtils.isEmpty(chatMsg.getToJid())){
					if(chatMsg.getToJid().contains(SharedPrefsUtil.getString2(cxt, "USER_INFO", "USER_EMAIL").replace("@", "*"))){
						holder.contentTv.setBackgroundResource(R.drawable.yr_atme_msg_bg);
					}else{
						// Here form 0 takes the friend bubble that forms 3 and 8 give to form 3;
						// every other form gets the default bubble.
						if (type == 0) {
							holder.contentTv.setBackgroundResource(R.drawable.yr_friend_txt_msg_bg);
						} else {
							holder.contentTv.setBackgroundResource(R.drawable.snschat_tv_bgbg);
						}
					}
					
				}else{
						if (type == 0) {
							holder.contentTv.setBackgroundResource(R.drawable.yr_friend_txt_msg_bg);
						} else {
							holder.contentTv.setBackgroundResource(R.drawable.snschat_tv_bgbg);
						}
				}
				// Plain setText shows any HTML markup in the content exactly as written.
				holder.contentTv.setText(chatMsg.getContent());
				holder.contentTv.setPadding((int)(50* AppConfig.getThirdScreenWidth()), 0, (int)(50* AppConfig.getThirdScreenWidth()), 0);
				holder.headImg.setOnClickListener(new SnsChatListAvatarClickListener(this, chatMsg));
				holder.headImg.setOnLongClickListener(new SnsChatListMenuLongClickListener(this, chatMsg));
				holder.contentTv.setOnLongClickListener(new SnsChatListPopupLongClickListener(this, chatMsg));
					
				break;
			}
			
		// A new touch listener is attached on every bind, covering the whole row whatever its
		// form.
		convertView.setOnTouchListener(new SnsChatListTouchConsumeListener(this));
		return convertView;
	}

	
	/**
	 * Lets the owning screen set the player that resetPlayerState later stops.
	 */
	public void setSplayer(VoiceRecorder splayer) {
		this.splayer = splayer;
	}

	/**
	 * Returns the player from the latest playback, or null after resetPlayerState stopped it.
	 */
	public VoiceRecorder getSplayer() {
		return splayer;
	}

	/**
	 * Cancelling both the timer and its task and setting both to null is what allows the next
	 * playerVoice call to schedule a new timer.
	 */
	public void timerCancle() {
		if (timer != null) {
			timer.cancel();
			timerTasker.cancel();
			timer = null;
			timerTasker = null;
		}
	}

	/*---------------播放相关-----------------*/
	Handler handler = new ChatListHandler(this);

	/**
	 * Starts playback of a voice message. The file lives under voiceDir, named by the hex digest
	 * of the voice address (picUrl) plus ".spx", so the same address always maps to the same file.
	 */
	final void playerVoice(ChatMessage chatMsg, final int index, ImageView voiceIcon) {
		// lastIndex is recorded first, so that a getView bind taking place during playback can
		// find the playing row.
		lastIndex = index;
		// A what=3 message carrying the row's icon goes to the adapter's handler before any file
		// work, so the icon is updated even while a download is pending.
		Message handlermsg = Message.obtain();
		handlermsg.what = 3;
		handlermsg.obj = voiceIcon;
		handler.sendMessage(handlermsg);
		// Cached voice files are named by the hex digest of picUrl with ".spx" added, in
		// AppConfig.voiceDir.
		File voicefile = new File(AppConfig.voiceDir +"/"+ CryptoUtils.digestHex(chatMsg.getPicUrl(), false) + ".spx");
		// Creates the voice directory if needed, so the existence check and the download target
		// both refer to an existing folder.
		voicefile.getParentFile().mkdirs();
		if (voicefile.exists()) {
			// Files of 5 bytes or less are taken as unusable, deleted and fetched again.
			if (voicefile.length() > 5) {//声音文件存在并且可用的情况下
				splayer = new VoiceRecorder(voicefile.getAbsolutePath());
				splayer.start2();
				setPlayerClickListener(chatMsg.getMsgForm(), voiceIcon);
			} else {
				// After the file is deleted, the same path, the picUrl address and a callback
				// holding the message and icon are handed to a DownloadTask.
				voicefile.delete();
				new DownloadTask(AppConfig.voiceDir +"/"+ CryptoUtils.digestHex(chatMsg.getPicUrl(), false) + ".spx", chatMsg.getPicUrl(),
						new SnsChatListVoicePlayTask(this, chatMsg, voiceIcon));
			}
		} else {
			// A missing file is handed to a DownloadTask the same way, but with a different
			// callback class.
			new DownloadTask(AppConfig.voiceDir +"/"+ CryptoUtils.digestHex(chatMsg.getPicUrl(), false) + ".spx", chatMsg.getPicUrl(),
					new SnsManChatListVoicePlayTask(this, chatMsg, voiceIcon));
		}

		// Form 4 rows set msgType to 1 and every other form sets 2; this runs whether the file is
		// played at once or downloaded.
		if (chatMsg.getMsgForm() == 4)
			msgType = 1;
		else
			msgType = 2;
		// The timer ticks every 300 ms after 10 ms; while one is running, later calls leave it in
		// place and do not reset flag.
		if(timer==null && timerTasker == null){
			timer=new Timer();
			flag = 1;
			timerTasker=new SnsChatListTimerTask(this);
			timer.schedule(timerTasker, 10, 300);
		}
	}

	/**
	 * Registers a playback listener that carries the message form; splayer must already be
	 * assigned, since it is dereferenced here.
	 */
	final void setPlayerClickListener(int chatType, ImageView voiceIcon) {
			splayer.setCallback(new SnsChatListPlaybackListener(this, chatType));
	}

	/**
	 * Acts only while a player exists and reports isRecording as true: it stops the player,
	 * cancels the timer and drops the player.
	 */
	public void resetPlayerState() {
		if (splayer != null)
			if (splayer.isRecording()) {
				splayer.stop();
				timerCancle();
				splayer = null;
				// Resets the icon of the row at lastIndex: form 4 rows get the chatfrom drawable,
				// other forms the chatto drawable.
				if (voiceImg != null)
				if (((ChatMessage) listMsg.get(lastIndex)).getMsgForm() == 4) {
					voiceImg.setImageResource(R.drawable.chatfrom_voice_playing);
				} else {
					voiceImg.setImageResource(R.drawable.chatto_voice_playing);
				}
			}
	}

}
