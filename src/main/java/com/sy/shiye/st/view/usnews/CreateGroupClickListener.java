package com.sy.shiye.st.view.usnews;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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

    CreateGroupClickListener(GroupPickerDialog paramGroupPickerDialog, BaseActivity paramBaseActivity,
                             LayoutInflater paramLayoutInflater) {
        owner = paramGroupPickerDialog;
        activity = paramBaseActivity;
        inflater = paramLayoutInflater;
    }

    @Override
    public final void onClick(View paramView) {
    	owner.dialog.dismiss();
    	GroupPickerDialog localGroupPickerDialog = owner;
    	BaseActivity localBaseActivity = activity;
    	LayoutInflater localLayoutInflater = inflater;
    	ListView localListView = owner.listView;
    	Dialog localDialog = new Dialog(localBaseActivity, 2131361799);
    	View localView = localLayoutInflater.inflate(R.layout.create_group_dialog, null);
    	TextView  confirmTV =  (TextView)localView.findViewById(R.id.tv_confirm);
    	TextView  cancelTV =   (TextView)localView.findViewById(R.id.tv_cancel);
    	EditText  groupNameET= (EditText)localView.findViewById(R.id.et_group_name);
    	TextView  totalCountTV=   (TextView)localView.findViewById(R.id.tv_total);
    	localDialog.getWindow().setSoftInputMode(18);
    	LinearLayout dialog_layout = (LinearLayout)localView.findViewById(R.id.dialog_layout);
    	confirmTV.setTextColor(ChartUtils.getSkinColorId(localBaseActivity, "_ipo_ps_toptc"));
    	cancelTV.setOnClickListener(new DismissClickListener(localGroupPickerDialog, localDialog));
    	confirmTV.setOnClickListener(new GroupNameConfirmListener(localGroupPickerDialog, groupNameET, localBaseActivity, localListView, localDialog));
    	dialog_layout.setOnTouchListener(new PassThroughTouchListener(localGroupPickerDialog));
    	groupNameET.addTextChangedListener(new CounterTextWatcher(localGroupPickerDialog, totalCountTV));
    	localDialog.setContentView(localView);
    	localDialog.show();
    }
}
