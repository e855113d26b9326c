/*
 * Edits a note for a file and sends it to the note service. onCreate reads fileCode and fileName
 * from the intent, and addListener wires the back and save buttons. submitNote posts those with
 * the user id, typeFlag "2" and two encodings of the text, and the save callback receives the
 * reply together with the content.
 */
package com.sy.shiye.st.activity.profession;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.net.URLEncoder;

public class ProfessionDataDetailNoteActivity extends BaseActivity {
	private ImageButton backButton;
	private ImageButton sendButton;
	EmojiconEditText contentEdit;
	String fileName;
	String fileCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STATE_UNCHANGED leaves the soft keyboard as it was when this window opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		setContentView(R.layout.profession_data_note_view);
		initComponets();
		addListener();
		
		Intent intent = getIntent();
		// Read after initComponets; these are only used when the note is submitted.
		fileCode = intent.getStringExtra("fileCode");
		fileName = intent.getStringExtra("fileName");
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.title_bar_back_btn);
		sendButton = (ImageButton) findViewById(R.id.profession_data_note_view_send_button);
		sendButton.setVisibility(View.VISIBLE);
		sendButton.setImageResource(R.drawable.ic_swiftlink_go);
		contentEdit = (EmojiconEditText) findViewById(R.id.profession_data_note_view_content);
		TextView titleText = (TextView) findViewById(R.id.title_bar_text_view);
		titleText.setText(getResources().getString(R.string.note_title));
		TextView titleButton = (TextView) findViewById(R.id.title_bar_btn);
		titleButton.setVisibility(View.GONE);
		
		contentEdit.setFocusable(true);
		contentEdit.setFocusableInTouchMode(true);

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		try {
			// getCurrentFocus() can be null this early, so the call may throw; the empty catch
			// just skips showing the keyboard. The 1 is the SHOW_IMPLICIT flag.
			imm.showSoftInputFromInputMethod(this.getWindow().getCurrentFocus().getWindowToken(), 1);
		} catch (Exception e) {
		}
		RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.title_bar_lay);
		// The title bar background comes from the current skin's "_titlebg" drawable.
		titleBar.setBackgroundResource(ChartUtils.getSkinDrawableId(this, "_titlebg"));
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new ProfessionDataDetailNoteBackListener(this));
		sendButton.setOnClickListener(new ProfessionDataDetailNoteSaveListener(this));
	}

	// Posts the note both URL-encoded and as encoded raw bytes.
	static void submitNote(ProfessionDataDetailNoteActivity activity, String content) {
		// content is sanitized of invalid characters, trimmed and URL-encoded as UTF-8, while
		// baseContent is Base64 of the untouched text's bytes in the platform default charset. If
		// building either value throws, the empty catch drops it and nothing is posted.
		try {
			new PostImgAsyncTasker(activity, UrlConstants.addNoteUrl, new ProfessionDataDetailNoteSaveCallback(activity, content))
					.execute(RequestParamUtil.toNameValuePairs(new String[]{"fileCode", "fileName", "typeFlag",
					"userId", "content", "baseContent"},
					new String[]{activity.fileCode, activity.fileName, "2",
					SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
					URLEncoder.encode(TextSanitizer.removeInvalidChars(content).trim(), "UTF-8"),
					CryptoUtils.base64Encode(content.getBytes())}));
		} catch (Exception e) {
		}
	}
}
