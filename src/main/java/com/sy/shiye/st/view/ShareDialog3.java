/*
 * Builds and shows a share dialog anchored to the bottom of the screen for a chart view, and wires
 * each of its buttons to a listener class. Each constructor hides the trigger button, stores the
 * title view and an optional dismiss callback, and then calls showDialog. ShareDismissListener2
 * reads those fields on dismiss to clear the title, notify the callback and show the buttons
 * again. Four buttons share the screenshot to Sina Weibo, WeChat or QQ through
 * ShareDialogClickListener; the others save the screenshot, cache it, cancel, or open a
 * group-select dialog.
 */
package com.sy.shiye.st.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;

public final class ShareDialog3 {
    public ShareDialog3(BaseActivity activity, int kLineType, String chartTitle, String QQZoneContent, View screenshotView,
	                    TextView companyTextView, String companyCodeName, ImageButton triggerButton) {
        // titleView must be set before showDialog, because showDialog writes the company name into
        // it.
        titleView = companyTextView;
        // The button keeps its layout space while the dialog is open.
        triggerButton.setVisibility(View.INVISIBLE);
        showDialog(activity, kLineType, chartTitle, QQZoneContent, screenshotView, companyCodeName, triggerButton, null);
    }

    /**
     * This variant also hides an extra button with GONE, so that button gives up its layout space
     * until the dismiss listener makes it visible again.
     */
    public ShareDialog3(BaseActivity activity, int kLineType, String chartTitle, String QQZoneContent, View screenshotView,
            TextView companyTextView, String companyCodeName, ImageButton triggerButton, ImageButton extraButton) {
        titleView = companyTextView;
        triggerButton.setVisibility(View.INVISIBLE);
        if (extraButton != null) {
            extraButton.setVisibility(View.GONE);
        }
        showDialog(activity, kLineType, chartTitle, QQZoneContent, screenshotView, companyCodeName, triggerButton, extraButton);
    }

    /**
     * This variant takes no kLineType and always passes 2, so the content layout stays visible; it
     * also stores a callback that runs when the dialog is dismissed.
     */
    public ShareDialog3(BaseActivity activity, String chartTitle, String QQZoneContent, View screenshotView,
                        TextView companyTextView, String companyCodeName, ImageButton triggerButton, ShareDismissCallback dismissCallback) {
        titleView = companyTextView;
        callback = dismissCallback;
        triggerButton.setVisibility(View.INVISIBLE);
        showDialog(activity, 2, chartTitle, QQZoneContent, screenshotView, companyCodeName, triggerButton, null);
    }

    private void showDialog(final BaseActivity activity, final int kLineType, String chartTitle, String QQZoneContent,
	                        final View screenshotView, final String companyCodeName, ImageButton triggerButton, ImageButton extraButton) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final Dialog copyDialog = new Dialog(activity, R.style.DialogInTheMiddle);
        final View rootView = inflater.inflate(R.layout.share_dialog_layout, null);
        RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(R.id.share_dialog_content);
        Button cancelButton = (Button) rootView.findViewById(R.id.share_dialog_cancel);

        // Holds the four service buttons; index i is also the action code passed to
        // ShareDialogClickListener (0 Sina, 1 WeChat timeline, 2 WeChat, 3 QQ).
        final ImageButton[] copyButton = new ImageButton[4];
        copyDialog.getWindow().setGravity(Gravity.BOTTOM);
        // The title is set only when a title view exists and the name is not empty; for
        // "ABC,600000" only the part before the first comma is kept, giving "ABC - ".
        if ((titleView != null) && (!CommonUtils.isEmpty(companyCodeName))) {
            if (companyCodeName.contains(",")) {
                String[] styledDataChartTitle = companyCodeName.split(",");
                titleView.setText(styledDataChartTitle[0] + " - ");
            } else {
                titleView.setText(companyCodeName + " - ");
            }
        }
        for (int i = 0; i < copyButton.length; i++) {
            // Button ids are looked up by name, from share_dialog_btn00 to share_dialog_btn03, so
            // the layout must define all four for the next line to have a button to work on.
            copyButton[i] = ((ImageButton) rootView.findViewById(activity.getResources().getIdentifier("share_dialog_btn0" + i, "id", activity.getPackageName())));
            // Skin drawable names are offset by two, so button 0 gets "_share_dialogbtn_bg02" and
            // button 3 gets "_share_dialogbtn_bg05".
            copyButton[i].setImageResource(ChartUtils.getSkinDrawableId(activity, "_share_dialogbtn_bg0" + (i + 2)));
            copyButton[i].setOnClickListener(new ShareDialogClickListener(this, i, activity, screenshotView, chartTitle, copyDialog));
        }

        ImageButton addedButton = (ImageButton) rootView.findViewById(R.id.share_dialog_btn_added);

        ImageButton sinaButton = (ImageButton) rootView.findViewById(R.id.share_dialog_btn_sina);
        ImageButton screenshotButton = (ImageButton) rootView.findViewById(R.id.share_dialog_btn_screenshot);
        // kLineType 1 hides the content layout, and any other value keeps it shown.
        if (kLineType == 1) {
            contentLayout.setVisibility(View.GONE);
        }
        // The Sina, screenshot and added buttons all use the same skinned background.
        sinaButton.setBackgroundResource(ChartUtils.getSkinDrawableId(activity,
                "_share_dialog_acbtnbg_bg"));
        screenshotButton.setBackgroundResource(ChartUtils
                .getSkinDrawableId(activity, "_share_dialog_acbtnbg_bg"));
        addedButton.setBackgroundResource(ChartUtils
                .getSkinDrawableId(activity, "_share_dialog_acbtnbg_bg"));
        // Every way of closing the dialog, including cancel and each listener's dismiss call, runs
        // ShareDismissListener2.
        copyDialog.setOnDismissListener(new ShareDismissListener2(this, triggerButton, extraButton));
        cancelButton.setOnClickListener(new ShareCancelClickListener2(this, copyDialog));
        // QQZoneContent is passed as the content and companyCodeName as the title.
        sinaButton.setOnClickListener(new WeiboShareClickListener(this,activity, QQZoneContent,
                companyCodeName, copyDialog));
        // chartTitle becomes the file-name suffix of the saved screenshot.
        screenshotButton.setOnClickListener(new SaveScreenshotClickListener(this, screenshotView,activity,chartTitle
                , copyDialog));
        addedButton.setOnClickListener(new ShareImageClickListener(this, copyDialog, screenshotView,activity));

        // Touches that land on the root itself rather than on a button are consumed there.
        rootView.setOnTouchListener(new ConsumeTouchListener2(this));

        copyDialog.setContentView(rootView);
        copyDialog.show();
    }

    /**
     * Set only by the third constructor and null otherwise; ShareDismissListener2 checks it before
     * calling it.
     */
    ShareDismissCallback callback;
    /**
     * Filled in by showDialog and cleared on dismiss; it may be null.
     */
    TextView titleView;
}
