/*
 * Computes the pixel width of one gallery grid column from the screen width, the column count and
 * the spacing between columns, and stores it in IntegerValues.GalleryGridElementWidth.
 */
package com.cytedex;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.lannetia.Constants;
import com.lannetia.IntegerValues;

public class GridItemsHelper
{
	public static void CalculateGalleryRequiredItemWidth(Context context)
	{

		final DisplayMetrics displaymetrics = context.getResources()
				.getDisplayMetrics();

		int screenWidth = displaymetrics.widthPixels;
		
		float hSpacingGV = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,Constants.HORIZONTAL_SPASING_GRID_VIEW_GALLERY_DP,	displaymetrics);
		int gvColCount = Constants.NUMBER_OF_COLUMNS_GALLERY_GRIDVIEW;
				
		// Subtracts the column-count-minus-one gaps between columns and splits the rest evenly.
		// For example, 1080 px, 3 columns and 4 px spacing give (1080−8)/3 = 357.33, which rounds
		// to 357.
		IntegerValues.GalleryGridElementWidth = Math.round((screenWidth-((gvColCount-1)*hSpacingGV))/gvColCount);

	}
}
