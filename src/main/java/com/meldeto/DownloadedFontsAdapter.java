/*
 * Lists fonts downloaded to storage, showing each name in its own typeface with a heart icon for
 * its favourite state. Favourite state is kept in default SharedPreferences under a key built from
 * a fixed prefix and the font ID, and both the bind step and the heart click read that same key. A
 * row tap calls DeafultSetupChangedForIndex for the current page and reports the font ID. A heart
 * tap reports the font ID, flips the stored flag and re-binds the row so the icon updates.
 * refreshDataForDownloadedFonts swaps in a new list and redraws all rows.
 */
package com.meldeto;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.objectsForCustomisationArrays.FontsAppObject;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.functions;

import java.util.ArrayList;

public class DownloadedFontsAdapter extends RecyclerView.Adapter<DownloadedFontsAdapter.MyViewHolder>   {
    private ArrayList<FontsAppObject> predefinedFontsArray;
    /**
     * Default app preferences holding one boolean per font ID; a missing key reads as not
     * favourite.
     */
    SharedPreferences sp ;

    public interface adapterElementClicks{
        void FontClicked(int fontID);
        void favImageFontClicked(int fontID);
    }
    /**
     * Null until setAdapterElementClicks is called; while null, taps only play the click sound and
     * the favourite flag is not changed.
     */
    private adapterElementClicks adapterElementClicksCallback =null;

    public DownloadedFontsAdapter(ArrayList<FontsAppObject> predefinedFontsArray) {
        this.predefinedFontsArray = predefinedFontsArray;
        sp = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());
    }


    public void setAdapterElementClicks(adapterElementClicks callback){
        this.adapterElementClicksCallback=callback;
    }



    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView fontTitleText;
        ImageView favoriteIcon;
        RelativeLayout favImgWrapper;

        public MyViewHolder(View view) {
            super(view);

            fontTitleText = (TextView) view.findViewById(R.id.font_title_text);
            favoriteIcon=(ImageView) view.findViewById(R.id.fav_img);
            favImgWrapper = (RelativeLayout) view.findViewById(R.id.fav_img_wrapper);

        }
    }

    @Override
    public DownloadedFontsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_frag_font_fonts, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }




    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        final TextView fontTitleText = holder.fontTitleText;
        final ImageView favoriteIcon = holder.favoriteIcon;

        fontTitleText.setText(predefinedFontsArray.get(listPosition).getFontName());
        fontTitleText.setTypeface(Typeface.createFromFile(predefinedFontsArray.get(listPosition).getFontFilePath()));       //downloaded fonts are loaded from a file path, not from assets

        // For example, a font with ID 7 uses the prefix followed by "7"; the flag is kept per ID,
        // so two entries with the same ID share one flag.
        String allFontsFavsSharedPrefsKeyForID = Keys.SHARED_PREFS_FONTS_FAVS_PREFIX + predefinedFontsArray.get(listPosition).getFontID();

        if(sp.getBoolean(allFontsFavsSharedPrefsKeyForID, false)){
            favoriteIcon.setImageResource(R.drawable.ic_favorite_full);
        }else{
            favoriteIcon.setImageResource(R.drawable.ic_favorite_empty);
        }


        MainActivity.DisableSystemSoundForClick(holder.itemView);        ///disabling system click sound and using custom

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.PlayButtonClick();  //playing custom click sound
                if (adapterElementClicksCallback != null){
                    // Calls DeafultSetupChangedForIndex for the current ViewPager index before the
                    // callback hears which font was chosen.
                    functions.DeafultSetupChangedForIndex(IntegerValues.currentViewPagerIndex);
                    adapterElementClicksCallback.FontClicked(predefinedFontsArray.get(listPosition).getFontID());
                }
            }
        });

        MainActivity.DisableSystemSoundForClick(holder.favImgWrapper);
        holder.favImgWrapper.setOnClickListener(new View.OnClickListener() {   //favImgWrapper is click listener parrent which cover all element for the click
           @Override
           public void onClick(View view) {

               MainActivity.PlayButtonClick();  //playing custom click sound


               if (adapterElementClicksCallback != null){
                   int fontID = predefinedFontsArray.get(listPosition).getFontID();  //getting font ID

                   // The callback runs before the stored flag is flipped, so it sees the font's
                   // old favourite state.
                   adapterElementClicksCallback.favImageFontClicked(fontID);

                   String allFontsFavsSharedPrefsKeyForID = Keys.SHARED_PREFS_FONTS_FAVS_PREFIX + fontID;            //using font id as unique key for fav
                   // Toggles the flag: true becomes false, while false or missing becomes true;
                   // apply writes to disk later but changes the in-memory value at once, so the
                   // re-bind below reads the new state.
                   if(sp.getBoolean(allFontsFavsSharedPrefsKeyForID, false)){
                       sp.edit().putBoolean(allFontsFavsSharedPrefsKeyForID, false).apply();
                   }else{
                       sp.edit().putBoolean(allFontsFavsSharedPrefsKeyForID, true).apply();
                   }
                   // Re-binds just this row so its heart icon matches the new flag.
                   notifyItemChanged(listPosition);
               }
           }
       });

    }

    @Override
    public int getItemCount() {
         return predefinedFontsArray.size();
    }


    /**
     * Replaces the list reference rather than editing the old list, then redraws every row because
     * both item count and positions may change.
     */
    public void refreshDataForDownloadedFonts(ArrayList<FontsAppObject> freshData) {

        functions.LogToConsole("Poziva osvezi adapter sa downloadovanim fontovima");
        predefinedFontsArray=freshData;
        notifyDataSetChanged();
    }

}
