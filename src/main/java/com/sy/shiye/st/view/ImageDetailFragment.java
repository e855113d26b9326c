/*
 * Full-screen preview of one image. newInstance stores the URL in the arguments bundle and
 * onCreate reads it back. onCreateView inflates the layout, attaches a PhotoViewAttacher to the
 * image, and sets tap and click listeners that both close the activity. onActivityCreated then
 * starts the ImageLoader download into the image view, reporting progress to
 * ImageDetailLoadingListener.
 */
package com.sy.shiye.st.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sy.shiye.st.R;
import com.sy.shiye.st.phoneutil.PhotoViewAttacher;

public class ImageDetailFragment extends Fragment
{

	private String url;
	private ImageView imageView;

	PhotoViewAttacher attacher;
	ProgressBar progressBar;

	public static ImageDetailFragment newInstance(String imageUrl)
	{
		final ImageDetailFragment f = new ImageDetailFragment();

		final Bundle args = new Bundle();
		args.putString("url", imageUrl);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The URL is null when the fragment was created without arguments, and that null is then
		// passed on to displayImage.
		this.url = getArguments() != null ? getArguments().getString("url") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
		imageView = (ImageView) v.findViewById(R.id.image);

		 attacher = new PhotoViewAttacher(imageView);
		 attacher.a(new ImageDetailTapListener(this));
		 progressBar = (ProgressBar) v.findViewById(R.id.progressbar);

		 v.setOnClickListener(new ImageDetailClickListener(this));

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// This runs after onCreateView, so imageView is already set when the download starts.
		ImageLoader.getInstance().displayImage(url, imageView, new ImageDetailLoadingListener(this));
		
	}

}
