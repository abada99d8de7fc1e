/*
 * Draws a solid colour mask over its area and fades it out. Each constructor starts the fade. Each
 * onDraw call then sets the background alpha, lowers it by a fixed step and schedules another
 * frame until the value drops below zero. SetAnimActive restarts the fade from the configured
 * maximum.
 */
package com.custom.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lannetia.Constants;

public class AlphaMaskView extends View{
	private Paint fillPaint;
	public boolean AnimActive=false;
	private int currentAlpha=Constants.alphaMaskMaxValue;
	private int alphaAnimStep=20;
	Context context;
	
	public AlphaMaskView(Context ctx) {
		super(ctx);
		context=ctx;
		startInitialAnim();
	}
	
	public void SetAnimActive(boolean active){
		AnimActive=active;
		currentAlpha=Constants.alphaMaskMaxValue;
		invalidate();
	}
	
	public AlphaMaskView(Context ctx, AttributeSet attrs) { 
		super(ctx,attrs);
		context=ctx;
		startInitialAnim();
	}
	
	public AlphaMaskView(Context ctx, AttributeSet attrs, int defStyle) { 
		super(ctx,attrs,defStyle);
		context=ctx;
		startInitialAnim();
	}
	
	private void startInitialAnim(){
		SetAnimActive(true);
	}	
	
	// Fades the mask out by one step per frame until fully transparent
	@Override
	protected void onDraw( Canvas canvas ) {
			if(AnimActive){
						setBackgroundColor(Color.argb(currentAlpha, Constants.redComponent, Constants.greenComponent, Constants.blueComponent));
						// With a start of 100, the frames use 100, 80, and so on down to 0; the
						// next step gives -20, which ends the loop.
						currentAlpha-=alphaAnimStep;
						if (currentAlpha<0)
							AnimActive=false;
						invalidate();
			}
	}
}
