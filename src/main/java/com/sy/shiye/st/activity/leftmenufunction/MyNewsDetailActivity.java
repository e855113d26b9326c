/*
 * Shows one message's body in a WebView, built from a JSON array of HTML paragraphs, together with
 * its comments and a comment bar. onCreate reads contentId and position from the intent and the
 * saved text size, then loadDetail requests the message through CommentResponseParser and
 * CommentLoadCallback, both built with this activity. showContent and showComments render such
 * data, reading contentArray, textSize and imageTag. The settings dialog passes its check boxes
 * and radio buttons to listener objects built with this activity. Leaving by the back key returns
 * result 214 with the position, and a rightward swipe seen by the GestureDetector also closes the
 * screen.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.MyViewAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.CircleImageView;
import com.sy.shiye.st.ui.MyScrollListView;
import com.sy.shiye.st.ui.MyWebView;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressLint("NewApi")
public class MyNewsDetailActivity extends BaseActivity implements
        GestureDetector.OnGestureListener, View.OnTouchListener {

    private ImageButton backButton;
    private ImageButton settingsButton;
    TextView titleView;
    TextView dateView;
    TextView authorView;
    /**
     * Each element is one paragraph of HTML text. showContent reads it without a null check, so it
     * must be set before that method runs.
     */
    JSONArray contentArray;
    /**
     * Compared against "small" and "large" in showSettingDialog and pasted into the CSS class name
     * column-text-<size>. onCreate falls back to "middle" when nothing is saved.
     */
    String textSize;
    /**
     * Tag name that replaces <img in image paragraphs. "img" keeps images, while "mmg" leaves
     * image paragraphs out entirely.
     */
    String imageTag;
    Dialog settingsDialog;
    CircleImageView avatarView;
    String contentId;
    RelativeLayout headerLayout;
    RelativeLayout bottomLayout;
    ImageButton menuButton;
    RelativeLayout contentContainer;
    int paragraphIndex;
    /**
     * The list row index exactly as received in the intent; it is sent back unchanged with result
     * 214.
     */
    String position;
    View toolbarView;
    View commentBar;
    private ImageButton sendButton;
    private ImageButton emojiButton;
    TextView replyCountView;
    TextView hintView;
    EmojiconEditText commentInput;
    String commentText;
    MyScrollListView commentList;
    private ImageButton likeButton;
    private TextView sourceView;
    private TextView timeView;
    private GestureDetector gestureDetector;
    boolean commentPosted = false;
    Handler handler = new MyNewsDetailHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_news_detail);
        initComponets();
        Intent intent = getIntent();
        contentId = intent.getStringExtra("contentId");
        position = intent.getStringExtra("position");
        textSize = SharedPrefsUtil.getString2(getApplicationContext(),
                "NEWS_TXT_FILE", "NEWS_TXT_SIZE");
        if (CommonUtils.isEmpty(textSize)) {
            textSize = "middle";
        }
        imageTag = "img";
        addListener();
        loadDetail();
        // Built with this activity as its listener. dispatchTouchEvent feeds it every touch, so a
        // fling can close the screen.
        gestureDetector = new GestureDetector(this);
    }

    @Override
    @SuppressLint("NewApi")
    protected void initComponets() {
        backButton = (ImageButton) findViewById(R.id.imgBtn_back);
        settingsButton = (ImageButton) findViewById(R.id.imgBtn_refersh);
        // The title bar's right-hand button is made visible and given a gear image; addListener
        // attaches ShowDialogClickListener to it.
        settingsButton.setVisibility(View.VISIBLE);
        settingsButton.setImageResource(R.drawable.btn_titlegear);
        titleView = (TextView) findViewById(R.id.news_detail_title);
        authorView = (TextView) findViewById(R.id.news_detail_author);
        dateView = (TextView) findViewById(R.id.news_detail_published);
        contentContainer = (RelativeLayout) findViewById(R.id.detail_temp_layout);
        headerLayout = (RelativeLayout) findViewById(R.id.inc_m_t_n_tj_layout_curr);
        ((TextView) findViewById(R.id.navigation_title)).setText(getResources()
                .getString(R.string.myNewsHeaderText));
        commentList = (MyScrollListView) findViewById(R.id.news_detail_commentlist);
        bottomLayout = (RelativeLayout) findViewById(R.id.main_tabs);
        menuButton = (ImageButton) findViewById(R.id.reload_web);
        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.navigation_layout);
        titleLayout.setBackgroundColor(ChartUtils
                .getSkinColorId(this, "_ipo_ps_toptc"));
        toolbarView = findViewById(R.id.newsdetail_toolbar_layout);
        likeButton = (ImageButton) toolbarView
                .findViewById(R.id.newsdetail_toolbar_like_button);
        sourceView = (TextView) toolbarView
                .findViewById(R.id.news_detail_source);
        timeView = (TextView) toolbarView
                .findViewById(R.id.newsdetail_toolbar_time);
        sourceView.setVisibility(View.GONE);
        timeView.setVisibility(View.GONE);
        commentBar = findViewById(R.id.news_detail_bottom_bar);
        sendButton = (ImageButton) commentBar.findViewById(R.id.biaoqing_send);
        emojiButton = (ImageButton) commentBar
                .findViewById(R.id.biaoqing_emoji_button);
        replyCountView = (TextView) commentBar
                .findViewById(R.id.newsdetail_reply_count);
        hintView = (TextView) commentBar.findViewById(R.id.biaoqing_txt_view);
        commentInput = (EmojiconEditText) commentBar
                .findViewById(R.id.biaoqing_editText);
    }

    @Override
    protected void addListener() {
        backButton.setOnClickListener(new ResultClickListener(this));
        settingsButton.setOnClickListener(new ShowDialogClickListener(this));
        menuButton.setOnClickListener(new ReloadClickListener(this));
        likeButton.setOnClickListener(new ShowCommentInputListener2(this));
        emojiButton.setOnClickListener(new HideCommentInputListener2(this));
        sendButton.setOnClickListener(new PostCommentClickListener(this));
        commentInput.addTextChangedListener(new CommentCountWatcher(this));
    }

    /**
     * Builds a new WebView, fills the model.html template with the paragraphs and adds the view to
     * contentContainer. Plugin state is set OFF and then ON, so ON is what takes effect.
     */
    void showContent() {
        MyWebView webView = new MyWebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setPluginState(WebSettings.PluginState.OFF);
        settings.setPluginState(WebSettings.PluginState.ON);
        try {
            StringBuffer buffer = new StringBuffer();
            // Example with textSize "large": a paragraph "Hi" becomes <p
            // class="column-text-large">Hi</p>. With imageTag "img", a paragraph <img src=a>
            // becomes <p><img class="image-deco image-width" src=a></p>.
            for (int i = 0; i < contentArray.length(); i++) {
                if (contentArray.getString(i).contains("<img")) {
                    // with the "mmg" tag, image paragraphs are left out
                    if ("mmg".equals(imageTag)) {
                        Pattern.compile("<img([^>]+)>").matcher("");
                        Pattern.compile("<IMG([^>]+)>").matcher("");
                    } else {
                        buffer.append("<p>"
                                + contentArray.getString(i).replace("<img",
                                        "<" + imageTag + " class=\"image-deco image-width\"")
                                + "</p>");
                    }
                } else {
                    buffer.append("<p class=\"column-text-" + textSize + "\">"
                            + contentArray.getString(i) + "</p>");
                }
            }
            // The asset base URL makes relative links in the template resolve to files in the
            // app's assets. If model.html lacks the [body-content] placeholder, the template loads
            // without the paragraphs.
            webView.loadDataWithBaseURL("file:///android_asset/",
                    readAsset("model.html").replace("[body-content]", buffer.toString()),
                    "text/html", "UTF-8", "about:blank");
            webView.requestLayout();
            webView.postInvalidate();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        contentContainer.addView(webView);
    }

    /**
     * Reads the asset line by line and joins the lines with no separator, so line breaks in the
     * file are lost. Any read failure is printed and yields an empty string, which showContent
     * then loads as an empty page. The reader is closed in finally even when reading fails.
     */
    final String readAsset(String fileName) {
        BufferedReader reader = null;
        try {
            InputStreamReader streamReader = new InputStreamReader(
                    getResources().getAssets().open(fileName));
            reader = new BufferedReader(
                    streamReader);
            String content = "";
            while (true) {
                String line = reader.readLine();
                if (line == null)
                    break;
                content = content + line;
            }
            return content;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Builds and shows a new dialog on each call. Only "small" and "large" change the radio
     * buttons here; for "middle" or any other value the layout's default checks stay. The buttons
     * are checked before FontSizeListener is attached, so this initial setup does not trigger it.
     */
    void showSettingDialog() {
        settingsDialog = new Dialog(this, R.style.NewsSettingDialog);
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.news_setting_dialog, null);
        ImageButton dialogBackButton = (ImageButton) dialogView
                .findViewById(R.id.news_setting_back);
        ImageButton dialogOkButton = (ImageButton) dialogView
                .findViewById(R.id.news_setting_ok);
        CheckBox firstCheckBox = (CheckBox) dialogView
                .findViewById(R.id.news_setting_check_first);
        CheckBox secondCheckBox = (CheckBox) dialogView
                .findViewById(R.id.news_setting_check_second);
        LinearLayout contentLayout = (LinearLayout) dialogView
                .findViewById(R.id.news_setting_content);
        RadioGroup textSizeGroup = (RadioGroup) dialogView
                .findViewById(R.id.news_setting_textsize_group);
        RadioButton smallButton = (RadioButton) dialogView
                .findViewById(R.id.news_setting_textsize_small);
        RadioButton middleButton = (RadioButton) dialogView
                .findViewById(R.id.news_setting_textsize_middle);
        RadioButton largeButton = (RadioButton) dialogView
                .findViewById(R.id.news_setting_textsize_large);
        ((TextView) dialogView.findViewById(R.id.news_setting_title))
                .setText(getResources().getString(R.string.myNewsHeaderText));
        ((RelativeLayout) dialogView.findViewById(R.id.navigation_layout))
                .setBackgroundColor(ChartUtils.getSkinColorId(
                        this, "_ipo_ps_toptc"));
        settingsDialog.setContentView(dialogView);
        settingsDialog.show();
        if ("small".equals(textSize)) {
            smallButton.setChecked(true);
            middleButton.setChecked(false);
            largeButton.setChecked(false);
        } else if ("large".equals(textSize)) {
            smallButton.setChecked(false);
            middleButton.setChecked(false);
            largeButton.setChecked(true);
        }
        firstCheckBox.setOnClickListener(new ImageModeClickListener2(this,
                firstCheckBox, secondCheckBox));
        secondCheckBox.setOnClickListener(new MyNewsDetailTabClickListener(
                this, firstCheckBox, secondCheckBox));
        textSizeGroup.setOnCheckedChangeListener(new FontSizeListener(
                this, smallButton, middleButton, largeButton));
        contentLayout.setOnTouchListener(new TouchConsumeListener(this));
        dialogView.setOnTouchListener(new OutsideTouchDismissListener2(this,
                contentLayout));
        dialogBackButton.setOnClickListener(new CloseClickListener2(this));
        dialogOkButton.setOnClickListener(new DismissClickListener2(this));
    }

    /**
     * Requests the message by contentId alone; unlike the other requests here, it sends no user
     * id. CommentResponseParser and CommentLoadCallback handle the reply.
     */
    final void loadDetail() {
        new JSONObjectAsyncTasker(MyNewsDetailActivity.this,
                UrlConstants.sysMessageUrl, new CommentLoadCallback(
                        MyNewsDetailActivity.this),
                new CommentResponseParser(MyNewsDetailActivity.this), true)
                .execute(RequestParamUtil.toMap(new String[] { "contentId" },
                        new String[] { contentId }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Returns result code 214 with the received position, which
            // MyNewsActivity.onActivityResult uses to set that row's readFlag to "1". If the
            // intent carried no position, the extra is null, and the list's parse fails and is
            // ignored.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Intent intent = new Intent();
                intent.putExtra("position", position);
                this.setResult(214, intent);
                finish();
                overridePendingTransition(R.anim.slide_in_left_x,
                        R.anim.slide_out_right_x);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the comment twice: once with invalid characters removed by TextSanitizer and trimmed,
     * and once as CryptoUtils.base64Encode of its raw bytes in the platform default charset. The
     * untouched comment goes to CommentSubmitCallback. A null comment throws while the parameters
     * are built, before execute, so it is only printed and nothing is sent.
     */
    void postComment(String comment) {
        try {
            new PostImgAsyncTasker(MyNewsDetailActivity.this,
                    UrlConstants.viewCommentUrl, new CommentSubmitCallback(
                            MyNewsDetailActivity.this, comment))
                    .execute(RequestParamUtil.toNameValuePairs(new String[] {
                            "userId", "contentId", "comment", "baseContent" },
                            new String[] {
                                    SharedPrefsUtil.getString2(getApplicationContext(),
                                            "USER_INFO", "USER_ID"),
                                    contentId,
                                    TextSanitizer.removeInvalidChars(comment).trim(),
                                    CryptoUtils.base64Encode(comment.getBytes()) }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the comment list's adapter on each call; isShowListNoContent(false) is set before
     * the adapter is attached.
     */
    void showComments(List list) {
        MyViewAdapter commentAdapter = new MyViewAdapter(this, list, 42, handler, "");
        commentAdapter.isShowListNoContent(false);
        commentList.setAdapter(commentAdapter);
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1,
            MotionEvent e2, float velocityX, float velocityY) {
        // Closes the screen on a rightward swipe: the finger must move more than 100 px to the
        // right while drifting less than 50 px vertically. Example: from x=40,y=300 to x=180,y=320
        // gives 40-180=-140 < -100 and a drift of 20, so the screen finishes. Unlike the back key,
        // this path sets no result, so the list row is not marked read.
        if (e1.getX() - e2.getX() < -100
                && Math.abs(e1.getY() - e2.getY()) < 50) {
            finish();
            overridePendingTransition(R.anim.slide_in_left_x,
                    R.anim.slide_out_right_x);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onLongPress(MotionEvent event) {
    }

    @Override
    public boolean onScroll(MotionEvent e1,
            MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Hands the event to the gesture detector and reports whether the detector consumed it.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the gesture detector before normal dispatch, and the detector's
        // result is ignored. The WebView and lists therefore still receive all events, while
        // swipes are still detected.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

}
