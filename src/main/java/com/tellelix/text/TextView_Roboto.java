/*
 * A TextView that replaces its typeface with a condensed Roboto font from the app's assets,
 * whichever constructor the framework calls.
 */
package com.tellelix.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextView_Roboto extends TextView {
	
	public TextView_Roboto(Context context, AttributeSet attrs,int defaultStyle) {
		super(context, attrs, defaultStyle);
		createFont();
	}

	public TextView_Roboto(Context context, AttributeSet attrs) {
	super(context, attrs);
	createFont();

	}

	public TextView_Roboto(Context context) {
	super(context);
	createFont();
	}
	
	public void createFont() 
	 {
			// The font is loaded from the asset file again for each instance; nothing here caches
			// it between views.
			this.setTypeface(Typeface.createFromAsset(getContext().getAssets(),"fonts/RobotoCondensed-Regular.ttf"));
	 }
}
