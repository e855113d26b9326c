/*
 * Captures or picks an image, shrinks it to at most the screen width and uploads it as base64 JPEG
 * together with the given fileCode and fileName. AvatarUploadClickListener routes the button
 * presses. The host activity must pass its activity results to onActivityResult, keyed by request
 * code: 1 for the camera, 2 for a gallery pick and 3 for a bitmap carried in the result extras.
 * Every path that yields a bitmap ends in upload, and AvatarUploadCallback handles the server
 * reply, using photoName to delete the captured file.
 */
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

public final class AvatarUploader
{
    /**
     * Package-private so AvatarUploadCallback can rebuild the photo path.
     */
    static final String dcimDir = Environment.getExternalStorageDirectory() + "/DCIM";
    BaseActivity activity;
    private Button[] buttons;
    private String fileCode;
    private String fileName;
    Handler handler;
    /**
     * Set by takePhoto and null until a photo has been taken.
     */
    public String photoName;
    private View rootView;

    public AvatarUploader(BaseActivity activity, Handler handler, String fileCode, String fileName)
    {
        this.activity = activity;
        this.handler = handler;
        this.fileName = fileName;
        this.fileCode = fileCode;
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
            Button button = (Button)this.rootView.findViewById(j);
            this.buttons[i] = button;
            button.setOnClickListener(new AvatarUploadClickListener(this, i));
        }
    }

    public final void takePhoto()
    {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

        DateFormat dateFormat = new DateFormat();
        // Each capture gets its own timestamped name with the pattern yyyyMMdd_hhmmss, where hh is
        // the 12-hour clock.
        this.photoName = (dateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg");
        intent.putExtra("output", Uri.fromFile(new File(dcimDir, this.photoName)));

        this.activity.startActivityForResult(intent, 1);
    }

    public final void onActivityResult(int requestCode, Intent data)
    {
        switch (requestCode)
        {
            case 1:
                try
                {
                    Bitmap photo = null;
                    // If the camera wrote no file, nothing is loaded and nothing is uploaded.
                    if (new File(dcimDir + "/" + this.photoName).exists())
                        photo = ImageLoaderHelper.loadBitmap("file://" + dcimDir + "/" + this.photoName);

                    if (photo != null) {
                        DisplayMetrics metrics = new DisplayMetrics();
                        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        // Ratio of image width to screen width. For example, a 3000x4000 photo on
                        // a 1080-pixel-wide screen gives about 2.78 and is scaled to 1080x1440,
                        // keeping its aspect. An image no wider than the screen is uploaded as it
                        // is.
                        float ratio = (float)photo.getWidth() / metrics.widthPixels;
                        if (ratio > 1.0F) {
                            Bitmap scaled = scaleBitmap(photo, photo.getWidth() / ratio, photo.getHeight() / ratio);
                            // The original is recycled only after the scaled copy exists, which
                            // frees its pixel memory before the upload.
                            photo.recycle();
                            upload(scaled);
                        } else {
                            upload(photo);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    // A null data or a bitmap that fails to load throws here and is caught, so
                    // nothing is uploaded.
                    Bitmap picked = ImageLoaderHelper.loadBitmap(data.getData().toString());
                    DisplayMetrics metrics = new DisplayMetrics();
                    this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    float ratio = (float)picked.getWidth() / metrics.widthPixels;
                    if (ratio > 1.0F) {
                        Bitmap scaled = scaleBitmap(picked, picked.getWidth() / ratio, picked.getHeight() / ratio);
                        picked.recycle();
                        upload(scaled);
                    } else {
                        upload(picked);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try
                {
                    // Expects the bitmap under the extras key data.
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap bitmap = (Bitmap)extras.getParcelable("data");
                        DisplayMetrics metrics = new DisplayMetrics();
                        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        float ratio = (float)bitmap.getWidth() / metrics.widthPixels;
                        if (ratio > 1.0F) {
                            Bitmap scaled = scaleBitmap(bitmap, bitmap.getWidth() / ratio, bitmap.getHeight() / ratio);
                            bitmap.recycle();
                            upload(scaled);
                        } else {
                            upload(bitmap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Turns the target size into per-axis factors for a Matrix; for example, a width of 3000
     * scaled to 1080 gives 0.36. Filtering is enabled for smoother resampling.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, float width, float height)
    {
        int i = bitmap.getWidth();
        int j = bitmap.getHeight();
        float scaleX = width / i;
        float scaleY = height / j;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);

        return Bitmap.createBitmap(bitmap, 0, 0, i, j, matrix, true);
    }

    /**
     * Sends the image as typeFlag 4. The image is encoded only when external storage is mounted;
     * otherwise pic stays empty and the request is still sent.
     */
    private void upload(Bitmap bitmap)
    {
        String pic = "";
        String path = Environment.getExternalStorageState();
        if (path.equals("mounted"))
            pic = CryptoUtils.base64Encode(BitmapUtils.compressToJpeg(bitmap, 100));

        ArrayList stringList = new ArrayList();
        stringList.add(new BasicNameValuePair("fileCode", this.fileCode));
        stringList.add(new BasicNameValuePair("fileName", this.fileName));
        stringList.add(new BasicNameValuePair("typeFlag", "4"));
        // userId is read from the USER_INFO preferences.
        stringList.add(new BasicNameValuePair("userId", SharedPrefsUtil.getString2(this.activity.getApplicationContext(), "USER_INFO", "USER_ID")));
        stringList.add(new BasicNameValuePair("pic", pic));
        new PostImgAsyncTasker(this.activity, UrlConstants.addMyContentUrl, new AvatarUploadCallback(this)).execute(new ArrayList[] { stringList });
    }
}
