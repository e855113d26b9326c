/*
 * Bottom-anchored dialog that offers four share targets for one item. The constructor shows the
 * dialog, then splits the "@"-joined info into title, summary, target URL and an optional image
 * URL. ShareOptionClickListener and the Sina callbacks read these package fields when a button is
 * clicked.
 */
package com.sy.shiye.st.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

//分享对话框
public final class ShareDialog2{


    public ShareDialog2(BaseActivity activity, String info) {
        showShareDialog(activity);
        // Clicks are handled after the constructor returns, so setting these fields after the
        // dialog is shown still comes before any share.
        title=info.split("@")[0];
        summary=info.split("@")[1];
        targetUrl=info.split("@")[2];
        try{
            // A missing fourth part throws and leaves imageUrl null; split drops trailing empty
            // parts, so "t@s@u@" also leaves it null.
            imageUrl=info.split("@")[3];
        }catch (Exception e){}
    }

    String title;
    String summary;
    String targetUrl;
    String imageUrl;

    ShareListener callback;

    /** 显示分享框 */
    private void showShareDialog(BaseActivity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final Dialog dialog = new Dialog(activity, R.style.Dialog);
        final View container = inflater.inflate(R.layout.share_dialog, null);
        Button cancel = (Button) container.findViewById(R.id.share_dialog_cancel_btn);

        ((LinearLayout) container.findViewById(R.id.ll_group_df)).setVisibility(View.GONE);
        final ImageButton[] button = new ImageButton[4];
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PopupAnimation); // 添加动画
        for (int i = 0; i < button.length; i++) {
            // Button i uses id share_dialog_btn0i and skin drawable _share_dialogbtn_bg0(i+2), so
            // i 0 gives btn00 with bg02; i is also the target index that ShareOptionClickListener
            // switches on.
            button[i] = (ImageButton) container.findViewById(activity.getResources().getIdentifier("share_dialog_btn0" + i, "id", activity.getPackageName()));
            button[i].setImageResource(ChartUtils.getSkinDrawableId(activity, "_share_dialogbtn_bg0" + (i + 2)));
            final int index = i;
            button[i].setOnClickListener(new ShareOptionClickListener(this, index, activity, dialog));
            dialog.setOnDismissListener(new ShareDismissListener(this));
            cancel.setOnClickListener(new ShareCancelClickListener(this, dialog));
            dialog.setContentView(container);
            dialog.show();
        }
    }
}
