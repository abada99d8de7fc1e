/*
 * Lists only the fonts marked as favourites, picking them out of a full font list by the same
 * per-ID boolean preference keys that DownloadedFontsAdapter uses. refreshFavElementList builds
 * the favourites list and must run before the adapter is counted or bound, since that list exists
 * only after it. Each row shows the font name in its own typeface with a full heart. A row tap
 * reports the font ID. A heart tap clears the favourite flag, drops the row and tells the listener
 * when none remain.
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

public class FavoritesFontsAdapter extends RecyclerView.Adapter<FavoritesFontsAdapter.MyViewHolder>   {
    private ArrayList<FontsAppObject> allFontsArray;
    /**
     * Filtered list holding only favourites, in the same order as allFontsArray; null until
     * refreshFavElementList runs.
     */
    private ArrayList<FontsAppObject> allFontsArrayFav;
    /**
     * Default app preferences; a font counts as a favourite only if its key holds true, and a
     * missing key reads as false.
     */
    SharedPreferences sp ;

    public interface adapterElementClicks{
        void FontClicked(int fontID);
        void favImageFontClicked(int fontID);
        void allFavsRemoved();     //if user click on the last fav elements and remove it
    }
    /**
     * Null until setAdapterElementClicks is called; while null, taps only play the sound and
     * favourites stay unchanged.
     */
    private adapterElementClicks adapterElementClicksCallback =null;

    public FavoritesFontsAdapter(ArrayList<FontsAppObject> allFontsArray) {
        this.allFontsArray = allFontsArray;
        sp = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());
    }


    public void setAdapterElementClicks(adapterElementClicks callback){
        this.adapterElementClicksCallback=callback;
    }


    /**
     * Rebuilds the favourites list from scratch on each call, so unmarked fonts drop out. For
     * example, with fonts 1, 2 and 3 where only 2 and 3 are flagged, the list becomes [2, 3] and
     * the method returns 2.
     */
    public int refreshFavElementList(){

        allFontsArrayFav = new ArrayList<FontsAppObject>();

        int favouritesCount=0;

        for(int i=0; i<allFontsArray.size(); i++){
            String allFontsFavsSharedPrefsKeyForID = Keys.SHARED_PREFS_FONTS_FAVS_PREFIX + allFontsArray.get(i).getFontID();

            if(sp.getBoolean(allFontsFavsSharedPrefsKeyForID , false)){

                favouritesCount++;
                allFontsArrayFav.add(allFontsArray.get(i));
            }
        }
        return favouritesCount;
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
    public FavoritesFontsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_frag_font_fonts, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }




    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        final TextView fontTitleText = holder.fontTitleText;
        final ImageView favoriteIcon = holder.favoriteIcon;



        fontTitleText.setText(allFontsArrayFav.get(listPosition).getFontName());

        String fontFilePath=allFontsArrayFav.get(listPosition).getFontFilePath();  //a plain file name is loaded from assets, a path from storage



        if(fontFilePath.contains("/")){  //loading from storage
            fontTitleText.setTypeface(Typeface.createFromFile(fontFilePath));
        }else {   //loading from assets
            fontTitleText.setTypeface(Typeface.createFromAsset(ApplicationClass.getAppContext().getAssets(), "fonts/"+fontFilePath));
        }




        //here all are favourites
            favoriteIcon.setImageResource(R.drawable.ic_favorite_full);


        MainActivity.DisableSystemSoundForClick(holder.itemView);        ///disabling system click sound and using custom

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.PlayButtonClick();  //playing custom click sound
                if (adapterElementClicksCallback != null){
                    // Calls DeafultSetupChangedForIndex for the current ViewPager index before the
                    // font ID goes to the callback.
                    functions.DeafultSetupChangedForIndex(IntegerValues.currentViewPagerIndex);
                    adapterElementClicksCallback.FontClicked(allFontsArrayFav.get(listPosition).getFontID());
                }
            }
        });

       MainActivity.DisableSystemSoundForClick(holder.favImgWrapper);
        holder.favImgWrapper.setOnClickListener(new View.OnClickListener() {   //favImgWrapper is click listener parrent which cover all element for the click
           @Override
           public void onClick(View view) {

               MainActivity.PlayButtonClick();  //playing custom click sound

               if (adapterElementClicksCallback != null) {
                   int fontID = allFontsArrayFav.get(listPosition).getFontID();  //getting font ID

                   // The callback gets the ID before the flag is cleared, while the font is still
                   // marked as a favourite.
                   adapterElementClicksCallback.favImageFontClicked(fontID);

                   String allFontsFavsSharedPrefsKeyForID = Keys.SHARED_PREFS_FONTS_FAVS_PREFIX + fontID;            //using font id as unique key for fav
                   //every element here is a favourite, so clicking always removes it
                   sp.edit().putBoolean(allFontsFavsSharedPrefsKeyForID, false).apply();

                   // Removes by the position captured at bind time; the full refresh below
                   // re-binds every row so their captured positions match the shorter list.
                   allFontsArrayFav.remove(listPosition);
                   // allFavsRemoved fires only when this removal empties the list, for example
                   // when the single remaining favourite is removed, and it runs before the
                   // refresh.
                   if(allFontsArrayFav.size()==0){
                       adapterElementClicksCallback.allFavsRemoved();
                   }
                   notifyDataSetChanged();   //refreshing adapter after removing fav element
               }
           }
       });


    }

    @Override
    public int getItemCount() {
         // Counts the filtered favourites list, not allFontsArray.
         return allFontsArrayFav.size();
    }


}
