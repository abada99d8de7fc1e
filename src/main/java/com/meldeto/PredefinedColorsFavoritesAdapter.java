/*
 * Lists only the colors whose favorite flag is true in the default shared preferences, picked from
 * the full color list given to the constructor. refreshFavElementList builds that sublist and has
 * to run before the RecyclerView counts or binds rows, because the sublist stays null until then.
 * Tapping a row reports the color ID through the registered callback. Tapping the heart clears the
 * flag, drops the row, and reports when no favorites remain.
 */
package com.meldeto;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.objectsForCustomisationArrays.PredefinedColorsObject;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.functions;

import java.util.ArrayList;

public class PredefinedColorsFavoritesAdapter extends RecyclerView.Adapter<PredefinedColorsFavoritesAdapter.MyViewHolder> {
    private ArrayList<PredefinedColorsObject> predefinedColorsArray;
    /**
     * Favorites subset, kept in the same order as the full list; null until refreshFavElementList
     * first runs.
     */
    private ArrayList<PredefinedColorsObject> predefinedColorsArrayFav;
    /**
     * With no callback set, both click handlers only call MainActivity.PlayButtonClick and change
     * nothing.
     */
    private adapterElementClicks adapterElementClicksCallback = null;
    SharedPreferences sp;


    public void setAdapterElementClicks(adapterElementClicks adapterElementClicksCallback) {
        this.adapterElementClicksCallback = adapterElementClicksCallback;
    }

    public interface adapterElementClicks {
        void ColorClicked(int colorID);
        void favImageColorClicked(int colorID);
        void allFavsRemoved();
    }

    public PredefinedColorsFavoritesAdapter(ArrayList<PredefinedColorsObject> predefinedColorsArray) {
        this.predefinedColorsArray = predefinedColorsArray;
        sp = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());
    }

    /**
     * Rebuilds the favorites subset from scratch and returns its size, without notifying
     * observers. For example, colors with IDs 3, 7 and 9 where only the key for 7 holds true give
     * a one-item list and return 1.
     */
    public int refreshFavElementList() {
        int numberOfFavs = 0;
        predefinedColorsArrayFav = new ArrayList<>();

        for (int i = 0; i < predefinedColorsArray.size() ; i++) {
            String SP_key = Keys.SHARED_PREFS_COLOR_FAVS_PREFIX + predefinedColorsArray.get(i).getColorID();
            // A key that was never written reads as false, so colors nobody has marked are not
            // favorites.
            if(sp.getBoolean(SP_key, false)) {
                numberOfFavs++;
                predefinedColorsArrayFav.add(predefinedColorsArray.get(i));
            }
        }
        return numberOfFavs;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class MyViewHolder extends RecyclerView.ViewHolder  {
        TextView colorText;
        ImageView favoriteIcon;
        RelativeLayout favImgWrapper;
        RelativeLayout colorPriview;

        public MyViewHolder(View v) {
            super(v);
            colorText = v.findViewById(R.id.colors_text);
            favoriteIcon = v.findViewById(R.id.fav_img);
            favImgWrapper = v.findViewById(R.id.fav_img_wrapper);
            colorPriview = v.findViewById(R.id.color_priview_rl);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_frag_color_predefined_colors, parent, false);

        return new MyViewHolder(v);

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        TextView colorText = holder.colorText;
        ImageView favoriteIcon = holder.favoriteIcon;
        RelativeLayout colorPriview = holder.colorPriview;

        // Name and preview color come from the subset, so listPosition indexes
        // predefinedColorsArrayFav and not the full list.
        colorText.setText(predefinedColorsArrayFav.get(listPosition).getColorName());
        colorPriview.setBackgroundColor(predefinedColorsArrayFav.get(listPosition).getColorValue());

        // Every row here comes from the favorites subset, so the heart is drawn full without
        // reading preferences.
        favoriteIcon.setImageResource(R.drawable.ic_favorite_full);

        MainActivity.DisableSystemSoundForClick(holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.PlayButtonClick();

                if(adapterElementClicksCallback != null){

                    functions.DeafultSetupChangedForIndex(IntegerValues.currentViewPagerIndex);
                    adapterElementClicksCallback.ColorClicked( ( predefinedColorsArrayFav.get(listPosition)).getColorID() );
                }
            }
        });

        MainActivity.DisableSystemSoundForClick(holder.favImgWrapper);
        holder.favImgWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.PlayButtonClick();

                if(adapterElementClicksCallback != null){

                    int colorObjectID = predefinedColorsArrayFav.get(listPosition).getColorID();

                    // The callback hears about the removal before the flag is cleared and the row
                    // is dropped.
                    adapterElementClicksCallback.favImageColorClicked(colorObjectID);

                    String SP_key = Keys.SHARED_PREFS_COLOR_FAVS_PREFIX + colorObjectID;
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so a later refreshFavElementList already sees false.
                    sp.edit().putBoolean(SP_key, false).apply();

                    predefinedColorsArrayFav.remove(listPosition);

                    // Fires once the last favorite is removed, before the RecyclerView is
                    // refreshed.
                    if( predefinedColorsArrayFav.size() == 0 )
                        adapterElementClicksCallback.allFavsRemoved();

                    // This is a full refresh rather than a single-item notice, since every row
                    // after the removed one shifts up and its listeners captured the old position.
                    PredefinedColorsFavoritesAdapter.this.notifyDataSetChanged();
                }
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return predefinedColorsArrayFav.size();
    }
}
