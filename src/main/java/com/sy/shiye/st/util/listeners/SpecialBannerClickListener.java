/*
 * On tap, hides a banner image and opens SpecialActivity with five columnist fields copied from a
 * map as extras.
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
final class SpecialBannerClickListener implements View.OnClickListener {
    private final ImageView imageView;
    private final BaseActivity activity;
    /**
     * Must map "columnistId", "name", "attestation", "headPic" and "contentId" to Strings or null;
     * a missing key sends a null extra.
     */
    private final HashMap columnistParams;

    SpecialBannerClickListener(ImageView imageView, BaseActivity activity, HashMap columnistParams) {
        this.imageView = imageView;
        this.activity = activity;
        this.columnistParams = columnistParams;
    }

    @Override
    public void onClick(View v) {
        // GONE removes the image from layout as well as hiding it, and it runs before navigation,
        // so the banner is already gone when the user returns to this screen.
        imageView.setVisibility(View.GONE);
        ActivityNav.startActivityWithExtras(activity, new Intent(activity, SpecialActivity.class),
                new String[]{"columnistId", "name", "attestation", "headPic", "contentId"},
                new String[]{(String) columnistParams.get("columnistId"), (String) columnistParams.get("name"),
                        (String) columnistParams.get("attestation"), (String) columnistParams.get("headPic"),
                        (String) columnistParams.get("contentId")},
                false);
    }
}
