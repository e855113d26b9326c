/*
 * Replaces the system soft keyboard on an EditText with a keyboard shown in a PopupWindow at the
 * bottom of the activity window. The constructor switches the field to TYPE_NULL, attaches
 * listeners built around this instance and binds each key view by resource name. Listener classes
 * then call the static helpers to insert, delete, switch case or close. Unlike
 * KeyBoardForAddStockDialogUtil, show anchors to the decor view, leaves the text alone and sends
 * no message. Only closeKeyboard sends message 2. The static popup is shared by all instances of
 * this class.
 */
package com.sy.shiye.st.util;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.lang.reflect.Method;

public class KeyBoardUtil implements View.OnClickListener {

	/** 整个keyboard */
	private View keyboardView;
	/** 数字、删除、回车键 */
	View mainPad;
	/** 字母键 */
	View abcPad;
	/** 数字键盘 */
	TextView[] numberKeys;
	/** 回车、删除键 */
	private TextView[] actionKeys;
	/** 字母键盘 */
	TextView[] letterKeys;

	/** 控制功能键 */
	TextView[] abcActionKeys;

	/**
	 * letters[i] labels letterKeys[i], bound to btn_abc(i+1).
	 */
	String[] letters = new String[] { "q", "w", "e", "r", "t", "y", "u", "i",
			"o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x",
			"c", "v", "b", "n", "m" };

	ViewGroup scrollContainer;
	/**
	 * True means the next toggleLetterCase switches the labels to uppercase.
	 */
	boolean upperCase = true;
	/**
	 * One window is shared by every instance of this class, and each new instance puts its own
	 * view into it.
	 */
	static PopupWindow popupWindow;
	static String placeholder = "";

	BaseActivity activity;
	Handler handler;
	private boolean flag;
	EditText inputField;
	int savedInputType;
	/** 屏幕的高度 */
	private int screenHeight;

	@SuppressWarnings("deprecation")
	public KeyBoardUtil(BaseActivity activity, final EditText inputField,
			Handler handler, boolean flag) {
		// 初始化
		this.activity = activity;
		this.handler = handler;
		this.flag = flag;

		this.inputField = inputField;
		// The original type is read before TYPE_NULL replaces it, and TYPE_NULL keeps the system
		// keyboard from opening on focus.
		savedInputType = this.inputField.getInputType();
		this.inputField.setInputType(InputType.TYPE_NULL);

		screenHeight = this.activity.getWindowManager().getDefaultDisplay()
				.getHeight();
		inputField.setOnTouchListener(new UtilTouchListener(this));
		inputField.setOnFocusChangeListener(new UtilFocusListener(this));
		inputField.setOnKeyListener(new UtilKeyListener(this));
		setupKeys(activity);
	}

	private void setupKeys(BaseActivity activity) {
		Log.e("Tag_hbh", "mKeyboardView1 = " + this.keyboardView);
		// Each new instance starts with a null view, so each construction inflates the layout
		// again.
		if (keyboardView == null) {
			keyboardView = LayoutInflater.from(this.activity).inflate(
					R.layout.keybroadlayout, null);
			mainPad = keyboardView.findViewById(R.id.mainPad);
			abcPad = keyboardView.findViewById(R.id.abcPad);
		}

		// Only the first instance creates the popup, at full width and content height.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(keyboardView,
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			popupWindow.setContentView(keyboardView);
		}

		numberKeys = new TextView[15];
		letterKeys = new TextView[26];

		abcActionKeys = new TextView[5];
		actionKeys = new TextView[5];

