/*
 * Supplies pages for a ViewPager that appears endless: it reports a very large page count and maps
 * each position back onto a small ring of real pages with a modulo. Each page inflates a layout
 * holding the user's text in an AutoResizeTextView. The text comes from the shared current text in
 * StringValues, while the color and font are those saved in ComplexPreferences for that ring
 * index. Margins given to the constructor position the text on every page, and the text size is
 * bounded between a maximum from Constants and that maximum divided by a reduction factor. Tapping
 * the text, when enabled, sets the captions mode and asks the MainActivity instance to open the
 * editor.
 */
package com.meldeto;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.custom.autoresize.text.AutoResizeTextView;
import com.dorririx.ViewPagerPageData;
import com.dorririx.complexprefs.ComplexPreferences;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;
import com.lannetia.Constants;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.StringValues;
import com.lannetia.Tags;
import com.lannetia.functions;

public class EditorFragViewPagerAdapter extends PagerAdapter {
    // User text is shown in an AutoResizeTextView

    //a large number of free space elements on both sides makes the ViewPager behave as an infinite loop
    public static int leftAndRightPositionFreeSpaceElements = IntegerValues.numberOfPredefinedDots*1000;
    /**
     * Example: with 5 real pages the padding is 5000 on each side and the count is 5 + 10000 =
     * 10005, and position 5003 maps to 5003 % 5 = 3.
     */
    public static int hackValueForNumberOfElements = IntegerValues.numberOfPredefinedDots + (2 * leftAndRightPositionFreeSpaceElements);

    /**
     * Hold the wrapper and text view of the most recently instantiated page; SetUserTextMargins
     * acts on whichever wrapper was stored last.
     */
    RelativeLayout userTextWrapper;
    AutoResizeTextView userTextTxtView;

    /**
     * Read when the text is tapped, so changing it affects pages already on screen.
     */
    boolean userTextClickEnabled = true;
    /**
     * Read only while a page is created, and only for the page at the current index.
     */
    boolean userTextVisible = true;

    float maxTextSizeInSP= Constants.maxUserTextSizeInSP;
    float maxTextSizeInPixels= functions.SpToPx(ApplicationClass.getAppContext(), maxTextSizeInSP);
    /**
     * Example: a maximum of 60 px with a reduction factor of 3 gives a minimum of 20 px.
     */
    float minTextSizeInPixels= maxTextSizeInPixels/ Constants.factorForRedusingTextSize; //user Text max and min sizes in pixels

    int leftMarginUserText;
    int topMarginUserText;
    int rightMarginUserText;
    int bottomMarginUserText;

    ComplexPreferences complexPreferences;   //saved object for each view pager element


    public void setClickOnUserTextEnabled(boolean clickEnabled){
        userTextClickEnabled=clickEnabled;
    }


    public void setUserTextVisible(boolean visible){
        userTextVisible=visible;
    }


    public EditorFragViewPagerAdapter(int leftMarUserText, int topMarUserText,int rightMarUserText,int bottomMarUserText) {
        leftMarginUserText=leftMarUserText;
        topMarginUserText=topMarUserText;
        rightMarginUserText=rightMarUserText;  //margins for positioning the user text
        bottomMarginUserText=bottomMarUserText;

        complexPreferences = ComplexPreferences.getComplexPreferences(ApplicationClass.getAppContext(), Keys.COMPLEX_PREFS_VIEW_PAGER_DATA, Context.MODE_PRIVATE);

    }


