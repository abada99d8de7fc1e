/*
 * Shows only the backgrounds marked as favourite, using the same cell layout, sizing and preview
 * content as PredefinedBackgroundsAdapter. The constructor sets the static cell size and loads the
 * current page's text colour, font and pattern ID. refreshFavElementList must then be called
 * before the list is shown, because it builds the favourites list that getItemCount and
 * onBindViewHolder read. Favourite state is the boolean stored in default SharedPreferences under
 * the favourites prefix plus the background ID. Tapping a cell reports its background ID, while
 * tapping its heart clears the flag, drops the item and calls allFavsRemoved once none remain.
 */
package com.meldeto;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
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

public class PredefinedBackgroundsFavoritesAdapter extends RecyclerView.Adapter<PredefinedBackgroundsFavoritesAdapter.MyViewHolder> {

    /**
     * These are static because the static MyViewHolder reads them. This class keeps its own pair,
     * separate from PredefinedBackgroundsAdapter's.
     */
    private static int elementWidth;
    private static int elementHeigh;

    /**
     * allFavsRemoved is called after the last favourite has been removed through its heart, so the
     * host can react to the empty list.
     */
    public interface adapterElementClicks{
        public void backgroundClicked(int backgroundID);

        public void favImageBackgroundClicked(int backgroundID);

        public void allFavsRemoved();
    }

    private adapterElementClicks adapterElementClicksCallback = null;

    ComplexPreferences complexPreferences;
    SharedPreferences sp;

    int usertextColor;
    Typeface userTypefaceFont;
    /**
     * These are loaded once in the constructor and applied to every bound cell.
     */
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
         * Sizes the cell and places the main image the same way as PredefinedBackgroundsAdapter's
         * holder. It depends on the static size that this adapter's constructor sets.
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

            float aspectRatio = (float)IntegerValues.mainImageHeight / (float)IntegerValues.mainImagewidth;

            int mainImageHeight = Math.round(elementHeigh * Constants.mainImagePortaritFactorHeight);
            int mainImageWidth = Math.round(mainImageHeight / aspectRatio);

