/*
 * The constructor builds and shows a dialog styled SecretSelectorDialog with the message_dialog
 * layout and sets the message text. The confirm button gets a FileCodeClickListener carrying
 * toPageCode, the activity, the handler and the dialog, and the cancel button gets a
 * DismissClickListener. Touches on the root view go to an OutsideTouchListener that receives the
 * inner layout, and the inner layout gets a ConsumeTouchListener2. Each listener also receives
 * this instance. Callers only construct the object; the dialog is not kept in a field.
 */
package com.sy.shiye.st.util;

import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

public final class MessageDialog {
    public MessageDialog(final BaseActivity activity, String message, final Handler handler,final String toPageCode) {
        Dialog dialog = new Dialog(activity, R.style.SecretSelectorDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.message_dialog, null);
        LinearLayout msgDialogLayout = (LinearLayout)view.findViewById(R.id.message_dialog_layout);
        TextView tv = (TextView)view.findViewById(R.id.info_message_tip);
        tv.setText(message);
        Button confirmButton = (Button)view.findViewById(R.id.confirm_button);
        Button cancelButton = (Button)view.findViewById(R.id.cancel_button);
        dialog.setContentView(view);
        dialog.show();
        confirmButton.setOnClickListener(new FileCodeClickListener(this, toPageCode, activity, handler,dialog));
        cancelButton.setOnClickListener(new DismissClickListener(this,dialog));
        view.setOnTouchListener(new OutsideTouchListener(this, msgDialogLayout, dialog));
        msgDialogLayout.setOnTouchListener(new ConsumeTouchListener2(this));
        
        dialog.show();
    }
}
