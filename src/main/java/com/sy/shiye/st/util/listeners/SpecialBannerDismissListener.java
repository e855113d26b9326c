/*
 * Hides a banner image and then starts SpecialActivity with a columnist's id, name, attestation,
 * head picture and content id as extras; its behaviour matches SpecialBannerClickListener.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.SpecialActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

/**
 * 点击后隐藏图片并打开专栏页
 */
final class SpecialBannerDismissListener implements View.OnClickListener {
    private final ImageView imageView;
    private final BaseActivity activity;
    /**
     * Each of the five looked-up values is cast to String, so a non-String entry throws
     * ClassCastException at click time.
     */
    private final HashMap columnistParams;

    SpecialBannerDismissListener(ImageView imageView, BaseActivity activity, HashMap columnistParams) {
        this.imageView = imageView;
        this.activity = activity;
        this.columnistParams = columnistParams;
    }

    @Override
    public void onClick(View v) {
        // With no fast-click check, each tap hides the already hidden image again and starts
        // another activity.
        imageView.setVisibility(View.GONE);
        ActivityNav.startActivityWithExtras(activity, new Intent(activity, SpecialActivity.class),
                new String[]{"columnistId", "name", "attestation", "headPic", "contentId"},
                new String[]{(String) columnistParams.get("columnistId"), (String) columnistParams.get("name"),
                        (String) columnistParams.get("attestation"), (String) columnistParams.get("headPic"),
                        (String) columnistParams.get("contentId")},
                false);
    }
}
