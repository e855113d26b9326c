package com.sy.shiye.st.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.widget.ImageView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.ScreenJobs;
import com.sy.shiye.st.StandIns;
import com.sy.shiye.st.activity.myview.MainTabJobs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarTest {

	@BeforeClass
	public static void standIns() throws Exception {
		StandIns.start();
	}

	/** A square picture of one colour, written where the file names. */
	private static File picture(File file, int size) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		return file;
	}

	/** Waits until the view shows a picture of the chosen colour. */
	private static void showsTheChosenPicture(final ImageView view) throws Exception {
		ScreenJobs.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				if (!(view.getDrawable() instanceof BitmapDrawable)) {
					return false;
				}
				Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
				int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
				return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
			}
		});
	}

	/** A picture chosen and cropped on the account screen is uploaded, and shows there and in the main screen's left menu. */
	@Test
	public void aChosenAvatarShowsOnTheAccountAndTheLeftMenu() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AccountActivity account = accountWithTheGalleryAsked();
		Intent gallery = shadowOf(account).getNextStartedActivityForResult().intent;
		File chosen = picture(new File(Environment.getExternalStorageDirectory(), "Pictures/chosen.jpg"), 400);
		shadowOf(account).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
		Intent crop = shadowOf(account).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// the crop screen writes the square it cut where it was asked to
		picture(new File(((Uri) crop.getParcelableExtra("output")).getPath()), 100);
		shadowOf(account).receiveResult(crop, Activity.RESULT_OK, new Intent());
		showsTheChosenPicture(account.avatarView);

		showsTheChosenPicture((ImageView) MainTabJobs.open().findViewById(R.id.account_iv));
	}

	/** A picture picked from the downloads, whose document id is no number there, goes to the crop as it is. */
	@Test
	public void aDownloadWithATextIdIsCropped() throws Exception {
		ResolveInfo downloads = new ResolveInfo();
		downloads.providerInfo = new ProviderInfo();
		downloads.providerInfo.authority = "com.android.providers.downloads.documents";
		shadowOf(MainTabJobs.context().getPackageManager())
				.addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
		AccountActivity account = accountWithTheGalleryAsked();
		Intent gallery = shadowOf(account).getNextStartedActivityForResult().intent;
		Uri picked = DocumentsContract.buildDocumentUri(downloads.providerInfo.authority, "msf:31");
		shadowOf(account).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
		assertEquals(picked, shadowOf(account).getNextStartedActivityForResult().intent.getData());
	}

	/** Signs in, opens the account screen and asks its avatar for a picture from the gallery. */
	private static AccountActivity accountWithTheGalleryAsked() throws Exception {
		MainTabJobs.signIn();
		AccountActivity account = Robolectric.buildActivity(AccountActivity.class,
				new Intent(MainTabJobs.context(), AccountActivity.class)).setup().get();
		account.findViewById(R.id.account_avatar).performClick();
		account.imagePicker.getRootView().findViewById(R.id.pfs_data_d_dialogview01_btn02).performClick();
		return account;
	}
}
