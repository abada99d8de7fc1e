/*
 * Fills a grid of square cells from a list of gallery entries, each cell a GalleryGridElement
 * inside a wrapper of grItemWidth by grItemWidth pixels. An entry marked as the camera element
 * shows a camera icon, and a click on it calls ImageClicked(null, true). Every other entry loads
 * its file through the application's Picasso instance, and a click passes the file's absolute path
 * with false. UpdateGalleryContent swaps in a new list and refreshes the grid, and getView always
 * reads whichever list is current.
 */
package com.cytedex;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;

import java.util.ArrayList;

public class GalleryElementsAdapter extends BaseAdapter
{

	private Context mContext;
	private ArrayList<ObjectForGalleryAdapter> galleryObjectsList;
	LayoutInflater inflater;
	private boolean onlyForTest = false;
	/**
	 * Side length in pixels of each grid cell, fixed in the constructor.
	 */
	private int grItemWidth;
	
	static class ViewHolder 
	{
		RelativeLayout wrapper;
	    GalleryGridElement imageH;
	}

	public GalleryElementsAdapter(Context context, ArrayList<ObjectForGalleryAdapter> list,int itemWidth)
	{
		
		grItemWidth = itemWidth;
		this.mContext = context;
		this.galleryObjectsList = list;
		inflater = LayoutInflater.from(context);
	}
	
	public void UpdateGalleryContent(ArrayList<ObjectForGalleryAdapter> list)
	{
		this.galleryObjectsList = list;
		notifyDataSetChanged();
	}
	
	private gridAdapterCallback callback = null;
	public interface gridAdapterCallback 
	{
		void ImageClicked(String path,boolean isThisCamera);
	}
	
	// call this to set callback
	public void setClickcallback(gridAdapterCallback callback) 
	{
		this.callback = callback;
	}
	
	@Override
	public int getCount() 
	{
		return galleryObjectsList.size();
	}

	@Override
	public Object getItem(int arg) 
	{
		return null;	
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(final int positionFinal, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;
		
		
		if (convertView == null) 
		{
			convertView = inflater.inflate(R.layout.gallery_grid_item,null);
			holder = new ViewHolder();
			holder.imageH = (GalleryGridElement) convertView.findViewById(R.id.gallery_contentwrapper);
			holder.wrapper = (RelativeLayout) convertView.findViewById(R.id.wrapper);
			convertView.setTag(holder);
			// The size is applied only when a cell is first inflated; recycled cells keep the size
			// they were given then.
			holder.wrapper.setLayoutParams(new RelativeLayout.LayoutParams(grItemWidth,grItemWidth));
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(holder.imageH !=null )
		{
			ObjectForGalleryAdapter objectForGalleryAdapter = galleryObjectsList.get(positionFinal);
			
			// All three child views are hidden first because a recycled cell may still show the
			// state of the entry it held before.
			holder.imageH.getCameraIconImage().setVisibility(View.INVISIBLE);
			holder.imageH.getGallery_real_image().setVisibility(View.INVISIBLE);
			
			holder.imageH.getProgressBar().setVisibility(View.INVISIBLE);
			if(objectForGalleryAdapter.isThisCameraElement==true)
			{
				holder.imageH.getCameraIconImage().setImageResource(R.drawable.gallery_ic_camera);
				holder.imageH.getCameraIconImage().setVisibility(View.VISIBLE);
				// Unlike the image branch, this listener plays no click sound and passes no path.
				holder.wrapper.setOnClickListener(new View.OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						if(callback!=null)
							callback.ImageClicked(null,true);
					}
				});
			}
			else
			{
				
				Uri uri = Uri.fromFile(objectForGalleryAdapter.file);
				// Decodes the image at two thirds of the cell width and crops it from the centre.
				// For example, a 300 px cell gives Math.round(300/1.5f) = 200, so the target is
				// 200×200.
				ApplicationClass.getPicassoInstance().load(uri).resize(Math.round(grItemWidth/1.5f),Math.round(grItemWidth/1.5f)).centerCrop().into(holder.imageH.getGallery_real_image());
				holder.imageH.getGallery_real_image().setVisibility(View.VISIBLE);
				holder.imageH.getProgressBar().setVisibility(View.VISIBLE);
				
				MainActivity.DisableSystemSoundForClick(holder.wrapper);
				holder.wrapper.setOnClickListener(new View.OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						MainActivity.PlayButtonClick();
						if(callback!=null)
							callback.ImageClicked(galleryObjectsList.get(positionFinal).file.getAbsolutePath(),false);
					}
				});
				
			}
			
		}

		return convertView;
	}

	

}
