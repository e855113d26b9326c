/*
 * Shows a bottom share sheet with four skinned buttons and keeps the share text they use. The
 * constructor shows the dialog first, then splits the '@'-separated input into title, content,
 * link, content id and room id. Each button gets a ShareButtonClickListener that reads these
 * fields when tapped.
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

/**
 * @Description:(分享弹出框)
 */
public final class ShareDialog
{
	/**
	 * 标题
	 */
	String title;
	/**
	 * 内容
	 */
	String content;
	/**
	 * 链接地址
	 */
	String htmlUrl;
	/**
	 * 图片地址
	 */
	String picUrl;

	
	String contentId;
	String roomId;

	/**
	 * 页面入口处理
	 * 
	 * @param ac
	 *            父节点
	 * @param shareData
	 *            以"@"分隔的分享内容
	 */
	public ShareDialog(BaseActivity ac, String shareData)
	{
		this.showDialog(ac);
		// Fewer than three parts throws out of the constructor after the dialog is already
		// showing. Because split drops trailing empty strings, "T@C@" yields only two parts.
		// Example: "T@C@U@9@R" gives title T, content C, link U, content id 9 and room id R.
		title = shareData.split("@")[0];
		content = shareData.split("@")[1];
		htmlUrl = shareData.split("@")[2];
		try {
			// picUrl is always set to empty. A missing fourth part is caught and leaves contentId
			// and roomId null; a missing fifth part leaves only roomId null.
			picUrl = "";
			contentId = shareData.split("@")[3];
			roomId = shareData.split("@")[4];
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示分享弹出框
	 * 
	 * @param activity
	 */
	@SuppressWarnings("deprecation")
	private void showDialog(BaseActivity activity)
	{
		// 准备view
		LayoutInflater mInflater = LayoutInflater.from(activity);
		final Dialog dialog;
		dialog = new Dialog(activity, R.style.new_dialog);
		View view = mInflater.inflate(R.layout.share_dialog, null);
		// 底部布局
		LinearLayout share_dialog_bottomBG = (LinearLayout) view.findViewById(R.id.share_dialog_bottomBG);
		// 取消按钮布局
		Button share_dialog_btn_cancel = (Button) view.findViewById(R.id.share_dialog_btn_cancel);
		share_dialog_bottomBG.setVisibility(View.GONE);
		// 按钮数组
		ImageButton[] btnArray = new ImageButton[4];
		// 准备window
		Window w = dialog.getWindow();
		w.setGravity(Gravity.BOTTOM);
		w.setWindowAnimations(R.style.pop_menu_anim_style);

		// 准备按钮
		for (int i = 0; i < btnArray.length; i++)
		{
			// Buttons are looked up by ids share_dialog_btn00 to share_dialog_btn03 and skinned
			// with drawables suffixed 02 to 05; index i also picks the share target.
			btnArray[i] = (ImageButton) view.findViewById(activity.getResources().getIdentifier("share_dialog_btn0" + i, "id", activity.getPackageName()));
			// 设置皮肤
			btnArray[i].setImageResource(ChartUtils.getSkinDrawableId(activity, "_share_dialogbtn_bg0" + (i + 2)));
			btnArray[i].setOnClickListener(new ShareButtonClickListener(this, i, activity, dialog));
		}

		// 设置消失监听
		dialog.setOnDismissListener(new ShareDialogDismissListener(this));
		share_dialog_btn_cancel.setOnClickListener(new ShareDialogCancelListener(this,dialog));

		// 把view添加到Dialog
		dialog.setContentView(view);
		dialog.show();
	}

}
