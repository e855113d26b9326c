/*
 * Supplies the rows of a chat-history list. Each ChatMessage's form picks a row layout and a
 * holder, and the row is then filled with the sender name, time and avatar. The sender also gets
 * either a level badge or, when their jid equals roomManJid, a fixed icon. A form-specific body
 * follows: HTML or plain text, a remote image, a bundled drawable, a voice bubble or a reward
 * line. One copy popup, built in the constructor, serves every row, and the listener classes
 * receive this adapter to reach its package-visible fields. Voice playback runs through
 * playerVoice, which signals playHandler, plays or downloads a cached .spx file and starts a 300
 * ms timer task that timerCancle stops.
 */
package com.sy.shiye.st.adapter.sns;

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
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import com.sy.shiye.st.util.HttpUtil;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SNSChatHistoryListAdapter extends BaseAdapter {

	/**
	 * The hosting activity: it provides resources, the package name and screenWidth, which every
	 * size rule in getView scales against.
	 */
	BaseActivity cxt;
	/**
	 * Raw list whose elements are cast to ChatMessage on every access; a null list only counts as
	 * zero rows.
	 */
	List listMsg;
	private LayoutInflater inflater;
	/**
	 * Receives message 3 carrying the tapped voice ImageView each time playerVoice runs.
	 */
	Handler playHandler = new ChatHistoryHandler(SNSChatHistoryListAdapter.this);
	/**
	 * timer and timerTasker are created together in playerVoice and cleared together in
	 * timerCancle; playerVoice starts a new task only while both are null.
	 */
	private Timer timer;
	private TimerTask timerTasker;
	private TextView delTv;
	private View popupWindowView;
	/**
	 * Reset to 1 whenever playerVoice starts a new animation timer.
	 */
	int flag = 1;

	String copyContent;
	/**
	 * Set by playerVoice to 1 when the played message has form 4, and to 2 otherwise.
	 */
	int msgType;
	/**
	 * Repointed in getView whenever the row at lastIndex is rebound, so it follows whichever
	 * recycled view currently shows the playing voice row.
	 */
	ImageView voiceImg;
	/**
	 * Position last passed to playerVoice; getView compares it with each voice row it binds.
	 */
	int lastIndex;
	/**
	 * Assigned only when playerVoice finds a cached file; timerCancle sets it back to null.
	 */
	VoiceRecorder splayer;
	/**
	 * Rows whose sender jid equals this value get d_chat_bg, the fixed head_icon_001 badge and no
	 * level digits.
	 */
	private String roomManJid;
	/**
	 * Single popup shared by all rows, so only one copy menu can be open at a time.
	 */
	PopupWindow popupWindow;

	/**
	 * Builds the shared copy popup once, here, so rows never create their own; the nick argument
	 * is not stored.
	 */
	public SNSChatHistoryListAdapter(BaseActivity cxt, List listMsg,
			String nick, String roomManJid) {
		this.cxt = cxt;
		this.roomManJid=roomManJid;
		this.listMsg = listMsg;
		// This inflater builds both the popup content and every row layout in getView.
		inflater = (LayoutInflater) cxt
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		initCopyPopWindown();
	}

	/**
	 * Builds a focusable popup that wraps its content and accepts outside touches; its key and
	 * touch handling lives in listener classes that receive this adapter.
	 */
	private void initCopyPopWindown() {
		popupWindowView = inflater.inflate(R.layout.chat_pop_copy, null);

	    popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
		popupWindowView.setBackgroundResource(R.drawable.chat_popup);
		popupWindowView.setFocusable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// 设置背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		delTv = (TextView) popupWindowView.findViewById(R.id.chat_del);
		// The popup's single text item is relabeled in code, and its click goes to
		// ChatCopyClickListener.
		delTv.setText(" 拷贝 ");
		delTv.setOnClickListener(new ChatCopyClickListener(SNSChatHistoryListAdapter.this));

		// Key events on the popup content go to ChatPopupKeyListener.
		popupWindowView.setOnKeyListener(new ChatPopupKeyListener(SNSChatHistoryListAdapter.this));

		// Touches on the popup content go to ChatPopupTouchListener.
		popupWindowView.setOnTouchListener(new ChatPopupTouchListener(SNSChatHistoryListAdapter.this));

	}

	/**
	 * A null list yields zero rows, so the other adapter methods are never called for it.
	 */
	public int getCount() {
		return null == listMsg ? 0 : listMsg.size();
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
	 * Android requires every getItemViewType result to lie in 0..count-1, so each message form
	 * must fall within MSG_FORMS.length.
	 */
	@Override
	public int getViewTypeCount() {

		return ChatMessage.MSG_FORMS.length;
	}

	@Override
	public int getItemViewType(int position) {

		// The message form is used directly as the view type, and the same value drives both
		// switches in getView.
		return ((ChatMessage) listMsg.get(position)).getMsgForm();
	}

	/**
	 * Inflates a row on first use and reuses tagged holders afterwards, then binds by form. The
	 * inflate groups are: 0/3 text, 1/2 image, 4 voice and 10 reward with the "from" layouts; 5/8
	 * text, 6/7 image, 9 voice and 11 reward with the "to" layouts. Any other form gets the "to"
	 * text layout.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ChatMessage sndMsg = (ChatMessage) listMsg.get(position);
		ChatRowHolderSimple holderSimple = null;
		ChatRowHolderCompact holdCompact = null;
		ChatRowHolderRelative holdRelative = null;
		ChatRowHolder holde = null;

		int type = getItemViewType(position);

		// The holder created here is stored as the view's tag, and the else branch below casts it
		// back.
		if (convertView == null) {
			switch (type) {

			case 0:
			case 3:
				holderSimple = new ChatRowHolderSimple((byte) 0);
				convertView = inflater.inflate(R.layout.chat_history_row_from,
						null, false);
				holderSimple.nameTxt = (TextView) convertView
						.findViewById(R.id.chat_name);
				holderSimple.chatTextTv = (TextView) convertView
						.findViewById(R.id.chat_msg);
				holderSimple.textLayout = (LinearLayout) convertView
						.findViewById(R.id.chat_row_content);
				holderSimple.bottomIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_bottom_iv);
				holderSimple.middleIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_middle_iv);
				holderSimple.topIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_top_iv);
				holderSimple.headIcon = (CircleImageView) convertView
						.findViewById(R.id.chat_head_icon);
				holderSimple.timeTv = (TextView) convertView
						.findViewById(R.id.update_time);
				convertView.setTag(holderSimple);
				break;
			case 1:
			case 2:

				holdCompact = new ChatRowHolderCompact((byte) 0);
				convertView = inflater.inflate(R.layout.chat_history_row_from_img,
						null, false);
				holdCompact.nameTxt = (TextView) convertView
						.findViewById(R.id.chat_name);
				holdCompact.iconImg = (ImageView) convertView
						.findViewById(2131165613);
				holdCompact.chatImageLayout = (LinearLayout) convertView
						.findViewById(R.id.chat_row_content);
				holdCompact.bottomIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_bottom_iv);
				holdCompact.middleIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_middle_iv);
				holdCompact.topIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_top_iv);
				holdCompact.headIcon = (CircleImageView) convertView
						.findViewById(R.id.chat_head_icon);
				holdCompact.timeTxt = (TextView) convertView
						.findViewById(R.id.update_time);
				convertView.setTag(holdCompact);
				break;

			case 4:
				holdRelative = new ChatRowHolderRelative((byte) 0);
				convertView = inflater.inflate(
						R.layout.chat_history_row_from_voice, null, false);
				holdRelative.nameTxt = (TextView) convertView
						.findViewById(R.id.chat_name);
				holdRelative.iconImg = (RelativeLayout) convertView
						.findViewById(R.id.chat_msg_voice);
				holdRelative.chatImageLayout = (LinearLayout) convertView
						.findViewById(R.id.chat_row_content);
				holdRelative.bottomIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_bottom_iv);
				holdRelative.middleIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_middle_iv);
				holdRelative.topIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_top_iv);
				holdRelative.voiceImg = (ImageView) convertView
						.findViewById(R.id.chat_voice_img);
				holdRelative.voiceLengthTv = (TextView) convertView
						.findViewById(R.id.interests_text);
				holdRelative.headIcon = (CircleImageView) convertView
						.findViewById(R.id.chat_head_icon);
				holdRelative.timeTxt = (TextView) convertView
						.findViewById(R.id.update_time);
				convertView.setTag(holdRelative);
				break;
			case 10:
				holde = new ChatRowHolder((byte) 0);
				convertView = inflater.inflate(R.layout.chat_history_row_hongbao,
						null, false);
				holde.nameTxt = (TextView) convertView
						.findViewById(R.id.chat_name);
				holde.hongBaoImg = (ImageView) convertView
						.findViewById(2131165613);
				holde.chatHongbaoLayout = (LinearLayout) convertView
						.findViewById(R.id.chat_row_content);
				holde.bottomIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_bottom_iv);
				holde.middleIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_middle_iv);
				holde.topIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_top_iv);
				holde.headIcon = (CircleImageView) convertView
						.findViewById(R.id.chat_head_icon);
				holde.textTitle = (TextView) convertView
						.findViewById(R.id.chat_hongbao_comment);
				holde.timeTxt = (TextView) convertView
						.findViewById(R.id.update_time);
				convertView.setTag(holde);
				break;
			case 5:
			case 8:
				holderSimple = new ChatRowHolderSimple((byte) 0);
				convertView = inflater.inflate(R.layout.chat_history_row_to,
						null, false);
				holderSimple.nameTxt = (TextView) convertView
						.findViewById(R.id.chat_name);
				holderSimple.chatTextTv = (TextView) convertView
						.findViewById(R.id.chat_msg);
				holderSimple.textLayout = (LinearLayout) convertView
						.findViewById(R.id.chat_row_content);
				holderSimple.bottomIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_bottom_iv);
				holderSimple.middleIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_middle_iv);
				holderSimple.topIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_top_iv);
				holderSimple.headIcon = (CircleImageView) convertView
						.findViewById(R.id.chat_head_icon);
				holderSimple.timeTv = (TextView) convertView
						.findViewById(R.id.update_time);
				convertView.setTag(holderSimple);
				break;
			case 6:
			case 7:
				holdCompact = new ChatRowHolderCompact((byte) 0);
				convertView = inflater.inflate(R.layout.chat_history_row_to_img,
						null, false);
				holdCompact.nameTxt = (TextView) convertView
						.findViewById(R.id.chat_name);
				holdCompact.iconImg = (ImageView) convertView
						.findViewById(2131165613);
				holdCompact.chatImageLayout = (LinearLayout) convertView
						.findViewById(R.id.chat_row_content);
				holdCompact.bottomIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_bottom_iv);
				holdCompact.middleIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_middle_iv);
				holdCompact.topIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_top_iv);
				holdCompact.headIcon = (CircleImageView) convertView
						.findViewById(R.id.chat_head_icon);
				holdCompact.timeTxt = (TextView) convertView
						.findViewById(R.id.update_time);
				convertView.setTag(holdCompact);

				break;
			case 9:
				holdRelative = new ChatRowHolderRelative((byte) 0);
				convertView = inflater
						.inflate(R.layout.chat_history_row_to_voice, null, false);
				holdRelative.nameTxt = (TextView) convertView
						.findViewById(R.id.chat_name);
				holdRelative.iconImg = (RelativeLayout) convertView
						.findViewById(R.id.chat_msg_voice);
				holdRelative.chatImageLayout = (LinearLayout) convertView
						.findViewById(R.id.chat_row_content);
				holdRelative.bottomIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_bottom_iv);
				holdRelative.middleIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_middle_iv);
				holdRelative.topIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_top_iv);
				holdRelative.voiceImg = (ImageView) convertView
						.findViewById(R.id.chat_voice_img);
				holdRelative.voiceLengthTv = (TextView) convertView
						.findViewById(R.id.interests_text);
				holdRelative.headIcon = (CircleImageView) convertView
						.findViewById(R.id.chat_head_icon);

				holdRelative.timeTxt = (TextView) convertView
						.findViewById(R.id.update_time);
				convertView.setTag(holdRelative);
				break;
			case 11:
				holde = new ChatRowHolder((byte) 0);
				convertView = inflater.inflate(R.layout.chat_history_row_to_hongbao,
						null, false);
				holde.nameTxt = (TextView) convertView
						.findViewById(R.id.chat_name);
				holde.hongBaoImg = (ImageView) convertView
						.findViewById(2131165613);
				holde.chatHongbaoLayout = (LinearLayout) convertView
						.findViewById(R.id.chat_row_content);
				holde.bottomIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_bottom_iv);
				holde.middleIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_middle_iv);
				holde.topIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_top_iv);
				holde.headIcon = (CircleImageView) convertView
						.findViewById(R.id.chat_head_icon);
				holde.textTitle = (TextView) convertView
						.findViewById(R.id.chat_hongbao_comment);
				holde.timeTxt = (TextView) convertView
						.findViewById(R.id.update_time);
				convertView.setTag(holde);
				break;
			default:
				holderSimple = new ChatRowHolderSimple((byte) 0);
				convertView = inflater.inflate(R.layout.chat_history_row_to,
						null, false);
				holderSimple.nameTxt = (TextView) convertView
						.findViewById(R.id.chat_name);
				holderSimple.chatTextTv = (TextView) convertView
						.findViewById(R.id.chat_msg);
				holderSimple.textLayout = (LinearLayout) convertView
						.findViewById(R.id.chat_row_content);
				holderSimple.bottomIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_bottom_iv);
				holderSimple.middleIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_middle_iv);
				holderSimple.topIv = (ImageView) convertView
						.findViewById(R.id.chatting_setmode_top_iv);
				holderSimple.headIcon = (CircleImageView) convertView
						.findViewById(R.id.chat_head_icon);
				holderSimple.timeTv = (TextView) convertView
						.findViewById(R.id.update_time);
				convertView.setTag(holderSimple);
				break;
			}
		} else {
			switch (type) {
			case 0:
			case 3:
				holderSimple = (ChatRowHolderSimple) convertView.getTag();
				break;
			case 1:
			case 2:
				holdCompact = (ChatRowHolderCompact) convertView.getTag();
				break;
			case 4:
				holdRelative = (ChatRowHolderRelative) convertView.getTag();
				break;
			case 5:
			case 8:
				holderSimple = (ChatRowHolderSimple) convertView.getTag();
				break;
			case 6:
			case 7:
				holdCompact = (ChatRowHolderCompact) convertView.getTag();
				break;
			case 9:
				holdRelative = (ChatRowHolderRelative) convertView.getTag();
				break;
			case 10:
			case 11:
				holde = (ChatRowHolder) convertView.getTag();
				break;
			default:
				holderSimple = (ChatRowHolderSimple) convertView.getTag();
				break;
			}
		}
		// The bind groups differ from the inflate groups. 3 pairs with 8 for HTML text, while 0, 5
		// and unknown forms fall to default for plain text. 1/6 load a remote image and 2/7 a
		// bundled drawable.
		switch (type) {

		case 1:
		case 6:
			// The room owner's row gets a fixed icon and no digits. Other rows show their level as
			// drawable digits: level 7 uses sns_charting_lv_num7 in middleIv and hides topIv.
			// Level 23 puts sns_charting_lv_num2 in middleIv and sns_charting_lv_num3 in topIv.
			if (sndMsg.getJid().equals(roomManJid)){
				holdCompact.chatImageLayout.setBackgroundResource(R.drawable.d_chat_bg);
				holdCompact.middleIv.setVisibility(View.GONE);
				holdCompact.topIv.setVisibility(View.GONE);
				holdCompact.bottomIv.setImageResource(R.drawable.head_icon_001);
				holdCompact.bottomIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}else{
				holdCompact.chatImageLayout.setBackgroundResource(R.drawable.o_chat_bg);
				int levelImg = sndMsg.getLevel();
				if (levelImg<=9){
					holdCompact.middleIv.setImageResource(cxt.getResources().getIdentifier("sns_charting_lv_num"+levelImg, "drawable", cxt.getPackageName()));
					holdCompact.middleIv.setVisibility(View.VISIBLE); //level
					holdCompact.topIv.setVisibility(View.GONE); //level
				}else{
					holdCompact.middleIv.setImageResource(cxt.getResources().getIdentifier("sns_charting_lv_num"+levelImg/10, "drawable", cxt.getPackageName()));
					holdCompact.topIv.setImageResource(cxt.getResources().getIdentifier("sns_charting_lv_num"+levelImg%10, "drawable", cxt.getPackageName()));
					holdCompact.middleIv.setVisibility(View.VISIBLE); //level
					holdCompact.topIv.setVisibility(View.VISIBLE); //level
				}
				// The badge image comes from iconBaseUrl joined with the sender's getUserCurrCH
				// value.
				ImageLoaderHelper.displayImage(holdCompact.bottomIv, UrlConstants.iconBaseUrl + sndMsg.getUserCurrCH());
			}
			
			
			// Here the avatar loads even when getHeadPic is empty, whereas cases 2/7 and 4/9 skip
			// the call in that case.
			ImageLoaderHelper.displayPlaceholderImage(holdCompact.headIcon, UrlConstants.apiBaseUrl + sndMsg.getHeadPic());

			holdCompact.timeTxt.setText(sndMsg.getTime());
			// An empty user name is shown as the fixed anonymous label.
			holdCompact.nameTxt.setText(CommonUtils.isEmpty(sndMsg.getUserName())?"匿名" :sndMsg.getUserName());

			// The picture address is used as-is, with no base URL prefix.
			ImageLoaderHelper.displayImage(holdCompact.iconImg, sndMsg.getPicUrl());

			// A null or non-numeric width or height throws inside this block, and iconImg then
			// gets wrap-content layout params.
			try {
				// Size rule, using a 1080 px screen as the example. Below 432 px the image is
				// scaled ×2.5 when that stays under 810: 300 becomes 750 wide, but 400 would reach
				// 1000 and stays native. From 432 to 647 px it is scaled ×1.8 under the same cap:
				// 440 becomes 792, 500 stays native. From 648 to 863 px it stays native.
				float imgWidth = Float.parseFloat(sndMsg.getWidth());
				RelativeLayout.LayoutParams params;
				if (imgWidth < cxt.screenWidth / 5 * 2) {
					// small images are enlarged as long as they stay within 3/4 of the screen
					if (imgWidth * 2.5 < cxt.screenWidth / 4 * 3) {
						params = new RelativeLayout.LayoutParams(
								(int) (imgWidth * 2.5),
								(int) (2.5 * Float.parseFloat(sndMsg.getHeight())));
					} else {
						params = new RelativeLayout.LayoutParams(
								(int) imgWidth,
								(int) Float.parseFloat(sndMsg.getHeight()));
					}
				} else if (imgWidth < cxt.screenWidth / 5 * 3
						&& imgWidth >= cxt.screenWidth / 5 * 2) {
					if (imgWidth * 1.8 < cxt.screenWidth / 4 * 3) {
						params = new RelativeLayout.LayoutParams(
								(int) (imgWidth * 1.8),
								(int) (1.8 * Float.parseFloat(sndMsg.getHeight())));
					} else {
						params = new RelativeLayout.LayoutParams(
								(int) imgWidth,
								(int) Float.parseFloat(sndMsg.getHeight()));
					}
				} else if (imgWidth >= cxt.screenWidth / 5 * 3
						&& imgWidth < cxt.screenWidth / 5 * 4) {
					params = new RelativeLayout.LayoutParams(
							(int) imgWidth,
							(int) Float.parseFloat(sndMsg.getHeight()));
				} else {
					// On a 1080 px screen this is 810 / imgWidth, and it is applied to both the
					// width and the height.
					float scale = cxt.screenWidth / 4 * 3 / imgWidth;
					params = new RelativeLayout.LayoutParams(
							(int) (scale * imgWidth),
							(int) (scale * Float.parseFloat(sndMsg.getHeight())));
				}
				// RelativeLayout params are used, so iconImg's parent must be a RelativeLayout.
				holdCompact.iconImg.setLayoutParams(params);
			} catch (Exception e) {
				holdCompact.iconImg.setLayoutParams(new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}

			// A fresh listener per bind carries this row's message, because a recycled view may
			// now show a different message.
			holdCompact.iconImg
					.setOnClickListener(new ChatImageClickListener(SNSChatHistoryListAdapter.this, sndMsg));

			break;
		case 2:
		case 7:
			if (sndMsg.getJid().equals(roomManJid)){
				holdCompact.chatImageLayout.setBackgroundResource(R.drawable.d_chat_bg);
				holdCompact.middleIv.setVisibility(View.GONE);
				holdCompact.topIv.setVisibility(View.GONE);
				holdCompact.bottomIv.setImageResource(R.drawable.head_icon_001);
				holdCompact.bottomIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}else{
				holdCompact.chatImageLayout.setBackgroundResource(R.drawable.o_chat_bg);
				int levelImg = sndMsg.getLevel();
				if (levelImg<=9){
					holdCompact.middleIv.setImageResource(cxt.getResources().getIdentifier("sns_charting_lv_num"+levelImg, "drawable", cxt.getPackageName()));
					holdCompact.middleIv.setVisibility(View.VISIBLE); //level
					holdCompact.topIv.setVisibility(View.GONE); //level
				}else{
					holdCompact.middleIv.setImageResource(cxt.getResources().getIdentifier("sns_charting_lv_num"+levelImg/10, "drawable", cxt.getPackageName()));
					holdCompact.topIv.setImageResource(cxt.getResources().getIdentifier("sns_charting_lv_num"+levelImg%10, "drawable", cxt.getPackageName()));
					holdCompact.middleIv.setVisibility(View.VISIBLE); //level
					holdCompact.topIv.setVisibility(View.VISIBLE); //level
				}
				ImageLoaderHelper.displayImage(holdCompact.bottomIv, UrlConstants.iconBaseUrl + sndMsg.getUserCurrCH());
			}
			
			
			if (!CommonUtils.isEmpty(sndMsg.getHeadPic())) {
				ImageLoaderHelper.displayPlaceholderImage(holdCompact.headIcon, UrlConstants.apiBaseUrl + sndMsg.getHeadPic());
			}
			holdCompact.timeTxt.setText(sndMsg.getTime());
			holdCompact.nameTxt.setText(CommonUtils.isEmpty(sndMsg.getUserName())?"匿名" :sndMsg.getUserName());

			// Clears any background left from a previous use of this recycled view before the new
			// bitmap is set.
			holdCompact.iconImg.setBackgroundResource(0);

			try {
				// For these forms getPicUrl is a drawable name: "smile.png" becomes "smile" and is
				// resolved in the app package. A missing resource or null bitmap fails at
				// getWidth, which sends control to the fallback.
				Bitmap srcBitmap = BitmapUtil2.readBitmap(cxt,
						cxt.getResources().getIdentifier(
								sndMsg.getPicUrl()
										.replace(".jpg", "")
										.replace(".png", "")
										.trim(), "drawable",
								cxt.getPackageName()));
				holdCompact.iconImg.setImageBitmap(srcBitmap);
				RelativeLayout.LayoutParams params;
				// On a 1080 px screen, widths up to 216 are doubled (200 becomes 400), widths 217
				// to 432 are scaled ×1.5 (300 becomes 450), and larger ones stay native.
				if (srcBitmap.getWidth() <= cxt.screenWidth / 5) {
					params = new RelativeLayout.LayoutParams(
							srcBitmap.getWidth() * 2,
							srcBitmap.getHeight() * 2);
				} else if (srcBitmap.getWidth() > cxt.screenWidth / 5
						&& srcBitmap.getWidth() <= cxt.screenWidth / 5 * 2) {
					params = new RelativeLayout.LayoutParams(
							(int) (srcBitmap.getWidth() * 1.5),
							(int) (srcBitmap.getHeight() * 1.5));
				} else {
					params = new RelativeLayout.LayoutParams(
							srcBitmap.getWidth(), srcBitmap.getHeight());
				}
				holdCompact.iconImg.setLayoutParams(params);
			} catch (Exception e) {
				e.printStackTrace();
				// This retries with the unstripped name. On any failure here the view's image is
				// cleared and its size reset to wrap its content.
				try {
					Bitmap srcBitmap = BitmapUtil2
							.readBitmap(cxt, cxt
									.getResources()
									.getIdentifier(
											sndMsg.getPicUrl(),
											"drawable",
											cxt.getPackageName()));
					holdCompact.iconImg.setImageBitmap(srcBitmap);
					RelativeLayout.LayoutParams params;
					// The fallback uses other bands. On a 1080 px screen, screenWidth/15*4 is 288:
					// widths 289 to 431 are scaled ×1.5 and widths below 288 are doubled. Exactly
					// 288, or 432 and up, stay native.
					if (cxt.screenWidth / 5 * 2 > srcBitmap.getWidth()
							&& srcBitmap.getWidth() > cxt.screenWidth / 15 * 4) {
						params = new RelativeLayout.LayoutParams(
								(int) (srcBitmap.getWidth() * 1.5),
								(int) (srcBitmap.getHeight() * 1.5));
					} else if (srcBitmap.getWidth() < cxt.screenWidth / 15 * 4) {
						params = new RelativeLayout.LayoutParams(
								srcBitmap.getWidth() * 2,
								srcBitmap.getHeight() * 2);
					} else {
						params = new RelativeLayout.LayoutParams(
								srcBitmap.getWidth(), srcBitmap.getHeight());
					}
					holdCompact.iconImg.setLayoutParams(params);
				} catch (Exception e2) {
					holdCompact.iconImg.setImageDrawable(null);
					holdCompact.iconImg.setLayoutParams(new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
				}

			}

			break;
		case 3:
		case 8:
			if (sndMsg.getJid().equals(roomManJid)){
				holderSimple.textLayout.setBackgroundResource(R.drawable.d_chat_bg);
				holderSimple.middleIv.setVisibility(View.GONE);
				holderSimple.topIv.setVisibility(View.GONE);
				holderSimple.bottomIv.setImageResource(R.drawable.head_icon_001);
				holderSimple.bottomIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}else{
				holderSimple.textLayout.setBackgroundResource(R.drawable.o_chat_bg);
				int levelImg = sndMsg.getLevel();
				if (levelImg<=9){
					holderSimple.middleIv.setImageResource(cxt.getResources().getIdentifier("sns_charting_lv_num"+levelImg, "drawable", cxt.getPackageName()));
					holderSimple.middleIv.setVisibility(View.VISIBLE); //level
					holderSimple.topIv.setVisibility(View.GONE); //level
				}else{
					holderSimple.middleIv.setImageResource(cxt.getResources().getIdentifier("sns_charting_lv_num"+levelImg/10, "drawable", cxt.getPackageName()));
					holderSimple.topIv.setImageResource(cxt.getResources().getIdentifier("sns_charting_lv_num"+levelImg%10, "drawable", cxt.getPackageName()));
					holderSimple.middleIv.setVisibility(View.VISIBLE); //level
					holderSimple.topIv.setVisibility(View.VISIBLE); //level
				}
				ImageLoaderHelper.displayImage(holderSimple.bottomIv, UrlConstants.iconBaseUrl + sndMsg.getUserCurrCH());
			}

			ImageLoaderHelper.displayPlaceholderImage(holderSimple.headIcon, UrlConstants.apiBaseUrl + sndMsg.getHeadPic());

			holderSimple.timeTv.setText(sndMsg.getTime());
			holderSimple.nameTxt.setText(CommonUtils.isEmpty(sndMsg.getUserName())?"匿名" :sndMsg.getUserName());
			// Only forms 3 and 8 parse content as HTML; default rows set the raw content text.
			Spanned spanned = Html.fromHtml(sndMsg.getContent());
			holderSimple.chatTextTv.setText(spanned);
			// The bubble turns green when toJid contains the stored USER_EMAIL with '@' replaced
			// by '*'. Otherwise form 3 gets a white bubble and form 8 the selector.
			if (!CommonUtils.isEmpty(sndMsg.getToJid())) {
				if (sndMsg.getToJid().contains(
						SharedPrefsUtil.getString2(cxt, "USER_INFO",
								"USER_EMAIL").replace("@", "*"))) {
					holderSimple.chatTextTv
							.setBackgroundResource(R.drawable.msg_bg_green);
				} else {
					if (type == 3) {
						holderSimple.chatTextTv
								.setBackgroundResource(R.drawable.msg_bg_white);
					} else {
						holderSimple.chatTextTv
								.setBackgroundResource(R.drawable.o_bubble_selector);
					}
				}
			} else {
				if (type == 3) {
					holderSimple
							.chatTextTv.setBackgroundResource(R.drawable.msg_bg_white);
				} else {
					holderSimple
							.chatTextTv.setBackgroundResource(R.drawable.o_bubble_selector);
				}
			}
			// Padding is set after the background because setBackgroundResource can replace
			// padding with the drawable's own; the 50 is scaled by HttpUtil.getScale().
			holderSimple.chatTextTv.setPadding(
					(int) (50 * HttpUtil.getScale()), 0,
					(int) (50 * HttpUtil.getScale()), 0);

			// Touches on the text go to ChatLinkTouchListener, and long presses to
			// ChatMessageLongClickListener with this message.
			holderSimple.chatTextTv
					.setOnTouchListener(new ChatLinkTouchListener(SNSChatHistoryListAdapter.this));

			holderSimple.chatTextTv
					.setOnLongClickListener(new ChatMessageLongClickListener(
							SNSChatHistoryListAdapter.this, sndMsg));

			break;
		case 4:
		case 9:

			// Recycling may move the playing row to another view, so voiceImg is repointed when
			// the played position is rebound.
			if (lastIndex != -1 && lastIndex == position) {
				voiceImg = holdRelative.voiceImg;
			}
			if (sndMsg.getJid().equals(roomManJid)){
				holdRelative.chatImageLayout.setBackgroundResource(R.drawable.d_chat_bg);
				holdRelative.middleIv.setVisibility(View.GONE);
				holdRelative.topIv.setVisibility(View.GONE);
				holdRelative.bottomIv.setImageResource(R.drawable.head_icon_001);
				holdRelative.bottomIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}else{
				holdRelative.chatImageLayout.setBackgroundResource(R.drawable.o_chat_bg);
				int levelImg = sndMsg.getLevel();
				if (levelImg<=9){
					holdRelative.middleIv.setImageResource(cxt.getResources().getIdentifier("sns_charting_lv_num"+levelImg, "drawable", cxt.getPackageName()));
					holdRelative.middleIv.setVisibility(View.VISIBLE); //level
					holdRelative.topIv.setVisibility(View.GONE); //level
				}else{
					holdRelative.middleIv.setImageResource(cxt.getResources().getIdentifier("sns_charting_lv_num"+levelImg/10, "drawable", cxt.getPackageName()));
					holdRelative.topIv.setImageResource(cxt.getResources().getIdentifier("sns_charting_lv_num"+levelImg%10, "drawable", cxt.getPackageName()));
					holdRelative.middleIv.setVisibility(View.VISIBLE); //level
					holdRelative.topIv.setVisibility(View.VISIBLE); //level
				}
				ImageLoaderHelper.displayImage(holdRelative.bottomIv,
						UrlConstants.iconBaseUrl + sndMsg.getUserCurrCH());
			}
			
			if (!CommonUtils.isEmpty(sndMsg.getHeadPic())) {
				ImageLoaderHelper.displayPlaceholderImage(holdRelative.headIcon, UrlConstants.apiBaseUrl + sndMsg.getHeadPic());
			}
			holdRelative.timeTxt.setText(sndMsg.getTime());
			holdRelative.nameTxt.setText(CommonUtils.isEmpty(sndMsg.getUserName())?"匿名" :sndMsg.getUserName());
			try {
				// For voice rows getWidth holds the length in seconds. On 1080 px a 20 s clip
				// gives 216 + 20/60*1080/4*3 = 216 + 270 = 486 px and the label "20s". The
				// compound += truncates the float sum to int.
				int width = cxt.screenWidth / 5;
				if (!CommonUtils.isEmpty(sndMsg.getWidth())) {
					// the bubble grows with the voice length, up to 3/4 of the screen per minute
					width += Float.parseFloat(sndMsg.getWidth()) / 60.0F
							* cxt.screenWidth / 4.0F * 3.0F;
					holdRelative.voiceLengthTv.setText(((int) Float.parseFloat(sndMsg
							.getWidth())) + "s");
				}

				holdRelative.iconImg.setLayoutParams(new RelativeLayout.LayoutParams(
						width, ViewGroup.LayoutParams.WRAP_CONTENT));

			} catch (Exception e) {
				e.printStackTrace();
			}

			ImageView img = holdRelative.voiceImg;

			// The click listener captures this position, message and voice image, which
			// playerVoice later receives.
			holdRelative.iconImg.setOnClickListener(new ChatVoiceClickListener(SNSChatHistoryListAdapter.this, position, sndMsg, img));

			break;
			
		case 10:
		case 11:
			
			if (sndMsg.getJid().equals(roomManJid)){
				holde.chatHongbaoLayout.setBackgroundResource(R.drawable.d_chat_bg);
				holde.middleIv.setVisibility(View.GONE);
				holde.topIv.setVisibility(View.GONE);
				holde.bottomIv.setImageResource(R.drawable.head_icon_001);
				holde.bottomIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}else{
				holde.chatHongbaoLayout.setBackgroundResource(R.drawable.o_chat_bg);
				int levelImg = sndMsg.getLevel();
				if (levelImg<=9){
					holde.middleIv.setImageResource(cxt.getResources().getIdentifier("sns_charting_lv_num"+levelImg, "drawable", cxt.getPackageName()));
					holde.middleIv.setVisibility(View.VISIBLE); //level
					holde.topIv.setVisibility(View.GONE); //level
				}else{
					holde.middleIv.setImageResource(cxt.getResources().getIdentifier("sns_charting_lv_num"+levelImg/10, "drawable", cxt.getPackageName()));
					holde.topIv.setImageResource(cxt.getResources().getIdentifier("sns_charting_lv_num"+levelImg%10, "drawable", cxt.getPackageName()));
					holde.middleIv.setVisibility(View.VISIBLE); //level
					holde.topIv.setVisibility(View.VISIBLE); //level
				}
				ImageLoaderHelper.displayImage(holde.bottomIv, UrlConstants.iconBaseUrl + sndMsg.getUserCurrCH());
			}
			
			ImageLoaderHelper.displayPlaceholderImage(holde.headIcon, UrlConstants.apiBaseUrl + sndMsg.getHeadPic());
			holde.timeTxt.setText(sndMsg.getTime());
			holde.nameTxt.setText(CommonUtils.isEmpty(sndMsg.getUserName())?"匿名" :sndMsg.getUserName());
			// Builds the reward line as HTML. The count is wrapped in big bold text, and the font
			// color is the integer value of custom_hong_bao_color.
			holde.textTitle.setText(Html.fromHtml("打赏给博主"
					+ "<font color="
					+ cxt.getResources().getColor(
							R.color.custom_hong_bao_color) + "><big><b>"
					+ sndMsg.getScount() + "</b></big></font>个"));

			break;
		default:
			if (sndMsg.getJid().equals(roomManJid)){
				holderSimple.textLayout.setBackgroundResource(R.drawable.d_chat_bg);
				holderSimple.middleIv.setVisibility(View.GONE);
				holderSimple.topIv.setVisibility(View.GONE);
				holderSimple.bottomIv.setImageResource(R.drawable.head_icon_001);
				holderSimple.bottomIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}else{
				holderSimple.textLayout.setBackgroundResource(R.drawable.o_chat_bg);
				int levelImg = sndMsg.getLevel();
				if (levelImg<=9){
					holderSimple.middleIv.setImageResource(cxt.getResources().getIdentifier("sns_charting_lv_num"+levelImg, "drawable", cxt.getPackageName()));
					holderSimple.middleIv.setVisibility(View.VISIBLE); //level
					holderSimple.topIv.setVisibility(View.GONE); //level
				}else{
					holderSimple.middleIv.setImageResource(cxt.getResources().getIdentifier("sns_charting_lv_num"+levelImg/10, "drawable", cxt.getPackageName()));
					holderSimple.topIv.setImageResource(cxt.getResources().getIdentifier("sns_charting_lv_num"+levelImg%10, "drawable", cxt.getPackageName()));
					holderSimple.middleIv.setVisibility(View.VISIBLE); //level
					holderSimple.topIv.setVisibility(View.VISIBLE); //level
				}
				ImageLoaderHelper.displayImage(holderSimple.bottomIv,
						UrlConstants.iconBaseUrl + sndMsg.getUserCurrCH());
			}
			
			ImageLoaderHelper.displayPlaceholderImage(holderSimple.headIcon, UrlConstants.apiBaseUrl + sndMsg.getHeadPic());
			holderSimple.timeTv.setText(sndMsg.getTime());
			holderSimple.nameTxt.setText(CommonUtils.isEmpty(sndMsg.getUserName())?"匿名" :sndMsg.getUserName());
			if (!CommonUtils.isEmpty(sndMsg.getToJid())) {
				if (sndMsg.getToJid().contains(
						SharedPrefsUtil.getString2(cxt, "USER_INFO",
								"USER_EMAIL").replace("@", "*"))) {
					holderSimple
							.chatTextTv.setBackgroundResource(R.drawable.msg_bg_green);
				} else {
					if (type == 0) {
						holderSimple
								.chatTextTv.setBackgroundResource(R.drawable.msg_bg_white);
					} else {
						holderSimple
								.chatTextTv.setBackgroundResource(R.drawable.o_bubble_selector);
					}
				}
			} else {
				if (type == 0) {
					holderSimple
							.chatTextTv.setBackgroundResource(R.drawable.msg_bg_white);
				} else {
					holderSimple
							.chatTextTv.setBackgroundResource(R.drawable.o_bubble_selector);
				}
			}
			// Default rows show the content as plain text, unlike the HTML parsing in case 3/8.
			holderSimple.chatTextTv.setText(sndMsg.getContent());
			holderSimple.chatTextTv.setPadding(
					(int) (50 * HttpUtil.getScale()), 0,
					(int) (50 * HttpUtil.getScale()), 0);
			// Default rows open the popup through ChatPopupLongClickListener, while case 3/8 uses
			// ChatMessageLongClickListener.
			holderSimple
					.chatTextTv.setOnLongClickListener(new ChatPopupLongClickListener(
							SNSChatHistoryListAdapter.this, sndMsg));
			break;
		}
		// A new row-level touch listener replaces the previous one on every bind.
		convertView.setOnTouchListener(new ChatHistoryTouchListener(
				SNSChatHistoryListAdapter.this));

		return convertView;
	}

	public void setSplayer(VoiceRecorder splayer) {
		this.splayer = splayer;
	}

	public VoiceRecorder getSplayer() {
		return splayer;
	}

	/**
	 * Only the timer is null-checked, but timerTasker is always set alongside it. The adapter's
	 * splayer reference is dropped, and the next playerVoice call can start a fresh timer.
	 */
	public void timerCancle() {
		if (timer != null) {
			timer.cancel();
			timerTasker.cancel();
			timer = null;
			timerTasker = null;
			splayer = null;
		}
	}

	/**
	 * Starts playback of one voice message. It records the index for getView and hands img to
	 * playHandler as message 3. It then plays the cached file or downloads it, and finally makes
	 * sure the animation timer is running.
	 */
	final void playerVoice(final ChatMessage sndMsg, final int index,
			final ImageView img) {
		this.lastIndex = index;
		Message msgInfo = Message.obtain();
		msgInfo.what = 3;
		msgInfo.obj = img;
		this.playHandler.sendMessage(msgInfo);
		// The cache file name is CryptoUtils.digestHex of the content plus ".spx"; the same
		// content is also the download source given to DownloadTask.
		File f = new File(AppConfig.voiceDir
				+ "/"
				+ CryptoUtils.digestHex(
						sndMsg.getContent(), false)
				+ ".spx");
		if (f.exists()) {
			// A cached file of 5 bytes or less is deleted and fetched again through
			// ChatHistoryVoiceCallback; a missing file uses ChatHistoryVoiceCallbackSimple.
			if (f.length() > 5) {
				splayer = new VoiceRecorder(f.getAbsolutePath());
				splayer.start2();
				// The stop callback is attached only here, after splayer was just assigned, so
				// setPlayerClickListener never sees a null player on this path.
				setPlayerClickListener(sndMsg.getMsgForm(), img);
			} else {
				// the cached file is too small to be valid, download it again
				f.delete();
				new DownloadTask(
						AppConfig.voiceDir
								+ "/"
								+ CryptoUtils.digestHex(
										sndMsg.getContent(), false) + ".spx",
						sndMsg.getContent(),
						new ChatHistoryVoiceCallback(
								SNSChatHistoryListAdapter.this, sndMsg, img));
			}

		} else {

			new DownloadTask(
					AppConfig.voiceDir + "/"
							+ CryptoUtils.digestHex(sndMsg.getContent(), false) + ".spx",
					sndMsg.getContent(),
					new ChatHistoryVoiceCallbackSimple(
							SNSChatHistoryListAdapter.this, sndMsg, img));
		}
		// Form 4 gives msgType 1; any other form, such as 9, gives 2.
		if (sndMsg.getMsgForm() == 4) {
			msgType = 1;
		} else {
			msgType = 2;
		}
		// Starts at most one timer: the first run follows after 10 ms and later runs every 300 ms.
		// flag restarts at 1 for the new animation.
		if (timer == null&&timerTasker==null) {
			timer = new Timer();
			flag = 1;
			timerTasker = new VoiceAnimationTask(SNSChatHistoryListAdapter.this);
			timer.schedule(timerTasker, 10, 300);
		}

	}

	/**
	 * The parameter shadows the msgType field, so the message form (4 or 9), not the field's 1 or
	 * 2, goes to ChatVoiceStopListener. splayer must already be set.
	 */
	final void setPlayerClickListener(int msgType, ImageView img) {
		splayer
				.setCallback(new ChatVoiceStopListener(SNSChatHistoryListAdapter.this,
						msgType));
	}

}
