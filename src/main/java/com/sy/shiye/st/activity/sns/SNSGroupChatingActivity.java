/*
 * Runs a group chat screen for one chat room. It reads the room from the launching intent, joins
 * the room on a background thread, fetches the room's members page by page through an HTTP task,
 * and shows messages in a pull-to-refresh list. Outgoing text goes through the MultiUserChat held
 * in newchat, and reLoginAndReSendMsg decides whether to reuse it, rejoin, or log in again first.
 * Images are uploaded as Base64 JPEG, files go out over XMPP file transfer, and a WebView dialog
 * previews a page chosen by code and type. Message and file listeners are kept in index-paired
 * lists so onDestroy can remove each one before leaving the room.
 */
package com.sy.shiye.st.activity.sns;

import com.sy.shiye.st.charview.chart5.ChartUtils;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyListViewAdapter;
import com.sy.shiye.st.adapter.sns.FaceAdapter;
import com.sy.shiye.st.adapter.sns.FacePageAdeapter;
import com.sy.shiye.st.adapter.sns.SNSChatListAdapter;
import com.sy.shiye.st.ui.xlistview.XListView;
import com.sy.shiye.st.ui.xlistview.XListViewListener;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.BitmapUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.JavaScriptObject;
import com.sy.shiye.st.util.LoginUtil;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.xmpp.model.ChatMessage;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;
import com.sy.shiye.st.xmpp.ui.RecordButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.filetransfer.FileTransferManager;
import org.jivesoftware.smackx.filetransfer.FileTransferRequest;
import org.jivesoftware.smackx.filetransfer.OutgoingFileTransfer;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.json.JSONObject;

/**
 * Implements XListViewListener so a pull-to-refresh calls onRefresh, which requests the next
 * member page. onLoadMore is left empty because initComponets disables pull-to-load.
 */
