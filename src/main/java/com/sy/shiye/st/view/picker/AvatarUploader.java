package com.sy.shiye.st.view.picker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.PostImgAsyncTasker;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.BitmapUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.apache.http.message.BasicNameValuePair;

/**
 * Takes or picks an image, shrinks it to at most the screen width, and posts it as a Base64 JPEG.
 * Request codes: 1 camera, 2 picker, 3 bitmap returned in extras.
 */
public final class AvatarUploader
{
    static final String dcimDir = Environment.getExternalStorageDirectory() + "/DCIM";
    BaseActivity activity;
    private Button[] buttons;
    private String fileCode;
    private String fileName;
    Handler handler;
    public String photoName;
    private View rootView;

    public AvatarUploader(BaseActivity paramBaseActivity, Handler paramHandler, String paramString1, String paramString2)
    {
        this.activity = paramBaseActivity;
        this.handler = paramHandler;
        this.fileName = paramString2;
        this.fileCode = paramString1;
        initViews();
    }

    public final View getRootView()
    {
        return this.rootView;
    }

    private void initViews()
    {
        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.profession_data_detail_btdialogview01, null);
        this.buttons = new Button[3];
        for (int i = 0; i < this.buttons.length; i++) {
            int j = this.activity.getResources().getIdentifier("pfs_data_d_dialogview01_btn0" + (i + 1), "id", this.activity.getPackageName());
            Button localButton = (Button)this.rootView.findViewById(j);
            this.buttons[i] = localButton;
            localButton.setOnClickListener(new AvatarUploadClickListener(this, i));
        }
    }

    public final void takePhoto()
    {
        Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");

        DateFormat localDateFormat = new DateFormat();
        // A timestamped name gives each capture its own file. It is kept in photoName so the
        // result handler and the upload callback find the same file.
        this.photoName = (localDateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg");
        localIntent.putExtra("output", Uri.fromFile(new File(dcimDir, this.photoName)));

        this.activity.startActivityForResult(localIntent, 1);
    }

    /**
     * The caller passes the request code from its own onActivityResult. No result code is checked
     * here.
     */
    public final void onActivityResult(int paramInt, Intent paramIntent)
    {
        switch (paramInt)
        {
            case 1:
                try
                {
                    Bitmap localBitmap2 = null;
                    // If the camera did not write the file, nothing is uploaded.
                    if (new File(dcimDir + "/" + this.photoName).exists())
                        localBitmap2 = ImageLoaderHelper.loadBitmap("file://" + dcimDir + "/" + this.photoName);

                    if (localBitmap2 != null) {
                        DisplayMetrics localDisplayMetrics3 = new DisplayMetrics();
                        this.activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics3);
                        // Example: a 2160-pixel-wide photo on a 1080-pixel screen gives 2.0, so it
                        // is scaled to 1080 wide with its height halved. Ratios of 1 or less
                        // upload unscaled.
                        float f3 = (float)localBitmap2.getWidth() / localDisplayMetrics3.widthPixels;
                        if (f3 > 1.0F) {
                            Bitmap localBitmap3 = scaleBitmap(localBitmap2, localBitmap2.getWidth() / f3, localBitmap2.getHeight() / f3);
                            // The source is recycled only after the scaled copy has been created
                            // from it.
                            localBitmap2.recycle();
                            upload(localBitmap3);
                        } else {
                            upload(localBitmap2);
                        }
                    }
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
                break;
            case 2:
                try {
                    // A null intent or null data throws here, and the catch below swallows it.
                    Bitmap localBitmap1 = ImageLoaderHelper.loadBitmap(paramIntent.getData().toString());
                    DisplayMetrics localDisplayMetrics2 = new DisplayMetrics();
                    this.activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics2);
                    float f2 = (float)localBitmap1.getWidth() / localDisplayMetrics2.widthPixels;
                    if (f2 > 1.0F) {
                        Bitmap localBitmap4 = scaleBitmap(localBitmap1, localBitmap1.getWidth() / f2, localBitmap1.getHeight() / f2);
                        localBitmap1.recycle();
                        upload(localBitmap4);
                    } else {
                        upload(localBitmap1);
                    }
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
                break;
            case 3:
                try
                {
                    Bundle localBundle = paramIntent.getExtras();
                    if (localBundle != null) {
                        // Expects the bitmap in the "data" extra. A missing extra makes getWidth
                        // throw, which is caught below.
                        Bitmap localBitmap = (Bitmap)localBundle.getParcelable("data");
                        DisplayMetrics localDisplayMetrics1 = new DisplayMetrics();
                        this.activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics1);
                        float f1 = (float)localBitmap.getWidth() / localDisplayMetrics1.widthPixels;
                        if (f1 > 1.0F) {
                            Bitmap localBitmap5 = scaleBitmap(localBitmap, localBitmap.getWidth() / f1, localBitmap.getHeight() / f1);
                            localBitmap.recycle();
                            upload(localBitmap5);
                        } else {
                            upload(localBitmap);
                        }
                    }
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
        }
    }

    /**
     * Scales to an absolute target size. Example: 2160x1620 to 1080x810 gives factors 0.5 and 0.5;
     * filtering is on.
     */
    private static Bitmap scaleBitmap(Bitmap paramBitmap, float paramFloat1, float paramFloat2)
    {
        int i = paramBitmap.getWidth();
        int j = paramBitmap.getHeight();
        float f1 = paramFloat1 / i;
        float f2 = paramFloat2 / j;
        Matrix localMatrix = new Matrix();
        localMatrix.postScale(f1, f2);

        return Bitmap.createBitmap(paramBitmap, 0, 0, i, j, localMatrix, true);
    }

    private void upload(Bitmap paramBitmap)
    {
        String str = "";
        // Without mounted storage, pic stays empty and the request is still sent.
        String path = Environment.getExternalStorageState();
        if (path.equals("mounted"))
            str = CryptoUtils.base64Encode(BitmapUtils.compressToJpeg(paramBitmap, 100));

        ArrayList stringList = new ArrayList();
        stringList.add(new BasicNameValuePair("fileCode", this.fileCode));
        stringList.add(new BasicNameValuePair("fileName", this.fileName));
        // typeFlag is 4 for this upload; link submissions in LinkInputView use 3.
        stringList.add(new BasicNameValuePair("typeFlag", "4"));
        stringList.add(new BasicNameValuePair("userId", SharedPrefsUtil.getString2(this.activity.getApplicationContext(), "USER_INFO", "USER_ID")));
        stringList.add(new BasicNameValuePair("pic", str));
        new PostImgAsyncTasker(this.activity, UrlConstants.addMyContentUrl, new AvatarUploadCallback(this)).execute(new ArrayList[] { stringList });
    }
}
