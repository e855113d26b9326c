/*
 * Shows a single news article in a web view. onCreate reads newsId and userId from the intent,
 * loads the saved text size (default "middle"), and requests the article by newsId from the user
 * news URL. showNewsContent turns the contents array into HTML paragraphs, puts them into the
 * asset template model.html at the "[body-content]" marker, and loads the result. It reads
 * contents, textSize and imageTag, so these fields must be filled first. Touches are passed to a
 * GestureDetector from dispatchTouchEvent and from the web view's touch listener, so a rightward
 * fling closes the page.
 */
package com.sy.shiye.st.activity.notifer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.MyWebView;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JSONObjectAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressLint({"NewApi"})
public class NotificationOfficeNewsActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnTouchListener {
   private ImageButton backButton;
   TextView titleView;
   TextView dateView;
   TextView sourceView;
   // One entry per paragraph. An entry is either plain text or HTML that contains an img tag.
   JSONArray contents;
   // Used as the end of the CSS class for text paragraphs; for example, "middle" gives
   // column-text-middle.
   String textSize;
   // Tag name written in place of "img" in image paragraphs. onCreate sets it to "img".
   String imageTag;
   private String newsId;
   private String userId;
   MyWebView webView;
   private GestureDetector gestureDetector;
   private Handler handler = new NotificationOfficeNewsHandler(this);

   @Override
   protected void addListener() {
      this.backButton.setOnClickListener(new NotificationOfficeNewsBackListener(this));
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.notification_officenewslayout);
      this.initComponets();
      Intent intent = this.getIntent();
      String newsIdExtra = intent.getStringExtra("newsId");
      this.newsId = newsIdExtra;
      String userIdExtra = intent.getStringExtra("userId");
      this.userId = userIdExtra;
      String debugText = "newsId-----" + this.newsId;
      // The text size the user saved, if any, under NEWS_TXT_FILE/NEWS_TXT_SIZE.
      String savedTextSize = SharedPrefsUtil.getString2(this.getApplicationContext(), "NEWS_TXT_FILE", "NEWS_TXT_SIZE");
      this.textSize = savedTextSize;
      if(CommonUtils.isEmpty(this.textSize)) {
         String defaultTextSize = "middle";
         this.textSize = defaultTextSize;
      }

