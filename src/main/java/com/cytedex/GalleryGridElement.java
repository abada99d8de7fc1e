/*
 * Builds one grid cell by inflating its layout into itself, and exposes the photo view, the camera
 * icon and the progress bar so an adapter can fill and show them. Each constructor sets the
 * inflater before calling init, because init uses it. The photo view is made square using
 * IntegerValues.GalleryGridElementWidth, which is read when the cell is created. That value should
 * therefore be computed before any cell is built.
 */
package com.cytedex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.elvazo.photofun.R;
import com.lannetia.IntegerValues;

public class GalleryGridElement extends RelativeLayout {
	
	LayoutInflater mInflater;
	public int itemWidth;
	ImageView cameraIconImage;
	ImageView galleryRealImage;
	Context con;
	String filePath = null;
	GalleryGridElement instance;
	public int imageOrientation = 0;
	ProgressBar progressBar;

	public GalleryGridElement(Context context, AttributeSet attrs) {
		super(context, attrs);
		con = context;
		mInflater = LayoutInflater.from(context);
		
		init();
	}

	public GalleryGridElement(Context context) {
		super(context);
		
		mInflater = LayoutInflater.from(context);
		
		init();
	}

	public GalleryGridElement(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		
		mInflater = LayoutInflater.from(context);
		init();
	}
	
	public void init() {

		// With attachToRoot true, the layout's views become children of this element, and the
		// returned view is this element itself.
		View v = mInflater.inflate(R.layout.gallery_grid_element,this, true);
		galleryRealImage = (ImageView) v.findViewById(R.id.gallery_real_image);
		// The width is read once per cell, so a later change to it affects only cells built
		// afterwards.
		galleryRealImage.setLayoutParams(new RelativeLayout.LayoutParams(IntegerValues.GalleryGridElementWidth,IntegerValues.GalleryGridElementWidth));
		cameraIconImage = (ImageView) v.findViewById(R.id.camera_icon_image);
		progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
		
	}
	
	public ImageView getGallery_real_image() 
	{
		return galleryRealImage;
	}
	
	public ImageView getCameraIconImage() 
	{
		return cameraIconImage;
	}
	
	public ProgressBar getProgressBar() 
	{
		return progressBar;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
	}
	
}
