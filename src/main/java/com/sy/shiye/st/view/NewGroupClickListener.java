/*
 * Replaces the group dialog with a create-group dialog and wires its name field, character
 * counter, confirm and cancel buttons.
 */
package com.sy.shiye.st.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;

final class NewGroupClickListener implements View.OnClickListener {
	final GroupSelectDialog owner;
	private final BaseActivity baseActivity;
	private final LayoutInflater inflater;

	NewGroupClickListener(GroupSelectDialog owner, BaseActivity baseActivity, LayoutInflater inflater) {
		this.owner = owner;
		this.baseActivity = baseActivity;
		this.inflater = inflater;
	}

	public final void onClick(View view) {
		// The group dialog is reopened only by AddFileCallback after a successful create;
		// cancelling leaves both dialogs closed.
		this.owner.dialog.dismiss();
		GroupSelectDialog owner = this.owner;
		BaseActivity activity = this.baseActivity;
		LayoutInflater inflater = this.inflater;
		ListView listView = this.owner.listView;
		Dialog createDialog = new Dialog(activity, R.style.DialogStyle);
		View createLayout = inflater.inflate(R.layout.live_create_group, null);
		TextView confirmView = (TextView) createLayout.findViewById(R.id.cg_dialog_confirm);
		TextView cancelView = (TextView) createLayout.findViewById(R.id.cg_dialog_cancel);
		EmojiconEditText nameEdit = (EmojiconEditText) createLayout.findViewById(R.id.group_name_edit);
		TextView lengthCounter = (TextView) createLayout.findViewById(R.id.length_counter);
		// Keeps the keyboard hidden when the dialog opens and lets the window resize when the
		// keyboard is shown.
		createDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		LinearLayout contentLayout = (LinearLayout) createLayout.findViewById(R.id.cg_view);
		confirmView.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
		cancelView.setOnClickListener(new DismissClickListener2(owner, createDialog));
		// Confirm gets the owner's current listView and this createDialog, which
		// CreateGroupClickListener2 dismisses after sending.
		confirmView.setOnClickListener(new CreateGroupClickListener2(owner, nameEdit, activity, listView, createDialog));
		// Returns false, so touches in the content area get their normal handling.
		contentLayout.setOnTouchListener(new PassThroughTouchListener2(owner));
		// Updates the n/20 counter on each edit; the 20-character limit itself is checked on
		// confirm.
		nameEdit.addTextChangedListener(new LengthCounterWatcher(owner, lengthCounter));
		createDialog.setContentView(createLayout);
		createDialog.show();
	}
}