public class SNSGroupChatingActivity extends BaseActivity implements
        XListViewListener {

    ViewPager gpFacePager;
    RelativeLayout faceLayout;
    RelativeLayout btFaceLayout;
    RelativeLayout etLayout;
    InputMethodManager mInputMethodManager;
    EditText chartEt;
    EditText chartEt2;
    TextView sendBtn;
    private ImageButton yunBtn;
    ImageButton btLeftBtn;
    TextView btRightBtn;
    private TextView nameTv;
    private ImageButton backBtn;
    private ImageButton rightBtn;
    GridView gridView;
    private String pFRIENDID;
    String pUSERID;
    private String userNickName;
    String userChat = "";
    private String userChatSendFile = "";
    /**
     * Holds ChatMessage objects in display order, oldest first. It is shared with
     * SNSChatListAdapter, and queryMsgForListMsg scans it from the end.
     */
    List listMsg = new LinkedList();
    String roomId;
    String roomName;
    String roomMan;
    XListView listView;
    /**
     * Page index sent as "num" by getGroupInfo. It starts at 1 and is increased only by onRefresh.
     */
    int pageNum = 1;
    SNSChatListAdapter adapter;
    private boolean isBottom = true;
    /**
     * The joined room that text is sent on. reLoginAndReSendMsg sets it to null before rejoining,
     * and onDestroy leaves it if it is non-null.
     */
    MultiUserChat newchat;
    private OutgoingFileTransfer sendTransfer;
    /**
     * This list and msgListeners are parallel: entry i of one goes with entry i of the other, so
     * onDestroy can remove each listener from the chat it was added to.
     */
    private final List<MultiUserChat> msgListenerChats = new ArrayList<MultiUserChat>();
    private final List<ReceivedMsgListener> msgListeners = new ArrayList<ReceivedMsgListener>();
    /**
     * Parallel to fileListeners by index, in the same way as msgListenerChats and msgListeners.
     */
    private final List<FileTransferManager> fileManagers = new ArrayList<FileTransferManager>();
    private final List<ReceivedFileListener> fileListeners = new ArrayList<ReceivedFileListener>();
    ArrayList userList;
    /**
     * Built from the external storage path when the class loads, so the value is fixed for the
     * life of the process.
     */
    public static String FILE_ROOT_PATH = Environment
            .getExternalStorageDirectory().getPath() + "/chat/file";
    public static String RECORD_ROOT_PATH = Environment
            .getExternalStorageDirectory().getPath() + "/chat/record";
    String picName = "";
    JavaScriptObject javaScriptObject;
    String connectionId = "";
    private boolean isHashTile = false;
    String picTitleStr = "";
    RecordButton mRecordButton;
    /**
     * Face picture table filled by initPagerGpPic. Every page from getGridView shares this one
     * list and receives its own page index.
     */
    List picList;
    /**
     * Written by MyOnPageChangeListener.onPageSelected with the index of the selected face page.
     */
    int currentPager;

    public static String MY_RESOUCE_NAME = "Smack";
    public static String RESOUCE_NAME = "Spark 2.6.3";

    static {
        // Runs once when the class is loaded, so both folders exist before any recording or file
        // is saved. mkdirs does nothing when a folder is already there.
        new File(FILE_ROOT_PATH).mkdirs();
        new File(RECORD_ROOT_PATH).mkdirs();
    }

    /**
     * Builds one four-column page of the face picker. The adapter and click listener both get page
     * index i, so each page can pick its own slice of picList.
     */
    private GridView getGridView(int i) {

        GridView gv = new GridView(this);
        gv.setNumColumns(4);
        gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gv.setBackgroundColor(Color.TRANSPARENT);
        gv.setCacheColorHint(0);
        gv.setHorizontalSpacing(1);
        gv.setVerticalSpacing(1);
        gv.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT));
        gv.setGravity(Gravity.CENTER);

        gv.setAdapter(new FaceAdapter(this, picList, i));

        gv.setOnItemClickListener(new FaceItemClickListener(this, i));

        return gv;
    }

    final void getGroupInfo(boolean showLoading, ChatMessage cMsg) {

        JSONObjectAsyncTasker t = new JSONObjectAsyncTasker(this,
                UrlConstants.getUsersByRoomNameUrl,
                new GroupInfoCallback(this, cMsg),
                showLoading);
        try {
            t.execute(RequestParamUtil.toMap(
                    new String[]{"roomName", "num"},
                    new String[]{roomId.split("@")[0], pageNum + ""}));
        } catch (Exception e) {
        }

    }

    /**
     * Fills the bottom grid with six entries named by string resources sns_chat_tv3 to
     * sns_chat_tv8, looked up by name. The adapter is handed the shared handler.
     */
    private void initBtGridViewData() {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < 6; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", this.getResources().getString(
                    this.getResources().getIdentifier("sns_chat_tv" + (i + 3),
                            "string", this.getPackageName())));
            data.add(map);
        }
        MyListViewAdapter a = new MyListViewAdapter(this, data, 20, handler, "",
                "", 4);
        gridView.setAdapter(a);
    }

    /**
     * Needs the views from initComponets (nameTv, listView, mRecordButton), which is why onCreate
     * calls it after that method.
     */
    private void initData() {
        Intent pIntent = getIntent();
        roomName = pIntent.getStringExtra("roomName");
        roomId = pIntent.getStringExtra("roomId");
        roomMan = pIntent.getStringExtra("roomMan");
        nameTv.setText(roomName);
        pUSERID = SharedPrefsUtil.getString2(getApplicationContext(), "USER_INFO",
                "USER_EMAIL");
        pUSERID = pUSERID.replace("@", "*");
        userNickName = SharedPrefsUtil.getString2(getApplicationContext(),
                "USER_INFO", "USER_NICK");
        this.adapter = new SNSChatListAdapter(this, listMsg, "", handler, roomMan, 21);
        listView.setAdapter(this.adapter);

        String spath = RECORD_ROOT_PATH;
        File f = new File(spath);
        f.mkdirs();
        // 保存路径
        String sBase64 = spath + "/" + System.currentTimeMillis() + ".amr";
        mRecordButton.setSavePath(sBase64);
        try {
            // The room is joined on its own thread by LoginRoomTask. Errors from starting that
            // thread are only printed.
            loginRoom();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds 27 pairs of [drawable id as text, file name]. Index 0 gives "gp001" and "gp001.jpg".
     * Index 9 switches prefixes to give "gp010", so every name has three digits, up to "gp027".
     */
    private List initPagerGpPic() {
        List gridList = new ArrayList();
        for (int i = 0; i < 27; i++) {
            String[] s = new String[2];
            if (i < 9) {
                s[0] = String.valueOf(this.getResources().getIdentifier(
                        "gp00" + (i + 1), "drawable", this.getPackageName()));
                s[1] = "gp00" + (i + 1) + ".jpg";
            } else {
                s[0] = String.valueOf(this.getResources().getIdentifier(
                        "gp0" + (i + 1), "drawable", this.getPackageName()));
                s[1] = "gp0" + (i + 1) + ".jpg";
            }

            gridList.add(s);
        }
        picList = gridList;
        return gridList;
    }

    /**
     * Creates four face pages that all share the 27-entry picList. initPagerGpPic must run first,
     * because getGridView hands picList to each FaceAdapter.
     */
    final void initgpFacePager() {
        List list = new ArrayList();

        initPagerGpPic();
        for (int i = 0; i < 4; i++) {
            list.add(getGridView(i));
        }
        gpFacePager = new ViewPager(this);
        FacePageAdeapter adeapter = new FacePageAdeapter(list);
        gpFacePager.setAdapter(adeapter);

    }

    private void loginRoom() {
        Thread login = new Thread(new LoginRoomTask(this));
        login.start();
    }

    /**
     * Runs LoginRoomAndSendTask off the UI thread, because joining a room blocks on the network.
     */
    final void loginRoomAndSendMsg(JSONObject jb, ChatMessage cMsg) {
        Thread sendMsg = new Thread(
                new LoginRoomAndSendTask(this, jb, cMsg));
        sendMsg.start();
    }

    /**
     * If a bitmap is given and external storage is mounted, it is compressed to JPEG at quality 75
     * and Base64-encoded. Otherwise the tag string is sent as "pic1" unchanged. "savePath" is the
     * room id without its "@" suffix, as in getGroupInfo.
     */
    final void postPic(Bitmap bm, String tag) {

        PostImgAsyncTasker t = new PostImgAsyncTasker(this, UrlConstants.fileUploadUrl,
                new PostPicCallback(this));
        try {
            String sBase64 = "";
            if (bm != null
                    && Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                sBase64 = CryptoUtils.base64Encode(BitmapUtils.compressToJpeg(bm, 75));
            } else {
                sBase64 = tag;
            }
            t.execute(RequestParamUtil.toNameValuePairs(
                    new String[]{"pic1", "savePath"},
                    new String[]{sBase64, roomId.split("@")[0]}));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final ChatMessage queryMsgForListMsg(String t) {

        // Searches from the newest message; without a match the last one checked is returned
        ChatMessage msg = null;
        // An empty list returns null. A null t never breaks the loop, so the message at index 0 is
        // returned.
        for (int i = listMsg.size() - 1; i >= 0; i--) {
            msg = (ChatMessage) listMsg.get(i);
            if (t != null) {
                if (t.contains(msg.getId())) {
                    break;
                }
            }
        }
        return msg;
    }

    /**
     * There are three paths. Both connection checks pass and the connection id equals connectionId: send on the
     * existing newchat. They pass but the id differs: drop newchat and join again on a new thread
     * before sending. They fail: disconnect if still connected, show the sending dialog and log in again
     * through the callback.
     */
    final void reLoginAndReSendMsg(
            JSONObject jb, ChatMessage cMsg) {
        if (XmppConnectionManager.getInstance().getConnection().isConnected()
                && XmppConnectionManager.getInstance().getConnection().isAuthenticated()) {
            String connId = XmppConnectionManager.getInstance().getConnection().getConnectionID();
            if (connectionId.equals(connId)) {
                try {
                    newchat.sendMessage(jb.toString());
                } catch (XMPPException e) {
                    e.printStackTrace();
                }
            } else {
                // Cleared before the rejoin so the stale room object from the old connection is
                // not reused.
                newchat = null;
                loginRoomAndSendMsg(jb, cMsg);
            }
        } else {
            if (XmppConnectionManager.getInstance().getConnection().isConnected()) {
                XmppConnectionManager.getInstance().getConnection().disconnect();
            }
            // A progress dialog is shown before logging in again, so the user sees the wait.
            // ReLoginCallback then carries jb and cMsg on to be sent.
            showProgressDialog("", "发送中...", false);
            LoginUtil.loginWithCallback(this, new ReLoginCallback(this, jb, cMsg));
        }

    }

    @Override
    protected void addListener() {
        // Every listener takes this activity, so the handlers can reach its fields such as
        // newchat, listMsg and the layouts.
        backBtn.setOnClickListener(new BackClickListener(this));

        rightBtn.setOnClickListener(new RightClickListener(this));
        btRightBtn.setOnClickListener(new RightTextClickListener(this));

        yunBtn.setOnClickListener(new YunClickListener(this));
        btLeftBtn.setOnClickListener(new LeftClickListener(this));
        mRecordButton.setOnFinishedRecordListener(new RecordFinishedListener(this));

        chartEt.setOnFocusChangeListener(new ChatFocusListener(this));
        chartEt.addTextChangedListener(new ChatTextWatcher(this));

        listView.setOnScrollListener(new ListScrollListener(this));

    }

    @Override
    protected void initComponets() {
        backBtn = (ImageButton) findViewById(R.id.left_btn);
        rightBtn = (ImageButton) findViewById(R.id.right_img_1_btn);
        btLeftBtn = (ImageButton) findViewById(R.id.bt_left_btn);
        btRightBtn = (TextView) findViewById(R.id.bt_right_btn);
        sendBtn = (TextView) findViewById(R.id.send_tx);
        yunBtn = (ImageButton) findViewById(R.id.yun_btn);
        nameTv = (TextView) findViewById(R.id.center_name_tv);
        chartEt = (EditText) findViewById(R.id.sns_chat_et);
        chartEt2 = (EditText) findViewById(R.id.sns_chat_et2);
        mRecordButton = (RecordButton) findViewById(R.id.sns_chat_voice);
        etLayout = (RelativeLayout) findViewById(R.id.sns_chat_et_layout);
        btFaceLayout = (RelativeLayout) findViewById(R.id.sns_gp_face_layout);
        faceLayout = (RelativeLayout) findViewById(R.id.header_layout);
        // mRecordButton receives its current top position as read in this method.
        mRecordButton.setButtonTop(mRecordButton.getTop());

        listView = (XListView) findViewById(R.id.my_sns_account_listview);
        // Always-scroll transcript mode keeps the list scrolled to the newest row whenever the
        // adapter's data changes.
        listView.setTranscriptMode(XListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        gridView = (GridView) findViewById(R.id.sns_chat_gridview);

        RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.top_layout);
        RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.sns_account_parent_layout);

        headerLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
        // The title bar takes one eleventh of the screen height. For example, a 1280-pixel screen
        // gives 116 pixels.
        headerLayout.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, this.screenHeight / 11));
        parentLayout.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        // The face panel height is the screen width divided by 1.8. For example, a 720-pixel width
        // gives 400 pixels.
        btFaceLayout.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, (int) (screenWidth / 1.8)));

        mInputMethodManager = (InputMethodManager) this.getSystemService(
                Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Reads the image cached under picName, deletes that file once it is decoded, and
            // uploads the bitmap. Nothing is posted if the file is missing or fails to decode.
            case 220:
                try {
                    Bitmap bitmap = null;
                    File file = new File(ImageLoaderHelper.getCacheDir(), picName);
                    if (file.exists()) {
                        bitmap = ImageLoaderHelper.loadBitmap("file://" + ImageLoaderHelper.getCacheDir()
                                + "/" + picName);
                        file.delete();
                    }
                    if (bitmap != null) {
                        postPic(bitmap, "");
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            // Loads the image from the URI returned in data and uploads it. Any exception,
            // including a null data, is caught and printed.
            case 221:
                try {
                    Bitmap bitmap = ImageLoaderHelper.loadBitmap(data.getData().toString());
                    if (bitmap != null) {
                        postPic(bitmap, "");
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            // Opens the preview dialog only when a non-empty "code" comes back. A missing "type"
            // defaults to 0.
            case 222:
                if (data != null) {
                    if (!CommonUtils.isEmpty(data.getStringExtra("code"))) {
                        showshotCutDialog(data.getStringExtra("code"), data.getIntExtra("type", 0));
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the keyboard when the screen opens and resizes the layout when the keyboard shows,
        // so the input bar stays visible above it.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setContentView(R.layout.activity_sns_group_chating);
        initComponets();
        addListener();
        initData();
        initBtGridViewData();
        // The first member page is requested with the loading indicator shown, unlike refreshes.
        getGroupInfo(true, null);

    }

    @Override
    protected void onDestroy() {
        // Loops over the listener lists by index. This relies on receivedMsg and receivedFile
        // always adding to both lists of a pair together.
        for (int i = 0; i < msgListeners.size(); i++) {
            msgListenerChats.get(i).removeMessageListener(msgListeners.get(i));
        }
        msgListeners.clear();
        msgListenerChats.clear();
        for (int i = 0; i < fileListeners.size(); i++) {
            fileManagers.get(i).removeFileTransferListener(fileListeners.get(i));
        }
        fileListeners.clear();
        fileManagers.clear();
        if (newchat != null) {
            try {
                // Leaving the room may throw if the connection is already gone. The error is
                // printed so super.onDestroy still runs.
                newchat.leave();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyDown = true;

        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // The first back press only closes an open face panel. A second back press leaves the
            // screen with result 216 and a slide-out animation.
            if (btFaceLayout.getVisibility() == View.VISIBLE) {
                btFaceLayout.setVisibility(View.GONE);
            } else {
                this.setResult(216);
                finish();
                overridePendingTransition(R.anim.left_to_current,
                        R.anim.current_to_right);
            }

        } else {
            isKeyDown = super.onKeyDown(keyCode, event);
        }
        return isKeyDown;
    }

    @Override
    public void onRefresh() {
        // Each pull-to-refresh asks for the next page without the loading dialog. pageNum is never
        // decreased.
        pageNum += 1;
        getGroupInfo(false, null);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Each call creates a new FileTransferManager on the current connection and records it with
     * its listener, so onDestroy can detach every one.
     */
    public void receivedFile() {
        FileTransferManager fileTransferManager =
                new FileTransferManager(
                        XmppConnectionManager.getInstance().getConnection());
        ReceivedFileListener fileListener = new ReceivedFileListener(this);
        fileTransferManager.addFileTransferListener(fileListener);
        fileManagers.add(fileTransferManager);
        fileListeners.add(fileListener);

    }

    /**
     * newchat must already be joined, because the listener is added to it directly. The pair is
     * recorded for removal in onDestroy.
     */
    public void receivedMsg() {
        ReceivedMsgListener msgListener = new ReceivedMsgListener(this);
        newchat.addMessageListener(msgListener);
        msgListenerChats.add(newchat);
        msgListeners.add(msgListener);
    }

    public void sendFile(String path, ChatMessage cMsg) {
        FileTransferManager fileTransferManager =
                new FileTransferManager(
                        XmppConnectionManager.getInstance().getConnection());

        // The transfer target is userChatSendFile, which is set to "" in this class.
        sendTransfer = fileTransferManager.createOutgoingFileTransfer(userChatSendFile);
        try {
            sendTransfer.sendFile(new File(path), "send file");

            // SendFileThread gets both the transfer and its message after sending starts. If
            // sendFile throws XMPPException, no thread is started.
            new SendFileThread(this, sendTransfer, cMsg).start();
        } catch (XMPPException e) {
            e.printStackTrace();
        }

    }

    /**
     * Accepts every incoming file request, whatever it contains.
     */
    final boolean shouldAccept(FileTransferRequest request) {
        return true;
    }

    /**
     * Only attaches SendClickListener to the send button. The actual sending happens when the
     * button is clicked.
     */
    public void sendMsg() {
        sendBtn.setOnClickListener(new SendClickListener(this));
    }

    /**
     * Scales each axis independently to the requested size, so the aspect ratio can change. For
     * example, 200x100 scaled to 100x100 uses factors 0.5 and 1.0.
     */
    public Bitmap zoomBitmap(Bitmap bitmap, float width, float height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = width / w;
        float scaleHeight = height / h;
        matrix.postScale(scaleWidht, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return newbmp;
    }

    final void showshotCutDialog(String code, int type) {
        Dialog dialog = new Dialog(this, R.style.custom_dialog2);
        LayoutInflater inflaterDl = LayoutInflater.from(this);
        View dialogView = inflaterDl.inflate(R.layout.dialog_layout2, null);
        LinearLayout mainLayer = (LinearLayout) dialogView.findViewById(R.id.dialog_main_layer);

        WebView shotCutWv = (WebView) dialogView.findViewById(R.id.shot_cut_wv);

        WebSettings webSettings = shotCutWv.getSettings();
        // Allow JAVASCRIPT
        webSettings.setJavaScriptEnabled(true);

        javaScriptObject = new JavaScriptObject();
        // Exposes javaScriptObject to page scripts under the name "util", so it is in place before
        // the page loads.
        shotCutWv.addJavascriptInterface(javaScriptObject, "util");

        String url = "";

        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        shotCutWv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setPluginsEnabled(false);

        // Each type picks a page and a height. The height divides by 11 in integers before
        // multiplying, so a 1280-pixel screen gives 116 × 5.5 = 638 for type 0, then 580, 696 and
        // 754 for types 1 to 3. Any other type loads the empty url.
        switch (type) {
            case 0:
                url = UrlConstants.companyPageUrl + "?code=" + code;
                shotCutWv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) (screenHeight / 11 * 5.5)));
                break;
            case 1:
                url = UrlConstants.tradePageUrl + "?code=" + code;
                shotCutWv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, screenHeight / 11 * 5));
                break;
            case 2:
                url = UrlConstants.conceptPageUrl + "?code=" + code;
                shotCutWv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, screenHeight / 11 * 6));
                break;
            case 3:
                url = UrlConstants.grailPageUrl;
                shotCutWv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) (screenHeight / 11 * 6.5)));
                break;
        }
        showProgressDialog("", "加载中...", false);
        shotCutWv.loadUrl(url);
        shotCutWv.setWebViewClient(this.myWevViewClient);

        Button cancelDownloadBt = (Button) dialogView
                .findViewById(R.id.cancel_download_bt);
        Button ok_Bt = (Button) dialogView
                .findViewById(R.id.ok_bt);

        dialog.setContentView(dialogView);
        dialog.show();
        // Cleared before ShotCutChromeClient is attached, so any title from an earlier dialog is
        // not reused.
        picTitleStr = "";
        shotCutWv.setWebChromeClient(new ShotCutChromeClient(this));
        ok_Bt.setOnClickListener(new ShotCutConfirmListener(this, dialog));
        cancelDownloadBt.setOnClickListener(new ShotCutCancelListener(this, dialog));
        dialogView.setOnTouchListener(new DialogTouchListener(this, mainLayer, dialog));
        mainLayer.setOnTouchListener(new LayoutTouchListener(this));
        dialog.show();

    }

    /**
     * Created when the field is initialized, before onCreate runs, so showshotCutDialog can always
     * attach it.
     */
    private WebViewClient myWevViewClient = new ShotCutWebViewClient(this);

    /**
     * Initialized before onCreate, so it already exists when initData and initBtGridViewData pass
     * it to their adapters.
     */
    Handler handler = new MessageHandler(this);

    public static class MyOnPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
    {
        SNSGroupChatingActivity activity;

        @Override
        public void onPageScrollStateChanged(int position)
        {
        }

        @Override
        public void onPageScrolled(int position, float offest, int pixel)
        {
        }

        @Override
        public void onPageSelected(int position)
        {
            // Records the selected face page in the activity's currentPager.
            activity.currentPager = position;
        }

    }
}
