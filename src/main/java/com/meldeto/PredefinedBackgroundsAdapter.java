/*
 * Binds each predefined background into a preview cell of a RecyclerView grid. A cell holds a
 * blurred background bitmap with the chosen pattern on top, the main bitmap inset by computed
 * margins, sample text in the current page's colour and font, and a favourite heart. The
 * constructor must run first, because it sets the static cell size that every MyViewHolder reads,
 * and it loads the page's text colour, font and pattern ID from ComplexPreferences once.
 * onBindViewHolder looks up the blurred bitmap and the pattern by ID in the shared Bitmaps and
 * EntryData lists, and its click listeners report taps through adapterElementClicks. Favourite
 * state lives in default SharedPreferences under the favourites prefix plus the background ID.
 */
package com.meldeto;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.custom.image.PatternViewForPriview;
import com.dorririx.ViewPagerPageData;
import com.dorririx.complexprefs.ComplexPreferences;
import com.dorririx.objectsForCustomisationArrays.PredefinedBackgroundsObject;
import com.dorririx.objectsForCustomisationArrays.PredefinedPatternsObject;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;
import com.lannetia.Bitmaps;
import com.lannetia.Constants;
import com.lannetia.FloatValues;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.Tags;
import com.lannetia.functions;

import entrydata.EntryData;

import java.util.ArrayList;

public class PredefinedBackgroundsAdapter extends RecyclerView.Adapter<PredefinedBackgroundsAdapter.MyViewHolder> {

    /**
     * These are static because the static MyViewHolder cannot read instance fields. Each
     * construction of this adapter overwrites them, so holders built afterwards use the latest
     * values.
     */
    private static int elementWidth;
    private static int RV_spasingBetweenElementsPX;
    private static int elementHeigh;

    /**
     * The host supplies this listener through setAdapterElementClicks. Both methods receive the
     * background ID, not the list position.
     */
    public interface adapterElementClicks{
        public void backgroundClicked(int backgroundID);

        public void favImageBackgroundClicked(int backgroundID);
    }

    private adapterElementClicks adapterElementClicksCallback = null;

    ComplexPreferences complexPreferences;
    /**
     * Holds one boolean per background ID that marks it as a favourite.
     */
    SharedPreferences sp;

    /**
     * These are read once in the constructor from the current page's ViewPagerPageData, so later
     * changes to that data show only in a newly built adapter.
     */
    int usertextColor;
    Typeface userTypefaceFont;
    int userPaternID;

