/*
 * Builds a compose screen where the user writes text and attaches up to three pictures, then posts
 * them. Pictures come from the camera file (request 1), from a returned content URI (request 2),
 * or from a bitmap left in AppConfig's cache. Each picture is shrunk to screen width if needed
 * before addSharePicture places it. picMap is the shared state: its keys "0" to "2" mirror the
 * filled picture slots, and its size decides which slot is filled next, which slot layouts are
 * hidden on removal, and the picNumber field postShare sends. The camera file name survives
 * recreation through the saved-instance bundle.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.message.BasicNameValuePair;

public class ShareReplayActivity extends BaseActivity {

	/**
	 * takePhoto, onActivityResult and onDestroy each build the camera file path from this
	 * directory plus photoFileName, so all three must agree on it.
	 */
	static final String PHOTO_DIR = Environment.getExternalStorageDirectory() + "/DCIM";//文件目录
	Bitmap bitmap;
    /**
     * Maps slot keys "0", "1", "2" to Bitmaps; slots are filled from "2" downward, so with one
     * picture only "2" is used and with two only "2" and "1".
     */
    HashMap picMap;

	//UI
	private TextView subtitleText, titleText;
	private ImageButton  cameraButton;
	private ImageButton backButton;
	/**
	 * These three arrays have one entry per picture slot: index i pairs picLayouts[i] (id
	 * rp_piclayout0i) with sharePictures[i] and downloadButtons[i] (ids ending in i+1).
	 */
	private ImageButton downloadButtons[];
	FrameLayout picLayouts[];
	ImageView sharePictures[];
	RelativeLayout topLayout, slideLayout;
	
	/**
	 * Entries 0, 1 and 4 are disabled once all three slots are full and re-enabled on any removal.
	 */
	ImageView actionButtons[];
	private ImageView shareImage;
	EmojiconEditText inputEdit;
	/**
	 * Set by takePhoto before the camera starts and read back when its result arrives, so it is
	 * saved and restored across recreation.
	 */
	public String photoFileName;
	
	Handler handler = new ShareReplayHandler(this);

	/**
	 * Scales each axis separately to exactly width by height; for example a 2160x3840 bitmap asked
	 * for 1080x1920 gets factors 0.5 and 0.5, with filtering on.
	 */
	private static Bitmap scaleBitmap(Bitmap bm, float width, float height) {
		float f1 = width / bm.getWidth(),
		f2 = height / bm.getHeight();
		Matrix m = new Matrix();
		m.postScale(f1, f2);
		return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
	}

	// Fills the picture slots from the last one (2) to the first one (0)
	private void addSharePicture(Bitmap picture){
		// The current count picks the slot: none filled gives slot 2, one gives slot 1, two gives
		// slot 0; with three already present the default branch drops the picture without showing
		// it.
		switch (this.picMap.size()){
		case 0:
			this.picLayouts[2].setVisibility(View.VISIBLE);
			this.sharePictures[2].setImageBitmap(picture);
			this.picMap.put("2", picture);
			break;
		case 1:
			this.picLayouts[1].setVisibility(View.VISIBLE);
			this.sharePictures[1].setImageBitmap(picture);
			this.picMap.put("1", picture);
			break;
		case 2:
			this.picLayouts[0].setVisibility(View.VISIBLE);
			this.sharePictures[0].setImageBitmap(picture);
			this.picMap.put("0", picture);
			// With the last slot taken, actions 0, 1 and 4 are disabled and given other images so
			// no fourth picture is added through them.
			actionButtons[0].setEnabled(false);
			actionButtons[1].setEnabled(false);
			actionButtons[4].setEnabled(false);
            actionButtons[0].setImageResource(2130841267);
            actionButtons[1].setImageResource(2130841270);
            actionButtons[4].setImageResource(2130841277);
			break;
		default:
			break;
		}
	}

	/**
	 * Slides slideLayout 600 px downward over 300 ms; what happens when it ends is left to the
	 * animation listener.
	 */
	static void hideSlideLayout(ShareReplayActivity activity) {
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 600.0F);
		animation.setDuration(300L);
		System.out.println("3333");
		animation.setAnimationListener(new ShareReplayHideAnimationListener(activity));
		activity.slideLayout.setAnimation(animation);
		activity.slideLayout.startAnimation(animation);
	}

	// Removes a picture and moves the remaining ones towards the last slots
	static void removeSharePicture(ShareReplayActivity activity, int index) {
		// An index with no entry leaves the map as is, but the re-layout and re-enabling below
		// still run.
		if (activity.picMap.containsKey(String.valueOf(index))) {
			activity.picMap.remove(String.valueOf(index));
		}
		// The remaining pictures are compacted toward slot 2, so slot 0 is emptied first and then
		// slot 1, keeping the fill order addSharePicture relies on.
		switch (activity.picMap.size()) {
		case 0:
			activity.picLayouts[2].setVisibility(View.INVISIBLE);
			activity.picLayouts[1].setVisibility(View.INVISIBLE);
			activity.picLayouts[0].setVisibility(View.INVISIBLE);
			break;
		case 1:
			activity.picLayouts[0].setVisibility(View.INVISIBLE);
			activity.picLayouts[1].setVisibility(View.INVISIBLE);
			// With one picture left: if index 1 was removed the survivor already sits in "2" and
			// is only redrawn; if index 2 was removed the picture in "1" moves to "2". Removing
			// index 0 needs no shift because slot 0 was the last one filled.
			switch (index) {
			case 1:
				activity.sharePictures[2].setImageBitmap((Bitmap) activity.picMap.get("2"));
				break;
			case 2:
				activity.sharePictures[2].setImageBitmap((Bitmap) activity.picMap.get("1"));
				activity.picMap.put("2", (Bitmap) activity.picMap.get("1"));
				activity.picMap.remove("1");
				break;
			default:
				break;
			}
			break;
		case 2:
			activity.picLayouts[0].setVisibility(View.INVISIBLE);
			// With two left, e.g. A in "2", B in "1", C in "0": removing 2 copies B into "2"
			// before "1" is overwritten with C, so this order of puts and removes must stay;
			// removing 1 moves C into "1".
			switch (index) {
			case 1:
				activity.sharePictures[1].setImageBitmap((Bitmap) activity.picMap.get("0"));
				activity.sharePictures[2].setImageBitmap((Bitmap) activity.picMap.get("2"));
				activity.picMap.put("1", (Bitmap) activity.picMap.get("0"));
				activity.picMap.remove("0");
				break;
			case 2:
				activity.sharePictures[1].setImageBitmap((Bitmap) activity.picMap.get("0"));
				activity.sharePictures[2].setImageBitmap((Bitmap) activity.picMap.get("1"));
				activity.picMap.put("2", (Bitmap) activity.picMap.get("1"));
				activity.picMap.remove("1");
				activity.picMap.put("1", (Bitmap) activity.picMap.get("0"));
				activity.picMap.remove("0");
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		// Any removal leaves a free slot, so the three actions are restored unconditionally.
		activity.actionButtons[0].setEnabled(true);
		activity.actionButtons[1].setEnabled(true);
		activity.actionButtons[4].setEnabled(true);
		activity.actionButtons[0].setImageResource(2130841260);
		activity.actionButtons[1].setImageResource(2130841261);
		activity.actionButtons[4].setImageResource(2130841264);
	}

	/**
	 * Sends the post through PostImgAsyncTasker; the callback gets the same content and picture
	 * values. picNumber is one more than the number of pictures in picMap.
	 */
	static void postShare(ShareReplayActivity activity, String content, String pic1, String pic2, String pic3, String pic4) {
		PostImgAsyncTasker tasker = new PostImgAsyncTasker(activity, UrlConstants.postContentUrl,
				new ShareReplayPostCallback(activity, content, pic1, pic2, pic3, pic4));
		ArrayList list = new ArrayList();
		list.add(new BasicNameValuePair("userId", SharedPrefsUtil.getString2(activity, "USER_INFO", "USER_ID")));
		list.add(new BasicNameValuePair("picNumber", String.valueOf(activity.picMap.size() + 1)));
		try {
			// The text goes out twice: stripped of invalid characters, trimmed and URL-encoded as
			// UTF-8, and also raw as Base64 of its bytes in the platform charset. If encoding
			// throws, the error is printed and the request is still sent without these fields.
			list.add(new BasicNameValuePair("content", URLEncoder.encode(TextSanitizer.removeInvalidChars(content).trim(), "UTF-8")));
			list.add(new BasicNameValuePair("baseContent", CryptoUtils.base64Encode(content.getBytes())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Empty picture values are left out of the request entirely.
		if (!CommonUtils.isEmpty(pic1)) {
			list.add(new BasicNameValuePair("pic1", pic1));
		}
		if (!CommonUtils.isEmpty(pic2)) {
			list.add(new BasicNameValuePair("pic2", pic2));
		}
		if (!CommonUtils.isEmpty(pic3)) {
			list.add(new BasicNameValuePair("pic3", pic3));
		}
		if (!CommonUtils.isEmpty(pic4)) {
			list.add(new BasicNameValuePair("pic4", pic4));
		}
		// The single parameter list is passed as a one-element array to the task's varargs
		// execute.
		tasker.execute(new ArrayList[]{list});
	}

	/**
	 * topLayout is made visible before slideLayout slides up from 600 px below into place over 300
	 * ms.
	 */
	static void showSlideLayout(ShareReplayActivity activity) {
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 600.0F, 0.0F);
		animation.setDuration(300L);
		System.out.println("111");
		activity.topLayout.setVisibility(View.VISIBLE);
		animation.setAnimationListener(new ShareReplayShowAnimationListener(activity));
		activity.slideLayout.setAnimation(animation);
		activity.slideLayout.startAnimation(animation);
	}

	/**
	 * Each capture gets a new file named from the current milliseconds; the camera writes the full
	 * image to that file via EXTRA_OUTPUT, which is why request 1's result reads the file rather
	 * than the returned intent.
	 */
	public final void takePhoto(){
		Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		DateFormat df = new DateFormat();
	    this.photoFileName = "wp_pic" + System.currentTimeMillis()  + ".jpg";
	    File photoFile = new File(PHOTO_DIR , photoFileName);
	    takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
	    startActivityForResult(takeIntent, 1);
	}

	@Override
	protected void addListener() {
		// Must run after initComponets, since every view used here is bound there.
		this.backButton.setOnClickListener(new ShareReplayBackClickListener(this));
		this.cameraButton.setOnClickListener(new ShareReplayCameraClickListener(this));
		this.topLayout.setOnTouchListener(new ShareReplayLayoutTouchListener(this));
		this.inputEdit.setOnTouchListener(new ShareReplayInputTouchListener(this));
	}

	@Override
	protected void initComponets() {
		this.backButton = (ImageButton) findViewById(R.id.button_back);
		this.cameraButton = (ImageButton) findViewById(R.id.button_camera);
		this.subtitleText = (TextView) findViewById(R.id.subtitleText);
		this.titleText = (TextView) findViewById(R.id.title_text);
		this.inputEdit = ((EmojiconEditText) findViewById(R.id.edittext_info));
		this.topLayout = (RelativeLayout) findViewById(R.id.top_layout);
		this.slideLayout = (RelativeLayout) findViewById(R.id.toggle_layout);

		this.actionButtons = new ImageView[5];
		this.downloadButtons = new ImageButton[3];
		this.picLayouts = new FrameLayout[3];
		this.sharePictures = new ImageView[3];

		// Runs five times for the actions and, on the first three passes, also binds the slot
		// views; all ids are looked up by name at runtime.
		for (int i = 0; i < this.actionButtons.length; i++) {
			this.actionButtons[i] = ((ImageView) findViewById(getResources().getIdentifier("rp_action0" + i, "id", getPackageName())));
			this.actionButtons[i].setOnClickListener(new ShareReplayActionClickListener(this, i));
			if (i < 3) {
				this.downloadButtons[i] = ((ImageButton) findViewById(getResources().getIdentifier("rp_dlbtn0" + (i + 1), "id", getPackageName())));
				this.picLayouts[i] = ((FrameLayout) findViewById(getResources().getIdentifier("rp_piclayout0" + i, "id", getPackageName())));
				this.sharePictures[i] = ((ImageView) findViewById(getResources().getIdentifier("rp_sharepic0" + (i + 1), "id", getPackageName())));
				this.downloadButtons[i].setOnClickListener(new ShareReplayDownloadClickListener(this, i));
			}
		}
		
        this.shareImage = ((ImageView) findViewById(R.id.send_image));

        // A bitmap left in the cache becomes the preview image and the cache is cleared, so
        // onResume, which runs next, does not also add it as an attached picture.
        if (AppConfig.getCachedBitmap() != null){
			this.bitmap = AppConfig.getCachedBitmap();
			this.shareImage.setImageBitmap(bitmap);
			AppConfig.setCachedBitmap(null);
		}
		
		this.picMap = new HashMap();
        
        RelativeLayout topEdit=(RelativeLayout)findViewById(R.id.header);
        RelativeLayout replayLayout=(RelativeLayout)findViewById(R.id.replay_layout);
        topEdit.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
        // The header is one eleventh of the screen height, for example 1920 /
        // 11 = 174 px.
        topEdit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.screenHeight / 11));
        replayLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// The result code is not checked; for request 1 the photo file's existence decides whether
		// anything is added.
		switch (requestCode) {
		case 1:
			Bitmap resultBitmap=null;
			try {
				File f_photo = new File(PHOTO_DIR + "/" + photoFileName);
				if (f_photo.exists()) {
					resultBitmap = ImageLoaderHelper.loadBitmap("file://" + PHOTO_DIR + "/" + photoFileName);
				}
				if (resultBitmap != null) {
					DisplayMetrics metrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(metrics);
					// rate is picture width over screen width; above 1 both sides are divided by
					// it, keeping the aspect, e.g. 3000x4000 on a 1080-wide screen gives rate 2.78
					// and 1080x1440. Only the unscaled original is recycled, since the bitmap used
					// as-is is on screen.
					float rate = (float)resultBitmap.getWidth() / (float)metrics.widthPixels;
					if (rate > 1.0F){
						Bitmap mBitmap=scaleBitmap(resultBitmap, resultBitmap.getWidth() / rate, resultBitmap.getHeight() / rate);
						addSharePicture(mBitmap);
						resultBitmap.recycle();
					}else{
						addSharePicture(resultBitmap);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 2:
			try {
				// A null data intent throws here and is caught and printed, so nothing is added.
				Uri uri = data.getData();
	            if (uri != null) {
	            	resultBitmap = ImageLoaderHelper.loadBitmap(uri.toString());
	            	if (resultBitmap != null) {
	            		 DisplayMetrics metrics = new DisplayMetrics();
	            		 getWindowManager().getDefaultDisplay().getMetrics(metrics);
	            		 float rate = (float)resultBitmap.getWidth() / (float)metrics.widthPixels;
	            		 if (rate > 1.0F){
							 Bitmap mBitmap=scaleBitmap(resultBitmap, resultBitmap.getWidth() / rate, resultBitmap.getHeight() / rate);
							 addSharePicture(mBitmap);
							 resultBitmap.recycle();
	            		 }else{
							 addSharePicture(resultBitmap);
	            		 }
	            	}
	            }
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
	    // Requests 211 and 212 append the returned value to the end of the text, in square or
	    // curly brackets respectively, and move the cursor to the end.
	    case 211:
			if (data != null) {
				String company=data.getStringExtra("company");
				String content=this.inputEdit.getText().toString();
				this.inputEdit.setText(inputEdit.getText().toString()+"["+company+"]");
				this.inputEdit.setSelection(inputEdit.getText().toString().length());
			}
	        break;
	    case 212:
			if (data != null) {
				String company=data.getStringExtra("name");
				String content=this.inputEdit.getText().toString();
				this.inputEdit.setText(inputEdit.getText().toString()+"{"+company+"}");
				this.inputEdit.setSelection(inputEdit.getText().toString().length());
			}
	        break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows the soft keyboard on entry and resizes the window around it.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.sns_formclient_chat_out);
		initComponets();
		addListener();
		// Restored after views are bound so a camera result delivered to a recreated activity can
		// still find its file.
		if (savedInstanceState != null) {
			photoFileName = savedInstanceState.getString("photoFileName");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photoFileName", photoFileName);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        // Removes the camera file when the screen goes away.
        File photoFile = new File(PHOTO_DIR + "/" + this.photoFileName);
        if (photoFile.exists())
          photoFile.delete();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Picks up a bitmap another screen cached while this one was paused and puts it in the
		// next free slot.
		if (AppConfig.getCachedBitmap() != null){
			addSharePicture(AppConfig.getCachedBitmap());
			AppConfig.setCachedBitmap(null);
		}
	}
}
