/*
 * Scans a barcode with the camera and opens its text as a page in an embedded WebView. The camera
 * opens only once the preview surface exists: onResume opens it directly if hasSurface is set, and
 * otherwise surfaceCreated does. initCamera then creates the CaptureActivityHandler, which reaches
 * back through getHandler, getViewfinderView and handleDecode. onPause stops the handler and
 * closes the camera, and onDestroy releases the beep player and the inactivity timer. handleDecode
 * beeps, vibrates, swaps the preview for the WebView and loads the decoded URL.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.zxing.Result;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.mining.app.zxing.camera.CameraManager;
import com.sy.shiye.st.mining.app.zxing.decoding.CaptureActivityHandler;
import com.sy.shiye.st.mining.app.zxing.decoding.InactivityTimer;
import com.sy.shiye.st.mining.app.zxing.view.ViewfinderView;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.io.IOException;
import java.util.Vector;

public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback {

    private CaptureActivityHandler captureHandler;
    private ViewfinderView viewfinder;
    /**
     * True between surfaceCreated and surfaceDestroyed; it decides whether onResume can open the
     * camera at once.
     */
    private boolean hasSurface;
    /**
     * Reset to null on each resume and passed unchanged to CaptureActivityHandler, as is
     * characterSet.
     */
    private Vector decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    /**
     * Set on each resume, and true only in normal ringer mode.
     */
    private boolean playBeep;
    private boolean vibrate;
    private SurfaceView surfaceView ;
    private WebView webView ;

    private ImageButton backButton;

    /**
     * Given to the MediaPlayer when onResume creates it.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new CaptureBeepCompletionListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // CameraManager.get() is used in onPause and initCamera, so init must run before either.
        CameraManager.init(getApplication());
        initComponets();
        addListener();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setPluginState(WebSettings.PluginState.OFF);
        // Only the later setPluginState call takes effect, so plugins end up ON.
        webSettings.setPluginState(WebSettings.PluginState.ON);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A local lookup of the same preview view that the field holds.
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.previewView);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // After a pause that kept the surface, no new surfaceCreated call arrives, so the camera
        // is opened here; otherwise the callback opens it later.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // The push-buffer type is needed for camera preview on old Android versions and is
            // ignored on newer ones.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(MipcaActivityCapture.this.AUDIO_SERVICE);
        // A silent or vibrate ringer mode turns the beep off until the next resume.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // The player is built once and kept across resumes until onDestroy.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    2131099648);

            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The descriptor can be closed once setDataSource has it.
                file.close();
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // On a load error the player is dropped, so handleDecode skips the beep but still
                // vibrates.
                mediaPlayer = null;
            }
        }
        vibrate = true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (captureHandler != null) {
            // The handler is dropped so the next initCamera builds a new one; getHandler returns
            // null meanwhile.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        // Releases the camera while paused; onResume reopens it.
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    public final void handleDecode(Result rawResult) {
        inactivityTimer.onActivity();
        // The beep needs both the ringer check and a player that loaded.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(MipcaActivityCapture.this.VIBRATOR_SERVICE);
            // Vibrates for 200 milliseconds.
            vibrator.vibrate(200L);
        }
        String resultString = rawResult.getText();
        // An empty decode leaves the preview and viewfinder in place and only shows a toast.
        if (resultString.equals("")) {
            Toast.makeText(MipcaActivityCapture.this, "Scan failed!", Toast.LENGTH_SHORT).show();
        } else {
            surfaceView.setVisibility(View.GONE);
            viewfinder.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            String url = resultString;
            // only a page of the app's own server gets the sign-in; an outside page loads without it and without scripts
            if (Uri.parse(UrlConstants.apiBaseUrl).getHost().equals(Uri.parse(resultString).getHost())) {
                String userPwd = SharedPrefsUtil.getString2(getApplicationContext(),"USER_INFO","USER_PWD");
                String userEmail= SharedPrefsUtil.getString2(getApplicationContext(),"USER_INFO","USER_EMAIL");
                // For a same-host page, the stored email (with @ replaced by *) and a hex digest
                // of the stored password are appended as query parameters, joined with &.
                url = resultString+"&userName="+userEmail.replace("@", "*")+"&password="+CryptoUtils.digestHex(userPwd,false);
            } else {
                webView.getSettings().setJavaScriptEnabled(false);
            }
            webView.loadUrl(url);
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            Toast.makeText(MipcaActivityCapture.this, "Camera could not be opened!", Toast.LENGTH_SHORT).show();
            return;
        } catch (RuntimeException e) {
            Toast.makeText(MipcaActivityCapture.this, "Camera could not be opened!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only one handler is created per camera session.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(MipcaActivityCapture.this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera twice for the same surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Makes the next onResume wait for surfaceCreated instead of opening the camera at once.
        hasSurface = false;

    }

    public final ViewfinderView getViewfinderView() {
        return viewfinder;
    }

    public final Handler getHandler() {
        // Null while paused or when the camera failed to open.
        return captureHandler;
    }

    public final void drawViewfinder() {
        viewfinder.drawViewfinder();

    }

    @Override
    protected void initComponets() {
        viewfinder = (ViewfinderView) findViewById(R.id.viewfinderView);
        surfaceView = (SurfaceView) findViewById(R.id.previewView);
        webView = (WebView) findViewById(R.id.showScanWebView);
        backButton = (ImageButton) findViewById(R.id.btn_back);
        ((RelativeLayout) findViewById(R.id.title_relation)).setBackgroundResource(ChartUtils.getSkinDrawableId(this,"_titlebg"));
    }

    @Override
    protected void addListener() {
        backButton.setOnClickListener(new CaptureBackClickListener(this));
    }
}
