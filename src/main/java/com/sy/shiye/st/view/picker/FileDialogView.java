/*
 * Builds a three-button view from a layout and wires each button to a FileDialogClickListener with
 * its index. The activity, Handler and fileCode stay package-private so that the listener can
 * navigate and post messages. Callers host the view returned by getRootView().
 */
package com.sy.shiye.st.view.picker;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;

public final class FileDialogView
{
    Handler handler;
    BaseActivity activity;
    private Button[] buttons;
    String fileCode;
    private View rootView;

    public FileDialogView(BaseActivity activity, Handler handler, String fileCode)
    {
        this.activity = activity;
        this.handler = handler;
        this.fileCode = fileCode;
        initViews();
    }

    public final View getRootView()
    {
        return this.rootView;
    }

    private void initViews()
    {
        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.profession_data_detail_btdialogview02, null);
        this.buttons = new Button[3];

        for (int i = 0; i < this.buttons.length; i++) {
            // Ids are resolved by the names pfs_data_d_dialogview02_btn01 to _btn03, so button i
            // gets listener index i, from 0 to 2.
            int j = this.activity.getResources().getIdentifier("pfs_data_d_dialogview02_btn0" + (i + 1), "id", this.activity.getPackageName());
            Button button = (Button)this.rootView.findViewById(j);
            this.buttons[i] = button;
            button.setOnClickListener(new FileDialogClickListener(this, i));
        }
    }
}
