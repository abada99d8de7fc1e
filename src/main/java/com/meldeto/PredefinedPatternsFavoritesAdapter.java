/*
 * Shows only the favorite patterns as fixed-size tiles over the blurred main bitmap, taken from
 * the full pattern list given to the constructor. The constructor sizes the tiles into static
 * fields that each new holder applies. refreshFavElementList then fills the favorites subset that
 * counting and binding read, and it must run before the RecyclerView asks for rows. Tapping a tile
 * reports the pattern ID. Tapping the heart clears the favorite flag, removes the tile, and
 * reports when none remain.
 */
package com.meldeto;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.custom.image.PatternViewForPriview;
import com.dorririx.complexprefs.ComplexPreferences;
import com.dorririx.objectsForCustomisationArrays.PredefinedPatternsObject;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;
import com.lannetia.Bitmaps;
import com.lannetia.Constants;
import com.lannetia.FloatValues;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.functions;

import java.util.ArrayList;

public class PredefinedPatternsFavoritesAdapter extends RecyclerView.Adapter<PredefinedPatternsFavoritesAdapter.MyViewHolder> {
    private ArrayList<PredefinedPatternsObject> predefinedPatternsArray;
    /**
     * Null until refreshFavElementList runs. Positions passed to the bind and click code index
     * this list, not the full one.
     */
    private ArrayList<PredefinedPatternsObject> predefinedPatternArrayFav;
    ComplexPreferences complexPreferences;
    SharedPreferences sp;

    private adapterElementClicks adapterElementClicksCallback = null;
    /**
     * These static fields are separate from those of PredefinedPatternsAdapter, though computed by
     * the same formula; the latest constructor of this class sets them.
     */
    private static int elementWidth, elementHeigh;

    public void setAdapterElementClicks(adapterElementClicks adapterElementClicksCallback) {
        this.adapterElementClicksCallback = adapterElementClicksCallback;
    }

    public interface adapterElementClicks {
        void patternClicked(int patternID);
        void favImagePatternClicked(int patternID);
        void allFavsRemoved();
    }

    public PredefinedPatternsFavoritesAdapter(ArrayList<PredefinedPatternsObject> predefinedPatternsArray) {

        this.predefinedPatternsArray = predefinedPatternsArray;
        complexPreferences = ComplexPreferences.getComplexPreferences(ApplicationClass.getAppContext(), Keys.COMPLEX_PREFS_VIEW_PAGER_DATA, ApplicationClass.getAppContext().MODE_PRIVATE);
        sp = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());

        // Element size: screen width minus the gaps, split evenly across the row
        int spasingBetweenElementsPX = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Constants.RV_spasingBetweenElementsDPX, ApplicationClass.getAppContext().getResources().getDisplayMetrics()));
        // For example, a 720 px width, 2 tiles per row and a 10 px gap give (720 - 3 * 10) / 2 =
        // 345.
        elementWidth = Math.round( (float) (IntegerValues.mainScreenWidth - (Constants.RV_numberOfElementsInRow + 1) * spasingBetweenElementsPX) / (float) Constants.RV_numberOfElementsInRow);
        // With 345 and a ratio of 0.75 this gives 258.75, rounded to 259.
        elementHeigh = Math.round(  (float) elementWidth * FloatValues.finalImageAspectRatio);
    }

    /**
     * Rebuilds the subset in full-list order and returns how many entries it holds. It does not
     * notify observers, so an attached adapter needs a refresh afterwards.
     */
    public int refreshFavElementList() {
        int numberOfFavs = 0;
        predefinedPatternArrayFav = new ArrayList<>();

        for (int i = 0; i < predefinedPatternsArray.size() ; i++) {
            String SP_key = Keys.SHARED_PREFS_PATTERNS_FAVS_PREFIX + predefinedPatternsArray.get(i).getPatternID();
            // Unwritten keys read as false, so patterns never toggled are left out.
            boolean isFav = sp.getBoolean(SP_key, false);
            if(isFav) {
                numberOfFavs++;
                predefinedPatternArrayFav.add(predefinedPatternsArray.get(i));
            }
        }
        return numberOfFavs;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class MyViewHolder extends RecyclerView.ViewHolder  {
        ImageView blurredIV;
        ImageView favoriteIcon;
        RelativeLayout favImgWrapper;
        PatternViewForPriview patternView;

        public MyViewHolder(View v) {
            super(v);

            favoriteIcon = v.findViewById(R.id.fav_img);
            favImgWrapper = v.findViewById(R.id.fav_img_wrapper);
            blurredIV = v.findViewById(R.id.blurred_img);
            patternView = v.findViewById(R.id.patternView);

            // Assigned at creation only; rebinding a recycled holder keeps whatever bitmap it got
            // then.
            blurredIV.setImageBitmap(Bitmaps.mainBitmapBlurred);

            // Overrides the inflated size with the pixel size the constructor computed.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(elementWidth, elementHeigh);
            v.setLayoutParams(layoutParams);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_frag_pattern_predefined_pattern, parent, false);

        return new MyViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {

        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        ImageView favoriteIcon = holder.favoriteIcon;
        PatternViewForPriview patternView = holder.patternView;

        PredefinedPatternsObject predefinedPatternsObject = predefinedPatternArrayFav.get(listPosition);

        // Redrawn on each bind, since holders are reused for other patterns.
        patternView.GenerateFillForPattern( predefinedPatternsObject, 0.5f);
        // Every entry in the subset is a favorite, so the heart is drawn full without a preference
        // lookup.
        favoriteIcon.setImageResource(R.drawable.ic_favorite_full);

        MainActivity.DisableSystemSoundForClick(holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.PlayButtonClick();

                if(adapterElementClicksCallback != null){

                    functions.DeafultSetupChangedForIndex(IntegerValues.currentViewPagerIndex);
                    adapterElementClicksCallback.patternClicked(predefinedPatternArrayFav.get(listPosition).getPatternID());
                }
            }
        });

        MainActivity.DisableSystemSoundForClick(holder.favImgWrapper);
        holder.favImgWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.PlayButtonClick();

                if(adapterElementClicksCallback != null) {

                    int patternObjectID = predefinedPatternArrayFav.get(listPosition).getPatternID();
                    // The callback runs before the flag is cleared and the tile removed.
                    adapterElementClicksCallback.favImagePatternClicked(patternObjectID);

                    String sp_key = Keys.SHARED_PREFS_PATTERNS_FAVS_PREFIX + patternObjectID;

                    // Writes false rather than removing the key; either way the pattern reads as
                    // not favorite on the next refresh.
                    sp.edit().putBoolean(sp_key, false).apply();

                    // Removes by index from the subset only; the full list given to the
                    // constructor is untouched.
                    predefinedPatternArrayFav.remove(listPosition);

                    // Reported once the subset becomes empty, before the refresh below runs.
                    if( predefinedPatternArrayFav.size() == 0 ) {
                        adapterElementClicksCallback.allFavsRemoved();
                    }

                    // This is a full refresh, because rows after the removed one shift up and
                    // their listeners hold the positions from their last bind.
                    PredefinedPatternsFavoritesAdapter.this.notifyDataSetChanged();

                }
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return predefinedPatternArrayFav.size();
    }
}
