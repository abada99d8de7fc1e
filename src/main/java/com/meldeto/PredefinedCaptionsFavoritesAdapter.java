/*
 * Shows only the favourite captions out of a full caption list. A caption counts as favourite when
 * its flag is true in the default SharedPreferences, under the caption favourites prefix plus its
 * ID; these are the same flags the main caption list toggles. refreshFavElementList builds the
 * visible sub-list and must run before the adapter is attached, because getItemCount and binding
 * read that list and it is null until then. Tapping a row reports the caption ID. Tapping the
 * heart unfavourites the caption, removes its row and tells the listener once none remain.
 */
package com.meldeto;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.objectsForCustomisationArrays.PredefinedCaptionsObject;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;
import com.lannetia.Keys;

import java.util.ArrayList;

public class PredefinedCaptionsFavoritesAdapter extends RecyclerView.Adapter<PredefinedCaptionsFavoritesAdapter.MyViewHolder>{

    private ArrayList<PredefinedCaptionsObject> predefinedCaptionsArray;
    /**
     * Filtered list built by refreshFavElementList. Every position this adapter handles indexes
     * this list, not predefinedCaptionsArray.
     */
    private ArrayList<PredefinedCaptionsObject> predefinedCaptionsArrayFav;
    private PredefinedCaptionsFavoritesAdapter.adapterElementClicks adapterElementClicksCallback = null;
    SharedPreferences sp;

    public interface adapterElementClicks {
        void CaptionClicked(int captionID);
        void favImageCaptionClicked(int captionID);
        void allFavsRemoved();
    }

    public PredefinedCaptionsFavoritesAdapter(ArrayList<PredefinedCaptionsObject> PredefinedCaptionsArrayTmp){
        predefinedCaptionsArray = PredefinedCaptionsArrayTmp;
        sp = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());
    }

    public void setAdapterElementClicks(PredefinedCaptionsFavoritesAdapter.adapterElementClicks ct)
    {
        adapterElementClicksCallback = ct;
    }

    /**
     * Rebuilds the favourites list from scratch in source order and returns its size, e.g. 3 when
     * three of ten captions have true flags. It does not notify the adapter, so a caller
     * refreshing an attached adapter also needs a notify call.
     */
    public int refreshFavElementList()
    {
        int foundFavElements = 0;
        predefinedCaptionsArrayFav = new ArrayList<>();

        for (int i = 0; i < predefinedCaptionsArray.size(); i++)
        {
            String prefsKey = Keys.SHARED_PREFS_CAPTION_FAVS_PREFIX+predefinedCaptionsArray.get(i).getCaptionID();
            boolean value =  sp.getBoolean(prefsKey,false);

            if(value)
            {
                foundFavElements=foundFavElements+1;
                predefinedCaptionsArrayFav.add(predefinedCaptionsArray.get(i));
            }
        }
        return foundFavElements;
    }

    @Override
    public PredefinedCaptionsFavoritesAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_frag_capt_predefined_captions, parent, false);
        final PredefinedCaptionsFavoritesAdapter.MyViewHolder viewHolder = new PredefinedCaptionsFavoritesAdapter.MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PredefinedCaptionsFavoritesAdapter.MyViewHolder holder, final int listPosition) {

        TextView textView = holder.captionsText;
        ImageView favoriteIcon = holder.favoriteIcon;

        textView.setText(predefinedCaptionsArrayFav.get(listPosition).getCaptionTextValue());
        // Every row here is a favourite, so the heart is drawn full without reading preferences.
        favoriteIcon.setImageResource(R.drawable.ic_favorite_full);


        MainActivity.DisableSystemSoundForClick(holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                if(adapterElementClicksCallback!=null)
                    adapterElementClicksCallback.CaptionClicked(predefinedCaptionsArrayFav.get(listPosition).getCaptionID());
            }
        });


        MainActivity.DisableSystemSoundForClick(holder.favImgWrapper);
        holder.favImgWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                if(adapterElementClicksCallback!=null)
                {
                    int captionID = predefinedCaptionsArrayFav.get(listPosition).getCaptionID();
                    // The listener hears of the removal before the flag is cleared and the row is
                    // dropped.
                    adapterElementClicksCallback.favImageCaptionClicked(captionID);

                    String prefsKey = Keys.SHARED_PREFS_CAPTION_FAVS_PREFIX+captionID;

                    // Only clears the flag and never sets it: in this list the heart can only
                    // unfavourite.
                    sp.edit().putBoolean(prefsKey, false).apply();
                    predefinedCaptionsArrayFav.remove(listPosition);

                    if(predefinedCaptionsArrayFav.size()==0)
                        adapterElementClicksCallback.allFavsRemoved();

                    // A full refresh rather than a single-item one, so every row is rebound and
                    // its listeners capture the shifted positions. Rows below the removed one move
                    // up by one.
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return predefinedCaptionsArrayFav.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView captionsText;
        ImageView favoriteIcon;
        RelativeLayout favImgWrapper;

        public MyViewHolder(View itemView) {
            super(itemView);
            captionsText= itemView.findViewById(R.id.captions_text);
            favoriteIcon= itemView.findViewById(R.id.fav_img);
            favImgWrapper= itemView.findViewById(R.id.fav_img_wrapper);

        }
    }
}
