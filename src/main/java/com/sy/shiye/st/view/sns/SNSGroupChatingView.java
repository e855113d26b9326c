/*
 * Fragment for one chat room over an XMPP multi-user chat. initData reads the room from the
 * arguments, builds the adapters and starts ReconnectTask on a background thread; onRoomJoined may
 * then register GroupMessageListener. History pages are requested through JSONObjectAsyncTasker
 * with the page number in pageIndex. Outgoing text is built by sendMessage and handed to
 * sendChatMessage, which sends it on a worker thread. Several fields alias one object (messageList
 * and chatMessages, the three list views, the three adapters), so clearing or updating one affects
 * all of them.
 */
package com.sy.shiye.st.view.sns;

import android.app.Dialog;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseFragment;
import com.sy.shiye.st.adapter.GridViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.adapter.sns.FacePageAdeapter;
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

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 群聊页面：加入房间后收发文字、表情、语音消息，下拉加载更早的记录，可打赏房主
 */
public class SNSGroupChatingView extends BaseFragment {

	/** 宿主页面的handler */
	static Handler uiHandler;
	/**
	 * Both static handlers are set together by newInstance, so they hold the host's handler and
	 * are shared by every instance; the latest newInstance call wins.
	 */
	static Handler mainHandler;
	/**
	 * Per-instance handler passed to both list adapters in initData.
	 */
	Handler handler = new MessageHandler(this);

	String roomId;
	String roomManId;
	String roomJid;
	String roomName;
	String nickname;
	String userJid;
	String myJid;
	/**
	 * Set to myJid when switchMode shows the mentions view.
	 */
	String filterJid = "";
	String connectionUser;
	String currentUser;
	String goldCount = "0";
	String availableCount = "0";
	String noticeCount = "0";
	String startIndex = "";
	String resultText;
	String extraInfo;
	String pageTitle;
	String lastSentDigest;
	String lastStickerKey;
	String lastMessageHash = "";
	/**
	 * pageIndex is the page number sent as num in history requests; reloadForumList resets it to
	 * 1, and reloadMessages copies it into pageNum before requesting.
	 */
	int pageIndex = 1;
	int pageNum = 1;
	int loadType = 1;
	int refreshCount;
	int sendStatus;
	int currentFacePage;
	private int displayMode = 1;

	MultiUserChat chatRoom;
	Task pendingTask;

	/**
	 * messageList and chatMessages are the same LinkedList, which is the list chatAdapter
	 * displays, so clearing one clears the adapter's data.
	 */
	List messageList = new LinkedList();
	List chatMessages = messageList;
	List cacheList = new ArrayList();
	/**
	 * Holds only the messages that mention this user; it is rebuilt on each switchMode call with a
	 * mode other than 1.
	 */
	List filteredMessages = new ArrayList();
	/**
	 * atNameList and atJidList alias mentionNames and mentionJids.
	 */
	List mentionNames = new ArrayList();
	List atNameList = mentionNames;
	List mentionJids = new ArrayList();
	List atJidList = mentionJids;
	List pendingMessages = new ArrayList();
	/**
	 * Replaced wholesale by loadStickers; buildStickerPage passes it to each page's adapter.
	 */
	List stickerList = new ArrayList();

	SNSChatListAdapter chatAdapter;
	SNSChatListAdapter messageAdapter;
	SNSChatListAdapter adapter;
	SNSChatListAdapter filteredAdapter;

	ListView chatListView;
	ListView messageListView;
	ListView historyListView;
	ListView filteredListView;
	SwipeRefreshLayout refreshLayout;
	EditText inputEdit;
	EditText inputView;
	InputMethodManager inputManager;
	InputMethodManager inputMethodManager;
	View chatContentView;
	View optionPanel;
	View facePanel;
	View extraPanel;
	View focusHolder;
	View actionPanel;
	View noticePanel;
	View bottomPanel;
	View popupLayout;
	RecordButton voiceButton;
	RecordButton voiceInputView;
	View e;
	View d;
	LinearLayout faceContainer;
	View faceView;
	ViewPager facePager;
	ImageView[] pageDots;
	ImageView[] faceIndicators;
	ImageView modeSwitchButton;
	ImageView inputModeButton;
	TextView goldView;
	TextView goldCountText;
	WebView webView;

