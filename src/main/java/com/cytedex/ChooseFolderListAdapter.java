/*
 * Turns a list of folder entries into rows that show a name and an optional icon, with one row
 * highlighted as the current folder. The constructor receives the list and the starting
 * highlighted index, and getView reads both. Clicking a row stores its position as the new index,
 * passes that position to the registered callback and then redraws every row. If no callback has
 * been set, clicks still move the highlight.
 */
package com.cytedex;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;

import java.util.ArrayList;

public class ChooseFolderListAdapter extends BaseAdapter
{

	Context mContext;
	ArrayList<ObjectForFolderList> listOfFolders;
	LayoutInflater inflater;
	/**
	 * Position of the highlighted row; starts at the constructor argument and is overwritten by
	 * row clicks inside getView.
	 */
	int currentIndexOfFolder = 0;
	
	static class ViewHolder 
	{
	    TextView folderName;
	    RelativeLayout folderListwrapper;
	    ImageView isFromSdCardImageView;
	}
	
	public ChooseFolderListAdapter(Context context, ArrayList<ObjectForFolderList> listOfFolders,int currentIndexOfFolder)
	{
		this.mContext = context;
		this.listOfFolders = listOfFolders;
		this.currentIndexOfFolder = currentIndexOfFolder;
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Null until setClickcallback is called; the click handler checks for null before using it.
	 */
	private ChooseFolderCallback callback = null;
	public interface ChooseFolderCallback 
	{
		void ItemClicked(int position);
	}
	
	// call this to set callback
	public void setClickcallback(ChooseFolderCallback callback) 
	{
		this.callback = callback;
	}
	
	@Override
	public int getCount() 
	{
		return listOfFolders.size();
	}

	@Override
	public Object getItem(int arg) 
	{
		// Returns null for every position; getView reads entries straight from listOfFolders by
		// position instead.
		return null;	
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;
		// Only a fresh row inflates the layout and caches its subviews in a ViewHolder tag; a
		// recycled row reuses the holder stored in its tag.
		if (convertView == null) 
		{
			
			convertView = inflater.inflate(R.layout.folder_list_item,null);
			holder = new ViewHolder();
			holder.folderName = (TextView) convertView.findViewById(R.id.folder_name_tv);
			holder.folderListwrapper = (RelativeLayout) convertView.findViewById(R.id.folder_list_wrapper);
			holder.isFromSdCardImageView = (ImageView) convertView.findViewById(R.id.sdCardIndicator);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		if(holder.folderName != null)
		{
			// The current row gets dark text unless it is the gallery entry. For example, with
			// currentIndexOfFolder 2 and row 2 a normal folder, row 2 is #494949 and every other
			// row is white.
			if(position==currentIndexOfFolder && listOfFolders.get(position).isThisgalleryElement==false)
			{
				holder.folderName.setTextColor(Color.parseColor("#494949"));
				
			}
			else
			{
				holder.folderName.setTextColor(Color.parseColor("#ffffff"));
			}
			
			if(listOfFolders.get(position).isThisgalleryElement)
				holder.folderName.setText(ApplicationClass.getAppContext().getString(R.string.gallery_label));
			else
				holder.folderName.setText(listOfFolders.get(position).getFile().getName());
		}
		
		if(holder.isFromSdCardImageView != null)
		{
			// The SD-card flag is tested before the gallery flag, so an entry with both set shows
			// the SD-card icon. INVISIBLE keeps the icon's space in the layout.
			if(listOfFolders.get(position).fromSdCard == true)
			{	
				holder.isFromSdCardImageView.setVisibility(View.VISIBLE);
				holder.isFromSdCardImageView.setImageResource(R.drawable.sd_card_icon);
			}
			else if(listOfFolders.get(position).isThisgalleryElement)
			{
				holder.isFromSdCardImageView.setVisibility(View.VISIBLE);
				holder.isFromSdCardImageView.setImageResource(R.drawable.ic_gallery);
			}
			else 
				holder.isFromSdCardImageView.setVisibility(View.INVISIBLE);
		}
		
		MainActivity.DisableSystemSoundForClick(holder.folderListwrapper);
		// A new listener is set on every bind so that a recycled row reports the position it
		// currently shows, not the one it was created for.
		holder.folderListwrapper.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				MainActivity.PlayButtonClick();
				currentIndexOfFolder = position;
				if(callback!=null)
					callback.ItemClicked(position);
				
				// Rebinds every visible row, which removes the old highlight and draws the new
				// one.
				notifyDataSetChanged();
			}
		});

		return convertView;
	}


}
