/*
 * Shows every predefined pattern as a fixed-size tile, with each preview drawn over the blurred
 * main bitmap. Each tile has a heart that flips the pattern's favorite flag in the default shared
 * preferences. The constructor computes the tile size into static fields, and each view holder
 * applies that size when it is created, so an adapter must be constructed before any holder.
 * Tapping a tile reports the pattern ID through the callback. Tapping the heart flips the flag and
 * rebinds only that tile.
 */
package com.meldeto;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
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

public class PredefinedPatternsAdapter extends RecyclerView.Adapter<PredefinedPatternsAdapter.MyViewHolder> {
    private ArrayList<PredefinedPatternsObject> predefinedPatternsArray;
    ComplexPreferences complexPreferences;
    SharedPreferences sp;

    /**
     * Stays null until setAdapterElementClicks is called; until then clicks only call
     * MainActivity.PlayButtonClick.
     */
    private adapterElementClicks adapterElementClicksCallback = null;
    /**
     * These are static, so every holder of this class uses the size from the most recently
     * constructed adapter.
     */
    private static int elementWidth, elementHeigh;

    public void setAdapterElementClicks(adapterElementClicks adapterElementClicksCallback) {
        this.adapterElementClicksCallback = adapterElementClicksCallback;
    }

    public interface adapterElementClicks {
        void patternClicked(int patternID);
        void favImagePatternClicked(int patternID);
    }

    public PredefinedPatternsAdapter(ArrayList<PredefinedPatternsObject> predefinedPatternsArray) {

        this.predefinedPatternsArray = predefinedPatternsArray;
        complexPreferences = ComplexPreferences.getComplexPreferences(ApplicationClass.getAppContext(), Keys.COMPLEX_PREFS_VIEW_PAGER_DATA, ApplicationClass.getAppContext().MODE_PRIVATE);
        sp = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());

        // Element size: screen width minus the gaps, split evenly across the row
        int spasingBetweenElementsPX = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Constants.RV_spasingBetweenElementsDPX, ApplicationClass.getAppContext().getResources().getDisplayMetrics()));
        // For example, with a screen width of 1080 px, 3 tiles per row and an 8 px gap: (1080 - 4
        // * 8) / 3 = 349.33, rounded to 349. There is one gap more than tiles per row, counting
        // both outer edges.
        elementWidth = Math.round( (float) (IntegerValues.mainScreenWidth - (Constants.RV_numberOfElementsInRow + 1) * spasingBetweenElementsPX) / (float) Constants.RV_numberOfElementsInRow);
        // Height is width times the ratio, so the ratio acts as height over width; with 349 and
        // 1.5, 523.5 rounds to 524.
        elementHeigh = Math.round(  (float) elementWidth * FloatValues.finalImageAspectRatio);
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

            // This is set once when the holder is created, not on bind, so a later reassignment of
            // Bitmaps.mainBitmapBlurred only reaches holders created afterwards.
            blurredIV.setImageBitmap(Bitmaps.mainBitmapBlurred);

            // Replaces the inflated layout size with the computed pixel size so every tile in the
            // grid matches.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(elementWidth, elementHeigh);
            v.setLayoutParams(layoutParams);



            functions.LogToConsole("Prolazi kroz MyViewHolder konstruktor");
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_frag_pattern_predefined_pattern, parent, false);

        Log.i("test_adapter", "prolazi kroz onCreateViewHolder");

        return new MyViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {

        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        ImageView favoriteIcon = holder.favoriteIcon;
        PatternViewForPriview patternView = holder.patternView;

        // Redrawn on every bind because a recycled holder still shows the pattern it was last
        // bound to.
        patternView.GenerateFillForPattern(predefinedPatternsArray.get(listPosition), 0.5f);

        String SP_key = Keys.SHARED_PREFS_PATTERNS_FAVS_PREFIX + predefinedPatternsArray.get(listPosition).getPatternID();

        // Both branches set the icon, so a recycled holder never keeps the previous tile's heart.
        if(sp.getBoolean(SP_key, false))
            favoriteIcon.setImageResource(R.drawable.ic_favorite_full);
        else
            favoriteIcon.setImageResource(R.drawable.ic_favorite_empty);


        MainActivity.DisableSystemSoundForClick(holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.PlayButtonClick();

                if(adapterElementClicksCallback != null){

                    functions.DeafultSetupChangedForIndex(IntegerValues.currentViewPagerIndex);
                    // Passes the ID rather than the position, so the receiver does not depend on
                    // list order.
                    adapterElementClicksCallback.patternClicked( ( predefinedPatternsArray.get(listPosition)).getPatternID() );
                }
            }
        });

        MainActivity.DisableSystemSoundForClick(holder.favImgWrapper);
        holder.favImgWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.PlayButtonClick();

                if(adapterElementClicksCallback != null) {

                    int patternObjectID = predefinedPatternsArray.get(listPosition).getPatternID();
                    // Called before the flag is flipped, so a callback that reads the key sees the
                    // old value.
                    adapterElementClicksCallback.favImagePatternClicked(patternObjectID);

                    String sp_key = Keys.SHARED_PREFS_PATTERNS_FAVS_PREFIX + patternObjectID;

                    // A missing key counts as not favorite, so the first tap stores true.
                    boolean isFavEnabled = sp.getBoolean(sp_key, false);

                    if (isFavEnabled) {
                        sp.edit().putBoolean(sp_key, false).apply();
                    } else {
                        sp.edit().putBoolean(sp_key, true).apply();
                    }
                    // Only this tile rebinds. onBindViewHolder rereads the key and swaps the icon,
                    // and the list length is unchanged.
                    notifyItemChanged(listPosition);
                }
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return predefinedPatternsArray.size();
    }
}
