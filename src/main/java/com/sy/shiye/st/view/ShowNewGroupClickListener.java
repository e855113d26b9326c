/*
 * Click handler for the picker's create button: it hides the picker and opens a separate dialog
 * for naming a new group. That dialog's ok button goes to CreateGroupClickListener along with the
 * picker's list view. Its cancel closes only itself, and a CounterTextWatcher keeps the length
 * counter current.
 */
package com.sy.shiye.st.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

//点击新增 分组
final class ShowNewGroupClickListener implements View.OnClickListener {
    final FileGroupPicker owner;

    private final BaseActivity activity;
    private final LayoutInflater inflater;

    ShowNewGroupClickListener(FileGroupPicker owner, BaseActivity activity,
                    LayoutInflater inflater) {
        this.owner = owner;
        this.activity = activity;
        this.inflater = inflater;
    }

    // 点击新增 分组
    @Override
    public final void onClick(final View v) {
        // dismiss only hides the picker; GroupListCallback shows the same Dialog again after a
        // successful create, while cancelling here leaves it hidden.
        owner.dialog.dismiss();
        {
            ListView listView = owner.listView;
            Dialog dialog = new Dialog(activity, R.style.Dialog);
            View container = inflater.inflate(R.layout.new_df, null);

            TextView ok = (TextView) container.findViewById(R.id.new_df_ok);
            TextView cancel = (TextView) container
                    .findViewById(R.id.new_df_cancel);
            EditText et = (EditText) container
                    .findViewById(R.id.new_df_edit);
            TextView num = (TextView) container.findViewById(R.id.cha_num);
            // The keyboard starts hidden, and the window resizes when the keyboard opens, so the
            // name field and buttons are not covered.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            LinearLayout main = (LinearLayout) container
                    .findViewById(R.id.main_layout_new_df);
            ok.setTextColor(ChartUtils.getSkinColorId(activity, "_ipo_ps_toptc"));
            cancel.setOnClickListener(new DismissClickListener(owner, dialog));
            ok.setOnClickListener(new CreateGroupClickListener(owner, et, activity, listView, dialog));
            // Unlike the picker's ConsumeTouchListener, this panel does not consume touches.
            main.setOnTouchListener(new PassThroughTouchListener(owner));
            et.addTextChangedListener(new CounterTextWatcher(owner, num));
            dialog.setContentView(container);
            dialog.show();
        }
    }
}
