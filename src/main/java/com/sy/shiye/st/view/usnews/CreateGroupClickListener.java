/*
 * Swaps the group picker for a create-group dialog. The picker's dialog, reached through the
 * shared GroupPickerDialog owner, is dismissed, and a new dialog is inflated from
 * create_group_dialog. Its cancel, confirm, layout touch and name-field events are each wired to a
 * listener that also receives that owner.
 */
package com.sy.shiye.st.view.usnews;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

// Closes the picker and opens a dialog for entering a new group name
final class CreateGroupClickListener implements
        View.OnClickListener {
    private final BaseActivity activity;
    private final LayoutInflater inflater;

    final GroupPickerDialog owner;

    CreateGroupClickListener(GroupPickerDialog owner, BaseActivity activity,
                             LayoutInflater inflater) {
        this.owner = owner;
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public final void onClick(View v) {
    	// Dismissing the picker first means only one of the two dialogs is on screen at a time.
    	owner.dialog.dismiss();
    	// The second argument is a style resource id for the new dialog.
    	Dialog dialog = new Dialog(activity, 2131361799);
    	View view = inflater.inflate(R.layout.create_group_dialog, null);
    	TextView  confirmTV =  (TextView)view.findViewById(R.id.tv_confirm);
    	TextView  cancelTV =   (TextView)view.findViewById(R.id.tv_cancel);
    	EditText  groupNameET= (EditText)view.findViewById(R.id.et_group_name);
    	TextView  totalCountTV=   (TextView)view.findViewById(R.id.tv_total);
    	// Keeps the keyboard hidden when the dialog opens and resizes the window once it appears,
    	// so the name field and buttons stay in view.
    	dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    	LinearLayout dialog_layout = (LinearLayout)view.findViewById(R.id.dialog_layout);
    	confirmTV.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
    	cancelTV.setOnClickListener(new DismissClickListener(owner, dialog));
    	// Confirm gets the name field, the owner's list view and this new dialog, not the picker's
    	// dialog.
    	confirmTV.setOnClickListener(new GroupNameConfirmListener(owner, groupNameET, activity, owner.listView, dialog));
    	dialog_layout.setOnTouchListener(new PassThroughTouchListener(owner));
    	// The total-count text view is handed to a watcher attached to the name field.
    	groupNameET.addTextChangedListener(new CounterTextWatcher(owner, totalCountTV));
    	// The content view must be set before show, or the dialog opens empty.
    	dialog.setContentView(view);
    	dialog.show();
    }
}
