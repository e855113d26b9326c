/*
 * Fragment for an official chat room, built on the same layout as the other group chat view.
 * initData reads the room from the arguments, sets up one adapter over messages and starts
 * ReconnectTask2 on a background thread. onConnected adds ChatMessageListener at most once, and
 * onFinished loads page one. Outgoing text goes through setPanelMode, sendGroupMessage and
 * sendMessageDirect, which record a digest, add identity fields and send on a worker thread.
 * Shared pages reach the UI thread through OfficeShareTask before they are sent.
 */
package com.sy.shiye.st.view.sns;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.GridViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.adapter.sns.SNSChatListAdapter;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.Task;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.xmpp.model.ChatMessage;
import com.sy.shiye.st.xmpp.ui.RecordButton;

import org.jivesoftware.smackx.muc.MultiUserChat;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 官方群聊页面：加入房间后收发文字、表情、语音消息，下拉加载更早的记录
 */
public class SNSOfficeGroupChatingView extends BaseFragment {

	/**
	 * Handed to the list adapter in initData.
	 */
	Handler handler = new GroupChatHandler(this);

	String roomId;
	String roomManId;
	String roomJid;
	String roomName;
	String nickname;
	String myJid;
	String roomInfo;
	String currentTitle;
	String webTitle;
	String pendingNotice;
	String lastDigest;
	/**
	 * Holds the hex digest of the last outgoing content, set in sendGroupMessage.
	 */
	String lastSentText;
	String messageContent = "";
	/**
	 * Page number sent as num; refreshMessages(false) resets it to 1.
	 */
	int pageNum = 1;
	int sendStatus;
	int currentDot;

	MultiUserChat chatRoom;
	Task pendingTask;
	/**
	 * Set once onConnected has added ChatMessageListener.
	 */
	private boolean listening;

	/**
	 * The list the adapter shows; refreshMessages(false) clears it in place.
	 */
	List messages = new LinkedList();
	/**
	 * Replaced by loadFacePages; getFaceItems hands it to each page's adapter.
	 */
	List<String[]> faceList = new ArrayList<String[]>();
	List<String> mentionTexts = new ArrayList<String>();
	List<String> mentionJids = new ArrayList<String>();

	SNSChatListAdapter messageAdapter;
	ListView listView;
	SwipeRefreshLayout refreshLayout;
	EditText inputEdit;
	EditText inputBox;
	InputMethodManager inputMethodManager;
	View sendButton;
	View voiceButton;
	RecordButton emojiPanel;
	RecordButton mentionHint;
	ImageView toggleIcon;
	ImageView switchIcon;
	View panelContainer;
	ViewGroup extraPanel;
	View facePanel;
	View morePanel;
	View sharePanel;
	View focusHolder;
	View emojiView;
	ViewPager facePager;
	ImageView[] faceDots;
	WebView webView;

	public static SNSOfficeGroupChatingView newInstance() {
		return new SNSOfficeGroupChatingView();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Several fields below alias one widget, and some names do not match the widget, e.g.
		// emojiPanel and mentionHint both hold the RecordButton.
		View view = inflater.inflate(R.layout.sns_chating_layout2, null);
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.group_chat_refresh);
		listView = (ListView) view.findViewById(R.id.group_chat_list);
		inputEdit = (EditText) view.findViewById(R.id.group_chat_input);
		inputBox = inputEdit;
		sendButton = view.findViewById(R.id.group_chat_send);
		voiceButton = view.findViewById(R.id.group_chat_more);
		emojiPanel = (RecordButton) view.findViewById(R.id.group_chat_voice);
		mentionHint = emojiPanel;
		toggleIcon = (ImageView) view.findViewById(R.id.group_chat_mode_btn);
		switchIcon = toggleIcon;
		panelContainer = view.findViewById(R.id.group_chat_bottom);
		extraPanel = (ViewGroup) view.findViewById(R.id.group_chat_face_container);
		facePanel = view.findViewById(R.id.group_chat_action_panel);
		morePanel = facePanel;
		sharePanel = view.findViewById(R.id.group_chat_extra);
		focusHolder = view.findViewById(R.id.group_chat_focus);
		webView = (WebView) view.findViewById(R.id.group_chat_web);
		LinearLayout dotLayout = (LinearLayout) view.findViewById(R.id.group_chat_dots);
		// Three page dots, all visible, start with the normal point icon; the first then gets the
		// skin's selected icon.
		faceDots = new ImageView[3];
		for (int i = 0; i < faceDots.length; i++) {
			faceDots[i] = new ImageView(inflater.getContext());
			faceDots[i].setImageResource(R.drawable.publish_point_normal);
			dotLayout.addView(faceDots[i]);
		}
		faceDots[0].setImageResource(ChartUtils.getSkinDrawableId(inflater.getContext(), "_m_flagicon_p"));

