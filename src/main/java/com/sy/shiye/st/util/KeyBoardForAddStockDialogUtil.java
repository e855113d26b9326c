/*
 * Replaces the system soft keyboard on one EditText with a keyboard in a PopupWindow, for use
 * inside a dialog. The constructor switches the field to TYPE_NULL, attaches touch, focus and key
 * listeners built around this instance, and binds every key view. show opens the popup, clears the
 * field and sends message 1. The static helpers insertText, deleteBeforeCursor, toggleLetterCase
 * and closeKeyboard take the instance so the listener classes can drive it, and closeKeyboard
 * sends message 2. The popup is static, so all instances share one window and each swaps its own
 * view into it.
 */
package com.sy.shiye.st.util;

import android.app.Dialog;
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

public class KeyBoardForAddStockDialogUtil implements View.OnClickListener {

    /** 整个keyboard */
    private View                          keyboardView;
    /** 数字、删除、回车键 */
    View                                  mainPad;
    /** 字母键 */
    View                                  abcPad;
    /** 数字键盘 */
    TextView[]                            numberKeys;
    /** 回车、删除键 */
    private TextView[]                    actionKeys;
    /** 字母键盘 */
    TextView[]                            letterKeys;

    /** 控制功能键 */
    TextView[]                            abcActionKeys;

    /**
     * letters[i] is the label for letterKeys[i], bound to btn_abc(i+1), so q is btn_abc1 and m is
     * btn_abc26.
     */
    String[]                              letters    = new String[] { "q", "w", "e", "r", "t",
            "y", "u", "i", "o", "p", "a", "s", "d", "f", "g",
            "h", "j", "k", "l", "z", "x", "c", "v", "b", "n",
            "m"                                      };

    ViewGroup                             scrollContainer;
    /**
     * When true, the next toggleLetterCase sets uppercase labels and flips this to false, and the
     * reverse when false.
     */
    boolean                               upperCase  = true;
    /**
     * Shared by every instance of this class but separate from KeyBoardUtil's popup.
     */
    static PopupWindow                    popupWindow;
    /**
     * Static like the popup, so one value is shared by all instances.
     */
    static String                         placeholder=""; 

    BaseActivity            activity;
    Handler                               handler;
    private Dialog                        dialog;
    private boolean                       shown;
    EditText                              inputField;
    /**
     * Holds the input type the field had before the constructor replaced it with TYPE_NULL.
     */
    int                                   savedInputType;
    /**屏幕的高度*/
    private int							  screenHeight;

    @SuppressWarnings("deprecation")
	public KeyBoardForAddStockDialogUtil(BaseActivity activity, final EditText inputField, Handler handler, Dialog dialog) {
        // 初始化
        this.activity = activity;
        this.handler = handler;
        this.dialog = dialog;
        shown = false;

        this.inputField = inputField;
        // The current type is read before TYPE_NULL overwrites it. TYPE_NULL stops the field from
        // requesting the system keyboard.
        savedInputType = this.inputField.getInputType();
        this.inputField.setInputType(InputType.TYPE_NULL);


        // Display.getHeight is deprecated, which is why the warning is suppressed.
        screenHeight = this.activity.getWindowManager().getDefaultDisplay().getHeight();
        inputField.setOnTouchListener(new KeyboardTouchListener(this));
        inputField.setOnFocusChangeListener(new KeyboardFocusListener(this));
        inputField.setOnKeyListener(new KeyboardKeyListener(this));
        setupKeys(activity);
    }

    private void setupKeys(BaseActivity activity) {
        Log.e("Tag_hbh", "mKeyboardView1 = " + this.keyboardView);
        // On a new instance keyboardView is always null, so every construction inflates a fresh
        // layout.
        if (keyboardView == null) {
            keyboardView = LayoutInflater.from(this.activity).inflate(R.layout.keybroadlayout, null);
            mainPad = keyboardView.findViewById(R.id.mainPad);
            abcPad = keyboardView.findViewById(R.id.abcPad);
        }

        // The first instance creates the shared popup at full width and content height, and later
        // instances only replace its content.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(keyboardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setContentView(keyboardView);
        }



        // These sizes must match the layout: 15 digit ids, 26 letter ids, and 5 each of action and
        // control ids.
        numberKeys = new TextView[15];
        letterKeys = new TextView[26];

        abcActionKeys = new TextView[5];
        actionKeys = new TextView[5];