      this.imageTag = "img";
      this.addListener();
      // Unlike the list pages, no parser is passed. Only the result callback gets the raw reply.
      JSONObjectAsyncTasker tasker = new JSONObjectAsyncTasker(this, UrlConstants.toUserNewsUrl, new NotificationOfficeNewsResultCallback(this), true);
      String[] keys = new String[]{"newsId"};
      String[] values = new String[]{this.newsId};
      HashMap params = RequestParamUtil.toMap(keys, values);
      tasker.execute(new HashMap[]{params});
      // The detector must exist before any touch reaches dispatchTouchEvent, which always calls
      // it.
      GestureDetector detector = new GestureDetector(this);
      this.gestureDetector = detector;
   }

   @Override
   @SuppressLint({"NewApi"})
   protected void initComponets() {
      this.backButton = (ImageButton)this.findViewById(2131166202);
      this.titleView = (TextView)this.findViewById(2131166598);
      this.sourceView = (TextView)this.findViewById(2131166601);
      this.dateView = (TextView)this.findViewById(2131166600);
      this.webView = (MyWebView)this.findViewById(2131166603);
      TextView header = (TextView)this.findViewById(2131165252);
      String headerText = this.getResources().getString(R.string.mynews_tv06);
      header.setText(headerText);
      RelativeLayout titleBar = (RelativeLayout)this.findViewById(2131165486);
      // The skin lookup gives a color here, not a drawable, so it is set as a background color.
      int background = ChartUtils.getSkinColorId(this, "_ipo_ps_toptc");
      titleBar.setBackgroundColor(background);
   }

   // Fills the web view with the news paragraphs inserted into the model.html template
   static void showNewsContent(NotificationOfficeNewsActivity activity) {
      int index = 0;
      WebSettings settings = activity.webView.getSettings();
      // JavaScript is turned on so the model.html template can run its scripts.
      settings.setJavaScriptEnabled(true);
      settings.setSaveFormData(false);
      settings.setSavePassword(false);
      activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
      settings.setUseWideViewPort(false);
      // With the wide viewport off and overview mode on, the page fits the screen width without
      // zoom.
      settings.setLoadWithOverviewMode(true);
      settings.setBuiltInZoomControls(false);
      settings.setSupportZoom(false);
      settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
      settings.setPluginState(WebSettings.PluginState.OFF);
      settings.setPluginState(WebSettings.PluginState.ON);
      WebView contentView = activity.webView;

      try {
         StringBuffer buffer = new StringBuffer();
         // Builds one <p> per entry, in order, into a single HTML body.
         for(; index < activity.contents.length(); index++) {
            if(activity.contents.getString(index).contains("<img")) {
               if("mmg".equals(activity.imageTag)) {
                  Pattern.compile("<img([^>]+)>").matcher("");
                  Pattern.compile("<IMG([^>]+)>").matcher("");
               } else {
                  // For example, '<img src=a>' becomes '<p><img class="image-deco image-width"
                  // src=a></p>' when imageTag is "img".
                  buffer.append("<p>" + activity.contents.getString(index).replace("<img", "<" + activity.imageTag + " class=\"image-deco image-width\"") + "</p>");
               }
            } else {
               // For example, "Hello" with textSize "middle" becomes '<p
               // class="column-text-middle">Hello</p>'.
               buffer.append("<p class=\"column-text-" + activity.textSize + "\">" + activity.contents.getString(index) + "</p>");
            }
         }

         // With the assets base URL, relative paths in the template, such as styles and scripts,
         // resolve against the app's assets folder. If the template cannot be read, the page is
         // loaded from an empty string.
         contentView.loadDataWithBaseURL("file:///android_asset/", activity.readAssetText("model.html").replace("[body-content]", buffer.toString()), "text/html", "UTF-8", "about:blank");
         contentView.requestLayout();
         contentView.postInvalidate();
      } catch (JSONException e) {
         e.printStackTrace();
      }

      activity.webView.setOnTouchListener(new NotificationOfficeNewsSwipeListener(activity));
   }

   // Reads an asset file and returns its lines joined with no separators; for example, "a\nb"
   // becomes "ab". Any error returns an empty string.
   final String readAssetText(String fileName) {
      String text;
      BufferedReader reader = null;
      try {
         InputStreamReader inputReader = new InputStreamReader(this.getResources().getAssets().open(fileName));
         reader = new BufferedReader(inputReader);
         text = "";

         while(true) {
            String line = reader.readLine();
            if(line == null) {
               // Returning from inside the try still runs the finally block, so the reader is
               // closed on success as well.
               return text;
            }

            text = text + line;
         }
      } catch (Exception e) {
         e.printStackTrace();
         text = "";
      } finally {
         if(reader != null) {
            try {
               reader.close();
            } catch (Exception closeError) {
               closeError.printStackTrace();
            }
         }
      }

      return text;
   }

   // Back key returns to the main tab, starting it again if it is no longer open
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
         boolean hasMainTab = false;
         // Looks through the whole app activity stack for any MainTabActivity.
         Iterator iterator = AppConfig.getActivityStack().iterator();

         while(iterator.hasNext()) {
            if(iterator.next() instanceof MainTabActivity) {
               hasMainTab = true;
            }
         }

         if(!hasMainTab) {
            Intent intent = new Intent(this, MainTabActivity.class);
            // When no main tab is open, it starts a new one so Back does not leave the app empty.
            ActivityNav.startActivity(this, intent, true);
         } else {
            this.finish();
         }

         this.overridePendingTransition(2130968585, 2130968581);
         // Returning true uses up the key, so the default Back handling does not run as well.
         return true;
      } else {
         return super.onKeyDown(keyCode, event);
      }
   }

   // Of the gesture callbacks, only onFling acts. The others do nothing or return false, so they
   // consume no events.
   @Override
   public boolean onSingleTapUp(MotionEvent event) {
      return false;
   }

   @Override
   public void onShowPress(MotionEvent event) {
   }

   @Override
   public boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY) {
      return false;
   }

   @Override
   public void onLongPress(MotionEvent event) {
   }

   // A mostly horizontal swipe to the right closes the page
   @Override
   public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
      float startX = start.getX();
      float endX = end.getX();
      // A negative difference means the finger moved right. For example, going from 50 to 200
      // gives -150, which is past the 100 px threshold.
      if(startX - endX < -100.0F) {
         float startY = start.getY();
         float endY = end.getY();
         boolean handled;
         // The vertical drift must stay under 50 px. For example, 300 to 330 counts, but 300 to
         // 380 does not and the fling is ignored.
         if(Math.abs(startY - endY) < 50.0F) {
            this.finish();
            this.overridePendingTransition(2130968580, 2130968586);
            handled = true;
         } else {
            handled = false;
         }

         return handled;
      } else {
         return false;
      }
   }

   @Override
   public boolean onDown(MotionEvent event) {
      return false;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      // Attached to the web view in showNewsContent, so flings that start on the article are
      // detected too.
      return this.gestureDetector.onTouchEvent(event);
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      // Every touch is shown to the detector, but the result is ignored and the event is always
      // passed on. This lets the fling check run without blocking scrolling or taps.
      this.gestureDetector.onTouchEvent(event);
      return super.dispatchTouchEvent(event);
   }
}
