package com.custom.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lannetia.Constants;

public class AlphaMaskViewPriviewTextType extends View{

	private Paint fillPaint;
	public boolean AnimActive=false;
	private int currentAlpha=255;
	private int alphaAnimStep=20;
	boolean drawInitialy=false;
	Context context;
	
	public AlphaMaskViewPriviewTextType(Context ctx) {
		super(ctx);
		context=ctx;
	}
	

	public AlphaMaskViewPriviewTextType(Context ctx, AttributeSet attrs) { 
		super(ctx,attrs);
		context=ctx;
	}
	
	
	
	public AlphaMaskViewPriviewTextType(Context ctx, AttributeSet attrs, int defStyle) { 
		super(ctx,attrs,defStyle);
		context=ctx;
	}

	
	/**
	 * Shows the mask fully opaque. AnimActive is left unchanged, so a running fade carries on from
	 * 255.
	 */
	public void ResetView(){
		currentAlpha=255;
		setBackgroundColor(Color.argb(currentAlpha, Constants.redComponent, Constants.greenComponent, Constants.blueComponent));
	}
	
	
	public void SetAnimActive(boolean active){
		AnimActive=active;
		currentAlpha=255;
		setBackgroundColor(Color.argb(currentAlpha, Constants.redComponent, Constants.greenComponent, Constants.blueComponent));
		// The opaque colour is already shown. The fade itself starts from alphaMaskMaxValue, which
		// can differ from 255.
		currentAlpha=Constants.alphaMaskMaxValue;
		invalidate();
	}
	
	
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Only INVISIBLE resets the mask. GONE and VISIBLE keep the current alpha.
		if(visibility==View.INVISIBLE)
			{
				ResetView();
			}
	}
	
	
	@Override
	protected void onDraw( Canvas canvas ) {
			// The first frame only paints the opaque mask, so fading begins on a later frame even
			// if AnimActive was already set; such a fade keeps the start that SetAnimActive gave it.
			if(!drawInitialy)
				{
					drawInitialy=true;
					if(AnimActive) invalidate(); else ResetView();
				}
			else if(AnimActive){
					
						// A start that is not a multiple of the step (255) ends on 0 as well.
						setBackgroundColor(Color.argb(Math.max(currentAlpha, 0), Constants.redComponent, Constants.greenComponent, Constants.blueComponent));
						currentAlpha-=alphaAnimStep;
						if (currentAlpha<=-alphaAnimStep)
							AnimActive=false;
						invalidate();
			}
	}
}