    public void setAdapterElementClicks(adapterElementClicks adapterElementClicks){
        adapterElementClicksCallback = adapterElementClicks;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView priview_text;
        ImageView blurredIV;
        PatternViewForPriview patternView;
        ImageView mainImageWithBoarderIV;
        ImageView favoriteIcon;
        RelativeLayout favImgWrapper;

        /**
         * The cell size comes from the static elementWidth and elementHeigh, so an adapter must
         * have been constructed before any holder is made.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            priview_text = (TextView) itemView.findViewById(R.id.some_priview_txt);
            favoriteIcon = (ImageView) itemView.findViewById(R.id.fav_img);
            favImgWrapper = (RelativeLayout) itemView.findViewById(R.id.fav_img_wrapper);
            blurredIV = (ImageView) itemView.findViewById(R.id.blurred_img);
            patternView = (PatternViewForPriview)itemView.findViewById(R.id.patternView);
            mainImageWithBoarderIV = (ImageView)itemView.findViewById(R.id.main_image_with_boarder);


            itemView.setLayoutParams(new ViewGroup.LayoutParams(elementWidth, elementHeigh));

            int tempFinalImageHeight;
            int tempFinalImageWidth;
            int leftMargin;
            int rightMargin;
            int topMargin;
            int bottomMargin;

            // This is height over width of the main image, which is why the width below is height
            // divided by aspectRatio.
            float aspectRatio = (float)IntegerValues.mainImageHeight / (float)IntegerValues.mainImagewidth;

            int mainImageHeight = Math.round(elementHeigh * Constants.mainImagePortaritFactorHeight);
            int mainImageWidth = Math.round(mainImageHeight / aspectRatio);

            // In portrait the image height is a fixed share of the cell height, the width follows
            // the aspect ratio, and the image is centred horizontally; the bottom margin takes the
            // rest of the height. For example, a 333x500 cell with height factor 0.6, aspectRatio
            // 1.5 and top factor 0.1 gives height 300, width 200, top 50, bottom 150, and left and
            // right round(66.5) = 67.
            if (IntegerValues.currentUserPhotoOrientation == IntegerValues.photoPortatait){

                tempFinalImageHeight = mainImageHeight;
                tempFinalImageWidth = mainImageWidth;
                topMargin = Math.round(elementHeigh * Constants.mainImagePortaritFactorTopMargin);
                bottomMargin = elementHeigh - tempFinalImageHeight - topMargin;
                leftMargin = Math.round((elementWidth - tempFinalImageWidth) / 2.0f);
                rightMargin = leftMargin;

            }else {
                // In landscape the side margins are a fixed share of the width, the image fills
                // the width between them, and its height follows the aspect ratio. A third of the
                // height left after the image and the text band goes above the image. bottomMargin
                // takes the rest, which is the text band plus two thirds of the free space.
                leftMargin = Math.round(elementWidth * Constants.landscapeImageLeftMargin);
                rightMargin = leftMargin;
                tempFinalImageWidth = Math.round(elementWidth - (leftMargin * 2));
                tempFinalImageHeight = Math.round(tempFinalImageWidth * aspectRatio);
                topMargin = Math.round(((elementHeigh - tempFinalImageHeight - Math.round(elementHeigh * Constants.userTextHeightLandscapeFactorHeight)) / 3.0f));
                bottomMargin = elementHeigh - tempFinalImageHeight - topMargin;
            }

            // The layout params are MATCH_PARENT, so the margins alone decide the image's size and
            // position inside the cell.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            mainImageWithBoarderIV.setLayoutParams(layoutParams);

            functions.LogToConsole("Prolazi kroz MyViewHolder konstruktor");
        }
    }

    private ArrayList<PredefinedBackgroundsObject> predefinedbackgroundsArray;

    /**
     * Does a linear scan with no break, so a duplicated ID yields the last match and an unknown ID
     * yields null.
     */
    private PredefinedPatternsObject returnPatternObject(int patternID){
        PredefinedPatternsObject returnPatternObject = null;
        for (int i = 0; i < EntryData.listOfPredefinedPatterns.size(); i++) {
            if (EntryData.listOfPredefinedPatterns.get(i).getPatternID() == patternID){
                returnPatternObject = EntryData.listOfPredefinedPatterns.get(i);
            }
        }

        return returnPatternObject;
    }

    /**
     * The list is kept as given, so getItemCount and the click handlers see any later changes the
     * caller makes to it.
     */
    public PredefinedBackgroundsAdapter(ArrayList<PredefinedBackgroundsObject> listOfBackgrounds) {
        this.predefinedbackgroundsArray = listOfBackgrounds;
        complexPreferences = ComplexPreferences.getComplexPreferences(ApplicationClass.getAppContext(), Keys.COMPLEX_PREFS_VIEW_PAGER_DATA, Context.MODE_PRIVATE);

        sp = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());

        RV_spasingBetweenElementsPX = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Constants.RV_spasingBetweenElementsDPX, ApplicationClass.getAppContext().getResources().getDisplayMetrics()));
        // Screen width minus one gap per column plus one, split evenly among the columns. For
        // example, width 1080, a 20 px gap and 3 per row give round(1000 / 3) = 333, and the
        // height then scales that by finalImageAspectRatio.
        elementWidth = Math.round(((float)(IntegerValues.mainScreenWidth - (RV_spasingBetweenElementsPX * (Constants.RV_numberOfElementsInRow+1)))) / (float)Constants.RV_numberOfElementsInRow);
        elementHeigh = Math.round(elementWidth * FloatValues.finalImageAspectRatio);

        // Page data is keyed by the current ViewPager index, so the preview follows whichever page
        // was active when the adapter was built.
        ViewPagerPageData objectViewPagerPageData = complexPreferences.getObject(Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX + IntegerValues.currentViewPagerIndex, ViewPagerPageData.class);
        usertextColor = objectViewPagerPageData.getTextColor();

        String loadedFontPath = objectViewPagerPageData.getUserfontPath();
        // A path containing a slash is loaded as a file, and a bare name is loaded from the
        // assets' fonts folder. A null or empty path leaves userTypefaceFont null, and binding
        // then keeps the TextView's default typeface.
        if (loadedFontPath != null && !loadedFontPath.equals("")) {
            if (loadedFontPath.contains("/")){
                userTypefaceFont = Typeface.createFromFile(loadedFontPath);
            }
            else {
                userTypefaceFont = Typeface.createFromAsset(ApplicationClass.getAppContext().getAssets(), "fonts/" + loadedFontPath);
            }
        }

        userPaternID = objectViewPagerPageData.getPaternID();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_frag_pattern_predefined_backgrounds, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {
            try {
                Log.i("test_adapter", "-------> prolaz 2 <--------");

                TextView priview_text         = holder.priview_text;
                ImageView favoriteIcon        = holder.favoriteIcon;
                ImageView blurredIV           = holder.blurredIV;
                PatternViewForPriview pattern = holder.patternView;
                ImageView mainImageWithBoarderIV = holder.mainImageWithBoarderIV;

                priview_text.setText(ApplicationClass.getAppContext().getString(R.string.priview));
                priview_text.setTextColor(usertextColor);
                if(userTypefaceFont != null){
                    priview_text.setTypeface(userTypefaceFont);
                }

                //---- > POSTAVLJANJE USER BACKGROUND < -----
                if (EntryData.listOfPredefinedBackgrounds.size() != Bitmaps.listOfBitmapsForBlurredScreen.size()) {
                    // Reached when the blurred-bitmap list and the predefined-background list
                    // differ in size. The app switches to the gallery fragment, and the cell is
                    // returned without image, pattern, favourite state or click listeners.
                    if (MainActivity.parrentInstance != null){
                        MainActivity.parrentInstance.ChangeFragment(Tags.GALLERY_FRAGMENT_TAG);
                    }
                    return;
                }

                // Finds the blurred bitmap by this background's ID, not by list position.
                int index = returnIndexOfBlurredBitmap(predefinedbackgroundsArray.get(listPosition).getBackgroundID());

                blurredIV.setImageBitmap(Bitmaps.listOfBitmapsForBlurredScreen.get(index).getBitmap());

                //---- > POSTAVLJANJE USER PATERN < -----
                pattern.GenerateFillForPattern(returnPatternObject(userPaternID), 0.5f);


                // Every cell shows the same main bitmap and pattern; only the blurred background
                // differs between cells.
                mainImageWithBoarderIV.setImageBitmap(Bitmaps.mainBitmap);

                // PredefinedBackgroundsFavoritesAdapter builds its list from this same key format,
                // so a heart set here makes the background appear there.
                String prefsKey = Keys.SHARED_PREFS_BACKGROUNDS_FAVS_PREFIX+predefinedbackgroundsArray.get(listPosition).getBackgroundID();

                if (sp.getBoolean(prefsKey, false)){
                    favoriteIcon.setImageResource(R.drawable.ic_favorite_full);
                }
                else favoriteIcon.setImageResource(R.drawable.ic_favorite_empty);


                MainActivity.DisableSystemSoundForClick(holder.itemView);
                // listPosition is captured at bind time, and each listener reads the background ID
                // from that position when tapped.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MainActivity.PlayButtonClick();

                        // With no callback set, a tap does nothing beyond PlayButtonClick.
                        if (adapterElementClicksCallback != null){

                            functions.DeafultSetupChangedForIndex(IntegerValues.currentViewPagerIndex); //resetuj korisnikov setup

                            adapterElementClicksCallback.backgroundClicked(predefinedbackgroundsArray.get(listPosition).getBackgroundID());
                        }
                    }
                });

                MainActivity.DisableSystemSoundForClick(holder.favImgWrapper);
                holder.favImgWrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MainActivity.PlayButtonClick();
                        if (adapterElementClicksCallback != null){
                            // The callback is told first, then the stored flag is flipped, and
                            // notifyItemChanged rebinds this cell so the icon reads the new value.
                            // For example, a background with ID 4 that is a favourite becomes
                            // unmarked and shows the empty heart.
                            int backID = predefinedbackgroundsArray.get(listPosition).getBackgroundID();
                            adapterElementClicksCallback.favImageBackgroundClicked(backID);
                            String prefsKey = Keys.SHARED_PREFS_BACKGROUNDS_FAVS_PREFIX+backID;
                            if (sp.getBoolean(prefsKey, false)){ sp.edit().putBoolean(prefsKey, false).apply(); }
                            else sp.edit().putBoolean(prefsKey, true).apply();
                            notifyItemChanged(listPosition);

                        }
                    }
                });
            }
        catch (Exception e){}
    }

    /**
     * Returns the index of the first bitmap whose ID matches. With no match it returns the last
     * index, and it returns 0 when the list is empty. For example, with IDs [2, 5, 9], ID 5 gives
     * 1 and ID 7 gives 2.
     */
    private int returnIndexOfBlurredBitmap(int backgroundID){
        int returnValue = 0;
        for (int i = 0; i < Bitmaps.listOfBitmapsForBlurredScreen.size(); i++){
            returnValue = i;
            if (backgroundID == Bitmaps.listOfBitmapsForBlurredScreen.get(i).getBitmapID()){
                return i;
            }
        }
        return returnValue;
    }


    @Override
    public int getItemCount() {
        // The count follows the constructor's list, not the blurred-bitmap list.
        return predefinedbackgroundsArray.size();
    }

}
