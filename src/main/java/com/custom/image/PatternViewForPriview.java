/*
 * Fills its area with a tiled, blended pattern chosen by the caller. Nothing is drawn until
 * GenerateFillForPattern builds the paint. Each call decodes and scales the pattern resource again
 * with no cache, so a new pattern or scale shows on the next frame.
 */
package com.custom.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.dorririx.objectsForCustomisationArrays.PredefinedPatternsObject;

public class PatternViewForPriview extends View{

	private Bitmap fillBMP=null;
	private BitmapShader fillBMPshader;
	private Paint fillPaint;
	private int currentAlpha=255;
	private int currentViewPattern;
	Context context;
	
	public PatternViewForPriview(Context ctx) {
		super(ctx);
		context=ctx;
	}
		
	public PatternViewForPriview(Context ctx, AttributeSet attrs) { 
		super(ctx,attrs);
		context=ctx;
	}
	
	public PatternViewForPriview(Context ctx, AttributeSet attrs, int defStyle) { 
		super(ctx,attrs,defStyle);
		context=ctx;
	}

	
	
public void GenerateFillForPattern(PredefinedPatternsObject predefPatternObT,float scaleFactrorT){
		currentViewPattern=predefPatternObT.getPattern_R_ID();
			Bitmap predefPatternObT_originalBitmap=BitmapFactory.decodeResource(context.getResources(), currentViewPattern);
			// Both sides come from the decoded height times the factor, rounded: a 40 px resource
			// at 1.5 gives 60.
			fillBMP = Bitmap.createScaledBitmap(predefPatternObT_originalBitmap, Math.round(predefPatternObT_originalBitmap.getHeight()*scaleFactrorT), Math.round(predefPatternObT_originalBitmap.getHeight()*scaleFactrorT), false);
				
		fillBMPshader = new BitmapShader(fillBMP,Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
		fillPaint = new Paint();
		fillPaint.setColor(Color.WHITE);
		fillPaint.setAlpha(currentAlpha);
		fillPaint.setStyle(Paint.Style.FILL);
		
		// Only multiply and screen change the transfer mode; other blending values draw with the
		// paint's default.
		if(	predefPatternObT.getBlendingMode()==PredefinedPatternsObject.multiplyMode)
			fillPaint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
		else if(predefPatternObT.getBlendingMode()==PredefinedPatternsObject.screenMode)
			fillPaint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
		
		
		// REPEAT tiling in both directions lets the small tile cover any view size when onDraw
		// fills the full rectangle.
		fillPaint.setShader(fillBMPshader);
		this.invalidate();
	}
	
	
	@Override
	protected void onDraw( Canvas canvas ) {
			// Skips the frames drawn before the first GenerateFillForPattern call.
			if(fillPaint!=null){
				canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), fillPaint);
			}
	}
	
}