	/**
	 * The handler is stored in static fields; initData still expects the room keys in
	 * getArguments().
	 */
	public static SNSGroupChatingView newInstance(Handler handler) {
		uiHandler = handler;
		mainHandler = handler;
		return new SNSGroupChatingView();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Several fields below alias the same widget, so the code may use either name for one
		// view.
		View view = inflater.inflate(R.layout.sns_chating_layout2, null);
		chatContentView = view.findViewById(R.id.group_chat_content);
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.group_chat_refresh);
		chatListView = (ListView) view.findViewById(R.id.group_chat_list);
		messageListView = chatListView;
		historyListView = chatListView;
		filteredListView = (ListView) view.findViewById(R.id.group_chat_filtered_list);
		inputEdit = (EditText) view.findViewById(R.id.group_chat_input);
		inputView = inputEdit;
		e = view.findViewById(R.id.group_chat_send);
		d = view.findViewById(R.id.group_chat_more);
		modeSwitchButton = (ImageView) view.findViewById(R.id.group_chat_mode_btn);
		inputModeButton = modeSwitchButton;
		voiceButton = (RecordButton) view.findViewById(R.id.group_chat_voice);
		voiceInputView = voiceButton;
		bottomPanel = view.findViewById(R.id.group_chat_bottom);
		faceContainer = (LinearLayout) view.findViewById(R.id.group_chat_face_container);
		facePanel = faceContainer;
		actionPanel = view.findViewById(R.id.group_chat_action_panel);
		optionPanel = actionPanel;
		extraPanel = view.findViewById(R.id.group_chat_extra);
		noticePanel = view.findViewById(R.id.group_chat_notice);
		popupLayout = view.findViewById(R.id.group_chat_popup);
		focusHolder = view.findViewById(R.id.group_chat_focus);
		goldView = (TextView) view.findViewById(R.id.group_chat_gold);
		goldCountText = goldView;
		webView = (WebView) view.findViewById(R.id.group_chat_web);
		LinearLayout dotLayout = (LinearLayout) view.findViewById(R.id.group_chat_dots);
		// Three page dots start hidden with the normal icon; the first then gets the skin's
		// selected icon.
		pageDots = new ImageView[3];
		for (int i = 0; i < pageDots.length; i++) {
			pageDots[i] = new ImageView(inflater.getContext());
			pageDots[i].setImageResource(R.drawable.ic_flagicon_n);
			pageDots[i].setVisibility(View.GONE);
			dotLayout.addView(pageDots[i]);
		}
		pageDots[0].setImageResource(ChartUtils.getSkinDrawableId(inflater.getContext(), "_m_flagicon_p"));
		faceIndicators = pageDots;