		// The loop runs 26 times and fills the 15 digit keys and the 5 action and 5 control keys
		// by index guards. For example, i = 14 binds btn_num15 and btn_abc15 but no action key.
		for (int i = 0; i < letterKeys.length; i++) {

			if (i < 15) {
				String strLetter = "btn_num" + (i + 1);
				numberKeys[i] = (TextView) mainPad.findViewById(activity
						.getResources().getIdentifier(strLetter, "id",
								activity.getPackageName()));
				numberKeys[i].setOnClickListener(new UtilDigitClickListener(
						this, i));
			}

			if (i < 5) {
				// Action ids are zero-padded, btn_action01, while control ids are not,
				// btn_abcaction1.
				actionKeys[i] = (TextView) mainPad.findViewById(activity
						.getResources().getIdentifier("btn_action0" + (i + 1),
								"id", activity.getPackageName()));

				abcActionKeys[i] = (TextView) abcPad.findViewById(activity
						.getResources().getIdentifier(
								"btn_abcaction" + (i + 1), "id",
								activity.getPackageName()));
				actionKeys[i]
						.setOnClickListener(new UtilActionClickListener(this, i));
				abcActionKeys[i]
						.setOnClickListener(new UtilControlClickListener(this, i));
			}

			String strLetter = "btn_abc" + (i + 1);
			letterKeys[i] = (TextView) abcPad.findViewById(activity
					.getResources()
					.getIdentifier(strLetter, "id", activity.getPackageName()));
			letterKeys[i].setOnClickListener(new UtilKeyClickListener(this, i));
		}

	}

	// 切换字母键的大小写，并更新切换键的图标
	@SuppressWarnings("deprecation")
	static void toggleLetterCase(KeyBoardUtil util) {
		// Each call flips the labels and the icon on control key 0 between upper and lower case.
		if (util.upperCase) {
			for (int i = 0; i < 26; i++) {
				util.letterKeys[i].setText(util.letters[i].toUpperCase());
			}
			util.upperCase = false;
			// setCompoundDrawables needs explicit bounds, so the minimum size is used.
			Drawable drawable = util.activity.getResources().getDrawable(R.drawable.kb_smallicon02);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			util.abcActionKeys[0].setCompoundDrawables(drawable, null, null, null);
			return;
		}
		for (int i = 0; i < 26; i++) {
			util.letterKeys[i].setText(util.letters[i].toLowerCase());
		}
		util.upperCase = true;
		Drawable drawable = util.activity.getResources().getDrawable(R.drawable.kb_smallicon);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		util.abcActionKeys[0].setCompoundDrawables(drawable, null, null, null);
	}

	public final void show() {
		// Reinstalls this instance's view in case another instance replaced it in the shared
		// popup.
		popupWindow.setContentView(keyboardView);
		if (!popupWindow.isShowing()) {
			Rect frame = new Rect();
			activity.getWindow().getDecorView()
					.getWindowVisibleDisplayFrame(frame);
			int statusBarHeight = frame.top;
			String topStr = "statusBarHeight = " + statusBarHeight;

			// Anchoring to the decor view lets this work without the field's parent being
			// attached.
			View rootview = ((View) activity.getWindow().getDecorView());
			popupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			// This runs after showAtLocation, so the new style applies only the next time the
			// popup is shown.
			popupWindow.setAnimationStyle(2131361809);
		}
	}

	@Override
	public void onClick(View v) {

	}

	// 在光标处插入字符
	static void insertText(KeyBoardUtil util, EditText et, CharSequence text) {
		// Inserts at the selection start without replacing a selected range, then suppresses the
		// system keyboard again.
		et.getText().insert(et.getSelectionStart(), text);
		util.hideSystemKeyboard(et);
	}

	// 删除光标前的一个字符
	static void deleteBeforeCursor(EditText et) {
		// No-op on empty text or with the cursor at 0. With "ab" and the cursor at 2, it removes
		// "b".
		if (et.getText().toString().length() > 0 && et.getSelectionStart() > 0) {
			et.getText().delete(et.getSelectionStart() - 1, et.getSelectionStart());
		}
	}

	// 关闭键盘并通知handler
	static void closeKeyboard(KeyBoardUtil util) {
		// Runs only while the popup is showing, so message 2 is sent once per close.
		if (popupWindow != null && popupWindow.isShowing()) {
			util.inputField.setFocusable(false);
			util.inputField.setFocusableInTouchMode(false);
			if (util.scrollContainer != null) {
				util.scrollContainer.scrollTo(0, 0);
			}
			popupWindow.dismiss();
			util.handler.sendEmptyMessage(2);
		}
	}

	/**
	 * Closes the popup without an instance, leaving the field's focusability and the handler
	 * untouched.
	 */
	public static void dismissKeyboard() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	// 使其不弹出系统键盘
	final void hideSystemKeyboard(EditText et) {
		// Only the API 10 and lower branch resets TYPE_NULL here. Newer releases rely on the type
		// set in the constructor, plus a hidden-keyboard window mode and a reflective
		// setShowSoftInputOnFocus(false) whose failure is only logged.
		if (Build.VERSION.SDK_INT <= 10) {
			et.setInputType(InputType.TYPE_NULL);
		} else {
			activity.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			try {
				Class<EditText> cls = EditText.class;
				Method setShowSoftInputOnFocus;
				setShowSoftInputOnFocus = cls.getMethod(
						"setShowSoftInputOnFocus", boolean.class);
				setShowSoftInputOnFocus.setAccessible(true);
				setShowSoftInputOnFocus.invoke(et, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
