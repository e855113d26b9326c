/*
 * Compose screen for a reply with a title, content text and up to four photos. Photos come from
 * three sources: the camera (request 1, written to a timestamped DCIM file that is deleted once
 * loaded), the gallery (request 2), or a bitmap cached in AppConfig that onResume picks up.
 * Bitmaps live in photoBitmaps under string keys "0" to "3", kept contiguous from "0", so the
 * map's size is both the photo count and the next free slot. addPhoto fills that slot and
 * removePhoto shifts later photos down. postReply builds the form fields and uploads them, and the
 * feature panel slides in and out over 300 ms.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.PostImgAsyncTasker;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class WpReplayActivity extends BaseActivity {
	private ImageButton backButton;
	private ImageButton submitButton;
	EmojiconEditText contentEdit;
	EmojiconEditText titleEdit;
	RelativeLayout overlayLayout;
	RelativeLayout panelLayout;

	/**
	 * Label strings that postReply joins with no separator into the "label" field. The list is
	 * created empty in initComponets.
	 */
	List labelList;
	FrameLayout[] photoLayouts;
	ImageView[] photoViews;
	/**
	 * Keys are slot indexes as strings, not integers, so every lookup uses "0".."3" or
	 * String.valueOf(index).
	 */
	HashMap photoBitmaps;
	ImageButton[] deleteButtons;
	/**
	 * Resolved once when the class loads. The camera writes here, and onActivityResult reads the
	 * file back from the same path.
	 */
	static final String dcimDir = Environment.getExternalStorageDirectory()
			+ "/DCIM";
	/**
	 * Name of the pending camera file. It is saved in onSaveInstanceState and restored in
	 * onCreate, so it survives the activity being recreated while the camera app is in front.
	 */
	public String picFileName;
	/**
	 * Read from the "roomManId" intent extra and sent as the "userId" form field.
	 */
	String roomManId;

	 Handler messageHandler = new WpReplayHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 主窗口不会被键盘推上去
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		setContentView(R.layout.activity_wp_replay);

		initComponets();
		addListener();
		Intent intent = getIntent();
		roomManId = intent.getStringExtra("roomManId");
		// Restored after the views are set up, so a recreated instance can still locate the camera
		// file when onActivityResult arrives.
		if (savedInstanceState != null) {
			picFileName = savedInstanceState.getString("picFileName");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("picFileName", picFileName);
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.closeBtn);
		submitButton = (ImageButton) findViewById(R.id.submitBtn);
		contentEdit = (EmojiconEditText) findViewById(R.id.rp_content);
		titleEdit = (EmojiconEditText) findViewById(R.id.rp_title);
		overlayLayout = (RelativeLayout) findViewById(R.id.rp_overlayLayout);
		panelLayout = (RelativeLayout) findViewById(R.id.rp_featurePanel);
		photoViews = new ImageView[4];
		deleteButtons = new ImageButton[4];
		photoLayouts = new FrameLayout[4];
		// Ids are found by name: rp_sharepic0N, rp_sharepiclayout0N and rp_dlbtn0N for N = 1 to 4.
		// Each slot's click and delete listeners receive the zero-based index i.
		for (int i = 0; i < photoViews.length; i++) {
			photoViews[i] = (ImageView) findViewById(getResources()
					.getIdentifier("rp_sharepic0" + (i + 1), "id",
							getPackageName()));
			photoLayouts[i] = (FrameLayout) findViewById(getResources()
					.getIdentifier("rp_sharepiclayout0" + (i + 1), "id",
							getPackageName()));
			photoLayouts[i]
					.setOnClickListener(new WpReplayPhotoClickListener(this, i));
			deleteButtons[i] = (ImageButton) findViewById(getResources()
					.getIdentifier("rp_dlbtn0" + (i + 1), "id",
							getPackageName()));
			deleteButtons[i]
					.setOnClickListener(new WpReplayRemovePhotoListener(this, i));
		}

		RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.titleLayout);
		RelativeLayout leftLayout = (RelativeLayout) findViewById(R.id.postContentLayout);
		topLayout.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
		// The title bar is one eleventh of screenHeight, using integer division. For example, 1920
		// px gives 174 px.
		topLayout
				.setLayoutParams(new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						screenHeight / 11));
		leftLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		labelList = new ArrayList();
		// Both collections are created only here, so addPhoto, removePhoto and postReply rely on
		// initComponets having run.
		photoBitmaps = new HashMap();
		TextView title = (TextView) findViewById(R.id.topTitle);
		String strTitle = getResources().getString(R.string.wp_replay_title);
		title.setText(strTitle);
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setImageResource(R.drawable.top_sureicon);
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new WpReplayBackListener(this));
		submitButton.setOnClickListener(new WpReplaySubmitListener(this));
		overlayLayout.setOnTouchListener(new WpReplayOutsideTouchListener(this));
		contentEdit.setOnTouchListener(new WpReplayScrollTouchListener(this));
	}

	// 调用相机拍照，照片保存到DCIM目录
	static void takePhoto(WpReplayActivity activity) {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		new DateFormat();
		// The millisecond timestamp gives each capture its own name, wp_pic<millis>.jpg, and the
		// name is kept in the field for the result handler.
		activity.picFileName = "wp_pic" + System.currentTimeMillis() + ".jpg";
		// The "output" extra asks the camera app to write the full image to this file, rather than
		// return it in the result intent.
		intent.putExtra("output",
				Uri.fromFile(new File(dcimDir, activity.picFileName)));
		activity.startActivityForResult(intent, 1);
	}

	// 从相册选取图片
	static void pickPhoto(WpReplayActivity activity) {
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.setType("image/*");
		// The result comes back as request code 2, with the chosen content Uri in data.
		activity.startActivityForResult(intent, 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap bitmap;
		switch (requestCode) {
		case 1: // 拍照返回的
			try {
				bitmap = null;
				File picFile = null;
				// The path is rebuilt from picFileName, so if no file was written nothing is
				// loaded or added.
				picFile = new File(dcimDir + "/" + picFileName);
				if (picFile.exists()) {
					String fileUrl = "file://" + dcimDir + "/"
							+ picFileName;
					bitmap = ImageLoaderHelper.loadBitmap(fileUrl);
					// Deleted right after loading, so the DCIM copy exists only until the bitmap
					// is in memory.
					picFile.delete();
				}
				if (bitmap != null) {
					DisplayMetrics mDisplayMetrics = new DisplayMetrics();
					WindowManager wm = this.getWindowManager();
					wm.getDefaultDisplay().getMetrics(mDisplayMetrics);
					addPhoto(bitmap);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 2: // 调用Gallery返回的
			try {
				// If data is null, getData throws and the catch logs the exception, so no photo is
				// added.
				Uri originalUri = data.getData();
				if (originalUri != null) {
					String fileUrl = originalUri.toString();
					Bitmap bm = ImageLoaderHelper.loadBitmap(fileUrl);
					addPhoto(bm);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	// 提交回复内容、标题、标签和图片
	static void postReply(WpReplayActivity activity, String content,
			String pic1, String pic2, String pic3, String pic4, String title) {
		ArrayList list = new ArrayList();
		list.add(new BasicNameValuePair("userId", activity.roomManId));
		list.add(new BasicNameValuePair("picNumber", String
				.valueOf(activity.photoBitmaps.size())));
		try {
			// Content is sent in two forms: sanitized, trimmed and URL-encoded as UTF-8, and as
			// raw Base64 of the default-charset bytes in baseContent. If the first step throws,
			// baseContent is skipped as well.
			list.add(new BasicNameValuePair("content", URLEncoder.encode(
					TextSanitizer.removeInvalidChars(content).trim(), "UTF-8")));
			list.add(new BasicNameValuePair("baseContent", CryptoUtils.base64Encode(content.getBytes())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Title uses the same two-form encoding in its own try block, so a failure here leaves
			// the content fields in the list.
			list.add(new BasicNameValuePair("title", URLEncoder.encode(
					TextSanitizer.removeInvalidChars(title).trim(), "UTF-8")));
			list.add(new BasicNameValuePair("baseTitle", CryptoUtils.base64Encode(title.getBytes())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			StringBuffer buffer = new StringBuffer();
			// Labels are concatenated directly, so ["a", "b"] becomes "ab". An empty result is
			// sent as an empty string instead of being encoded.
			if (activity.labelList.size() != 0) {
				for (String label : (List<String>) activity.labelList) {
					buffer.append(label);
				}
			}
			list.add(new BasicNameValuePair("label", CommonUtils
					.isEmpty(buffer.toString()) ? "" : URLEncoder.encode(
					buffer.toString(), "UTF-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Only non-empty picture strings become fields, so pic1..pic4 appear only for the values
		// supplied.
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
		// The upload runs asynchronously, and WpReplayDeleteCallback receives its response.
		new PostImgAsyncTasker(activity, UrlConstants.postContentUrl,
				new WpReplayDeleteCallback(activity))
				.execute(new ArrayList[] { list });
	}

	// 从底部滑出功能面板
	static void showPanel(WpReplayActivity activity) {
		// Slides the panel from 600 px below into place over 300 ms. The overlay is shown first,
		// so its outside-touch listener is active for the whole slide.
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 600.0F, 0.0F);
		animation.setDuration(300L);
		activity.overlayLayout.setVisibility(View.VISIBLE);
		animation.setAnimationListener(new WpReplayAnimationListener(activity));
		activity.panelLayout.setAnimation(animation);
		activity.panelLayout.startAnimation(animation);
	}

	// 功能面板滑回底部
	static void hidePanel(WpReplayActivity activity) {
		// Reverse slide, from 0 to 600 px down over 300 ms. Unlike showPanel, this method leaves
		// the overlay's visibility unchanged and hands the end of the slide to
		// WpReplayPanelHideListener.
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 600.0F);
		animation.setDuration(300L);
		animation.setAnimationListener(new WpReplayPanelHideListener(activity));
		activity.panelLayout.setAnimation(animation);
		activity.panelLayout.startAnimation(animation);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A bitmap left in AppConfig's cache is used once. It is added as the next photo and the
		// cache is cleared, so the next resume does not add it again.
		if (AppConfig.getCachedBitmap() != null) {
			addPhoto(AppConfig.getCachedBitmap());
			AppConfig.setCachedBitmap((Bitmap) null);
		}
	}

	private void addPhoto(Bitmap bitmap) {
		// The slot is chosen by the current count. With one photo stored, the bitmap goes into
		// slot 1 under key "1", and slot 2's layout becomes visible as the next add target. With
		// four stored, no case matches and the bitmap is ignored.
		switch (photoBitmaps.size()) {
		case 0:
			photoViews[0].setImageBitmap(bitmap);
			photoBitmaps.put("0", bitmap);
			photoLayouts[1].setVisibility(View.VISIBLE);
			deleteButtons[0].setVisibility(View.VISIBLE);
			break;
		case 1:
			photoLayouts[1].setVisibility(View.VISIBLE);
			photoViews[1].setImageBitmap(bitmap);
			photoBitmaps.put("1", bitmap);
			photoLayouts[2].setVisibility(View.VISIBLE);
			deleteButtons[0].setVisibility(View.VISIBLE);
			deleteButtons[1].setVisibility(View.VISIBLE);
			break;
		case 2:
			photoLayouts[2].setVisibility(View.VISIBLE);
			photoViews[2].setImageBitmap(bitmap);
			photoBitmaps.put("2", bitmap);
			photoLayouts[3].setVisibility(View.VISIBLE);
			deleteButtons[0].setVisibility(View.VISIBLE);
			deleteButtons[1].setVisibility(View.VISIBLE);
			deleteButtons[2].setVisibility(View.VISIBLE);
			break;
		case 3:
			// Last slot: there is no further layout to reveal, and all four delete buttons are
			// shown.
			photoLayouts[3].setVisibility(View.VISIBLE);
			photoViews[3].setImageBitmap(bitmap);
			photoBitmaps.put("3", bitmap);
			deleteButtons[0].setVisibility(View.VISIBLE);
			deleteButtons[1].setVisibility(View.VISIBLE);
			deleteButtons[2].setVisibility(View.VISIBLE);
			deleteButtons[3].setVisibility(View.VISIBLE);
			break;
		}

	}

	// 删除指定位置的图片，后面的图片依次前移
	static void removePhoto(WpReplayActivity activity, int index) {
		// The key is removed if present, then the switch runs on the remaining count. For example,
		// deleting index 0 of three photos leaves keys "1" and "2" (size 2). Case 2 then copies
		// them down to "0" and "1" and drops "2".
		if (activity.photoBitmaps.containsKey(String.valueOf(index))) {
			activity.photoBitmaps.remove(String.valueOf(index));
		}
		switch (activity.photoBitmaps.size()) {
		case 0:
			// No photos left: slot 0 shows the add icon again and slot 1 is hidden, so only one
			// add target remains.
			activity.photoLayouts[0].setVisibility(View.VISIBLE);
			activity.photoLayouts[1].setVisibility(View.GONE);
			activity.deleteButtons[0].setVisibility(View.GONE);
			activity.photoViews[0].setImageResource(R.drawable.wp_addpic);
			break;
		case 1:
			// Slot 1 becomes the empty add target, and the single surviving bitmap must end up in
			// slot 0.
			activity.photoLayouts[1].setVisibility(View.VISIBLE);
			activity.photoLayouts[2].setVisibility(View.GONE);
			activity.deleteButtons[1].setVisibility(View.GONE);
			activity.photoViews[1].setImageResource(R.drawable.wp_addpic);
			switch (index) {
			case 0:
				// Index 0 was deleted, so the survivor under "1" moves to key "0" and is redrawn
				// in slot 0.
				activity.photoViews[0].setImageBitmap((Bitmap) activity.photoBitmaps.get("1"));
				activity.photoBitmaps.put("0", (Bitmap) activity.photoBitmaps.get("1"));
				activity.photoBitmaps.remove("1");
				return;
			case 1:
				activity.photoViews[0].setImageBitmap((Bitmap) activity.photoBitmaps.get("0"));
				return;
			default:
				return;
			}
		case 2:
			// Two photos left: slot 2 becomes the add target, slot 3 is hidden, and any bitmap
			// after the deleted index shifts down by one.
			activity.photoLayouts[2].setVisibility(View.VISIBLE);
			activity.deleteButtons[2].setVisibility(View.GONE);
			activity.photoLayouts[3].setVisibility(View.GONE);
			activity.photoViews[2].setImageResource(R.drawable.wp_addpic);
			switch (index) {
			case 0:
				activity.photoViews[0].setImageBitmap((Bitmap) activity.photoBitmaps.get("1"));
				activity.photoViews[1].setImageBitmap((Bitmap) activity.photoBitmaps.get("2"));
				activity.photoBitmaps.put("0", (Bitmap) activity.photoBitmaps.get("1"));
				activity.photoBitmaps.put("1", (Bitmap) activity.photoBitmaps.get("2"));
				break;
			case 1:
				activity.photoViews[1].setImageBitmap((Bitmap) activity.photoBitmaps.get("2"));
				activity.photoBitmaps.put("1", (Bitmap) activity.photoBitmaps.get("2"));
				break;
			default:
				break;
			}
			// After any shift, key "2" is either a duplicate or already gone, so removing it keeps
			// the keys contiguous.
			activity.photoBitmaps.remove("2");
			break;
		case 3:
			// Three photos left: slot 3 becomes the add target, and later bitmaps shift down to
			// fill the gap.
			activity.photoLayouts[3].setVisibility(View.VISIBLE);
			activity.deleteButtons[3].setVisibility(View.GONE);
			activity.photoViews[3].setImageResource(R.drawable.wp_addpic);
			switch (index) {
			case 0:
				activity.photoViews[0].setImageBitmap((Bitmap) activity.photoBitmaps.get("1"));
				activity.photoViews[1].setImageBitmap((Bitmap) activity.photoBitmaps.get("2"));
				activity.photoViews[2].setImageBitmap((Bitmap) activity.photoBitmaps.get("3"));
				activity.photoBitmaps.put("0", (Bitmap) activity.photoBitmaps.get("1"));
				activity.photoBitmaps.put("1", (Bitmap) activity.photoBitmaps.get("2"));
				activity.photoBitmaps.put("2", (Bitmap) activity.photoBitmaps.get("3"));
				break;
			case 1:
				activity.photoViews[1].setImageBitmap((Bitmap) activity.photoBitmaps.get("2"));
				activity.photoViews[2].setImageBitmap((Bitmap) activity.photoBitmaps.get("3"));
				activity.photoBitmaps.put("1", (Bitmap) activity.photoBitmaps.get("2"));
				activity.photoBitmaps.put("2", (Bitmap) activity.photoBitmaps.get("3"));
				break;
			case 2:
				activity.photoViews[2].setImageBitmap((Bitmap) activity.photoBitmaps.get("3"));
				activity.photoBitmaps.put("2", (Bitmap) activity.photoBitmaps.get("3"));
				break;
			default:
				break;
			}
			// Key "3" is now a duplicate or already absent, so it is removed, leaving keys "0" to
			// "2".
			activity.photoBitmaps.remove("3");
			break;
		// A size of four means no key was removed, because the index was outside 0 to 3, so the
		// views stay as they are.
		default:
			break;
		}
	}
}