		view.findViewById(R.id.group_chat_face_btn).setOnClickListener(new ToggleFaceClickListener(this));
		view.findViewById(R.id.group_chat_notice_btn).setOnClickListener(new ToggleNoticeClickListener(this));
		view.findViewById(R.id.group_chat_reward5).setOnClickListener(new Threshold5ClickListener(this));
		view.findViewById(R.id.group_chat_reward10).setOnClickListener(new Threshold10ClickListener(this));
		view.findViewById(R.id.group_chat_reward50).setOnClickListener(new Threshold50ClickListener(this));
		view.findViewById(R.id.group_chat_reward100).setOnClickListener(new Threshold100ClickListener(this));
		e.setOnClickListener(new SendClickListener(this));
		d.setOnClickListener(new ShowInputClickListener(this));
		modeSwitchButton.setOnClickListener(new ToggleKeyboardClickListener(this));
		inputEdit.setOnFocusChangeListener(new InputFocusListener2(this));
		inputEdit.addTextChangedListener(new MentionTextWatcher2(this));
		chatListView.setOnScrollListener(new MainListScrollListener(this));
		filteredListView.setOnScrollListener(new AltListScrollListener(this));
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
		webView.setWebViewClient(new WebPageClient(this));
		webView.setWebChromeClient(new GroupChromeClient(this));
		voiceButton.setOnFinishedRecordListener(new SendResultListener2(this));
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
		// The stored email with '@' replaced by '*' is this user's id in the room, e.g. user@host
		// becomes user*host; switchMode matches toJid against it.
		userJid = SharedPrefsUtil.getString2(mContext, "USER_INFO", "USER_EMAIL").replace("@", "*");
		myJid = userJid;
		inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager = inputManager;
		// Both adapters get the same tag, built as roomId&roomManId&roomJid, and the same handler;
		// only the list they show differs.
		chatAdapter = new SNSChatListAdapter(mContext, chatMessages, roomId + "&" + roomManId + "&" + roomJid, handler, roomManId, 1);
		messageAdapter = chatAdapter;
		adapter = chatAdapter;
		chatListView.setAdapter(chatAdapter);
		filteredAdapter = new SNSChatListAdapter(mContext, filteredMessages, roomId + "&" + roomManId + "&" + roomJid, handler, roomManId, 1);
		filteredListView.setAdapter(filteredAdapter);
		File recordDir = new File(AppConfig.recordDir);
		recordDir.mkdirs();
		// The recording path is chosen once here from the current time, with the .amr extension,
		// inside AppConfig.recordDir created just above.
		voiceButton.setSavePath(new File(recordDir, System.currentTimeMillis() + ".amr").getPath());
		// Joining runs off the UI thread; the rest of the setup does not wait for it.
		new Thread(new ReconnectTask(this)).start();
	}

	/** 1 为群聊，2 为@我的消息 */
	public final int getDisplayMode() {
		return displayMode;
	}

	/**
	 * Any mode other than 1 is treated as the mentions view.
	 */
	public final void switchMode(int mode) {
		displayMode = mode;
		if (mode == 1) {
			filteredListView.setVisibility(View.GONE);
			chatContentView.setVisibility(View.VISIBLE);
			showChatList(this);
		} else {
			filterJid = myJid;
			filteredMessages.clear();
			for (int i = 0; i < chatMessages.size(); i++) {
				ChatMessage message = (ChatMessage) chatMessages.get(i);
				// Substring match: a message is kept when its toJid is non-null and contains myJid
				// anywhere, so a toJid naming several users still matches.
				if (message.getToJid() != null && message.getToJid().contains(myJid)) {
					filteredMessages.add(message);
				}
			}
			filteredAdapter.notifyDataSetChanged();
			chatContentView.setVisibility(View.GONE);
			filteredListView.setVisibility(View.VISIBLE);
		}
	}

	/** 回到聊天列表并滚到最新消息 */
	static void showChatList(SNSGroupChatingView view) {
		view.chatAdapter.notifyDataSetChanged();
		view.chatListView.setSelection(view.chatMessages.size() - 1);
	}

	public final void onPageShown() {
		showChatList(this);
	}

	/** 房间加入后监听群消息 */
	final void addRoomListeners() {
		chatRoom.addMessageListener(new GroupMessageListener(this));
	}

	final void onRoomJoined() {
		// Listeners are added only while connectionUser is null; reconnect clears it before
		// rejoining, so a rejoined room gets a listener again.
		if (connectionUser == null) {
			addRoomListeners();
		}
	}

	/** 加入房间后加载第一页记录 */
	final void loadData() {
		// Posted to the UI thread because it may be called from the join thread; ReloadTask calls
		// reloadForumList.
		mContext.runOnUiThread(new ReloadTask(this));
	}

	/** 从第一页重新加载群聊记录 */
	final void reloadForumList() {
		pageIndex = 1;
		loadType = 1;
		// Both lists are cleared before the request, so page one replaces the list instead of
		// extending it; the adapter is not notified here.
		cacheList.clear();
		messageList.clear();
		loadForumList(false);
	}

	final void loadForumList(boolean showProgress) {
		// The room name sent is the part of roomId before the first '@', e.g. abc@host gives abc;
		// num is the current pageIndex.
		new JSONObjectAsyncTasker(mContext, UrlConstants.getChatLogByRoomNameUrl, new ForumResultCallback(this),
				new ForumListParser(this), showProgress).execute(new HashMap[] { RequestParamUtil.toMap(
				new String[] { "roomName", "num" }, new String[] { roomId.split("@")[0], pageIndex + "" }) });
	}

	/** 下拉加载更早的一页 */
	static void reloadMessages(SNSGroupChatingView view, boolean showProgress) {
		// pageNum records which page this request asked for, before any callback runs.
		view.pageNum = view.pageIndex;
		new JSONObjectAsyncTasker(view.mContext, UrlConstants.getChatLogByRoomNameUrl, new HistoryLoadCallback(view),
				new MessageListParser(view), showProgress).execute(new HashMap[] { RequestParamUtil.toMap(
				new String[] { "roomName", "num" }, new String[] { view.roomId.split("@")[0], view.pageIndex + "" }) });
	}

	/** 在后台发到房间，房间回传后由 GroupMessageListener 显示 */
	final void sendChatMessage(JSONObject message, ChatMessage chatMessage) {
		// Transcript mode 2 is ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL, so the list follows new
		// rows as they arrive.
		chatListView.setTranscriptMode(2);
		try {
			// Identity fields are added to the payload; a JSON failure is only logged, and the
			// message is still sent.
			message.put("jid", myJid);
			message.put("headPic", chatMessage.getHeadPic());
			message.put("userId", chatMessage.getUserId());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Each message gets its own thread, keeping the network call off the UI thread.
		new Thread(new SendMessageTask(this, message, chatMessage)).start();
	}

	/** 发送一条文字消息，msgType 为消息类别 */
	final void sendMessage(String content, int msgType) {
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
			// msgType travels as a string, e.g. 0 becomes "0"; picUrl stays empty for text.
			message.put("msgType", String.valueOf(msgType));
			message.put("content", content);
			message.put("picUrl", "");
			message.put("userName", nickname);
			sendChatMessage(message, chatMessage);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/** 把网页标题和地址作为一条文字消息分享到群里，可在后台线程调用 */
	final void sendShareMessage(String url, String title) {
		mContext.runOnUiThread(new ShareMessageTask(this, url, title));
	}

	/** 上传录好的语音，成功后作为语音消息发出 */
	final void sendRecording(String path, int seconds) throws Exception {
		FileInputStream in = new FileInputStream(path);
		// The buffer is sized from the file length, and the loop keeps reading until it is full
		// because one read may return fewer bytes.
		byte[] data = new byte[(int) new File(path).length()];
		int read = 0;
		while (read < data.length) {
			read += in.read(data, read, data.length - read);
		}
		in.close();
		// The clip is sent as Base64 in the voice field, with the room name before '@' as
		// savePath; VoiceMessageCallback receives the duration in seconds.
		new PostImgAsyncTasker(mContext, UrlConstants.voiceUploadUrl, new VoiceMessageCallback(this, seconds))
				.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "voice", "savePath" },
						new String[] { CryptoUtils.base64Encode(data), roomId.split("@")[0] }) });
	}

	/** 第一次打开表情时建表情页 */
	final void initFaceView() {
		faceView = LayoutInflater.from(mContext).inflate(R.layout.sns_chating_pager_itemface, null);
		facePager = (ViewPager) faceView.findViewById(R.id.group_chat_face_pager);
		facePager.setOnPageChangeListener(new FacePageChangeListener(this));
		new FaceLoadTask(this).execute();
	}

	/** 27 个表情，每项为 {图片资源id, 文件名, 名称} */
	static void loadStickers(SNSGroupChatingView view) {
		List list = new ArrayList();
		for (int i = 1; i <= 27; i++) {
			// Names are zero-padded to three digits: i = 7 gives gp007 and i = 12 gives gp012.
			String name = i < 10 ? "gp00" + i : "gp0" + i;
			// getIdentifier returns 0 when no drawable has that name, so a missing image is stored
			// as "0".
			list.add(new String[] { String.valueOf(view.mContext.getResources().getIdentifier(name, "drawable",
					view.mContext.getPackageName())), name + ".jpg", "" });
		}
		view.stickerList = list;
	}

	/** 第 index 页表情（每页 8 个） */
	static View buildStickerPage(SNSGroupChatingView view, int index, LinearLayout.LayoutParams params) {
		GridView grid = new GridView(view.mContext);
		// Four columns per grid; the adapter gets the whole sticker list together with the page
		// index.
		grid.setNumColumns(4);
		grid.setLayoutParams(params);
		grid.setAdapter(new GridViewAdapter(view.mContext, grid, view.stickerList, index));
		grid.setOnItemClickListener(new SendItemClickListener(view, index));
		return grid;
	}

	/** 元宝足够时确认打赏房主 count 个元宝 */
	static void showThresholdMessage(SNSGroupChatingView view, String count) {
		// The reward request sends the user id, the room owner id and the amount;
		// GoldRewardCallback also receives the amount.
		new JSONObjectAsyncTasker(view.mContext, UrlConstants.officialCommentUrl, new GoldRewardCallback(view, count), true)
				.execute(new HashMap[] { RequestParamUtil.toMap(new String[] { "userId", "roomManId", "goldCount" },
						new String[] { SharedPrefsUtil.getString2(view.mContext, "USER_INFO", "USER_ID"), view.roomManId, count }) });
	}

	/** 元宝不足时提示开通会员 */
	static void showThresholdHint(SNSGroupChatingView view) {
		Dialog dialog = new Dialog(view.mContext, R.style.dialog_style);
		View dialogView = LayoutInflater.from(view.mContext).inflate(R.layout.confirm_dialog, null);
		LinearLayout contentLayout = (LinearLayout) dialogView.findViewById(R.id.dialog_layout);
		((TextView) dialogView.findViewById(R.id.dialog_text)).setText(R.string.gold_not_enough);
		Button okButton = (Button) dialogView.findViewById(R.id.dialog_ok_btn);
		Button cancelButton = (Button) dialogView.findViewById(R.id.dialog_cancel_btn);
		dialog.setContentView(dialogView);
		okButton.setOnClickListener(new VipPayClickListener(view, dialog));
		cancelButton.setOnClickListener(new CancelDialogListener(view, dialog));
		// Touches on the whole dialog view and on its content layout go to different listeners.
		dialogView.setOnTouchListener(new OutsideTouchListener(view, contentLayout, dialog));
		contentLayout.setOnTouchListener(new ConsumeTouchListener(view));
		dialog.show();
	}

	/** 账户元宝数变化 */
	public final void updateAccountInfo(String count) {
		// Only the stored count changes; no view is refreshed here.
		availableCount = count;
	}

	/** 返回键：面板开着先收起，否则带回位置结束页面 */
	public final void onBackKey(String position) {
		// When the bottom panel is open, back only closes it and the room is kept.
		if (bottomPanel.getVisibility() == View.VISIBLE) {
			bottomPanel.setVisibility(View.GONE);
			return;
		}
		release();
		Intent intent = new Intent();
		intent.putExtra("position", position);
		// The caller receives the position extra with result code 216.
		mContext.setResult(216, intent);
		mContext.finish();
	}

	public final void reconnect() throws XMPPException {
		// Rejoins only when there is no room or the room has been left; otherwise nothing happens.
		if (chatRoom == null || !chatRoom.isJoined()) {
			// Clearing connectionUser lets onRoomJoined add the message listener for the new join.
			connectionUser = null;
			new Thread(new ReconnectTask(this)).start();
		}
	}

	public final void refresh() {
		reloadForumList();
	}

	public final void pause() {
		if (chatAdapter != null) {
			// The null check covers a pause that arrives before initData has built the adapter.
			chatAdapter.resetPlayerState();
		}
	}

	/** 离开房间 */
	public final void release() {
		if (chatRoom != null && chatRoom.isJoined()) {
			// leave is called only on a joined room; the field is cleared either way, so reconnect
			// sees null and joins again.
			chatRoom.leave();
		}
		chatRoom = null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code is ignored; any return from request code 223 reloads page one.
		if (requestCode == 223) {
			refresh();
		}
	}

}
