/*
 * Holds a white fill paint at a chosen alpha and a reference to the shared blurred bitmap, but
 * draws itself exactly as a plain ImageView does. Every constructor builds the paint at once. The
 * alpha and regenerate calls rebuild the paint and request a redraw.
 */
package com.custom.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lannetia.Bitmaps;

public class BluredView extends ImageView{

	private BitmapShader fillBMPshader;
	private Paint fillPaint;
	private Bitmap sourceBitmap=null;
	private int currentAlpha=255;
	boolean viewLocked=false;
	Context context;
	
	public BluredView(Context ctx) {
		super(ctx);
		context=ctx;
		generateBlurredView();
	}
	
	public BluredView(Context ctx, AttributeSet attrs) { 
		super(ctx,attrs);
		context=ctx;
		generateBlurredView();
	}
	
	public void LockView(){
		viewLocked=true;
		this.invalidate();
	}
	
	public void UnLockView(){
		viewLocked=false;
		this.invalidate();
	}
	
	
	public BluredView(Context ctx, AttributeSet attrs, int defStyle) { 
		super(ctx,attrs,defStyle);
		context=ctx;
		generateBlurredView();
	}

	/**
	 * The shared bitmap is taken only while no source is held, and only if it exists and is not
	 * recycled. A held reference is therefore kept until RegenerateBluredView clears it.
	 */
	public void generateBlurredView(){
		if(sourceBitmap==null){
			if(Bitmaps.mainBitmapBlurred!=null && !Bitmaps.mainBitmapBlurred.isRecycled())
						sourceBitmap=Bitmaps.mainBitmapBlurred;
			else
						sourceBitmap=null;
		}
		
		fillPaint = new Paint();
		fillPaint.setColor(Color.WHITE);
		fillPaint.setAlpha(currentAlpha);
		fillPaint.setStyle(Paint.Style.FILL);
		this.invalidate();
	}
	
	public void SetBlurredViewAlpha(int alphaV){
		currentAlpha=alphaV;
		generateBlurredView();
	}
	
	
public void RegenerateBluredView(){
		sourceBitmap=null;
		generateBlurredView();
	}
	

	@Override
	protected void onDraw( Canvas canvas ) {
			super.onDraw(canvas);
	}
}