		refreshLayout.setOnRefreshListener(new ChatRefreshListener(this));
		listView.setOnScrollListener(new ChatScrollListener(this));
		inputEdit.setOnFocusChangeListener(new InputFocusListener(this));
		inputEdit.addTextChangedListener(new MentionTextWatcher(this));
		sendButton.setOnClickListener(new SendClickListener2(this));
		view.findViewById(R.id.group_chat_face_btn).setOnClickListener(new ShowPanelListener(this));
		voiceButton.setOnClickListener(new ToggleKeyboardListener(this));
		toggleIcon.setOnClickListener(new ToggleEmojiListener(this));
		emojiPanel.setOnFinishedRecordListener(new SendResultListener(this));
		webView.setWebViewClient(new SnsWebViewClient(this));
		webView.setWebChromeClient(new SnsWebChromeClient(this));
		return view;
	}

	@Override
	protected void initData() {
		Bundle args = getArguments();
		roomId = args.getString("roomId");
		roomManId = args.getString("roomManId");
		roomJid = args.getString("roomJID");
		roomName = args.getString("roomName");
		nickname = SharedPrefsUtil.getString2(mContext, "USER_INFO", "USER_NICK");
		// The stored email with '@' replaced by '*' identifies this user in the room, e.g.
		// user@host becomes user*host.
		myJid = SharedPrefsUtil.getString2(mContext, "USER_INFO", "USER_EMAIL").replace("@", "*");
		inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The adapter is tagged with UrlConstants.apiBaseUrl and shares the fragment's handler.
		messageAdapter = new SNSChatListAdapter(mContext, messages, UrlConstants.apiBaseUrl, handler, roomManId, 1);
		listView.setAdapter(messageAdapter);
		File recordDir = new File(AppConfig.recordDir);
		recordDir.mkdirs();
		// The recording path is fixed once here from the current time.
		emojiPanel.setSavePath(new File(recordDir, System.currentTimeMillis() + ".amr").getPath());
		// Joining the room happens off the UI thread.
		new Thread(new ReconnectTask2(this)).start();
	}

	/** 加入房间后监听群消息，只加一次 */
	final void onConnected() {
		if (!listening) {
			chatRoom.addMessageListener(new ChatMessageListener(this));
			listening = true;
		}
	}

	/** 加入房间的尝试结束后加载第一页记录 */
	final void onFinished() {
		// Passes true, so the reload is posted to the UI thread whichever thread calls this.
		refreshMessages(true);
	}

	/** 从第一页重新加载，可在后台线程调用 */
	final void refreshMessages(boolean fromBackground) {
		if (fromBackground) {
			// OfficeReloadTask calls back with false, so the reset runs on the UI thread.
			mContext.runOnUiThread(new OfficeReloadTask(this));
		} else {
			pageNum = 1;
			// Clearing the adapter's list before the request makes page one replace the contents.
			messages.clear();
			loadHistory(false);
		}
	}

	public final void reload() {
		refreshMessages(false);
	}

	final void loadHistory(boolean showProgress) {
		// The room name sent is the part of roomId before the first '@'; num is pageNum.
		new JSONObjectAsyncTasker(mContext, UrlConstants.getChatLogByRoomNameUrl, new ChatHistoryCallback(this),
				new GroupMessageParser(this), showProgress).execute(new HashMap[] { RequestParamUtil.toMap(
				new String[] { "roomName", "num" }, new String[] { roomId.split("@")[0], pageNum + "" }) });
	}

	/**
	 * Takes the same path as sendGroupMessage, including the digest.
	 */
	final void sendMessage(JSONObject message, ChatMessage chatMessage) {
		sendGroupMessage(message, chatMessage);
	}

	/** 在后台发到房间，房间回传后由 ChatMessageListener 显示 */
	final void sendGroupMessage(JSONObject message, ChatMessage chatMessage) {
		// A null content is digested as "" instead of failing.
		lastSentText = CryptoUtils.digestHex(chatMessage.getContent() == null ? "" : chatMessage.getContent(), false);
		sendMessageDirect(message, chatMessage);
	}

	/** 在后台线程把消息发到房间 */
	final void sendMessageDirect(JSONObject message, ChatMessage chatMessage) {
		try {
			// Identity fields join the payload; a JSON failure is only logged, and the send still
			// goes ahead.
			message.put("jid", myJid);
			message.put("headPic", chatMessage.getHeadPic());
			message.put("userId", chatMessage.getUserId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Each message gets its own thread, keeping the network call off the UI thread.
		new Thread(new SendMessageTask2(this, message, chatMessage)).start();
	}

	/** 发送一条内容为 content、类别为 msgType 的文字消息 */
	final void setPanelMode(String content, int msgType) {
		ChatMessage chatMessage = new ChatMessage();
		chatMessage.setContent(content);
		chatMessage.setTime(CommonUtils.formatDate(System.currentTimeMillis()));
		chatMessage.setMsgForm(ChatMessage.MSG_FORMS[5]);
		// The avatar is looked up in USER_PIC, using the user's email as the key.
		chatMessage.setHeadPic(SharedPrefsUtil.getString2(mContext, "USER_PIC",
				SharedPrefsUtil.getString2(mContext, "USER_INFO", "USER_EMAIL")));
		chatMessage.setUserName(nickname);
		chatMessage.setJid(myJid);
		chatMessage.setUserId(SharedPrefsUtil.getString2(mContext, "USER_INFO", "USER_ID"));
		try {
			JSONObject message = new JSONObject();
			// msgType is sent as its decimal string; picUrl stays empty for text.
			message.put("msgType", String.valueOf(msgType));
			message.put("content", content);
			message.put("picUrl", "");
			message.put("userName", nickname);
			sendGroupMessage(message, chatMessage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 把网页标题和地址作为一条文字消息分享到群里，可在后台线程调用 */
	final void handleTitle(String url, String title) {
		mContext.runOnUiThread(new OfficeShareTask(this, url, title));
	}

	/** 上传录好的语音，成功后作为语音消息发出 */
	final void sendMessage(String path, int duration) throws Exception {
		// Reads the whole clip: the buffer is sized from the file length, and the loop repeats
		// because one read may return fewer bytes.
		FileInputStream in = new FileInputStream(path);
		byte[] data = new byte[(int) new File(path).length()];
		int read = 0;
		while (read < data.length) {
			read += in.read(data, read, data.length - read);
		}
		in.close();
		// Sent as Base64 in the voice field with the room name as savePath; VoiceMessageSender
		// receives the duration.
		new PostImgAsyncTasker(mContext, UrlConstants.voiceUploadUrl, new VoiceMessageSender(this, duration))
				.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "voice", "savePath" },
						new String[] { CryptoUtils.base64Encode(data), roomId.split("@")[0] }) });
	}

	/** 第一次打开表情时建表情页 */
	final void initEmojiView() {
		emojiView = LayoutInflater.from(mContext).inflate(R.layout.sns_chating_pager_itemface, null);
		facePager = (ViewPager) emojiView.findViewById(R.id.group_chat_face_pager);
		facePager.setOnPageChangeListener(new FacePageChangeListener2(this));
		new FacePagerLoadTask(this).execute();
	}

	/** 27 个表情，每项为 {图片资源id, 文件名, 名称} */
	static void loadFacePages(SNSOfficeGroupChatingView view) {
		List<String[]> list = new ArrayList<String[]>();
		for (int i = 1; i <= 27; i++) {
			// Zero-padded names: i = 3 gives gp003 and i = 27 gives gp027; getIdentifier yields 0
			// for a missing drawable.
			String name = i < 10 ? "gp00" + i : "gp0" + i;
			list.add(new String[] { String.valueOf(view.mContext.getResources().getIdentifier(name, "drawable",
					view.mContext.getPackageName())), name + ".jpg", "" });
		}
		view.faceList = list;
	}

	/** 第 index 页表情（每页 8 个） */
	static View getFaceItems(SNSOfficeGroupChatingView view, int index) {
		GridView grid = new GridView(view.mContext);
		// Four columns; the adapter gets the whole face list together with the page index.
		grid.setNumColumns(4);
		grid.setAdapter(new GridViewAdapter(view.mContext, grid, view.faceList, index));
		grid.setOnItemClickListener(new FaceItemClickListener(view, index));
		return grid;
	}

	/** 返回键：面板开着先收起，否则结束页面 */
	public final void handleBackKey() {
		// An open panel is closed first and the room is kept; only a second back leaves the page.
		if (panelContainer.getVisibility() == View.VISIBLE) {
			panelContainer.setVisibility(View.GONE);
			return;
		}
		close();
		mContext.finish();
	}

	/** 离开房间 */
	public final void close() {
		if (chatRoom != null && chatRoom.isJoined()) {
			// leave runs only for a joined room; the field is cleared either way.
			chatRoom.leave();
		}
		chatRoom = null;
	}

	public final void onActivityPause() {
		// The null check covers a pause that arrives before initData has built the adapter.
		if (messageAdapter != null) {
			messageAdapter.resetPlayerState();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result for request code 223 reloads page one, whatever the result code.
		if (requestCode == 223) {
			reload();
		}
	}
}
