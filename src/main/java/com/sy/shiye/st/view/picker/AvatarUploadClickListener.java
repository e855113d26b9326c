/*
 * Click listener for AvatarUploader's three buttons. Index 0 starts the camera through takePhoto,
 * index 1 opens a GET_CONTENT image picker, and index 2 only posts message 10.
 */
package com.sy.shiye.st.view.picker;

import android.content.Intent;
import android.view.View;

final class AvatarUploadClickListener
  implements View.OnClickListener
{
  final AvatarUploader owner;
  private final int position;

  AvatarUploadClickListener(AvatarUploader owner, int position)
  {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public final void onClick(View v)
  {
    switch (this.position)
    {
    case 0:
      this.owner.takePhoto();
      break;
    case 1:
      Intent intent = new Intent("android.intent.action.GET_CONTENT");
      intent.setType("image/*");
      // The pick result must reach AvatarUploader.onActivityResult, which loads data.getData() in
      // case 2.
      this.owner.activity.startActivityForResult(intent, 2);
      break;
    case 2:
      this.owner.handler.sendEmptyMessage(10);
    }
    // Message 10 follows every press; index 2 has already sent it above.
    if (this.position != 2) {
      this.owner.handler.sendEmptyMessage(10);
    }
  }
}
