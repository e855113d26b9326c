/*
 * Shows a draggable, checkable list taken from the "editList" extra and sends reorder and
 * batch-delete requests for it. The "flag" extra sets mode. Mode decides which controls are
 * visible, the order and delete URLs, the result callback and the delete dialog's message. The
 * static helpers submitOrder, showDeleteDialog and deleteItems take the codes to send as one
 * string. markChanged sets changed, and the back key then returns result 201.
 */
package com.sy.shiye.st.activity.myview;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.adapter.DragListAdapter;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.DragListView;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.RequestParamUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.List;

public class AttentionCompanyEditActivity extends BaseActivity {
	/**
	 * Created only when the "editList" extra is present; it stays null otherwise.
	 */
	DragListAdapter dragAdapter;
	private TextView deleteView;
	private DragListView dragList;
	private ImageButton backButton;
	private TextView titleView;
	private Handler handler;
	private TextView bottomLeftView;
	private TextView rightTopView;
	/**
	 * Holds the "editList" extra once onCreate has read it.
	 */
	List editList;
	List originalList;
	/**
	 * Set by markChanged. It decides whether the back key reports 201.
	 */
	boolean changed = false;
	/**
	 * Takes a value from 0 to 3 from the "flag" extra. Any other value hides the checkbox
	 * controls, and submitOrder then posts nothing.
	 */
	int mode;
	CheckBox selectAllBox;

	public AttentionCompanyEditActivity() {
		// The handler must exist before onCreate because the adapter receives it when it is built.
		this.handler = new CheckedStateHandler(this);
	}

