/*
 * Lets the user take or pick an avatar image, crops it square through the system crop activity and
 * hands the result to an ImageResultListener. PickerClickListener starts each flow from the three
 * buttons. The host activity must forward its activity results to onActivityResult, because each
 * step is keyed by request code: 1 is a camera capture, 2 a GET_CONTENT pick and 4 an
 * OPEN_DOCUMENT pick, and each of these leads to a crop started as request 3. The capture, the
 * crop output and the file handed to the listener are the same file, DCIM/shiye_headPic.jpg on
 * external storage.
 */
package com.sy.shiye.st.view.picker;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import com.sy.shiye.st.R;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.media.UriPathUtils;

import java.io.File;

public final class AvatarPicker
{
    /**
     * Directory shared by the capture and crop files, resolved once when the class loads.
     */
    private static final String dcimDir = Environment.getExternalStorageDirectory() + "/DCIM";
    BaseActivity activity;
    private Button[] buttons;
    private Uri cameraUri;
    private Uri cropUri;
    private ImageResultListener callback;
    Handler handler;
    public String photoName;
    private View rootView;

    public AvatarPicker(BaseActivity activity, Handler handler)
    {
        this.activity = activity;
        this.handler = handler;
        this.photoName = "shiye_headPic.jpg";
        // Both URIs point at the same file. The crop therefore overwrites the captured photo in
        // place, and the listener later receives that one path.
        this.cameraUri = Uri.fromFile(new File(dcimDir, photoName));
        this.cropUri = Uri.fromFile(new File(dcimDir, photoName));

        initViews();
    }

    public final void setCallback(ImageResultListener listener)
    {
        this.callback = listener;
    }

    public final View getRootView()
    {
        return this.rootView;
    }
    private void initViews() {
        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.profession_data_detail_btdialogview01, null);
        this.buttons = new Button[3];

        for (int i = 0; i < this.buttons.length; i++) {
            int j = this.activity.getResources().getIdentifier("pfs_data_d_dialogview01_btn0" + (i + 1), "id", this.activity.getPackageName());
            Button button = (Button)this.rootView.findViewById(j);
            this.buttons[i] = button;
            button.setOnClickListener(new PickerClickListener(this, i));
        }
    }

    /**
     * Asks the system crop activity for a 1:1 crop, scaled to 100x100 pixels and saved as JPEG to
     * output. With return-data set to false the image comes back through the output file rather
     * than the result Intent, which is why request 3 decodes cropUri.
     */
    private void cropImage(Uri source, Uri output)
    {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");

        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", false);
        intent.putExtra("output", output);
        intent.putExtra("scale", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        this.activity.startActivityForResult(intent, 3);
    }

    /**
     * The camera writes the full-size photo to cameraUri, and the result returns as request 1 with
     * no image needed from the Intent.
     */
    public final void takePhoto()
    {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", this.cameraUri);
        this.activity.startActivityForResult(intent, 1);
    }

    /**
     * Dispatches on the request code alone. Cases 1 and 3 read files and ignore data, while cases
     * 2 and 4 stop early when data is null.
     */
    public final void onActivityResult(int requestCode, Intent data)
    {
        Uri mediaUri = null;
        String path = null;
        switch (requestCode)
        {
            case 1:
                try
                {
                    // The capture in cameraUri is cropped onto the same file.
                    if (this.cameraUri != null)
                        cropImage(this.cameraUri, this.cropUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                if (data == null) break;
                Uri uri = data.getData();
                cropImage(uri, this.cropUri);
                break;
            case 3:
                try
                {
                    // Reads the cropped JPEG back from the shared file.
                    Bitmap bitmap = UriPathUtils.decodeUri(this.activity, this.cropUri);
                    if ((bitmap != null) && (this.callback != null)) {
                        // The file is deleted as soon as onImageReady returns, so a listener that
                        // needs the file at this path must read or copy it before returning. When
                        // no listener is set, the file is kept.
                        this.callback.onImageReady(bitmap, dcimDir + "/" + this.photoName);
                        File file = new File(dcimDir + "/" + this.photoName);
                        if (file.exists())
                            file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                if (data == null) break;
                Uri documentUri = data.getData();
                String uriStr = "uri:" + documentUri;
                // resolve a file path for the picked document, falling back to the uri itself
                if ((Build.VERSION.SDK_INT >= 19) && (DocumentsContract.isDocumentUri(this.activity, documentUri))) {
                    // External-storage document ids have the form volume:relativePath. For
                    // example, primary:Pictures/a.jpg splits into primary and Pictures/a.jpg,
                    // giving the external storage root plus /Pictures/a.jpg. A volume other than
                    // primary leaves path null.
                    if ("com.android.externalstorage.documents".equals(documentUri.getAuthority())) {
                        String[] idParts = DocumentsContract.getDocumentId(documentUri).split(":");
                        if ("primary".equalsIgnoreCase(idParts[0]))
                            path = Environment.getExternalStorageDirectory() + "/" + idParts[1];
                    } else if ("com.android.providers.downloads.documents".equals(documentUri.getAuthority())) {
                        String documentId = DocumentsContract.getDocumentId(documentUri);
                        // Download ids are parsed as numbers. A non-numeric id leaves path null,
                        // so the document uri is cropped directly.
                        try {
                            path = UriPathUtils.getDataColumn(this.activity, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId).longValue()), null, null);
                        } catch (NumberFormatException e) {
                            path = null;
                        }
                    } else if ("com.android.providers.media.documents".equals(documentUri.getAuthority())) {
                        // Media document ids look like type:rowId. For example, image:42 queries
                        // the images table for _id = 42.
                        String[] idParts = DocumentsContract.getDocumentId(documentUri).split(":");
                        String type = idParts[0];
                        if ("image".equals(type))
                            mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        else if ("video".equals(type))
                            mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        else if ("audio".equals(type))
                            mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

                        path = UriPathUtils.getDataColumn(this.activity, mediaUri, "_id=?", new String[] { idParts[1] });
                    }
                } else if ("content".equalsIgnoreCase(documentUri.getScheme())) {
                    // For this authority, the last path segment is taken as the file path itself.
                    if ("com.google.android.apps.photos.content".equals(documentUri.getAuthority()))
                        path = documentUri.getLastPathSegment();
                    else
                        path = UriPathUtils.getDataColumn(this.activity, documentUri, null, null);
                } else if ("file".equalsIgnoreCase(documentUri.getScheme())) {
                    path = documentUri.getPath();
                }
                String inStr = "thePath:" + path;
                // A resolved path is cropped through a file URI; otherwise the document URI itself
                // goes to the crop activity.
                cropImage(path != null ? Uri.fromFile(new File(path)) : documentUri, this.cropUri);
                break;
        }
    }

    /**
     * Sets the same listener field as setCallback, so whichever call comes last takes effect.
     */
    public final void setResultListener(ImageResultListener listener)
    {
        this.callback = listener;
    }
}
