/*
 * Holds static helpers shared across the app: composing the final captioned image, working out
 * private file locations, copying results into the public Pictures folder, and handing images to
 * other apps through share intents. Composition is one pipeline: Bitmaps.mainBitmap and
 * Bitmaps.mainBitmapBlurred must be set first, then createFinalImageForSave_Share or
 * GeneratePriviewForFinalShareScreen stack four layers (blurred fill, pattern, bordered photo,
 * user text) on one canvas and write it as PNG. Layout values arrive as fractions of the output
 * size, so one set of percentages serves any output height. Shared state lives in static fields of
 * Bitmaps, IntegerValues and StringValues, and in default shared preferences keyed per photo slot.
 */
package com.lannetia;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.custom.image.PatternView;
import com.dorririx.MainImageMarginsPercentige;
import com.dorririx.UserTextViewData;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;

import entrydata.EntryData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

//funkcije koje se koriste u vise klasa definisu u ovom statickom objektu

public class functions {

    /**
     * Marks the slot at this index as changed by storing true under the prefix key plus the
     * decimal index; for index 3 the key is DEFAULT_SETUP_FOR_SLOT_CHANGED_PREFIX followed by "3".
     * This file only ever writes true, so once set the flag stays set as far as this code goes.
     */
    static public void DeafultSetupChangedForIndex(int currentPhotoImageSlotIndex) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(Keys.DEFAULT_SETUP_FOR_SLOT_CHANGED_PREFIX + Integer.toString(currentPhotoImageSlotIndex),true);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an IsDefaultSetupChangedForIndex call right after already sees true.
        editor.apply();
    }


   /**
    * Reads the flag that DeafultSetupChangedForIndex writes, building the key the same way; a slot
    * that was never marked returns the default false.
    */
   static public boolean IsDefaultSetupChangedForIndex(int currentPhotoImageSlotIndex) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());
        boolean value = preferences.getBoolean(Keys.DEFAULT_SETUP_FOR_SLOT_CHANGED_PREFIX + Integer.toString(currentPhotoImageSlotIndex),false);
        return value;
    }


    /**
     * Writes an info-level entry under one fixed tag, so every trace message from this file can be
     * filtered together in logcat.
     */
    static public void LogToConsole(String messageTag){
        //ova funkcija sluzi samo u log konzoli prilikom dybagovanja i razvijanja da se vidi sta se desava u program

        final String tag = "photo_captions_dev_log";
        Log.i(tag,messageTag);

    }

    /**
     * Returns {width, height} of the main image, taken from IntegerValues, which
     * returnBitmapFromUri fills when it decodes, rather than read back from the bitmap itself.
     * Null means there is no usable bitmap: it is null, recycled, or the check threw.
     */
    static public int[] returnWidthHeightMainImageBitmap(Context context){

        int widthHeightBitmapArray[] = new int[2];

        try {

            // A recycled bitmap still exists as an object but its pixel memory has been released,
            // so it is treated the same as null here.
            if ( (Bitmaps.mainBitmap != null) && (!Bitmaps.mainBitmap.isRecycled()) ) {

                LogToConsole("bitmap  je razlicit od null i nije recycled");

                widthHeightBitmapArray[0] = IntegerValues.mainImagewidth;
                widthHeightBitmapArray[1] = IntegerValues.mainImageHeight;

                return widthHeightBitmapArray;

            }else{

               LogToConsole("greska bitmap  je null");
                return  null;
            }

        }catch (Exception ex){

            LogToConsole("Greska kod pronalazenja visine bitmape: " + ex.toString());
            return  null;
        }

    }

    /**
     * Decodes the image at Bitmaps.mainBitmapUri into Bitmaps.mainBitmap and caches its size in
     * IntegerValues; the value returned is that same static field. When the stream cannot be
     * opened or its data does not decode, the result is null.
     */
    static public Bitmap returnBitmapFromUri(Context context) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 asks the decoder for four bytes per pixel with an alpha channel instead of a
        // smaller format it might otherwise choose.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        try {
            InputStream in = context.getContentResolver().openInputStream(Bitmaps.mainBitmapUri);
            try {
                Bitmaps.mainBitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                // Closing in finally releases the stream even when decoding throws.
                in.close();
            }

            // When decodeStream returned null this line throws, and the catch then sets mainBitmap
            // to null; in that case the IntegerValues sizes keep whatever they held before.
            IntegerValues.mainImagewidth = Bitmaps.mainBitmap.getWidth();
            IntegerValues.mainImageHeight = Bitmaps.mainBitmap.getHeight();

        } catch (Exception ex) {

            Bitmaps.mainBitmap  = null;

        }

        return Bitmaps.mainBitmap;

    }




    /**
     * Renders the full-size image and writes it as PNG to fileName inside the share/save folder,
     * returning true only when every step, the file write included, succeeded. Width comes from
     * height over supportPreviewImageRatio: a height of 1600 with a ratio of 1.25 gives 1280 px.
     * Bitmaps.mainBitmapBlurred must be set beforehand; if it is null, reading its config throws
     * and the method returns false.
     */
    static public boolean createFinalImageForSave_Share(Context context,String fileName, float supportPreviewImageRatio,int currentImageHeight,MainImageMarginsPercentige marginPersentige,
                                                 float bitmapRatio, UserTextViewData userTextViewData,float patternScale) {

        boolean returnValue = false;

        try {

            // The int height is divided as a float and then rounded, so 1000 / 0.75 = 1333.33
            // becomes 1333 rather than being cut down by integer division.
            int newbitmapwidth =  Math.round(currentImageHeight / supportPreviewImageRatio);
            int newbitmapheight = currentImageHeight;

            //1.)kreiramo bitmapu koja ima flag za mutable ; slovimo se da je mainBitmap blured raw mainBitmap ;
            //2.) podesimo canvas
            //3.) na canvasu iscrtavamo glavni fon tj bluerovanu bitmapu
            //4.) iscrtavamo sliku podesene velicine i pozicije
            //5.) iscrtavamo text

            File destinationFile = returnFileForFinalShareSave(fileName);
            String destinationFilePath = destinationFile.getAbsolutePath();

            LogToConsole("kreirao fajl za cuvanje");

            // The output takes the blurred bitmap's pixel config. createBitmap with a config
            // returns a mutable bitmap, which the Canvas needs to draw into; a width or height of
            // 0 makes it throw, ending in false.
            Bitmap finalBitmapToSave = Bitmap.createBitmap(newbitmapwidth,newbitmapheight, Bitmaps.mainBitmapBlurred.getConfig());
            Canvas canvas =  new Canvas(finalBitmapToSave);

            // Layers are drawn back to front and each paints over the one before, so this order
            // decides what stays visible: blurred fill, then pattern, then bordered photo, then
            // text on top.
            RenderBluredBitmap(context, canvas,newbitmapwidth, newbitmapheight);



            RenderPattern(context,canvas,newbitmapwidth, newbitmapheight,patternScale);

            RenderMainBitmapWithBackground(context,canvas,newbitmapwidth, newbitmapheight,marginPersentige, bitmapRatio,patternScale);
            RenderUserText(context,canvas,newbitmapwidth,newbitmapheight,userTextViewData);

            // WritePng throws when encoding or writing fails, so returnValue becomes true only
            // after the whole PNG is on disk.
            WritePng(finalBitmapToSave, destinationFilePath);
            returnValue = true;

        } catch (Exception e) {
            LogToConsole(e.toString());
            returnValue = false;
        }

        return  returnValue;
    }




    /**
     * Writes the bitmap as a PNG file and closes the file either way. PNG is lossless, so the
     * encoder ignores the quality value 100. A write that fails (a full disk) throws: it is no file.
     */
    static private void WritePng(Bitmap bitmap, String filePath) throws IOException {
        FileOutputStream out = new FileOutputStream(filePath);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("PNG not written");
            out.flush();
        } finally {
            out.close();
        }
    }


    /**
     * Converts scale-independent pixels with scaledDensity, which also follows the user's
     * font-size setting: with a scaledDensity of 3, 14 sp gives 42 px.
     */
    static  public float SpToPx(Context context,float sp){
        float px = sp * context.getResources().getDisplayMetrics().scaledDensity;
        return px;
    }


    /**
     * Draws the caption by placing a TextView in an off-screen RelativeLayout the size of the
     * output, laying it out and drawing it onto the canvas. Position and size are fractions of the
     * output: a left fraction of 0.1 on a 1280 px wide output puts the box at round(128.0) = 128
     * px.
     */
    static private void RenderUserText(Context context,Canvas canvas,int newbitmapwidth,int newbitmapheight,UserTextViewData userTextViewData) {

        LogToConsole("Renderuje text");

        //1.) kreiramo text view - podesavamo boju , podesavamo gravity
        //2.) podesavamo font

        int textViewLeftMargin = Math.round(userTextViewData.getLeftMarginPercentige() * newbitmapwidth);
        int textViewTopMargin = Math.round(userTextViewData.getTopMarginPercentige() * newbitmapheight);

        // These MATCH_PARENT params are replaced further down by the sized, margined params that
        // actually place the text box.
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams layoutParams =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(layoutParams);

        LogToConsole("prosao 1");

        textView.setVisibility(View.VISIBLE);
        textView.setText(userTextViewData.getUserText());
        textView.setTextColor(userTextViewData.getTextColor());

        float textSize = userTextViewData.getTextSize();
        functions.SpToPx(ApplicationClass.getAppContext(),textSize);

        // The stored text size is applied as a raw pixel count, so the number from
        // userTextViewData is drawn unchanged at this output size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        // Draws a black shadow, radius 3, offset 2 px right and 2 px down, behind every glyph.
        textView.setShadowLayer(3,2,2,Color.parseColor("#000000"));


        // CENTER puts the text in the middle of its box on both axes, so the margins decide where
        // the box sits and the text centres inside it.
        textView.setGravity(Gravity.CENTER);

        // A null or empty font path keeps the TextView's default typeface.
        if ( (userTextViewData.getUserfontPath() != null) && (!userTextViewData.getUserfontPath().equals("")) ){

            Typeface tf;

            // A path containing a slash is read as a file on disk; a bare name such as a.ttf is
            // loaded from assets/fonts/a.ttf. A font that cannot be found throws, and the caller's
            // catch turns that into a failed render.
            if (userTextViewData.getUserfontPath().contains("/")){//paziti tezinu ovog stringa

                tf = Typeface.createFromFile(userTextViewData.getUserfontPath());
                textView.setTypeface(tf);

            }else{

                tf = Typeface.createFromAsset(ApplicationClass.getAppContext().getAssets(),"fonts/" + userTextViewData.getUserfontPath());
                textView.setTypeface(tf);

            }

        }

        LogToConsole("prosao 2");

        // Box size uses the same fractional scheme: a width fraction of 0.8 on a 1280 px output
        // gives 1024 px.
        final int widthTextView =  Math.round(newbitmapwidth * userTextViewData.getTextViewWidthPercentige());
        final int heightTextView = Math.round(newbitmapheight * userTextViewData.getTextViewHeightPercentige());

        RelativeLayout baseRelativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParamsBase = new RelativeLayout.LayoutParams(widthTextView,heightTextView);
        // Only left and top margins are set; with no alignment rules a RelativeLayout child starts
        // at the top-left corner, so these two values alone fix its position.
        layoutParamsBase.setMargins(textViewLeftMargin,textViewTopMargin,0,0);
        textView.setLayoutParams(layoutParamsBase);

        LogToConsole("prosao 1");

        textView.setVisibility(View.VISIBLE);

        LogToConsole("prosao 2");

        baseRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        baseRelativeLayout.addView(textView);

        LogToConsole("prosao 4");

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(newbitmapwidth, newbitmapheight);
        baseRelativeLayout.setLayoutParams(lp);

        // measure, then layout, then draw is the order a view tree needs; a view that was never
        // laid out has zero size and draws nothing.
        baseRelativeLayout.measure(newbitmapwidth, newbitmapheight);

        LogToConsole("prosao 5");

        // The layout spans the whole canvas, so child coordinates, margins included, map one to
        // one onto output pixels.
        baseRelativeLayout.layout(0, 0, canvas.getWidth(),  canvas.getHeight());

        LogToConsole("prosao 6");

        baseRelativeLayout.draw(canvas);

        LogToConsole("Izrenderovao text");

    }


    /**
     * Draws the photo into the box left after taking four margins off the output, with a border
     * drawable showing through its padding. Example: on a 1280 x 1600 output with 0.1 left and
     * right and 0.05 top and bottom fractions, the margins are 128, 80, 128, 80, giving a 1024 x
     * 1440 box placed at (128, 80).
     */
    static private void RenderMainBitmapWithBackground(Context context, Canvas canvas, int newbitmapwidth,int newbitmapheight,MainImageMarginsPercentige marginPersentige,float bitmapRatio,float patternScale){

        LogToConsole("Iscrtava osnovnu bitmapu 2 ");

        int mainImagemarginLeft = Math.round(marginPersentige.getLeftMarginPercentige() * newbitmapwidth);
        int mainImagemarginTop = Math.round(marginPersentige.getTopMarginPercentige() * newbitmapheight);
        int mainImagemarginRight = Math.round(marginPersentige.getRightMarginPercentige() * newbitmapwidth);
        int mainImagemarginBottom = Math.round(marginPersentige.getBottomMarginPercentige() * newbitmapheight);

        LogToConsole("mainImagemarginLeft: " + Integer.toString(mainImagemarginLeft));
        LogToConsole("mainImagemarginTop: " + Integer.toString(mainImagemarginTop));
        LogToConsole("mainImagemarginRight: " + Integer.toString(mainImagemarginRight));
        LogToConsole("mainImagemarginBottom: " + Integer.toString(mainImagemarginBottom));

        // Right and bottom margins only shrink the box; its position comes from the left and top
        // margins set on the params below.
        int mainimagewidth = newbitmapwidth - mainImagemarginLeft - mainImagemarginRight;
        int mainImageHeght = newbitmapheight - mainImagemarginTop - mainImagemarginBottom;

        RelativeLayout mainimageRelativeLayout  = new RelativeLayout(context);
        ImageView mainimage = new ImageView(context);

        RelativeLayout.LayoutParams mainImageLayoutParams = new RelativeLayout.LayoutParams(mainimagewidth,mainImageHeght);
        mainImageLayoutParams.setMargins(mainImagemarginLeft,mainImagemarginTop,0,0);
        mainimage.setLayoutParams(mainImageLayoutParams);

        LogToConsole("prosao 1");

        mainimage.setVisibility(View.VISIBLE);

        // FIT_XY stretches the bitmap to fill the area inside the padding exactly, ignoring its
        // proportions, so the margins have to match the photo's aspect for it to look undistorted.
        mainimage.setScaleType(ImageView.ScaleType.FIT_XY);

        // The photo is read from shared static state, not passed in, so Bitmaps.mainBitmap must
        // hold the decoded image before rendering starts.
        mainimage.setImageBitmap(Bitmaps.mainBitmap);

        int paddingForBorder;

        // Border thickness is one padding value used on all four sides: a fixed fraction of the
        // box height for portrait photos and of the box width otherwise.
        if (IntegerValues.currentUserPhotoOrientation == IntegerValues.photoPortatait) {

            paddingForBorder=  Math.round((mainImageHeght) * Constants.boarderPaddingPercentige);

        }else{

            paddingForBorder=  Math.round((mainimagewidth) * Constants.boarderPaddingPercentige);

        }

        // setBackground exists from API 16 (JELLY_BEAN); older releases only have
        // setBackgroundDrawable, so both branches choose the same drawable by the same rules.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){

            // Crop options 1 to 5 map straight to a fixed-aspect border drawable; any other index
            // picks the border from the bitmap's ratio through returnApropriateBoarderID.
            if (IntegerValues.currentUserCropOptionIndex ==1) {
                mainimage.setBackground(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_1_1));
            }else if (IntegerValues.currentUserCropOptionIndex == 2){
                mainimage.setBackground(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_3_4));
            }else if (IntegerValues.currentUserCropOptionIndex == 3){
                mainimage.setBackground(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_9_16));
            }else if (IntegerValues.currentUserCropOptionIndex == 4){
                mainimage.setBackground(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_4_3));
            }else if (IntegerValues.currentUserCropOptionIndex == 5){
                mainimage.setBackground(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_16_9));
            }else{
                // bitmapRatio is inverted before the lookup, so a bitmapRatio of 1.5 becomes
                // 0.667, which falls between 9/16 and 3/4 and selects border_3_4.
                mainimage.setBackground(ApplicationClass.getAppContext().getResources().getDrawable(functions.returnApropriateBoarderID( (1/ bitmapRatio))));
            }

        }else{

            if (IntegerValues.currentUserCropOptionIndex ==1) {
                mainimage.setBackgroundDrawable(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_1_1));
            }else if (IntegerValues.currentUserCropOptionIndex == 2){
                mainimage.setBackgroundDrawable(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_3_4));
            }else if (IntegerValues.currentUserCropOptionIndex == 3){
                mainimage.setBackgroundDrawable(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_9_16));
            }else if (IntegerValues.currentUserCropOptionIndex == 4){
                mainimage.setBackgroundDrawable(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_4_3));
            }else if (IntegerValues.currentUserCropOptionIndex == 5){
                mainimage.setBackgroundDrawable(ApplicationClass.getAppContext().getResources().getDrawable(R.drawable.border_16_9));
            }else {
                mainimage.setBackgroundDrawable(ApplicationClass.getAppContext().getResources().getDrawable(functions.returnApropriateBoarderID( (1/ bitmapRatio))));
            }
        }

        // Padding insets the bitmap inside the ImageView, so the background drawable stays visible
        // as a frame paddingForBorder pixels wide around the photo.
        mainimage.setPadding(paddingForBorder,paddingForBorder,paddingForBorder,paddingForBorder);

        LogToConsole("prosao 2");

        mainimageRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        mainimageRelativeLayout.addView(mainimage);

        LogToConsole("prosao 4");

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(newbitmapwidth, newbitmapheight);
        mainimageRelativeLayout.setLayoutParams(lp);

        mainimageRelativeLayout.measure(newbitmapwidth, newbitmapheight);

        LogToConsole("prosao 5");

        mainimageRelativeLayout.layout(0, 0, canvas.getWidth(),  canvas.getHeight());

        LogToConsole("prosao 6");

        mainimageRelativeLayout.draw(canvas);

        LogToConsole("Iscrtao osnovnu bitmapu 2");
    }

    /**
     * Maps a ratio to a border drawable by ranges with inclusive upper bounds: up to 0.5625 gives
     * 9:16, up to 0.75 gives 3:4, up to 1 gives 1:1, up to 1.333 gives 4:3, and anything larger
     * gives 16:9. So exactly 0.75 picks 3:4 and exactly 1 picks 1:1; infinity, from inverting a
     * bitmapRatio of 0, falls through to 16:9.
     */
    public static int returnApropriateBoarderID(float ratio){

        if (ratio <= 9f/16f){

            return R.drawable.border_9_16;

        }else if ( (ratio <= 3f/4f) && (ratio > 9f/16f) ){

            return R.drawable.border_3_4;

        }else if ( (ratio > 3f/4f) && (ratio <= 1) ){

            return R.drawable.border_1_1;

        }else if ( (ratio > 1f) && (ratio <= 4f/3f) ){

            return R.drawable.border_4_3;

        }else {

            return R.drawable.border_16_9;

        }

    }

    /**
     * Paints the bottom layer, the blurred copy of the photo at full output size, through the same
     * off-screen measure, layout and draw steps the other layers use.
     */
    static private void  RenderBluredBitmap(Context context,Canvas canvas, int newbitmapwidth, int newbitmapheight){

        LogToConsole("Iscrtava blurovanu bitmapu");

        RelativeLayout bluredBitarmapRelativeLayout  = new RelativeLayout(context);
        ImageView bluredBitmapImage = new ImageView(context);

        bluredBitmapImage.setLayoutParams(new RelativeLayout.LayoutParams(newbitmapwidth,newbitmapheight));

        LogToConsole("prosao 1");

        bluredBitmapImage.setVisibility(View.VISIBLE);


        // CENTER_CROP scales the bitmap, keeping its proportions, until it covers both dimensions
        // and trims the overflow evenly from both ends of one axis, so the fill leaves no empty
        // edge.
        bluredBitmapImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        bluredBitmapImage.setImageBitmap(Bitmaps.mainBitmapBlurred);

        LogToConsole("prosao 2");

        bluredBitarmapRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        bluredBitarmapRelativeLayout.addView(bluredBitmapImage);

        LogToConsole("prosao 4");

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(newbitmapwidth, newbitmapheight);
        bluredBitarmapRelativeLayout.setLayoutParams(lp);

        bluredBitarmapRelativeLayout.measure(newbitmapwidth, newbitmapheight);

        LogToConsole("prosao 5");

        bluredBitarmapRelativeLayout.layout(0, 0, canvas.getWidth(),  canvas.getHeight());

        LogToConsole("prosao 6");

        bluredBitarmapRelativeLayout.draw(canvas);

        LogToConsole("Iscrtao blurovanu bitmapu");

    }

    /**
     * Draws a PatternView over the blurred fill at full output size; resetScaleFactor is called
     * before layout and drawing so the view draws with patternScale already applied.
     */
    static private void RenderPattern(Context context,Canvas canvas,int newbitmapwidth,int newbitmapheight,float patternScale){

        LogToConsole("Iscrtava pattern");

        RelativeLayout patternRelativeLayout  = new RelativeLayout(context);
        PatternView patternView = new PatternView(context);
        patternView.resetScaleFactor(patternScale);

        patternView.setLayoutParams(new RelativeLayout.LayoutParams(newbitmapwidth,newbitmapheight));

        LogToConsole("prosao 1");

        patternView.setVisibility(View.VISIBLE);

        LogToConsole("prosao 2");

        patternRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        patternRelativeLayout.addView(patternView);

        LogToConsole("prosao 4");

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(newbitmapwidth, newbitmapheight);
        patternRelativeLayout.setLayoutParams(lp);

        patternRelativeLayout.measure(newbitmapwidth, newbitmapheight);

        LogToConsole("prosao 5");

        patternRelativeLayout.layout(0, 0, canvas.getWidth(),  canvas.getHeight());

        LogToConsole("prosao 6");

        patternRelativeLayout.draw(canvas);

        LogToConsole("Iscrtao pattern");

    }





    /**
     * Returns the absolute path of the app's private files directory. It is resolved from the
     * application context held by ApplicationClass, so the result is the same whichever context is
     * passed.
     */
    static public String getDataDir(Context context) {
        ContextWrapper cw = new ContextWrapper(ApplicationClass.getAppContext());
        File mcoroot = cw.getFilesDir();
        String internalPath = mcoroot.getAbsolutePath();
        return internalPath;
    }

    /**
     * Returns the path for a downloaded font named filename inside
     * StringValues.folderNameForDownloadedFonts under the private files directory, creating that
     * folder on first use. Only the path is built, not the file. The result is null when the files
     * directory cannot be resolved or the folder cannot be created.
     */
    static public File createFinalFontFileForDownload(String filename){

        File fileToReturn = null;
        String directory_path =  null;

        try {
            directory_path = getDataDir(ApplicationClass.getAppContext());
            LogToConsole("Directory of app path: " + directory_path);
        }catch (Exception ex){
            directory_path = null;
        }

        if (directory_path != null){

            File directory = new File(directory_path + File.separator + StringValues.folderNameForDownloadedFonts);


            // The exists check matters because mkdirs returns false for a folder that is already
            // there; without it an existing folder would produce a null result.
            if (!directory.exists()){

                //kreira ne-eksistirajuce direktorijume koji su parovi direktorijuma koji je napisan

                boolean createDirResult = directory.mkdirs();

                if (!createDirResult){
                    return  null;
                }
            }

            fileToReturn = new File(directory.getAbsolutePath() +  File.separator + filename);

        }

        LogToConsole("Final downloaded font file path: " + fileToReturn);

        return fileToReturn;
    }


    /**
     * Returns a fixed path, temp_image_for_cammera.jpg inside tmp_folder_image_processing under
     * the files directory, so every capture reuses and overwrites the same file. Null means the
     * files directory could not be resolved or the folder could not be made.
     */
    static public File createTempFileForCameraCapture() {

        File fileToReturn = null;
        String directory_path =  null;

        try {
            directory_path = ApplicationClass.getAppContext().getFilesDir().getAbsolutePath();
            LogToConsole("Directory of app path: " + directory_path);
        }catch (Exception ex){
            directory_path = null;
        }

        if (directory_path != null){

            File directory = new File(directory_path + File.separator + "tmp_folder_image_processing");


            if (!directory.exists()){

                //kreira ne-eksistirajuce direktorijume koji su parovi direktorijuma koji je napisan

                boolean createDirResult = directory.mkdirs();

                if (!createDirResult){
                    return  null;
                }
            }

            fileToReturn = new File(directory.getAbsolutePath() +  File.separator + "temp_image_for_cammera.jpg");

        }

        LogToConsole("temp file temp_image_for_cropper: " + fileToReturn);

        return fileToReturn;
    }


    /**
     * Same folder and scheme as the camera file but with its own fixed name, so the camera,
     * cropper and cropped files sit side by side without overwriting one another.
     */
    static public File createTempFileForCropper() {

        File fileToReturn = null;
        String directory_path =  null;

        try {
            directory_path = ApplicationClass.getAppContext().getFilesDir().getAbsolutePath();
            LogToConsole("Directory of app path: " + directory_path);
        }catch (Exception ex){
            directory_path = null;
        }

        if (directory_path != null){

            File directory = new File(directory_path + File.separator + "tmp_folder_image_processing");


            if (!directory.exists()){

                //kreira ne-eksistirajuce direktorijume koji su parovi direktorijuma koji je napisan

                boolean createDirResult = directory.mkdirs();

                if (!createDirResult){
                    return  null;
                }
            }

            fileToReturn = new File(directory.getAbsolutePath() +  File.separator + "temp_image_for_cropper.jpg");

        }

        LogToConsole("temp file for camera image: " + fileToReturn);

        return fileToReturn;
    }


    /**
     * Path for the cropped result in the same folder; getDataDir resolves the same files directory
     * that the two methods above read directly.
     */
    static public File createTempCropedFile(){

        File fileToReturn = null;
        String directory_path =  null;

        try {
            directory_path = getDataDir(ApplicationClass.getAppContext());
            LogToConsole("Directory of app path: " + directory_path);
        }catch (Exception ex){
            directory_path = null;
        }

        if (directory_path != null){

            File directory = new File(directory_path + File.separator +  "tmp_folder_image_processing");


            if (!directory.exists()){

                //kreira ne-eksistirajuce direktorijume koji su parovi direktorijuma koji je napisan

                boolean createDirResult = directory.mkdirs();

                if (!createDirResult){
                    return  null;
                }
            }
            fileToReturn = new File(directory.getAbsolutePath() +  File.separator + "temp_image_cropped.jpg");
        }

        LogToConsole("temp file for downloaded image: " + fileToReturn);

        return fileToReturn;

    }



    /**
     * Returns tmpfolderimageuse under the files directory, calling mkdirs on every call. mkdirs
     * returns false both when the folder already exists and when creation fails; its result is not
     * checked and the directory object is returned either way.
     */
    static private File CreateFinalDirectoryForImageUse(){

        File directory = null;

        String pathDirForFiles = ApplicationClass.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "tmpfolderimageuse";
        directory = new File(pathDirForFiles);
        directory.mkdirs();
        return directory;

    }

    /**
     * Deletes the entries of the share/save folder so earlier exports do not pile up. Each delete
     * has its own catch so one failure does not stop the rest, and a null listing, which list()
     * returns when the path is not a readable directory, ends in the outer catch. File.delete
     * removes a subfolder only when it is empty.
     */
    static public void ClearAllPreviousFilesForShareSave(){

        File directory = CreateFinalDirectoryForImageUse();

        try {

            String[] children = directory.list();

            for (int i = 0; i < children.length; i++) {

                try{

                    new File(directory, children[i]).delete();

                }catch (Exception ex ){

                }
            }

        }catch (Exception ex){

        }

    }



    /**
     * Path for the final exported image inside the folder that ClearAllPreviousFilesForShareSave
     * empties; the file itself is created later by WritePng.
     */
    static public File returnFileForFinalShareSave(String fileName) throws IOException {

        File directory = CreateFinalDirectoryForImageUse();
        File mypath = new File(directory,fileName);
        return mypath;

    }


    /**
     * Path for the preview image. The folder name is EntryData.folder_name_for_save with
     * temp_priview appended directly, with no separator, so a name X gives the folder
     * Xtemp_priview. A failed mkdirs returns null, which the preview generator turns into a null
     * Uri.
     */
    static public File returnFileForPriviewShareScreen(String fileName) throws IOException {

        File directory = null;
        File mypath = null;

        String pathDirForFiles = getDataDir(ApplicationClass.getAppContext()) + File.separator + EntryData.folder_name_for_save + "temp_priview";
        directory = new File(pathDirForFiles);

        if (!directory.exists()){

            boolean result = directory.mkdirs();

            if (!result){

                return null;

            }

        }

        mypath = new File(directory.getAbsolutePath() + File.separator  + fileName);

        return mypath;

    }


    /**
     * Copies the file into the public Pictures folder and registers the copy with the media store.
     * A failed copy registers nothing and returns false.
     */
    static public boolean RefreshGallery(File file) {

        File destFile = null;

        try {

            // The target is EntryData.folder_name_for_save inside the shared Pictures directory. A
            // false from mkdirs is only logged, because an already existing folder returns false
            // too; if the folder is really missing, opening the output stream below throws.
            File imagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), EntryData.folder_name_for_save);

            if (!imagePath.mkdirs()) {

                LogToConsole("-----> Directory not created");

            }

            // The copy keeps the source file's name, so a later export with the same name
            // overwrites the earlier copy.
            destFile = new File(imagePath, file.getName());

            InputStream in = new FileInputStream(file);

            try {

                OutputStream out = new FileOutputStream(destFile);

                try {

                    // Copies in 1 KB chunks until read returns -1 at end of file; the nested
                    // finally blocks close both streams even when a read or write throws.
                    byte[] buf = new byte[1024];
                    int len;

                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }

                } finally {

                    out.close();

                }

            } finally {

                in.close();

            }

        } catch (Exception e) {
            return false;
        }



        try {

            // Registers the copy with the media store so gallery apps can list it; the _data
            // column carries the copy's absolute path. Errors in this block are swallowed, so once
            // the copy succeeded the method returns true whether or not registration worked.
            ContentValues values = new ContentValues();

            values.put(MediaStore.Images.Media.TITLE,  "ppa_title");
            values.put(MediaStore.Images.Media.DESCRIPTION,  "ppa_descript");
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Images.ImageColumns.BUCKET_ID, "ppa_id");
            values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, "ppa_");
            values.put("_data", destFile.getAbsolutePath());

            ContentResolver cr = ApplicationClass.getAppContext().getContentResolver();
            cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            // The scan broadcast points the media scanner at the copied file's URI, a second route
            // to indexing besides the direct insert above.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            final Uri contentUri = Uri.fromFile(destFile);
            mediaScanIntent.setData(contentUri);
            ApplicationClass.getAppContext().sendBroadcast(mediaScanIntent);

        } catch (Exception ex) {

        }

        return true;
    }


    /**
     * Picks the general share caption by StringValues.currentUserLanguageCode, the app's own
     * language setting: Russian, Portuguese and Turkish codes each get their own text, and every
     * other code gets English.
     */
    static public String returnTextForFacebookAndOtherSocialNetworksShare(){

        String textToReturn = "";

        if (StringValues.currentUserLanguageCode.equals(StringValues.RussianLanguageCode)){

            textToReturn = "Создана с помощью Photo Captions: http://share-link.example/app";

        }else if(StringValues.currentUserLanguageCode.equals(StringValues.PortugeseLanguageCode)){

            textToReturn = "Feito com a aplicação Photo Captions: http://share-link.example/app";

        }else if(StringValues.currentUserLanguageCode.equals(StringValues.TurkishLanguageCode)){

            textToReturn = "Photo Captions ile yaratıld: http://share-link.example/app";

        }else{

            textToReturn = "Made with Photo Captions app: http://share-link.example/app";

        }

        return textToReturn;
    }


    /**
     * Chooses the caption by the device locale language from Locale.getDefault, not by the app
     * setting used above, so the two can differ. The codes ru, pt and tr get their own text with
     * hashtags; every other language gets the English text.
     */
    static public String returnTextForInstagramShare(){

        String textToReturn = "";

        final String defaultLocale = Locale.getDefault().getLanguage();

        if (defaultLocale.equals("ru")){//hashtagovi isoljeni sa space(razmakom)

            textToReturn = "Создана с помощью Photo Captions. " + "Скачайте @sample_account бесплатно! "
                    + "#надпись #надписи #фоторедактор #высказывания #текстнафото #фотодня #инстафото #милота #радость #красиво #любовь "
                    + "#elvazo #photocaption #captions #captivatingcaptions #honestcaptions "
                    + "#captionsbywriters #funnycaptions #caption #captionoftheday #igcaptions #funnysayings"
                    + " #sayings #bestsayings #lovesayings #wisewords #textonphotos #textonphoto"
                    + " #photooftheday #instamoments";

        }else if(defaultLocale.equals("pt")){

            textToReturn = "Criado com a aplicação Photo Captions. " + "Baixe @sample_account gratis!"
                    + " #editorfotos #legendaparafoto #legendaparafotos #editordefotos #proverbios #proverbiododia #legendasparafotos #elvazo #photocaption #captions #captivatingcaptions #honestcaptions #captionsbywriters #funnycaptions #captionoftheday #igcaptions #funnysayings #sayings #bestsayings #lovesayings #instasayings #wisewords #textonphotos #textonphoto #textonpicture #photoeditor #photooftheday #instamoments #fotododia #felicidad";

        }else if(defaultLocale.equals("tr")){

            textToReturn = "Photo Captions ile yaratıldı."+" @sample_account ücretsiz indir!"
                    + " #komiksözler #sözler #instasözler #sözleri #fotoğrafdüzenlemeı "
                    + "#elvazo #photocaption #captions "
                    + "#captivatingcaptions #honestcaptions #captionsbywriters"
                    + " #funnycaptions #captionoftheday #funnysayings #bestsayings #lovesayings #instasayings "
                    + "#wisewords #textonphotos #textonphoto #textonpicture #photoeditor #photooftheday #instamoments"
                    + " #lovely #instagood #instamood  #eğlence #güzel #gününfotoğraf";

        }else{//englisg language

            textToReturn = "Created with Photo Captions. Download @sample_account for free!" +
                    " #photocaption #captions #captivatingcaptions #honestcaptions #captionsbywriters "
                    + "#funnycaptions #caption #captionoftheday #igcaptions #funnysayings #funnysaying "
                    + "#sayings #bestsayings #lovesayings #instasayings "
                    + "#wisewords #wisewordoftheday #textonphotos #textonphoto #textonpicture"
                    + " #elvazo #photoeditor #photoedit"
                    + " #captionaction #captionneeded #photooftheday #instamoments #lovely #instagood #instamood";

        }

        return textToReturn;
    }

    /**
     * Shorter caption chosen by the same device-locale rule: ru, pt and tr get their own text,
     * everything else gets English.
     */
    static public String returnTextForTwitterShare(){

        String textToReturn = "";

        final String defaultLocale = Locale.getDefault().getLanguage();

        if (defaultLocale.equals("ru")){

            textToReturn = "Создана с помощью Photo Captions от @sample_dev: http://share-link.example/app #elvazo #текстнафото #фотодня";

        }else if(defaultLocale.equals("pt")){

            textToReturn = "Feito com a aplicação Photo Captions de @sample_dev: http://share-link.example/app #elvazo #textonphoto #feliz" ;

        }else if(defaultLocale.equals("tr")){

            textToReturn = "Photo Captions ile yaratıldı, @sample_dev tarafından: http://share-link.example/app #elvazo #sözleri #sözler" ;

        }else{

            textToReturn = "Made with Photo Captions by @sample_dev: http://share-link.example/app #elvazo #textonphoto #sayings #caption" ;

        }

        return textToReturn;

    }

   /**
    * Shares the file as an image through ACTION_SEND. When the package named below is installed
    * the intent is pinned to it with setPackage; otherwise any app that handles image sends can
    * take it. This method attaches no caption text, unlike the other share methods.
    */
   static public void ShareInstagram(File file) {

        //check for apps on mobile
        boolean isAppInstaled = false;
        try
        {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed;
            // the catch turns that into false.
            ApplicationClass.getAppContext().getPackageManager().getApplicationInfo("com.instagram.android", 0 );

            isAppInstaled = true;
        }
        catch( Exception e )
        {
            isAppInstaled = false;

        }

        //check for apps
        String packagename = "com.instagram.android";


        // FileProvider turns the private file into a content URI under this authority, which has
        // to match the provider declared in the manifest. The call sits outside the try, so a file
        // outside the provider's configured paths throws IllegalArgumentException to the caller.
        Uri uri = FileProvider.getUriForFile(ApplicationClass.getAppContext(), "com.elvazo.photofun.fileProvider", file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM,uri);


        if (isAppInstaled){
            shareIntent.setPackage(packagename);
        }

        try {

            // The activity is started from the MainActivity instance, not the application context,
            // which would need FLAG_ACTIVITY_NEW_TASK. When no app accepts the intent,
            // ActivityNotFoundException lands in the catch and a toast reports the problem.
            MainActivity.parrentInstance.startActivity(shareIntent);

        }catch (Exception ex) {

            Toast.makeText(ApplicationClass.getAppContext(), ApplicationClass.getAppContext().getResources().getString(R.string.problem_sharing_image), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Same flow as ShareInstagram for the package below, with the general caption from
     * returnTextForFacebookAndOtherSocialNetworksShare added as EXTRA_TEXT.
     */
    static public void ShareFacebook(File file) {

        //check for apps on mobile
        boolean isAppInstaled = false;
        try
        {
            ApplicationClass.getAppContext().getPackageManager().getApplicationInfo("com.facebook.katana", 0 );

            isAppInstaled = true;
        }
        catch( Exception e )
        {
            isAppInstaled = false;

        }

        //check for apps
        String packagename = "com.facebook.katana";

        String messageToSendInit = returnTextForFacebookAndOtherSocialNetworksShare();

        Uri uri = FileProvider.getUriForFile(ApplicationClass.getAppContext(), "com.elvazo.photofun.fileProvider", file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT,messageToSendInit);


        if (isAppInstaled){
            shareIntent.setPackage(packagename);
        }

        try {

            MainActivity.parrentInstance.startActivity(shareIntent);

        }catch (Exception ex) {

            LogToConsole("Sta se desav zasto ne seruje " + ex.toString());
            Toast.makeText(ApplicationClass.getAppContext(), ApplicationClass.getAppContext().getResources().getString(R.string.problem_sharing_image), Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Same flow, attaching the short caption from returnTextForTwitterShare instead of the general
     * one.
     */
    static public void ShareTweeter(File file) {

        //check for apps on mobile
        boolean isAppInstaled = false;
        try
        {
            ApplicationClass.getAppContext().getPackageManager().getApplicationInfo("com.twitter.android", 0 );

            isAppInstaled = true;
        }
        catch( Exception e )
        {
            isAppInstaled = false;

        }

        //check for apps
        String packagename = "com.twitter.android";

        String messageToSendInit =  returnTextForTwitterShare();



        Uri uri = FileProvider.getUriForFile(ApplicationClass.getAppContext(), "com.elvazo.photofun.fileProvider", file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT,messageToSendInit);


        if (isAppInstaled){
            shareIntent.setPackage(packagename);
        }

        try {

            MainActivity.parrentInstance.startActivity(shareIntent);

        }catch (Exception ex) {

            Toast.makeText(ApplicationClass.getAppContext(), ApplicationClass.getAppContext().getResources().getString(R.string.problem_sharing_image), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same steps as ShareFacebook for a different package: installed check, general caption,
     * content URI, optional setPackage, then start with a toast on failure.
     */
    static public void ShareWeChat(File file) {

        //check for apps on mobile
        boolean isAppInstaled = false;

        try {

            ApplicationClass.getAppContext().getPackageManager().getApplicationInfo("com.tencent.mm", 0 );
            isAppInstaled = true;


        }catch( Exception e ) {

            isAppInstaled = false;

        }

        //check for apps
        String packagename = "com.tencent.mm";

        String messageToSendInit =  returnTextForFacebookAndOtherSocialNetworksShare();

        Uri uri = FileProvider.getUriForFile(ApplicationClass.getAppContext(), "com.elvazo.photofun.fileProvider", file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT,messageToSendInit);

        if (isAppInstaled){
            shareIntent.setPackage(packagename);
        }

        try {

            MainActivity.parrentInstance.startActivity(shareIntent);

        }catch (Exception ex) {

            Toast.makeText(ApplicationClass.getAppContext(), ApplicationClass.getAppContext().getResources().getString(R.string.problem_sharing_image), Toast.LENGTH_SHORT).show();
        }



    }


    /**
     * Same steps as ShareWeChat; only the package string differs.
     */
    static public void ShareSinaWeibo(File file) {

        //check for apps on mobile
        boolean isAppInstaled = false;

        try {

            ApplicationClass.getAppContext().getPackageManager().getApplicationInfo("com.sina.weibo", 0 );
            isAppInstaled = true;

        }catch( Exception e ){

            isAppInstaled = false;
        }

        //check for apps
        String packagename = "com.sina.weibo";

        String messageToSendInit =  returnTextForFacebookAndOtherSocialNetworksShare();

        Uri uri = FileProvider.getUriForFile(ApplicationClass.getAppContext(), "com.elvazo.photofun.fileProvider", file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT,messageToSendInit);

        if (isAppInstaled){
            shareIntent.setPackage(packagename);
        }

        try {

            MainActivity.parrentInstance.startActivity(shareIntent);

        }catch (Exception ex) {

            Toast.makeText(ApplicationClass.getAppContext(), ApplicationClass.getAppContext().getResources().getString(R.string.problem_sharing_image), Toast.LENGTH_SHORT).show();

        }


    }


    /**
     * Same steps again, pinned to the package named below when it is installed.
     */
    static public void ShareVK(File file){

        //check for apps on mobile
        boolean isAppInstaled = false;
        try {

            ApplicationClass.getAppContext().getPackageManager().getApplicationInfo("com.vkontakte.android", 0 );
            isAppInstaled = true;

        }catch( Exception e ){

            isAppInstaled = false;

        }

        //check for apps
        String packagename = "com.vkontakte.android";

        String messageToSendInit =  returnTextForFacebookAndOtherSocialNetworksShare();

        Uri uri = FileProvider.getUriForFile(ApplicationClass.getAppContext(), "com.elvazo.photofun.fileProvider", file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT,messageToSendInit);

        if (isAppInstaled){
            shareIntent.setPackage(packagename);
        }

        try {

            MainActivity.parrentInstance.startActivity(shareIntent);

        }catch (Exception ex) {

            Toast.makeText(ApplicationClass.getAppContext(), ApplicationClass.getAppContext().getResources().getString(R.string.problem_sharing_image), Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Same steps again for the package named below.
     */
    static public void ShareOdnoklassniki(File file){

        //check for apps on mobile
        boolean isAppInstaled = false;
        try {
            ApplicationClass.getAppContext().getPackageManager().getApplicationInfo("ru.ok.android", 0 );
            isAppInstaled = true;
        }catch( Exception e ){
            isAppInstaled = false;
        }

        //check for apps
        String packagename = "ru.ok.android";

        String messageToSendInit =  returnTextForFacebookAndOtherSocialNetworksShare();

        Uri uri = FileProvider.getUriForFile(ApplicationClass.getAppContext(), "com.elvazo.photofun.fileProvider", file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT,messageToSendInit);

        if (isAppInstaled){
            shareIntent.setPackage(packagename);
        }

        try {

            MainActivity.parrentInstance.startActivity(shareIntent);

        }catch (Exception ex) {

            Toast.makeText(ApplicationClass.getAppContext(), ApplicationClass.getAppContext().getResources().getString(R.string.problem_sharing_image), Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * General form of the per-app share methods: the target package comes in as
     * selectedPackageName, with the same installed check, the general caption, and an unpinned
     * intent when the package is absent.
     */
    static public void ShareFromSecondRow(String selectedPackageName, File file) {

        //check for apps on mobile
        boolean isAppInstaled = false;
        try
        {
            ApplicationClass.getAppContext().getPackageManager().getApplicationInfo(selectedPackageName, 0 );

            isAppInstaled = true;
        }
        catch( Exception e )
        {
            isAppInstaled = false;

        }

        //kreiranje teksta

        String messageToSendInit = returnTextForFacebookAndOtherSocialNetworksShare();



        Uri uri = FileProvider.getUriForFile(ApplicationClass.getAppContext(), "com.elvazo.photofun.fileProvider", file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT,messageToSendInit);


        if (isAppInstaled){
            shareIntent.setPackage(selectedPackageName);
        }

        try {

            MainActivity.parrentInstance.startActivity(shareIntent);

        }catch (Exception ex) {

            LogToConsole("Gresis sine, silno gresis: " + ex.toString());
            Toast.makeText(ApplicationClass.getAppContext(), ApplicationClass.getAppContext().getResources().getString(R.string.problem_sharing_image), Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Sends the image and general caption with no target package and no installed check, so the
     * system resolves which app receives it.
     */
    static public void ShareDefault(File file) {

        String messageToSend = returnTextForFacebookAndOtherSocialNetworksShare();

        Uri uri = FileProvider.getUriForFile(ApplicationClass.getAppContext(), "com.elvazo.photofun.fileProvider", file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT,messageToSend);


        try {

            MainActivity.parrentInstance.startActivity(shareIntent);

        }catch (Exception ex) {

            Toast.makeText(ApplicationClass.getAppContext(), ApplicationClass.getAppContext().getResources().getString(R.string.problem_sharing_image), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Renders the preview through the same four layers and PNG write as
     * createFinalImageForSave_Share, always with the application context, and returns a file Uri
     * of the written image, or null when any step threw. Width is again height over
     * supportPreviewImageRatio, so 800 at a ratio of 1.25 gives 640.
     */
    static public Uri GeneratePriviewForFinalShareScreen(String fileName, float supportPreviewImageRatio, int currentImageHeight, MainImageMarginsPercentige marginPersentige,
                                                         float bitmapRatio, UserTextViewData userTextViewData, float patternScale){

        File destinationFile = null;
        String destinationFilePath = "";

        boolean returnValue = false;

        float floatValueForImageWidth = currentImageHeight / supportPreviewImageRatio;

        try {

            int newbitmapwidth =  Math.round(floatValueForImageWidth);
            int newbitmapheight = currentImageHeight;

            //1.)kreiramo bitmapu koja ima flag za mutable ; slovimo se da je mainBitmap blured raw mainBitmap ;
            //2.) podesimo canvas
            //3.) na canvasu iscrtavamo glavni fon tj bluerovanu bitmapu
            //4.) iscrtavamo sliku podesene velicine i pozicije
            //5.) iscrtavamo text

            destinationFile = returnFileForPriviewShareScreen(fileName);
            // A null from returnFileForPriviewShareScreen makes getAbsolutePath throw, and the
            // catch turns that into the null result.
            destinationFilePath = destinationFile.getAbsolutePath();

            LogToConsole("kreirao fajl za cuvanje");

            Bitmap finalBitmapToSave = Bitmap.createBitmap(newbitmapwidth,newbitmapheight, Bitmaps.mainBitmapBlurred.getConfig());
            Canvas canvas =  new Canvas(finalBitmapToSave);

            RenderBluredBitmap(ApplicationClass.getAppContext(), canvas,newbitmapwidth, newbitmapheight);

            RenderPattern(ApplicationClass.getAppContext(), canvas,newbitmapwidth, newbitmapheight,patternScale);

            RenderMainBitmapWithBackground(ApplicationClass.getAppContext(),canvas,newbitmapwidth, newbitmapheight,marginPersentige, bitmapRatio,patternScale);
            RenderUserText(ApplicationClass.getAppContext(),canvas,newbitmapwidth,newbitmapheight,userTextViewData);

            WritePng(finalBitmapToSave, destinationFilePath);
            returnValue = true;

        } catch (Exception e) {
            LogToConsole(e.toString());
            returnValue = false;
        }


        if (returnValue){

            return Uri.fromFile(new File(destinationFilePath));

        }else{

            return null;

        }


    }


    /**
     * Scales by the logical density, as layouts do. Example: a density of 2 turns 10 dp into 20 px.
     */
    static public  int dpToPx(int dp) {
        DisplayMetrics displayMetrics = ApplicationClass.getAppContext().getResources().getDisplayMetrics();
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }


    /**
     * Encodes the bitmap as lossless PNG and then as Base64 text; Base64.DEFAULT breaks the output
     * into lines of 76 characters, which the decoder in StringToBitMap accepts.
     */
    public String  BitMapToString(Bitmap bitmap){
        ByteArrayOutputStream baos = new  ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte [] b=baos.toByteArray();
        String temp= Base64.encodeToString(b, Base64.DEFAULT);
        return temp;
    }
    /**
     * Reverses BitMapToString. Text that is not valid Base64 throws IllegalArgumentException and
     * returns null through the catch; valid Base64 that holds no decodable image makes
     * decodeByteArray return null without throwing.
     */
    public Bitmap StringToBitMap(String encodedString){

        try{
            byte [] encodeByte=Base64.decode(encodedString,Base64.DEFAULT);
            Bitmap bitmap=BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        }
        catch(Exception e){
            e.getMessage();
            return null;
        }
    }




    /**
     * Resolves a dimension resource to whole pixels for the current display; getDimensionPixelSize
     * rounds the value and keeps any non-zero size at least 1 pixel.
     */
    static public int ReturnPixelValueFromDimensDP(int dimenId){
        int returnValue = ApplicationClass.getAppContext().getResources().getDimensionPixelSize(dimenId);
        return  returnValue;

    }


}