    @Override
    public int getCount() {
        return hackValueForNumberOfElements;
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated page view itself as the key object, so an identity
        // comparison is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        functions.LogToConsole("prolazi kroz onView created");


        int loop_looped_position = position % IntegerValues.numberOfPredefinedDots;  //making looped (infinite) ViewPager

        View myView = LayoutInflater.from(ApplicationClass.getAppContext()).inflate(R.layout.editor_viewpager_element, null);


        userTextWrapper = (RelativeLayout) myView.findViewById(R.id.userTextWrapper);
        userTextTxtView =(AutoResizeTextView) myView.findViewById(R.id.userTxtView);


        MainActivity.DisableSystemSoundForClick(userTextTxtView);        ///disabling system click sound and using custom

        userTextTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.PlayButtonClick(); //playing custom click sound
                MainActivity holder = returnParrent();       //holder is instance of MainActivity
                // If no MainActivity instance is stored, the tap only plays the sound.
                if (holder != null) {

                     if (userTextClickEnabled) {
                        // Default text opens in captions mode and text set by the user opens in
                        // text edit mode; the mode is set before UserTextClicked runs.
                        if(MainActivity.isCurrentTextDefaultText){      //default text set (it is not users)
                            IntegerValues.activeCaptionsMode = IntegerValues.Captions_CaptionsModeActive;
                        }else{   //user text is set
                            IntegerValues.activeCaptionsMode = IntegerValues.Captions_TextEditModeActive;
                        }
                        holder.UserTextClicked();   //opening editor
                    }
                }
            }
        });





        //setting properties for text size
        userTextTxtView.setMinTextSize(minTextSizeInPixels);
        functions.LogToConsole("User mintext size is " +minTextSizeInPixels);
        userTextTxtView.setMaxTextSize(maxTextSizeInPixels);



        functions.LogToConsole("In adapter Current user text is: " + StringValues.currentUserText); //default text or user text


         userTextTxtView.setText(StringValues.currentUserText);



        // Each ring index has its own saved object under the prefix plus that index; with 5 real
        // pages, position 5003 reads the entry for index 3.
        ViewPagerPageData viewPagerPageData = complexPreferences.getObject(Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX + loop_looped_position, ViewPagerPageData.class);


        userTextTxtView.setTextColor(viewPagerPageData.getTextColor());



        String userFontPath= viewPagerPageData.getUserfontPath();

        // A null or empty path leaves the typeface from the layout in place; a path containing a
        // slash is read from storage, and a bare file name from the assets "fonts/" folder.
        if (userFontPath!=null && !userFontPath.equals("")) {

            if(userFontPath.contains("/")){
                userTextTxtView.setTypeface(Typeface.createFromFile(userFontPath));
            }else{
                //Loading font from assets
                Typeface customFont = Typeface.createFromAsset(ApplicationClass.getAppContext().getAssets(), "fonts/" + userFontPath);
                userTextTxtView.setTypeface(customFont);
            }
        }




        userTextTxtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSizeInPixels);

        functions.LogToConsole("Velicinaaa teksta pre postavljanja je "+userTextTxtView.getTextSize());

        ///Putting the position in the AutoResizeTextView Tag, so it can be found later
        userTextTxtView.setTag(Tags.TAG_FOR_AUTORESIZE_TXT_VIEW_PREFIX + loop_looped_position);
        // The page is attached before SetUserTextMargins, so the margins and the size reset below
        // act on a view already in the pager.
        container.addView(myView);


        SetUserTextMargins();  //positioning the user text

        //resetting the text size and text so the view resizes again

        userTextTxtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSizeInPixels);

        userTextTxtView.setText(userTextTxtView.getText().toString());

        functions.LogToConsole("Tr vel teksta je "+userTextTxtView.getTextSize());
        userTextTxtView.invalidate();
        userTextTxtView.setText(userTextTxtView.getText().toString());



        // Only the page at the current index gets its visibility set from userTextVisible; other
        // pages keep the visibility their layout gives them.
        if (position % IntegerValues.numberOfPredefinedDots == IntegerValues.currentViewPagerIndex){
            if(userTextVisible)
                userTextTxtView.setVisibility(View.VISIBLE);
            else
                userTextTxtView.setVisibility(View.INVISIBLE);
        }


        return myView;

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the root of the page layout is a RelativeLayout.
        container.removeView((RelativeLayout)object);
    }



    // applies the stored margins to the user text wrapper

    public void SetUserTextMargins(){
        RelativeLayout.LayoutParams rlp_userTextWrapper = (RelativeLayout.LayoutParams) userTextWrapper.getLayoutParams();

        rlp_userTextWrapper.setMargins(leftMarginUserText, topMarginUserText, rightMarginUserText, bottomMarginUserText);
        userTextWrapper.setLayoutParams(rlp_userTextWrapper);
    }












    /**
     * Returns the static MainActivity instance, which may be null.
     */
    private MainActivity returnParrent(){

            return MainActivity.parrentInstance;
    }

}