	static void markChanged(AttentionCompanyEditActivity activity) {
		activity.changed = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_attention_edit);
		Intent intent = getIntent();
		// Read before initComponets, which uses mode to show or hide the checkbox controls.
		mode = intent.getIntExtra("flag", 0);
		initComponets();
		addListener();
		ArrayList<String> list = intent.getStringArrayListExtra("editList");
		// Without the extra, no adapter is set and the list stays empty.
		if (list != null) {
			editList = list;
			dragAdapter = new DragListAdapter(this, list, handler, mode);
			dragList.setAdapter(dragAdapter);
		}
	}

	@Override
	protected void initComponets() {
		backButton = (ImageButton) findViewById(R.id.common_back);
		titleView = (TextView) findViewById(R.id.common_title);
		selectAllBox = (CheckBox) findViewById(R.id.cb_check_all);
		deleteView = (TextView) findViewById(R.id.tv_del);
		dragList = (DragListView) findViewById(R.id.drag_list);
		bottomLeftView = (TextView) findViewById(R.id.textBottomLeftButton);
		rightTopView = (TextView) findViewById(R.id.textTopRightButton);
		LinearLayout layout = (LinearLayout) findViewById(R.id.checkbox_layout);
		// Modes 0 and 1 show the select-all row and the two text buttons; the other modes hide
		// them.
		if (mode == 0 || mode == 1) {
			layout.setVisibility(View.VISIBLE);
			bottomLeftView.setVisibility(View.VISIBLE);
			rightTopView.setVisibility(View.VISIBLE);
		} else {
			layout.setVisibility(View.GONE);
			bottomLeftView.setVisibility(View.GONE);
			rightTopView.setVisibility(View.GONE);
		}
		RelativeLayout titleBox = (RelativeLayout) findViewById(R.id.titlebox);
		titleBox.setBackgroundColor(ChartUtils.getSkinColorId(this, "_ipo_ps_toptc"));

		Drawable checkDrawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_attention_company_check_style"));
		checkDrawable.setBounds(0, 0, checkDrawable.getMinimumWidth(), checkDrawable.getMinimumHeight());
		selectAllBox.setButtonDrawable(checkDrawable);

		Drawable deleteDrawable = getResources().getDrawable(ChartUtils.getSkinDrawableId(this, "_company_del"));
		// setCompoundDrawables draws with the drawable's existing bounds, so without this call the
		// icon would have no size.
		deleteDrawable.setBounds(0, 0, deleteDrawable.getMinimumWidth(), deleteDrawable.getMinimumHeight());
		deleteView.setCompoundDrawables(deleteDrawable, null, null, null);
	}

	@Override
	protected void addListener() {
		backButton.setOnClickListener(new BackClickListener2(this));
		// The submit listener is attached to the title view.
		titleView.setOnClickListener(new CompanySubmitListener(this));
		selectAllBox.setOnClickListener(new SelectAllClickListener(this));
		deleteView.setOnClickListener(new DeleteSubmitListener(this));
	}

	// Sends the new order of the list; the request depends on the edit mode.
	static void submitOrder(AttentionCompanyEditActivity activity, String codes, String orgIds) {
		switch (activity.mode) {
		// Modes 0 and 1 send the codes, the org ids and the user id. Mode 0 reads the id through
		// the application context and replies to SaveResultCallback; mode 1 replies to
		// SubmitResultCallback.
		case 0:
			new PostImgAsyncTasker(activity, UrlConstants.myStockOrderListUrl, new SaveResultCallback(activity))
					.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "codeStr", "orgidStr", "userId" },
							new String[] { codes, orgIds, SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID") }) });
			break;
		case 1:
			new PostImgAsyncTasker(activity, UrlConstants.myFundOrderListUrl, new SubmitResultCallback(activity))
					.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "codeStr", "orgidStr", "userId" },
							new String[] { codes, orgIds, SharedPrefsUtil.getString2(activity, "USER_INFO", "USER_ID") }) });
			break;
		// Modes 2 and 3 send only the codes and the user id, and UpdateResultCallback handles both
		// replies.
		case 2:
			new PostImgAsyncTasker(activity, UrlConstants.myTradeOrderListUrl, new UpdateResultCallback(activity))
					.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "codeStr", "userId" },
							new String[] { codes, SharedPrefsUtil.getString2(activity, "USER_INFO", "USER_ID") }) });
			break;
		case 3:
			new PostImgAsyncTasker(activity, UrlConstants.myConceptOrderListUrl, new UpdateResultCallback(activity))
					.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "codeStr", "userId" },
							new String[] { codes, SharedPrefsUtil.getString2(activity, "USER_INFO", "USER_ID") }) });
			break;
		// Any other mode posts nothing.
		default:
			break;
		}
	}

	/**
	 * Shows the delete confirmation dialog. The message follows mode, the confirm button is handed
	 * the codes and the dialog, and the cancel button gets a dismiss listener.
	 */
	static void showDeleteDialog(AttentionCompanyEditActivity activity, String codes) {
		Dialog dialog = new Dialog(activity, 2131361799);
		View dialogView = LayoutInflater.from(activity).inflate(R.layout.logout_dialog_c, null);
		LinearLayout contentLayout = (LinearLayout) dialogView.findViewById(2131166385);
		TextView messageView = (TextView) dialogView.findViewById(2131166386);
		switch (activity.mode) {
		case 0:
			messageView.setText(activity.getResources().getString(R.string.attention_company_del_dialog));
			break;
		case 1:
			messageView.setText(activity.getResources().getString(R.string.attention_money_del_dialog));
			break;
		case 2:
			messageView.setText(activity.getResources().getString(R.string.attention_industry_del_dialog));
			break;
		case 3:
			messageView.setText(activity.getResources().getString(R.string.attention_idea_del_dialog));
			break;
		// Other modes keep the layout's own message text.
		default:
			break;
		}
		Button confirmButton = (Button) dialogView.findViewById(2131166388);
		Button cancelButton = (Button) dialogView.findViewById(2131166387);
		dialog.setContentView(dialogView);
		dialog.show();
		confirmButton.setOnClickListener(new CompanyDeleteListener(activity, codes, dialog));
		cancelButton.setOnClickListener(new DialogDismissListener(activity, dialog));
		dialogView.setOnTouchListener(new OutsideTouchDismissListener(activity, contentLayout, dialog));
		contentLayout.setOnTouchListener(new TouchConsumeListener(activity));
		dialog.show();
	}

	/**
	 * Posts a batch cancel of the given codes, with the user id, to the URL chosen by mode.
	 * DeleteResultCallback handles the reply.
	 */
	static void deleteItems(AttentionCompanyEditActivity activity, String codes) {
		String url = null;
		switch (activity.mode) {
		case 0:
			url = UrlConstants.batchCancelMyStockUrl;
			break;
		case 1:
			url = UrlConstants.batchCancelMyFundUrl;
			break;
		case 2:
			url = UrlConstants.batchCancelMyTradeUrl;
			break;
		case 3:
			url = UrlConstants.batchCancelMyConceptUrl;
			break;
		default:
			break;
		}
		new PostImgAsyncTasker(activity, url, new DeleteResultCallback(activity))
				.execute(new ArrayList[] { RequestParamUtil.toNameValuePairs(new String[] { "codeStr", "userId" },
						new String[] { codes, SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID") }) });
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Acts only on a back-key press. It sets result 201 when changed is true, closes with the
		// handian close animations, and then still passes the event to the base class.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
			if (changed)
				setResult(201);
			finish();
			overridePendingTransition(R.anim.activity_close_handian_enter, R.anim.activity_close_handian_exit);
		}
		return super.onKeyDown(keyCode, event);
	}
}
