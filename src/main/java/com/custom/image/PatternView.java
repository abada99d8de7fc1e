/*
 * Fills its whole area with a tiled pattern bitmap blended onto what lies beneath. On creation it
 * reads the saved page data for the current view pager index from complex preferences and looks up
 * the matching predefined pattern by ID. It then builds a repeating bitmap shader paint from that
 * pattern's drawable resource, scaled by a factor. The scaled tile is cached:
 * GenerateFillForPattern reuses it, while RegenerateFillForPattern and resetScaleFactor replace it
 * with a freshly decoded and scaled one.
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

import com.dorririx.ViewPagerPageData;
import com.dorririx.complexprefs.ComplexPreferences;
import com.dorririx.objectsForCustomisationArrays.PredefinedPatternsObject;
import com.elvazo.photofun.ApplicationClass;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;

import entrydata.EntryData;

public class PatternView extends View{

	private Bitmap fillBMP=null;
	private BitmapShader fillBMPshader;
	private Paint fillPaint;
	private int currentAlpha=255;
	private int currentViewPattern;
	Context context;
	ComplexPreferences complexPreferences ;
	/**
	 * Starts at 1, so the fill built during construction uses the resource at its decoded size.
	 */
	float scalefactor=1;
	
	public PatternView(Context ctx) {
		super(ctx);
		context=ctx;
		Initialize();
	}
	
	
	public PatternView(Context ctx, AttributeSet attrs) { 
		super(ctx,attrs);
		context=ctx;
		Initialize();
	}
	
	public PatternView(Context ctx, AttributeSet attrs, int defStyle) { 
		super(ctx,attrs,defStyle);
		context=ctx;
		Initialize();
	}

	
	
public void GenerateFillForPattern(PredefinedPatternsObject predefPatternObT,float scaleFactrorT){
		scalefactor=scaleFactrorT;
		currentViewPattern=predefPatternObT.getPattern_R_ID();
		// Only the first build decodes the resource; later calls keep the old tile even when the
		// pattern or scale differs, which is why resetScaleFactor nulls it first.
		if(fillBMP==null){
			Bitmap predefPatternObT_originalBitmap=BitmapFactory.decodeResource(context.getResources(), currentViewPattern);
			// Example: a 200 px tall resource at scale 0.5 gives a tile side of Math.round(100.0)
			// = 100.
			fillBMP = Bitmap.createScaledBitmap(predefPatternObT_originalBitmap, Math.round(predefPatternObT_originalBitmap.getHeight()*scalefactor), Math.round(predefPatternObT_originalBitmap.getHeight()*scalefactor), false);
		}
				
		fillBMPshader = new BitmapShader(fillBMP,Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
		fillPaint = new Paint();
		fillPaint.setColor(Color.WHITE);
		fillPaint.setAlpha(currentAlpha);
		fillPaint.setStyle(Paint.Style.FILL);
		
		// Multiply and screen modes set a Porter-Duff transfer mode; any other mode leaves the
		// paint on its default drawing.
		if(	predefPatternObT.getBlendingMode()==PredefinedPatternsObject.multiplyMode)
			fillPaint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
		else if(predefPatternObT.getBlendingMode()==PredefinedPatternsObject.screenMode)
			fillPaint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
		
		
		// The bitmap shader supplies the colour, so the white colour matters only for its alpha.
		fillPaint.setShader(fillBMPshader);
		this.invalidate();
	}
	
	
	
	public void RegenerateFillForPattern(PredefinedPatternsObject predefPatternObjT,float scaleFactrorT){
		scalefactor=scaleFactrorT;
		currentViewPattern=predefPatternObjT.getPattern_R_ID();
		Bitmap predefPatternObT_originalBitmap=BitmapFactory.decodeResource(context.getResources(), currentViewPattern);
		fillBMP = Bitmap.createScaledBitmap(predefPatternObT_originalBitmap, Math.round(predefPatternObT_originalBitmap.getHeight()*scalefactor), Math.round(predefPatternObT_originalBitmap.getHeight()*scalefactor), false);
				
		fillBMPshader = new BitmapShader(fillBMP,Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
		fillPaint = new Paint();
		fillPaint.setColor(Color.WHITE);
		fillPaint.setAlpha(currentAlpha);
		fillPaint.setStyle(Paint.Style.FILL);
		if(	predefPatternObjT.getBlendingMode()==PredefinedPatternsObject.multiplyMode)
			fillPaint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
		else if(predefPatternObjT.getBlendingMode()==PredefinedPatternsObject.screenMode)
			fillPaint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
		fillPaint.setShader(fillBMPshader);
		this.invalidate();
	}
	
	
	public void Initialize(){
						complexPreferences = ComplexPreferences.getComplexPreferences(ApplicationClass.getAppContext(), Keys.COMPLEX_PREFS_VIEW_PAGER_DATA, Context.MODE_PRIVATE);
						// The key joins the prefix with the current pager index, so each page
						// reads its own stored pattern choice.
						ViewPagerPageData tileFilterData=complexPreferences.getObject(Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX+IntegerValues.currentViewPagerIndex, ViewPagerPageData.class);
						// The stored ID must match a predefined pattern; with no match,
						// returnPattern yields null and the build fails on it.
						GenerateFillForPattern(returnPattern(tileFilterData.getPaternID()),scalefactor);
	}
	

	
	public void resetScaleFactor(float scaleFactrorT){
		scalefactor=scaleFactrorT;
		this.fillBMP=null;
		// Clearing the tile before Initialize forces a fresh decode at the new scale, and
		// Initialize rereads the saved pattern.
		this.Initialize();
		this.invalidate();
	}
	
	@Override
	protected void onDraw( Canvas canvas ) {
			if(fillPaint!=null){
				canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), fillPaint);
			}
	}
	
	private PredefinedPatternsObject returnPattern(int patternID){
		PredefinedPatternsObject tempPatObj=null;
		// Linear scan with no early exit, so with duplicate IDs the last match wins; returns null
		// when nothing matches.
		for(int i=0;i < EntryData.listOfPredefinedPatterns.size();i++){
			if(EntryData.listOfPredefinedPatterns.get(i).getPatternID()==patternID)
				tempPatObj=EntryData.listOfPredefinedPatterns.get(i);
		}
		return tempPatObj;
	}
	
}
