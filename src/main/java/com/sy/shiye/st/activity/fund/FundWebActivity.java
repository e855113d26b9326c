/*
 * Hosts a WebView for fund pages, starting from the "url" intent extra. FundWebViewClient tracks
 * load state and hands a JSON page title to PageInfoLoadTask, which fills pageName, preUrl and
 * canGoBack; back navigation then either finishes the activity or loads preUrl. For file uploads
 * the activity keeps the page's ValueCallback from consume until onActivityResult or a dialog
 * cancel completes it. loadError, errorLayout and reloadButton are shared with the client so that
 * a failed load shows a reload screen.
 */
package com.sy.shiye.st.activity.fund;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CameraUtil;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.ReWebChomeClient;
import com.sy.shiye.st.util.ValueCallbackConsumer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.io.File;

/**
 * ****************************************************
 * 基金相关网页界面，加载传入的url
 * ****************************************************
 */
public class FundWebActivity extends BaseActivity implements
        ValueCallbackConsumer {
    private ImageButton backButton;
    WebView webView;
    TextView titleView;
    /**
     * Pending upload callback set in consume. It is answered with null and cleared on a cancel, a
     * non-OK result or a missing image, and answered with a Uri on success.
     */
    ValueCallback fileCallback;
    /**
     * Passed to CameraUtil.getImagePath together with the result Intent to locate a captured
     * image.
     */
    Intent cameraIntent;
    String pageName;// 页面名称
    String preUrl;// 页面的前一个页面的 平台url地址
    /**
     * Read with Integer.parseInt by both back handlers, so a non-numeric value throws
     * NumberFormatException. PageInfoLoadTask turns an empty value into "1".
     */
    String canGoBack = "1";// 为1时返回键关闭界面，否则加载preUrl

    RelativeLayout errorLayout;
    ImageButton reloadButton;
    /**
     * Set by FundWebViewClient when a load fails, so that onPageFinished skips parsing the title
     * of the failed page.
     */
    boolean loadError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏软键盘，弹出时平移界面
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.fund_history_nav_web_view);
        // Views must be looked up before addListener attaches click handlers to them.
        initComponets();
        addListener();
        // Creates the CameraUtil directory, along with any missing parents, if it does not exist.
        String dirPath = CameraUtil.getDirPath();
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 允许js自动打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否启用表单数据
        settings.setSaveFormData(false);
        // 不保存密码
        settings.setSavePassword(false);
        // 设置是否使用宽视口
        settings.setUseWideViewPort(false);
        // 设置是否使用概览模式加载页面
        settings.setLoadWithOverviewMode(true);
        // 设置是否启用内置的缩放控件
        settings.setBuiltInZoomControls(false);
        // 设置是否支持变焦
        settings.setSupportZoom(false);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // 设置是否启用插件
        settings.setPluginState(WebSettings.PluginState.OFF);
        // 设置是否本地化的DomStorage
        settings.setDomStorageEnabled(true);
        // 设置缓存空间大小
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        // 设置缓存的位置
        settings.setAppCachePath(getApplicationContext().getCacheDir()
                .getAbsolutePath());
        // 设置是否允许访问文件
        settings.setAllowFileAccess(true);
        // 本地文件页面中的脚本不能读取其他文件或跨域访问
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 设置是否启用应用缓存
        settings.setAppCacheEnabled(true);

        // The start page is loaded only after all settings are applied, so they govern the first
        // request.
        loadPage(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initComponets() {
        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title_bar);
        titleView = (TextView) findViewById(R.id.title_name);
        backButton = (ImageButton) findViewById(R.id.btn_top_back);
        webView = (WebView) findViewById(R.id.module_webview);

        errorLayout = (RelativeLayout) findViewById(R.id.layout_loading);
        errorLayout.setVisibility(View.GONE);
        reloadButton = (ImageButton) findViewById(R.id.main_error_bt);
        // The title bar colour comes from the current skin key rather than from the layout.
        titleLayout.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));
    }

    @Override
    protected void addListener() {
        reloadButton.setOnClickListener(new ReloadClickListener(this));

        backButton.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Installs fresh chrome and view clients, each holding this activity, before every load.
     * ReWebChomeClient receives this activity as its ValueCallbackConsumer. The back handlers
     * reuse this method to load preUrl.
     */
    void loadPage(String url) {
        // 设置WebChromeClient类
        webView.setWebChromeClient(new ReWebChomeClient(this));
        // 设置WebViewClient类
        webView.setWebViewClient(new FundWebViewClient(this));

        // 加载需要显示的网页
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors BackClickListener and always consumes the back key, so the system default back
        // handling never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 返回键：可回退时加载上一页，否则关闭界面
            if (Integer.parseInt(canGoBack) != 1) {
                loadPage(preUrl);
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, such as backing out of the chooser, answers the pending callback with
        // null and clears it.
        if (resultCode != RESULT_OK) {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
            }
            fileCallback = null;
            return;
        }
        // Request codes 1 and 3 resolve an image path through CameraUtil; code 2 passes the picked
        // content Uri on directly.
        switch (requestCode) {
            case 1:
                try {
                    if (fileCallback != null) {
                        String sourcePath = CameraUtil.getImagePath(this,
                                cameraIntent, data);
                        // A blank or missing path is answered with null and the case breaks out,
                        // so the page never gets a Uri to a file that does not exist.
                        if (TextUtils.isEmpty(sourcePath)
                                || !new File(sourcePath).exists()) {
                            Log.w("error", "sourcePath empty or not exists.");
                            fileCallback.onReceiveValue(null);
                            fileCallback = null;
                            break;
                        }
                        Uri uri = Uri.fromFile(new File(sourcePath));
                        fileCallback.onReceiveValue(uri);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                if (fileCallback != null && data != null) {
                    Uri result = data.getData();
                    String s = "uri:" + result;
                    fileCallback.onReceiveValue(result);
                }
                break;
            case 3:
                if (fileCallback != null) {
                    String sourcePath = CameraUtil.getImagePath(this,
                            cameraIntent, data);
                    if (TextUtils.isEmpty(sourcePath)
                            || !new File(sourcePath).exists()) {
                        Log.w("error", "sourcePath empty or not exists.");
                        fileCallback.onReceiveValue(null);
                        fileCallback = null;
                        break;
                    }
                    // Request 3 copies the image into AppConfig.mgkfDir before answering, so the
                    // page receives a Uri of the copy rather than of the source.
                    String rootDir = AppConfig.mgkfDir;
                    File file = new File(rootDir);
                    if (!file.exists()) {
                        file.mkdir();

                    }
                    // The copy is named with the hex digest of the source path plus the extension
                    // from the last dot, or ".jpg" when the path has no dot. For example,
                    // "/sdcard/DCIM/p.png" keeps ".png", while "/sdcard/DCIM/p" becomes digest
                    // plus ".jpg".
                    String sourceName = rootDir
                            + "/"
                            + CryptoUtils.digestHex(sourcePath, false)
                            + (sourcePath.lastIndexOf(".") < 0 || CommonUtils.isEmpty(sourcePath.substring(
                            sourcePath.lastIndexOf("."),
                            sourcePath.length())) ? ".jpg"
                            : sourcePath.substring(sourcePath.lastIndexOf("."),
                            sourcePath.length()));
                    ZipFileUtils.copyFile(sourcePath, sourceName);
                    // Rebuilds the same expression as sourceName, so the Uri points at the file
                    // just copied.
                    fileCallback.onReceiveValue(Uri.fromFile(new File(rootDir
                            + "/"
                            + CryptoUtils.digestHex(sourcePath, false)
                            + (sourcePath.lastIndexOf(".") < 0 || CommonUtils.isEmpty(sourcePath.substring(
                            sourcePath.lastIndexOf("."),
                            sourcePath.length())) ? ".jpg"
                            : sourcePath.substring(sourcePath.lastIndexOf("."),
                            sourcePath.length())))));
                }

                break;
        }
    }

    /**
     * 显示对话框，重写弹出框的onCancelListener对象
     */
    @Override
    public final void consume(ValueCallback valuecallback) {
        // Stored before the dialog appears, so that DialogCancelListener and onActivityResult can
        // find it when they complete the request.
        fileCallback = valuecallback;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setOnCancelListener(new DialogCancelListener(this,
                (byte) 0));
        builder.setTitle("选择");
        // The items come from R.array.actionSheet, and clicks on them go to
        // FileChooserItemListener with this activity.
        builder.setItems(R.array.actionSheet,
                new FileChooserItemListener(this));
        builder.show();
    }
}