        // One loop over the 26 letters also fills the shorter arrays through index guards. For
        // example, i = 3 binds btn_num4, btn_action04, btn_abcaction4 and btn_abc4.
        for (int i = 0; i < letterKeys.length; i++) {


            if (i < 15) {
                String strLetter = "btn_num" + (i + 1);
                // Ids are resolved by name at runtime, so every btn_num1 to btn_num15 must exist
                // under mainPad.
                numberKeys[i] = (TextView) mainPad.findViewById(activity.getResources()
                        .getIdentifier(strLetter, "id",
                                activity.getPackageName()));
                numberKeys[i].setOnClickListener(new KeyboardDigitClickListener(this, i));
            }

            if (i < 5) {
            	// Action ids are zero-padded, btn_action01 to btn_action05, while control ids are
            	// not, btn_abcaction1 to btn_abcaction5.
            	actionKeys[i] = (TextView) mainPad.findViewById(activity.getResources().getIdentifier("btn_action0" + (i + 1), "id", activity.getPackageName()));

            	abcActionKeys[i] = (TextView) abcPad.findViewById(activity.getResources().getIdentifier("btn_abcaction" + (i + 1), "id", activity.getPackageName()));
            	actionKeys[i].setOnClickListener(new KeyboardActionClickListener(this, i));
            	abcActionKeys[i].setOnClickListener(new KeyboardControlClickListener(this, i));
            }

            String strLetter = "btn_abc" + (i + 1);
            letterKeys[i] = (TextView) abcPad.findViewById(activity.getResources()
                    .getIdentifier(strLetter, "id",
                            activity.getPackageName()));
            letterKeys[i].setOnClickListener(new KeyboardKeyClickListener(this, i));
        }

    }

    // 切换字母键的大小写，并更新切换键的图标
    @SuppressWarnings("deprecation")
    static void toggleLetterCase(KeyBoardForAddStockDialogUtil util) {
        if (util.upperCase) {
            for (int i = 0; i < 26; i++) {
                util.letterKeys[i].setText(util.letters[i].toUpperCase());
            }
            util.upperCase = false;
            // Bounds come from the minimum size because setCompoundDrawables, unlike the
            // WithIntrinsicBounds variant, draws nothing without them.
            Drawable drawable = util.activity.getResources().getDrawable(R.drawable.kb_smallicon02);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Control key 0 carries the case icon, so it is treated as the shift key.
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
    	// The content is reset first because another instance may have put its own view in the
    	// shared popup.
    	popupWindow.setContentView(keyboardView);
    	// An already visible popup is not shown again, but the text is still cleared and message 1
    	// still sent.
    	if (!popupWindow.isShowing()) {
    		Rect frame = new Rect();
    		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
    		int statusBarHeight = frame.top;
    		String topStr = "statusBarHeight = " + statusBarHeight;
    		// Showing needs the parent's window token, so the field must already be attached to
    		// the dialog's window.
    		popupWindow.showAtLocation(((View)inputField.getParent()), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    	}
    	inputField.setText("");
		inputField.setFocusable(true);
		inputField.setFocusableInTouchMode(true);
		// Message 1 is sent here and message 2 by closeKeyboard, so the handler can tell opening
		// from closing.
		handler.sendEmptyMessage(1);
    }

    @Override
    public void onClick(View v) {

    }

    // 在光标处插入字符
    static void insertText(KeyBoardForAddStockDialogUtil util, EditText et, CharSequence text) {
        // The text goes in at the selection start, so with a range selected it lands before the
        // range and does not replace it. The system keyboard is then suppressed again after each
        // insert.
        et.getText().insert(et.getSelectionStart(), text);
        util.hideSystemKeyboard(et);
    }

    // 删除光标前的一个字符
    static void deleteBeforeCursor(EditText et) {
        // Nothing happens on empty text or with the cursor at 0. With "abc" and the cursor at 2,
        // it removes "b".
        if (et.getText().toString().length() > 0 && et.getSelectionStart() > 0) {
            et.getText().delete(et.getSelectionStart() - 1, et.getSelectionStart());
        }
    }

    // 关闭键盘并通知handler
    static void closeKeyboard(KeyBoardForAddStockDialogUtil util) {
        // Does nothing unless the shared popup is showing, so a second close sends no extra
        // message 2.
        if (popupWindow != null && popupWindow.isShowing()) {
            // Making the field unfocusable also clears its current focus.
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
     * Closes the shared popup without changing any field or sending a message, so it needs no
     * instance.
     */
    public static void dismissKeyboard() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    //使其不弹出系统键盘
    final void hideSystemKeyboard(EditText et) {
        // Both branches set TYPE_NULL. From API 11 the window is also told to keep the soft
        // keyboard hidden, and setShowSoftInputOnFocus(false) is called by reflection. Where that
        // method does not exist, getMethod throws, and the exception is only logged.
        if (Build.VERSION.SDK_INT <= 10) {
            et.setInputType(InputType.TYPE_NULL);
        } else {
            et.setInputType(InputType.TYPE_NULL);
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                                                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(et, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