            // Portrait centres an image whose height is a fixed share of the cell. Landscape fills
            // the width between fixed side margins and puts a third of the leftover height above
            // the image.
            if (IntegerValues.currentUserPhotoOrientation == IntegerValues.photoPortatait){

                tempFinalImageHeight = mainImageHeight;
                tempFinalImageWidth = mainImageWidth;
                topMargin = Math.round(elementHeigh * Constants.mainImagePortaritFactorTopMargin);
                bottomMargin = elementHeigh - tempFinalImageHeight - topMargin;
                leftMargin = Math.round((elementWidth - tempFinalImageWidth) / 2.0f);
                rightMargin = leftMargin;

            }else {
                leftMargin = Math.round(elementWidth * Constants.landscapeImageLeftMargin);
                rightMargin = leftMargin;
                tempFinalImageWidth = Math.round(elementWidth - (leftMargin * 2));
                tempFinalImageHeight = Math.round(tempFinalImageWidth * aspectRatio);
                // For example, a 333x500 cell with left margin 33 gives width 267, and aspectRatio
                // 0.75 gives height round(200.25) = 200. With an 80 px text band, top = round(220
                // / 3) = 73 and bottom = 500 - 200 - 73 = 227.
                topMargin = Math.round(((elementHeigh - tempFinalImageHeight - Math.round(elementHeigh * Constants.userTextHeightLandscapeFactorHeight)) / 3.0f));
                bottomMargin = elementHeigh - tempFinalImageHeight - topMargin;
            }

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            mainImageWithBoarderIV.setLayoutParams(layoutParams);
        }
    }

    /**
     * The full list given to the constructor. The favourites list below is derived from it and
     * stays null until refreshFavElementList runs.
     */
    private ArrayList<PredefinedBackgroundsObject> predefinedBackgroundsArray;
    private ArrayList<PredefinedBackgroundsObject> predefinedBackgroundsArrayFav;

    /**
     * Returns the last pattern with a matching ID, or null when none matches.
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

    public PredefinedBackgroundsFavoritesAdapter(ArrayList<PredefinedBackgroundsObject> listOfBackgrounds) {
        this.predefinedBackgroundsArray = listOfBackgrounds;
        complexPreferences = ComplexPreferences.getComplexPreferences(ApplicationClass.getAppContext(), Keys.COMPLEX_PREFS_VIEW_PAGER_DATA, Context.MODE_PRIVATE);

        sp = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());


        // The gap in pixels is kept as a local value here, whereas PredefinedBackgroundsAdapter
        // stores it in a static field.
        final int RV_spasingBetweenElementsPX = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Constants.RV_spasingBetweenElementsDPX, ApplicationClass.getAppContext().getResources().getDisplayMetrics()));
        elementWidth = Math.round(((float)(IntegerValues.mainScreenWidth - (RV_spasingBetweenElementsPX * (Constants.RV_numberOfElementsInRow+1)))) / (float)Constants.RV_numberOfElementsInRow);
        elementHeigh = Math.round(elementWidth * FloatValues.finalImageAspectRatio);

        // Colour, font and pattern come from the page data for the current ViewPager index and are
        // not reread after construction.
        ViewPagerPageData objectViewPagerPageData = complexPreferences.getObject(Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX + IntegerValues.currentViewPagerIndex, ViewPagerPageData.class);
        usertextColor = objectViewPagerPageData.getTextColor();

        String loadedFontPath = objectViewPagerPageData.getUserfontPath();
        // A path with a slash is read as a file, and any other non-empty name is read from the
        // assets' fonts folder.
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


    /**
     * Rebuilds the favourites list from scratch in the order of the full list and returns its
     * size, so the caller can tell whether any favourites exist. For example, IDs [3, 7, 9] with 7
     * and 9 flagged give [7, 9] and 2. Flags changed elsewhere show only after this is called
     * again.
     */
    public int refreshFavElementList(){
        predefinedBackgroundsArrayFav = new ArrayList<>();
        int favCount = 0;
        for (int i = 0; i < predefinedBackgroundsArray.size(); i++) {
            String prefsKey = Keys.SHARED_PREFS_BACKGROUNDS_FAVS_PREFIX+predefinedBackgroundsArray.get(i).getBackgroundID();
            if (sp.getBoolean(prefsKey, false)){
                favCount++;
                predefinedBackgroundsArrayFav.add(predefinedBackgroundsArray.get(i));
            }
        }
        return favCount;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_frag_pattern_predefined_backgrounds, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {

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
            // When the blurred bitmaps and the predefined backgrounds differ in count, the app
            // switches to the gallery fragment and this cell is left unbound.
            if (MainActivity.parrentInstance != null){
                MainActivity.parrentInstance.ChangeFragment(Tags.GALLERY_FRAGMENT_TAG);
            }
            return;
        }

        // Positions index the favourites list, not the full list, so the background ID comes from
        // predefinedBackgroundsArrayFav.
        int index = returnIndexOfBlurredBitmap(predefinedBackgroundsArrayFav.get(listPosition).getBackgroundID());

        blurredIV.setImageBitmap(Bitmaps.listOfBitmapsForBlurredScreen.get(index).getBitmap());

        //---- > POSTAVLJANJE USER PATERN < -----
        pattern.GenerateFillForPattern(returnPatternObject(userPaternID), 0.5f);

        mainImageWithBoarderIV.setImageBitmap(Bitmaps.mainBitmap);

        // Every listed item is a favourite, so the heart is always shown full.
        favoriteIcon.setImageResource(R.drawable.ic_favorite_full);

        MainActivity.DisableSystemSoundForClick(holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.PlayButtonClick();
                // A tap on the cell passes the background ID on only when a callback is set.
                if (adapterElementClicksCallback != null){

                    functions.DeafultSetupChangedForIndex(IntegerValues.currentViewPagerIndex); //resetuj korisnikov setup

                    adapterElementClicksCallback.backgroundClicked(predefinedBackgroundsArrayFav.get(listPosition).getBackgroundID());
                }
            }
        });

        MainActivity.DisableSystemSoundForClick(holder.favImgWrapper);
        holder.favImgWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.PlayButtonClick();
                if (adapterElementClicksCallback != null){
                    // Clears the flag, removes the item, and calls allFavsRemoved if the list
                    // becomes empty. notifyDataSetChanged then rebinds every cell so each listener
                    // captures its new position. For example, with [7, 9], tapping the heart at
                    // position 0 leaves [9], and 9 is rebound at position 0.
                    int backID = predefinedBackgroundsArrayFav.get(listPosition).getBackgroundID();
                    adapterElementClicksCallback.favImageBackgroundClicked(backID);
                    String prefsKey = Keys.SHARED_PREFS_BACKGROUNDS_FAVS_PREFIX+backID;
                    sp.edit().putBoolean(prefsKey, false).apply();
                    predefinedBackgroundsArrayFav.remove(listPosition);
                    if(predefinedBackgroundsArrayFav.size() == 0){
                        adapterElementClicksCallback.allFavsRemoved();
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Returns the first matching index, or the last index when no ID matches, or 0 for an empty
     * list.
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
        // Counts favourites only, so refreshFavElementList must have built the list first.
        return predefinedBackgroundsArrayFav.size();
    }

}
